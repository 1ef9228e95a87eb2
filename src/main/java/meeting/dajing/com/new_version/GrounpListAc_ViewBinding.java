/*
 * Wires GrounpListAc's back icon, title text, group list and add-group text to the activity's
 * fields. Clicks on the two clickable views both go to the single onViewClicked(View), which tells
 * them apart by id. The activity-only constructor searches the window's decor view, so it must run
 * after the content view is set. unbind clears the fields and listeners once and throws if called
 * a second time.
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
 * Binds the views and clicks that GrounpListAc names with @BindView/@OnClick, as ButterKnife's
 * processor would (the build has no ButterKnife compiler).
 */
public class GrounpListAc_ViewBinding implements Unbinder {
  private GrounpListAc target;

  private View backView;
  private View addGrounpTvView;

  @UiThread
  public GrounpListAc_ViewBinding(GrounpListAc target) {
    // Uses the decor view as the search root, so each id is found anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrounpListAc_ViewBinding(GrounpListAc target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time when the id is missing, and its message names both the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener ignores further clicks until it is re-enabled on the main thread, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", TextView.class);
    target.grounpListRc = Utils.findRequiredViewAsType(source, R.id.grounp_list_rc, "field 'grounpListRc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_grounp_tv, "field 'addGrounpTv' and method 'onViewClicked'");
    target.addGrounpTv = Utils.castView(view, R.id.add_grounp_tv, "field 'addGrounpTv'", TextView.class);
    addGrounpTvView = view;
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
    GrounpListAc target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.textView9 = null;
    target.grounpListRc = null;
    target.addGrounpTv = null;

    // Removing the listeners drops the views' references back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    addGrounpTvView.setOnClickListener(null);
    addGrounpTvView = null;
  }
}
