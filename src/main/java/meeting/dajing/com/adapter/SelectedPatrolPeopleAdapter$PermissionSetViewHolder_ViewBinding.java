/*
 * Looks up the four views of one PermissionSetViewHolder row by id, stores them in the holder's
 * fields, and clears them again on unbind. The constructor does all the lookups. unbind may run
 * only once, because a second call finds the target already null and throws IllegalStateException.
 */
package meeting.dajing.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import meeting.dajing.com.R;

public class SelectedPatrolPeopleAdapter$PermissionSetViewHolder_ViewBinding implements Unbinder {
  private SelectedPatrolPeopleAdapter.PermissionSetViewHolder target;

  @UiThread
  public SelectedPatrolPeopleAdapter$PermissionSetViewHolder_ViewBinding(
      SelectedPatrolPeopleAdapter.PermissionSetViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class,
    // and it names the field in the message.
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemAddress = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'itemAddress'", TextView.class);
    target.itemCb = Utils.findRequiredViewAsType(source, R.id.item_cb, "field 'itemCb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedPatrolPeopleAdapter.PermissionSetViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind fail fast instead of touching the holder
    // again.
    this.target = null;

    target.itemImage = null;
    target.itemName = null;
    target.itemAddress = null;
    target.itemCb = null;
  }
}
