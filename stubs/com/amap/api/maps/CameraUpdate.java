/* Stand-in for the AMap map SDK (not served by Maven Central): a change of camera, applied by
 * AMap.moveCamera/animateCamera to the kept CameraPosition. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {
    abstract CameraPosition apply(CameraPosition from);
}
