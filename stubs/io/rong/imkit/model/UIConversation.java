/* Stand-in for RongCloud's UIConversation (io.rong.imkit.model, not served by Maven Central): a
 * conversation as a row of the conversation list. */
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;

public class UIConversation {

    private final Conversation conversation;

    public UIConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public String getConversationTargetId() {
        return conversation.getTargetId();
    }

    public String getUIConversationTitle() {
        return conversation.getConversationTitle();
    }

    public Conversation.ConversationType getConversationType() {
        return conversation.getConversationType();
    }
}
