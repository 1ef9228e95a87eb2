/*
 * Shows toast messages from any thread by starting a new worker thread for each call, giving it a
 * looper, and building the toast there. All methods share one static application context, set by
 * init, getToast or the constructor. They also share one static toast, which each new message
 * cancels and replaces, so only the latest stays on screen. The custom-view variants inflate the
 * toastview layout with white text. quitLooperOnHide ends each worker's loop once its toast view
 * is detached, which lets the thread finish. init or getToast must run before the single-argument
 * show methods, because those methods read mcontext.
 */
package meeting.dajing.com.common;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import meeting.dajing.com.R;

/**
 * 打印工具类
 *
 */
public class MyToast {

    /**
     * Application context shared by every instance and static method; each constructor call
     * overwrites it.
     */
    private static Context mcontext;
    private static MyToast instance;
    /**
     * Last toast shown by any variant, shared across worker threads so that a new message can
     * cancel the previous one.
     */
    private static Toast toast = null;


    /**
     * Only the first call creates an instance; later calls keep the existing mcontext.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new MyToast(context);
        }
    }

    public static MyToast getToast(Context context) {
        // mcontext holds the application context, so passing an Activity never matches it and a
        // new instance is built on every such call, which only reassigns mcontext to the
        // application context again.
        if (instance == null || mcontext != context) {
            instance = new MyToast(context);
        }
        return instance;
    }

    public MyToast(Context context) {
        // Stores the application context rather than the caller's, so the static field does not
        // keep an Activity alive.
        mcontext = context.getApplicationContext();
    }

    public static void show(String text) {
        // Each call runs on its own new thread, so callers need no looper of their own.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean creatLooper = false;
                // A newly started thread has no looper, so one is prepared here, because Toast
                // needs a looper on the thread that shows it.
                if (Looper.myLooper() == null) {
                    Looper.prepare();
                    creatLooper = true;
                }
                if (toast == null) {
                    toast = Toast.makeText(mcontext, text, Toast.LENGTH_LONG);
                } else {
                    // Cancelling first hides any toast still on screen before the replacement is
                    // created.
                    toast.cancel();
                    toast = Toast.makeText(mcontext, text, Toast.LENGTH_LONG);
                    toast.setText(text);
                }
                // Inflated with no parent; the toast_mesesage TextView receives the text and white
                // color, and this view replaces the toast's default one.
                View view = LayoutInflater.from(mcontext).inflate(R.layout.toastview, null);
                TextView tv_name = (TextView) view.findViewById(R.id.toast_mesesage);
                tv_name.setTextColor(Color.WHITE);
                tv_name.setText(text);
                toast.setView(view);
                toast.show();
                // loop() dispatches the toast's show and hide messages on this thread. It quits
                // once the toast view leaves the window, so the call then returns.
                if (creatLooper) {
                    quitLooperOnHide(view);
                    Looper.loop();
                }
            }
        }).start();
    }

    public static void show(final String text, final int time) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean creatLooper = false;
                if (Looper.myLooper() == null) {
                    Looper.prepare();
                    creatLooper = true;
                }
                // Zero maps to LENGTH_SHORT and any other value to LENGTH_LONG; for example, 3000
                // gives LENGTH_LONG, not a 3000 ms duration.
                int i = time == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG;
                if (toast == null) {
                    toast = Toast.makeText(mcontext, text, i);
                } else {
                    toast.cancel();
                    toast = Toast.makeText(mcontext, text, i);
                    toast.setText(text);
                }
                View view = LayoutInflater.from(mcontext).inflate(R.layout.toastview, null);
                TextView tv_name = (TextView) view.findViewById(R.id.toast_mesesage);
                tv_name.setTextColor(Color.WHITE);
                tv_name.setText(text);
                toast.setView(view);
                toast.show();
                if (creatLooper) {
                    quitLooperOnHide(view);
                    Looper.loop();
                }
            }
        }).start();
    }

    public static void showCenter(final String text, final int time) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean creatLooper = false;
                if (Looper.myLooper() == null) {
                    Looper.prepare();
                    creatLooper = true;
                }
                int i = time == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG;
                if (toast == null) {
                    toast = Toast.makeText(mcontext, text, i);
                } else {
                    toast.cancel();
                    toast = Toast.makeText(mcontext, text, i);
                    toast.setText(text);
                }
                View view = LayoutInflater.from(mcontext).inflate(R.layout.toastview, null);
                TextView tv_name = (TextView) view.findViewById(R.id.toast_mesesage);
                tv_name.setTextColor(Color.WHITE);
                tv_name.setText(text);
                // Centers the text inside the TextView; the toast's own position on screen does
                // not change.
                tv_name.setGravity(Gravity.CENTER);
                toast.setView(view);
                toast.show();
                if (creatLooper) {
                    quitLooperOnHide(view);
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * Must run on the worker thread before Looper.loop(), because it captures that thread's looper
     * through myLooper().
     */
    private static void quitLooperOnHide(View view) {
        final Looper looper = Looper.myLooper();
        // With no view to watch, the looper is quit at once, so the following loop() returns
        // immediately instead of blocking the thread.
        if (view == null) {
            looper.quit();
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Detachment means the toast is gone; quitting lets loop() return and the worker
                // thread end.
                v.removeOnAttachStateChangeListener(this);
                looper.quit();
            }
        });
    }

    /**
     * Cancels only the most recent toast held in the static field; earlier ones were already
     * cancelled when they were replaced.
     */
    public static void dismis() {
        if (toast != null) {
            toast.cancel();
        }
    }


    /**
     * Uses the platform's default toast view, and refreshes mcontext from the given context before
     * creating the toast.
     */
    public static void show(final Context context, final String text) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean creatLooper = false;
                if (Looper.myLooper() == null) {
                    Looper.prepare();
                    creatLooper = true;
                }
                if (instance == null || mcontext != context) {
                    instance = new MyToast(context);
                }
                if (toast == null) {
                    toast = Toast.makeText(mcontext, text, Toast.LENGTH_SHORT);
                } else {
                    toast.cancel();
                    toast = Toast.makeText(mcontext, text, Toast.LENGTH_SHORT);
                    toast.setText(text);
                }
                toast.show();
                if (creatLooper) {
                    // Watches the default view; if getView() returns null, the looper quits
                    // immediately.
                    quitLooperOnHide(toast.getView());
                    Looper.loop();
                }
            }
        }).start();
    }
}
