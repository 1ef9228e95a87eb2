/*
 * Binds UserTravelSpotListActivity's views by ID and sends clicks on the four filter tabs and the
 * preview button to onViewClicked. The constructor finds each required view under the source view
 * and casts it to the field's type. It keeps every clickable view in a field of its own so unbind
 * can detach its listener. unbind nulls the activity's view fields and listeners, and a second
 * call throws.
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

public class UserTravelSpotListActivity_ViewBinding implements Unbinder {
  private UserTravelSpotListActivity target;

  private View view2131296368;

  private View view2131297395;

  private View view2131298719;

  private View view2131298073;

  private View view2131297334;

  @UiThread
  public UserTravelSpotListActivity_ViewBinding(UserTravelSpotListActivity target) {
    // Uses the window's decor view as the root for every ID lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserTravelSpotListActivity_ViewBinding(final UserTravelSpotListActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the ID is missing from the layout or the view is not of the given type. The quoted
    // text names the field in that error.
    target.stvPlusCompile = Utils.findRequiredViewAsType(source, R.id.stv_plus_compile, "field 'stvPlusCompile'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.all_travel_spot_tv, "field 'allTravelSpotTv' and method 'onViewClicked'");
    target.allTravelSpotTv = Utils.castView(view, R.id.all_travel_spot_tv, "field 'allTravelSpotTv'", TextView.class);
    // Kept so unbind can remove this view's click listener.
    view2131296368 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.now_travel_spot_tv, "field 'nowTravelSpotTv' and method 'onViewClicked'");
    target.nowTravelSpotTv = Utils.castView(view, R.id.now_travel_spot_tv, "field 'nowTravelSpotTv'", TextView.class);
    view2131297395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.week_travel_spot_tv, "field 'weekTravelSpotTv' and method 'onViewClicked'");
    target.weekTravelSpotTv = Utils.castView(view, R.id.week_travel_spot_tv, "field 'weekTravelSpotTv'", TextView.class);
    view2131298719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sencor_limit_travel_spot_tv, "field 'sencorLimitTravelSpotTv' and method 'onViewClicked'");
    target.sencorLimitTravelSpotTv = Utils.castView(view, R.id.sencor_limit_travel_spot_tv, "field 'sencorLimitTravelSpotTv'", TextView.class);
    view2131298073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lists and tmpTv have no click handler, so no view field is kept for them.
    target.userTravelRc = Utils.findRequiredViewAsType(source, R.id.user_travel_rc, "field 'userTravelRc'", RecyclerView.class);
    target.tmpTv = Utils.findRequiredViewAsType(source, R.id.tmp_tv, "field 'tmpTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_travel_preview, "field 'more_travel_preview' and method 'onViewClicked'");
    target.more_travel_preview = Utils.castView(view, R.id.more_travel_preview, "field 'more_travel_preview'", TextView.class);
    view2131297334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userNoSaveTravelRc = Utils.findRequiredViewAsType(source, R.id.user_no_save_travel_rc, "field 'userNoSaveTravelRc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTravelSpotListActivity target = this.target;
    // Guards against a second unbind. The target is nulled right after, so any later call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stvPlusCompile = null;
    target.allTravelSpotTv = null;
    target.nowTravelSpotTv = null;
    target.weekTravelSpotTv = null;
    target.sencorLimitTravelSpotTv = null;
    target.userTravelRc = null;
    target.tmpTv = null;
    target.more_travel_preview = null;
    target.userNoSaveTravelRc = null;

    // Removes each listener, so the views no longer hold the activity through the anonymous
    // classes.
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131297395.setOnClickListener(null);
    view2131297395 = null;
    view2131298719.setOnClickListener(null);
    view2131298719 = null;
    view2131298073.setOnClickListener(null);
    view2131298073 = null;
    view2131297334.setOnClickListener(null);
    view2131297334 = null;
  }
}
