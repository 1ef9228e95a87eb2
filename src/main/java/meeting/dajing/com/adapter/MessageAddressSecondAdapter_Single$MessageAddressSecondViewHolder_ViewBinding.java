/*
 * Fills the view holder's image and text fields from the row view when it is constructed, and sets
 * them back to null on unbind so the holder stops referencing those views.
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

public class MessageAddressSecondAdapter_Single$MessageAddressSecondViewHolder_ViewBinding implements Unbinder {
  private MessageAddressSecondAdapter_Single.MessageAddressSecondViewHolder target;

  @UiThread
  public MessageAddressSecondAdapter_Single$MessageAddressSecondViewHolder_ViewBinding(MessageAddressSecondAdapter_Single.MessageAddressSecondViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is not in the row view
    // or the view there has another type.
    target.itemOpenThreeIv = Utils.findRequiredViewAsType(source, R.id.item_open_three_iv, "field 'itemOpenThreeIv'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAddressSecondAdapter_Single.MessageAddressSecondViewHolder target = this.target;
    // Unbinding works only once: target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemOpenThreeIv = null;
    target.itemName = null;
  }
}
