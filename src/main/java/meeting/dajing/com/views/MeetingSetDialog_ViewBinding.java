/*
 * Binds the views of a MeetingSetDialog's window into the dialog's fields and routes clicks on
 * eight of them to the dialog's single onViewClicked method; unbind later undoes all of it. The
 * constructor looks up each view by its R.id under the source view and casts it to the widget type
 * its field expects. The clickable views are also kept in private fields so that unbind can detach
 * their listeners. unbind may run only once per binding: a second call throws
 * IllegalStateException because target has already been cleared.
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

public class MeetingSetDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled; unbind sets it to null, and that is how a repeated unbind
   * is detected.
   */
  private MeetingSetDialog target;

  /**
   * This and the following seven fields each keep one clickable view, so unbind can still reach it
   * to remove its listener after the dialog's own field for it has been nulled.
   */
  private View view2131296720;

  private View view2131296712;

  private View view2131296709;

  private View view2131296711;

  private View view2131296717;

  private View view2131296713;

  private View view2131296718;

  private View view2131296719;

  @UiThread
  public MeetingSetDialog_ViewBinding(MeetingSetDialog target) {
    // Uses the dialog window's decor view as the lookup root, so the dialog's content view must
    // already be set before this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingSetDialog_ViewBinding(final MeetingSetDialog target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once untyped, cast into the dialog's field,
    // saved for unbind, and then given a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted string only goes into that error message.
    target.dialogMeetingName = Utils.findRequiredViewAsType(source, R.id.dialog_meeting_name, "field 'dialogMeetingName'", TextView.class);
    target.dialogMeetingContentEt = Utils.findRequiredViewAsType(source, R.id.dialog_meeting_content_et, "field 'dialogMeetingContentEt'", EditText.class);
    // The message names both the field and the method, because a missing view breaks both bindings
    // at once.
    view = Utils.findRequiredView(source, R.id.dialog_meeting_start_time_st, "field 'dialogMeetingStartTimeSt' and method 'onViewClicked'");
    target.dialogMeetingStartTimeSt = Utils.castView(view, R.id.dialog_meeting_start_time_st, "field 'dialogMeetingStartTimeSt'", SuperTextView.class);
    view2131296720 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method with the clicked view, so the dialog has to
        // tell the sources apart by the view's id.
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
    // The switch buttons, their open and closed labels, and their row layouts are only assigned
    // here; none of them receives a listener from this binding.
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
    // The confirm button is bound like the earlier clickable views and reports to the same
    // onViewClicked method.
    view = Utils.findRequiredView(source, R.id.dialog_meeting_set_enter_sb, "field 'dialogMeetingSetEnterSb' and method 'onViewClicked'");
    target.dialogMeetingSetEnterSb = Utils.castView(view, R.id.dialog_meeting_set_enter_sb, "field 'dialogMeetingSetEnterSb'", SuperButton.class);
    view2131296719 = view;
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
    // A second call finds target already null and fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding stops referring to the dialog even if a later step throws.
    this.target = null;

    // Nulling every bound field drops the dialog's references to its views; any later use of them
    // in the dialog fails with a NullPointerException rather than touching a stale view.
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

    // Each listener is removed before the saved view is dropped, because each anonymous listener
    // holds the dialog and would otherwise keep it reachable from the view.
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
