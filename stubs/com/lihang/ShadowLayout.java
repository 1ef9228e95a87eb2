/* Stand-in for ShadowLayout (com.lihang, not served by Maven Central): a plain FrameLayout; the
 * shadow it draws around its child is left out. */
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context) {
        super(context);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
