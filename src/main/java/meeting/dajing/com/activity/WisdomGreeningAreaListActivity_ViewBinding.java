/*
 * Binds WisdomGreeningAreaListActivity's RecyclerView and back view from a root view. There are no
 * click bindings, so unbind() only has the two fields to clear.
 */
package meeting.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import meeting.dajing.com.R;

/**
 * Binds the views and clicks that WisdomGreeningAreaListActivity names with @BindView/@OnClick, as ButterKnife's
 * processor would (the build has no ButterKnife compiler).
 */
public class WisdomGreeningAreaListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); null marks bindings that are already released.
   */
  private WisdomGreeningAreaListActivity target;

  @UiThread
  public WisdomGreeningAreaListActivity_ViewBinding(WisdomGreeningAreaListActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WisdomGreeningAreaListActivity_ViewBinding(WisdomGreeningAreaListActivity target, View source) {
    this.target = target;

    // Throws an IllegalStateException naming the field if the id is missing or the view is of
    // another type.
    target.wisdom_greening_area_list_rc = Utils.findRequiredViewAsType(source, R.id.wisdom_greening_area_list_rc, "field 'wisdom_greening_area_list_rc'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WisdomGreeningAreaListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind throws at the check above instead of running again.
    this.target = null;

    target.wisdom_greening_area_list_rc = null;
    target.back = null;
  }
}
