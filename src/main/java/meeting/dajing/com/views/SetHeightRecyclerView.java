/*
 * A RecyclerView that limits its height to 70% of the screen on screens taller than 1500 pixels.
 * Shorter screens are measured normally. It finds the hosting Activity by unwrapping the context.
 * If reading the display fails, for example when no Activity is found, the error is printed and
 * measuring goes ahead with the original spec.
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

public class SetHeightRecyclerView extends RecyclerView {
    private Context mContext;

    public SetHeightRecyclerView(Context context) {
        super(context);
        mContext = context;
    }

    public SetHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public SetHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        try {
            // A null from scanForActivity causes a NullPointerException here, which the catch
            // below handles.
            Display display = scanForActivity(mContext).getWindowManager().getDefaultDisplay();
            DisplayMetrics d = new DisplayMetrics();
            display.getMetrics(d);
            // 高屏上限制最大高度为屏幕的0.7
            if (d.heightPixels > 1500) {
                // Replaces the parent's height spec; for example, 2000 px gives AT_MOST 1400, so
                // the list can be shorter than 1400 but never taller.
                heightSpec = View.MeasureSpec.makeMeasureSpec((int) (d.heightPixels * 0.7), MeasureSpec.AT_MOST);
            }
        } catch (Exception e) {
            // On failure the original heightSpec is still passed on to measurement.
            e.printStackTrace();
        }

        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * Walks down the base contexts of ContextWrapper layers until it finds an Activity. Returns
     * null for a null context or one that is neither kind.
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
