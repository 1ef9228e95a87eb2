/*
 * Full-width popup that lists ScenicBean items in a vertical RecyclerView through
 * GpsAddPoint_PopupWindow_Adapter. The constructor sets the height to the screen height minus 90
 * dp minus the status bar, and setData swaps in a new list and redraws it. On API 24 only,
 * showAsDropDown resets the height to the space below the anchor. A touch that reaches the root
 * view closes the popup.
 */
package meeting.dajing.com.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.adapter.GpsAddPoint_PopupWindow_Adapter;
import meeting.dajing.com.bean.ScenicBean;
import meeting.dajing.com.util.Util;

public class MessageLimitPopupWindow extends PopupWindow {


    private View mView;
    private RecyclerView businessdetail_popupwindow_rc;
    private GpsAddPoint_PopupWindow_Adapter adapter;

    /**
     * Replaces the adapter's list and redraws every row with notifyDataSetChanged.
     */
    public void setData(List<ScenicBean> dalist) {
        if (adapter != null) {
            adapter.setData(dalist);
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * The context must be an Activity, because the constructor casts it to read the window's
     * visible frame.
     */
    public MessageLimitPopupWindow(Context mContext) {
        LayoutInflater inflater =
                (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.popupwindow_message_limit, null);


        //找到布局控件
        businessdetail_popupwindow_rc = mView.findViewById(R.id.businessdetail_popupwindow_rc);

        businessdetail_popupwindow_rc.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new GpsAddPoint_PopupWindow_Adapter(mContext);

        businessdetail_popupwindow_rc.setAdapter(adapter);

        //设置popWindow的布局
        this.setContentView(mView);
        //设置宽度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Example: if screenH returns 1920, 90 dp converts to 270 px and frame.top is 72, then the
        // height is 1920 - 270 - 72 = 1578.
        int dp = Util.dp2px(mContext, 90);
        Rect frame = new Rect();
        ((Activity) mContext).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible display frame is the height taken by the status bar above the
        // window.
        int statusBarHeight = frame.top;

        this.setHeight(Util.screenH(mContext) - dp - statusBarHeight);
        // 设置PopupWindow可获得焦点
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        this.setBackgroundDrawable(dw);
        // 设置PopupWindow是否能响应外部点击事件
        this.setOutsideTouchable(true);
        // 设置PopupWindow是否能响应点击事件
        this.setTouchable(true);
        mView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                dismiss();
                return false;

            }
        });

    }

    public void showAsDropDown(View anchor) {

        // Android 7.0 上按锚点下方剩余空间重新设置高度
        if (Build.VERSION.SDK_INT == 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);

        }
        super.showAsDropDown(anchor);

    }
}
