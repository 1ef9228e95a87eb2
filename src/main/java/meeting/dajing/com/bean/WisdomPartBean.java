/*
 * One parking lot with id, name, address and coordinates, the same shape as WCItemBean; lat and
 * lng are doubles that default to 0.0.
 */
package meeting.dajing.com.bean;

/**
 * 停车场
 */
public class WisdomPartBean {

    private String id;
    private String name;
    private String address;
    private double lat;
    private double lng;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
