/*
 * Wires UserTravelListActivity's back, travelList and goHome fields to views found under a root
 * view, casting each one to its field type. goHome also gets a debounced listener that passes the
 * view to onViewClicked(View). unbind() clears the three fields and removes that listener; calling
 * it a second time throws.
 */
package meeting.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import meeting.dajing.com.R;

/**
 * Binds the views and clicks that UserTravelListActivity names with @BindView/@OnClick, as ButterKnife's
 * processor would (the build has no ButterKnife compiler).
 */
public class UserTravelListActivity_ViewBinding implements Unbinder {
  private UserTravelListActivity target;

  /**
   * goHome is the only view given a click listener, so it is the only view kept for unbind().
   */
  private View goHomeView;

  @UiThread
  public UserTravelListActivity_ViewBinding(UserTravelListActivity target) {
    // Searches from the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserTravelListActivity_ViewBinding(UserTravelListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws an IllegalStateException that names the
    // field.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", SuperTextView.class);
    target.travelList = Utils.findRequiredViewAsType(source, R.id.travel_list, "field 'travelList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.go_home, "field 'goHome' and method 'onViewClicked'");
    target.goHome = Utils.castView(view, R.id.go_home, "field 'goHome'", TextView.class);
    goHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTravelListActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.travelList = null;
    target.goHome = null;

    goHomeView.setOnClickListener(null);
    goHomeView = null;
  }
}
