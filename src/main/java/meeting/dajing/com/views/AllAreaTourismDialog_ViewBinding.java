/*
 * Binds the dialog's grid, close text and layout fields by id and type from a source view, and
 * nulls them on unbind. When only the dialog is given, its window's decor view is searched, so
 * setContentView must come first. Unbinding twice throws IllegalStateException, since the first
 * call clears the stored target before resetting the fields.
 */
package meeting.dajing.com.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import meeting.dajing.com.R;

public class AllAreaTourismDialog_ViewBinding implements Unbinder {
  private AllAreaTourismDialog target;

  @UiThread
  public AllAreaTourismDialog_ViewBinding(AllAreaTourismDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllAreaTourismDialog_ViewBinding(AllAreaTourismDialog target, View source) {
    this.target = target;

    // A missing id or a mismatched type raises an exception that names the field, so the layout
    // and the annotations must agree.
    target.showItemRc = Utils.findRequiredViewAsType(source, R.id.show_item_rc, "field 'showItemRc'", RecyclerView.class);
    target.closeDialog = Utils.findRequiredViewAsType(source, R.id.close_dialog, "field 'closeDialog'", TextView.class);
    target.tmp_ll = Utils.findRequiredViewAsType(source, R.id.tmp_ll, "field 'tmp_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllAreaTourismDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showItemRc = null;
    target.closeDialog = null;
    target.tmp_ll = null;
  }
}
