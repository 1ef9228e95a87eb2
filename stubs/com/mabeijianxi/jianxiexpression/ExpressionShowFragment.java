/* Stand-in for jianxi-expression (com.mabeijianxi, not served by Maven Central): inserts an
 * expression at the cursor of an EditText and deletes backwards (a whole "[name]" expression or
 * one character). */
package com.mabeijianxi.jianxiexpression;

import android.text.Editable;
import android.widget.EditText;

public final class ExpressionShowFragment {

    /**
     * In the library this is a Fragment the host shows; here it cannot be created, and only the
     * static helpers remain.
     */
    private ExpressionShowFragment() {
    }

    public static void input(EditText editText, String expression) {
        if (editText == null || expression == null) {
            return;
        }
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        editText.getText().replace(Math.min(start, end), Math.max(start, end), expression);
    }

    public static void delete(EditText editText) {
        Editable text = editText.getText();
        int end = editText.getSelectionStart();
        if (end <= 0) {
            return;
        }
        String before = text.subSequence(0, end).toString();
        int start = end - Character.charCount(before.codePointBefore(end));
        if (before.endsWith("]") && before.lastIndexOf('[') >= 0) {
            start = before.lastIndexOf('[');
        }
        text.delete(start, end);
    }
}
