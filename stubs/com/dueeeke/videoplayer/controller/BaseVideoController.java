/* Stand-in for DKVideoPlayer's controller base (not served by Maven Central): the overlay view a
 * video view shows over the picture. */
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Concrete and empty here; the library's controller is abstract and inflates its own layout.
 */
public class BaseVideoController extends FrameLayout {

    public BaseVideoController(Context context) {
        super(context);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
