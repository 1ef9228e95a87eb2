/*
 * Pairs a long saveTime with an int spotId; both fields are public and assigned by the
 * constructor.
 */
package meeting.dajing.com.bean;

public class GpsSpotBean {

    public long saveTime;
    public int spotId;

    public GpsSpotBean(long saveTime,int spotId) {
        this.saveTime = saveTime;
        this.spotId = spotId;
    }
}
