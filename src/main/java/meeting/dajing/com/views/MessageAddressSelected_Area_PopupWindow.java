/*
 * Builds a small popup with two options, and a tap on either posts a
 * MessageAddressSelectedPopEvent on the default EventBus and then closes the popup. Subscribers
 * tell the options apart only by the int in the event: 0 comes from send_all_tv and 1 from
 * send_main_tv. The popup is focusable and closes on outside touches. A touch that reaches the
 * root view without being consumed also closes it.
 */
package meeting.dajing.com.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.MessageAddressSelectedPopEvent;
import meeting.dajing.com.util.Util;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择 全部 或 主城区
 */
public class MessageAddressSelected_Area_PopupWindow extends PopupWindow {
    /**
     * Root of the inflated layout, which serves both as the content view and as the target of the
     * dismissing touch listener.
     */
    private View mView;
    private TextView send_all_tv, send_main_tv;

    public MessageAddressSelected_Area_PopupWindow(Context mContext) {
        LayoutInflater inflater =
                (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.pop_message_address_area, null);
        //找到布局控件
        send_all_tv = mView.findViewById(R.id.send_all_tv);
        send_main_tv = mView.findViewById(R.id.send_main_tv);

        send_all_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted before dismiss(), so one tap yields exactly one event with
                // value 0.
                EventBus.getDefault().post(new MessageAddressSelectedPopEvent(0));
                dismiss();
            }
        });
        send_main_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MessageAddressSelectedPopEvent(1));
                dismiss();
            }
        });
        //设置popWindow的布局
        this.setContentView(mView);
        //设置宽度
        this.setWidth(Util.dp2px(mContext, 125f));

        this.setHeight(Util.dp2px(mContext, 81f));
        // 设置PopupWindow可获得焦点
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        this.setBackgroundDrawable(dw);
        // 设置PopupWindow是否能响应外部点击事件
        this.setOutsideTouchable(true);
        // 设置PopupWindow是否能响应点击事件
        this.setTouchable(true);
        // Child views that handle their own clicks consume the touch first. Touches on the rest of
        // the root close the popup, and returning false leaves the event unconsumed.
        mView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return false;

            }
        });
    }
}
