/*
 * Shows a dialog with a title bar, a speaker name, a time and a speaking time, plus an enter
 * button that reports through an optional callback. ButterKnife binds the views in onCreate and
 * initView wires the controls, so setData works only after the first show(). The enter button does
 * not close the dialog; the back arrow or a touch outside does. show() sizes the window from the
 * hosting Activity's display and clears the window background.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.DialogEnterClick;

public class ConversionDialog extends Dialog {


    @BindView(R.id.back)
    SuperTextView back;
    @BindView(R.id.meeting_name)
    TextView meetingName;
    @BindView(R.id.meeting_content)
    TextView meetingContent;
    @BindView(R.id.speak_time)
    TextView speak_time;
    @BindView(R.id.enter_sb)
    SuperButton enterSb;
    /**
     * Must be an Activity, because show() casts it to reach the window manager.
     */
    private Context mContext;
    /**
     * May stay null; the enter handler checks it before calling.
     */
    private DialogEnterClick dialogEnterClick;

    public ConversionDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public ConversionDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected ConversionDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_speak_status_change);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        // Unlike the other dialogs here, enter does not call dismiss(), so the dialog stays open
        // after the callback unless the callback closes it.
        enterSb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialogEnterClick !=null){
                    dialogEnterClick.enterClick();
                }
            }
        });
        back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                dismiss();
            }
        });
    }

    /**
     * The speaker name goes into the name view and the meeting time into the content view;
     * openMode is accepted but not shown.
     */
    public void setData(String mettingType, String speakerName, String mettingTime, String speakTime, String openMode) {
        back.setCenterString(mettingType);
        meetingName.setText(speakerName);
        meetingContent.setText(mettingTime);
        speak_time.setText(speakTime);

    }


    /**
     * Replaces any earlier callback; passing null makes the enter button do nothing.
     */
    public void setClickLisstener(DialogEnterClick dialogEnterClick) {
        this.dialogEnterClick = dialogEnterClick;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
        WindowManager m = ((Activity) mContext).getWindowManager();
        Display d = m.getDefaultDisplay();  // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes();  // 获取对话框当前的参数值
        // 80% of the display width, truncated: on a 1080 px wide screen, 1080 * 0.8 = 864 px.
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        p.dimAmount = 0.3f;
        // A transparent window background means only the layout's own backgrounds show, instead of
        // the theme's default dialog frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setAttributes(p);
    }
}
