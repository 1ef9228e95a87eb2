/*
 * Wires an ApplyPeopleListVh to its row views. The constructor looks up five views by id and
 * stores them in the holder's fields, and unbind clears those fields along with the held holder
 * reference.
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

public class ApplyPeopleListAdapter$ApplyPeopleListVh_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind call is detected and
   * rejected.
   */
  private ApplyPeopleListAdapter.ApplyPeopleListVh target;

  @UiThread
  public ApplyPeopleListAdapter$ApplyPeopleListVh_ViewBinding(
      ApplyPeopleListAdapter.ApplyPeopleListVh target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the row or the view found has
    // a different type.
    target.itemSelected = Utils.findRequiredViewAsType(source, R.id.item_selected, "field 'itemSelected'", ImageView.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemAddress = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'itemAddress'", TextView.class);
    target.itemCb = Utils.findRequiredViewAsType(source, R.id.item_cb, "field 'itemCb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyPeopleListAdapter.ApplyPeopleListVh target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSelected = null;
    target.itemImage = null;
    target.itemName = null;
    target.itemAddress = null;
    target.itemCb = null;
  }
}
