/*
 * Snapshot of one location fix: time, latitude, longitude, province, city and address.
 */
package meeting.dajing.com.bean;

/**
 * 最近一次定位: 时间, 经纬度, 位置描述
 */
public class LocationBean {

    private String time;
    private String lat;
    private String lng;
    private String province;
    private String city;
    private String address;

    /**
     * All six values are strings, set once here and stored exactly as given, with nulls included.
     */
    public LocationBean(String time, String lat, String lng, String province, String city, String address) {
        this.time = time;
        this.lat = lat;
        this.lng = lng;
        this.province = province;
        this.city = city;
        this.address = address;
    }
}
