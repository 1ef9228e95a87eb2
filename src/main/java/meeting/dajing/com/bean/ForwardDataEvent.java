/*
 * Event wrapping one MessageSuggestItemDataBean for forwarding; the constructor stores the
 * reference as given, without copying.
 */
package meeting.dajing.com.bean;

/**
 * 消息转发
 */
public class ForwardDataEvent {
    public MessageSuggestItemDataBean messageSuggestItemDataBean;

    public ForwardDataEvent(MessageSuggestItemDataBean messageSuggestItemDataBean) {
        this.messageSuggestItemDataBean = messageSuggestItemDataBean;
    }
}
