/*
 * Event with no fields; only its type carries meaning.
 */
package meeting.dajing.com.bean;

public class LogingBackEvent {

    public LogingBackEvent() {
    }
}
