/*
 * Shows a meeting's name, title, content and speaking limits in a dialog that closes from its
 * confirm button, its back icon, or a tap outside. An optional DialogEnterClick is notified on
 * every close, because the callback lives in the overridden dismiss. The views are bound in
 * onCreate, which runs when the dialog is first shown, so setData must come after show(). The
 * context must be an Activity, because show() casts it to size the window.
 */
package meeting.dajing.com.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public class MeetingSpeakChangeDialog extends Dialog {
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

    private DialogEnterClick dialogEnterClick;
    /**
     * Kept so show() can reach the Activity's window manager; none of the constructors checks that
     * it is an Activity.
     */
    private Context mContext;

    public MeetingSpeakChangeDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    public MeetingSpeakChangeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected MeetingSpeakChangeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_speak_status_change);
        // Binding must follow setContentView, so that the ids exist in the window's view tree.
        ButterKnife.bind(this);
        this.setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        enterSb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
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
     * The view fields stay null until onCreate has bound them, so calling this before the dialog
     * is shown throws a NullPointerException.
     */
    public void setData(String name, String title, String content, String time, String speakCount) {
        back.setCenterString(name);
        meetingName.setText(title);
        meetingContent.setText(content);
        // Whether the speaking block is shown depends on content being non-null, not on time; for
        // example, time "0" with speakCount "3" shows "发言时间:  不限", then a blank line, then "发言次数:
        // 3次".
        if (content != null) {
            speak_time.setVisibility(View.VISIBLE);
            String speakTime;
            // Only the exact string "0" means no limit; any other value, such as "5", is shown as
            // that many minutes.
            if ("0".equals(time))
                speakTime = "发言时间:  不限";
            else
                speakTime = "发言时间:  " + time + "分钟";
            speakTime += "\n\n发言次数:  " + speakCount + "次";
            speak_time.setText(speakTime);
        } else
            speak_time.setVisibility(View.GONE);
    }

    public void setClickLisstener(DialogEnterClick dialogEnterClick) {
        this.dialogEnterClick = dialogEnterClick;
    }

    /**
     * Because the callback is in dismiss, it fires after the window is removed for button,
     * back-icon and outside-tap closes alike.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (dialogEnterClick != null)
            dialogEnterClick.enterClick();
    }

    @Override
    public void show() {
        super.show();
        WindowManager windowManager = ((Activity) mContext).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Set after super.show(), so it replaces the size applied when the window is created; on a
        // 1080-pixel-wide display the dialog becomes 864 pixels wide.
        lp.width = (int) (display.getWidth() * 0.8); //设置宽度
        lp.dimAmount = 0.3f;
        getWindow().setAttributes(lp);
    }
}
