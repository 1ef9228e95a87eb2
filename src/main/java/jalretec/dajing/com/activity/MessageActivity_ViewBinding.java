/*
 * Connects MessageActivity to its layout. The constructor looks up each required view by resource
 * id under a root view and stores it in the matching activity field. For fifteen of those views it
 * also installs a debouncing click listener that forwards every accepted click to the activity's
 * single onViewClicked handler. The same fifteen views are also kept in this object's own fields,
 * so unbind can still reach them after the activity fields have been nulled. unbind reverses the
 * work once: it clears the activity fields, then detaches each listener, and any later call
 * throws.
 */
package jalretec.dajing.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.percent.PercentRelativeLayout;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.lihang.ShadowLayout;

import jalretec.dajing.com.R;
import jalretec.dajing.com.views.NoSlidingViewPager;
import jalretec.dajing.com.views.widgets.XTabLayout;

public class MessageActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound, held from construction until unbind; a null value here is the
     * marker that the bindings have already been cleared.
     */
    private MessageActivity target;

    /**
     * Views that carry a click listener are kept here rather than read back from the activity,
     * because unbind nulls the activity fields before it detaches the listeners.
     */
    private View speackPeopleView;
    private View meetingMoreView;
    private View meetingSetView;
    private View meetingStartView;
    private View bigroomMeetingSlView;
    private View bigroomStartSpeackSlView;
    private View closeSpeackSbView;
    private View hostLiveFlView;
    private View allScreenPlayvideoView;
    private View playvedioRlView;
    private View vedioSwitchView;
    private View singleNewsView;
    private View singleChatView;
    private View singleNotificationView;
    private View singleUserView;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window. The content layout must therefore already be set on the activity, or the first
     * required lookup fails.
     */
    @UiThread
    public MessageActivity_ViewBinding(MessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run top to bottom. The first id that is missing or has the wrong type throws, so
     * later fields stay unassigned and no binding object reaches the caller to unbind. The target
     * parameter is final because each anonymous listener below captures it.
     */
    @UiThread
    public MessageActivity_ViewBinding(final MessageActivity target, View source) {
        this.target = target;

        // One local reused for every clickable view: it holds the found view long enough to cast
        // it, remember it in a field and attach its listener.
        View view;
        target.messageTablayout = Utils.findRequiredViewAsType(source, R.id.message_tablayout, "field 'messageTablayout'", XTabLayout.class);
        target.messageViewpager = Utils.findRequiredViewAsType(source, R.id.message_viewpager, "field 'messageViewpager'", NoSlidingViewPager.class);
        // The description string names both the field and the handler; it is only used in the
        // failure message when the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.speack_people, "field 'speackPeople' and method 'onViewClicked'");
        target.speackPeople = Utils.castView(view, R.id.speack_people, "field 'speackPeople'", TextView.class);
        speackPeopleView = view;
        // The debouncing listener lets rapid repeat clicks be dropped instead of reaching the
        // handler twice; accepted clicks arrive in doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view calls the same handler with itself as p0, so onViewClicked
                // has to tell the sources apart, for example by p0's id.
                target.onViewClicked(p0);
            }
        });
        // The same find, cast, remember and listen sequence repeats for each clickable view;
        // adding a new one needs all four steps plus matching lines in unbind.
        view = Utils.findRequiredView(source, R.id.meeting_more, "field 'meetingMore' and method 'onViewClicked'");
        target.meetingMore = Utils.castView(view, R.id.meeting_more, "field 'meetingMore'", TextView.class);
        meetingMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.meeting_set, "field 'meetingSet' and method 'onViewClicked'");
        target.meetingSet = Utils.castView(view, R.id.meeting_set, "field 'meetingSet'", TextView.class);
        meetingSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.meeting_start, "field 'meetingStart' and method 'onViewClicked'");
        target.meetingStart = Utils.castView(view, R.id.meeting_start, "field 'meetingStart'", TextView.class);
        meetingStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bigroom_meeting_sl, "field 'bigroomMeetingSl' and method 'onViewClicked'");
        // castView checks the found view against the requested class, so the layout element with
        // this id must be a ShadowLayout or a subclass of it.
        target.bigroomMeetingSl = Utils.castView(view, R.id.bigroom_meeting_sl, "field 'bigroomMeetingSl'", ShadowLayout.class);
        bigroomMeetingSlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bigroom_start_speack_sl, "field 'bigroomStartSpeackSl' and method 'onViewClicked'");
        target.bigroomStartSpeackSl = Utils.castView(view, R.id.bigroom_start_speack_sl, "field 'bigroomStartSpeackSl'", ShadowLayout.class);
        bigroomStartSpeackSlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_speack_sb, "field 'closeSpeackSb' and method 'onViewClicked'");
        // This clickable view is a SuperButton. Because the listener is set on the view, it
        // replaces any listener the layout or widget had assigned before binding.
        target.closeSpeackSb = Utils.castView(view, R.id.close_speack_sb, "field 'closeSpeackSb'", SuperButton.class);
        closeSpeackSbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.host_live_fl, "field 'hostLiveFl' and method 'onViewClicked'");
        // A layout container is made clickable here, so taps on its children that do not consume
        // the event reach onViewClicked through this container.
        target.hostLiveFl = Utils.castView(view, R.id.host_live_fl, "field 'hostLiveFl'", PercentRelativeLayout.class);
        hostLiveFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These stream containers and the views bound just after them only get references, with no
        // listener, so unbind has nothing to detach for them beyond nulling the activity field.
        target.bigStreamFl = Utils.findRequiredViewAsType(source, R.id.big_stream_fl, "field 'bigStreamFl'", FrameLayout.class);
        target.smallStreamFl2 = Utils.findRequiredViewAsType(source, R.id.small_stream_fl_2, "field 'smallStreamFl2'", FrameLayout.class);
        target.smallStreamFl3 = Utils.findRequiredViewAsType(source, R.id.small_stream_fl_3, "field 'smallStreamFl3'", FrameLayout.class);
        target.smallStreamFl4 = Utils.findRequiredViewAsType(source, R.id.small_stream_fl_4, "field 'smallStreamFl4'", FrameLayout.class);
        target.smallStreamFl5 = Utils.findRequiredViewAsType(source, R.id.small_stream_fl_5, "field 'smallStreamFl5'", FrameLayout.class);
        target.smallStreamFl6 = Utils.findRequiredViewAsType(source, R.id.small_stream_fl_6, "field 'smallStreamFl6'", FrameLayout.class);
        target.smallStreamFl7 = Utils.findRequiredViewAsType(source, R.id.small_stream_fl_7, "field 'smallStreamFl7'", FrameLayout.class);
        // The video surface is bound like any other view. Creating the surface and handling its
        // callbacks is left to the activity.
        target.vedioPlayView = Utils.findRequiredViewAsType(source, R.id.vedioPlay_view, "field 'vedioPlayView'", SurfaceView.class);
        target.participantView = Utils.findRequiredViewAsType(source, R.id.participant_view, "field 'participantView'", FrameLayout.class);
        target.liveBg = Utils.findRequiredViewAsType(source, R.id.live_bg, "field 'liveBg'", ImageView.class);
        target.speakTv = Utils.findRequiredViewAsType(source, R.id.speak_tv, "field 'speakTv'", TextView.class);
        target.requestSpeakCount = Utils.findRequiredViewAsType(source, R.id.request_speak_count, "field 'requestSpeakCount'", TextView.class);
        target.allScreenIv = Utils.findRequiredViewAsType(source, R.id.all_screen_iv, "field 'allScreenIv'", ImageView.class);
        target.startSpeakPrlBg = Utils.findRequiredViewAsType(source, R.id.start_speak_prl_bg, "field 'startSpeakPrlBg'", ImageView.class);
        target.startSpeakPrl = Utils.findRequiredViewAsType(source, R.id.start_speak_prl, "field 'startSpeakPrl'", PercentRelativeLayout.class);
        target.tablayoutRl = Utils.findRequiredViewAsType(source, R.id.tablayout_rl, "field 'tablayoutRl'", RelativeLayout.class);
        // Lookups with listeners and lookups without them are interleaved, following the order of
        // the fields rather than their kind.
        view = Utils.findRequiredView(source, R.id.all_screen_playvideo, "field 'allScreenPlayvideo' and method 'onViewClicked'");
        target.allScreenPlayvideo = Utils.castView(view, R.id.all_screen_playvideo, "field 'allScreenPlayvideo'", ImageView.class);
        allScreenPlayvideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.playvedio_rl, "field 'playvedioRl' and method 'onViewClicked'");
        target.playvedioRl = Utils.castView(view, R.id.playvedio_rl, "field 'playvedioRl'", FrameLayout.class);
        playvedioRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.vedio_switch, "field 'vedioSwitch' and method 'onViewClicked'");
        target.vedioSwitch = Utils.castView(view, R.id.vedio_switch, "field 'vedioSwitch'", TextView.class);
        vedioSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three are looked up without a cast, so the activity fields are plain View and any
        // widget type in the layout satisfies them.
        target.vedioSwitchLine = Utils.findRequiredView(source, R.id.vedio_switch_line, "field 'vedioSwitchLine'");
        target.meeting_set_line = Utils.findRequiredView(source, R.id.meeting_set_line, "field 'meeting_set_line'");
        target.meeting_start_line = Utils.findRequiredView(source, R.id.meeting_start_line, "field 'meeting_start_line'");
        // Two SuperButton views are bound here without listeners, unlike closeSpeackSb above, so
        // clicks on them never reach onViewClicked from this binding.
        target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", SuperButton.class);
        target.speakTime = Utils.findRequiredViewAsType(source, R.id.speak_time, "field 'speakTime'", SuperButton.class);
        target.countdownTimeLl = Utils.findRequiredViewAsType(source, R.id.countdown_time_ll, "field 'countdownTimeLl'", LinearLayout.class);
        // The four single_* views each follow the same clickable pattern and feed the shared
        // handler.
        view = Utils.findRequiredView(source, R.id.single_news, "field 'singleNews' and method 'onViewClicked'");
        target.singleNews = Utils.castView(view, R.id.single_news, "field 'singleNews'", TextView.class);
        singleNewsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.single_chat, "field 'singleChat' and method 'onViewClicked'");
        target.singleChat = Utils.castView(view, R.id.single_chat, "field 'singleChat'", TextView.class);
        singleChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.single_notification, "field 'singleNotification' and method 'onViewClicked'");
        target.singleNotification = Utils.castView(view, R.id.single_notification, "field 'singleNotification'", TextView.class);
        singleNotificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.single_user, "field 'singleUser' and method 'onViewClicked'");
        target.singleUser = Utils.castView(view, R.id.single_user, "field 'singleUser'", TextView.class);
        singleUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last lookup. Once it returns, every field listed in unbind has been assigned, which is
        // what lets unbind dereference the listener views without null checks.
        target.naviTitle = Utils.findRequiredViewAsType(source, R.id.navi_title, "field 'naviTitle'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageActivity target = this.target;
        // Guards against a second call: the first call has already nulled target, so a repeat
        // throws instead of dereferencing views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before any other work, so even if a later step throws, the binding
        // counts as released and a retry hits the guard above.
        this.target = null;

        // Nulling every activity field in the same set and order as the constructor assigned them
        // keeps the activity from holding views after it is unbound; adding a field means adding
        // its null here too.
        target.messageTablayout = null;
        target.messageViewpager = null;
        target.speackPeople = null;
        target.meetingMore = null;
        target.meetingSet = null;
        target.meetingStart = null;
        target.bigroomMeetingSl = null;
        target.bigroomStartSpeackSl = null;
        target.closeSpeackSb = null;
        target.hostLiveFl = null;
        target.bigStreamFl = null;
        target.smallStreamFl2 = null;
        target.smallStreamFl3 = null;
        target.smallStreamFl4 = null;
        target.smallStreamFl5 = null;
        target.smallStreamFl6 = null;
        target.smallStreamFl7 = null;
        target.vedioPlayView = null;
        target.participantView = null;
        target.liveBg = null;
        target.speakTv = null;
        target.requestSpeakCount = null;
        target.allScreenIv = null;
        target.startSpeakPrlBg = null;
        target.startSpeakPrl = null;
        target.tablayoutRl = null;
        target.allScreenPlayvideo = null;
        target.playvedioRl = null;
        target.vedioSwitch = null;
        target.vedioSwitchLine = null;
        target.meeting_set_line = null;
        target.meeting_start_line = null;
        target.dialogTitle = null;
        target.speakTime = null;
        target.countdownTimeLl = null;
        target.singleNews = null;
        target.singleChat = null;
        target.singleNotification = null;
        target.singleUser = null;
        target.naviTitle = null;

        // Removing each listener drops the view's reference to the anonymous listener, and with it
        // that listener's captured reference to the activity. These fields are non-null here
        // because the constructor required every one.
        speackPeopleView.setOnClickListener(null);
        speackPeopleView = null;
        meetingMoreView.setOnClickListener(null);
        meetingMoreView = null;
        meetingSetView.setOnClickListener(null);
        meetingSetView = null;
        meetingStartView.setOnClickListener(null);
        meetingStartView = null;
        bigroomMeetingSlView.setOnClickListener(null);
        bigroomMeetingSlView = null;
        bigroomStartSpeackSlView.setOnClickListener(null);
        bigroomStartSpeackSlView = null;
        closeSpeackSbView.setOnClickListener(null);
        closeSpeackSbView = null;
        hostLiveFlView.setOnClickListener(null);
        hostLiveFlView = null;
        allScreenPlayvideoView.setOnClickListener(null);
        allScreenPlayvideoView = null;
        playvedioRlView.setOnClickListener(null);
        playvedioRlView = null;
        vedioSwitchView.setOnClickListener(null);
        vedioSwitchView = null;
        singleNewsView.setOnClickListener(null);
        singleNewsView = null;
        singleChatView.setOnClickListener(null);
        singleChatView = null;
        singleNotificationView.setOnClickListener(null);
        singleNotificationView = null;
        singleUserView.setOnClickListener(null);
        // After the last listener is detached, this object references neither the activity nor any
        // view, and only the target guard remains to reject another unbind.
        singleUserView = null;
    }
}
