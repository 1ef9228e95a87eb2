/*
 * Caps this RecyclerView's height at 40% of the screen on screens taller than 900 pixels; on
 * smaller screens it measures with the spec its parent gives. onMeasure finds the hosting Activity
 * by unwrapping the stored context, reads the default display's metrics and rewrites the height
 * spec before handing both specs to RecyclerView.
 */
package meeting.dajing.com.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

/**
 * 限制Recyclerview高度
 */

public class AddressLimitRecyclerView extends RecyclerView {

    private Context mContext;

    public AddressLimitRecyclerView(Context context) {
        super(context);
        mContext = context;
    }

    public AddressLimitRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public AddressLimitRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            WindowManager wm = scanForActivity(mContext).getWindowManager();
            Display display = wm.getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            // Example: a 2000-pixel-tall screen gives an AT_MOST spec of 800, so the list may be
            // shorter but never taller. A screen 900 pixels tall or less keeps the parent's spec
            // unchanged.
            if (dm.heightPixels > 900) {
                //最大高度为屏幕高度的 40%
                int height = (int) (dm.heightPixels * 0.40);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * Follows ContextWrapper base contexts recursively until it reaches an Activity. It returns
     * null for a null context or for a chain that ends without one.
     */
    private static Activity scanForActivity(Context cont) {
        if (cont == null)
            return null;
        else if (cont instanceof Activity)
            return (Activity) cont;
        else if (cont instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) cont).getBaseContext());
        return null;
    }
}
