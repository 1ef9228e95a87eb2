/*
 * Extends TitleInputDialog with an EditText: onCreate prefills it with the content passed in,
 * value() supplies the trimmed input for the parent's submit handling, and onClick blocks submit
 * while that input is empty.
 */
package meeting.dajing.com.views;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import meeting.dajing.com.R;
import meeting.dajing.com.common.MyToast;

/**
 * Dialog with a title and one input line (used to change nickname, age, job, real name). Submit
 * hands the trimmed text to the listener, which closes the dialog; empty input instead shows the
 * caller's hint (such as "请输入真实姓名") and the dialog stays. Cancel just closes it (TitleInputDialog).
 */
public class EditTextDialog extends TitleInputDialog {
    private EditText inputEt;

    public EditTextDialog(Context context, int theme, String content, OnCloseListener listener) {
        super(context, theme, R.layout.dialog_edit_text, content, listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inputEt = (EditText) findViewById(R.id.edit_text);
        // The prefilled text also passes through value(), so an unchanged non-empty value can be
        // submitted as it is.
        inputEt.setText(content);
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

    @Override
    public void onClick(View v) {
        // Whitespace-only input counts as empty because value() trims it; cancel is never blocked.
        if (v.getId() == R.id.submit && value().isEmpty()) {
            // The hint doubles as the error text, so it should be set through setStr; a missing
            // hint is shown as the text null.
            MyToast.show(String.valueOf(inputEt.getHint()));
            return;
        }
        super.onClick(v);
    }

    @Override
    protected String value() {
        return inputEt.getText().toString().trim();
    }
}
