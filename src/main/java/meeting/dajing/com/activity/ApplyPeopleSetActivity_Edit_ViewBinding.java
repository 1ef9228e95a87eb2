/*
 * Finds the activity's views by id under a root view, wires their click listeners, and clears both
 * again on unbind. Each required lookup fails with an error naming the field when the view is
 * missing or has another type. The three buttons route to onViewClicked(View), which switches on
 * the id, and the search icon routes to the no-argument onViewClicked(). All four use
 * DebouncingOnClickListener, which drops rapid repeat clicks. unbind nulls the activity's fields,
 * detaches the listeners, and may run only once.
 */
package meeting.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;

import meeting.dajing.com.R;

public class ApplyPeopleSetActivity_Edit_ViewBinding implements Unbinder {
  private ApplyPeopleSetActivity_Edit target;

  /**
   * Kept only so that unbind can detach their listeners; the activity's own fields are nulled
   * separately.
   */
  private View allSelectedTvView;
  private View noAllSelectedTvView;
  private View searchSpeakPeopleIvView;

  private View enterTvView;

  @UiThread
  public ApplyPeopleSetActivity_Edit_ViewBinding(ApplyPeopleSetActivity_Edit target) {
    // Uses the window's decor view as the root, so the content view must already be set; onCreate
    // calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyPeopleSetActivity_Edit_ViewBinding(final ApplyPeopleSetActivity_Edit target,
                                                 View source) {
    this.target = target;

    target.payBack = Utils.findRequiredViewAsType(source, R.id.pay_back, "field 'payBack'", SuperTextView.class);
    target.tmp = Utils.findRequiredViewAsType(source, R.id.tmp, "field 'tmp'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.applyPeopleName = Utils.findRequiredViewAsType(source, R.id.apply_people_name, "field 'applyPeopleName'", TextView.class);
    // The failure message names both the field and the method, since this one view serves both.
    View view = Utils.findRequiredView(source, R.id.all_selected_tv, "field 'allSelectedTv' and method 'onViewClicked'");
    target.allSelectedTv = Utils.castView(view, R.id.all_selected_tv, "field 'allSelectedTv'", SuperButton.class);
    allSelectedTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_all_selected_tv, "field 'noAllSelectedTv' and method 'onViewClicked'");
    target.noAllSelectedTv = Utils.castView(view, R.id.no_all_selected_tv, "field 'noAllSelectedTv'", SuperButton.class);
    noAllSelectedTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_tv, "field 'enterTv' and method 'onViewClicked'");
    target.enterTv = Utils.castView(view, R.id.enter_tv, "field 'enterTv'", SuperButton.class);
    enterTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchSpeakPeopleEt = Utils.findRequiredViewAsType(source, R.id.search_speak_people_et, "field 'searchSpeakPeopleEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_speak_people_iv, "field 'searchSpeakPeopleIv' and method 'onViewClicked'");
    target.searchSpeakPeopleIv = Utils.castView(view, R.id.search_speak_people_iv, "field 'searchSpeakPeopleIv'", ImageView.class);
    searchSpeakPeopleIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The icon calls the no-argument overload, so the search runs without going through the id
        // switch.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyPeopleSetActivity_Edit target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payBack = null;
    target.tmp = null;
    target.recyclerView = null;
    target.applyPeopleName = null;
    target.allSelectedTv = null;
    target.noAllSelectedTv = null;
    target.enterTv = null;
    target.searchSpeakPeopleEt = null;
    target.searchSpeakPeopleIv = null;

    // Detaching the anonymous listeners, which capture target, stops these views from keeping the
    // activity reachable after unbind.
    allSelectedTvView.setOnClickListener(null);
    allSelectedTvView = null;
    noAllSelectedTvView.setOnClickListener(null);
    noAllSelectedTvView = null;
    enterTvView.setOnClickListener(null);
    enterTvView = null;
    searchSpeakPeopleIvView.setOnClickListener(null);
    searchSpeakPeopleIvView = null;
  }
}
