package meeting.dajing.com.bean;

/**
 * 消息详情 (getMessageDetail)
 */
public class MessageDetailBean {
}
