/*
 * Shows a full-screen popup that lists ScenicBean points under a title bar. The constructor
 * inflates the layout and fills a vertical RecyclerView with one adapter that lives as long as the
 * popup. It also sets a semi-transparent full-screen background. The popup closes through the
 * right icon of the title bar or a touch on the content view. setData and setTitle update the list
 * and heading after construction.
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
import meeting.dajing.com.adapter.GpsAddPoint_PopupWindow_Adapter;
import meeting.dajing.com.bean.ScenicBean;

/**
 * 会议主页_GPS裁判点
 */
public class GpsAddPointPopupWindow extends PopupWindow {
    private View mView;
    private SuperTextView closed_popupwindow;
    private RecyclerView businessdetail_popupwindow_rc;
    private GpsAddPoint_PopupWindow_Adapter adapter;

    public GpsAddPointPopupWindow(Context context) {
        // The layout is inflated without a parent, and the popup then takes it as its whole
        // content view.
        mView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popupwindow_gps_add_point, null);
        closed_popupwindow = mView.findViewById(R.id.closed_popupwindow);
        closed_popupwindow.setRightImageViewClickListener(new SuperTextView.OnRightImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                dismiss();
            }
        });
        businessdetail_popupwindow_rc = mView.findViewById(R.id.businessdetail_popupwindow_rc);
        businessdetail_popupwindow_rc.setLayoutManager(new LinearLayoutManager(context));
        adapter = new GpsAddPoint_PopupWindow_Adapter(context);
        businessdetail_popupwindow_rc.setAdapter(adapter);
        //设置弹出窗体的View
        this.setContentView(mView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //获取状态栏高度
        Rect frame = new Rect();
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;

        //设置弹出窗体可点击
        this.setFocusable(true);

        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        this.setBackgroundDrawable(dw);

        //mView添加OnTouchListener监听，触摸时销毁弹出框
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        mView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                // Dismisses on touches that reach mView. Returning false leaves the event to
                // mView's normal handling.
                dismiss();
                return false;
            }
        });
    }

    /**
     * The adapter is always set by the constructor. The list is handed over and the whole
     * RecyclerView is redrawn.
     */
    public void setData(List<ScenicBean> dalist){
        if (adapter!=null){
            adapter.setData(dalist);
            adapter.notifyDataSetChanged();
        }
    }

    public void setTitle(String titleName){
        // A null title leaves the heading that the layout supplies.
        if(titleName!=null){
            closed_popupwindow.setLeftString(titleName);
        }
    }
}
