/* Stand-in for RongCloud's UIMessage (io.rong.imkit.model, not served by Maven Central): a message as
 * a row of the conversation screen. */
package io.rong.imkit.model;

import io.rong.imlib.model.Message;

public class UIMessage {

    private final Message message;

    public UIMessage(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    public Message.MessageDirection getMessageDirection() {
        return message.getMessageDirection();
    }
}
