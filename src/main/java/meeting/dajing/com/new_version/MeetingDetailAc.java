/*
 * Runs the meeting room screen. It takes the meeting id from the intent and stores that id and an
 * in-meeting flag on BaseApplication, then starts three requests in parallel: the meeting details,
 * attendance registration and the speaker list. The details decide whether the user is a host;
 * hosts get the end-meeting button and settings icon, and attendees get the request-to-speak
 * button. Subscribed events either reload the details or speakers, or start and stop a speaking
 * period shown by a panel and a countdown timer. onDestroy clears the shared flag and id.
 */
package meeting.dajing.com.new_version;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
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
import meeting.dajing.com.activity.NotificationMeetingPeopleActivity;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.base.MeetingDetailBean;
import meeting.dajing.com.bean.MeetingSetRefreshData;
import meeting.dajing.com.bean.MeetingSetSuccessEvent;
import meeting.dajing.com.bean.MeetingStopSpeakEvent;
import meeting.dajing.com.bean.PeopleInfoCardChangeEvent;
import meeting.dajing.com.bean.RequestPeopleSpeakSuccessEvent;
import meeting.dajing.com.bean.SingleMeetingBean;
import meeting.dajing.com.bean.SpeakPeopleAllDataBean;
import meeting.dajing.com.bean.SpeakPeopleDataBean;
import meeting.dajing.com.bean.StandardPeopleRequestSpeakEvent;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.TimeUtils;
import meeting.dajing.com.views.LoadingDialog;
import meeting.dajing.com.views.MeetingSpeakChangeDialog;
import meeting.dajing.com.views.NewMeetingSetDialog;
import meeting.dajing.com.views.SpeakPeopleSetDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 会议室。extras："meetingID"（推送类型 6、MeetingFragment 恢复会议时带 "StartMode" "520"）或 "dataInfo"
 * （SingleMeetingAdapter 的 SingleMeetingInfo）。进入时 enterMeeting 登记参会，显示 getMeetingDetail 的会议信息，
 * getSpeakPeopleList 的参会人 uid 存入 sortUIDList（SpeakPeopleSetDialog 全体禁言时逐个发送）。
 * speack_people 打开发言人列表（SpeakPeopleSetDialog：主持人在其中禁言、同意发言申请、邀请发言人，参会人发起会话），
 * 主持人用 meeting_set_iv 修改会议设置（NewMeetingSetDialog）、结束会议（closedMeeting）；参会人可申请发言（requestSpeak）。
 * 邀请、同意、禁言由 BaseApplication 收到的命令消息转成事件送达。音视频画面没有可用的推流组件，这里只切换各画面区域的显示。
 */
public class MeetingDetailAc extends BaseInitActivity {

    /**
     * 当前会议参会人的 uid。
     */
    public static List<Integer> sortUIDList = new ArrayList<>();

    @BindView(R.id.textView5)
    TextView textView5;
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
    @BindView(R.id.live_bg)
    ImageView liveBg;
    @BindView(R.id.all_screen_iv)
    ImageView allScreenIv;
    @BindView(R.id.vedioPlay_view)
    SurfaceView vedioPlayView;
    @BindView(R.id.participant_view)
    FrameLayout participantView;
    @BindView(R.id.start_speak_prl_bg)
    ImageView startSpeakPrlBg;
    @BindView(R.id.start_speak_prl)
    PercentRelativeLayout startSpeakPrl;
    @BindView(R.id.meeting_title)
    TextView meetingTitle;
    @BindView(R.id.meeting_start_people)
    TextView meetingStartPeople;
    @BindView(R.id.meeting_host_people)
    TextView meeting_host_people;
    @BindView(R.id.meeting_content)
    TextView meetingContent;
    @BindView(R.id.meeting_attendee_people)
    TextView meetingAttendeePeople;
    @BindView(R.id.meeting_speak_people)
    TextView meetingSpeakPeople;
    @BindView(R.id.meeting_apply_people)
    TextView meetingApplyPeople;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.dialog_title)
    SuperButton dialogTitle;
    @BindView(R.id.speak_time)
    SuperButton speakTime;
    @BindView(R.id.countdown_time_ll)
    LinearLayout countdownTimeLl;
    @BindView(R.id.request_speak_count)
    TextView requestSpeakCount;
    @BindView(R.id.speak_tv)
    TextView speakTv;
    @BindView(R.id.audio_play_status)
    ImageView audioPlayStatus;
    @BindView(R.id.audio_name_time)
    TextView audioNameTime;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.audio_start_time)
    TextView audioStartTime;
    @BindView(R.id.audio_end_time)
    TextView audioEndTime;
    @BindView(R.id.audio_show_rl)
    RelativeLayout audioShowRl;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.meeting_set_iv)
    ImageView meeting_set_iv;
    @BindView(R.id.host_live_fl)
    PercentRelativeLayout hostLiveFl;
    @BindView(R.id.playvedio_rl)
    FrameLayout playvedioRl;
    @BindView(R.id.start_meeting_sb)
    SuperButton startMeetingSb;
    @BindView(R.id.all_screen_playvideo)
    ImageView allScreenPlayvideo;
    @BindView(R.id.vedio_switch)
    TextView vedioSwitch;
    @BindView(R.id.speack_people)
    TextView speackPeople;
    @BindView(R.id.bigroom_meeting_sl)
    ShadowLayout bigroomMeetingSl;
    @BindView(R.id.bigroom_start_speack_sl)
    ShadowLayout bigroomStartSpeackSl;
    @BindView(R.id.close_speack_sb)
    SuperButton closeSpeackSb;
    @BindView(R.id.vedio_switch_line)
    View vedioSwitchLine;

    /**
     * Stays empty if neither extra is present; the integer parse in onCreate then fails and
     * BaseApplication.meetingID becomes -1.
     */
    private String meetingID = "";
    /**
     * Null until getMeetingDetail succeeds, so tapping the settings icon does nothing before then.
     */
    private MeetingDetailBean meetingDetailBean;
    /**
     * Null until the first speaker-list load succeeds, so tapping the speaker list is ignored
     * until then.
     */
    private SpeakPeopleAllDataBean speakPeopleAllDataBean;
    /**
     * Set only in showData, so it is false until the details arrive and every host-only view stays
     * hidden meanwhile.
     */
    private boolean isHost;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_detail_ac);
        ButterKnife.bind(this);
        // When both extras are present, meetingID takes precedence over dataInfo.
        if (getIntent().getStringExtra("meetingID") != null) {
            meetingID = getIntent().getStringExtra("meetingID");
        } else if (getIntent().getSerializableExtra("dataInfo") != null) {
            meetingID = ((SingleMeetingBean.SingleMeetingInfo) getIntent().getSerializableExtra("dataInfo")).getId();
        }
        // An id that is not an integer, including the empty default, is stored as -1 rather than
        // leaving a previous meeting's id.
        try {
            BaseApplication.meetingID = Integer.parseInt(meetingID);
        } catch (NumberFormatException e) {
            BaseApplication.meetingID = -1;
        }
        BaseApplication.isInMeeting = true;
        // The speaking panel, audio area and host controls start hidden; showData and startSpeak
        // reveal them later.
        startSpeakPrl.setVisibility(View.GONE);
        audioShowRl.setVisibility(View.GONE);
        startMeetingSb.setVisibility(View.GONE);
        meeting_set_iv.setVisibility(View.GONE);
        loadingDialog = new LoadingDialog(this);
        // Only the details request dismisses this dialog; the attendance and speaker-list requests
        // run alongside it without touching it.
        loadingDialog.show();
        initData();
        enterMeeting();
        getSpeakPeopleList();
    }

    private void initData() {
        Call<BaseBean<MeetingDetailBean>> call = Service.getApiManager().getMeetingDetail(BaseApplication.getLoginBean().getUid(), meetingID);
        call.enqueue(new CBImpl<BaseBean<MeetingDetailBean>>() {
            @Override
            protected void success(BaseBean<MeetingDetailBean> response) {
                loadingDialog.dismiss();
                // The dialog is dismissed either way, but the views are filled only while the
                // activity is not finishing.
                if (response.isSuccess() && response.getData() != null && !isFinishing()) {
                    meetingDetailBean = response.getData();
                    showData();
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                loadingDialog.dismiss();
                MyToast.show("请检查网络连接");
            }
        });
    }

    private void showData() {
        // A user is a host if they created the meeting or appear in the hosts list. Wrapping both
        // sides in commas prevents partial matches: hosts "12,34" becomes ",12,34,", which does
        // not contain ",3," for uid "3".
        String uid = BaseApplication.getLoginBean().getUid();
        // 主持人字段为逗号分隔的 uid
        isHost = uid.equals(meetingDetailBean.getUid())
                || (meetingDetailBean.getHosts() != null && ("," + meetingDetailBean.getHosts() + ",").contains("," + uid + ","));
        textView5.setText(meetingDetailBean.getTitle());
        // Concatenating with "" turns a null value into the text "null" instead of passing null to
        // setText.
        meetingTitle.setText("" + meetingDetailBean.getTitle());
        meetingContent.setText("" + meetingDetailBean.getContent());
        meetingStartPeople.setText("" + meetingDetailBean.getName());
        meeting_host_people.setText("" + meetingDetailBean.getHosts_name());
        // The attendee, other and spokesman lists are joined with a full-width comma; the other
        // and spokesman rows are hidden entirely when their list is null or empty.
        meetingAttendeePeople.setText(meetingDetailBean.getAttendee() == null ? "" : TextUtils.join("，", meetingDetailBean.getAttendee()));
        if (meetingDetailBean.getOther() != null && meetingDetailBean.getOther().size() > 0) {
            meetingSpeakPeople.setText(TextUtils.join("，", meetingDetailBean.getOther()));
            meetingSpeakPeople.setVisibility(View.VISIBLE);
        } else {
            meetingSpeakPeople.setVisibility(View.GONE);
        }
        if (meetingDetailBean.getSpokesman() != null && meetingDetailBean.getSpokesman().size() > 0) {
            meetingApplyPeople.setText(TextUtils.join("，", meetingDetailBean.getSpokesman()));
            meetingApplyPeople.setVisibility(View.VISIBLE);
        } else {
            meetingApplyPeople.setVisibility(View.GONE);
        }
        // For hosts the start button acts as the end-meeting button, because its text is always
        // set to end the meeting.
        startMeetingSb.setVisibility(isHost ? View.VISIBLE : View.GONE);
        startMeetingSb.setText("结束会议");
        meeting_set_iv.setVisibility(isHost ? View.VISIBLE : View.GONE);
        // 参会人也可打开发言人列表（SpeakPeopleSetDialog 的参会人模式：与他人会话）
        speackPeople.setVisibility(View.VISIBLE);
        // Hosts cannot request to speak, so this button is shown only to attendees.
        bigroomStartSpeackSl.setVisibility(isHost ? View.GONE : View.VISIBLE);
    }

    private void enterMeeting() {
        Call<BaseBean<String>> call = Service.getApiManager().enterMeeting(BaseApplication.getLoginBean().getUid(), meetingID);
        // The success body is ignored and no error override is given, so a failure gets only
        // CBImpl's default handling.
        call.enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> response) {
            }
        });
    }

    private void getSpeakPeopleList() {
        Call<BaseBean<SpeakPeopleAllDataBean>> call = Service.getApiManager().getSpeakPeopleList(meetingID, BaseApplication.getLoginBean().getUid());
        call.enqueue(new CBImpl<BaseBean<SpeakPeopleAllDataBean>>() {
            @Override
            protected void success(BaseBean<SpeakPeopleAllDataBean> response) {
                if (response.isSuccess() && response.getData() != null) {
                    speakPeopleAllDataBean = response.getData();
                    // The shared static list is cleared and refilled on every load, so it holds
                    // only the latest load's numeric attendee uids.
                    sortUIDList.clear();
                    if (speakPeopleAllDataBean.getAttendee() != null) {
                        for (SpeakPeopleDataBean bean : speakPeopleAllDataBean.getAttendee()) {
                            try {
                                sortUIDList.add(Integer.parseInt(bean.getUid()));
                            } catch (NumberFormatException e) {
                                // 非数字 uid 无法作为禁言对象
                            }
                        }
                    }
                    // 待处理的发言申请数
                    int requests = 0;
                    if (speakPeopleAllDataBean.getSpeak() != null) {
                        for (SpeakPeopleDataBean bean : speakPeopleAllDataBean.getSpeak()) {
                            // Status "0" counts as a pending request. For example, speak entries
                            // with statuses "0", "1" and "0" give a badge of 2, and a count of
                            // zero clears the badge text.
                            if ("0".equals(bean.getStatus())) {
                                requests++;
                            }
                        }
                    }
                    requestSpeakCount.setText(requests > 0 ? String.valueOf(requests) : "");
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.meeting_set_iv, R.id.host_live_fl, R.id.playvedio_rl, R.id.start_meeting_sb, R.id.all_screen_playvideo,
            R.id.vedio_switch, R.id.speack_people, R.id.bigroom_meeting_sl, R.id.bigroom_start_speack_sl, R.id.close_speack_sb})
    public void onViewClicked(View view) {
        // Every bound id arrives here; ids with an empty case do nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.meeting_set_iv:
                // 主持人修改本会议的设置
                if (meetingDetailBean != null) {
                    NewMeetingSetDialog newMeetingSetDialog = new NewMeetingSetDialog(this);
                    newMeetingSetDialog.setMode(0);
                    newMeetingSetDialog.show();
                    newMeetingSetDialog.setData(meetingDetailBean);
                }
                break;
            case R.id.speack_people:
                // 发言人列表（主持人从中邀请发言人：InvitationSpeakPeopleSetActivity）
                if (speakPeopleAllDataBean != null) {
                    SpeakPeopleSetDialog speakPeopleSetDialog = new SpeakPeopleSetDialog(this, R.style.dialog);
                    // Mode 0 is used for hosts and 1 for attendees, and the last argument of
                    // setData is always false from this screen.
                    speakPeopleSetDialog.setMode(isHost ? 0 : 1);
                    speakPeopleSetDialog.show();
                    // 主持人另见邀请的发言人与发言申请
                    speakPeopleSetDialog.setData(speakPeopleAllDataBean, isHost, false);
                }
                break;
            case R.id.bigroom_meeting_sl:
                // Opens the attendee notification screen for this meeting with mode "1", passing
                // the meeting id as an unparsed string.
                Intent intent = new Intent(this, NotificationMeetingPeopleActivity.class);
                intent.putExtra("meetingID", meetingID);
                intent.putExtra("mode", "1");
                startActivity(intent);
                break;
            case R.id.bigroom_start_speack_sl:
                requestSpeak();
                break;
            case R.id.close_speack_sb:
                stopSpeak();
                break;
            case R.id.start_meeting_sb:
                closedMeeting();
                break;
            case R.id.all_screen_playvideo:
                // 全屏：隐藏会议信息
                linearLayout.setVisibility(linearLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.vedio_switch:
                // 切换主画面与参会人画面
                boolean showParticipant = participantView.getVisibility() != View.VISIBLE;
                participantView.setVisibility(showParticipant ? View.VISIBLE : View.GONE);
                bigStreamFl.setVisibility(showParticipant ? View.GONE : View.VISIBLE);
                break;
            case R.id.host_live_fl:
            case R.id.playvedio_rl:
                // 画面区域：没有可用的推流/播放组件
                break;
        }
    }

    private void requestSpeak() {
        Call<BaseBean<String>> call = Service.getApiManager().requestSpeak(BaseApplication.getLoginBean().getUid(), meetingID);
        call.enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> response) {
                // The request only notifies the host; speaking starts later, when a
                // PeopleInfoCardChangeEvent for this meeting arrives.
                MyToast.show(response.isSuccess() ? "已申请发言，请等待主持人同意" : "申请失败");
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                MyToast.show("请检查网络连接");
            }
        });
    }

    private void closedMeeting() {
        // Only the meeting id is sent, with no uid; on success the screen closes, and the shared
        // in-meeting state is cleared in onDestroy.
        Call<BaseBean<String>> call = Service.getApiManager().closedMeeting(meetingID);
        call.enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> response) {
                if (response.isSuccess()) {
                    MyToast.show("会议已结束");
                    finish();
                } else {
                    MyToast.show("操作失败");
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                MyToast.show("请检查网络连接");
            }
        });
    }

    /**
     * 会议设置修改后重新读取会议信息。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MeetingSetSuccessEvent event) {
        initData();
    }

    /**
     * 发言人设置变化后重新读取参会人。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MeetingSetRefreshData event) {
        getSpeakPeopleList();
    }

    /**
     * 被邀请发言（命令"邀请发言人:会议id,时间:分钟,次数:n"，uid 字段为会议 id）：MeetingSpeakChangeDialog 显示发言时间与次数，
     * 确定后开始发言。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RequestPeopleSpeakSuccessEvent event) {
        // Events for other meetings are dropped; the event's uid field carries a meeting id and is
        // compared as a string.
        if (!meetingID.equals(event.uid)) {
            return;
        }
        MeetingSpeakChangeDialog dialog = new MeetingSpeakChangeDialog(this, R.style.dialog);
        dialog.show();
        dialog.setData("发言邀请", meetingTitle.getText().toString(), meetingContent.getText().toString(), event.time, event.count);
        // Speaking starts only when the user confirms the dialog, using the time from the
        // invitation.
        dialog.setClickLisstener(() -> startSpeak(event.time));
    }

    /**
     * 发言申请被同意（命令"更改参会角色:会议id,时间:分钟,次数:1"）：开始发言。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PeopleInfoCardChangeEvent event) {
        // An approval starts speaking at once, with no confirmation dialog.
        if (meetingID.equals(event.uid)) {
            startSpeak(event.time);
        }
    }

    /**
     * 有人申请发言（命令"申请讲话:uid"）：主持人重新读取发言申请。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(StandardPeopleRequestSpeakEvent event) {
        // Any request triggers a full reload, which also refreshes the pending-count badge.
        getSpeakPeopleList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MeetingStopSpeakEvent event) {
        stopSpeak();
    }

    /**
     * At most one countdown runs at a time, because startSpeak always stops the previous one
     * first.
     */
    private CountDownTimer speakTimer;

    /**
     * 显示发言区；time 为发言分钟数，"0" 不限时，否则倒计时，到时结束发言。
     */
    private void startSpeak(String time) {
        // Stopping first cancels any earlier countdown, so a new invitation restarts the timing
        // instead of running two timers.
        stopSpeak();
        startSpeakPrl.setVisibility(View.VISIBLE);
        speakTv.setText("正在发言");
        int minutes = 0;
        try {
            // A non-numeric time stays 0 and is treated like "0" or a negative value, meaning no
            // time limit.
            minutes = Integer.parseInt(time);
        } catch (NumberFormatException e) {
            // 不限时
        }
        if (minutes <= 0) {
            countdownTimeLl.setVisibility(View.GONE);
            return;
        }
        countdownTimeLl.setVisibility(View.VISIBLE);
        dialogTitle.setText("发言倒计时");
        // The minutes are multiplied in long arithmetic; for example, "5" gives 300,000 ms, and
        // onTick fires about once per second with the milliseconds left.
        speakTimer = new CountDownTimer(minutes * 60 * 1000L, 1000) {
            @Override
            public void onTick(long left) {
                speakTime.setText(TimeUtils.long2String(left));
            }

            @Override
            public void onFinish() {
                // When time runs out, the panel hides exactly as it does for a stop event.
                stopSpeak();
            }
        }.start();
    }

    private void stopSpeak() {
        // Also works when no timer is running, and the panel is hidden in either case.
        if (speakTimer != null) {
            speakTimer.cancel();
            speakTimer = null;
        }
        startSpeakPrl.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the timer's callbacks from updating views of a destroyed activity.
        if (speakTimer != null) {
            speakTimer.cancel();
        }
        // Reset so that code reading BaseApplication after this screen closes sees no active
        // meeting.
        BaseApplication.isInMeeting = false;
        BaseApplication.meetingID = -1;
    }
}
