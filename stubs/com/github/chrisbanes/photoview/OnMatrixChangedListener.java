/* Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview, not served by Maven Central; the 1.2.4
 * uk.co.senab.photoview on the class path is a different API): the display matrix
 * changed; gets the displayed rectangle. */
package com.github.chrisbanes.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {

    void onMatrixChanged(RectF rect);
}
