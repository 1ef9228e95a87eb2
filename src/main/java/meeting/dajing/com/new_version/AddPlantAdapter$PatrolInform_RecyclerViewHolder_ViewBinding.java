/*
 * Binds the five child views of an add-plant list row into the holder's fields by resource id, and
 * clears them again on unbind. The constructor looks up each view inside source and casts it to
 * the field's type. unbind nulls the fields and this binding's own target, so the holder keeps no
 * views. Each binding instance can be unbound only once.
 */
package meeting.dajing.com.new_version;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import meeting.dajing.com.R;

public class AddPlantAdapter$PatrolInform_RecyclerViewHolder_ViewBinding implements Unbinder {
  private AddPlantAdapter.PatrolInform_RecyclerViewHolder target;

  @UiThread
  public AddPlantAdapter$PatrolInform_RecyclerViewHolder_ViewBinding(
      AddPlantAdapter.PatrolInform_RecyclerViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // and the quoted field name appears in that message.
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemCount = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'itemCount'", TextView.class);
    target.item_cycler_count = Utils.findRequiredViewAsType(source, R.id.item_cycler_count, "field 'item_cycler_count'", TextView.class);
    target.item_end_time = Utils.findRequiredViewAsType(source, R.id.item_end_time, "field 'item_end_time'", TextView.class);
    target.deletedPlant = Utils.findRequiredViewAsType(source, R.id.deleted_plant, "field 'deletedPlant'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPlantAdapter.PatrolInform_RecyclerViewHolder target = this.target;
    // A second unbind throws instead of quietly doing nothing, which shows the binding was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the holder is released even though the nulling
    // follows.
    this.target = null;

    target.itemTime = null;
    target.itemCount = null;
    target.item_cycler_count = null;
    target.item_end_time = null;
    target.deletedPlant = null;
  }
}
