/*
 * Connects the views of a MessageActivity's layout to that activity's fields and click handler,
 * and later disconnects them. Construction looks up each required id under a root view, checks the
 * view's type, and stores it in the activity. Fifteen of those views also get a listener that
 * forwards clicks to the activity's onViewClicked. This object keeps its own reference to each of
 * those fifteen views so that unbind can later remove their listeners. Each instance is used once:
 * construct it after the layout is in place, and call unbind at most once, after which neither the
 * activity's view fields nor this object hold any view.
 */
package meeting.dajing.com.activity;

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

import meeting.dajing.com.R;
import meeting.dajing.com.views.NoSlidingViewPager;
import meeting.dajing.com.views.widgets.XTabLayout;

/**
 * Each instance binds exactly one activity, and the shared interface lets the owner release the
 * bindings without knowing which fields exist.
 */
public class MessageActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, and that null is also how a
     * repeated unbind is detected.
     */
    private MessageActivity target;

    /**
     * These fifteen fields hold the click-wired views only so that unbind can detach their
     * listeners. The activity has its own field for the same view object, which is cleared
     * separately, so both references end up null.
     */
    private View view2131298162;
    private View view2131297273;
    private View view2131297278;
    private View view2131297283;
    private View view2131296466;
    private View view2131296468;
    private View view2131296607;
    private View view2131296869;
    private View view2131296366;
    private View view2131297506;
    private View view2131298651;
    private View view2131298131;
    private View view2131298130;
    private View view2131298132;
    private View view2131298133;

    /**
     * Uses the window's decor view as the search root, so ids are looked up across the whole
     * window. Call this only after the activity has set its content view; otherwise the first
     * required lookup fails and construction throws.
     */
    @UiThread
    public MessageActivity_ViewBinding(MessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * This is the main binding path, and source is the subtree searched for every id. If an id is
     * missing, or its view has a different type, construction fails with the quoted field
     * description. Activity fields assigned before that failure stay set.
     */
    @UiThread
    public MessageActivity_ViewBinding(final MessageActivity target, View source) {
        // Stored first so that unbind can reach the activity later, because the views bound
        // without listeners are kept only in the activity.
        this.target = target;

        // A scratch reference reused for each clickable view. The view is found untyped, cast into
        // the activity's field, kept in this object's own field, and then given a listener.
        View view;
        // Views without a listener are found and cast in one step, and only the activity holds
        // them.
        target.messageTablayout = Utils.findRequiredViewAsType(source, R.id.message_tablayout, "field 'messageTablayout'", XTabLayout.class);
        target.messageViewpager = Utils.findRequiredViewAsType(source, R.id.message_viewpager, "field 'messageViewpager'", NoSlidingViewPager.class);
        // The description names both the field and the handler, so an error for a missing id says
        // which binding broke.
        view = Utils.findRequiredView(source, R.id.speack_people, "field 'speackPeople' and method 'onViewClicked'");
        target.speackPeople = Utils.castView(view, R.id.speack_people, "field 'speackPeople'", TextView.class);
        view2131298162 = view;
        // The debouncing listener drops further clicks until a task it posts to the view's message
        // queue re-enables them. This also blocks other views that use the same kind of listener,
        // so a rapid double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view shares this one handler and passes itself as p0, so
                // onViewClicked has to tell the views apart itself. Adding a clickable view here
                // means onViewClicked must also handle it.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.meeting_more, "field 'meetingMore' and method 'onViewClicked'");
        target.meetingMore = Utils.castView(view, R.id.meeting_more, "field 'meetingMore'", TextView.class);
        view2131297273 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.meeting_set, "field 'meetingSet' and method 'onViewClicked'");
        target.meetingSet = Utils.castView(view, R.id.meeting_set, "field 'meetingSet'", TextView.class);
        view2131297278 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.meeting_start, "field 'meetingStart' and method 'onViewClicked'");
        target.meetingStart = Utils.castView(view, R.id.meeting_start, "field 'meetingStart'", TextView.class);
        view2131297283 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The ShadowLayout container itself is what receives the listener, not one of its
        // children.
        view = Utils.findRequiredView(source, R.id.bigroom_meeting_sl, "field 'bigroomMeetingSl' and method 'onViewClicked'");
        target.bigroomMeetingSl = Utils.castView(view, R.id.bigroom_meeting_sl, "field 'bigroomMeetingSl'", ShadowLayout.class);
        view2131296466 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bigroom_start_speack_sl, "field 'bigroomStartSpeackSl' and method 'onViewClicked'");
        target.bigroomStartSpeackSl = Utils.castView(view, R.id.bigroom_start_speack_sl, "field 'bigroomStartSpeackSl'", ShadowLayout.class);
        view2131296468 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // closeSpeackSb is a SuperButton with a listener; dialogTitle and speakTime further down
        // are SuperButtons bound without one.
        view = Utils.findRequiredView(source, R.id.close_speack_sb, "field 'closeSpeackSb' and method 'onViewClicked'");
        target.closeSpeackSb = Utils.castView(view, R.id.close_speack_sb, "field 'closeSpeackSb'", SuperButton.class);
        view2131296607 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A PercentRelativeLayout container bound as clickable. Taps inside it reach onViewClicked
        // unless a child view consumes them first.
        view = Utils.findRequiredView(source, R.id.host_live_fl, "field 'hostLiveFl' and method 'onViewClicked'");
        target.hostLiveFl = Utils.castView(view, R.id.host_live_fl, "field 'hostLiveFl'", PercentRelativeLayout.class);
        view2131296869 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // One large and six small stream containers, numbered two to seven, are bound without
        // listeners, so this binding adds no click handling to them.
        target.bigStreamFl = Utils.findRequiredViewAsType(source, R.id.big_stream_fl, "field 'bigStreamFl'", FrameLayout.class);
        target.smallStreamFl2 = Utils.findRequiredViewAsType(source, R.id.small_stream_fl_2, "field 'smallStreamFl2'", FrameLayout.class);
        target.smallStreamFl3 = Utils.findRequiredViewAsType(source, R.id.small_stream_fl_3, "field 'smallStreamFl3'", FrameLayout.class);
        target.smallStreamFl4 = Utils.findRequiredViewAsType(source, R.id.small_stream_fl_4, "field 'smallStreamFl4'", FrameLayout.class);
        target.smallStreamFl5 = Utils.findRequiredViewAsType(source, R.id.small_stream_fl_5, "field 'smallStreamFl5'", FrameLayout.class);
        target.smallStreamFl6 = Utils.findRequiredViewAsType(source, R.id.small_stream_fl_6, "field 'smallStreamFl6'", FrameLayout.class);
        target.smallStreamFl7 = Utils.findRequiredViewAsType(source, R.id.small_stream_fl_7, "field 'smallStreamFl7'", FrameLayout.class);
        // Bound as a SurfaceView, so the layout must declare this id as a SurfaceView or a
        // subclass of it. Any other view type fails the cast during construction.
        target.vedioPlayView = Utils.findRequiredViewAsType(source, R.id.vedioPlay_view, "field 'vedioPlayView'", SurfaceView.class);
        target.participantView = Utils.findRequiredViewAsType(source, R.id.participant_view, "field 'participantView'", FrameLayout.class);
        target.liveBg = Utils.findRequiredViewAsType(source, R.id.live_bg, "field 'liveBg'", ImageView.class);
        target.speakTv = Utils.findRequiredViewAsType(source, R.id.speak_tv, "field 'speakTv'", TextView.class);
        target.requestSpeakCount = Utils.findRequiredViewAsType(source, R.id.request_speak_count, "field 'requestSpeakCount'", TextView.class);
        target.allScreenIv = Utils.findRequiredViewAsType(source, R.id.all_screen_iv, "field 'allScreenIv'", ImageView.class);
        target.startSpeakPrlBg = Utils.findRequiredViewAsType(source, R.id.start_speak_prl_bg, "field 'startSpeakPrlBg'", ImageView.class);
        target.startSpeakPrl = Utils.findRequiredViewAsType(source, R.id.start_speak_prl, "field 'startSpeakPrl'", PercentRelativeLayout.class);
        target.tablayoutRl = Utils.findRequiredViewAsType(source, R.id.tablayout_rl, "field 'tablayoutRl'", RelativeLayout.class);
        // This clickable ImageView is a different id from allScreenIv above, which is bound
        // without a listener.
        view = Utils.findRequiredView(source, R.id.all_screen_playvideo, "field 'allScreenPlayvideo' and method 'onViewClicked'");
        target.allScreenPlayvideo = Utils.castView(view, R.id.all_screen_playvideo, "field 'allScreenPlayvideo'", ImageView.class);
        view2131296366 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.playvedio_rl, "field 'playvedioRl' and method 'onViewClicked'");
        target.playvedioRl = Utils.castView(view, R.id.playvedio_rl, "field 'playvedioRl'", FrameLayout.class);
        view2131297506 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.vedio_switch, "field 'vedioSwitch' and method 'onViewClicked'");
        target.vedioSwitch = Utils.castView(view, R.id.vedio_switch, "field 'vedioSwitch'", TextView.class);
        view2131298651 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three are bound as plain Views with no cast, so the layout may use any view type
        // for these ids.
        target.vedioSwitchLine = Utils.findRequiredView(source, R.id.vedio_switch_line, "field 'vedioSwitchLine'");
        target.meeting_set_line = Utils.findRequiredView(source, R.id.meeting_set_line, "field 'meeting_set_line'");
        target.meeting_start_line = Utils.findRequiredView(source, R.id.meeting_start_line, "field 'meeting_start_line'");
        target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", SuperButton.class);
        target.speakTime = Utils.findRequiredViewAsType(source, R.id.speak_time, "field 'speakTime'", SuperButton.class);
        target.countdownTimeLl = Utils.findRequiredViewAsType(source, R.id.countdown_time_ll, "field 'countdownTimeLl'", LinearLayout.class);
        // The four single_ entries follow the same find, cast, store and listen pattern, and they
        // are the last clickable views bound.
        view = Utils.findRequiredView(source, R.id.single_news, "field 'singleNews' and method 'onViewClicked'");
        target.singleNews = Utils.castView(view, R.id.single_news, "field 'singleNews'", TextView.class);
        view2131298131 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.single_chat, "field 'singleChat' and method 'onViewClicked'");
        target.singleChat = Utils.castView(view, R.id.single_chat, "field 'singleChat'", TextView.class);
        view2131298130 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.single_notification, "field 'singleNotification' and method 'onViewClicked'");
        target.singleNotification = Utils.castView(view, R.id.single_notification, "field 'singleNotification'", TextView.class);
        view2131298132 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.single_user, "field 'singleUser' and method 'onViewClicked'");
        target.singleUser = Utils.castView(view, R.id.single_user, "field 'singleUser'", TextView.class);
        view2131298133 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These are the final lookups. line_tmp, like the other line views, is untyped.
        target.naviTitle = Utils.findRequiredViewAsType(source, R.id.navi_title, "field 'naviTitle'", LinearLayout.class);
        target.line_tmp = Utils.findRequiredView(source, R.id.line_tmp, "field 'line_tmp'");
    }

    /**
     * A subclass that overrides this must call it, so that the fields bound here are cleared as
     * well.
     */
    @Override
    @CallSuper
    public void unbind() {
        MessageActivity target = this.target;
        // A second call throws rather than passing silently, because the first call already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below, so the check above fails on any later call.
        this.target = null;

        // Dropping the activity's view references lets the view tree be reclaimed even if the
        // activity object outlives its views.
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
        target.line_tmp = null;

        // Each listener holds the activity through the captured target, so removing it breaks the
        // path from the view back to the activity. The field is then set to null so that this
        // object keeps no views.
        view2131298162.setOnClickListener(null);
        view2131298162 = null;
        view2131297273.setOnClickListener(null);
        view2131297273 = null;
        view2131297278.setOnClickListener(null);
        view2131297278 = null;
        view2131297283.setOnClickListener(null);
        view2131297283 = null;
        view2131296466.setOnClickListener(null);
        view2131296466 = null;
        view2131296468.setOnClickListener(null);
        view2131296468 = null;
        view2131296607.setOnClickListener(null);
        view2131296607 = null;
        view2131296869.setOnClickListener(null);
        view2131296869 = null;
        view2131296366.setOnClickListener(null);
        view2131296366 = null;
        view2131297506.setOnClickListener(null);
        view2131297506 = null;
        view2131298651.setOnClickListener(null);
        view2131298651 = null;
        view2131298131.setOnClickListener(null);
        view2131298131 = null;
        view2131298130.setOnClickListener(null);
        view2131298130 = null;
        view2131298132.setOnClickListener(null);
        view2131298132 = null;
        view2131298133.setOnClickListener(null);
        view2131298133 = null;
    }
}
