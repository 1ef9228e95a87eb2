/*
 * Holds one wrap-content PopupWindow around a given view, with a transparent background, no focus
 * and no outside-touch handling. Showing it while it is already visible, or dismissing it while
 * hidden, does nothing.
 */
package meeting.dajing.com.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Wraps a wrap-content PopupWindow around the given view (e.g. the recording microphone) that the
 * caller shows and hides.
 */
public class PopupWindowFactory {
    private final PopupWindow mPop;

    public PopupWindowFactory(Context context, View view) {
        mPop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background is set so the popup draws nothing around the view; this colour is fully
        // transparent.
        mPop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPop.setOutsideTouchable(false);
        // Not focusable, so the window underneath keeps input focus while the popup is up.
        mPop.setFocusable(false);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (mPop.isShowing()) {
            // A repeated call while visible is ignored, so the first position stays.
            return;
        }
        mPop.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        if (mPop.isShowing()) {
            mPop.dismiss();
        }
    }
}
