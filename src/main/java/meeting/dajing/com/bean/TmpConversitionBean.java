/*
 * Holds the server's answer about a temporary conversation with one user: whether it can be
 * closed, follow states on both sides, an end time and zt. All fields are strings with getters
 * only, so they are filled by deserialization and stay null when absent.
 */
package meeting.dajing.com.bean;

/**
 * 与某人的临时会话状态 (getTmpConversition)
 */
public class TmpConversitionBean {

    private String id;
    private String is_qx; // "1" 可以关闭会话
    private String is_gz; // "1" 已关注
    private String is_yj; // "1" 对方已关注，不受临时会话限制
    private String end; // 结束时间(秒)
    private String zt;

    public String getId() {
        return id;
    }

    public String getIs_qx() {
        return is_qx;
    }

    public String getIs_gz() {
        return is_gz;
    }

    public String getIs_yj() {
        return is_yj;
    }

    public String getEnd() {
        return end;
    }

    public String getZt() {
        return zt;
    }
}
