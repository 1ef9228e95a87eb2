/*
 * Shows a short toast, posting it to the UI thread through the Activity when called from another
 * thread.
 */
package meeting.dajing.com.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void showToast(Context context, String content) {
        // The UI thread is detected by the thread name "main"; on any other thread the context
        // must be an Activity, or the cast throws ClassCastException.
        if (!"main".equals(Thread.currentThread().getName())) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
        }
    }
}
