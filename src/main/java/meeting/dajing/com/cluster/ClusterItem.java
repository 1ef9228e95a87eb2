/*
 * Anything clustered on the map supplies its coordinates here.
 */
package meeting.dajing.com.cluster;

import com.amap.api.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();
}
