/*
 * Map view for scrollable pages: a touch that starts on the map stops every parent from
 * intercepting the gesture, so drags pan the map instead of scrolling the page. The claim is
 * released when the finger lifts or the gesture is cancelled.
 */
package meeting.dajing.com.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.amap.api.maps.MapView;

/**
 * 地图控件，放在可滚动的页面里时，手指在地图上拖动不让外层滚动控件拦截，松手后再交还。
 */
public class MyMapView extends MapView {

    public MyMapView(Context context) {
        super(context);
    }

    public MyMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getParent() != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The claim travels up the whole parent chain, so no outer scroller can take
                    // the following move events.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Releasing here lets the next gesture outside the map scroll the page
                    // normally.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
