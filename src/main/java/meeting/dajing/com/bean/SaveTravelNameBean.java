/*
 * Stores a single name string. Extending LitePal's DataSupport lets instances be saved and queried
 * as database rows.
 */
package meeting.dajing.com.bean;

import org.litepal.crud.DataSupport;

/**
 * 记录保存名称
 */
public class SaveTravelNameBean extends DataSupport {
    private String saveTravelName;

    public String getSaveTravelName() {
        return saveTravelName;
    }

    public void setSaveTravelName(String saveTravelName) {
        this.saveTravelName = saveTravelName;
    }
}
