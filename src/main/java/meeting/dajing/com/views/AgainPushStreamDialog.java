/*
 * Shows a dialog with a title bar, two text lines, and confirm and close buttons that report to
 * callbacks the caller supplies. The view fields are null until onCreate binds them, and Dialog
 * runs onCreate on the first show or create call. For that reason setData, setClickName and
 * setGoneCancelBt must come after that call. show also resizes the window to 80% of the screen
 * width and dims what lies behind it.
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

public class AgainPushStreamDialog extends Dialog {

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
     * This must be an Activity context, because show casts it to Activity to reach the window
     * manager.
     */
    private Context mContext;
    private DialogEnterClick dialogEnterClick;
    private DialogCancelClick dialogCancelClick;

    public AgainPushStreamDialog(Context context) {
        super(context);
        mContext = context;
    }

    public AgainPushStreamDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected AgainPushStreamDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_again_push_stream);
        // Binds the annotated view fields. It must follow setContentView so that the ids can be
        // found in the inflated layout.
        ButterKnife.bind(this);
        // Only outside touches are blocked; the back key can still cancel the dialog unless
        // cancelable is changed.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        enterSb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setClickLisstener must have run before this click, since the callback field
                // starts out null.
                dialogEnterClick.enterClick();
                dismiss();
            }
        });
        back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView leftImageView) {
                // The title bar's left image only closes the dialog and notifies neither callback.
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


    public void setData(String meetName, String meetResult, String pasRunResult){
        back.setCenterString(meetName);
        meetingName.setText(meetResult);
        meetingContent.setText(pasRunResult);
    }

    /**
     * Removes the close button from the layout entirely, leaving only the confirm button.
     */
    public void setGoneCancelBt(){
         closedSb.setVisibility(View.GONE);
    }

    public void setClickName(String startName,String cancelName){
        enterSb.setText(startName);
        closedSb.setText(cancelName);
    }

    /**
     * Stores both callbacks. Calling this again replaces them.
     */
    public void setClickLisstener(DialogEnterClick dialogEnterClick,DialogCancelClick dialogCancelClick){
         this.dialogEnterClick=dialogEnterClick;
         this.dialogCancelClick=dialogCancelClick;
    }
    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
        WindowManager wm = ((Activity) mContext).getWindowManager();
        Display d = wm.getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Example: on a 1080-pixel-wide display the dialog becomes 864 pixels wide.
        p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        // A dim of 0.3 only lightly darkens the content behind the dialog.
        p.dimAmount = 0.3f;
        getWindow().setAttributes(p);     //设置生效
    }
}
