/*
 * Reacts to screen-off by starting ScreenSaveAC, and to screen-on by finishing it, but only when
 * MyActivityManager reports ScreenSaveAC as the current activity.
 */
package meeting.dajing.com.service;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import meeting.dajing.com.new_version.ScreenSaveAC;
import meeting.dajing.com.util.MyActivityManager;

/**
 * 锁屏广播：屏幕关闭时打开 ScreenSaveAC 保持应用在前台运行，屏幕点亮后关闭它
 * （由 NewMainActivity.registerScreenSaverReceiver 注册 SCREEN_OFF / SCREEN_ON）
 */
public class ScreenReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            Intent screenIntent = new Intent(context, ScreenSaveAC.class);
            // NEW_TASK is needed because a receiver's context is not an activity.
            screenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(screenIntent);
        } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            Activity current = MyActivityManager.getInstance().getCurrentActivity();
            if (current instanceof ScreenSaveAC) {
                current.finish();
            }
        }
    }
}
