/*
 * Event carrying a meeting ID; the constructor's meetingID argument lands in stopSpeakmeetingId.
 */
package meeting.dajing.com.bean;

public class MeetingStopSpeakEvent {
        public String stopSpeakmeetingId;

        public MeetingStopSpeakEvent(String meetingID) {
            this.stopSpeakmeetingId = meetingID;
        }
}
