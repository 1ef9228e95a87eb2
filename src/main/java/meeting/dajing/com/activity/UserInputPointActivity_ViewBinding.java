/*
 * Wires UserInputPointActivity's layout to its fields and to its click handler. The two-argument
 * constructor looks up each id under the given root view, casts it to the field's type and stores
 * it on the activity. Five of those views get a debounced listener that passes the clicked view to
 * one shared onViewClicked(View). The views that carry listeners are also kept here, so that
 * unbind() can detach them after clearing the activity's fields. Construct once after the layout
 * is set, and unbind once; a second unbind throws.
 */
package meeting.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import meeting.dajing.com.R;

/**
 * Binds the views and clicks that UserInputPointActivity names with @BindView/@OnClick, as ButterKnife's
 * processor would (the build has no ButterKnife compiler).
 */
public class UserInputPointActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null means the bindings are gone, which is how
   * a repeated unbind is caught.
   */
  private UserInputPointActivity target;

  /**
   * The views that received a click listener, held only so that unbind() can remove those
   * listeners.
   */
  private View finshIvView;
  private View myLocTvView;
  private View faviorPointTvView;
  private View cleanNaviRecordTvView;
  /**
   * This is the same view as target.allAreaTourismTv. That field is bound without a click, and the
   * click is bound by a separate lookup further down.
   */
  private View view2131297340View;

  @UiThread
  public UserInputPointActivity_ViewBinding(UserInputPointActivity target) {
    // Searches from the window's decor view, so every id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInputPointActivity_ViewBinding(UserInputPointActivity target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException naming the field and the method if the id is absent, so the
    // field is never left null. castView below throws the same way if the view is not a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.finsh_iv, "field 'finshIv' and method 'onViewClicked'");
    target.finshIv = Utils.castView(view, R.id.finsh_iv, "field 'finshIv'", LinearLayout.class);
    finshIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method with the clicked view, so onViewClicked must
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.userInputPointEt = Utils.findRequiredViewAsType(source, R.id.user_input_point_et, "field 'userInputPointEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.my_loc_tv, "field 'myLocTv' and method 'onViewClicked'");
    target.myLocTv = Utils.castView(view, R.id.my_loc_tv, "field 'myLocTv'", TextView.class);
    myLocTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.allAreaTourismTv = Utils.findRequiredViewAsType(source, R.id.all_area_tourism_tv, "field 'allAreaTourismTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.favior_point_tv, "field 'faviorPointTv' and method 'onViewClicked'");
    target.faviorPointTv = Utils.castView(view, R.id.favior_point_tv, "field 'faviorPointTv'", TextView.class);
    faviorPointTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userNaviRecord = Utils.findRequiredViewAsType(source, R.id.user_navi_record, "field 'userNaviRecord'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.clean_navi_record_tv, "field 'cleanNaviRecordTv' and method 'onViewClicked'");
    target.cleanNaviRecordTv = Utils.castView(view, R.id.clean_navi_record_tv, "field 'cleanNaviRecordTv'", TextView.class);
    cleanNaviRecordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A second lookup of all_area_tourism_tv, made only for its click; the field itself was
    // already set above.
    view = Utils.findRequiredView(source, R.id.all_area_tourism_tv, "method 'onViewClicked'");
    view2131297340View = view;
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
    UserInputPointActivity target = this.target;
    // The local copy is taken and the field nulled before anything else, so a second call fails
    // here instead of reaching the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finshIv = null;
    target.userInputPointEt = null;
    target.myLocTv = null;
    target.allAreaTourismTv = null;
    target.faviorPointTv = null;
    target.userNaviRecord = null;
    target.cleanNaviRecordTv = null;

    // The listeners hold the activity, so they are detached before the view references are
    // dropped.
    finshIvView.setOnClickListener(null);
    finshIvView = null;
    myLocTvView.setOnClickListener(null);
    myLocTvView = null;
    faviorPointTvView.setOnClickListener(null);
    faviorPointTvView = null;
    cleanNaviRecordTvView.setOnClickListener(null);
    cleanNaviRecordTvView = null;
    view2131297340View.setOnClickListener(null);
    view2131297340View = null;
  }
}
