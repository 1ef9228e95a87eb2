/*
 * Intercepts tab switches to gate or redirect two tabs before the normal switch runs, and stores
 * the chosen tab in the static MainActivity.fragmentIndex. A switch that goes through is broadcast
 * on the default EventBus as a FirstPageSelectedEvent carrying the final tab id.
 */
package jalretec.dajing.com.views;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

import jalretec.dajing.com.activity.MainActivity;
import jalretec.dajing.com.activity.MessageActivity;
import jalretec.dajing.com.bean.FirstPageSelectedEvent;
import jalretec.dajing.com.bean.UserSpotRecordBean;
import jalretec.dajing.com.util.ToastUtil;

public class MyFragmentTabHosts extends FragmentTabHost {

    private Context context;


    public MyFragmentTabHosts(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    @Override
    public void onTabChanged(String tabId) {
        // The "加号" tab opens only when LitePal holds at least one UserSpotRecordBean row.
        // Otherwise the user gets a toast and the switch is rewritten to "首页".
        if (tabId.equals("加号")) {
            // 没有游览记录的时候
            UserSpotRecordBean userSpotRecordBean = DataSupport.findFirst(UserSpotRecordBean.class);
            if (userSpotRecordBean == null) {
                ToastUtil.showToast(context, "您目前没有游览足迹,无法使用游记功能");
                tabId = "首页";
            } else {
                MainActivity.fragmentIndex = "加号";
            }
        } else if (tabId.equals("消息")) {
            // The message tab never becomes current: it launches MessageActivity and returns
            // before super.onTabChanged and the event post.
            context.startActivity(new Intent(context, MessageActivity.class));
            return;
        } else {
            MainActivity.fragmentIndex = tabId;
        }
        super.onTabChanged(tabId);
        EventBus.getDefault().post(new FirstPageSelectedEvent(tabId));
    }
}
