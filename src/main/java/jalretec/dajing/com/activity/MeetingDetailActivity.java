/*
 * Shows one meeting's details and plays its recording. onCreate binds the views and requests the
 * meeting by the intent's "messageID". The response callback stores the MeetingDetailBean, and
 * initViewSetData fills the text views and picks the audio or video area from the file type. Video
 * is handed to the embedded MyVideoPlayView, which follows the activity's pause, resume, back and
 * destroy calls. Audio is played by an AliPlayer that playUrl creates on demand; the play icon's
 * click handler and the player listeners share isStartPlay, isPause and animationDrawable to
 * switch between start, pause and resume.
 */
package jalretec.dajing.com.activity;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.allen.library.SuperTextView;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkPlayer;

import java.util.Timer;

import retrofit2.Call;

import jalretec.dajing.com.BaseApplication;
import jalretec.dajing.com.R;
import jalretec.dajing.com.base.BaseInitActivity;
import jalretec.dajing.com.base.MeetingDetailBean;
import jalretec.dajing.com.http.AppError;
import jalretec.dajing.com.http.BaseBean;
import jalretec.dajing.com.http.CBImpl;
import jalretec.dajing.com.http.Service;
import jalretec.dajing.com.util.ActivityUtil;
import jalretec.dajing.com.util.GlideApp;
import jalretec.dajing.com.util.GlideRequests;
import jalretec.dajing.com.util.TimeUtils;
import jalretec.dajing.com.views.LoadingDialog;
import jalretec.dajing.com.views.MyVideoPlayView;

/**
 * 会议详情
 */
public class MeetingDetailActivity extends BaseInitActivity {

    /**
     * ButterKnife.bind in onCreate fills these views through MeetingDetailActivity_ViewBinding,
     * which writes the fields directly, so they cannot be private; the binding's unbind sets them
     * back to null.
     */
    @BindView(R.id.back)
    SuperTextView back;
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
    @BindView(R.id.meeting_title)
    TextView meetingTitle;
    @BindView(R.id.meeting_start_people)
    TextView meetingStartPeople;
    @BindView(R.id.meeting_content)
    TextView meetingContent;
    @BindView(R.id.meeting_attendee_people)
    TextView meetingAttendeePeople;
    @BindView(R.id.meeting_speak_people)
    TextView meetingSpeakPeople;
    @BindView(R.id.meeting_apply_people)
    TextView meetingApplyPeople;
    @BindView(R.id.video_player_dk)
    MyVideoPlayView videoPlayerDk;
    /**
     * Shown while the detail request runs and again while the audio player prepares; the response
     * callbacks and the player's AutoPlayStart or error events dismiss it.
     */
    private LoadingDialog loadingDialog;
    private Timer timer;
    private Handler handler;
    /**
     * Null until the first tap on the play icon; each run of playUrl builds a new instance.
     */
    private AliPlayer aliyunVodPlayer;
    private MeetingDetailBean meetingDetailBean;
    private GlideRequests requests;
    private AnimationDrawable animationDrawable;
    private MediaPlayer mediaPlayer;
    /**
     * Playback state read by onViewClicked: isStartPlay is true while audio plays, and isPause is
     * true after a tap paused it; when both are false there is no live player, so the next tap
     * starts again from the URL.
     */
    boolean isStartPlay;
    boolean isPause;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_detail);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // Views are bound before the request is queued, so they exist when the asynchronous
        // response reaches initViewSetData.
        ButterKnife.bind(this);
        String messageID = getIntent().getStringExtra("messageID");
        initData(messageID);
        back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                finish();
            }
        });
    }

    private void initData(String messageID) {
        // Asks the server for the meeting with the logged-in user's uid and the message id; the
        // callback runs later, after onCreate has returned.
        Call<BaseBean<MeetingDetailBean>> call = Service.getApiManager().getMeetingDetail(BaseApplication.getLoginBean().getUid(), messageID);
        call.enqueue(new CBImpl<BaseBean<MeetingDetailBean>>() {
            @Override
            protected void success(BaseBean<MeetingDetailBean> meetingDetailBeanBaseBean) {
                // The dialog closes for any response, but the screen is filled only when the
                // server marks the response successful; otherwise the fields stay empty.
                loadingDialog.dismiss();
                if (meetingDetailBeanBaseBean.isSuccess()) {
                    MeetingDetailActivity.this.meetingDetailBean = meetingDetailBeanBaseBean.getData();
                    initViewSetData();
                }
            }

            @Override
            protected void error(AppError error) {
                // Lets the base callback handle the failure first, then hides the dialog so the
                // screen is not left blocked.
                super.error(error);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Runs only after a successful response, so meetingDetailBean is set; a file type of "1" or
     * "2" picks which player area is visible, and any other value changes neither visibility.
     */
    private void initViewSetData() {
        requests = GlideApp.with(this);
        if ("1".equals(meetingDetailBean.getFile_lx())) { //音频
            audioShowRl.setVisibility(View.VISIBLE);
            videoPlayerDk.setVisibility(View.GONE);
            // The duration arrives as an integer string and is scaled by 1000 for both the end
            // label and the seek bar max, e.g. "90" gives 90000, the scale the player's position
            // events later use.
            audioEndTime.setText(TimeUtils.long2String(Integer.parseInt(meetingDetailBean.getDuration()) * 1000));
            seekBar.setMax(Integer.parseInt(meetingDetailBean.getDuration()) * 1000);
            audioNameTime.setText(meetingDetailBean.getTitle());
            // The timer and handler are created only for audio; onDestroy cancels the timer when
            // it exists.
            timer = new Timer();
            handler = new Handler();
        } else if ("2".equals(meetingDetailBean.getFile_lx())) { //视频
            audioShowRl.setVisibility(View.GONE);
            videoPlayerDk.setVisibility(View.VISIBLE);
            // The video view gets the URL, is registered with its manager, and receives a standard
            // controller and an IjkPlayer backend before any play request.
            videoPlayerDk.setUrl(meetingDetailBean.getUrl());
            videoPlayerDk.addToVideoViewManager();
            StandardVideoController controller = new StandardVideoController(this);
            videoPlayerDk.setVideoController(controller);
            videoPlayerDk.setCustomMediaPlayer(new IjkPlayer(this));
        }
        meetingTitle.setText("会议标题: " + meetingDetailBean.getTitle());
        meetingContent.setText("会议简介: " + meetingDetailBean.getContent());
        meetingStartPeople.setText("发起人: " + meetingDetailBean.getName());
        // Names are joined with commas and no trailing separator because the last index skips the
        // comma, so ["A","B","C"] gives "参与人: A,B,C"; an empty list leaves only the label.
        StringBuilder attendeeSB = new StringBuilder();
        attendeeSB.append("参与人: ");
        for (int i = 0; i < meetingDetailBean.getAttendee().size(); i++) {
            if (i == meetingDetailBean.getAttendee().size() - 1) {
                attendeeSB.append(meetingDetailBean.getAttendee().get(i));
            } else {
                attendeeSB.append(meetingDetailBean.getAttendee().get(i)).append(",");
            }
        }
        meetingAttendeePeople.setText(attendeeSB.toString());
        // Unlike the attendee line, the spokesman and invited lines are hidden when their lists
        // are empty, rather than showing a bare label.
        if (meetingDetailBean.getSpokesman().size() > 0) {
            StringBuilder speakSB = new StringBuilder();
            speakSB.append("发言人: ");
            for (int i = 0; i < meetingDetailBean.getSpokesman().size(); i++) {
                if (i == meetingDetailBean.getSpokesman().size() - 1) {
                    speakSB.append(meetingDetailBean.getSpokesman().get(i));
                } else {
                    speakSB.append(meetingDetailBean.getSpokesman().get(i)).append(",");
                }
            }
            meetingSpeakPeople.setText(speakSB.toString());
        } else {
            meetingSpeakPeople.setVisibility(View.GONE);
        }
        if (meetingDetailBean.getOther().size() > 0) {
            StringBuilder applySB = new StringBuilder();
            applySB.append("邀请人: ");
            for (int i = 0; i < meetingDetailBean.getOther().size(); i++) {
                if (i == meetingDetailBean.getOther().size() - 1) {
                    applySB.append(meetingDetailBean.getOther().get(i));
                } else {
                    applySB.append(meetingDetailBean.getOther().get(i)).append(",");
                }
            }
            meetingApplyPeople.setText(applySB.toString());
        } else {
            meetingApplyPeople.setVisibility(View.GONE);
        }
    }


    /**
     * Creates a fresh AliPlayer for the meeting URL and prepares it. With auto-play on, playback
     * begins by itself once the player is prepared and reports AutoPlayStart to the info listener;
     * all listeners are attached before prepare, which starts the work that fires them.
     */
    private void playUrl() {
        loadingDialog.show();
        aliyunVodPlayer = AliPlayerFactory.createAliPlayer(getApplicationContext());
        aliyunVodPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // The finished player is reset and released and isStartPlay is cleared; isPause is
                // already false, so the next tap reaches playUrl and builds a new player, while
                // the seek bar and start label stay at the full duration.
                aliyunVodPlayer.reset();
                aliyunVodPlayer.release();
                if (animationDrawable != null) {
                    animationDrawable.stop();
                }
                isStartPlay = false;
                requests.load(R.mipmap.icon_travel_preview_audio_stop).into(audioPlayStatus);
                seekBar.setProgress(Integer.parseInt(meetingDetailBean.getDuration()) * 1000);
                audioStartTime.setText(TimeUtils.long2String(Integer.parseInt(meetingDetailBean.getDuration()) * 1000));
            }
        });
        aliyunVodPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                // The same teardown as on completion, plus closing the loading dialog, which would
                // otherwise stay up when preparation fails, and a tip carrying the player's error
                // message.
                aliyunVodPlayer.reset();
                aliyunVodPlayer.release();
                if (animationDrawable != null) {
                    animationDrawable.stop();
                }
                isStartPlay = false;
                loadingDialog.dismiss();
                ActivityUtil.tip(MeetingDetailActivity.this, "播放错误" + errorInfo.getMsg());
            }
        });
        aliyunVodPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                // AutoPlayStart marks the real start of playback: the dialog closes, the flag is
                // set, and the animation drawable is created once and reused on later plays.
                if (infoBean.getCode() == InfoCode.AutoPlayStart) {
                    loadingDialog.dismiss();
                    isStartPlay = true;
                    if (animationDrawable == null) {
                        animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.travel_audio_play_anim);
                    }
                    audioPlayStatus.setImageDrawable(animationDrawable);
                    if (!animationDrawable.isRunning()) {
                        animationDrawable.start();
                    }
                } else if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    // Position updates are applied only once the drawable exists, that is after
                    // the first AutoPlayStart, and go straight onto the seek bar, whose max was
                    // set on the same duration × 1000 scale.
                    if (animationDrawable != null) {
                        seekBar.setProgress((int) infoBean.getExtraValue());
                        audioStartTime.setText(TimeUtils.long2String(infoBean.getExtraValue()));
                        Log.e("TestPlayer", " " + "infoBean" + infoBean.getExtraMsg() + " "
                                + infoBean.getExtraValue());
                    }
                }
            }
        });
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(meetingDetailBean.getUrl());
        aliyunVodPlayer.setDataSource(urlSource);
        aliyunVodPlayer.setVolume(1.0f);
        aliyunVodPlayer.setAutoPlay(true);
        // The config is read, changed and written back with a network timeout of 5000, up to three
        // retries and a start buffer of 2000; prepare then begins loading.
        PlayerConfig config = aliyunVodPlayer.getConfig();
        config.mNetworkTimeout = 5000;
        config.mNetworkRetryCount = 3;
        config.mStartBufferDuration = 2000;
        aliyunVodPlayer.setConfig(config);
        aliyunVodPlayer.prepare();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayerDk.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayerDk.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.release();
        }
        videoPlayerDk.release();
    }

    @Override
    public void onBackPressed() {
        // The video view gets the back key first; the activity's normal back handling runs only
        // when the view returns false.
        if (!videoPlayerDk.onBackPressed()) {
            super.onBackPressed();
        }
    }


    @OnClick(R.id.audio_play_status)
    public void onViewClicked(View view) {
        // Three-way toggle: playing leads to pause with the animation stopped; paused leads to
        // resume with the animation restarted; otherwise (first tap, or after completion or error)
        // playUrl runs. Example: tap 1 starts loading and AutoPlayStart sets isStartPlay, tap 2
        // pauses, tap 3 resumes.
        if (aliyunVodPlayer != null && isStartPlay) {
            aliyunVodPlayer.pause();
            animationDrawable.stop();
            isPause = true;
            isStartPlay = false;
        } else if (aliyunVodPlayer != null && isPause) {
            aliyunVodPlayer.start();
            isPause = false;
            isStartPlay = true;
            animationDrawable.start();
        } else {
            playUrl();
        }
    }

}
