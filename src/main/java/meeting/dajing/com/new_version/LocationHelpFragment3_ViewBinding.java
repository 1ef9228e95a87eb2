/*
 * Binds a LocationHelpFragment3 to the label, button and web view of its layout. A button tap goes
 * to onViewClicked through a debouncing listener. unbind nulls those fields and removes the
 * listener, and it throws if called a second time.
 */
package meeting.dajing.com.new_version;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;

import meeting.dajing.com.R;

public class LocationHelpFragment3_ViewBinding implements Unbinder {
    private LocationHelpFragment3 target;

    /**
     * Kept apart from the fragment's openSet field, so that the listener can still be removed
     * after that field is set to null.
     */
    private View view2131297408;

    @UiThread
    public LocationHelpFragment3_ViewBinding(final LocationHelpFragment3 target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field if the id is
        // missing or the view is of another class.
        target.textView15 = Utils.findRequiredViewAsType(source, R.id.textView15, "field 'textView15'", TextView.class);
        view = Utils.findRequiredView(source, R.id.open_set, "field 'openSet' and method 'onViewClicked'");
        target.openSet = Utils.castView(view, R.id.open_set, "field 'openSet'", SuperButton.class);
        view2131297408 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.webViewContent = Utils.findRequiredViewAsType(source, R.id.web_view_content, "field 'webViewContent'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LocationHelpFragment3 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes a later unbind call throw instead of repeating the
        // cleanup.
        this.target = null;

        target.textView15 = null;
        target.openSet = null;
        target.webViewContent = null;

        view2131297408.setOnClickListener(null);
        view2131297408 = null;
    }
}
