/* Stand-in for SuperButton (com.allen.library, not served by Maven Central): a Button whose solid
 * shape colour is set in code and applied as its background by setUseShape(). */
package com.allen.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

public class SuperButton extends Button {

    private int shapeSolidColor;

    public SuperButton(Context context) {
        super(context);
    }

    /**
     * The layout's shape attributes go unread in this stub, unlike the library's SuperButton,
     * which takes its shape from XML.
     */
    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperButton setShapeSolidColor(int color) {
        shapeSolidColor = color;
        return this;
    }

    public SuperButton setUseShape() {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(shapeSolidColor);
        shape.setCornerRadius(getResources().getDisplayMetrics().density * 4);
        setBackground(shape);
        return this;
    }
}
