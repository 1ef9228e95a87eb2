/*
 * Connects the views of NewMeetingSetDialog's layout to the dialog's fields and routes clicks on
 * eight of them to its onViewClicked method, under ButterKnife's Unbinder contract. The
 * constructor looks each view up by id, stores it on the target, and keeps the eight clickable
 * views in its own fields. unbind later reverses all of this. Construction must happen once the
 * dialog's content is in place, and unbind may be called only once.
 */
package meeting.dajing.com.views;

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

import meeting.dajing.com.R;

public class NewMeetingSetDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on null here to detect a second call.
   */
  private NewMeetingSetDialog target;

  /**
   * Each clickable view is kept here so unbind can remove its click listener.
   */
  private View view2131296720;

  private View view2131296712;

  private View view2131296709;

  private View view2131296711;

  private View view2131296717;

  private View view2131296713;

  private View view2131296718;

  private View view2131296719;

  /**
   * Searches from the dialog window's decor view, which contains the whole content layout.
   */
  @UiThread
  public NewMeetingSetDialog_ViewBinding(NewMeetingSetDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMeetingSetDialog_ViewBinding(final NewMeetingSetDialog target, View source) {
    this.target = target;

    View view;
    // Views without click handling use findRequiredViewAsType, which finds and casts in one call.
    target.dialogMeetingName = Utils.findRequiredViewAsType(source, R.id.dialog_meeting_name, "field 'dialogMeetingName'", TextView.class);
    target.dialogMeetingContentEt = Utils.findRequiredViewAsType(source, R.id.dialog_meeting_content_et, "field 'dialogMeetingContentEt'", EditText.class);
    // For clickable views, lookup and cast are separate steps so the same View can be stored on
    // the target and also given a listener.
    view = Utils.findRequiredView(source, R.id.dialog_meeting_start_time_st, "field 'dialogMeetingStartTimeSt' and method 'onViewClicked'");
    target.dialogMeetingStartTimeSt = Utils.castView(view, R.id.dialog_meeting_start_time_st, "field 'dialogMeetingStartTimeSt'", SuperTextView.class);
    view2131296720 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap reaches
    // onViewClicked once; the same target method receives clicks from all eight views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_meeting_end_time_st, "field 'dialogMeetingEndTimeSt' and method 'onViewClicked'");
    target.dialogMeetingEndTimeSt = Utils.castView(view, R.id.dialog_meeting_end_time_st, "field 'dialogMeetingEndTimeSt'", SuperTextView.class);
    view2131296712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_meeting_apply_people_st, "field 'dialogMeetingApplyPeopleSt' and method 'onViewClicked'");
    target.dialogMeetingApplyPeopleSt = Utils.castView(view, R.id.dialog_meeting_apply_people_st, "field 'dialogMeetingApplyPeopleSt'", SuperTextView.class);
    view2131296709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_meeting_delayer_time_st, "field 'dialogMeetingDelayerTimeSt' and method 'onViewClicked'");
    target.dialogMeetingDelayerTimeSt = Utils.castView(view, R.id.dialog_meeting_delayer_time_st, "field 'dialogMeetingDelayerTimeSt'", SuperTextView.class);
    view2131296711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_meeting_noticifaction_apple_people_cb, "field 'dialogMeetingNoticifactionApplePeopleCb' and method 'onViewClicked'");
    target.dialogMeetingNoticifactionApplePeopleCb = Utils.castView(view, R.id.dialog_meeting_noticifaction_apple_people_cb, "field 'dialogMeetingNoticifactionApplePeopleCb'", SuperTextView.class);
    view2131296717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_meeting_is_open_cb, "field 'dialogMeetingIsOpenCb' and method 'onViewClicked'");
    target.dialogMeetingIsOpenCb = Utils.castView(view, R.id.dialog_meeting_is_open_cb, "field 'dialogMeetingIsOpenCb'", SuperTextView.class);
    view2131296713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_meeting_open_address_selected_st, "field 'dialogMeetingOpenAddressSelectedSt' and method 'onViewClicked'");
    target.dialogMeetingOpenAddressSelectedSt = Utils.castView(view, R.id.dialog_meeting_open_address_selected_st, "field 'dialogMeetingOpenAddressSelectedSt'", SuperTextView.class);
    view2131296718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch buttons, their open and closed labels and their row layouts are bound without
    // click listeners here.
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
    // The enter button is the eighth and last view routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.dialog_meeting_set_enter_sb, "field 'dialogMeetingSetEnterSb' and method 'onViewClicked'");
    target.dialogMeetingSetEnterSb = Utils.castView(view, R.id.dialog_meeting_set_enter_sb, "field 'dialogMeetingSetEnterSb'", SuperButton.class);
    view2131296719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last, but the order of lookups does not matter, since each one reads only source.
    target.dialogMeetingNameEt = Utils.findRequiredViewAsType(source, R.id.dialog_meeting_name_et, "field 'dialogMeetingNameEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMeetingSetDialog target = this.target;
    // A second call finds target null and throws, so the views below are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the dialog drop its views; reading them after unbind yields null.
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

    // Removing each listener cuts the link from the view to the anonymous listener that holds the
    // target; the kept reference is then dropped too.
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
    view2131296712.setOnClickListener(null);
    view2131296712 = null;
    view2131296709.setOnClickListener(null);
    view2131296709 = null;
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
    view2131296713.setOnClickListener(null);
    view2131296713 = null;
    view2131296718.setOnClickListener(null);
    view2131296718 = null;
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
  }
}
