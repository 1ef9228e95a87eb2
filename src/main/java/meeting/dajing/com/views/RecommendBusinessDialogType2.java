/*
 * Inflates a recommendation layout and looks up its image, text and button views, but sets no data
 * and attaches no click handlers. When shown, the window has no dimming, is pinned to the bottom
 * edge and is as wide as the display.
 */
package meeting.dajing.com.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import meeting.dajing.com.R;

public class RecommendBusinessDialogType2 extends Dialog {
    private ImageView business_image;
    private TextView business_name, business_price, business_des;
    private TextView now_pay_tv;

    public RecommendBusinessDialogType2(Context context) {
        super(context, R.style.MallPayDialog);
    }

    public RecommendBusinessDialogType2(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recommentbusiness_2);
        // Applied after setContentView so the window fills the width and its height follows the
        // content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        business_image = (ImageView) findViewById(R.id.business_image);
        business_name = findViewById(R.id.business_name);
        business_price = findViewById(R.id.business_price);
        business_des = findViewById(R.id.business_des);
        now_pay_tv = findViewById(R.id.now_pay_tv);
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = this.getWindow();
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        // A dim of 0 leaves the screen behind the dialog fully visible.
        params.dimAmount = 0f;
        Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        // The width comes from the default display in pixels and overrides the MATCH_PARENT set in
        // onCreate.
        params.width = d.getWidth();
        params.gravity = Gravity.BOTTOM;
        // Gravity was set to BOTTOM on the line above, so this branch always runs and keeps the
        // window flush with the bottom edge.
        if (params.gravity == Gravity.BOTTOM) {
            params.y = 0;
        }
        dialogWindow.setAttributes(params);
    }
}
