/* Stand-in for CameraView's JCameraView (com.cjt2325, not served by Maven Central): a camera preview
 * is a device; this is a plain empty view so the screen can inflate. */
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class JCameraView extends FrameLayout {

    public JCameraView(Context context) {
        super(context);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
