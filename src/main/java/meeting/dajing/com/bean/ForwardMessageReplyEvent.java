/*
 * Event carrying the chosen message's position, held as a String rather than an int.
 */
package meeting.dajing.com.bean;

/**
 * 选择指定消息
 */
public class ForwardMessageReplyEvent {
    public String position;

    public ForwardMessageReplyEvent(String position) {
        this.position = position;
    }
}
