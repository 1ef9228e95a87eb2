/*
 * A map cluster: a fixed centre, the ClusterItems gathered there and the AMap Marker drawn for it.
 * Items are only appended, and the count is the list size.
 */
package meeting.dajing.com.cluster;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个聚合点：中心位置、聚到这里的 ClusterItem，以及地图上代表它的 marker。
 */
public class Cluster {
    private LatLng mLatLng;
    private List<ClusterItem> mClusterItems;
    /**
     * Null until setMarker is called, so callers must check it before updating or removing the
     * marker.
     */
    private Marker mMarker;

    /**
     * The centre is fixed at construction and does not move as items are added.
     */
    public Cluster(LatLng latLng) {
        mLatLng = latLng;
        mClusterItems = new ArrayList<>();
    }

    public void addClusterItem(ClusterItem clusterItem) {
        mClusterItems.add(clusterItem);
    }

    public int getClusterCount() {
        return mClusterItems.size();
    }

    public LatLng getCenterLatLng() {
        return mLatLng;
    }

    /**
     * Returns the live list, so a change made by the caller also changes this cluster and its
     * count.
     */
    public List<ClusterItem> getClusterItems() {
        return mClusterItems;
    }

    public void setMarker(Marker marker) {
        mMarker = marker;
    }

    public Marker getMarker() {
        return mMarker;
    }
}
