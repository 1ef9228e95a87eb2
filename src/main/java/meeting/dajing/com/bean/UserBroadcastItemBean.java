/*
 * One broadcast record with text, logo, date, state code and start time, read-only and filled by
 * deserialization.
 */
package meeting.dajing.com.bean;

/**
 * 一条宣传记录; state 1 审核中, 2 通过, 3 未通过
 */
public class UserBroadcastItemBean {

    private String id;
    private String title;
    private String content;
    private String logo;
    private String riqi;
    /**
     * state is a string, so compare it with "2", not with the number 2.
     */
    private String state;
    /**
     * start is the only numeric field, a long that defaults to 0 when absent.
     */
    private long start;
    private String notice_types;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLogo() {
        return logo;
    }

    public String getRiqi() {
        return riqi;
    }

    public String getState() {
        return state;
    }

    public long getStart() {
        return start;
    }

    public String getNotice_types() {
        return notice_types;
    }
}
