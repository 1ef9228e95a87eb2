/*
 * Defines a chat message type that carries one ForwardMessageBean and converts it between JSON
 * bytes, Parcel form and the bean. encode and writeToParcel both build the bean's JSON through
 * getJSONUserInfo; the byte[] and Parcel constructors read it back through parseJsonToForward. A
 * null bean encodes as {"forward" absent}, and decoding that yields a null bean again. Decode
 * errors are swallowed, so a malformed payload gives a message with a null bean rather than an
 * exception.
 */
package meeting.dajing.com.views;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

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
 * The tag value names this type on the wire, and the flags mark messages of this type as both
 * counted and persisted.
 */
@MessageTag(value = "App:SimpleMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
@SuppressLint("ParcelCreator")
public class CopyMessage extends MessageContent {
    private ForwardMessageBean forwardMessageBean;

    public ForwardMessageBean getForwardMessageBean() {
        return forwardMessageBean;
    }

    public void setForwardMessageBean(ForwardMessageBean forwardMessageBean) {
        this.forwardMessageBean = forwardMessageBean;
    }

    /**
     * Reads the bytes as UTF-8 JSON and takes the nested "forward" object. If that key is missing
     * or the text is not valid JSON, the bean stays null.
     */
    public CopyMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("forward")) {
                setForwardMessageBean(parseJsonToForward(jsonObj.getJSONObject("forward")));
            }
        } catch (JSONException e) {
        }
    }

    /**
     * optString turns a missing key into an empty string, so a field left null when encoding comes
     * back as "". The image list is set only when "imageList" is an array; otherwise the bean
     * keeps its own default list.
     */
    public ForwardMessageBean parseJsonToForward(JSONObject jsonObj) {
        ForwardMessageBean bean = new ForwardMessageBean();
        bean.setUser_name(jsonObj.optString("user_name"));
        bean.setAddress(jsonObj.optString("address"));
        bean.setAudio(jsonObj.optString("audio"));
        bean.setAudio_leng(jsonObj.optString("audio_leng"));
        bean.setAvatar(jsonObj.optString("avatar"));
        bean.setTitle(jsonObj.optString("title"));
        bean.setTypes(jsonObj.optString("types"));
        bean.setContent(jsonObj.optString("content"));
        bean.setMessageID(jsonObj.optString("messageID"));
        JSONArray jsonArray = jsonObj.optJSONArray("imageList");
        if (jsonArray != null) {
            List<String> rnsList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    rnsList.add((String) jsonArray.get(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            bean.setImageList(rnsList);
        }
        return bean;
    }

    /**
     * Reads the single string written by writeToParcel: null means no bean, and JSON that fails to
     * parse is logged and also leaves the bean null.
     */
    public CopyMessage(Parcel in) {
        String forward = in.readString();
        if (forward != null) {
            try {
                setForwardMessageBean(parseJsonToForward(new JSONObject(forward)));
            } catch (JSONException e) {
                RLog.e("MessageContent", "JSONException " + e.getMessage());
            }
        }
    }

    protected CopyMessage(ForwardMessageBean forwardMessageBean) {
        this.forwardMessageBean = forwardMessageBean;
    }

    public static CopyMessage obtain(ForwardMessageBean forwardMessageBean) {
        return new CopyMessage(forwardMessageBean);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes exactly one string, either the bean's JSON or null, and the Parcel constructor
        // reads it back in that same order.
        JSONObject forward = getJSONUserInfo();
        parcel.writeString(forward == null ? null : forward.toString());
    }

    public static final Parcelable.Creator<CopyMessage> CREATOR = new Parcelable.Creator<CopyMessage>() {

        @Override
        public CopyMessage createFromParcel(Parcel source) {
            return new CopyMessage(source);
        }

        @Override
        public CopyMessage[] newArray(int size) {
            return new CopyMessage[size];
        }
    };

    /**
     * putOpt adds nothing when the value is null, so a null bean encodes as the two bytes "{}". A
     * bean with messageID "m1" encodes as {"forward":{"messageID":"m1",...}}.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.putOpt("forward", getJSONUserInfo());

        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public JSONObject getJSONUserInfo() {
        JSONObject jsonObject = null;
        if (getForwardMessageBean() != null) {
            jsonObject = new JSONObject();
            try {
                jsonObject.put("messageID", getForwardMessageBean().getMessageID());
                jsonObject.put("user_name", getForwardMessageBean().getUser_name());
                jsonObject.put("content", getForwardMessageBean().getContent());
                jsonObject.put("audio", getForwardMessageBean().getAudio());
                jsonObject.put("audio_leng", getForwardMessageBean().getAudio_leng());
                jsonObject.put("title", getForwardMessageBean().getTitle());
                jsonObject.put("address", getForwardMessageBean().getAddress());
                jsonObject.put("avatar", getForwardMessageBean().getAvatar());
                jsonObject.put("types", getForwardMessageBean().getTypes());
                jsonObject.put("imageList", JSONObject.wrap(getForwardMessageBean().getImageList()));
            } catch (JSONException e) {
                RLog.e("MessageContent", "JSONException " + e.getMessage());
            }
        }
        return jsonObject;
    }
}
