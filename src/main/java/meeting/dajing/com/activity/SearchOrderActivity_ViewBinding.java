/*
 * Binds the three annotated view fields of SearchOrderActivity from a view tree and sets them back
 * to null in unbind.
 */
package meeting.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import meeting.dajing.com.R;

public class SearchOrderActivity_ViewBinding implements Unbinder {
  private SearchOrderActivity target;

  @UiThread
  public SearchOrderActivity_ViewBinding(SearchOrderActivity target) {
    // The one-argument form searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchOrderActivity_ViewBinding(SearchOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.order_search_et = Utils.findRequiredViewAsType(source, R.id.order_search_et, "field 'order_search_et'", EditText.class);
    target.search_cancel_btn = Utils.findRequiredViewAsType(source, R.id.search_cancel_btn, "field 'search_cancel_btn'", TextView.class);
    target.search_recording_rc = Utils.findRequiredViewAsType(source, R.id.search_recording_rc, "field 'search_recording_rc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOrderActivity target = this.target;
    // unbind works only once; a second call throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_search_et = null;
    target.search_cancel_btn = null;
    target.search_recording_rc = null;
  }
}
