/*
 * Assigns three views of WisdomWaterActivity's layout into the activity's fields.
 * ButterKnife.bind(this) builds this class, and the activity calls unbind in onDestroy. No click
 * listeners are attached, so unbinding only has to clear the field references.
 */
package meeting.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import meeting.dajing.com.R;

public class WisdomWaterActivity_ViewBinding implements Unbinder {
  private WisdomWaterActivity target;

  @UiThread
  public WisdomWaterActivity_ViewBinding(WisdomWaterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WisdomWaterActivity_ViewBinding(WisdomWaterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected class; the string
    // names the field in that error.
    target.wisdom_water_area_rc = Utils.findRequiredViewAsType(source, R.id.wisdom_water_area_rc, "field 'wisdom_water_area_rc'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", SuperTextView.class);
    target.wisdom_water_search_et = Utils.findRequiredViewAsType(source, R.id.wisdom_water_search_et, "field 'wisdom_water_search_et'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WisdomWaterActivity target = this.target;
    // Setting target to null first makes a second unbind throw rather than clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wisdom_water_area_rc = null;
    target.back = null;
    target.wisdom_water_search_et = null;
  }
}
