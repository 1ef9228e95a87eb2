/*
 * Dialog in the shared dialog style that inflates dialog_loading; callers show it while work runs
 * and dismiss it afterwards.
 */
package meeting.dajing.com.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import meeting.dajing.com.R;

/**
 * Small "加载中..." spinner shown while a request runs. Touches outside do not close it; the back
 * key does.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        // Set in onCreate, so it applies from the first show() on; the back key still cancels the
        // dialog.
        setCanceledOnTouchOutside(false);
    }
}
