/*
 * Provides a general message dialog with a content text and up to three buttons (submit, a second
 * key and cancel) that reports taps through one OnCloseListener. The content and listener come
 * from the constructors and are applied in onCreate; setStr and setVisibleCancel change the views
 * directly, so they need onCreate to have run first. Every button tap calls the listener when one
 * is set and then dismisses the dialog.
 */
package meeting.dajing.com.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import meeting.dajing.com.R;

// 公共Dialog
public class CommomDialogThreeKey extends Dialog implements android.view.View.OnClickListener {
    private Context mContext;

    private TextView contentTxt;// 内容
    private TextView submitTxt;// 确定
    private TextView secondTxt;// 第2个按钮
    private TextView cancelTxt;// 取消
    private String content;// 消息内容
    private View line;

    private OnCloseListener listener;
    private String positiveName;
    private String negativeName;
    private String title;

    public CommomDialogThreeKey(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * This constructor has no listener, so taps only dismiss the dialog.
     */
    public CommomDialogThreeKey(Context context, int theme, String content) {
        super(context, theme);
        this.mContext = context;
        this.content = content;
    }

    public CommomDialogThreeKey(Context context, int theme, String content, OnCloseListener listener) {
        super(context, theme);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
    }

    protected CommomDialogThreeKey(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    /**
     * Returns this so calls can be chained, but onCreate never reads the stored title.
     */
    public CommomDialogThreeKey setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom_3key);
        // A touch outside does not close this dialog, so a button or the back key must be used.
        setCanceledOnTouchOutside(false);
        initView();
    }

    /**
     * The content from the constructor is applied here, so any setStr call must come after
     * onCreate or it will be overwritten. The button labels are changed only when positiveName or
     * negativeName is non-empty; otherwise the layout's own labels remain.
     */
    private void initView() {
        contentTxt = (TextView) findViewById(R.id.content);
        submitTxt = (TextView) findViewById(R.id.submit);
        secondTxt = (TextView) findViewById(R.id.second_key);
        line = (View) findViewById(R.id.line);
        submitTxt.setOnClickListener(this);
        cancelTxt = (TextView) findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);
        secondTxt.setOnClickListener(this);
        contentTxt.setText(content);
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }
        if (!TextUtils.isEmpty(negativeName)) {
            cancelTxt.setText(negativeName);
        }
    }

    /**
     * @param content     提示语句
     * @param btn_cancel  取消按钮文字
     * @param btn_submit  确定按钮文字
     */
    public void setStr(String content, String btn_cancel, String btn_submit) {
        // Leaves the second key's label as it was; use the four-argument overload to set it as
        // well.
        submitTxt.setText(btn_submit);
        cancelTxt.setText(btn_cancel);
        contentTxt.setText(content);
    }

    /**
     * @param content      提示语句
     * @param btn_cancel   取消按钮文字
     * @param btn_secondKey   第2个键盘按钮
     * @param btn_submit   确定按钮文字
     */
    public void setStr(String content, String btn_cancel, String btn_secondKey, String btn_submit) {
        submitTxt.setText(btn_submit);
        cancelTxt.setText(btn_cancel);
        secondTxt.setText(btn_secondKey);
        contentTxt.setText(content);
    }

    /**
     * 点击确定取消按钮回调接口
     */
    public interface OnCloseListener {
        /**
         * 点击确定返回true，点击取消或第2个键盘返回false
         */
        public void onClick(Dialog dialog, boolean confirm);
    }

    /**
     * Hides the cancel button and the divider line together, so the layout does not keep a stray
     * separator beside the remaining buttons.
     */
    public void setVisibleCancel(){
        cancelTxt.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The cancel and second-key branches pass the same false, so a listener cannot tell which
        // of the two was tapped. In every branch the listener runs before dismiss(), while the
        // dialog is still showing.
        switch (v.getId()) {
            // 取消或关闭
            case R.id.cancel:
                if (listener != null) {
                    listener.onClick(this, false);
                }
                dismiss();
                break;
            case R.id.second_key: {
                if (listener != null) {
                    listener.onClick(this, false);
                }
                dismiss();
                break;
            }
            // 确定
            case R.id.submit:
                if (listener != null) {
                    listener.onClick(this, true);
                }
                dismiss();
                break;
            // Clicks from any other view are ignored and the dialog stays open.
            default:
                break;
        }
    }

}
