/*
 * Shows a modal confirm/cancel dialog that displays a type title, a name and a time, and reports
 * the user's choice through two callbacks. ButterKnife binds the views in onCreate, and initView
 * wires the three controls: enter and close each run their callback and then dismiss, while the
 * back arrow only dismisses. The setters touch the bound views, so they work only after onCreate,
 * which runs on the first show(). show() then resizes the window relative to the hosting
 * Activity's display.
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
import meeting.dajing.com.bean.DialogCancelClick;
import meeting.dajing.com.bean.DialogEnterClick;

/**
 * Touching outside does not close this dialog, so the three controls and the back key are the only
 * ways out.
 */
public class CheckLineDialog extends Dialog {


    @BindView(R.id.back)
    SuperTextView back;
    @BindView(R.id.meeting_name)
    TextView meetingName;
    @BindView(R.id.meeting_content)
    TextView meetingContent;
    @BindView(R.id.enter_sb)
    SuperButton enterSb;
    @BindView(R.id.closed_sb)
    SuperButton closedSb;
    /**
     * Must be an Activity, because show() casts it to get the window manager.
     */
    private Context mContext;
    private DialogEnterClick dialogEnterClick;
    private DialogCancelClick dialogCancelClick;

    public CheckLineDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public CheckLineDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected CheckLineDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_again_push_stream);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        initView();
    }

    /**
     * No null check is made on the callbacks here, so setClickLisstener must be given non-null
     * listeners before the user can tap enter or close. Each callback runs before dismiss(), so it
     * sees the dialog still showing.
     */
    private void initView() {
        enterSb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogEnterClick.enterClick();
                dismiss();
            }
        });
        // The back arrow closes without calling either callback, so callers cannot tell it apart
        // from a dismissal by the system.
        back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                dismiss();
            }
        });
        closedSb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogCancelClick.cancelClick();
                dismiss();
            }
        });
    }

    /**
     * The type becomes the centre title of the top bar, and the time goes into the content text
     * view.
     */
    public void setData(String mettingType, String mettingName, String mettingTime) {
        back.setCenterString(mettingType);
        meetingName.setText(mettingName);
        meetingContent.setText(mettingTime);
    }

    /**
     * Uses GONE rather than INVISIBLE, so the button also gives up its space in the layout.
     */
    public void setGoneCancelBt() {
        closedSb.setVisibility(View.GONE);
    }

    public void setClickName(String enterName, String cancelName) {
        enterSb.setText(enterName);
        closedSb.setText(cancelName);
    }

    /**
     * Both listeners are stored by reference and kept until replaced; there is no way to clear
     * them.
     */
    public void setClickLisstener(DialogEnterClick dialogEnterClick, DialogCancelClick dialogCancelClick) {
        this.dialogEnterClick = dialogEnterClick;
        this.dialogCancelClick = dialogCancelClick;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        // Runs after super.show(), so onCreate has already run before the window parameters are
        // changed. The width is 73% of the display width, truncated: on a 1080 px wide screen,
        // 1080 * 0.73 = 788.4, which becomes 788 px. A dimAmount of 0.3 lightens the default
        // backdrop behind the dialog.
        super.show();
        WindowManager m = ((Activity) mContext).getWindowManager();
        Display d = m.getDefaultDisplay();  // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes();  // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.73); // 宽度设置为屏幕的0.73
        p.dimAmount = 0.3f;
        getWindow().setAttributes(p);
    }
}
