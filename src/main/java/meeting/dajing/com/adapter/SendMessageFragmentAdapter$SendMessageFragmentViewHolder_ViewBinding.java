/*
 * Generated ButterKnife binding that copies the five child views of one send-message row into the
 * holder's fields, and nulls them again on unbind. The constructor must run before unbind, and
 * unbind may run only once.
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

public class SendMessageFragmentAdapter$SendMessageFragmentViewHolder_ViewBinding implements Unbinder {
  private SendMessageFragmentAdapter.SendMessageFragmentViewHolder target;

  @UiThread
  public SendMessageFragmentAdapter$SendMessageFragmentViewHolder_ViewBinding(SendMessageFragmentAdapter.SendMessageFragmentViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent from the inflated row or is
    // not of the given class, so a layout change surfaces here rather than later as a null.
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemCb = Utils.findRequiredViewAsType(source, R.id.item_cb, "field 'itemCb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendMessageFragmentAdapter.SendMessageFragmentViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImage = null;
    target.itemName = null;
    target.itemContent = null;
    target.itemTime = null;
    target.itemCb = null;
  }
}
