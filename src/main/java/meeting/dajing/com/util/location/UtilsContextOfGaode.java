/*
 * Keeps the application context, not the caller's, in a static field so no activity is held in
 * memory.
 */
package meeting.dajing.com.util.location;

import android.content.Context;

/**
 * 高德工具类的上下文，在 Application 启动时初始化一次。
 */
public class UtilsContextOfGaode {
    private static Context context;

    public static void init(Context context) {
        UtilsContextOfGaode.context = context.getApplicationContext();
    }
}
