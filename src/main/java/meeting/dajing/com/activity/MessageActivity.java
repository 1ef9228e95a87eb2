/*
 * Hosts a three-page pager of message, chat and notification fragments, and opens on the
 * notification page when the mode extra is "2". onViewClicked dispatches clicks by view id.
 * Meeting entries read BaseApplication.meetingID, where -1 means no current meeting, and start
 * MeetingDetailAc through openMeeting; meeting_more shows a MeetingListDialog that getMeetingList
 * fills when the server replies. EventBus handlers open a meeting on attend and speak-request
 * events and reveal meeting_start after a meeting is set. Other controls only toggle panel
 * visibility.
 */
package meeting.dajing.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.lihang.ShadowLayout;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.AttendMeetingEvent;
import meeting.dajing.com.bean.MeetingListDataBean;
import meeting.dajing.com.bean.MeetingSetSuccessEvent;
import meeting.dajing.com.bean.RequestPeopleSpeakSuccessUMPushEvent;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.fragment.BigRoomFragment2;
import meeting.dajing.com.fragment.ChatFragment;
import meeting.dajing.com.fragment.PublicNotificationFragment;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.new_version.MeetingDetailAc;
import meeting.dajing.com.views.MeetingListDialog;
import meeting.dajing.com.views.MeetingSetDialog;
import meeting.dajing.com.views.NoSlidingViewPager;
import meeting.dajing.com.views.widgets.XTabLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 旧版消息与会议主页：消息（BigRoomFragment2）、聊天（ChatFragment）、通知（PublicNotificationFragment）三页，
 * "mode" extra 为 "2"（推送类型 2，通知公告组通知）时打开通知页。会议入口：meeting_set 用 MeetingSetDialog 发起会议
 * （下面的静态字段保存该对话框的地址与人员选择），meeting_more 列出会议（getMeetingList，MeetingListDialog），
 * meeting_start 进入当前会议（MeetingDetailAc）。推送类型 6 在本页时以 AttendMeetingEvent 加入会议。
 * 页面上的会议画面与发言控件同 MeetingDetailAc，没有可用的推流组件，只切换显示。
 */
public class MessageActivity extends BaseInitActivity {

    public static String humitCode = "";
    public static String scenicCode = "";
    public static String townCode = "";
    public static String areaCode = "";
    public static String pushMode = "0";
    public static String applyPeopleID = "";
    public static String mainPeopleID = "";

    /**
     * ButterKnife.bind in onCreate assigns these package-visible fields from the layout. They stay
     * null until then, and binding throws if any of these ids is missing from activity_message.
     */
    @BindView(R.id.message_tablayout)
    XTabLayout messageTablayout;
    @BindView(R.id.message_viewpager)
    NoSlidingViewPager messageViewpager;
    @BindView(R.id.big_stream_fl)
    FrameLayout bigStreamFl;
    @BindView(R.id.small_stream_fl_2)
    FrameLayout smallStreamFl2;
    @BindView(R.id.small_stream_fl_3)
    FrameLayout smallStreamFl3;
    @BindView(R.id.small_stream_fl_4)
    FrameLayout smallStreamFl4;
    @BindView(R.id.small_stream_fl_5)
    FrameLayout smallStreamFl5;
    @BindView(R.id.small_stream_fl_6)
    FrameLayout smallStreamFl6;
    @BindView(R.id.small_stream_fl_7)
    FrameLayout smallStreamFl7;
    @BindView(R.id.vedioPlay_view)
    SurfaceView vedioPlayView;
    @BindView(R.id.participant_view)
    FrameLayout participantView;
    @BindView(R.id.live_bg)
    ImageView liveBg;
    @BindView(R.id.speak_tv)
    TextView speakTv;
    @BindView(R.id.request_speak_count)
    TextView requestSpeakCount;
    @BindView(R.id.all_screen_iv)
    ImageView allScreenIv;
    @BindView(R.id.start_speak_prl_bg)
    ImageView startSpeakPrlBg;
    @BindView(R.id.start_speak_prl)
    PercentRelativeLayout startSpeakPrl;
    @BindView(R.id.tablayout_rl)
    RelativeLayout tablayoutRl;
    @BindView(R.id.dialog_title)
    SuperButton dialogTitle;
    @BindView(R.id.speak_time)
    SuperButton speakTime;
    @BindView(R.id.countdown_time_ll)
    LinearLayout countdownTimeLl;
    @BindView(R.id.navi_title)
    LinearLayout naviTitle;
    @BindView(R.id.speack_people)
    TextView speackPeople;
    @BindView(R.id.meeting_more)
    TextView meetingMore;
    @BindView(R.id.meeting_set)
    TextView meetingSet;
    @BindView(R.id.meeting_start)
    TextView meetingStart;
    @BindView(R.id.bigroom_meeting_sl)
    ShadowLayout bigroomMeetingSl;
    @BindView(R.id.bigroom_start_speack_sl)
    ShadowLayout bigroomStartSpeackSl;
    @BindView(R.id.close_speack_sb)
    SuperButton closeSpeackSb;
    @BindView(R.id.host_live_fl)
    PercentRelativeLayout hostLiveFl;
    @BindView(R.id.all_screen_playvideo)
    ImageView allScreenPlayvideo;
    @BindView(R.id.playvedio_rl)
    FrameLayout playvedioRl;
    @BindView(R.id.vedio_switch)
    TextView vedioSwitch;
    @BindView(R.id.single_news)
    TextView singleNews;
    @BindView(R.id.single_chat)
    TextView singleChat;
    @BindView(R.id.single_notification)
    TextView singleNotification;
    @BindView(R.id.single_user)
    TextView singleUser;
    @BindView(R.id.vedio_switch_line)
    View vedioSwitchLine;
    @BindView(R.id.meeting_set_line)
    View meeting_set_line;
    @BindView(R.id.meeting_start_line)
    View meeting_start_line;
    @BindView(R.id.line_tmp)
    View line_tmp;

    /**
     * Most recently opened list dialog. getMeetingList's callback reads this field when the reply
     * arrives, so the reply goes to whichever dialog is current at that moment.
     */
    private MeetingListDialog meetingListDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because bind looks the views up in it.
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        // The fragments are created once and returned by index. Positions 0, 1 and 2 must keep the
        // same order as titles and as the single_news, single_chat and single_notification
        // shortcuts.
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(new BigRoomFragment2());
        fragments.add(new ChatFragment());
        fragments.add(new PublicNotificationFragment());
        final String[] titles = {"消息", "聊天", "通知"};
        // Sets the offscreen limit to the page count, 3; no page has more than two neighbours, so
        // every page stays within the limit.
        messageViewpager.setOffscreenPageLimit(fragments.size());
        messageViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        messageTablayout.setupWithViewPager(messageViewpager);
        // getStringExtra yields null when the extra is absent, and "2".equals(null) is false, so
        // setCurrentItem is skipped. Only the exact string "2" selects page 2.
        if ("2".equals(getIntent().getStringExtra("mode"))) {
            messageViewpager.setCurrentItem(2);
        }
        // The speak panel starts hidden; close_speack_sb hides it again.
        startSpeakPrl.setVisibility(View.GONE);
    }

    /**
     * Passes the id as a String extra named meetingID, so callers convert
     * BaseApplication.meetingID with String.valueOf.
     */
    private void openMeeting(String meetingID) {
        Intent intent = new Intent(this, MeetingDetailAc.class);
        intent.putExtra("meetingID", meetingID);
        startActivity(intent);
    }

    /**
     * Requests meetings for the logged-in user's uid asynchronously. It is called right after the
     * dialog is shown, so the dialog is visible before any data is set on it.
     */
    private void getMeetingList() {
        Call<BaseBean<List<MeetingListDataBean>>> call = Service.getApiManager().getMeetingList(BaseApplication.getLoginBean().getUid());
        call.enqueue(new CBImpl<BaseBean<List<MeetingListDataBean>>>() {
            @Override
            protected void success(BaseBean<List<MeetingListDataBean>> response) {
                // Data is set only for a successful response while the dialog exists and is still
                // showing; otherwise the reply is ignored without any message.
                if (response.isSuccess() && meetingListDialog != null && meetingListDialog.isShowing()) {
                    meetingListDialog.setData(response.getData());
                }
            }

            @Override
            protected void error(AppError error) {
                // Runs the base CBImpl error handling first, then shows a network toast.
                super.error(error);
                MyToast.show("请检查网络连接");
            }
        });
    }

    @OnClick({R.id.speack_people, R.id.meeting_more, R.id.meeting_set, R.id.meeting_start, R.id.bigroom_meeting_sl,
            R.id.bigroom_start_speack_sl, R.id.close_speack_sb, R.id.host_live_fl, R.id.all_screen_playvideo, R.id.playvedio_rl,
            R.id.vedio_switch, R.id.single_news, R.id.single_chat, R.id.single_notification, R.id.single_user})
    public void onViewClicked(View view) {
        // One handler serves every id in the @OnClick list. The host_live_fl and playvedio_rl
        // cases fall through to a shared empty branch.
        switch (view.getId()) {
            case R.id.speack_people:
                startActivity(new Intent(this, InvitationSpeakPeopleSetActivity.class));
                break;
            case R.id.meeting_more:
                // Each click replaces the field with a new dialog before the request starts, so
                // the callback finds this dialog.
                meetingListDialog = new MeetingListDialog(this, R.style.dialog);
                meetingListDialog.show();
                getMeetingList();
                break;
            case R.id.meeting_set:
                new MeetingSetDialog(this, R.style.dialog).show();
                break;
            case R.id.meeting_start:
                // A meetingID of -1 is read as no current meeting. meeting_start tells the user
                // so, while bigroom_meeting_sl and bigroom_start_speack_sl below do nothing in
                // that case.
                if (BaseApplication.meetingID != -1) {
                    openMeeting(String.valueOf(BaseApplication.meetingID));
                } else {
                    MyToast.show("当前没有进行中的会议");
                }
                break;
            case R.id.bigroom_meeting_sl:
                if (BaseApplication.meetingID != -1) {
                    Intent intent = new Intent(this, NotificationMeetingPeopleActivity.class);
                    intent.putExtra("meetingID", String.valueOf(BaseApplication.meetingID));
                    // Passes mode "1" to NotificationMeetingPeopleActivity, along with the meeting
                    // id as a string.
                    intent.putExtra("mode", "1");
                    startActivity(intent);
                }
                break;
            case R.id.bigroom_start_speack_sl:
                if (BaseApplication.meetingID != -1) {
                    openMeeting(String.valueOf(BaseApplication.meetingID));
                }
                break;
            case R.id.close_speack_sb:
                startSpeakPrl.setVisibility(View.GONE);
                break;
            case R.id.all_screen_playvideo:
                // Each click flips the tab bar between visible and gone. A bar that is INVISIBLE
                // counts as not visible, so it becomes visible.
                tablayoutRl.setVisibility(tablayoutRl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.vedio_switch:
                // Leaves exactly one of participantView and bigStreamFl shown after each click. If
                // participantView was gone or invisible, it is shown and the big stream is hidden;
                // otherwise the reverse happens.
                boolean showParticipant = participantView.getVisibility() != View.VISIBLE;
                participantView.setVisibility(showParticipant ? View.VISIBLE : View.GONE);
                bigStreamFl.setVisibility(showParticipant ? View.GONE : View.VISIBLE);
                break;
            case R.id.host_live_fl:
            case R.id.playvedio_rl:
                // 画面区域：没有可用的推流/播放组件
                break;
            case R.id.single_news:
                // Shortcut ids map directly to pager positions, which match the order of the
                // fragments list.
                messageViewpager.setCurrentItem(0);
                break;
            case R.id.single_chat:
                messageViewpager.setCurrentItem(1);
                break;
            case R.id.single_notification:
                messageViewpager.setCurrentItem(2);
                break;
            case R.id.single_user:
                startActivity(new Intent(this, PersonActivity.class));
                break;
        }
    }

    /**
     * ThreadMode.MAIN runs these handlers on the main thread, so they can start activities and
     * change views. EventBus chooses among the three Event overloads by event type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(AttendMeetingEvent event) {
        // Opens the meeting named by the event, without checking BaseApplication.meetingID.
        openMeeting(String.valueOf(event.meetingId));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RequestPeopleSpeakSuccessUMPushEvent event) {
        // Opens the current meeting only when one is set.
        if (BaseApplication.meetingID != -1) {
            openMeeting(String.valueOf(BaseApplication.meetingID));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MeetingSetSuccessEvent event) {
        // Makes the meeting_start entry visible; nothing in this class hides it again.
        meetingStart.setVisibility(View.VISIBLE);
    }
}
