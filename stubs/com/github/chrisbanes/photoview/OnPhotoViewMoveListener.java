/* Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview, not served by Maven Central; the 1.2.4
 * uk.co.senab.photoview on the class path is a different API): the photo was dragged. */
package com.github.chrisbanes.photoview;

public interface OnPhotoViewMoveListener {

    void onPhotoViewMove();
}
