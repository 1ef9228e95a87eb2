/*
 * Attaches the five view fields of a row's view holder to the children of the row layout, found by
 * id, and clears them again on unbind. The constructor fills every field before the holder is
 * used, and the lookups are "required", so a layout missing one of these ids fails at bind time
 * rather than leaving a field null.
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

public class ApplyPeopleListAdapter_edit$ApplyPeopleListVh_ViewBinding implements Unbinder {
  private ApplyPeopleListAdapter_edit.ApplyPeopleListVh target;

  @UiThread
  public ApplyPeopleListAdapter_edit$ApplyPeopleListVh_ViewBinding(
      ApplyPeopleListAdapter_edit.ApplyPeopleListVh target, View source) {
    this.target = target;

    target.itemSelected = Utils.findRequiredViewAsType(source, R.id.item_selected, "field 'itemSelected'", ImageView.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemAddress = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'itemAddress'", TextView.class);
    target.itemCb = Utils.findRequiredViewAsType(source, R.id.item_cb, "field 'itemCb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyPeopleListAdapter_edit.ApplyPeopleListVh target = this.target;
    // Unbinding is one-shot: target is nulled below, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSelected = null;
    target.itemImage = null;
    target.itemName = null;
    target.itemAddress = null;
    target.itemCb = null;
  }
}
