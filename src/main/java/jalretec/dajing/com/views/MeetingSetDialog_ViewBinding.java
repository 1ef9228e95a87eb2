/*
 * Binds MeetingSetDialog's view fields to views in its layout, routes clicks on nine of them to
 * the dialog's onViewClicked, and undoes all of it in unbind. Each lookup uses a required-view
 * helper that fails when the id is absent or the view has another type. Every clickable view is
 * also kept in a field of its own so unbind can detach its listener. unbind may run only once per
 * binding.
 */
package jalretec.dajing.com.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.suke.widget.SwitchButton;

import jalretec.dajing.com.R;

public class MeetingSetDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MeetingSetDialog target;

  /**
   * Holds the start-time view so unbind can remove its click listener.
   */
  private View view2131296668;

  /**
   * Holds the end-time view for listener removal in unbind.
   */
  private View view2131296660;

  /**
   * Holds the apply-people view for listener removal in unbind.
   */
  private View view2131296657;

  /**
   * Holds the main-people view for listener removal in unbind.
   */
  private View view2131296662;

  /**
   * Holds the delayer-time view for listener removal in unbind.
   */
  private View view2131296659;

  /**
   * Holds the notification view for listener removal in unbind.
   */
  private View view2131296665;

  /**
   * Holds the is-open view for listener removal in unbind.
   */
  private View view2131296661;

  /**
   * Holds the open-address view for listener removal in unbind.
   */
  private View view2131296666;

  /**
   * Holds the enter button for listener removal in unbind.
   */
  private View view2131296667;

  @UiThread
  public MeetingSetDialog_ViewBinding(MeetingSetDialog target) {
    // Uses the dialog window's decor view as the lookup root, so every view in the dialog's
    // content can be found; the window must already exist.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingSetDialog_ViewBinding(final MeetingSetDialog target, View source) {
    this.target = target;

    // Reused as a temporary for each clickable view, which is both cast into a dialog field and
    // given a listener.
    View view;
    // Finds and casts in one call; the quoted string names the field in the error raised when the
    // view is missing or of the wrong type.
    target.dialogMeetingName = Utils.findRequiredViewAsType(source, R.id.dialog_meeting_name, "field 'dialogMeetingName'", TextView.class);
    target.dialogMeetingContentEt = Utils.findRequiredViewAsType(source, R.id.dialog_meeting_content_et, "field 'dialogMeetingContentEt'", EditText.class);
    // Find and cast are done in separate steps here so the untyped view can also be saved and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.dialog_meeting_start_time_st, "field 'dialogMeetingStartTimeSt' and method 'onViewClicked'");
    target.dialogMeetingStartTimeSt = Utils.castView(view, R.id.dialog_meeting_start_time_st, "field 'dialogMeetingStartTimeSt'", SuperTextView.class);
    view2131296668 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled; each of the nine listeners forwards to the same onViewClicked, which must tell the
    // views apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_meeting_end_time_st, "field 'dialogMeetingEndTimeSt' and method 'onViewClicked'");
    target.dialogMeetingEndTimeSt = Utils.castView(view, R.id.dialog_meeting_end_time_st, "field 'dialogMeetingEndTimeSt'", SuperTextView.class);
    view2131296660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_meeting_apply_people_st, "field 'dialogMeetingApplyPeopleSt' and method 'onViewClicked'");
    target.dialogMeetingApplyPeopleSt = Utils.castView(view, R.id.dialog_meeting_apply_people_st, "field 'dialogMeetingApplyPeopleSt'", SuperTextView.class);
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_meeting_main_people_st, "field 'dialogMeetingMainPeopleSt' and method 'onViewClicked'");
    target.dialogMeetingMainPeopleSt = Utils.castView(view, R.id.dialog_meeting_main_people_st, "field 'dialogMeetingMainPeopleSt'", SuperTextView.class);
    view2131296662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_meeting_delayer_time_st, "field 'dialogMeetingDelayerTimeSt' and method 'onViewClicked'");
    target.dialogMeetingDelayerTimeSt = Utils.castView(view, R.id.dialog_meeting_delayer_time_st, "field 'dialogMeetingDelayerTimeSt'", SuperTextView.class);
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_meeting_noticifaction_apple_people_cb, "field 'dialogMeetingNoticifactionApplePeopleCb' and method 'onViewClicked'");
    // Despite the field name, this view is bound as a SuperTextView, so the layout must declare
    // that type.
    target.dialogMeetingNoticifactionApplePeopleCb = Utils.castView(view, R.id.dialog_meeting_noticifaction_apple_people_cb, "field 'dialogMeetingNoticifactionApplePeopleCb'", SuperTextView.class);
    view2131296665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_meeting_is_open_cb, "field 'dialogMeetingIsOpenCb' and method 'onViewClicked'");
    target.dialogMeetingIsOpenCb = Utils.castView(view, R.id.dialog_meeting_is_open_cb, "field 'dialogMeetingIsOpenCb'", SuperTextView.class);
    view2131296661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_meeting_open_address_selected_st, "field 'dialogMeetingOpenAddressSelectedSt' and method 'onViewClicked'");
    target.dialogMeetingOpenAddressSelectedSt = Utils.castView(view, R.id.dialog_meeting_open_address_selected_st, "field 'dialogMeetingOpenAddressSelectedSt'", SuperTextView.class);
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch buttons, their labels and their containers are bound without listeners, so any
    // reaction to them is set up elsewhere.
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
    // The enter button is the ninth and last view routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.dialog_meeting_set_enter_sb, "field 'dialogMeetingSetEnterSb' and method 'onViewClicked'");
    target.dialogMeetingSetEnterSb = Utils.castView(view, R.id.dialog_meeting_set_enter_sb, "field 'dialogMeetingSetEnterSb'", SuperButton.class);
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogMeetingNameEt = Utils.findRequiredViewAsType(source, R.id.dialog_meeting_name_et, "field 'dialogMeetingNameEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingSetDialog target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before any field, so even a failure later in unbind leaves
    // the binding marked as cleared.
    this.target = null;

    // Nulling the dialog's fields drops its references to the bound views.
    target.dialogMeetingName = null;
    target.dialogMeetingContentEt = null;
    target.dialogMeetingStartTimeSt = null;
    target.dialogMeetingEndTimeSt = null;
    target.dialogMeetingApplyPeopleSt = null;
    target.dialogMeetingMainPeopleSt = null;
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

    // Each saved view loses its listener, so the listeners stop referring to the dialog, and then
    // the view itself is released.
    view2131296668.setOnClickListener(null);
    view2131296668 = null;
    view2131296660.setOnClickListener(null);
    view2131296660 = null;
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
  }
}
