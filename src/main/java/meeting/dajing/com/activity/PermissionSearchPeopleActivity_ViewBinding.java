/*
 * Fills PermissionSearchPeopleActivity's fields from its layout and wires three click handlers.
 * back and delected_search call onViewClicked(View), while tv_ok calls the no-argument
 * onViewClicked(), so the activity must offer both overloads. unbind nulls the fields, then
 * removes the three listeners, and throws if the binding is already cleared.
 */
package meeting.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import meeting.dajing.com.R;

/**
 * Binds the views and clicks that PermissionSearchPeopleActivity names with @BindView/@OnClick, as ButterKnife's
 * processor would (the build has no ButterKnife compiler).
 */
public class PermissionSearchPeopleActivity_ViewBinding implements Unbinder {
  private PermissionSearchPeopleActivity target;

  /**
   * References to the three clickable views, kept only so unbind can remove their listeners.
   */
  private View backView;
  private View delectedSearchView;
  private View tvOkView;

  @UiThread
  public PermissionSearchPeopleActivity_ViewBinding(PermissionSearchPeopleActivity target) {
    // The decor-view lookup needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionSearchPeopleActivity_ViewBinding(PermissionSearchPeopleActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once, then cast and kept for its listener, so a missing id or wrong type
    // fails here with the quoted description.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in one call.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.constraintLayout2 = Utils.findRequiredViewAsType(source, R.id.constraintLayout2, "field 'constraintLayout2'", ConstraintLayout.class);
    target.textView13 = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'textView13'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delected_search, "field 'delectedSearch' and method 'onViewClicked'");
    target.delectedSearch = Utils.castView(view, R.id.delected_search, "field 'delectedSearch'", ImageView.class);
    delectedSearchView = view;
    // Debounced like back: a tap that comes before the previous one has finished is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noDataCl = Utils.findRequiredViewAsType(source, R.id.no_data_cl, "field 'noDataCl'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tv_ok ignores the clicked view and calls the parameterless overload.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionSearchPeopleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeat unbind throw instead of touching fields that are
    // already cleared.
    this.target = null;

    target.back = null;
    target.etSearch = null;
    target.recyclerView = null;
    target.constraintLayout2 = null;
    target.textView13 = null;
    target.delectedSearch = null;
    target.noDataCl = null;
    target.tvOk = null;

    // Listeners are removed after the fields are nulled, so the views no longer call into the
    // released activity.
    backView.setOnClickListener(null);
    backView = null;
    delectedSearchView.setOnClickListener(null);
    delectedSearchView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
