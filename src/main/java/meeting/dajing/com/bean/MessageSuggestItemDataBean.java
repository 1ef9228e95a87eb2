/*
 * Holds one post with its replies and forwarded copies, plus local display state kept beside the
 * server data. The server-side fields have getters only, while openMorePlMode, openOtherPl, the
 * two play positions and setImage have setters so code can track per-row expand and playback
 * state.
 */
package meeting.dajing.com.bean;

import java.util.List;

/**
 * 大屋场/意见箱里的一条帖子
 */
public class MessageSuggestItemDataBean {

    private String id;
    private String uid;
    private String user_name;
    private String avatar;
    private String address;
    private String title;
    private String content;
    private String types;
    private String time;
    private String audio;
    private String audio_leng;
    private String at_status;
    /**
     * An int flag that defaults to 0 when never set.
     */
    private int is_qx;
    private List<String> images_list;
    private List<MessagePLBean> pl_list;
    private List<CopyMessageBean> forward_list;
    /**
     * An int mode rather than a boolean, so more than two states can be stored; it starts at 0.
     */
    private int openMorePlMode;
    private boolean openOtherPl;
    /**
     * playCurrentPosition and maxPlayPosition are plain ints with no check tying them together, so
     * the current position can exceed the maximum if a caller sets it so.
     */
    private int playCurrentPosition;
    private int maxPlayPosition;
    private boolean setImage;

    /**
     * Declared transient, so Java serialization and serializers that honour the modifier skip it;
     * nothing in this class assigns it, so it stays null unless written reflectively.
     */
    private transient Object audioPlayStatusBean;

    public Object getAudioPlayStatusBean() {
        return audioPlayStatusBean;
    }

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAddress() {
        return address;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTypes() {
        return types;
    }

    public String getTime() {
        return time;
    }

    public String getAudio() {
        return audio;
    }

    public String getAudio_leng() {
        return audio_leng;
    }

    public String getAt_status() {
        return at_status;
    }

    public int getIs_qx() {
        return is_qx;
    }

    public List<String> getImages_list() {
        return images_list;
    }

    public List<MessagePLBean> getPl_list() {
        return pl_list;
    }

    public List<CopyMessageBean> getForward_list() {
        return forward_list;
    }

    public int getOpenMorePlMode() {
        return openMorePlMode;
    }

    public void setOpenMorePlMode(int openMorePlMode) {
        this.openMorePlMode = openMorePlMode;
    }

    public boolean isOpenOtherPl() {
        return openOtherPl;
    }

    public void setOpenOtherPl(boolean openOtherPl) {
        this.openOtherPl = openOtherPl;
    }

    public int getPlayCurrentPosition() {
        return playCurrentPosition;
    }

    public void setPlayCurrentPosition(int playCurrentPosition) {
        this.playCurrentPosition = playCurrentPosition;
    }

    public int getMaxPlayPosition() {
        return maxPlayPosition;
    }

    public void setMaxPlayPosition(int maxPlayPosition) {
        this.maxPlayPosition = maxPlayPosition;
    }

    public boolean isSetImage() {
        return setImage;
    }

    public void setSetImage(boolean setImage) {
        this.setImage = setImage;
    }
}
