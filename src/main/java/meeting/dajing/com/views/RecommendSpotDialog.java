/*
 * Opens a spot recommendation dialog that registers itself on the default EventBus when created.
 * It closes when a WisdomTransportShowEvent arrives. While it is visible,
 * BaseApplication.isShowSpotGoodsDialog is false. On dismiss it stores the current time under
 * "dismiss_time", unregisters from the bus and sets the flag back to true.
 */
package meeting.dajing.com.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.bean.WisdomTransportShowEvent;
import meeting.dajing.com.common.PrefUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendSpotDialog extends Dialog {

    private Context context;

    public RecommendSpotDialog(Context context) {
        super(context, R.style.MallPayDialog);
        this.context = context;
    }

    public RecommendSpotDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recommend_spot);
        setCanceledOnTouchOutside(true);
        //注册订阅广播，关闭对话框
        EventBus.getDefault().register(this);
    }

    @Override
    public void show() {
        super.show();
        // The shared flag is cleared only once the dialog is actually on screen; dismiss restores
        // it.
        BaseApplication.isShowSpotGoodsDialog = false;
    }

    /**
     * 关闭对话框
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(WisdomTransportShowEvent event) {
        // ThreadMode.MAIN delivers the event on the main thread, where dismissing a dialog is
        // allowed.
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stores the epoch time in milliseconds so other code can tell when the dialog was last
        // closed.
        PrefUtils.putLong(context, "dismiss_time", System.currentTimeMillis());
        // Unregistering here pairs with the register call in onCreate, so the dismissed dialog
        // gets no more events.
        EventBus.getDefault().unregister(this);
        BaseApplication.isShowSpotGoodsDialog = true;
    }
}
