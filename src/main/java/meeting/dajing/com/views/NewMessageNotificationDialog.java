/*
 * Plain Dialog that, each time it is shown, resizes its window to 85% of the display width, moves
 * it 120dp along y and turns off the background dim. The context must be an Activity for the cast
 * in show to succeed.
 */
package meeting.dajing.com.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.WindowManager;

import meeting.dajing.com.util.Util;

public class NewMessageNotificationDialog extends Dialog {
    private Context mContext;


    public NewMessageNotificationDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public NewMessageNotificationDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    public void show() {
        super.show();
        WindowManager m = ((Activity) mContext).getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (d.getWidth() * 0.85);
        params.y = Util.dp2px(mContext,120);
        // A dim amount of 0 leaves the screen behind fully visible.
        params.dimAmount = 0.0f;
        getWindow().setAttributes(params);
    }
}
