/*
 * Shows a small fixed-size popup with three send choices. A tap on a choice posts a
 * MessageAddressSelectedPopEvent carrying 0, 1 or 2 on the default EventBus and then closes the
 * popup. A touch on the root outside the choices closes it without posting anything, so
 * subscribers hear only about real selections.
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

public class MessageAddressSelectedPopupWindow extends PopupWindow {
    private View mView;
    private TextView send_all_tv;
    private TextView send_main_tv;
    private TextView send_single_people_tv;

    public MessageAddressSelectedPopupWindow(Context context) {
        super();
        //通过LayoutInflater找到布局文件
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.pop_message_address,
                null);
        //找到布局中的TextView
        send_all_tv = (TextView) mView.findViewById(R.id.send_all_tv);
        send_main_tv = (TextView) mView.findViewById(R.id.send_main_tv);
        send_single_people_tv = (TextView) mView.findViewById(R.id.send_single_people_tv);
        send_all_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Codes: 0 for send_all_tv, 1 for send_main_tv, 2 for send_single_people_tv.
                // Subscribers must use the same numbers, and the event is posted before the popup
                // closes.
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
        setContentView(mView);
        // The size is fixed at 125dp by 121dp regardless of the layout's content, so anything
        // larger is clipped.
        setWidth(Util.dp2px(context, 125));//设置弹出窗体的宽度
        int LLHeight = Util.dp2px(context, 121);
        setHeight(LLHeight);//设置弹出窗体的高度
        setFocusable(true);
        ColorDrawable cd = new ColorDrawable(0xb0000000);
        setOutsideTouchable(true);
        setTouchable(true);
        // This fires only for touches not taken by one of the three TextViews, since those consume
        // their clicks; returning false leaves the event unconsumed.
        mView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return false;
            }
        });
    }
}
