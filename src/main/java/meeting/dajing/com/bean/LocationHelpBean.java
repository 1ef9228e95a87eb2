/*
 * LitePal-persisted record holding two status flags and a long locationTime. The flags are Strings
 * rather than booleans, so readers must compare the exact text that writers store, and
 * locationTime is 0 until set.
 */
package meeting.dajing.com.bean;

import org.litepal.crud.DataSupport;

public class LocationHelpBean extends DataSupport {
    //程序是否被推到后台
    private String appIsShow;
    //程序是否开启了定位
    private String locaionIsStart;


    /**
     * The unit is not fixed here; it is whatever value callers pass to setLocationTime.
     */
    private long locationTime;


    public String getAppIsShow() {
        return appIsShow;
    }

    public void setAppIsShow(String appIsShow) {
        this.appIsShow = appIsShow;
    }

    public String getLocaionIsStart() {
        return locaionIsStart;
    }

    public void setLocaionIsStart(String locaionIsStart) {
        this.locaionIsStart = locaionIsStart;
    }

    public long getLocationTime() {
        return locationTime;
    }

    public void setLocationTime(long locationTime) {
        this.locationTime = locationTime;
    }
}
