/*
 * Looks up the back, textView, enterTv and recyclerView views in a view tree, stores them in
 * SelectedPeopleActivity's fields, and sends clicks on back and enterTv to the activity's
 * onViewClicked with the clicked view. The one-argument constructor uses the activity window's
 * decor view as the tree. unbind nulls the fields and detaches both listeners, and it may run only
 * once.
 */
package meeting.dajing.com.new_version;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import meeting.dajing.com.R;

/**
 * Binds the views and clicks that SelectedPeopleActivity names with @BindView/@OnClick, as ButterKnife's
 * processor would (the build has no ButterKnife compiler).
 */
public class SelectedPeopleActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so null means the bindings are already cleared.
   */
  private SelectedPeopleActivity target;

  /**
   * These are kept here because unbind nulls the activity's fields before it removes the
   * listeners.
   */
  private View backView;
  private View enterTvView;

  @UiThread
  public SelectedPeopleActivity_ViewBinding(SelectedPeopleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectedPeopleActivity_ViewBinding(SelectedPeopleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field, if source has no view with this id, so a wrong
    // layout fails at bind time.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener ignores clicks until the previous one has been handled on
    // the main thread, so a fast double tap reaches onViewClicked once.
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedPeopleActivity target = this.target;
    // A second call throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.textView = null;
    target.enterTv = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
    enterTvView.setOnClickListener(null);
    enterTvView = null;
  }
}
