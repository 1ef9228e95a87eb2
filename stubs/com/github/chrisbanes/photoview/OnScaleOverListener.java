/* Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview, not served by Maven Central; the 1.2.4
 * uk.co.senab.photoview on the class path is a different API): a pinch went past the
 * minimum or maximum scale; gets the displayed rectangle. */
package com.github.chrisbanes.photoview;

import android.graphics.RectF;

public interface OnScaleOverListener {

    void onScaleOver(RectF rect);
}
