/*
 * Event carrying one int meetingId, set at construction.
 */
package meeting.dajing.com.bean;

public class AttendMeetingEvent {
    public int meetingId;

    public AttendMeetingEvent(int meetingId) {
        this.meetingId = meetingId;
    }
}
