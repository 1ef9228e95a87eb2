/*
 * A full-screen popup that lists MarkPointBean entries in a vertical RecyclerView under a title
 * bar; the bar's right icon closes it. The constructor inflates the layout, creates the adapter
 * and sets a translucent dark background. It makes the window focusable and lets outside touches
 * dismiss it. The context must be an Activity, since the constructor casts it to read the visible
 * display frame. setData and setTitle update the list and the title after construction.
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.allen.library.SuperTextView;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.adapter.SelectedSpot_PopupWindow_Adapter;
import meeting.dajing.com.bean.MarkPointBean;

public class SelectedSpotPopupWindow extends PopupWindow {

    private View mView;

    private RecyclerView businessdetail_popupwindow_rc;
    private SuperTextView closed_popupwindow;

    /**
     * An empty list is ignored and the adapter keeps its current rows; a null list throws on
     * size().
     */
    public void setData(List<MarkPointBean> dalist) {

        if (dalist.size() > 0 && adapter != null) {
            adapter.setData(dalist);
            adapter.notifyDataSetChanged();
        }
    }

    public void setTitle(String title) {
        // A null title leaves the current text in place.
        if (title != null) {
            closed_popupwindow.setLeftString(title);
        }

    }

    private SelectedSpot_PopupWindow_Adapter adapter;

    public SelectedSpotPopupWindow(Context mContext) {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; the popup sizes it with the width and height set below.
        mView = inflater.inflate(R.layout.popupwindow_gps_add_point, null);

        closed_popupwindow = mView.findViewById(R.id.closed_popupwindow);
        closed_popupwindow.setRightImageViewClickListener(new SuperTextView.OnRightImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                dismiss();
            }
        });
        businessdetail_popupwindow_rc = mView.findViewById(R.id.businessdetail_popupwindow_rc);
        businessdetail_popupwindow_rc.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter exists from construction on, so setData works at any time after the
        // constructor.
        adapter = new SelectedSpot_PopupWindow_Adapter(mContext);
        businessdetail_popupwindow_rc.setAdapter(adapter);
        // 设置视图
        this.setContentView(mView);
        // 设置弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // 获取状态栏高度
        Rect frame = new Rect();
        ((Activity)mContext).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        // ARGB 0xB0000000 is black at alpha 176 of 255, so the dark background is partly
        // see-through.
        this.setBackgroundDrawable(dw);
        // 外部可点击，触摸内容视图时关闭弹出框
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        // Only touches that no child view handles reach this listener, so taps inside the list do
        // not close the popup.
        mView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                // Returning false leaves the event unconsumed after the dismiss has been
                // requested.
                return false;
            }
        });
    }
}
