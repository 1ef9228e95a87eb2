/*
 * Shows the same LimitBean list popup as a half-screen-high sheet with a custom animation, dimming
 * the host Activity while it is open. showAtLocation sets the Activity window's alpha to 0.5, and
 * dismiss sets it back to 1. Unlike the full-height popup, this one posts no event when it closes.
 * The context must be an Activity, because both the constructor and backgroundAlpha cast it.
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
import meeting.dajing.com.util.Util;

public class MessageAddressLimitPopupWindow_new extends PopupWindow {
    private View mView;
    private final MessageAddressLimitDialogAdapter messageAddressLimitDialogAdapter;
    private AddressLimitRecyclerView rc;
    Context mcontext;

    public MessageAddressLimitPopupWindow_new(Context context) {
        //通过LayoutInflater找到布局文件
        mcontext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.dialog_message_address_limit_new, null);
        rc = (AddressLimitRecyclerView) mView.findViewById(R.id.rc);
        rc.setLayoutManager(new LinearLayoutManager(context));
        messageAddressLimitDialogAdapter = new MessageAddressLimitDialogAdapter(context);
        rc.setAdapter(messageAddressLimitDialogAdapter);
        setContentView(mView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);//设置弹出窗体的宽度
        int LLHeight = Util.dp2px(context, 81);
        Rect frame = new Rect();
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        // Only half the screen height is used; if screenH returns 1920, the popup is 960 pixels
        // tall.
        setHeight(Util.screenH(context) / 2);//设置弹出窗体的高度
        setFocusable(true);
        setAnimationStyle(R.style.mypopwindow_anim_style);
        ColorDrawable cd = new ColorDrawable(0xb0000000);
        setOutsideTouchable(true);
        setTouchable(true);
        // Touches that reach the root outside the list close the popup; returning false leaves the
        // event unconsumed.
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
        // Alpha is restored after the window is removed, so the host stays dimmed until the popup
        // is gone.
        super.dismiss();
        backgroundAlpha(1f);
    }

    /**
     * Changes the transparency of the whole host Activity window: 1f is fully opaque and 0.5f is
     * half transparent.
     */
    public void backgroundAlpha(float bgAlpha) {
        if (mcontext != null) {
            WindowManager.LayoutParams lp = ((Activity) mcontext).getWindow().getAttributes();
            lp.alpha = bgAlpha; //0.0-1.0
            ((Activity) mcontext).getWindow().setAttributes(lp);
        }
    }

    /**
     * Only this show path dims the host; showAsDropDown is not overridden, so it shows without
     * dimming, while dismiss still resets the alpha to 1.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        backgroundAlpha(0.5f);//0.0-1.0
    }


}
