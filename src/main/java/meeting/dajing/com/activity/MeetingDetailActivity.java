/*
 * Shows one meeting recording, fetched by the messageID intent extra, and plays it as audio
 * through an AliPlayer or as video through MyVideoPlayView. onCreate shows a loading dialog and
 * starts the request. The success callback stores the MeetingDetailBean and fills the views,
 * choosing the audio or the video layout by file_lx. For audio, taps on the play icon move through
 * states held in isStartPlay and isPause, and playUrl builds a player whose info callbacks drive
 * the seek bar, the time label and the play animation. The video view follows the activity's
 * pause, resume, destroy and back events.
 */
package meeting.dajing.com.activity;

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

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.base.MeetingDetailBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.GlideRequests;
import meeting.dajing.com.util.TimeUtils;
import meeting.dajing.com.views.LoadingDialog;
import meeting.dajing.com.views.MyVideoPlayView;

import retrofit2.Call;

public class MeetingDetailActivity extends BaseInitActivity {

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
    @BindView(R.id.video_player_dk)
    MyVideoPlayView videoPlayerDk;

    @BindView(R.id.audio_show_rl)
    RelativeLayout audioShowRl;

    /**
     * Created by playUrl on the first play and again after a completion. onCompletion and onError
     * release it but leave this reference set.
     */
    private AliPlayer aliyunVodPlayer;
    private MediaPlayer mediaPlayer;
    /**
     * Timer and handler are created only when file_lx is "1"; onDestroy cancels and clears them
     * only if they exist.
     */
    private Timer timer;
    private Handler handler;
    /**
     * Null until the detail request succeeds. playUrl and onViewClicked both read it.
     */
    private MeetingDetailBean meetingDetailBean;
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

    private GlideRequests requests;
    private AnimationDrawable animationDrawable;
    private LoadingDialog loadingDialog;
    /**
     * isStartPlay is true while audio plays, set on AutoPlayStart or on resume. isPause is true
     * after a user pause. When both are false, the next tap calls playUrl.
     */
    boolean isStartPlay, isPause;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_detail);
        // The dialog is shown before the request and dismissed in both the success and the error
        // callback.
        loadingDialog=new LoadingDialog(this);
        loadingDialog.show();
        ButterKnife.bind(this);
        //获取传递过来的messageID
        String messageID=getIntent().getStringExtra("messageID");
        initData(messageID);
        back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                finish();
            }
        });
    }

    //获取回播数据详情
    private void initData(String messageID) {
        Call<BaseBean<MeetingDetailBean>> call = Service.getApiManager().getMeetingDetail(BaseApplication.getLoginBean().getUid(), messageID);
        call.enqueue(new CBImpl<BaseBean<MeetingDetailBean>>() {
            @Override
            protected void success(BaseBean<MeetingDetailBean> meetingDetailBeanBaseBean) {
                loadingDialog.dismiss();
                // If the response has isSuccess false, the dialog closes but the views stay
                // unfilled.
                if (meetingDetailBeanBaseBean.isSuccess()) {
                    meetingDetailBean = meetingDetailBeanBaseBean.getData();
                    initViewSetData();
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                loadingDialog.dismiss();
            }
        });
    }

    //设置各view数据
    private void initViewSetData() {
        //页面是否被销毁
        if (isDestroyed() || isFinishing()){
            // The response can arrive after the user has left. Glide refuses to start a load for a
            // destroyed activity, so the method stops before GlideApp.with.
            return;
        }
        requests= GlideApp.with(this);
        // file_lx "1" selects the audio layout and "2" the video layout. Any other value leaves
        // both views as the layout declares them.
        if ("1".equals(meetingDetailBean.getFile_lx())) {
            audioShowRl.setVisibility(View.VISIBLE);
            videoPlayerDk.setVisibility(View.GONE);
            // The duration string is parsed as an integer and multiplied by 1000, so "90" gives
            // 90000 for both the end label and the seek bar max. Integer.parseInt throws on a
            // value such as "12.5" or "".
            audioEndTime.setText(TimeUtils.long2String(Integer.parseInt(meetingDetailBean.getDuration()) * 1000));
            seekBar.setMax(Integer.parseInt(meetingDetailBean.getDuration()) * 1000);
            Log.e("TestSeek", " getDuration = " + meetingDetailBean.getDuration());
            audioNameTime.setText(meetingDetailBean.getTitle());
            timer = new Timer();
            handler = new Handler();
        } else if ("2".equals(meetingDetailBean.getFile_lx())) {
            audioShowRl.setVisibility(View.GONE);
            videoPlayerDk.setVisibility(View.VISIBLE);
            // The video source is this fixed HLS playlist; the bean's getUrl() is read only in
            // playUrl for audio.
            videoPlayerDk.setUrl("https://media.example/record/sample/2019-11-26-16-27-08_2019-11-26-16-27-33.m3u8");
            // The controller and the IjkPlayer engine are attached before playback starts.
            videoPlayerDk.addToVideoViewManager();
            StandardVideoController controller = new StandardVideoController(this);
            videoPlayerDk.setVideoController(controller);
            videoPlayerDk.setCustomMediaPlayer(new IjkPlayer(this));
        }

        //主题
        meetingTitle.setText("" + meetingDetailBean.getTitle());
        //会议内容
        meetingContent.setText("" + meetingDetailBean.getContent());
        //发起人
        meetingStartPeople.setText("" + meetingDetailBean.getName());
        //主持人
        meeting_host_people.setText("" + meetingDetailBean.getHosts_name());
        //参会人员
        StringBuilder attendSB = new StringBuilder("");
        // Joins attendees with a full-width comma after every name but the last, so ["A","B","C"]
        // becomes "A，B，C". An empty list gives "" and, unlike the next two lists, the view stays
        // visible.
        for (int i = 0; i < meetingDetailBean.getAttendee().size(); i++) {
            if (i == meetingDetailBean.getAttendee().size() - 1) {
                attendSB.append(meetingDetailBean.getAttendee().get(i));
            } else {
                attendSB.append(meetingDetailBean.getAttendee().get(i));
                attendSB.append("，");
            }
        }
        meetingAttendeePeople.setText(attendSB.toString());

        //引言解说
        if (meetingDetailBean.getOther().size() > 0) {
            StringBuilder speakSB = new StringBuilder("");
            for (int i = 0; i < meetingDetailBean.getOther().size(); i++) {
                if (i == meetingDetailBean.getOther().size() - 1) {
                    speakSB.append(meetingDetailBean.getOther().get(i));
                } else {
                    speakSB.append(meetingDetailBean.getOther().get(i));
                    speakSB.append("，");
                }
            }
            meetingSpeakPeople.setText(speakSB.toString());
        } else {
            meetingSpeakPeople.setVisibility(View.GONE);
        }

        if (meetingDetailBean.getSpokesman().size() > 0) {
            StringBuilder applySB = new StringBuilder("");
            for (int i = 0; i < meetingDetailBean.getSpokesman().size(); i++) {
                if (i == meetingDetailBean.getSpokesman().size() - 1) {
                    applySB.append(meetingDetailBean.getSpokesman().get(i));
                } else {
                    applySB.append(meetingDetailBean.getSpokesman().get(i));
                    applySB.append("，");
                }
            }
            meetingApplyPeople.setText(applySB.toString());
        } else {
            meetingApplyPeople.setVisibility(View.GONE);
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens only when the thumb is released. Before the first play
                // aliyunVodPlayer is null, so dragging only moves the bar.
                int progress = seekBar.getProgress();
                Log.e("TestSeekBar", " progress = " + progress);
                if (aliyunVodPlayer != null) {
                    aliyunVodPlayer.seekTo(progress);
                }
            }
        });

    }

    //开始播放
    private void playUrl() {
        // The dialog is shown only while the activity is alive. It stays up until AutoPlayStart or
        // an error dismisses it.
        if (!isFinishing() && !isDestroyed()){
            if (loadingDialog == null) {
                loadingDialog=new LoadingDialog(this);
            }
            loadingDialog.show();
        }
        // Each call builds a new player with the application context, so the player holds no
        // reference to this activity.
        aliyunVodPlayer = AliPlayerFactory.createAliPlayer(getApplicationContext());
        aliyunVodPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // The player is reset and released here, and isStartPlay is cleared while isPause
                // stays false. The next tap therefore takes the playUrl branch and builds a new
                // player. The bar and the start label are pinned to the full duration.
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
                // On any playback error the dialog closes, the player is released and a toast says
                // the talk or meeting has ended and can be heard later.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                //释放资源
                aliyunVodPlayer.reset();
                aliyunVodPlayer.release();
                if (animationDrawable != null) {
                    animationDrawable.stop();
                }
                isStartPlay = false;
                MyToast.show("讲话/会议已结束，请稍后回听");
            }
        });
        aliyunVodPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                // Because setAutoPlay(true) is set, AutoPlayStart arrives once prepare completes.
                // The animation drawable is loaded once and reused across plays.
                if (infoBean.getCode() == InfoCode.AutoPlayStart) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    isStartPlay = true;
                    if (animationDrawable == null) {
                        animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.travel_audio_play_anim);
                    }
                    audioPlayStatus.setImageDrawable(animationDrawable);
                    if (!animationDrawable.isRunning()) {
                        animationDrawable.start();
                    }
                } else if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    Log.e("TestSeek", " infoBean.getExtraValue() = " + infoBean.getExtraValue());
                    Log.e("TestSeek", " max = " + seekBar.getMax());
                    if (animationDrawable != null) {
                        int result = (int) infoBean.getExtraValue();
                        seekBar.setProgress(result);
                        audioStartTime.setText(TimeUtils.long2String(infoBean.getExtraValue()));
                    }
                }
            }
        });
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(meetingDetailBean.getUrl());
        aliyunVodPlayer.setDataSource(urlSource);
        aliyunVodPlayer.setVolume(1.0f);
        // Auto-play together with prepare starts playback without an explicit start() call.
        aliyunVodPlayer.setAutoPlay(true);

        // 设置播放配置
        PlayerConfig config = aliyunVodPlayer.getConfig();
        // 网络超时时间。单位ms。
        config.mNetworkTimeout = 5000;
        // 起播缓冲区时长。单位ms。这个时间设置越短，起播越快，也可能会导致播放之后很快就会进入加载状态。
        config.mStartBufferDuration = 2000;
        // 网络重试次数。为0时表示不重试，一直转菊花。
        config.mNetworkRetryCount = 3;
        // Sets a 5000 ms network timeout, a 2000 ms start buffer and 3 network retries before
        // preparing.
        aliyunVodPlayer.setConfig(config);
        // 异步准备，准备完成后自动播放
        aliyunVodPlayer.prepare();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The video view is paused and resumed with the activity, so it stops while the screen is
        // hidden.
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
        // removeMessages(0) removes only messages whose what is 0.
        if (handler != null) {
            handler.removeMessages(0);
        }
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

        // The video view is released on every destroy, whether or not the video layout was used.
        videoPlayerDk.release();
    }

    @Override
    public void onBackPressed() {
        // The video view gets the back press first. The activity's default handling runs only when
        // it returns false.
        if (!videoPlayerDk.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.audio_play_status)
    public void onViewClicked(View view) {

        // gx_status "5" blocks playback with a "data is being prepared" toast.
        if ("5".equals(meetingDetailBean.getGx_status())) {
            MyToast.show("数据准备中，请稍等");
            return;
        }
        // Any status other than "0" must have a duration of at least 2. An unparseable value
        // leaves audioLen at 0, and "1.5" gives 1.5; both show "no content". Status "0" skips this
        // check.
        if (!"0".equals(meetingDetailBean.getGx_status())) {
            float audioLen = 0;
            try {
                audioLen = Float.valueOf(meetingDetailBean.getDuration());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (audioLen < 2) {
                MyToast.show("暂无内容");
                return;
            }
        }

        // animationDrawable is non-null here, because isStartPlay only turns true after
        // AutoPlayStart has created it.
        if (aliyunVodPlayer != null && isStartPlay) {
            aliyunVodPlayer.pause();
            animationDrawable.stop();
            isPause = true;
            isStartPlay = false;
        } else {
            // Resumes the same player after a user pause instead of building a new one.
            if (aliyunVodPlayer != null && isPause) {
                aliyunVodPlayer.start();
                isPause = false;
                isStartPlay = true;
                animationDrawable.start();
            } else {
                //第一次播放开始
                playUrl();
            }
        }

    }

}
