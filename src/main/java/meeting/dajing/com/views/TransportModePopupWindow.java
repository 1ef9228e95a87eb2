/*
 * A small popup offers two transport choices. It reports the choice over the default EventBus as a
 * TransportModeEvent carrying 1 or 2. No result is returned to the caller; subscribers to that
 * event receive the choice. setPrice fills the second option's label with a postage amount, which
 * is possible only after the constructor has looked the view up.
 */
package meeting.dajing.com.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.TransportModeEvent;
import meeting.dajing.com.util.Util;

import org.greenrobot.eventbus.EventBus;

public class TransportModePopupWindow extends PopupWindow{
    private View mView;
    private TextView ziti_tv, youji_tv;

    /**
     * Example: a price of "8" gives the text "邮费:8元".
     */
    public void setPrice(String price){
        youji_tv.setText("邮费:"+price+"元");
    }

    /**
     * The context must be an Activity because of the cast further down.
     */
    public TransportModePopupWindow(final Context context){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.popupwindow_transportmode, null);

        ziti_tv = (TextView) mView.findViewById(R.id.ziti_tv);
        youji_tv = (TextView) mView.findViewById(R.id.youji_tv);
        ziti_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 1 is sent for the ziti_tv option and code 2 for youji_tv. Subscribers tell
                // the two choices apart only by this number.
                EventBus.getDefault().post(new TransportModeEvent(1));
                // The window closes after posting, so each tap produces exactly one event.
                dismiss();
            }
        });
        youji_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new TransportModeEvent(2));
                dismiss();
            }
        });
        this.setContentView(mView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        int halfTitle = Util.dp2px(context,80);
        Rect frame = new Rect();
        Activity activity= (Activity) context;
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        this.setHeight(halfTitle);
        // This call replaces the MATCH_PARENT width set above, so the window ends up square, with
        // each side the pixel value returned for 80.
        this.setWidth(halfTitle);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        mView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch that reaches the container and is not taken by either TextView closes
                // the popup without posting any event.
                dismiss();
                return false;
            }
        });
    }
}
