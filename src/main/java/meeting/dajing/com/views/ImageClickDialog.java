/*
 * Shows an information dialog with a scrolling text and a title bar. setData or setData2 fill it
 * after the dialog is shown, because the views are found in onCreate. The back icon only closes
 * the dialog. The enter button closes it and, unless turned off through the three-argument
 * constructor, posts an IsStartLiveEvent. show() sizes the window to 73% of the display width and
 * dims what lies behind it.
 */
package meeting.dajing.com.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.GetArchivesBean;
import meeting.dajing.com.bean.IsStartLiveEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加编辑_图片单击
 */
public class ImageClickDialog extends Dialog {
    private Context mContext;
    private SuperTextView back;
    private SuperButton enter;
    /**
     * True for every constructor except the three-argument one, which takes the caller's value.
     */
    private boolean eventEnable = true;
    private TextView edit_name;

    public ImageClickDialog(Context context) {
        super(context);
        mContext = context;
        eventEnable = true;
    }

    public ImageClickDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        eventEnable = true;
    }

    public ImageClickDialog(Context context, int themeResId, boolean eventEnable) {
        super(context, themeResId);
        mContext = context;
        this.eventEnable = eventEnable;
    }

    protected ImageClickDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        eventEnable = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image_click);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        edit_name = findViewById(R.id.edit_name);
        enter = findViewById(R.id.enter);
        back = findViewById(R.id.back);
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes first. The event is posted only when eventEnable is true, so
                // with it false enter acts like back.
                ImageClickDialog.this.dismiss();
                if (eventEnable) {
                    EventBus.getDefault().post(new IsStartLiveEvent());
                }
            }
        });
        back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView view) {
                ImageClickDialog.this.dismiss();
            }
        });
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
        WindowManager windowManager = ((Activity) mContext).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Applied after super.show() so the showing window is resized, for example 1080 px becomes
        // 788 px. The cast requires mContext to be an Activity.
        lp.width = (int) (display.getWidth() * 0.73); // 设置宽度
        lp.dimAmount = 0.3f;
        getWindow().setAttributes(lp);
    }

    public void setData(GetArchivesBean.DataBean.TuBean bean) {
        String content = bean.getContent();
        String rule = bean.getRule();
        // A TuBean with content "A" and rule "B" produces "简介:\nA\n规则:\nB", and its title goes to
        // the bar.
        edit_name.setText("简介:\n" + content + "\n规则:\n" + rule);
        back.setCenterString(bean.getTitle());
    }

    /**
     * Shows the given text as-is under the fixed title "简介".
     */
    public void setData(String content) {

        edit_name.setText(content);
        back.setCenterString("简介");
    }

    /**
     * Same as setData(String), but the title is "注意".
     */
    public void setData2(String content) {

        edit_name.setText(content);
        back.setCenterString("注意");
    }

}
