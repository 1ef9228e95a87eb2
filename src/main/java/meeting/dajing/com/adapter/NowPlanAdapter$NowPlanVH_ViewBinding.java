/*
 * Copies the four views of a now-plan row (checkbox, title, plan text and time) into the matching
 * fields of a NowPlanAdapter.NowPlanVH, and nulls them again on unbind. ButterKnife.bind in the
 * holder's constructor creates this class, so the fields are set before the holder is returned.
 */
package meeting.dajing.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import meeting.dajing.com.R;

public class NowPlanAdapter$NowPlanVH_ViewBinding implements Unbinder {
  private NowPlanAdapter.NowPlanVH target;

  @UiThread
  public NowPlanAdapter$NowPlanVH_ViewBinding(NowPlanAdapter.NowPlanVH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the quoted field name appears in that error.
    target.itemCb = Utils.findRequiredViewAsType(source, R.id.item_cb, "field 'itemCb'", CheckBox.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemPlan = Utils.findRequiredViewAsType(source, R.id.item_plan, "field 'itemPlan'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NowPlanAdapter.NowPlanVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a second unbind reaches the check
    // above and throws.
    this.target = null;

    target.itemCb = null;
    target.itemTitle = null;
    target.itemPlan = null;
    target.itemTime = null;
  }
}
