/*
 * Wraps toast display for two cases: show(String) posts to a Handler that forwards the text to
 * MyToast.show, while show(Context, String) builds a short default toast directly on the calling
 * thread. Its static context, instance and toast are separate from MyToast's, so dismis here
 * cancels only toasts created by show(Context, String).
 */
package meeting.dajing.com.common;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

/**
 * 打印工具类
 *
 */
public class TestToast {

    private static Context mcontext;
    private static TestToast instance;
    private static Toast toast = null;
    private static Handler handler;

    public static void init(Context context) {
        if (instance == null) {
            instance = new TestToast(context);
        }
        // The Handler binds to the calling thread's looper; init must run on such a thread before
        // show(String), which dereferences handler.
        handler = new Handler();
    }

    public static TestToast getToast(Context context) {
        if (instance == null || mcontext != context) {
            instance = new TestToast(context);
        }
        return instance;
    }

    public TestToast(Context context) {
        mcontext = context.getApplicationContext();
    }

    public static void show(final String text) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                MyToast.show(text);
            }
        });
    }

    public static void dismis() {
        if (toast != null) {
            toast.cancel();
        }
    }


    public static void show(Context context, String text) {
        if (instance == null || mcontext != context) {
            instance = new TestToast(context);
        }
        if (toast == null) {
            toast = Toast.makeText(mcontext, text, Toast.LENGTH_SHORT);
        } else {
            toast.cancel();
            toast = Toast.makeText(mcontext, text, Toast.LENGTH_SHORT);
            toast.setText(text);
        }
        toast.show();
    }
}
