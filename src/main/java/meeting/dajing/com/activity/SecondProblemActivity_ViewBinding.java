/*
 * Finds the SecondProblemActivity views by id under the given root and assigns them to its fields.
 * Taps on back and enter_tv both go to the same onViewClicked, which has to tell them apart by
 * view id. unbind clears the fields and both listeners. The one-argument constructor binds against
 * the window decor view, so setContentView must have run first, and a binding can be unbound only
 * once.
 */
package meeting.dajing.com.activity;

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
 * Binds the views and clicks that SecondProblemActivity names with @BindView/@OnClick, as ButterKnife's
 * processor would (the build has no ButterKnife compiler).
 */
public class SecondProblemActivity_ViewBinding implements Unbinder {
  private SecondProblemActivity target;

  private View backView;
  /**
   * Held only so unbind can remove the enter_tv listener.
   */
  private View enterTvView;

  @UiThread
  public SecondProblemActivity_ViewBinding(SecondProblemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondProblemActivity_ViewBinding(SecondProblemActivity target, View source) {
    this.target = target;

    View view;
    // If R.id.back is missing or is not an ImageView, findRequiredView or castView throws with the
    // quoted description.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.enter_tv, "field 'enterTv' and method 'onViewClicked'");
    target.enterTv = Utils.castView(view, R.id.enter_tv, "field 'enterTv'", TextView.class);
    enterTvView = view;
    // Each clickable view gets its own debounced listener, and both pass the tapped view on as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderAllFragmentRv = Utils.findRequiredViewAsType(source, R.id.order_all_fragment_rv, "field 'orderAllFragmentRv'", RecyclerView.class);
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.swipeRefreshView, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
    // no_data3 is bound without a listener, so unbind only has to null its field.
    target.no_data3 = Utils.findRequiredViewAsType(source, R.id.no_data3, "field 'no_data3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondProblemActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.textView = null;
    target.enterTv = null;
    target.orderAllFragmentRv = null;
    target.swipeRefreshView = null;
    target.no_data3 = null;

    backView.setOnClickListener(null);
    backView = null;
    // enterTvView is always assigned in the constructor, so it is non-null here on the first
    // unbind.
    enterTvView.setOnClickListener(null);
    enterTvView = null;
  }
}
