/*
 * Event carrying one int mode, public and set by the constructor.
 */
package meeting.dajing.com.bean;

public class MessageAddressSelectedPopEvent {
    public MessageAddressSelectedPopEvent(int mode) {
        this.mode = mode;
    }

    public int mode;


}
