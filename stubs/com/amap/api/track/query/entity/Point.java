/* Stand-in for the AMap track SDK (not served by Maven Central): one gathered track point (time in ms,
 * speed in m/s). */
package com.amap.api.track.query.entity;

public class Point {
    private final double lat;
    private final double lng;
    private final long time;
    private final double speed;

    public Point(double lat, double lng, long time, double speed) {
        this.lat = lat;
        this.lng = lng;
        this.time = time;
        this.speed = speed;
    }

    public double getLat() { return lat; }
    public double getLng() { return lng; }
    public long getTime() { return time; }
    public double getSpeed() { return speed; }
}
