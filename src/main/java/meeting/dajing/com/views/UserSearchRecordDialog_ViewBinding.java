/*
 * A ButterKnife binding for UserSearchRecordDialog assigns its showItemRc field from the view with
 * id show_item_rc and clears it again on unbind. The one-argument constructor searches the
 * dialog's decor view. The two-argument constructor searches whatever view it is given.
 */
package meeting.dajing.com.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import meeting.dajing.com.R;

public class UserSearchRecordDialog_ViewBinding implements Unbinder {
  private UserSearchRecordDialog target;

  @UiThread
  public UserSearchRecordDialog_ViewBinding(UserSearchRecordDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSearchRecordDialog_ViewBinding(UserSearchRecordDialog target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the view is absent or not a RecyclerView, so binding
    // fails early instead of leaving the field null.
    target.showItemRc = Utils.findRequiredViewAsType(source, R.id.show_item_rc, "field 'showItemRc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSearchRecordDialog target = this.target;
    // Unbinding is allowed once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field releases the RecyclerView from the dialog, and using showItemRc after this
    // throws a NullPointerException.
    target.showItemRc = null;
  }
}
