package meeting.dajing.com.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import meeting.dajing.com.R;

/**
 * Dialog with a title and a drop-down of choices (男 / 女) for changing the sex. Submit hands the
 * chosen text to the listener, which closes the dialog; cancel just closes it.
 */
public class SpinnerDialog extends Dialog implements View.OnClickListener {
    private static final String[] ITEMS = {"男", "女"};
    private TextView titleTv;
    private Spinner spinner;
    private String content;
    private OnCloseListener listener;

    public SpinnerDialog(Context context, int theme, String content, OnCloseListener listener) {
        super(context, theme);
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_spinner);
        titleTv = (TextView) findViewById(R.id.title);
        spinner = (Spinner) findViewById(R.id.spinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, ITEMS);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // Starts on the current value when it is one of the choices.
        for (int i = 0; i < ITEMS.length; i++) {
            if (ITEMS[i].equals(content)) {
                spinner.setSelection(i);
            }
        }
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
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
     */
    public void setStr(String title) {
        titleTv.setText(title);
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, String str);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                if (listener != null) {
                    listener.onClick(this, (String) spinner.getSelectedItem());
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
