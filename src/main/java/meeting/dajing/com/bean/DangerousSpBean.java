/*
 * LitePal model pairing an int count with a directionID string; by extending DataSupport,
 * instances can be saved to and queried from the LitePal database through its inherited methods.
 */
package meeting.dajing.com.bean;

import org.litepal.crud.DataSupport;

/**
 * Description：危险区域消息数量
 */
public class DangerousSpBean extends DataSupport {
    /**
     * Public and also behind accessors; unset it reads 0.
     */
    public int count;
    public String directionID;

    public void setDirectionID(String directionID) {
        this.directionID = directionID;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDirectionID() {
        return directionID;
    }

    public int getCount() {
        return count;
    }

}
