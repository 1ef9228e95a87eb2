/*
 * Carries one int index, stored as given with no range check.
 */
package meeting.dajing.com.bean;

public class PublicNotificationAudioPlayEvent {
    public int index;

    public PublicNotificationAudioPlayEvent(int index) {
        this.index = index;
    }
}
