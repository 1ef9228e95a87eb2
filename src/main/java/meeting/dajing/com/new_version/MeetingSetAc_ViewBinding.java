/*
 * Binds the views of the meeting-settings activity to its fields and routes their clicks to the
 * activity's handlers. The constructor looks up each required view under a root view, casts it to
 * the field's type and stores it in the activity. For each clickable view it also keeps the view
 * in a field of this binding and attaches a debouncing click listener that calls back into the
 * activity. unbind reverses this: it clears the activity's view fields and detaches the listeners,
 * and it may run only once per binding.
 */
package meeting.dajing.com.new_version;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.suke.widget.SwitchButton;

import meeting.dajing.com.R;

public class MeetingSetAc_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private MeetingSetAc target;

  /**
   * Clickable views are kept here, apart from the activity's typed fields, so unbind can still
   * remove their listeners after it has nulled those fields.
   */
  private View dialogMeetingStartTimeStView;
  private View dialogMeetingEndTimeStView;
  private View dialogMeetingApplyPeopleStView;
  private View dialogMeetingDelayerTimeStView;
  private View dialogMeetingNoticifactionApplePeopleCbView;
  private View dialogMeetingIsOpenCbView;
  private View dialogMeetingOpenAddressSelectedStView;
  private View dialogMeetingSetEnterSbView;
  private View backView;

  @UiThread
  public MeetingSetAc_ViewBinding(MeetingSetAc target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingSetAc_ViewBinding(final MeetingSetAc target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted string names the field in that exception message.
    target.dialogMeetingName = Utils.findRequiredViewAsType(source, R.id.dialog_meeting_name, "field 'dialogMeetingName'", TextView.class);
    target.dialogMeetingContentEt = Utils.findRequiredViewAsType(source, R.id.dialog_meeting_content_et, "field 'dialogMeetingContentEt'", EditText.class);
    View view;
    // Clickable views are found untyped first and then cast for the field, so the same View object
    // gets the listener and is remembered for unbind.
    view = Utils.findRequiredView(source, R.id.dialog_meeting_start_time_st, "field 'dialogMeetingStartTimeSt' and method 'onViewClicked'");
    target.dialogMeetingStartTimeSt = Utils.castView(view, R.id.dialog_meeting_start_time_st, "field 'dialogMeetingStartTimeSt'", SuperTextView.class);
    dialogMeetingStartTimeStView = view;
    // The debouncing listener drops further clicks until the main thread has re-enabled it, so a
    // quick double tap reaches onViewClicked once. All of these listeners call the one handler,
    // which must tell the views apart by the View argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_meeting_end_time_st, "field 'dialogMeetingEndTimeSt' and method 'onViewClicked'");
    target.dialogMeetingEndTimeSt = Utils.castView(view, R.id.dialog_meeting_end_time_st, "field 'dialogMeetingEndTimeSt'", SuperTextView.class);
    dialogMeetingEndTimeStView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_meeting_apply_people_st, "field 'dialogMeetingApplyPeopleSt' and method 'onViewClicked'");
    // Unlike its neighbours, this one is cast to a plain TextView, so the activity field must be
    // declared with a type compatible with TextView.
    target.dialogMeetingApplyPeopleSt = Utils.castView(view, R.id.dialog_meeting_apply_people_st, "field 'dialogMeetingApplyPeopleSt'", TextView.class);
    dialogMeetingApplyPeopleStView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_meeting_delayer_time_st, "field 'dialogMeetingDelayerTimeSt' and method 'onViewClicked'");
    target.dialogMeetingDelayerTimeSt = Utils.castView(view, R.id.dialog_meeting_delayer_time_st, "field 'dialogMeetingDelayerTimeSt'", SuperTextView.class);
    dialogMeetingDelayerTimeStView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_meeting_noticifaction_apple_people_cb, "field 'dialogMeetingNoticifactionApplePeopleCb' and method 'onViewClicked'");
    target.dialogMeetingNoticifactionApplePeopleCb = Utils.castView(view, R.id.dialog_meeting_noticifaction_apple_people_cb, "field 'dialogMeetingNoticifactionApplePeopleCb'", SuperTextView.class);
    dialogMeetingNoticifactionApplePeopleCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_meeting_is_open_cb, "field 'dialogMeetingIsOpenCb' and method 'onViewClicked'");
    target.dialogMeetingIsOpenCb = Utils.castView(view, R.id.dialog_meeting_is_open_cb, "field 'dialogMeetingIsOpenCb'", SuperTextView.class);
    dialogMeetingIsOpenCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_meeting_open_address_selected_st, "field 'dialogMeetingOpenAddressSelectedSt' and method 'onViewClicked'");
    target.dialogMeetingOpenAddressSelectedSt = Utils.castView(view, R.id.dialog_meeting_open_address_selected_st, "field 'dialogMeetingOpenAddressSelectedSt'", SuperTextView.class);
    dialogMeetingOpenAddressSelectedStView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switches, labels and layouts from here on are bound without click listeners; any
    // reaction to them has to be set up in the activity itself.
    target.meetingRecordStb = Utils.findRequiredViewAsType(source, R.id.meeting_record_stb, "field 'meetingRecordStb'", SwitchButton.class);
    target.meetingOpenTv = Utils.findRequiredViewAsType(source, R.id.meeting_open_tv, "field 'meetingOpenTv'", TextView.class);
    target.meetingClosedTv = Utils.findRequiredViewAsType(source, R.id.meeting_closed_tv, "field 'meetingClosedTv'", TextView.class);
    target.meetingRecordRl = Utils.findRequiredViewAsType(source, R.id.meeting_record_rl, "field 'meetingRecordRl'", RelativeLayout.class);
    target.boradcastStb = Utils.findRequiredViewAsType(source, R.id.boradcast_stb, "field 'boradcastStb'", SwitchButton.class);
    target.boradcastOpenTv = Utils.findRequiredViewAsType(source, R.id.boradcast_open_tv, "field 'boradcastOpenTv'", TextView.class);
    target.boradcastClosedTv = Utils.findRequiredViewAsType(source, R.id.boradcast_closed_tv, "field 'boradcastClosedTv'", TextView.class);
    target.broadcastRl = Utils.findRequiredViewAsType(source, R.id.broadcast_rl, "field 'broadcastRl'", RelativeLayout.class);
    target.allPeopleStb = Utils.findRequiredViewAsType(source, R.id.all_people_stb, "field 'allPeopleStb'", SwitchButton.class);
    target.allPeopleOpenTv = Utils.findRequiredViewAsType(source, R.id.all_people_open_tv, "field 'allPeopleOpenTv'", TextView.class);
    target.allPeopleClosedTv = Utils.findRequiredViewAsType(source, R.id.all_people_closed_tv, "field 'allPeopleClosedTv'", TextView.class);
    target.allPeopleRl = Utils.findRequiredViewAsType(source, R.id.all_people_rl, "field 'allPeopleRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.dialog_meeting_set_enter_sb, "field 'dialogMeetingSetEnterSb' and method 'onViewClicked'");
    target.dialogMeetingSetEnterSb = Utils.castView(view, R.id.dialog_meeting_set_enter_sb, "field 'dialogMeetingSetEnterSb'", SuperButton.class);
    dialogMeetingSetEnterSbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogMeetingNameEt = Utils.findRequiredViewAsType(source, R.id.dialog_meeting_name_et, "field 'dialogMeetingNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back button calls the no-argument onViewClicked overload instead of the View-taking
        // one, so the activity handles it in a separate method.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingSetAc target = this.target;
    // Reading and clearing target before anything else makes a second unbind fail loudly instead
    // of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so any activity code that runs after
    // unbind must not assume they are set.
    target.dialogMeetingName = null;
    target.dialogMeetingContentEt = null;
    target.dialogMeetingStartTimeSt = null;
    target.dialogMeetingEndTimeSt = null;
    target.dialogMeetingApplyPeopleSt = null;
    target.dialogMeetingDelayerTimeSt = null;
    target.dialogMeetingNoticifactionApplePeopleCb = null;
    target.dialogMeetingIsOpenCb = null;
    target.dialogMeetingOpenAddressSelectedSt = null;
    target.meetingRecordStb = null;
    target.meetingOpenTv = null;
    target.meetingClosedTv = null;
    target.meetingRecordRl = null;
    target.boradcastStb = null;
    target.boradcastOpenTv = null;
    target.boradcastClosedTv = null;
    target.broadcastRl = null;
    target.allPeopleStb = null;
    target.allPeopleOpenTv = null;
    target.allPeopleClosedTv = null;
    target.allPeopleRl = null;
    target.dialogMeetingSetEnterSb = null;
    target.dialogMeetingNameEt = null;
    target.back = null;

    // The listeners hold the activity, so removing them from the remembered views stops the view
    // tree from keeping the activity reachable.
    dialogMeetingStartTimeStView.setOnClickListener(null);
    dialogMeetingStartTimeStView = null;
    dialogMeetingEndTimeStView.setOnClickListener(null);
    dialogMeetingEndTimeStView = null;
    dialogMeetingApplyPeopleStView.setOnClickListener(null);
    dialogMeetingApplyPeopleStView = null;
    dialogMeetingDelayerTimeStView.setOnClickListener(null);
    dialogMeetingDelayerTimeStView = null;
    dialogMeetingNoticifactionApplePeopleCbView.setOnClickListener(null);
    dialogMeetingNoticifactionApplePeopleCbView = null;
    dialogMeetingIsOpenCbView.setOnClickListener(null);
    dialogMeetingIsOpenCbView = null;
    dialogMeetingOpenAddressSelectedStView.setOnClickListener(null);
    dialogMeetingOpenAddressSelectedStView = null;
    dialogMeetingSetEnterSbView.setOnClickListener(null);
    dialogMeetingSetEnterSbView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
