/*
 * Stores one message id per LitePal row; this class has no uniqueness rule, so whether duplicates
 * appear depends on how callers save.
 */
package meeting.dajing.com.bean;

import org.litepal.crud.DataSupport;

/**
 * 本地记录已读过的消息ID
 */
public class MessageIsReadBean extends DataSupport {

    private String messageID;

    public String getMessageID() {
        return messageID;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }
}
