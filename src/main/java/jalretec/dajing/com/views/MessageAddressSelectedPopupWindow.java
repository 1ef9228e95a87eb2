/*
 * Small popup menu with three send-target options. Tapping one posts a
 * MessageAddressSelectedPopEvent with code 0, 1 or 2 and then closes the popup, and any touch that
 * reaches the root view also closes it. The size is fixed at 110 by 91 dp, and the focus,
 * background and outside-touch settings let a tap outside close it.
 */
package jalretec.dajing.com.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import jalretec.dajing.com.R;
import jalretec.dajing.com.bean.MessageAddressSelectedPopEvent;
import jalretec.dajing.com.util.Util;

public class MessageAddressSelectedPopupWindow extends PopupWindow {

    private View mView;
    private TextView send_all_tv, send_main_tv, send_single_people_tv;

    public MessageAddressSelectedPopupWindow(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.pop_message_address, null);
        send_all_tv = mView.findViewById(R.id.send_all_tv);
        send_main_tv = mView.findViewById(R.id.send_main_tv);
        send_single_people_tv = mView.findViewById(R.id.send_single_people_tv);
        send_all_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 0 stands for send_all_tv, 1 for send_main_tv and 2 for
                // send_single_people_tv; subscribers tell the choice apart only by this number, so
                // the numbers must stay in step with them.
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
        send_single_people_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MessageAddressSelectedPopEvent(2));
                dismiss();
            }
        });
        //设置SelectPicPopupWindow的View
        this.setContentView(mView);
        //设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(Util.dp2px(context, 110));
        //设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(Util.dp2px(context, 91));
        //设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        // Semi-transparent black background (alpha 0xB0); on older Android versions a non-null
        // background is needed alongside setOutsideTouchable for outside taps to dismiss the
        // popup.
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        this.setBackgroundDrawable(dw);
        this.setOutsideTouchable(true);
        //设置SelectPicPopupWindow弹出窗体可点击
        this.setTouchable(true);
        //点击根视图时关闭弹窗
        mView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                // Returning false leaves the event unconsumed; dismiss is called on the first
                // touch event, including ACTION_DOWN.
                return false;
            }
        });
    }
}
