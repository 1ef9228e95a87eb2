/*
 * Two-button message dialog: onCreate inflates dialog_commom, wires both buttons to this class and
 * shows the stored message. After that, setStr and setVisibleCancel can change the texts or drop
 * the cancel button, and every button press reaches the optional OnCloseListener before the dialog
 * closes.
 */
package meeting.dajing.com.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import meeting.dajing.com.R;

// 公共Dialog
public class CommomDialog extends Dialog implements View.OnClickListener {
    /**
     * The views stay null until onCreate, which runs on the first show(), so setStr or
     * setVisibleCancel before that throws NullPointerException.
     */
    private TextView contentTxt;// 内容
    private TextView submitTxt;// 确定
    private TextView cancelTxt;// 取消
    private View line;
    private String content;// 消息内容
    /**
     * Null when the three-argument constructor is used; both buttons then only close the dialog.
     */
    private OnCloseListener listener;

    /**
     * Message dialog with a cancel and a submit button. The content given here is shown until
     * setStr replaces it; setStr and setVisibleCancel need the views, so call them after show().
     */
    public CommomDialog(Context context, int theme, String content) {
        super(context, theme);
        this.content = content;
    }

    public CommomDialog(Context context, int theme, String content, OnCloseListener listener) {
        super(context, theme);
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        // Touching outside does not close it, but the back key still cancels it, and then the
        // listener is not called.
        setCanceledOnTouchOutside(false);
        contentTxt = (TextView) findViewById(R.id.content);
        submitTxt = (TextView) findViewById(R.id.submit);
        cancelTxt = (TextView) findViewById(R.id.cancel);
        line = findViewById(R.id.line);
        submitTxt.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);
        // A null content leaves the message empty.
        contentTxt.setText(content);
    }

    /**
     * @param content    提示语句
     * @param btn_cancel 取消按钮文字
     * @param btn_submit 确定按钮文字
     */
    public void setStr(String content, String btn_cancel, String btn_submit) {
        contentTxt.setText(content);
        cancelTxt.setText(btn_cancel);
        submitTxt.setText(btn_submit);
    }

    /**
     * Hides the cancel button and its divider, leaving one button.
     */
    public void setVisibleCancel() {
        cancelTxt.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
    }

    /**
     * 点击确定取消按钮回调接口
     */
    public interface OnCloseListener {
        /**
         * 点击确定返回true，点击取消返回false
         */
        void onClick(Dialog dialog, boolean confirm);
    }

    @Override
    public void onClick(View v) {
        // The listener runs first, then the dialog closes whichever button was pressed.
        switch (v.getId()) {
            case R.id.cancel:
                if (listener != null) {
                    listener.onClick(this, false);
                }
                dismiss();
                break;
            case R.id.submit:
                if (listener != null) {
                    listener.onClick(this, true);
                }
                dismiss();
                break;
            default:
                break;
        }
    }
}
