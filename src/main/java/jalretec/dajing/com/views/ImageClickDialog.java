/*
 * Dialog that shows a title plus labelled intro and rules text, posts an IsStartLiveEvent on
 * EventBus when confirmed, and just closes when the back icon is tapped. Its views are looked up
 * in onCreate, which runs on first show, so setData needs the dialog to have been shown first or
 * edit_name is still null. show() widens the window to 73% of the display width with a light dim,
 * which requires an Activity context.
 */
package jalretec.dajing.com.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;

import org.greenrobot.eventbus.EventBus;

import jalretec.dajing.com.R;
import jalretec.dajing.com.bean.GetArchivesBean;
import jalretec.dajing.com.bean.IsStartLiveEvent;

public class ImageClickDialog extends Dialog {

    private TextView edit_name;
    private SuperButton enter;
    private SuperTextView back;
    private Context mContext;

    public ImageClickDialog(Context context) {
        super(context);
        mContext = context;
    }

    public ImageClickDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected ImageClickDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image_click);
        // A tap outside the dialog closes it without posting any event.
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        edit_name = findViewById(R.id.edit_name);
        enter = findViewById(R.id.enter);
        back = findViewById(R.id.back);
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the event is posted; the event then goes to whatever
                // subscribers are registered for IsStartLiveEvent.
                dismiss();
                EventBus.getDefault().post(new IsStartLiveEvent());
            }
        });
        back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                dismiss();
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
        // The cast means show() fails with ClassCastException unless the dialog was built with an
        // Activity context.
        WindowManager m = ((Activity) mContext).getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Applied after super.show so the window attributes exist; example: a 1080 px wide display
        // gives (int) 788.4 = 788 px.
        params.width = (int) (d.getWidth() * 0.73);
        params.dimAmount = 0.3f;
        getWindow().setAttributes(params);
    }

    public void setData(GetArchivesBean.DataBean.TuBean tuBean) {
        // Content and rule are joined into "简介:" and "规则:" sections, each label on its own line.
        String content = tuBean.getContent();
        String rule = tuBean.getRule();
        edit_name.setText("简介:\n" + content+"\n规则:\n"+rule);
        back.setCenterString(tuBean.getTitle());
    }
}
