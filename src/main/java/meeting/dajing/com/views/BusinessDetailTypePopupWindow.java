/*
 * Builds a full-width popup for a shop's type list under a titled header whose right icon closes
 * it. Its height is the screen height minus 90 dp and the status bar, so the context must be an
 * Activity. setData hands the adapter the whole ShopDetailBean and a selected index, setTitle sets
 * the header, and a touch on the content view dismisses the popup.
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

import meeting.dajing.com.R;
import meeting.dajing.com.adapter.BusinessDetail_Type_PopupWindow_Adapter;
import meeting.dajing.com.bean.ShopDetailBean;
import meeting.dajing.com.util.Util;

public class BusinessDetailTypePopupWindow extends PopupWindow {
    private View mView;
    private SuperTextView closed_popupwindow;
    private RecyclerView businessdetail_popupwindow_rc;
    private BusinessDetail_Type_PopupWindow_Adapter adapter;


    /**
     * The adapter is created in the constructor, so this always forwards the bean and selected
     * index and redraws the whole list.
     */
    public void setData(ShopDetailBean dalist, int selected) {
        if (adapter != null) {
            adapter.setData(dalist, selected);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A null title leaves the header text unchanged.
     */
    public void setTitle(String title) {
        if (title != null) {
            closed_popupwindow.setLeftString(title);
        }
    }


    public BusinessDetailTypePopupWindow(Context mContext) {
        mView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popupwindow_business_type_title_detail, null);
        closed_popupwindow = mView.findViewById(R.id.closed_popupwindow);
        // The header's right icon is the close control.
        closed_popupwindow.setRightImageViewClickListener(new SuperTextView.OnRightImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                dismiss();
            }
        });
        businessdetail_popupwindow_rc = mView.findViewById(R.id.businessdetail_popupwindow_rc);
        businessdetail_popupwindow_rc.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BusinessDetail_Type_PopupWindow_Adapter(mContext);
        businessdetail_popupwindow_rc.setAdapter(adapter);
        //设置View
        this.setContentView(mView);
        //设置宽和高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        int height = Util.dp2px(mContext, 90);
        Rect outRect = new Rect();

        //获取根视图的可视矩形（去除状态栏高度）
        ((Activity) mContext).getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);

        //out.top 为状态栏和全屏视图之间的距离，也就是状态的高度
        int statusHeight = outRect.top;
        // For example, a 1920 px screen with 90 dp converted to 270 px and a 72 px status bar
        // gives a height of 1578 px.
        this.setHeight(Util.screenH(mContext) - height - statusHeight);
        //设置可以获得焦点
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        //设置点击外面可以关闭
        this.setOutsideTouchable(true);
        //设置可触摸
        this.setTouchable(true);
        //为View添加触摸事件
        mView.setOnTouchListener(new View.OnTouchListener() {
            // Any touch reaching the content view dismisses the popup. Returning false lets the
            // view's own touch handling still run.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return false;
            }
        });

    }


}
