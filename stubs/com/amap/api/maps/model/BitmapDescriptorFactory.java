/* Stand-in for the AMap map SDK (not served by Maven Central): makes BitmapDescriptors. */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        // No bitmap is decoded: for a resource, getBitmap() gives null here, while the SDK decodes
        // the resource into a bitmap.
        return new BitmapDescriptor(resourceId, null);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(0, bitmap);
    }
}
