/*
 * Copies the name text and checkbox of a permission row into a
 * PermissionSetAdapter.PermissionSetViewHolder, and nulls them on unbind. ButterKnife.bind in the
 * holder's constructor creates this class.
 */
package meeting.dajing.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import meeting.dajing.com.R;

public class PermissionSetAdapter$PermissionSetViewHolder_ViewBinding implements Unbinder {
  private PermissionSetAdapter.PermissionSetViewHolder target;

  @UiThread
  public PermissionSetAdapter$PermissionSetViewHolder_ViewBinding(PermissionSetAdapter.PermissionSetViewHolder target,
      View source) {
    this.target = target;

    // Throws at bind time if the layout lacks the id or the view has another type.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemCb = Utils.findRequiredViewAsType(source, R.id.item_cb, "field 'itemCb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionSetAdapter.PermissionSetViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind throw "Bindings already cleared."
    this.target = null;

    target.itemName = null;
    target.itemCb = null;
  }
}
