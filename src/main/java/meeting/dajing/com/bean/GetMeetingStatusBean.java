/*
 * Read-only status, hid and title from the meeting check; status is an int, so compare it
 * numerically.
 */
package meeting.dajing.com.bean;

/**
 * 我上次发起的会议状态 (GetMeetingStatus): status 1 = 会议未正常结束
 */
public class GetMeetingStatusBean {

    private int status;
    private int hid;
    private String title;

    public int getStatus() {
        return status;
    }

    public int getHid() {
        return hid;
    }

    public String getTitle() {
        return title;
    }
}
