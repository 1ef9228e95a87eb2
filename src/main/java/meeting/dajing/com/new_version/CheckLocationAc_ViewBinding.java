/*
 * Connects CheckLocationAc to its layout. The constructor looks up each required view, stores it
 * in the activity's fields and wires five clickable views to onViewClicked. unbind() later clears
 * those fields and detaches the listeners, and may run only once, on the UI thread. Four views are
 * stored for display only: the title text, the location list, the empty-state image and the
 * refresh layout. The refresh layout must be a SwipeRefreshLayout.
 */
package meeting.dajing.com.new_version;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import meeting.dajing.com.R;

/**
 * Binds the views and clicks that CheckLocationAc names with @BindView/@OnClick, as ButterKnife's
 * processor would (the build has no ButterKnife compiler).
 */
public class CheckLocationAc_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); a second unbind() sees the null and throws.
   */
  private CheckLocationAc target;

  /**
   * Kept only so unbind() can remove click listeners from the views that have them.
   */
  private View backView;
  private View whoLocationMeView;
  private View whoLocationMeIvView;
  private View checkAllLocationView;
  private View checkAllLocationIvView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must be set before
   * binding.
   */
  @UiThread
  public CheckLocationAc_ViewBinding(CheckLocationAc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckLocationAc_ViewBinding(CheckLocationAc target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is absent, and castView throws
    // when the view is not the stated class.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view2 is stored as a plain View, so any view class in the layout is accepted under that id.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    view = Utils.findRequiredView(source, R.id.who_location_me, "field 'whoLocationMe' and method 'onViewClicked'");
    target.whoLocationMe = Utils.castView(view, R.id.who_location_me, "field 'whoLocationMe'", TextView.class);
    whoLocationMeView = view;
    // This listener calls the no-argument onViewClicked(), so the handler does not get the clicked
    // view. The other four views pass it through onViewClicked(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The icon next to who_location_me has its own listener, which calls onViewClicked(View),
    // unlike the text beside it.
    view = Utils.findRequiredView(source, R.id.who_location_me_iv, "field 'whoLocationMeIv' and method 'onViewClicked'");
    target.whoLocationMeIv = Utils.castView(view, R.id.who_location_me_iv, "field 'whoLocationMeIv'", ImageView.class);
    whoLocationMeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // check_all_location and its icon both go to onViewClicked(View); the handler tells them apart
    // by the view's id.
    view = Utils.findRequiredView(source, R.id.check_all_location, "field 'checkAllLocation' and method 'onViewClicked'");
    target.checkAllLocation = Utils.castView(view, R.id.check_all_location, "field 'checkAllLocation'", TextView.class);
    checkAllLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_all_location_iv, "field 'checkAllLocationIv' and method 'onViewClicked'");
    target.checkAllLocationIv = Utils.castView(view, R.id.check_all_location_iv, "field 'checkAllLocationIv'", ImageView.class);
    checkAllLocationIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views get no listener and no local copy, so unbind() only nulls their fields.
    target.textView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'textView10'", TextView.class);
    target.locationRc = Utils.findRequiredViewAsType(source, R.id.location_rc, "field 'locationRc'", RecyclerView.class);
    target.no_data3 = Utils.findRequiredViewAsType(source, R.id.no_data3, "field 'no_data3'", ImageView.class);
    // swipe_refresh must be a SwipeRefreshLayout; castView throws if the layout uses any other
    // class.
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.swipeRefreshView, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
  }

  /**
   * Must run once, on the UI thread, when the activity's views go away; all fields and listeners
   * are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    CheckLocationAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated call fails at the null check instead of touching
    // already-released views.
    this.target = null;

    target.back = null;
    target.view2 = null;
    target.whoLocationMe = null;
    target.whoLocationMeIv = null;
    target.checkAllLocation = null;
    target.checkAllLocationIv = null;
    target.textView10 = null;
    target.locationRc = null;
    target.no_data3 = null;
    target.swipeRefreshView = null;

    // Removing listeners drops the views' references to the captured activity; nulling the fields
    // drops the binding's references to the views.
    backView.setOnClickListener(null);
    backView = null;
    whoLocationMeView.setOnClickListener(null);
    whoLocationMeView = null;
    whoLocationMeIvView.setOnClickListener(null);
    whoLocationMeIvView = null;
    checkAllLocationView.setOnClickListener(null);
    checkAllLocationView = null;
    checkAllLocationIvView.setOnClickListener(null);
    checkAllLocationIvView = null;
  }
}
