/*
 * Carries one int mode from the constructor in a public field; any int is accepted, including zero
 * and negatives.
 */
package meeting.dajing.com.bean;

public class TransportModeEvent {
    public int mode;

    public TransportModeEvent(int mode) {
        this.mode = mode;
    }
}
