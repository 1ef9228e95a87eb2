package meeting.dajing.com.views;

import android.annotation.SuppressLint;

import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.bean.ForwardMessageBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 转发消息（融云自定义消息 "App:SimpleMsg"），由 CopyMessageItemProvider 展示。
 */
@MessageTag(value = "App:SimpleMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
@SuppressLint("ParcelCreator")
public class CopyMessage2 extends MessageContent {
    private String messageID;
    private String user_name;
    private String address;
    private String avatar;
    private String title;
    private String types;
    private String content;
    private List<String> imageList;

    /**
     * 解析 encode() 生成的数据
     */
    public CopyMessage2(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            messageID = jsonObj.optString("messageID");
            user_name = jsonObj.optString("user_name");
            address = jsonObj.optString("address");
            avatar = jsonObj.optString("avatar");
            title = jsonObj.optString("title");
            types = jsonObj.optString("types");
            content = jsonObj.optString("content");
            JSONArray jsonArray = jsonObj.optJSONArray("imageList");
            if (jsonArray != null) {
                imageList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    imageList.add(jsonArray.optString(i));
                }
            }
        } catch (JSONException | UnsupportedEncodingException e) {
            RLog.e("CopyMessage2", "decode " + e.getMessage());
        }
    }

    private CopyMessage2() {
    }

    public static CopyMessage2 obtain(ForwardMessageBean forwardMessageBean) {
        CopyMessage2 copyMessage2 = new CopyMessage2();
        copyMessage2.messageID = forwardMessageBean.getMessageID();
        copyMessage2.user_name = forwardMessageBean.getUser_name();
        copyMessage2.address = forwardMessageBean.getAddress();
        copyMessage2.avatar = forwardMessageBean.getAvatar();
        copyMessage2.title = forwardMessageBean.getTitle();
        copyMessage2.types = forwardMessageBean.getTypes();
        copyMessage2.content = forwardMessageBean.getContent();
        copyMessage2.imageList = forwardMessageBean.getImageList();
        return copyMessage2;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.putOpt("messageID", messageID);
            jsonObj.putOpt("user_name", user_name);
            jsonObj.putOpt("address", address);
            jsonObj.putOpt("avatar", avatar);
            jsonObj.putOpt("title", title);
            jsonObj.putOpt("types", types);
            jsonObj.putOpt("content", content);
            if (imageList != null) {
                jsonObj.put("imageList", new JSONArray(imageList));
            }
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            RLog.e("CopyMessage2", "encode " + e.getMessage());
        }
        return null;
    }

    public String getMessageID() {
        return messageID;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getAddress() {
        return address;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTitle() {
        return title;
    }

    public String getTypes() {
        return types;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImageList() {
        return imageList;
    }
}
