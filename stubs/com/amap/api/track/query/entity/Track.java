/* Stand-in for the AMap track SDK (not served by Maven Central): a track with its total point count and
 * the points of the queried page. */
package com.amap.api.track.query.entity;

import java.util.ArrayList;
import java.util.List;

public class Track {
    private final long trid;
    private final int count;
    private final List<Point> points;

    public Track(long trid, int count, List<Point> points) {
        this.trid = trid;
        this.count = count;
        this.points = new ArrayList<>(points);
    }

    public long getTrid() {
        return trid;
    }

    public int getCount() {
        return count;
    }

    public List<Point> getPoints() {
        return points;
    }
}
