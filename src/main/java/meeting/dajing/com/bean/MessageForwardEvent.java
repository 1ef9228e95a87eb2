/*
 * Carries two string identifiers, xid and pid, as one event object.
 */
package meeting.dajing.com.bean;

public class MessageForwardEvent {

    public String xid;
    public String pid;

    public MessageForwardEvent(String xid, String pid) {
        this.xid = xid;
        this.pid = pid;
    }
}
