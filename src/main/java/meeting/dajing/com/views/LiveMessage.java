/*
 * Custom RongCloud message content, tagged App:MeetingNotice and counted as unread and stored,
 * that carries a meeting id, inviter, meeting title, start time and summary. obtain copies these
 * from a LiveMessageBean for sending. encode writes the five fields as UTF-8 JSON, and the byte[]
 * constructor reads the same keys back, so the key names must match in both places. The getters
 * serve the display side.
 */
package meeting.dajing.com.views;

import android.annotation.SuppressLint;

import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import meeting.dajing.com.bean.LiveMessageBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会议通知（融云自定义消息 "App:MeetingNotice"），发给参会人，由 LiveMessageItemProvider 展示。
 */
@MessageTag(value = "App:MeetingNotice", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
@SuppressLint("ParcelCreator")
public class LiveMessage extends MessageContent {
    private String meetingId;
    private String name;        //邀请人
    private String title;       //会议名
    private String startTime;
    private String content;     //简介

    /**
     * 解析 encode() 生成的数据
     */
    public LiveMessage(byte[] data) {
        try {
            // On bad bytes or bad JSON the error is only logged and every field stays null; a
            // missing key yields an empty string from optString.
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            meetingId = jsonObj.optString("meetingId");
            name = jsonObj.optString("name");
            title = jsonObj.optString("title");
            startTime = jsonObj.optString("startTime");
            content = jsonObj.optString("content");
        } catch (JSONException | UnsupportedEncodingException e) {
            RLog.e("LiveMessage", "decode " + e.getMessage());
        }
    }

    /**
     * Only obtain uses this; it fills the fields itself.
     */
    private LiveMessage() {
    }

    public static LiveMessage obtain(LiveMessageBean liveMessageBean) {
        LiveMessage liveMessage = new LiveMessage();
        liveMessage.meetingId = liveMessageBean.getMeetingId();
        liveMessage.name = liveMessageBean.getName();
        liveMessage.title = liveMessageBean.getTitle();
        liveMessage.startTime = liveMessageBean.getStartTime();
        liveMessage.content = liveMessageBean.getContent();
        return liveMessage;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // putOpt leaves out null values, so a null field is missing from the JSON and comes
            // back as an empty string after decoding.
            jsonObj.putOpt("meetingId", meetingId);
            jsonObj.putOpt("name", name);
            jsonObj.putOpt("title", title);
            jsonObj.putOpt("startTime", startTime);
            jsonObj.putOpt("content", content);
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            RLog.e("LiveMessage", "encode " + e.getMessage());
        }
        // Reached only when encoding failed; the log line above is the only trace of the failure.
        return null;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getContent() {
        return content;
    }
}
