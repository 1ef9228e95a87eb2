/*
 * Starts an activity when a broadcast arrives while BaseApplication.acShowCount is zero or less,
 * and otherwise does nothing. It restarts the current activity's own Intent, or WelfareActivity
 * when no current activity is tracked. FLAG_ACTIVITY_NEW_TASK is added because a receiver's
 * context is not an Activity.
 */
package meeting.dajing.com.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.activity.WelfareActivity;
import meeting.dajing.com.util.MyActivityManager;

/**
 * 接收点击广播
 */
public class NotificationBroadcastReceiver extends BroadcastReceiver {
    private Intent intent2;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("TestCLick","i "+intent.getPackage());
        if (BaseApplication.acShowCount <= 0) {
            // 跳转到之前的界面
            if (MyActivityManager.getInstance().getCurrentActivity() != null) {
                intent2 = MyActivityManager.getInstance().getCurrentActivity().getIntent();
            } else {
                intent2 = new Intent(context, WelfareActivity.class);
            }
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent2);
        }
    }
}
