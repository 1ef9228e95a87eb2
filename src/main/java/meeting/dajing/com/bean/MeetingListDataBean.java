/*
 * Holds one meeting entry as five read-only strings; it exposes getters only, so nothing in this
 * class changes an entry after it is filled.
 */
package meeting.dajing.com.bean;

/**
 * 会议列表的一条 (getMeetingList)
 */
public class MeetingListDataBean {

    private String id;
    private String title;
    private String content;
    private String name;
    private String avatar;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
