/*
 * Reads the app's user-visible label from the package manager, through the application object held
 * in BaseApplication.app.
 */
package meeting.dajing.com.util;

import meeting.dajing.com.BaseApplication;

/**
 * 保活设置页跳转时用到的应用信息
 */
public class IntentWrapper {

    /**
     * 应用名称
     */
    public static String getApplicationName() {
        return BaseApplication.app.getPackageManager()
                .getApplicationLabel(BaseApplication.app.getApplicationInfo()).toString();
    }
}
