/*
 * Event reporting a click on a first-level address item: its position, the MessageFirstAddressBean
 * at that position, and an int mode.
 */
package meeting.dajing.com.bean;

public class MessageAddressFirstItemClickEvent {
    public int position;
    public MessageFirstAddressBean messageFirstAddressBean;
    public int mode;


    public MessageAddressFirstItemClickEvent(int position, MessageFirstAddressBean messageFirstAddressBean, int mode) {
        this.position = position;
        this.messageFirstAddressBean = messageFirstAddressBean;
        this.mode = mode;
    }
}
