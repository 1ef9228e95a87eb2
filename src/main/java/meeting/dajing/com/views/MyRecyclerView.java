/*
 * RecyclerView that measures vertical drags from a reference Y. It posts
 * RecyclerViewHeightChangeEvent(true) after a downward drag of more than 200 px while closed. It
 * posts (false) after an upward drag of more than 600 px while open and isScrollLastItem is set.
 * Callers set the public flags, and every touch still reaches RecyclerView's own handling.
 */
package meeting.dajing.com.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import meeting.dajing.com.bean.RecyclerViewHeightChangeEvent;

import org.greenrobot.eventbus.EventBus;

public class MyRecyclerView extends RecyclerView {
    /**
     * Reference Y for drag distance. 0 means unset, and the next move with data sets it.
     */
    float initY = 0;
    public boolean isHaveData;
    public boolean isOpen;
    public boolean isLocation;
    public boolean isScrollLastItem;

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {

        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // isLocation works once: the next press records its Y as the reference and clears
                // the flag.
                if (isLocation) {
                    initY = e.getY();
                    isLocation = false;
                }

                break;
            case MotionEvent.ACTION_UP:

                break;
            case MotionEvent.ACTION_MOVE:
                if (isHaveData) {
                    if (initY == 0) {
                        initY = e.getY();
                    } else {
                        // Example: initY 100 and a move to 350 gives v = 250, which opens. The
                        // reference then moves to 350, so later drags count from there.
                        float v = e.getY() - initY;
                        Log.e("MyRecyclerView", "v = " + v);
                        if (v > 200 && !isOpen) {
                            isOpen = true;
                            initY = e.getY();
                            EventBus.getDefault().post(new RecyclerViewHeightChangeEvent(true));

                        }
                        if (v < -600 && isOpen && isScrollLastItem) {
                            isOpen = false;
                            initY = e.getY();
                            EventBus.getDefault().post(new RecyclerViewHeightChangeEvent(false));
                        }
                    }
                }

                break;
        }
        return super.onTouchEvent(e);
    }
}
