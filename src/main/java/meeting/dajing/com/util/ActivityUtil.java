/*
 * Static shortcuts for starting an activity by class or intent, starting one while finishing the
 * caller, finishing an activity and showing a short toast.
 */
package meeting.dajing.com.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * 页面跳转、关闭的统一入口
 */
public class ActivityUtil {

    public static void startActivity(Context context, Class<?> cls) {
        // Builds an explicit intent with no extras or flags, and adds no FLAG_ACTIVITY_NEW_TASK
        // for non-activity contexts.
        context.startActivity(new Intent(context, cls));
    }

    public static void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }

    /**
     * 打开新页面并关闭当前页面
     */
    public static void startActivityAndFinsh(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
        activity.finish();
    }

    public static void closedActivity(Activity activity) {
        activity.finish();
    }

    public static void tip(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
