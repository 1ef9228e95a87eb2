/*
 * Pairs a spot key string with an int count. As a LitePal DataSupport subclass, each instance can
 * be saved as a table row, and a count that was never set is 0.
 */
package meeting.dajing.com.bean;

import org.litepal.crud.DataSupport;

/**
 * 景区的打点数据，靠LitePal存入数据库
 */
public class ScencorSpBean extends DataSupport {
    //景点主键
    public String directionID;
    //景点打的点
    public int count;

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
