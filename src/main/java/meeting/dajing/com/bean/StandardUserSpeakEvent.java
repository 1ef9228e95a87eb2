/*
 * Carries a meeting id string in a public field, set by the constructor.
 */
package meeting.dajing.com.bean;

public class StandardUserSpeakEvent {

    public  String  meetingID;

    public StandardUserSpeakEvent(String meetingID) {
        this.meetingID = meetingID;
    }
}
