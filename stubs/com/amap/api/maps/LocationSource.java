/* Stand-in for the AMap map SDK (not served by Maven Central): a caller-supplied source of positions for
 * the my-location layer. The map calls activate() when the layer is enabled with this source set, and
 * deactivate() when it is disabled or the map is destroyed. */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
