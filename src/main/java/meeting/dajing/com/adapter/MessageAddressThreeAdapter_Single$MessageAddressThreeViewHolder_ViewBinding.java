/*
 * Binds a view holder's itemName field to the TextView with id item_name inside its row view, and
 * clears that field again in unbind. The constructor looks the view up once from the source view;
 * a binding can be unbound only once.
 */
package meeting.dajing.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import meeting.dajing.com.R;

public class MessageAddressThreeAdapter_Single$MessageAddressThreeViewHolder_ViewBinding implements Unbinder {
  private MessageAddressThreeAdapter_Single.MessageAddressThreeViewHolder target;

  @UiThread
  public MessageAddressThreeAdapter_Single$MessageAddressThreeViewHolder_ViewBinding(
      MessageAddressThreeAdapter_Single.MessageAddressThreeViewHolder target, View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAddressThreeAdapter_Single.MessageAddressThreeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind call fail the check above with
    // IllegalStateException, rather than clearing the fields twice.
    this.target = null;

    target.itemName = null;
  }
}
