/*
 * Builds its content from dialog_closed_live in onCreate, ignores touches outside, and widens the
 * window to 80% of the screen width each time it is shown; the enter action comes from a
 * DialogEnterClick set before the click.
 */
package meeting.dajing.com.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.DialogEnterClick;

/**
 * Asks whether to end the live broadcast. Enter runs the listener and closes; cancel only closes.
 */
public class ClosedLiveDialog extends Dialog implements View.OnClickListener {
    private DialogEnterClick dialogEnterClick;

    public ClosedLiveDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_closed_live);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.enter).setOnClickListener(this);
    }

    @Override
    public void show() {
        // Runs after super.show(), which creates the dialog on its first show, so the width goes
        // to a ready window.
        super.show();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Example: on a 1080-pixel-wide screen the dialog becomes 864 pixels wide.
        p.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        getWindow().setAttributes(p);
    }

    public void setEnterClick(DialogEnterClick dialogEnterClick) {
        this.dialogEnterClick = dialogEnterClick;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.enter:
                // Without a listener, enter just closes the dialog.
                if (dialogEnterClick != null) {
                    dialogEnterClick.enterClick();
                }
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
            default:
                break;
        }
    }
}
