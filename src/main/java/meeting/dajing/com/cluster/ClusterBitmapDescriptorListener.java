/*
 * Callback that picks the map icon for a given cluster.
 */
package meeting.dajing.com.cluster;

import com.amap.api.maps.model.BitmapDescriptor;

public interface ClusterBitmapDescriptorListener {
    BitmapDescriptor getBitmapDes(Cluster cluster);
}
