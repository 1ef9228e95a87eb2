/* Stand-in for the AMap map SDK (not served by Maven Central): the texture-backed map view; here the
 * same plain stand-in as MapView (no tiles drawn, getMap() keeps what is added). */
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {
    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
