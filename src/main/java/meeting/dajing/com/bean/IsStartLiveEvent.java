/*
 * Event with no fields; receiving an instance is the whole message.
 */
package meeting.dajing.com.bean;

public class IsStartLiveEvent {

    public IsStartLiveEvent() {
    }
}
