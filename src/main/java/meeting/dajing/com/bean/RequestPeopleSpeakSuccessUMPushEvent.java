/*
 * Carries only a uid string, stored as given, possibly null.
 */
package meeting.dajing.com.bean;

public class RequestPeopleSpeakSuccessUMPushEvent {
    public String uid;

    public RequestPeopleSpeakSuccessUMPushEvent(String uid) {
        this.uid = uid;
    }
}
