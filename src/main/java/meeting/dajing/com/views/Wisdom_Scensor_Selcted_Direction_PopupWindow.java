/*
 * A full-screen popup with a title bar and a list backed by Wisdom_Scensor_PopupWindow_Adapter,
 * all built in the constructor. setTitle changes the title bar's left text. Tapping the title
 * bar's right image closes the popup. So does any touch that reaches the root view itself.
 */
package meeting.dajing.com.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.allen.library.SuperTextView;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.adapter.Wisdom_Scensor_PopupWindow_Adapter;
import meeting.dajing.com.bean.WisdomProjectBean;

public class Wisdom_Scensor_Selcted_Direction_PopupWindow extends PopupWindow {

    private RecyclerView businessdetail_popupwindow_rc;
    private View mView;
    private SuperTextView closed_popupwindow;
    private Wisdom_Scensor_PopupWindow_Adapter adapter;


    public void setData(List<WisdomProjectBean> dalist) {
    }

    /**
     * A null title leaves the current left text unchanged.
     */
    public void setTitle(String titlestr) {
        if (titlestr != null) {
            closed_popupwindow.setLeftString(titlestr);
        }
    }


    /**
     * The context is cast to Activity below, so it must be an Activity.
     */
    public Wisdom_Scensor_Selcted_Direction_PopupWindow(final Context context) {
        mView = LayoutInflater.from(context).inflate(R.layout.popupwindow_gps_add_point, null);
        closed_popupwindow = mView.findViewById(R.id.closed_popupwindow);

        closed_popupwindow.setRightImageViewClickListener(new SuperTextView.OnRightImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                dismiss();
            }
        });
        businessdetail_popupwindow_rc = mView.findViewById(R.id.businessdetail_popupwindow_rc);
        businessdetail_popupwindow_rc.setLayoutManager(new LinearLayoutManager(context));
        adapter = new Wisdom_Scensor_PopupWindow_Adapter(context);
        businessdetail_popupwindow_rc.setAdapter(adapter);

        setContentView(mView);
        // Both sizes match parent, so the popup covers the window it is shown over. Touches beside
        // the content land on the root view.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        Rect frame = new Rect();
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        // Being focusable lets the popup take focus and key input while it is shown.
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setOutsideTouchable(true);
        setTouchable(true);
        // Any touch that no child consumes reaches the root and dismisses the popup. Returning
        // false still lets the view's own touch handling run.
        mView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return false;
            }
        });
    }
}
