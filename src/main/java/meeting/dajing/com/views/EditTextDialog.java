package meeting.dajing.com.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import meeting.dajing.com.R;

/**
 * Dialog with a title and one input line (used to change nickname, age, job, real name). Submit
 * hands the trimmed text to the listener, which closes the dialog; cancel just closes it.
 */
public class EditTextDialog extends Dialog implements View.OnClickListener {
    private TextView titleTv;
    private EditText inputEt;
    private String content;
    private OnCloseListener listener;

    public EditTextDialog(Context context, int theme, String content, OnCloseListener listener) {
        super(context, theme);
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_text);
        titleTv = (TextView) findViewById(R.id.title);
        inputEt = (EditText) findViewById(R.id.edit_text);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
        inputEt.setText(content);
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        getWindow().setAttributes(p);
    }

    /**
     * Call after show().
     *
     * @param title 标题
     * @param hint  输入框提示
     */
    public void setStr(String title, String hint) {
        titleTv.setText(title);
        inputEt.setHint(hint);
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, String str);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                if (listener != null) {
                    listener.onClick(this, inputEt.getText().toString().trim());
                }
                break;
            case R.id.cancel:
                dismiss();
                break;
            default:
                break;
        }
    }
}
