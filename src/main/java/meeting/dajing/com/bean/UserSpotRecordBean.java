/*
 * Record holding a spot name and ID, a scenic name and ID, and a time string. It extends LitePal's
 * DataSupport so LitePal can save and load it. The accessors are plain reads and writes. The time
 * is kept as text, so its format is whatever the caller stores, and each ID is independent of its
 * name.
 */
package meeting.dajing.com.bean;

import org.litepal.crud.DataSupport;

/**
 * @method_description  景点记录的实体类
 */
public class UserSpotRecordBean extends DataSupport {

    private String spotName;

    public void setSpotName(String spotName) {
        this.spotName = spotName;
    }

    public String getSpotName() {
        return spotName;
    }

    public void setScenicName(String scenicName) {
        this.scenicName = scenicName;
    }

    public String getScenicName() {
        return scenicName;
    }

    private String scenicName;
    private String spotID;
    private String scenicID;
    private String time;

    public String getSpotID() {
        return spotID;
    }

    public String getScenicID() {
        return scenicID;
    }

    public String getTime() {
        return time;
    }

    public void setSpotID(String spotID) {
        this.spotID = spotID;
    }

    public void setScenicID(String scenicID) {
        this.scenicID = scenicID;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
