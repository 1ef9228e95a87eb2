/*
 * Empty event type with no fields; posting an instance is the whole message.
 */
package meeting.dajing.com.bean;

public class ConversationDataRefershEvent {
    //聊天列表数据刷新
}
