/* Stand-in for the HelloDaemon keep-alive library (see DaemonEnv): Back on the main screen goes
 * to the home screen instead of closing the app. */
package com.xdandroid.hellodaemon;

import android.app.Activity;
import android.content.Intent;

public class IntentWrapper {

    public static void onBackPressed(Activity activity) {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(home);
    }
}
