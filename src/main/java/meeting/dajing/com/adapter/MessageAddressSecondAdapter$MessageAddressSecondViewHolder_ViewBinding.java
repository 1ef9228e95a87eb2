/*
 * Connects the two view fields of MessageAddressSecondViewHolder to the views in a row. The
 * constructor looks up the ImageView and TextView by id and casts them, and unbind sets both
 * fields back to null. findRequiredViewAsType throws if an id is missing or the view has the wrong
 * type, and its message names the field. A second call to unbind throws, because the first call
 * already set target to null.
 */
package meeting.dajing.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import meeting.dajing.com.R;

public class MessageAddressSecondAdapter$MessageAddressSecondViewHolder_ViewBinding implements Unbinder {
  private MessageAddressSecondAdapter.MessageAddressSecondViewHolder target;

  @UiThread
  public MessageAddressSecondAdapter$MessageAddressSecondViewHolder_ViewBinding(
      MessageAddressSecondAdapter.MessageAddressSecondViewHolder target, View source) {
    this.target = target;

    target.itemOpenThreeIv = Utils.findRequiredViewAsType(source, R.id.item_open_three_iv, "field 'itemOpenThreeIv'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAddressSecondAdapter.MessageAddressSecondViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemOpenThreeIv = null;
    target.itemName = null;
  }
}
