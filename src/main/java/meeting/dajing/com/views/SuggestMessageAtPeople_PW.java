/*
 * A popup listing MessageAtPeople rows in a vertical RecyclerView. It is as wide as the screen and
 * tall enough to fill the screen below a 103 dp band and the status bar. It has a translucent dark
 * background, takes focus and closes on outside touches and on touches that reach the content
 * root. The context must be an Activity, since the constructor casts it to read the visible
 * display frame. The list is filled through setData(List).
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
import android.widget.PopupWindow;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.adapter.MessageAddressAtPeople_PW_Adapter;
import meeting.dajing.com.bean.MessageAtPeople;
import meeting.dajing.com.bean.ShopDetailBean;
import meeting.dajing.com.util.Util;

public class SuggestMessageAtPeople_PW extends PopupWindow {

    private View mView;
    private RecyclerView rc;

    public void setData(ShopDetailBean dalist, int size) {

    }

    private MessageAddressAtPeople_PW_Adapter adapter;

    public SuggestMessageAtPeople_PW(Context mContext) {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.suggest_message_at_people, null);

        rc = mView.findViewById(R.id.rc);
        rc.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MessageAddressAtPeople_PW_Adapter(mContext);
        rc.setAdapter(adapter);
        // 设置视图
        this.setContentView(mView);
        // 设置弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // The 103 dp band above the popup is converted to pixels so it can be subtracted from the
        // screen height.
        int toolbarH = Util.dp2px(mContext, 103);
        // 获取状态栏高度
        Rect frame = new Rect();
        ((Activity) mContext).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible display frame gives the status bar height when the status bar is
        // shown.
        int statusBarHeight = frame.top;
        // 设置弹出窗体的高
        this.setHeight(Util.screenH(mContext) - toolbarH - statusBarHeight);
        // 设置弹出窗体可点击
        this.setFocusable(true);

        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        // ARGB 0xB0000000 is black at alpha 176 of 255, dimming what lies under the list.
        this.setBackgroundDrawable(dw);

        // 外部可点击，触摸内容视图时关闭弹出框
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        // Fires only for touches no child view handles, closing the popup; returning false leaves
        // the event unconsumed.
        mView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return false;
            }
        });
    }

    public void setData(List<MessageAtPeople> peopleList) {
        // Passes the list straight to the adapter with no empty check, unlike
        // SelectedSpotPopupWindow.setData.
        adapter.setData(peopleList);
    }
}
