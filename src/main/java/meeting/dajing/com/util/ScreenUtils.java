/*
 * Converts dp to pixels and measures the screen: usable height, status bar height from the system
 * dimension resource, and navigation bar height as real minus usable height.
 */
package meeting.dajing.com.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest: 10dp at density 2.75 is 27.5 + 0.5, giving
        // 28 pixels.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 屏幕可用高度（不含虚拟导航栏）
     */
    public static int getAvailableScreenHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 虚拟导航栏的高度，没有时为0
     */
    public static int getVirtualBarHeightIfRoom(Activity activity) {
        DisplayMetrics real = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(real);
        // Example: real height 2340 and usable height 2214 give a bar of 126 pixels.
        return real.heightPixels - getAvailableScreenHeight(activity);
    }
}
