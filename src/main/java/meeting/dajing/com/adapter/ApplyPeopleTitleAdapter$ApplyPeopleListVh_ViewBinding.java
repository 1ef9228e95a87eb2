/*
 * Connects a group title row's holder to its views: the constructor finds six views by id in the
 * row view and stores each in a field of the holder, and unbind sets those fields back to null.
 * Each binding can be cleared once; a second unbind call throws, because the target reference is
 * already null.
 */
package meeting.dajing.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import meeting.dajing.com.R;

public class ApplyPeopleTitleAdapter$ApplyPeopleListVh_ViewBinding implements Unbinder {
  private ApplyPeopleTitleAdapter.ApplyPeopleListVh target;

  @UiThread
  public ApplyPeopleTitleAdapter$ApplyPeopleListVh_ViewBinding(
      ApplyPeopleTitleAdapter.ApplyPeopleListVh target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found in the row or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.itemCb = Utils.findRequiredViewAsType(source, R.id.item_cb, "field 'itemCb'", CheckBox.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.item_selected_count = Utils.findRequiredViewAsType(source, R.id.item_selected_count, "field 'item_selected_count'", TextView.class);
    target.second_rc = Utils.findRequiredViewAsType(source, R.id.second_rc, "field 'second_rc'", RecyclerView.class);
    target.item_title = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'item_title'", RelativeLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyPeopleTitleAdapter.ApplyPeopleListVh target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCb = null;
    target.itemName = null;
    target.item_selected_count = null;
    target.second_rc = null;
    target.item_title = null;
    target.line = null;
  }
}
