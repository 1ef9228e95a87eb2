/*
 * Binds a MeetingDetailAc activity to the views of its layout and releases them again. The
 * one-argument constructor searches the activity's window decor view. The two-argument constructor
 * finds each view by resource id, casts it to its field's type and stores it on the activity; it
 * throws if a required view is missing or of the wrong class. Eleven views are clickable, and
 * every one forwards its taps to the single onViewClicked(View), which receives the tapped view.
 * unbind nulls all the fields and detaches those eleven listeners.
 */
package meeting.dajing.com.new_version;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.percent.PercentRelativeLayout;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.lihang.ShadowLayout;

import meeting.dajing.com.R;

public class MeetingDetailAc_ViewBinding implements Unbinder {
    private MeetingDetailAc target;

    /**
     * Holds the back button so that unbind can detach its listener.
     */
    private View view2131296433;

    /**
     * Holds meeting_set_iv for listener removal in unbind.
     */
    private View view2131297279;

    /**
     * Holds the hostLiveFl container, which is clickable as a whole.
     */
    private View view2131296869;

    /**
     * Holds playvedioRl, the clickable frame around the video surface.
     */
    private View view2131297506;

    /**
     * Holds startMeetingSb for listener removal.
     */
    private View view2131298210;

    /**
     * Holds allScreenPlayvideo for listener removal.
     */
    private View view2131296366;

    /**
     * Holds vedioSwitch for listener removal.
     */
    private View view2131298651;

    /**
     * Holds speackPeople for listener removal.
     */
    private View view2131298162;

    /**
     * Holds bigroomMeetingSl, a clickable ShadowLayout.
     */
    private View view2131296466;

    /**
     * Holds bigroomStartSpeackSl, the second clickable ShadowLayout.
     */
    private View view2131296468;

    /**
     * Holds closeSpeackSb, the last of the eleven clickable views.
     */
    private View view2131296607;

    @UiThread
    public MeetingDetailAc_ViewBinding(MeetingDetailAc target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeetingDetailAc_ViewBinding(final MeetingDetailAc target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType combines the lookup with a cast. On failure it throws
        // IllegalStateException with the field description given here.
        target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
        // Clickable views are fetched as a plain View first, so that one reference serves both the
        // typed field and the listener.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view2131296433 = view;
        // The anonymous listener captures the final target parameter, so the activity stays
        // reachable from this view until unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on, so the shared handler has to tell the eleven
                // sources apart, for example by id.
                target.onViewClicked(p0);
            }
        });
        // The settings icon also goes to the same onViewClicked as the back button.
        view = Utils.findRequiredView(source, R.id.meeting_set_iv, "field 'meeting_set_iv' and method 'onViewClicked'");
        target.meeting_set_iv = Utils.castView(view, R.id.meeting_set_iv, "field 'meeting_set_iv'", ImageView.class);
        view2131297279 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // One large frame and six small frames, numbered 2 to 7, are bound without listeners.
        target.bigStreamFl = Utils.findRequiredViewAsType(source, R.id.big_stream_fl, "field 'bigStreamFl'", FrameLayout.class);
        target.smallStreamFl2 = Utils.findRequiredViewAsType(source, R.id.small_stream_fl_2, "field 'smallStreamFl2'", FrameLayout.class);
        target.smallStreamFl3 = Utils.findRequiredViewAsType(source, R.id.small_stream_fl_3, "field 'smallStreamFl3'", FrameLayout.class);
        target.smallStreamFl4 = Utils.findRequiredViewAsType(source, R.id.small_stream_fl_4, "field 'smallStreamFl4'", FrameLayout.class);
        target.smallStreamFl5 = Utils.findRequiredViewAsType(source, R.id.small_stream_fl_5, "field 'smallStreamFl5'", FrameLayout.class);
        target.smallStreamFl6 = Utils.findRequiredViewAsType(source, R.id.small_stream_fl_6, "field 'smallStreamFl6'", FrameLayout.class);
        target.smallStreamFl7 = Utils.findRequiredViewAsType(source, R.id.small_stream_fl_7, "field 'smallStreamFl7'", FrameLayout.class);
        target.liveBg = Utils.findRequiredViewAsType(source, R.id.live_bg, "field 'liveBg'", ImageView.class);
        target.allScreenIv = Utils.findRequiredViewAsType(source, R.id.all_screen_iv, "field 'allScreenIv'", ImageView.class);
        // The whole host area is clickable, not just a child inside it.
        view = Utils.findRequiredView(source, R.id.host_live_fl, "field 'hostLiveFl' and method 'onViewClicked'");
        target.hostLiveFl = Utils.castView(view, R.id.host_live_fl, "field 'hostLiveFl'", PercentRelativeLayout.class);
        view2131296869 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The SurfaceView itself has no listener; taps reach the handler through its enclosing
        // playvedioRl frame.
        target.vedioPlayView = Utils.findRequiredViewAsType(source, R.id.vedioPlay_view, "field 'vedioPlayView'", SurfaceView.class);
        view = Utils.findRequiredView(source, R.id.playvedio_rl, "field 'playvedioRl' and method 'onViewClicked'");
        target.playvedioRl = Utils.castView(view, R.id.playvedio_rl, "field 'playvedioRl'", FrameLayout.class);
        view2131297506 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The participant frame, the speak overlay and the meeting detail labels from here down to
        // linearLayout are plain lookups with no click handling.
        target.participantView = Utils.findRequiredViewAsType(source, R.id.participant_view, "field 'participantView'", FrameLayout.class);
        target.startSpeakPrlBg = Utils.findRequiredViewAsType(source, R.id.start_speak_prl_bg, "field 'startSpeakPrlBg'", ImageView.class);
        target.startSpeakPrl = Utils.findRequiredViewAsType(source, R.id.start_speak_prl, "field 'startSpeakPrl'", PercentRelativeLayout.class);
        target.meetingTitle = Utils.findRequiredViewAsType(source, R.id.meeting_title, "field 'meetingTitle'", TextView.class);
        target.meetingStartPeople = Utils.findRequiredViewAsType(source, R.id.meeting_start_people, "field 'meetingStartPeople'", TextView.class);
        target.meeting_host_people = Utils.findRequiredViewAsType(source, R.id.meeting_host_people, "field 'meeting_host_people'", TextView.class);
        target.meetingContent = Utils.findRequiredViewAsType(source, R.id.meeting_content, "field 'meetingContent'", TextView.class);
        target.meetingAttendeePeople = Utils.findRequiredViewAsType(source, R.id.meeting_attendee_people, "field 'meetingAttendeePeople'", TextView.class);
        target.meetingSpeakPeople = Utils.findRequiredViewAsType(source, R.id.meeting_speak_people, "field 'meetingSpeakPeople'", TextView.class);
        target.meetingApplyPeople = Utils.findRequiredViewAsType(source, R.id.meeting_apply_people, "field 'meetingApplyPeople'", TextView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        // startMeetingSb is cast to SuperButton, so the layout must declare that class or a
        // subclass under this id.
        view = Utils.findRequiredView(source, R.id.start_meeting_sb, "field 'startMeetingSb' and method 'onViewClicked'");
        target.startMeetingSb = Utils.castView(view, R.id.start_meeting_sb, "field 'startMeetingSb'", SuperButton.class);
        view2131298210 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The full-screen play icon is clickable, while allScreenIv above is bound only for
        // reference.
        view = Utils.findRequiredView(source, R.id.all_screen_playvideo, "field 'allScreenPlayvideo' and method 'onViewClicked'");
        target.allScreenPlayvideo = Utils.castView(view, R.id.all_screen_playvideo, "field 'allScreenPlayvideo'", ImageView.class);
        view2131296366 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // dialogTitle and speakTime are SuperButtons but get no listener here, so taps on them do
        // not reach onViewClicked.
        target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", SuperButton.class);
        target.speakTime = Utils.findRequiredViewAsType(source, R.id.speak_time, "field 'speakTime'", SuperButton.class);
        target.countdownTimeLl = Utils.findRequiredViewAsType(source, R.id.countdown_time_ll, "field 'countdownTimeLl'", LinearLayout.class);
        // vedioSwitch is a clickable TextView; the divider bound next to it is not clickable.
        view = Utils.findRequiredView(source, R.id.vedio_switch, "field 'vedioSwitch' and method 'onViewClicked'");
        target.vedioSwitch = Utils.castView(view, R.id.vedio_switch, "field 'vedioSwitch'", TextView.class);
        view2131298651 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Kept as a plain View with no cast, so any view class under this id is accepted.
        target.vedioSwitchLine = Utils.findRequiredView(source, R.id.vedio_switch_line, "field 'vedioSwitchLine'");
        // speackPeople is clickable, and requestSpeakCount just after it is bound only for its
        // text.
        view = Utils.findRequiredView(source, R.id.speack_people, "field 'speackPeople' and method 'onViewClicked'");
        target.speackPeople = Utils.castView(view, R.id.speack_people, "field 'speackPeople'", TextView.class);
        view2131298162 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.requestSpeakCount = Utils.findRequiredViewAsType(source, R.id.request_speak_count, "field 'requestSpeakCount'", TextView.class);
        // Each ShadowLayout is clickable as a whole and forwards to the same handler.
        view = Utils.findRequiredView(source, R.id.bigroom_meeting_sl, "field 'bigroomMeetingSl' and method 'onViewClicked'");
        target.bigroomMeetingSl = Utils.castView(view, R.id.bigroom_meeting_sl, "field 'bigroomMeetingSl'", ShadowLayout.class);
        view2131296466 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.speakTv = Utils.findRequiredViewAsType(source, R.id.speak_tv, "field 'speakTv'", TextView.class);
        // speakTv above has no listener; this ShadowLayout around the speak controls is the click
        // target.
        view = Utils.findRequiredView(source, R.id.bigroom_start_speack_sl, "field 'bigroomStartSpeackSl' and method 'onViewClicked'");
        target.bigroomStartSpeackSl = Utils.castView(view, R.id.bigroom_start_speack_sl, "field 'bigroomStartSpeackSl'", ShadowLayout.class);
        view2131296468 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // closeSpeackSb is the last clickable view bound in the constructor.
        view = Utils.findRequiredView(source, R.id.close_speack_sb, "field 'closeSpeackSb' and method 'onViewClicked'");
        target.closeSpeackSb = Utils.castView(view, R.id.close_speack_sb, "field 'closeSpeackSb'", SuperButton.class);
        view2131296607 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The audio status icon, labels, seek bar and container get no listeners here. Any seek
        // bar change handling must be attached by the activity itself.
        target.audioPlayStatus = Utils.findRequiredViewAsType(source, R.id.audio_play_status, "field 'audioPlayStatus'", ImageView.class);
        target.audioNameTime = Utils.findRequiredViewAsType(source, R.id.audio_name_time, "field 'audioNameTime'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        target.audioStartTime = Utils.findRequiredViewAsType(source, R.id.audio_start_time, "field 'audioStartTime'", TextView.class);
        target.audioEndTime = Utils.findRequiredViewAsType(source, R.id.audio_end_time, "field 'audioEndTime'", TextView.class);
        target.audioShowRl = Utils.findRequiredViewAsType(source, R.id.audio_show_rl, "field 'audioShowRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and nulling the field before any cleanup means a repeated
        // unbind throws instead of running twice.
        MeetingDetailAc target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears each activity field so that the activity no longer refers to views from this
        // layout.
        target.textView5 = null;
        target.back = null;
        target.meeting_set_iv = null;
        target.bigStreamFl = null;
        target.smallStreamFl2 = null;
        target.smallStreamFl3 = null;
        target.smallStreamFl4 = null;
        target.smallStreamFl5 = null;
        target.smallStreamFl6 = null;
        target.smallStreamFl7 = null;
        target.liveBg = null;
        target.allScreenIv = null;
        target.hostLiveFl = null;
        target.vedioPlayView = null;
        target.playvedioRl = null;
        target.participantView = null;
        target.startSpeakPrlBg = null;
        target.startSpeakPrl = null;
        target.meetingTitle = null;
        target.meetingStartPeople = null;
        target.meeting_host_people = null;
        target.meetingContent = null;
        target.meetingAttendeePeople = null;
        target.meetingSpeakPeople = null;
        target.meetingApplyPeople = null;
        target.linearLayout = null;
        target.startMeetingSb = null;
        target.allScreenPlayvideo = null;
        target.dialogTitle = null;
        target.speakTime = null;
        target.countdownTimeLl = null;
        target.vedioSwitch = null;
        target.vedioSwitchLine = null;
        target.speackPeople = null;
        target.requestSpeakCount = null;
        target.bigroomMeetingSl = null;
        target.speakTv = null;
        target.bigroomStartSpeackSl = null;
        target.closeSpeackSb = null;
        target.audioPlayStatus = null;
        target.audioNameTime = null;
        target.seekBar = null;
        target.audioStartTime = null;
        target.audioEndTime = null;
        target.audioShowRl = null;

        // Listeners are removed through this binding's own saved references, because the
        // activity's fields were nulled above. Removing each listener also drops the listener's
        // reference to the activity.
        view2131296433.setOnClickListener(null);
        view2131296433 = null;
        view2131297279.setOnClickListener(null);
        view2131297279 = null;
        view2131296869.setOnClickListener(null);
        view2131296869 = null;
        view2131297506.setOnClickListener(null);
        view2131297506 = null;
        view2131298210.setOnClickListener(null);
        view2131298210 = null;
        // The order of removal does not matter; each pair of lines detaches one listener and
        // forgets its view.
        view2131296366.setOnClickListener(null);
        view2131296366 = null;
        view2131298651.setOnClickListener(null);
        view2131298651 = null;
        view2131298162.setOnClickListener(null);
        view2131298162 = null;
        view2131296466.setOnClickListener(null);
        view2131296466 = null;
        view2131296468.setOnClickListener(null);
        view2131296468 = null;
        // After this, every reference the binding held is null, so the binding keeps neither the
        // activity nor its views alive.
        view2131296607.setOnClickListener(null);
        view2131296607 = null;
    }
}
