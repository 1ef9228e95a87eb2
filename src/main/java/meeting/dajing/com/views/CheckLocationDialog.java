/*
 * Shows a small dialog whose only content is a single text set through setData, and which the user
 * closes by touching outside it. The view is looked up in onCreate, so setData works only after
 * the first show(). show() sizes the window from the hosting Activity's display.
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

public class CheckLocationDialog extends Dialog {

    /**
     * A button widget used here only to show text; no click listener is attached to it.
     */
    private SuperButton content;
    /**
     * Must be an Activity, because show() casts it to reach the window manager.
     */
    private Context mContext;

    public CheckLocationDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public CheckLocationDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected CheckLocationDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_check_location);
        // Unlike the other dialogs here, a touch outside closes this one.
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        // Stays null until onCreate runs, so setData called before show() would have no view to
        // write to.
        content = (SuperButton) findViewById(R.id.content);


    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
        WindowManager m = ((Activity) mContext).getWindowManager();
        Display d = m.getDefaultDisplay();  // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes();  // 获取对话框当前的参数值
        // 60% of the display width, truncated: on a 1080 px wide screen, 1080 * 0.6 = 648 px.
        p.width = (int) (d.getWidth() * 0.6); // 宽度设置为屏幕的0.6
        p.dimAmount = 0.3f;
        getWindow().setAttributes(p);
    }

    public void setData(String s) {
        content.setText(s);
    }
}
