/*
 * Binds one activity's layout to the activity's fields and click handler. The two-argument
 * constructor looks up each required view by id under a root view, casts it, and assigns it to a
 * field on the target. For each clickable view it also keeps the raw View and attaches a listener
 * that forwards to the single onViewClicked(View) method. unbind() must be called at most once and
 * reverses that work: it nulls the target's fields first, then detaches and drops the kept views.
 */
package meeting.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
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
 * Binds the views of InvitationSpeakPeopleSetActivity into its fields and routes clicks to its
 * onViewClicked handlers. unbind() reverses every assignment made in the constructor.
 */
public class InvitationSpeakPeopleSetActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind() can reach the activity's fields; a null value here means the bindings have
   * already been cleared.
   */
  private InvitationSpeakPeopleSetActivity target;

  /**
   * These keep the clickable views so unbind() can detach their listeners after the target's own
   * fields have been set to null.
   */
  private View addressAllView;
  private View addressAreaView;
  private View addressStreetView;
  private View addressHumiltView;
  private View allSelectedTvView;
  private View noAllSelectedTvView;
  private View enterTvView;
  private View searchSpeakPeopleIvView;
  private View speakTimeTvView;

  @UiThread
  public InvitationSpeakPeopleSetActivity_ViewBinding(InvitationSpeakPeopleSetActivity target) {
    // This uses the window's decor view as the lookup root, so it must run after setContentView().
    // Otherwise the required views cannot be found and binding fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups search only the views under source. Each lookup is required, so the first missing or
   * wrongly typed view throws out of the constructor. Fields and listeners bound before that point
   * stay assigned on the target, and no binder is returned to undo them.
   */
  @UiThread
  public InvitationSpeakPeopleSetActivity_ViewBinding(final InvitationSpeakPeopleSetActivity target,
      View source) {
    this.target = target;

    View view;
    // Views with no click handler are found and cast in one step, with no separate View kept for
    // them.
    target.payBack = Utils.findRequiredViewAsType(source, R.id.pay_back, "field 'payBack'", SuperTextView.class);
    // This description is used in the error raised when the id is missing from the layout, or when
    // the view is not the expected type.
    view = Utils.findRequiredView(source, R.id.address_all, "field 'addressAll' and method 'onViewClicked'");
    // The view is found first and cast second so the untyped View can be stored in addressAllView
    // and given the listener below.
    target.addressAll = Utils.castView(view, R.id.address_all, "field 'addressAll'", SuperTextView.class);
    addressAllView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so one tap cannot run the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. All nine listeners call this same method, so onViewClicked has
        // to tell them apart, for example by p0's id.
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
    view = Utils.findRequiredView(source, R.id.address_humilt, "field 'addressHumilt' and method 'onViewClicked'");
    target.addressHumilt = Utils.castView(view, R.id.address_humilt, "field 'addressHumilt'", SuperTextView.class);
    addressHumiltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views get no listener and are only assigned to fields.
    target.tmp = Utils.findRequiredViewAsType(source, R.id.tmp, "field 'tmp'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.applyPeopleName = Utils.findRequiredViewAsType(source, R.id.apply_people_name, "field 'applyPeopleName'", TextView.class);
    // These three buttons share onViewClicked with the text rows above, so a new id added to the
    // layout also needs a branch in that handler.
    view = Utils.findRequiredView(source, R.id.all_selected_tv, "field 'allSelectedTv' and method 'onViewClicked'");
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
    // Only the image view after this field receives clicks; the EditText is bound as a field only,
    // with no text listener.
    target.searchSpeakPeopleEt = Utils.findRequiredViewAsType(source, R.id.search_speak_people_et, "field 'searchSpeakPeopleEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_speak_people_iv, "field 'searchSpeakPeopleIv' and method 'onViewClicked'");
    target.searchSpeakPeopleIv = Utils.castView(view, R.id.search_speak_people_iv, "field 'searchSpeakPeopleIv'", ImageView.class);
    searchSpeakPeopleIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // speakCountEt and stopSpeakCb get no listeners here, so any input or checked-state handling
    // has to be registered by the activity itself.
    target.speakCountEt = Utils.findRequiredViewAsType(source, R.id.speak_count_et, "field 'speakCountEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.speak_time_tv, "field 'speakTimeTv' and method 'onViewClicked'");
    target.speakTimeTv = Utils.castView(view, R.id.speak_time_tv, "field 'speakTimeTv'", TextView.class);
    speakTimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stopSpeakCb = Utils.findRequiredViewAsType(source, R.id.stop_speak_cb, "field 'stopSpeakCb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken because this.target is cleared before the fields are nulled through
    // it.
    InvitationSpeakPeopleSetActivity target = this.target;
    // Clearing target first makes a second unbind() call throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's fields are null, so activity code that may run after
    // unbind() must check for null before using them.
    target.payBack = null;
    target.addressAll = null;
    target.addressArea = null;
    target.addressStreet = null;
    target.addressHumilt = null;
    target.tmp = null;
    target.recyclerView = null;
    target.applyPeopleName = null;
    target.allSelectedTv = null;
    target.noAllSelectedTv = null;
    target.enterTv = null;
    target.searchSpeakPeopleEt = null;
    target.searchSpeakPeopleIv = null;
    target.speakCountEt = null;
    target.speakTimeTv = null;
    target.stopSpeakCb = null;

    // Each listener captures target, so detaching it keeps the views from holding on to the
    // activity after unbinding.
    addressAllView.setOnClickListener(null);
    // The listener has to be removed before the field is nulled, because the call goes through
    // this reference; in the other order it would throw a NullPointerException.
    addressAllView = null;
    addressAreaView.setOnClickListener(null);
    addressAreaView = null;
    addressStreetView.setOnClickListener(null);
    addressStreetView = null;
    addressHumiltView.setOnClickListener(null);
    addressHumiltView = null;
    allSelectedTvView.setOnClickListener(null);
    allSelectedTvView = null;
    noAllSelectedTvView.setOnClickListener(null);
    noAllSelectedTvView = null;
    enterTvView.setOnClickListener(null);
    enterTvView = null;
    searchSpeakPeopleIvView.setOnClickListener(null);
    searchSpeakPeopleIvView = null;
    // Only views that had listeners in the constructor appear in this sequence; a newly added
    // clickable view needs both its own kept field and a matching detach step here.
    speakTimeTvView.setOnClickListener(null);
    speakTimeTvView = null;
  }
}
