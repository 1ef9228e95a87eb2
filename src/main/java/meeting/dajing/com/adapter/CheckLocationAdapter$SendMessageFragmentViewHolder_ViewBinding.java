/*
 * Binds the five views of a CheckLocationAdapter row holder: the image, name, content and time
 * views, and the checkbox. It looks each view up by id in the row view and stores it in the
 * matching holder field. unbind clears those fields and this binding's target, so a second unbind
 * fails.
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

public class CheckLocationAdapter$SendMessageFragmentViewHolder_ViewBinding implements Unbinder {
  private CheckLocationAdapter.SendMessageFragmentViewHolder target;

  @UiThread
  public CheckLocationAdapter$SendMessageFragmentViewHolder_ViewBinding(
      CheckLocationAdapter.SendMessageFragmentViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name is used in that error message.
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemCb = Utils.findRequiredViewAsType(source, R.id.item_cb, "field 'itemCb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckLocationAdapter.SendMessageFragmentViewHolder target = this.target;
    // target is nulled on the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImage = null;
    target.itemName = null;
    target.itemContent = null;
    target.itemTime = null;
    target.itemCb = null;
  }
}
