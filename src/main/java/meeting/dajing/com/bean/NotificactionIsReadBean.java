/*
 * Stores one read-notice id as a LitePal row, since it extends DataSupport and holds a single
 * readId field.
 */
package meeting.dajing.com.bean;

import org.litepal.crud.DataSupport;

/**
 * Describe:已读的公告
 */
public class NotificactionIsReadBean extends DataSupport{
    private String readId;

    public String getReadId() {
        return readId;
    }

    public void setReadId(String readId) {
        this.readId = readId;
    }
}
