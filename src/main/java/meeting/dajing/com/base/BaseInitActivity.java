/*
 * Every screen that extends this class joins BaseApplication.activityList on creation and leaves
 * it on destruction. EventBus registration happens only for screens that declare subscriber
 * methods.
 */
package meeting.dajing.com.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import meeting.dajing.com.BaseApplication;

/**
 * Activity 基类：加入 BaseApplication.activityList（退出应用时统一关闭），
 * 有 @Subscribe 方法的页面自动注册/注销 EventBus。
 * 布局和 ButterKnife 绑定由各页面自己完成。
 */
public class BaseInitActivity extends FragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.activityList.add(this);
        // The isRegistered check avoids a second register, which EventBus rejects with an
        // exception.
        if (hasSubscribeMethod() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the activity here keeps the shared list from holding destroyed activities.
        BaseApplication.activityList.remove(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * EventBus 注册没有 @Subscribe 方法的对象会抛异常，先检查
     */
    private boolean hasSubscribeMethod() {
        // getMethods() returns public methods, including inherited ones, so a subscriber method
        // declared in a parent screen also counts.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }
}
