/*
 * Read-only record of one person whose position can be viewed, holding an id, name, logo, address,
 * time and coordinates.
 */
package meeting.dajing.com.bean;

/**
 * 可以查看位置的人 (getCheckLocationList)
 */
public class CheckLocationBean {

    private String uid;
    /**
     * Latitude and longitude are strings, so they must be parsed before any numeric use, and text
     * that does not parse must be handled.
     */
    private String lat;
    private String lng;
    private String name;
    private String logo;
    private String address;
    private String time;

    public String getUid() {
        return uid;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getAddress() {
        return address;
    }

    public String getTime() {
        return time;
    }
}
