/*
 * Binding class for NaviComputerLineDialog. It looks up four route-option TextViews in the source
 * view, stores them in the dialog's fields, and sends clicks on all four to the same onViewClicked
 * through debouncing listeners. It also keeps its own reference to each view so unbind can remove
 * the listeners and clear both sets of fields. unbind may run only once.
 */
package meeting.dajing.com.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import meeting.dajing.com.R;

/**
 * Binds the views and clicks that NaviComputerLineDialog names with @BindView/@OnClick, as ButterKnife's
 * processor would (the build has no ButterKnife compiler).
 */
public class NaviComputerLineDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private NaviComputerLineDialog target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View noCongestionTvView;
  private View noPayTvView;
  private View noHighSpeedView;
  private View selectedHighSpeedView;

  @UiThread
  public NaviComputerLineDialog_ViewBinding(NaviComputerLineDialog target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the layout has no view with the id, so a renamed id shows up
    // when the dialog is created.
    view = Utils.findRequiredView(source, R.id.no_congestion_tv, "field 'noCongestionTv' and method 'onViewClicked'");
    target.noCongestionTv = Utils.castView(view, R.id.no_congestion_tv, "field 'noCongestionTv'", TextView.class);
    noCongestionTvView = view;
    // The debouncing listener drops a click that comes right after another, so a fast double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share one handler, which tells them apart by the view it is given.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_pay_tv, "field 'noPayTv' and method 'onViewClicked'");
    target.noPayTv = Utils.castView(view, R.id.no_pay_tv, "field 'noPayTv'", TextView.class);
    noPayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_high_speed, "field 'noHighSpeed' and method 'onViewClicked'");
    target.noHighSpeed = Utils.castView(view, R.id.no_high_speed, "field 'noHighSpeed'", TextView.class);
    noHighSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selected_high_speed, "field 'selectedHighSpeed' and method 'onViewClicked'");
    target.selectedHighSpeed = Utils.castView(view, R.id.selected_high_speed, "field 'selectedHighSpeed'", TextView.class);
    selectedHighSpeedView = view;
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
    NaviComputerLineDialog target = this.target;
    // A second call throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noCongestionTv = null;
    target.noPayTv = null;
    target.noHighSpeed = null;
    target.selectedHighSpeed = null;

    // Removing the listeners breaks the views' links to the binding, and through it to the dialog.
    noCongestionTvView.setOnClickListener(null);
    noCongestionTvView = null;
    noPayTvView.setOnClickListener(null);
    noPayTvView = null;
    noHighSpeedView.setOnClickListener(null);
    noHighSpeedView = null;
    selectedHighSpeedView.setOnClickListener(null);
    selectedHighSpeedView = null;
  }
}
