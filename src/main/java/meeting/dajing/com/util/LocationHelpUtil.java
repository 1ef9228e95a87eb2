/*
 * Opens device settings screens where the user can allow this app to auto-start, show
 * notifications or run without battery limits. selfAction and batteryAction map a code from 1 to
 * 8, one per vendor named in the case comments, to a vendor settings package or component, and any
 * other code does nothing. Both store the caller's context in the static mContext before using the
 * private showActivity helpers, which read it. Fallback chains try the next package only when the
 * previous attempt throws an exception.
 */
package meeting.dajing.com.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.annotation.NonNull;

import meeting.dajing.com.BaseApplication;

public class LocationHelpUtil {
    private static Context mContext;
    /**
     * Starts the launch activity of a whole package; getLaunchIntentForPackage returns null when
     * the package is not installed or has no launcher entry, and that null is passed on to
     * ActivityUtil.
     */
    private static void showActivity(@NonNull String packageName) {
        Intent intent = mContext.getPackageManager().
                getLaunchIntentForPackage(packageName);
        ActivityUtil.startActivity(mContext, intent);
    }
    /**
     * Targets one explicit activity inside another app; FLAG_ACTIVITY_NEW_TASK lets it start even
     * when mContext is not an Activity.
     */
    private static void showActivity(@NonNull String packageName, @NonNull String activityDir) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, activityDir));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtil.startActivity(mContext, intent);
    }

    /**
     * 进入应用的权限设置界面和自启动设置

     * @param current 类型
     */
    public static void selfAction(Context context,int current){
        // Must be assigned before any showActivity call because both helpers read this static
        // field.
        mContext = context;
        switch (current) {
            case 1: // 华为
                // Tries the startup manager screen first and falls back to the boot start screen
                // if starting it throws.
                try {
                    showActivity("com.huawei.systemmanager",
                            "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
                } catch (Exception e) {
                    showActivity("com.huawei.systemmanager",
                            "com.huawei.systemmanager.optimize.bootstart.BootStartActivity");
                }
                break;
            case 2: // 小米
                // Uses an implicit action instead of a component, so the system resolves whichever
                // activity declares it.
                Intent intent = new Intent();
                intent.setAction("miui.intent.action.OP_AUTO_START");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                ActivityUtil.startActivity(mContext, intent);
                break;
            case 3: // vivo
                showActivity("com.iqoo.secure");
                break;
            case 4: // OPPO
                // Four packages are tried in order; each later one is reached only if the earlier
                // showActivity call throws.
                try {
                    showActivity("com.coloros.phonemanager");
                } catch (Exception e) {
                    try {
                        showActivity("com.oppo.safe");

                    } catch (Exception e1) {
                        try {
                            showActivity("com.coloros.oppoguardelf");
                        } catch (Exception e2) {
                            showActivity("com.coloros.safecenter");
                        }
                    }
                }
                break;
            case 5: // 魅族
                showActivity("com.meizu.safe");
                break;
            case 6: // 三星
                try {
                    showActivity("com.samsung.android.sm_cn");
                } catch (Exception e) {
                    showActivity("com.samsung.android.sm");
                }
                break;
            case 7: // 乐视
                showActivity("com.letv.android.letvsafe",
                        "com.letv.android.letvsafe.AutobootManageActivity");
                break;
            case 8: // 锤子
                showActivity("com.smartisanos.security");
                break;
            default:
                break;
        }
    }

    /**
     * @param current 类型
     */
    public static void notificationAction(Context context,int current){
        // The current code is ignored and mContext is not touched; every call opens the system
        // application details page.
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The URI uses the application's own package name rather than the passed context's.
        Uri uri = Uri.fromParts("package", BaseApplication.app.getPackageName(), null);
        intent.setData(uri);
        ActivityUtil.startActivity(context,intent);
    }

    /**
     * 进入耗电管理的权限设置界面
     * @param current 类型
     */
    public static void batteryAction(Context context,int current){
        mContext = context;
        switch (current) {
            case 1: // 华为
                Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
                // The power usage screen is started only when some activity resolves the intent,
                // so on devices without one the call does nothing.
                ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, 0);
                if (resolveInfo != null){
                    ActivityUtil.startActivity(mContext,intent);
                }
                break;
            case 2: // 小米
                Intent testIntent = new Intent();
                testIntent.setComponent(
                        new ComponentName("com.miui.powerkeeper",
                        "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"));
                // The extras pass this app's package name and label to the target activity.
                testIntent.putExtra("package_name", context.getPackageName());
                testIntent.putExtra("package_label", IntentWrapper.getApplicationName());
                ActivityUtil.startActivity(mContext,testIntent);
                break;
            case 3: // vivo
                Intent vivoGodIntent = new Intent();
                vivoGodIntent.setComponent(new ComponentName("com.vivo.abe",
                        "com.vivo.applicationbehaviorengine.ui.ExcessivePowerManagerActivity"));
                ActivityUtil.startActivity(mContext,vivoGodIntent);
                break;
            case 4: // OPPO
                try {
                    showActivity("com.coloros.phonemanager");
                } catch (Exception e) {
                    try {
                        showActivity("com.oppo.safe");

                    } catch (Exception e1) {
                        try {
                            showActivity("com.coloros.oppoguardelf");
                        } catch (Exception e2) {
                            //默认
                            showActivity("com.coloros.safecenter");
                        }
                    }
                }
                break;
            case 5: // 魅族
                showActivity("com.meizu.safe");
                break;
            case 6: // 三星
                try {
                    showActivity("com.samsung.android.sm_cn");
                } catch (Exception e) {
                    showActivity("com.samsung.android.sm");
                }
                break;
            case 7: // 乐视
                showActivity("com.letv.android.letvsafe",
                        "com.letv.android.letvsafe.AutobootManageActivity");
                break;
            case 8: // 锤子
                showActivity("com.smartisanos.security");
                break;
            default:
                break;
        }
    }


}
