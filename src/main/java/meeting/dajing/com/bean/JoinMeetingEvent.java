/*
 * Event carrying one meeting identifier as a String, stored in meetingID.
 */
package meeting.dajing.com.bean;

public class JoinMeetingEvent {
        public String meetingID;

        public JoinMeetingEvent(String meetingID) {
            this.meetingID = meetingID;
        }
}
