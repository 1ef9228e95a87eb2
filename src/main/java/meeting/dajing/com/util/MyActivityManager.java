/*
 * Process-wide singleton holding the resumed activity through a weak reference, so a finished
 * activity can still be garbage collected.
 */
package meeting.dajing.com.util;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * 记录当前显示的Activity（由 BaseApplication 的生命周期回调在 onActivityResumed 中设置）
 */
public class MyActivityManager {

    private static final MyActivityManager instance = new MyActivityManager();

    private WeakReference<Activity> currentActivity;

    private MyActivityManager() {
    }

    public static MyActivityManager getInstance() {
        return instance;
    }

    public Activity getCurrentActivity() {
        // Null when nothing was set yet or the activity has been collected, so callers must check.
        return currentActivity == null ? null : currentActivity.get();
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }
}
