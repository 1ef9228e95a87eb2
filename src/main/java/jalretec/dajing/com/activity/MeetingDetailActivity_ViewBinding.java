/*
 * Connects a MeetingDetailActivity's annotated fields to views in its layout and routes clicks on
 * the play icon to onViewClicked. The constructor looks up each view by id and fails if one is
 * missing, then stores it in the activity. unbind reverses this, clearing the fields and the click
 * listener so the views no longer reach the activity.
 */
package jalretec.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import jalretec.dajing.com.R;
import jalretec.dajing.com.views.MyVideoPlayView;

public class MeetingDetailActivity_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind clears it; null marks the bindings as already released.
   */
  private MeetingDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener attached to it.
   */
  private View audioPlayStatusView;

  @UiThread
  public MeetingDetailActivity_ViewBinding(MeetingDetailActivity target) {
    // Binds against the window's decor view, so every id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingDetailActivity_ViewBinding(final MeetingDetailActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", SuperTextView.class);
    // The play icon is both a field and a click target, so it is fetched as a plain View, cast for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.audio_play_status, "field 'audioPlayStatus' and method 'onViewClicked'");
    target.audioPlayStatus = Utils.castView(view, R.id.audio_play_status, "field 'audioPlayStatus'", ImageView.class);
    audioPlayStatusView = view;
    // Clicks pass through ButterKnife's debouncing listener, which drops a further click that
    // arrives before the previous one is handled, then reach onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.audioNameTime = Utils.findRequiredViewAsType(source, R.id.audio_name_time, "field 'audioNameTime'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.audioStartTime = Utils.findRequiredViewAsType(source, R.id.audio_start_time, "field 'audioStartTime'", TextView.class);
    target.audioEndTime = Utils.findRequiredViewAsType(source, R.id.audio_end_time, "field 'audioEndTime'", TextView.class);
    target.audioShowRl = Utils.findRequiredViewAsType(source, R.id.audio_show_rl, "field 'audioShowRl'", RelativeLayout.class);
    target.meetingTitle = Utils.findRequiredViewAsType(source, R.id.meeting_title, "field 'meetingTitle'", TextView.class);
    target.meetingStartPeople = Utils.findRequiredViewAsType(source, R.id.meeting_start_people, "field 'meetingStartPeople'", TextView.class);
    target.meetingContent = Utils.findRequiredViewAsType(source, R.id.meeting_content, "field 'meetingContent'", TextView.class);
    target.meetingAttendeePeople = Utils.findRequiredViewAsType(source, R.id.meeting_attendee_people, "field 'meetingAttendeePeople'", TextView.class);
    target.meetingSpeakPeople = Utils.findRequiredViewAsType(source, R.id.meeting_speak_people, "field 'meetingSpeakPeople'", TextView.class);
    target.meetingApplyPeople = Utils.findRequiredViewAsType(source, R.id.meeting_apply_people, "field 'meetingApplyPeople'", TextView.class);
    target.videoPlayerDk = Utils.findRequiredViewAsType(source, R.id.video_player_dk, "field 'videoPlayerDk'", MyVideoPlayView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingDetailActivity target = this.target;
    // A second call to unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.audioPlayStatus = null;
    target.audioNameTime = null;
    target.seekBar = null;
    target.audioStartTime = null;
    target.audioEndTime = null;
    target.audioShowRl = null;
    target.meetingTitle = null;
    target.meetingStartPeople = null;
    target.meetingContent = null;
    target.meetingAttendeePeople = null;
    target.meetingSpeakPeople = null;
    target.meetingApplyPeople = null;
    target.videoPlayerDk = null;

    // Detaching the listener removes its path back to the activity through target.
    audioPlayStatusView.setOnClickListener(null);
    audioPlayStatusView = null;
  }
}
