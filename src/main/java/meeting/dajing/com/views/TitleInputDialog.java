/*
 * Base for small input dialogs. A subclass supplies a layout that holds the title, cancel and
 * submit views plus its own input, and implements value(). onCreate wires both buttons to this
 * class's onClick, and show() widens the window to 80% of the screen width. Submit only passes
 * this dialog and value() to the OnCloseListener, so the dialog stays open unless the listener
 * dismisses it. Cancel dismisses without calling the listener.
 */
package meeting.dajing.com.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import meeting.dajing.com.R;

/**
 * Shared part of EditTextDialog and SpinnerDialog: a title, one input and cancel/submit, shown at 0.8 of the
 * screen width. Submit hands value() to the listener, which closes the dialog; cancel just closes it.
 */
public abstract class TitleInputDialog extends Dialog implements View.OnClickListener {
    private final int layoutId;
    protected TextView titleTv;
    /**
     * Initial text handed in by the subclass. This class never reads it; it is kept for
     * subclasses.
     */
    protected String content;
    private OnCloseListener listener;

    TitleInputDialog(Context context, int theme, int layoutId, String content, OnCloseListener listener) {
        super(context, theme);
        this.layoutId = layoutId;
        this.content = content;
        this.listener = listener;
    }

    /**
     * The text handed to the listener on submit.
     */
    protected abstract String value();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView: the platform throws if a window feature is requested
        // once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // The layout must contain the ids title, cancel and submit. If cancel or submit is
        // missing, findViewById returns null and setOnClickListener throws.
        setContentView(layoutId);
        titleTv = (TextView) findViewById(R.id.title);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        // The width is set after the window is shown. For example, a screen 1080 px wide gives 864
        // px, and the cast drops any fraction.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        getWindow().setAttributes(p);
    }

    /**
     * The dialog is passed along with the text so that the listener can dismiss it.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, String str);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                // With no listener, a tap on submit does nothing and the dialog stays open.
                if (listener != null) {
                    listener.onClick(this, value());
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
