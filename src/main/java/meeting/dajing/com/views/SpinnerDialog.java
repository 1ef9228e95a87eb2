/*
 * Choice dialog built on TitleInputDialog using the dialog_spinner layout: a spinner offers the
 * two ITEMS, and value() returns the chosen item in place of typed input. The content passed in
 * selects the matching item when the dialog is created. setStr sets the title text shown above the
 * spinner.
 */
package meeting.dajing.com.views;

import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import meeting.dajing.com.R;

/**
 * Dialog with a title and a drop-down of choices (男 / 女) for changing the sex. Submit hands the
 * chosen text to the listener, which closes the dialog; cancel just closes it (TitleInputDialog).
 */
public class SpinnerDialog extends TitleInputDialog {
    /**
     * The choices in display order; the order gives the spinner indexes that onCreate matches
     * content against.
     */
    private static final String[] ITEMS = {"男", "女"};
    private Spinner spinner;

    public SpinnerDialog(Context context, int theme, String content, OnCloseListener listener) {
        super(context, theme, R.layout.dialog_spinner, content, listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spinner = (Spinner) findViewById(R.id.spinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, ITEMS);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // Starts on the current value when it is one of the choices.
        for (int i = 0; i < ITEMS.length; i++) {
            // If content matches no item, the first item (男) stays selected.
            if (ITEMS[i].equals(content)) {
                spinner.setSelection(i);
            }
        }
    }

    /**
     * Call after show().
     */
    public void setStr(String title) {
        titleTv.setText(title);
    }

    @Override
    protected String value() {
        // Returns the displayed string of the current selection, which is one of ITEMS.
        return (String) spinner.getSelectedItem();
    }
}
