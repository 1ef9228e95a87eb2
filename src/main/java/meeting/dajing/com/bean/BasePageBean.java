/*
 * One page of ApplicationRecordBean items with a total count and a Page holding current and
 * average. There are no setters and the fields are package-private. Page is a non-static inner
 * class, so each Page keeps a reference to its BasePageBean, which is serialized along with it.
 */
package meeting.dajing.com.bean;

import java.io.Serializable;
import java.util.List;

public class BasePageBean implements Serializable {
    int total;

    public int getTotal() {
        return total;
    }

    Page page;
    List<ApplicationRecordBean> items;

    public List<ApplicationRecordBean> getItems() {
        return items;
    }

    public Page getPage() {
        return page;
    }

    public class Page implements Serializable {
        int current, average;

        public int getAverage() {
            return average;
        }

        public int getCurrent() {
            return current;
        }
    }
}
