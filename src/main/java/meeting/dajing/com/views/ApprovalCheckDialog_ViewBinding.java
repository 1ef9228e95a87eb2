/*
 * Looks up each view of the dialog's layout by id and stores it in the dialog's fields; the four
 * buttons also get a debounced click listener forwarding to onViewClicked. Construct it after the
 * layout is inflated, and call unbind exactly once when the dialog goes away, which clears the
 * fields and listeners again.
 */
package meeting.dajing.com.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import meeting.dajing.com.R;

/**
 * Binds the views and clicks that ApprovalCheckDialog names with @BindView/@OnClick, as ButterKnife's
 * processor would (the build has no ButterKnife compiler).
 */
public class ApprovalCheckDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private ApprovalCheckDialog target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View cancelView;
  private View pushAreaView;
  private View pushTimeView;
  private View enterView;

  @UiThread
  public ApprovalCheckDialog_ViewBinding(ApprovalCheckDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is missing
    // from the layout, so a layout change fails at bind time instead of later.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    // castView checks the view's type and throws, naming the field, on a mismatch.
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener drops a second click arriving before the main thread has run
    // again, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a listener are found and cast in one step and need no reference kept here.
    target.et_count_3 = Utils.findRequiredViewAsType(source, R.id.et_count_3, "field 'et_count_3'", EditText.class);
    target.roolView = Utils.findRequiredViewAsType(source, R.id.rool_view, "field 'roolView'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.push_area, "field 'push_area' and method 'onViewClicked'");
    target.push_area = Utils.castView(view, R.id.push_area, "field 'push_area'", SuperTextView.class);
    pushAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_time, "field 'pushTime' and method 'onViewClicked'");
    target.pushTime = Utils.castView(view, R.id.push_time, "field 'pushTime'", SuperTextView.class);
    pushTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter, "field 'enter' and method 'onViewClicked'");
    target.enter = Utils.castView(view, R.id.enter, "field 'enter'", TextView.class);
    enterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalCheckDialog target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so any later call fails the check above.
    this.target = null;

    target.cancel = null;
    target.et_count_3 = null;
    target.roolView = null;
    target.push_area = null;
    target.pushTime = null;
    target.enter = null;
    target.tips = null;
    target.textView8 = null;

    // Removing the listeners stops the views from holding the dialog through the anonymous
    // classes.
    cancelView.setOnClickListener(null);
    cancelView = null;
    pushAreaView.setOnClickListener(null);
    pushAreaView = null;
    pushTimeView.setOnClickListener(null);
    pushTimeView = null;
    enterView.setOnClickListener(null);
    enterView = null;
  }
}
