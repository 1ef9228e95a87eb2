/* Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview, not served by Maven Central; the 1.2.4
 * uk.co.senab.photoview on the class path is a different API): a single tap on the view. */
package com.github.chrisbanes.photoview;

import android.view.View;

public interface OnViewTapListener {

    void onViewTap(View view, float x, float y);
}
