/* Stand-in for the AMap map SDK (not served by Maven Central): makes camera changes. Zoom is clamped to
 * the map's 3..20 range; bounds move the camera to their centre (empty bounds change nothing). */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c) {
                return new CameraPosition(c.target, Math.max(3f, Math.min(20f, zoom)), c.tilt, c.bearing);
            }
        };
    }

    public static CameraUpdate changeTilt(final float tilt) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c) {
                // Tilt is stored as given, with no range check, while the SDK limits it.
                return new CameraPosition(c.target, c.zoom, tilt, c.bearing);
            }
        };
    }

    public static CameraUpdate newLatLngBoundsRect(final LatLngBounds bounds, int paddingLeft, int paddingRight,
                                                   int paddingTop, int paddingBottom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c) {
                if (bounds == null || bounds.southwest == null) {
                    return c;
                }
                // The padding arguments are ignored and the zoom is kept, while the SDK also zooms
                // so that the bounds fit inside the padded view.
                LatLng centre = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                        (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
                return new CameraPosition(centre, c.zoom, c.tilt, c.bearing);
            }
        };
    }
}
