/*
 * Runs on every layout pass of the tree it is registered on. It measures how much of the root
 * view's height lies below the visible window frame, and it reports only changes between shown and
 * hidden. isShow starts false, so a first layout with no keyboard reports nothing.
 */
package meeting.dajing.com.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听根布局的变化来判断软键盘的弹出与收起，状态改变时回调
 * onChange(是否显示, 键盘高度, 屏幕宽度, 屏幕高度)
 */
public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View rootView;
    private final OnKeyboardChangedListener listener;
    private boolean isShow;

    public GlobalLayoutListener(View rootView, OnKeyboardChangedListener listener) {
        this.rootView = rootView;
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int screenHeight = rootView.getRootView().getHeight();
        int screenWidth = rootView.getRootView().getWidth();
        int keyboardHeight = screenHeight - r.bottom;
        // 可见区域被遮挡超过屏幕的四分之一，认为软键盘已弹出
        boolean show = keyboardHeight > screenHeight / 4;
        if (show != isShow) {
            isShow = show;
            listener.onChange(show, show ? keyboardHeight : 0, screenWidth, screenHeight);
        }
    }
}
