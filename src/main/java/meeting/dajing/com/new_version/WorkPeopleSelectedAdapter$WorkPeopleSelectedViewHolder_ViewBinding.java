/*
 * Butter Knife binding for WorkPeopleSelectedViewHolder. The constructor looks up item_iv in the
 * row view and stores it in the holder's itemIv, failing if that view is missing. unbind clears
 * the field and the stored target, so a second unbind throws IllegalStateException because the
 * target is already null.
 */
package meeting.dajing.com.new_version;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import meeting.dajing.com.R;

public class WorkPeopleSelectedAdapter$WorkPeopleSelectedViewHolder_ViewBinding implements Unbinder {
  private WorkPeopleSelectedAdapter.WorkPeopleSelectedViewHolder target;

  @UiThread
  public WorkPeopleSelectedAdapter$WorkPeopleSelectedViewHolder_ViewBinding(
      WorkPeopleSelectedAdapter.WorkPeopleSelectedViewHolder target, View source) {
    this.target = target;

    target.itemIv = Utils.findRequiredViewAsType(source, R.id.item_iv, "field 'itemIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkPeopleSelectedAdapter.WorkPeopleSelectedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIv = null;
  }
}
