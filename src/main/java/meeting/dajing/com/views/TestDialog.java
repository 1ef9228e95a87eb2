/*
 * Shows a text, optionally followed by a latitude and longitude, in a dialog pinned to the top
 * edge that neither dims the screen nor takes touches or focus from it. onCreate finds the
 * TextView that setData later fills, so setData depends on the dialog having been created first.
 */
package meeting.dajing.com.views;

import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import meeting.dajing.com.R;

/**
 * Debug overlay used while matching the position to traffic lines: shows the last computed text
 * and the location it was computed for. It does not block the screen behind it.
 */
public class TestDialog extends Dialog {
    private TextView testTv;

    public TestDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_test);
        testTv = (TextView) findViewById(R.id.test_tv);
        // The window attributes are changed only after setContentView. Gravity TOP pins the dialog
        // to the top edge and dimAmount 0 leaves the screen behind undimmed. FLAG_NOT_TOUCH_MODAL
        // passes touches outside the dialog to the windows behind, and FLAG_NOT_FOCUSABLE leaves
        // focus and the keyboard with them.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.gravity = Gravity.TOP;
        p.dimAmount = 0f;
        p.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        getWindow().setAttributes(p);
    }

    /**
     * Call after show(). A null location shows the text alone.
     */
    public void setData(String text, Location location) {
        if (location != null) {
            // For example, text "match" with a location at 30.5, 120.25 shows "match" on one line
            // and "30.5 , 120.25" on the next.
            text = text + "\n" + location.getLatitude() + " , " + location.getLongitude();
        }
        testTv.setText(text);
    }
}
