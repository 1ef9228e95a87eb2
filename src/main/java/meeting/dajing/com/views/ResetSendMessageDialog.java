/*
 * Asks the user for a count and resends a message that number of times. The confirm button sends
 * setPlay with the logged-in user's uid, the id passed to setId and the count. The dialog closes
 * right away without waiting for the reply, and the reply only shows a success or failure toast.
 * ButterKnife binds the views in onCreate. Every call to dismiss, from confirm, the back arrow or
 * an outside touch, also notifies the optional DialogEnterClick listener. show sizes the window to
 * 73% of the screen width and needs the context to be an Activity.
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
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.bean.DialogEnterClick;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * 重发消息对话框
 */
public class ResetSendMessageDialog extends Dialog {

    /**
     * These ButterKnife-bound fields stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.back)
    SuperTextView back;
    @BindView(R.id.enter_sb)
    SuperButton enterSb;
    @BindView(R.id.send_count)
    EditText sendCount;
    private Context mContext;
    /**
     * Target sent with the resend request; setId must be called before confirm, or null is sent.
     */
    private String id;

    public ResetSendMessageDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public ResetSendMessageDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected ResetSendMessageDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reset_send_message);
        // Must follow setContentView, because binding looks the views up in the window's decor
        // view.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        enterSb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sendCountString = sendCount.getText().toString().trim();
                // Empty or blank input falls back to "2"; for example "  " trims to "" and "2" is
                // sent, while "5" is sent as-is without a numeric check.
                if ("".equals(sendCountString)) sendCountString = "2";
                Call<ResponseBody> call = Service.getApiManager().setPlay(BaseApplication.getLoginBean().getUid(), id, sendCountString);
                call.enqueue(new CBImpl<ResponseBody>() {
                    @Override
                    protected void success(ResponseBody responseBody) {
                        MyToast.show("重发成功");
                    }

                    @Override
                    protected void error(AppError error) {
                        // The base class still handles the error before the failure toast is
                        // shown.
                        super.error(error);
                        MyToast.show("重发失败");
                    }
                });
                // Runs right after the request is queued, so the toast usually appears after the
                // dialog has closed.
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
     * Notified on every dismiss, whatever caused it; may stay null.
     */
    private DialogEnterClick dialogEnterClick;

    public void setClickLisstener(DialogEnterClick dialogEnterClick) {
        this.dialogEnterClick = dialogEnterClick;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The listener is optional; without one, dismiss only closes the dialog.
        if (dialogEnterClick != null) {
            dialogEnterClick.enterClick();
        }
    }

    @Override
    public void show() {
        super.show();
        // Throws ClassCastException if the dialog was built with a context that is not an
        // Activity.
        WindowManager m = ((Activity) mContext).getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = this.getWindow().getAttributes();  //获取对话框当前的参数值
        // The width is truncated to whole pixels; for example, 1080 × 0.73 = 788.4 gives 788.
        p.width = (int) (d.getWidth() * 0.73);                    //宽度设置为屏幕的0.73
        // Applied after super.show so it overrides the width and dim the window already had.
        p.dimAmount = 0.3f;
        this.getWindow().setAttributes(p);
    }

    public void setId(String id) {
        this.id = id;
    }
}
