/* Stand-in for ImmersionBar (com.gyf.barlibrary, not served by Maven Central): sets the activity's
 * status bar colour from a colour resource. */
package com.gyf.barlibrary;

import android.app.Activity;
import android.support.v4.content.ContextCompat;

public class ImmersionBar {

    private final Activity activity;
    private int statusBarColorRes;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColorRes = colorRes;
        return this;
    }

    public void init() {
        if (statusBarColorRes != 0) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, statusBarColorRes));
        }
    }
}
