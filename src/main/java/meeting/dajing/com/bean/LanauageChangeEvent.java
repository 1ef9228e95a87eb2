/*
 * Event with no fields; its arrival alone is the signal.
 */
package meeting.dajing.com.bean;

public class LanauageChangeEvent {

    public LanauageChangeEvent() {
    }
}
