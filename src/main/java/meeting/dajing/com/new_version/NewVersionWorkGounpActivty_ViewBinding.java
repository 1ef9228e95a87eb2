/*
 * Binds NewVersionWorkGounpActivty's views. back and addWorkGrounp get debouncing listeners that
 * both call the activity's onViewClicked(View); the recycler, the no_data3 image and textView5 are
 * looked up without listeners. unbind clears the five fields, then detaches the two listeners
 * through the saved views. It must run only once, since a second call throws.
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

import com.allen.library.SuperTextView;

import meeting.dajing.com.R;

/**
 * Binds the views and clicks that NewVersionWorkGounpActivty names with @BindView/@OnClick, as ButterKnife's
 * processor would (the build has no ButterKnife compiler).
 */
public class NewVersionWorkGounpActivty_ViewBinding implements Unbinder {
  private NewVersionWorkGounpActivty target;

  /**
   * Kept only so unbind can remove the listeners after the activity's fields are nulled.
   */
  private View backView;
  private View addWorkGrounpView;

  @UiThread
  public NewVersionWorkGounpActivty_ViewBinding(NewVersionWorkGounpActivty target) {
    // Uses the window's decor view as the root, so it must be called after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewVersionWorkGounpActivty_ViewBinding(NewVersionWorkGounpActivty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views forward here, so the activity separates them by the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_work_grounp, "field 'addWorkGrounp' and method 'onViewClicked'");
    target.addWorkGrounp = Utils.castView(view, R.id.add_work_grounp, "field 'addWorkGrounp'", SuperTextView.class);
    addWorkGrounpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listeners on these three views; unbind only nulls them.
    target.workGrounpRc = Utils.findRequiredViewAsType(source, R.id.work_grounp_rc, "field 'workGrounpRc'", RecyclerView.class);
    target.no_data3 = Utils.findRequiredViewAsType(source, R.id.no_data3, "field 'no_data3'", ImageView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewVersionWorkGounpActivty target = this.target;
    // target is cleared right after this check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.addWorkGrounp = null;
    target.workGrounpRc = null;
    target.no_data3 = null;
    target.textView5 = null;

    // The saved views are needed here because the activity's fields were nulled just above.
    backView.setOnClickListener(null);
    backView = null;
    addWorkGrounpView.setOnClickListener(null);
    addWorkGrounpView = null;
  }
}
