/*
 * Looks up every view ApplyPeopleSetActivity uses under a root view, stores each in the activity's
 * fields and hooks eight click targets to its onViewClicked methods; unbind clears the fields and
 * listeners again. The search icon calls the no-argument onViewClicked. The select-all, clear,
 * four region rows and confirm button call onViewClicked(View) with the clicked view, so one
 * switch on the view id tells them apart. Each clickable view is also kept in a private field so
 * its listener can be removed after the target is released.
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

/**
 * Binds the views and clicks that ApplyPeopleSetActivity names with @BindView/@OnClick, as ButterKnife's
 * processor would (the build has no ButterKnife compiler).
 */
public class ApplyPeopleSetActivity_ViewBinding implements Unbinder {
  private ApplyPeopleSetActivity target;

  /**
   * There is one field per clicked view; unbind reads these fields, not the target's, to clear the
   * listeners.
   */
  private View searchSpeakPeopleIvView;
  private View allSelectedTvView;
  private View noAllSelectedTvView;
  private View addressAllView;
  private View addressHumiltView;
  private View addressAreaView;
  private View addressStreetView;
  private View enterTvView;

  @UiThread
  public ApplyPeopleSetActivity_ViewBinding(ApplyPeopleSetActivity target) {
    // Using the decor view as the root means the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyPeopleSetActivity_ViewBinding(ApplyPeopleSetActivity target, View source) {
    this.target = target;

    View view;
    // Views without a click only need findRequiredViewAsType, which finds and casts in one step
    // and throws if the id is missing or the type doesn't match.
    target.payBack = Utils.findRequiredViewAsType(source, R.id.pay_back, "field 'payBack'", SuperTextView.class);
    target.searchSpeakPeopleEt = Utils.findRequiredViewAsType(source, R.id.search_speak_people_et, "field 'searchSpeakPeopleEt'", EditText.class);
    // Clickable views go through findRequiredView and then castView, so the same View can be
    // stored in the target, kept here and given a listener.
    view = Utils.findRequiredView(source, R.id.search_speak_people_iv, "field 'searchSpeakPeopleIv' and method 'onViewClicked'");
    target.searchSpeakPeopleIv = Utils.castView(view, R.id.search_speak_people_iv, "field 'searchSpeakPeopleIv'", ImageView.class);
    searchSpeakPeopleIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other listeners, this one drops the clicked view and calls the parameterless
        // overload.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.all_selected_tv, "field 'allSelectedTv' and method 'onViewClicked'");
    target.allSelectedTv = Utils.castView(view, R.id.all_selected_tv, "field 'allSelectedTv'", SuperButton.class);
    allSelectedTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // DebouncingOnClickListener ignores further clicks until the main thread has run its
        // re-enable step after the first click.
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The four region rows share one handler, and the target tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.address_all, "field 'addressAll' and method 'onViewClicked'");
    target.addressAll = Utils.castView(view, R.id.address_all, "field 'addressAll'", SuperTextView.class);
    addressAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_humilt, "field 'addressHumilt' and method 'onViewClicked'");
    target.addressHumilt = Utils.castView(view, R.id.address_humilt, "field 'addressHumilt'", SuperTextView.class);
    addressHumiltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_area, "field 'addressArea' and method 'onViewClicked'");
    target.addressArea = Utils.castView(view, R.id.address_area, "field 'addressArea'", SuperTextView.class);
    addressAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_street, "field 'addressStreet' and method 'onViewClicked'");
    target.addressStreet = Utils.castView(view, R.id.address_street, "field 'addressStreet'", SuperTextView.class);
    addressStreetView = view;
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
    // applyPeopleName and tmp are only looked up and type-checked, with no click.
    target.applyPeopleName = Utils.findRequiredViewAsType(source, R.id.apply_people_name, "field 'applyPeopleName'", TextView.class);
    target.tmp = Utils.findRequiredViewAsType(source, R.id.tmp, "field 'tmp'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyPeopleSetActivity target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled first; the clickable views stay reachable through the private copies
    // below.
    target.payBack = null;
    target.searchSpeakPeopleEt = null;
    target.searchSpeakPeopleIv = null;
    target.allSelectedTv = null;
    target.noAllSelectedTv = null;
    target.recyclerView = null;
    target.addressAll = null;
    target.addressHumilt = null;
    target.addressArea = null;
    target.addressStreet = null;
    target.enterTv = null;
    target.applyPeopleName = null;
    target.tmp = null;

    // Removing each listener drops the anonymous class's captured reference to the activity, and
    // nulling the copy drops the view.
    searchSpeakPeopleIvView.setOnClickListener(null);
    searchSpeakPeopleIvView = null;
    allSelectedTvView.setOnClickListener(null);
    allSelectedTvView = null;
    noAllSelectedTvView.setOnClickListener(null);
    noAllSelectedTvView = null;
    addressAllView.setOnClickListener(null);
    addressAllView = null;
    addressHumiltView.setOnClickListener(null);
    addressHumiltView = null;
    addressAreaView.setOnClickListener(null);
    addressAreaView = null;
    addressStreetView.setOnClickListener(null);
    addressStreetView = null;
    enterTvView.setOnClickListener(null);
    enterTvView = null;
  }
}
