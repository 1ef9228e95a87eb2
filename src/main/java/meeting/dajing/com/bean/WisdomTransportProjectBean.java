/*
 * A transport project area given by a centre (lng, lat) and a radius, plus a distance the client
 * fills in afterwards.
 */
package meeting.dajing.com.bean;

/**
 * 智慧交通项目: 中心点和半径
 */
public class WisdomTransportProjectBean {

    private String id;
    private double lng;
    private double lat;
    private double radius;
    /**
     * The only settable field; it stays 0.0 until setDistance is called.
     */
    private double distance; // 离当前位置的距离, 本地算出

    public String getId() {
        return id;
    }

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }

    public double getRadius() {
        return radius;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
