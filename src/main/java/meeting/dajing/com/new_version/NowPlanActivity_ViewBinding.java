/*
 * Binds the current-plan screen's plan list, its two refresh containers and two clickable views to
 * the activity. Taps on both the delete-plan text and the back image go to onViewClicked(View),
 * where the id picks the action. unbind nulls the five fields and then detaches the two listeners,
 * and throws if called again.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import meeting.dajing.com.R;

/**
 * Binds the views and clicks that NowPlanActivity names with @BindView/@OnClick, as ButterKnife's
 * processor would (the build has no ButterKnife compiler).
 */
public class NowPlanActivity_ViewBinding implements Unbinder {
  private NowPlanActivity target;

  private View delectedPlanView;
  private View backView;

  @UiThread
  public NowPlanActivity_ViewBinding(NowPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NowPlanActivity_ViewBinding(NowPlanActivity target, View source) {
    this.target = target;

    View view;
    // The list and both refresh layouts are only stored, with no listener here, so anything they
    // do must be wired on the bound fields.
    target.planList = Utils.findRequiredViewAsType(source, R.id.plan_list, "field 'planList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.swipeRefreshView, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
    // Found as a plain View first, so one lookup serves both the field and the listener; a layout
    // view of a different class fails in castView.
    view = Utils.findRequiredView(source, R.id.delected_plan, "field 'delectedPlan' and method 'onViewClicked'");
    target.delectedPlan = Utils.castView(view, R.id.delected_plan, "field 'delectedPlan'", TextView.class);
    delectedPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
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
    NowPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeat call hits the guard above.
    this.target = null;

    target.planList = null;
    target.smartRefresh = null;
    target.swipeRefreshView = null;
    target.delectedPlan = null;
    target.back = null;

    // Both listeners captured the activity; removing them releases it from the views.
    delectedPlanView.setOnClickListener(null);
    delectedPlanView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
