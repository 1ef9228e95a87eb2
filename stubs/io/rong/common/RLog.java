/* Stand-in for RongCloud's RLog (io.rong.common, not served by Maven Central): writes to Android's Log. */
package io.rong.common;

import android.util.Log;

public class RLog {

    public static int e(String tag, String msg) {
        return Log.e(tag, msg);
    }
}
