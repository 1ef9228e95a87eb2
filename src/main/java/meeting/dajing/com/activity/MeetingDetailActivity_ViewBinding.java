/*
 * Connects MeetingDetailActivity's annotated fields to views in its layout and sends taps on the
 * audio play icon to onViewClicked. The one-argument constructor uses the window's decor view as
 * the lookup root. The two-argument constructor resolves every field by id and fails if a view is
 * missing or has the wrong type. unbind undoes this by nulling every field and the click listener,
 * and a second call throws.
 */
package meeting.dajing.com.activity;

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

import meeting.dajing.com.R;
import meeting.dajing.com.views.MyVideoPlayView;

public class MeetingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and serves as the marker that bindings are cleared.
   */
  private MeetingDetailActivity target;

  /**
   * Keeps the clicked view so unbind can remove its listener.
   */
  private View view2131296404;

  @UiThread
  public MeetingDetailActivity_ViewBinding(MeetingDetailActivity target) {
    // The decor view covers the whole window, so this must run after setContentView for the ids to
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingDetailActivity_ViewBinding(final MeetingDetailActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", SuperTextView.class);
    // This view is both a field and a click target, so it is found first and cast separately, and
    // its error text names both uses.
    view = Utils.findRequiredView(source, R.id.audio_play_status, "field 'audioPlayStatus' and method 'onViewClicked'");
    target.audioPlayStatus = Utils.castView(view, R.id.audio_play_status, "field 'audioPlayStatus'", ImageView.class);
    view2131296404 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread post, so a double tap does not toggle play twice.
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
    target.meeting_host_people = Utils.findRequiredViewAsType(source, R.id.meeting_host_people, "field 'meeting_host_people'", TextView.class);
    target.meetingContent = Utils.findRequiredViewAsType(source, R.id.meeting_content, "field 'meetingContent'", TextView.class);
    target.meetingAttendeePeople = Utils.findRequiredViewAsType(source, R.id.meeting_attendee_people, "field 'meetingAttendeePeople'", TextView.class);
    target.meetingSpeakPeople = Utils.findRequiredViewAsType(source, R.id.meeting_speak_people, "field 'meetingSpeakPeople'", TextView.class);
    target.meetingApplyPeople = Utils.findRequiredViewAsType(source, R.id.meeting_apply_people, "field 'meetingApplyPeople'", TextView.class);
    // Like every lookup above, this throws if the id is absent from the source or the view is not
    // a MyVideoPlayView.
    target.videoPlayerDk = Utils.findRequiredViewAsType(source, R.id.video_player_dk, "field 'videoPlayerDk'", MyVideoPlayView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingDetailActivity target = this.target;
    // A second unbind fails here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this object no longer refers to the activity.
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
    target.meeting_host_people = null;
    target.meetingContent = null;
    target.meetingAttendeePeople = null;
    target.meetingSpeakPeople = null;
    target.meetingApplyPeople = null;
    target.videoPlayerDk = null;

    // Removing the listener drops the anonymous class that captured target, so the view no longer
    // reaches the activity through it.
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
  }
}
