/*
 * One named point on a route, with longitude and latitude as doubles that stay 0.0 when not set.
 */
package meeting.dajing.com.bean;

/**
 * 导航线路上的一个点
 */
public class GetSpotTreeBean {

    private String name;
    private double lng;
    private double lat;

    public String getName() {
        return name;
    }

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }
}
