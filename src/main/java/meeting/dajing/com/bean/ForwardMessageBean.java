/*
 * Carries a post's content for forwarding into a chat: the sender name, title, text, address,
 * avatar, audio and its length, a type code, and image links. Unlike the response beans, every
 * field has a public setter, so a caller builds an instance field by field. Nothing validates the
 * values, so any field may be null.
 */
package meeting.dajing.com.bean;

import java.util.List;

/**
 * 转发到聊天里的帖子内容 (CopyMessage)
 */
public class ForwardMessageBean {

    private String messageID;
    private String user_name;
    private String title;
    private String content;
    private String address;
    private String avatar;
    /**
     * audio and audio_leng are separate strings, and nothing here keeps them consistent, so
     * setting one without the other leaves a mismatched pair.
     */
    private String audio;
    private String audio_leng;
    /**
     * types is free text, and no check limits it to known values.
     */
    private String types;
    /**
     * setImageList stores the given list reference as it is, so later changes to that list show
     * through getImageList; null is accepted.
     */
    private List<String> imageList;

    public String getMessageID() {
        return messageID;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getAudio_leng() {
        return audio_leng;
    }

    public void setAudio_leng(String audio_leng) {
        this.audio_leng = audio_leng;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }
}
