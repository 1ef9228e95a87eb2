/*
 * RecyclerView that, on every touch down, asks its parents not to intercept the rest of the
 * gesture. Horizontal swipes on it are then never taken over by vertical scrollers or refresh
 * layouts around it.
 */
package meeting.dajing.com.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Horizontal paging list of replies shown over the board. While a finger is on it, the parents
 * (the board's refresh layout and lists) are kept from stealing the swipe.
 */
public class PLRecyclerView extends RecyclerView {

    public PLRecyclerView(Context context) {
        super(context);
    }

    public PLRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PLRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Not released on up: Android clears the disallow flag itself when a parent receives
            // the next ACTION_DOWN, so each new gesture starts with a fresh claim.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
