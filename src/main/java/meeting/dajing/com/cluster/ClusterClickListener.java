/*
 * Callback for a tapped cluster marker, receiving its grouped items.
 */
package meeting.dajing.com.cluster;

import com.amap.api.maps.model.Marker;

import java.util.List;

public interface ClusterClickListener {
    void onClick(Marker marker, List<ClusterItem> clusterItems);
}
