/*
 * Mutable holder for a meeting invitation, with a meeting id, title, content, start time and name,
 * each with a getter and setter. Callers fill it field by field, and the class checks nothing, so
 * any field may be null.
 */
package meeting.dajing.com.bean;

/**
 * 会议邀请消息的内容 (LiveMessage)
 */
public class LiveMessageBean {

    private String meetingId;
    private String title;
    private String content;
    /**
     * startTime is a plain string in whatever format the caller stored, and nothing here parses or
     * validates it.
     */
    private String startTime;
    private String name;

    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
