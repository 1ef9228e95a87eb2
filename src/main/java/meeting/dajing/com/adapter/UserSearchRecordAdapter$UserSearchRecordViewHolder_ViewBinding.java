/*
 * Connects the holder's item_name_tv field to the SuperTextView with that id and clears it again
 * on unbind.
 */
package meeting.dajing.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import meeting.dajing.com.R;

public class UserSearchRecordAdapter$UserSearchRecordViewHolder_ViewBinding implements Unbinder {
  private UserSearchRecordAdapter.UserSearchRecordViewHolder target;

  @UiThread
  public UserSearchRecordAdapter$UserSearchRecordViewHolder_ViewBinding(
      UserSearchRecordAdapter.UserSearchRecordViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent or the view is not a
    // SuperTextView.
    target.item_name_tv = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'item_name_tv'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSearchRecordAdapter.UserSearchRecordViewHolder target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_name_tv = null;
  }
}
