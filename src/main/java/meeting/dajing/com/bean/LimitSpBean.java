/*
 * LitePal-persisted pair of a direction ID and an int count; both fields are public and are also
 * exposed through setters and getters.
 */
package meeting.dajing.com.bean;

import org.litepal.crud.DataSupport;

public class LimitSpBean extends DataSupport {//(每个会议方向 发言限制)
    public String directionID;
    /**
     * Primitive, so a new instance starts at 0.
     */
    public int count;

    public void setDirectionID(String id) {
        this.directionID = id;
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
