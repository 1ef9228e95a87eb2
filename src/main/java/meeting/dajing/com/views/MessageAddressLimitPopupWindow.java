/*
 * Shows a full-width popup listing LimitBean items through MessageAddressLimitDialogAdapter, with
 * its height set to the screen height minus a fixed 81dp strip and the status bar. setData pushes
 * a list and a type straight to the adapter. A touch on the root view closes the popup, and every
 * dismissal posts a PopupWindowDismissEvent on the default EventBus. The context must be an
 * Activity, because the constructor casts it.
 */
package meeting.dajing.com.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.adapter.MessageAddressLimitDialogAdapter;
import meeting.dajing.com.bean.LimitBean;
import meeting.dajing.com.bean.PopupWindowDismissEvent;
import meeting.dajing.com.util.Util;

import org.greenrobot.eventbus.EventBus;

public class MessageAddressLimitPopupWindow extends PopupWindow {
    private View mView;
    private final MessageAddressLimitDialogAdapter messageAddressLimitDialogAdapter;
    private AddressLimitRecyclerView rc;

    public MessageAddressLimitPopupWindow(Context context) {
        //通过LayoutInflater找到布局文件
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.dialog_message_address_limit, null);
        rc = (AddressLimitRecyclerView) mView.findViewById(R.id.rc);
        rc.setLayoutManager(new LinearLayoutManager(context));
        messageAddressLimitDialogAdapter = new MessageAddressLimitDialogAdapter(context);
        rc.setAdapter(messageAddressLimitDialogAdapter);
        setContentView(mView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);//设置弹出窗体的宽度
        // Height example: if screenH returns 1920, this returns 243, and frame.top is 72, the
        // popup is 1920 − 243 − 72 = 1605 pixels tall.
        int LLHeight = Util.dp2px(context, 81);
        Rect frame = new Rect();
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible display frame is taken as the status bar height.
        int statusBarHeight = frame.top;
        setHeight(Util.screenH(context) - LLHeight - statusBarHeight);//设置弹出窗体的高度
        setFocusable(true);
        ColorDrawable cd = new ColorDrawable(0xb0000000);
        setOutsideTouchable(true);
        setTouchable(true);
        // This fires only for touches that reach the root itself, such as areas the list does not
        // cover; returning false leaves the event unconsumed.
        mView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                Log.e("Dialog", "dismiss");
                return false;
            }
        });
    }

    public void setData(List<LimitBean> list, int type) {
        messageAddressLimitDialogAdapter.setData(list, type);
    }

    @Override
    public void dismiss() {
        // The event is posted before the window is removed, so every dismissal path notifies
        // subscribers, including outside taps and root touches.
        EventBus.getDefault().post(new PopupWindowDismissEvent());
        super.dismiss();
    }
}
