/*
 * Binds the one SetHeightRecyclerView in OpenPLDialog_1's layout to the dialog's
 * messageAddressSecondRc field. The lookup searches from the dialog window's decor view unless
 * another root is passed. unbind clears the field and throws if the binding was already cleared.
 */
package meeting.dajing.com.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import meeting.dajing.com.R;

public class OpenPLDialog_1_ViewBinding implements Unbinder {
  private OpenPLDialog_1 target;

  @UiThread
  public OpenPLDialog_1_ViewBinding(OpenPLDialog_1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenPLDialog_1_ViewBinding(OpenPLDialog_1 target, View source) {
    this.target = target;

    // Required lookup: ButterKnife throws if the id is missing or the view is not a
    // SetHeightRecyclerView.
    target.messageAddressSecondRc = Utils.findRequiredViewAsType(source, R.id.message_address_second_rc, "field 'messageAddressSecondRc'", SetHeightRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenPLDialog_1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageAddressSecondRc = null;
  }
}
