/*
 * Holds one reply and, through list, the replies nested under it, so a thread is a tree of this
 * same type. Unlike most beans here, nearly every field has a setter, which lets code build or
 * edit a reply in memory.
 */
package meeting.dajing.com.bean;

import java.util.List;

/**
 * 一条回复 (大屋场/意见箱的二级、三级评论)
 */
public class MessagePLBean {

    private String id;
    private String uid;
    /**
     * pid has a setter but no getter, so it can be written but not read through this class.
     */
    private String pid;
    private String xid;
    private String user_name;
    private String p_name;
    private String logo;
    private String types;
    private String content;
    private String time;
    private String audio;
    private String audio_leng;
    /**
     * praise and is_praise are ints that default to 0 when never set, and they are independent:
     * changing one through its setter does not update the other.
     */
    private int praise;
    private int is_praise;
    private List<String> images_list;
    /**
     * Replies nested under this one, of the same type, so the class itself sets no depth limit; it
     * stays null until set.
     */
    private List<MessagePLBean> list;
    /**
     * A local flag, false by default, with no link to images_list; setting it does not add or
     * remove any images.
     */
    private boolean setImage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getP_name() {
        return p_name;
    }

    public void setP_name(String p_name) {
        this.p_name = p_name;
    }

    public String getLogo() {
        return logo;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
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

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }

    public List<String> getImages_list() {
        return images_list;
    }

    public void setImages_list(List<String> images_list) {
        this.images_list = images_list;
    }

    public List<MessagePLBean> getList() {
        return list;
    }

    public void setList(List<MessagePLBean> list) {
        this.list = list;
    }

    public boolean isSetImage() {
        return setImage;
    }

    public void setSetImage(boolean setImage) {
        this.setImage = setImage;
    }
}
