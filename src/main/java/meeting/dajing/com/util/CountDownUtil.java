/*
 * Disables a TextView, shows a countdown in seconds, then restores its text, enabled state and
 * color. Configure it with the chained setters before start. start saves the current text,
 * disables the view, runs the optional callback and hands off to tick, which reposts itself on the
 * main looper once a second.
 */
package meeting.dajing.com.util;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * 获取验证码按钮的倒计时：倒计时期间按钮不可点击并显示剩余秒数，结束后恢复原来的文字和颜色
 */
public class CountDownUtil {

    /**
     * The reference is weak so a pending tick does not keep a closed screen's view alive, and
     * ticks stop once the view is gone.
     */
    private final WeakReference<TextView> textView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The default is 60 s. start divides by 1000, so 1500 ms counts 1 second, and less than 1000
     * ms restores at once.
     */
    private long countDownMillis = 60 * 1000;
    private int availableColorRes;
    private int unavailableColorRes;
    private View.OnClickListener onClickListener;
    private CharSequence normalText;

    public CountDownUtil(TextView textView) {
        this.textView = new WeakReference<>(textView);
    }

    public CountDownUtil setCountDownMillis(long millis) {
        countDownMillis = millis;
        return this;
    }

    /**
     * @param availableColorRes   可点击时的文字颜色
     * @param unavailableColorRes 倒计时中的文字颜色
     */
    public CountDownUtil setCountDownColor(int availableColorRes, int unavailableColorRes) {
        this.availableColorRes = availableColorRes;
        this.unavailableColorRes = unavailableColorRes;
        return this;
    }

    /**
     * 倒计时开始（验证码已发送）时回调
     */
    public CountDownUtil setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public void start() {
        TextView tv = textView.get();
        if (tv == null) {
            return;
        }
        normalText = tv.getText();
        tv.setEnabled(false);
        // A color of 0 means unset, so the current color is kept.
        if (unavailableColorRes != 0) {
            tv.setTextColor(ContextCompat.getColor(tv.getContext(), unavailableColorRes));
        }
        if (onClickListener != null) {
            onClickListener.onClick(tv);
        }
        // For example, 60000 ms shows 60 down to 1, one second apart, then restores the text.
        tick(countDownMillis / 1000);
    }

    private void tick(final long seconds) {
        TextView tv = textView.get();
        if (tv == null) {
            return;
        }
        if (seconds <= 0) {
            tv.setEnabled(true);
            tv.setText(normalText);
            if (availableColorRes != 0) {
                tv.setTextColor(ContextCompat.getColor(tv.getContext(), availableColorRes));
            }
            return;
        }
        tv.setText(seconds + "秒后重新获取");
        handler.postDelayed(() -> tick(seconds - 1), 1000);
    }
}
