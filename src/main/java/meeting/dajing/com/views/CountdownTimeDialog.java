/*
 * Shows a small speaking-countdown dialog that closes when the user touches outside it. onCreate
 * inflates the layout and looks up its two buttons. show() then resizes the window relative to the
 * screen width and dims what lies behind it.
 */
package meeting.dajing.com.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;

import com.allen.library.SuperButton;

import meeting.dajing.com.R;

/**
 * 发言倒计时弹出框
 */
public class CountdownTimeDialog extends Dialog {
    private Context mContext;
    private SuperButton dialog_title, speak_time;

    public CountdownTimeDialog(Context context) {
        super(context);
        mContext = context;
    }

    public CountdownTimeDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected CountdownTimeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_count_down_time);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        dialog_title = findViewById(R.id.dialog_title);
        speak_time = findViewById(R.id.speak_time);
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        // The resize runs after super.show() so it applies to the window that is now showing.
        // Width is 40% of the display width, so a 1080 px display gives 432 px, and dim is 0.3.
        // The cast requires mContext to be an Activity.
        super.show();
        WindowManager windowManager = ((Activity) mContext).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (display.getWidth() * 0.4); // 设置宽度
        lp.dimAmount = 0.3f;
        getWindow().setAttributes(lp);
    }

}
