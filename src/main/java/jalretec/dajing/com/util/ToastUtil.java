/*
 * Shows a short toast from any thread. When the current thread is not named "main", the toast is
 * posted to the UI thread through the context, which must then be an Activity or the cast throws
 * ClassCastException.
 */
package jalretec.dajing.com.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    /**
     * 公共Toast方法
     */
    public static void showToast(final Context context,final  String content) {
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
