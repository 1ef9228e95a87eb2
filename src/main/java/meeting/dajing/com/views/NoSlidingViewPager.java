/*
 * ViewPager that takes no part in touch handling: it never intercepts and never consumes a touch,
 * so swipes do nothing and its children still get their taps. Pages change only through
 * setCurrentItem.
 */
package meeting.dajing.com.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that ignores swipes; pages change only through setCurrentItem (e.g. from the tabs).
 */
public class NoSlidingViewPager extends ViewPager {

    public NoSlidingViewPager(Context context) {
        super(context);
    }

    public NoSlidingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the events with the child views.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false ignores any drag that reaches the pager itself.
        return false;
    }
}
