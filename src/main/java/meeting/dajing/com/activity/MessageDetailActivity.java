/*
 * Shows one meeting or preaching message loaded by its ID, lets an approver agree, refuse or pass
 * it up, and lets the user reply with text, emoji, images or a recorded voice clip. onCreate marks
 * the message as read locally and sets up the views for the mode given by the "type" extra;
 * initData then loads the detail, and dataSet fills the screen and copies the target codes into
 * fields that the agree dialog sends back. Three audio sources share state: the message's own
 * audio and the recorded reply clip use one MediaPlayer and one progress Timer, while the
 * live-talk stream uses an AliPlayer, and starting playback from one control first stops the
 * others. A chosen address tree arrives as an EventBus event and is turned into comma-separated
 * code lists that replace the loaded codes. Replies are posted as multipart forms on a worker
 * thread, and the emoji panel takes the soft keyboard height saved in preferences.
 */
package meeting.dajing.com.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzx.starrysky.StarrySky;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.AudioPlayAdapter;
import meeting.dajing.com.adapter.EmojiVpAdapter;
import meeting.dajing.com.adapter.VideoPlayAdapter;
import meeting.dajing.com.base.MeetingDetailBean;
import meeting.dajing.com.base.MyBaseFragmentActivity;
import meeting.dajing.com.bean.ApprovalCheckDialogEvent;
import meeting.dajing.com.bean.ApprovalCheckDialogListener;
import meeting.dajing.com.bean.AudioRecordListener;
import meeting.dajing.com.bean.MessageAddressBean;
import meeting.dajing.com.bean.MessageAddressScenicBena;
import meeting.dajing.com.bean.MessageAddressSelectedBean;
import meeting.dajing.com.bean.MessageFirstAddressBean;
import meeting.dajing.com.bean.MessageIsReadBean;
import meeting.dajing.com.bean.NewVersionAddressSelectedEvent;
import meeting.dajing.com.bean.Opinion;
import meeting.dajing.com.bean.StopLiveEvent;
import meeting.dajing.com.bean.TravelMediaPlayEvent;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.common.PrefUtils;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.ServerSetting;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.OkHttpUtil;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.AudioRecoderUtils;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.GlideRequests;
import meeting.dajing.com.util.GlobalLayoutListener;
import meeting.dajing.com.util.KeyboardUtils;
import meeting.dajing.com.util.MyAudioRecordUtil;
import meeting.dajing.com.util.OnKeyboardChangedListener;
import meeting.dajing.com.util.ScreenUtils;
import meeting.dajing.com.util.TimeUtils;
import meeting.dajing.com.views.ApprovalCheckDialog;
import meeting.dajing.com.views.GlideRoundTransform;
import meeting.dajing.com.views.LiveDialog;
import meeting.dajing.com.views.LoadingDialog;
import meeting.dajing.com.views.MyVideoPlayView;
import meeting.dajing.com.views.ResetSendMessageDialog;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

import retrofit2.Call;

/**
 * Also serves as its own keyboard-change callback (onChange, fed by the GlobalLayoutListener),
 * editor-action listener for the send key on the input field, and layout-change listener.
 */
public class MessageDetailActivity extends MyBaseFragmentActivity implements OnKeyboardChangedListener, TextView.OnEditorActionListener, View.OnLayoutChangeListener {

    @BindView(R.id.message_company_name)
    TextView messageCompanyName;

    @BindView(R.id.message_icon)
    ImageView messageIcon;
    @BindView(R.id.message_time)
    TextView messageTime;
    @BindView(R.id.message_address)
    TextView messageAddress;
    @BindView(R.id.web_view_content)
    WebView web_view_content;
    /**
     * Comes from the "messageID" extra and is used for the local read mark, the detail request and
     * every approval call, so all of these refer to the same message.
     */
    private String messageID;
    @BindView(R.id.video_list)
    RecyclerView videoList;
    private VideoPlayAdapter videoPlayAdapter;
    @BindView(R.id.audio_list)
    RecyclerView audioList;
    private AudioPlayAdapter audioPlayAdapter;
    @BindView(R.id.back)
    SuperTextView back;
    /**
     * Stays null until initData succeeds; dataSet, aliPlaySet, audioset and messageReply all read
     * it without a null check, so their controls only work once the detail has loaded.
     */
    private MeetingDetailBean messageDetailBean;
    @BindView(R.id.audio_show_rl)
    RelativeLayout audioShowRl;
    @BindView(R.id.audio_show_rl_send)
    RelativeLayout audioShowRlSend;
    @BindView(R.id.audio_name_time)
    TextView audioNameTime;
    @BindView(R.id.audio_start_time_send)
    TextView audioStartTimeSend;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.audio_end_time)
    TextView audioEndTime;
    @BindView(R.id.audio_play_status)
    ImageView audioPlayStatus;
    @BindView(R.id.delected_audio)
    ImageView delectedAudio;
    @BindView(R.id.audio_name_time_send)
    TextView audioNameTimeSend;
    @BindView(R.id.audio_start_time)
    TextView audioStartTime;
    @BindView(R.id.seekBar_send)
    SeekBar seekBarSend;
    @BindView(R.id.audio_end_time_send)
    TextView audioEndTimeSend;
    @BindView(R.id.audio_play_status_send)
    ImageView audioPlayStatusSend;
    @BindView(R.id.now_speak_audio_show_rl)
    RelativeLayout nowSpeakAudioShowRl;
    @BindView(R.id.now_speak_audio_name_time)
    TextView nowSpeakAudioNameTime;
    @BindView(R.id.now_speak_audio_start_time)
    TextView nowSpeakAudioStartTime;
    @BindView(R.id.now_speak_seekBar)
    SeekBar nowSpeakSeekBar;
    @BindView(R.id.now_speak_audio_end_time)
    TextView nowSpeakAudioEndTime;
    @BindView(R.id.now_speak_audio_play_status)
    ImageView nowSpeakAudioPlayStatus;
    /**
     * Play animations per player row: this one for the message's own audio, animationDrawable2 for
     * the recorded reply clip, and animationDrawable3 for the live-talk stream. Each is created
     * lazily from the same drawable the first time its row starts playing.
     */
    private AnimationDrawable animationDrawable;
    private AnimationDrawable animationDrawable2;
    private AnimationDrawable animationDrawable3;
    @BindView(R.id.approval_rl)
    RelativeLayout approval_rl;
    @BindView(R.id.content_view)
    LinearLayout contentView;
    @BindView(R.id.emjio_et)
    EditText emjioEt;
    @BindView(R.id.emoji_ll)
    LinearLayout emojiLl;
    @BindView(R.id.emoji_send)
    TextView emojiSend;
    @BindView(R.id.emoji_viewpager)
    ViewPager emojiViewpager;
    @BindView(R.id.point_ll)
    LinearLayout pointLl;
    @BindView(R.id.mojo_ll)
    LinearLayout mojoLl;
    @BindView(R.id.message_emjio)
    ImageView messageEmjio;
    @BindView(R.id.message_image)
    ImageView messageImage;
    GlideRequests requests;
    @BindView(R.id.play_view)
    MyVideoPlayView playView;
    @BindView(R.id.approval_message)
    TextView approval_message;
    @BindView(R.id.preach_start)
    TextView preach_start;
    @BindView(R.id.preach_address)
    TextView preach_address;
    /**
     * Shared by audioset and audioset2; every stop path cancels it and sets it to null, because
     * both prepared listeners only schedule a new 500 ms progress tick when it is null.
     */
    private Timer timer;
    /**
     * Overwritten in onCreate by the "type" extra, which is null when the caller sends none; a
     * null type then falls to the plain-message branch of initViewSet.
     */
    private String type = "1";
    //如果是2 就是审批会议
    @BindView(R.id.refuse)
    TextView refuse;
    @BindView(R.id.agree)
    TextView agree;
    @BindView(R.id.agree_refuse)
    ConstraintLayout agree_refuse;
    @BindView(R.id.up)
    TextView up;
    @BindView(R.id.message_send)
    RelativeLayout message_send;
    /**
     * One MediaPlayer serves both the message audio (audioset) and the recorded clip (audioset2);
     * null means idle, and each completion or stop releases it and sets it back to null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * True while the emoji panel is meant to be open; the emoji button, the input field, back
     * handling and the layout listener all read or reset it.
     */
    private boolean isEmogiShow;
    private int mode;
    /**
     * code, area_code and street_code hold comma-joined lists: first copied from the loaded detail
     * in dataSet, later replaced by getAddressCode after an address selection, and finally sent by
     * the agree dialog.
     */
    private String code;
    private String area_code;
    private String street_code;
    private LiveDialog liveDialog;
    private LoadingDialog loadingDialog;
    @BindView(R.id.record_audio)
    ImageView recordAudio;
    @BindView(R.id.record_audio_tv)
    TextView recordAudioTv;
    @BindView(R.id.selected_photo)
    LinearLayout selectedPhoto;
    @BindView(R.id.start_cacmer)
    LinearLayout startCacmer;
    @BindView(R.id.photo_rl)
    RelativeLayout photoRl;
    @BindView(R.id.send_record_audio)
    TextView sendRecordAudio;
    @BindView(R.id.send_record_audio_fl)
    FrameLayout sendRecordAudioFl;
    private MyAudioRecordUtil myAudioRecordUtil;
    /**
     * Path of the last recorded clip, set by the recorder listener and used by both the play and
     * send controls for that clip.
     */
    String sendRecordAudioPath;

    /**
     * Created fresh by aliPlaySet for each new live-talk session and set back to null on
     * completion, error, or when another player starts.
     */
    private AliPlayer aliyunVodPlayer;
    @BindView(R.id.rl_root)
    FrameLayout rl_root;
    private boolean keyboardShown;
    private Handler handler = new Handler();
    private String TAG = "MessageDetailActivity";
    /**
     * With a threshold of 0, any drop of the layout bottom in onLayoutChange counts as the
     * keyboard opening.
     */
    private int keyHeight = 0;
    /**
     * aliPlayIsPlay and aliPlayIsPause drive aliPlaySet's toggle: playing means the next press
     * pauses, paused means it resumes, neither means a new player is built.
     */
    private boolean aliPlayIsPlay;
    private boolean aliPlayIsPause;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        AudioRecoderUtils.getInstance().isTmpConversition = false;
        // Glide requests tied to this activity; every icon swap and the logo load go through it.
        requests = GlideApp.with(this);
        // Binding has to come before initViewSet, which sets listeners and visibility on the bound
        // views.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        messageID = intent.getStringExtra("messageID");
        type = intent.getStringExtra("type");
        mode = intent.getIntExtra("mode", 0);

        loadingDialog = new LoadingDialog(MessageDetailActivity.this);
        // Dismissed by either initData callback, so it stays up until the detail request finishes
        // one way or the other.
        loadingDialog.show();

        // Adds a LitePal read record only when none exists for this ID, so opening the same
        // message again does not create duplicates.
        boolean exist = DataSupport.isExist(MessageIsReadBean.class, "messageID = ?", messageID);
        if (!exist) {
            MessageIsReadBean messageIsReadBean = new MessageIsReadBean();
            messageIsReadBean.setMessageID(messageID);
            messageIsReadBean.save();
        }

        // Views and listeners are set first; the detail arrives asynchronously, so until dataSet
        // runs the approval dialogs would see null start and codes.
        initViewSet();
        initData(messageID);
    }

    /**
     * Toggles the live-talk stream: pauses or resumes an existing AliPlayer, or else stops the
     * other audio and builds a new player that starts by itself once prepared.
     */
    private void aliPlaySet() {
        // Status "5" only shows a waiting toast. Any status other than "0" also needs a duration
        // of at least 2; for example "1.5" or an unparsable value (which leaves 0) shows the
        // no-content toast and returns. Status "0" skips the duration check.
        if ("5".equals(messageDetailBean.getGx_status())) {
            MyToast.show("数据准备中，请稍等");
            return;
        } else {
            if (!"0".equals(messageDetailBean.getGx_status())) {
                float audioLen = 0;
                try {
                    audioLen = Float.valueOf(messageDetailBean.getDuration());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (audioLen < 2) {
                    MyToast.show("暂无内容");
                    return;
                }
            }
        }

        // Pause and resume reuse the existing player, so a paused stream continues from where it
        // stopped instead of reloading.
        if (aliyunVodPlayer != null && aliPlayIsPlay) {
            aliyunVodPlayer.pause();
            aliPlayIsPause = true;
            aliPlayIsPlay = false;
            animationDrawable3.stop();
            return;
        }

        if (aliyunVodPlayer != null && aliPlayIsPause) {
            aliyunVodPlayer.start();
            aliPlayIsPause = false;
            aliPlayIsPlay = true;
            animationDrawable3.start();
            return;
        }

        // A new stream cancels the shared progress timer and releases the MediaPlayer if it is
        // playing, then stops both other animations, so only one source plays at a time.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (animationDrawable2 != null) {
            animationDrawable2.stop();
        }
        if (animationDrawable != null) {
            animationDrawable.stop();
        }

        // Both MediaPlayer rows go back to the stopped icon, as their players were just halted.
        requests.load(R.mipmap.icon_travel_preview_audio_stop).into(audioPlayStatus);
        requests.load(R.mipmap.icon_travel_preview_audio_stop).into(audioPlayStatusSend);

        // The dialog is shown only while the activity is alive; it is dismissed when AutoPlayStart
        // or an error arrives.
        if (!isFinishing() && !isDestroyed()) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
            }
            loadingDialog.show();
        }

        // Built from the application context; the listeners below are attached before prepare so
        // no early event is missed.
        aliyunVodPlayer = AliPlayerFactory.createAliPlayer(getApplicationContext());
        aliyunVodPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // The player is released and nulled on completion, so the next press takes the
                // fresh-start path again, not the resume path.
                aliyunVodPlayer.reset();
                aliyunVodPlayer.release();
                aliyunVodPlayer = null;
                aliPlayIsPlay = false;

                if (animationDrawable3 != null) {
                    animationDrawable3.stop();
                    animationDrawable3 = null;
                }

                // The duration field is in seconds and the bar in milliseconds; for "90" the
                // progress becomes 90000, matching the maximum set in dataSet, so the bar shows
                // full.
                nowSpeakSeekBar.setProgress(Integer.parseInt(messageDetailBean.getDuration()) * 1000);
                nowSpeakAudioStartTime.setText(TimeUtils.long2String(Integer.parseInt(messageDetailBean.getDuration()) * 1000));
                requests.load(R.mipmap.icon_travel_preview_audio_stop).into(nowSpeakAudioPlayStatus);
            }
        });
        aliyunVodPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                // After an error the player is dropped entirely and a toast says the talk or
                // meeting has ended and can be heard again later.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                aliyunVodPlayer.reset();
                aliyunVodPlayer.release();
                aliyunVodPlayer = null;
                aliPlayIsPlay = false;

                if (animationDrawable3 != null) {
                    animationDrawable3.stop();
                    animationDrawable3 = null;
                }
                MyToast.show("讲话/会议已结束，请稍后回听");
            }
        });
        aliyunVodPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                // AutoPlayStart is the moment playback really begins, so the playing flag, dialog
                // dismissal and animation are set here rather than after prepare.
                if (infoBean.getCode() == InfoCode.AutoPlayStart) {
                    aliPlayIsPlay = true;
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    if (animationDrawable3 == null) {
                        animationDrawable3 = (AnimationDrawable) getResources().getDrawable(R.drawable.travel_audio_play_anim);
                    }
                    nowSpeakAudioPlayStatus.setImageDrawable(animationDrawable3);
                    if (!animationDrawable3.isRunning()) {
                        animationDrawable3.start();
                    }
                } else if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    nowSpeakSeekBar.setProgress((int) infoBean.getExtraValue());
                    nowSpeakAudioStartTime.setText(TimeUtils.long2String(infoBean.getExtraValue()));
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
            }
        });
        // The source, volume, auto-play and config are all set before prepare, which loads the
        // stream and, with auto-play on, starts it without a start call.
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(messageDetailBean.getUrl());
        aliyunVodPlayer.setDataSource(urlSource);
        aliyunVodPlayer.setVolume(1);
        aliyunVodPlayer.setAutoPlay(true);
        // Network timeout, retry count, delay and buffer sizes are changed on the player's own
        // config object and written back with setConfig.
        PlayerConfig config = aliyunVodPlayer.getConfig();
        config.mNetworkTimeout = 5000;
        config.mNetworkRetryCount = 3;
        config.mMaxDelayTime = 4000;
        config.mMaxBufferDuration = 30000;
        config.mHighBufferDuration = 30000;
        config.mStartBufferDuration = 2000;
        aliyunVodPlayer.setConfig(config);
        aliyunVodPlayer.prepare();
    }

    /**
     * Stops and releases the live-talk player and/or the video view and closes the screen when a
     * StopLiveEvent is delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(StopLiveEvent event) {
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.stop();
            aliyunVodPlayer.reset();
            aliyunVodPlayer.release();
            ActivityUtil.closedActivity(this);
        }
        if (playView != null) {
            playView.release();
            playView = null;
            ActivityUtil.closedActivity(this);
        }
    }

    /**
     * Pauses embedded video while the activity is not in front; onResume resumes it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (playView != null) {
            playView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (playView != null) {
            playView.resume();
        }
    }

    /**
     * Releases everything that can outlive the screen: the progress timer, the audio list adapter,
     * StarrySky playback and its listeners, the video view, the MediaPlayer, the AliPlayer and the
     * recorder listener, before calling super.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (audioPlayAdapter != null) {
            audioPlayAdapter.clean();
        }

        StarrySky.with().stopMusic();
        StarrySky.with().clearPlayerEventListener();
        if (playView != null) {
            playView.release();
        }
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }

        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.stop();
            aliyunVodPlayer.release();
            aliyunVodPlayer = null;
        }

        if (myAudioRecordUtil != null) {
            myAudioRecordUtil.removeRecordListener();
        }
        super.onDestroy();
    }

    /**
     * Picks the layout for the mode: "1" shows approval info only, "2" adds the agree/refuse bar,
     * "3" shows approval info plus the reply bar, anything else (including null) is a plain
     * message with the reply bar. It then wires the approval buttons, the back arrow, the emoji
     * pager and the input field.
     */
    private void initViewSet() {
        if ("1".equals(type)) {
            approval_rl.setVisibility(View.VISIBLE);
            message_send.setVisibility(View.GONE);
            agree_refuse.setVisibility(View.GONE);
            back.setCenterString("宣讲详情");
        } else if ("2".equals(type)) {
//            审核
            approval_rl.setVisibility(View.VISIBLE);
            message_send.setVisibility(View.GONE);
            agree_refuse.setVisibility(View.VISIBLE);
            back.setRightString("");
            back.setCenterString("宣讲详情");
        } else if ("3".equals(type)) {
            approval_rl.setVisibility(View.VISIBLE);
            message_send.setVisibility(View.VISIBLE);
            agree_refuse.setVisibility(View.GONE);
            back.setRightString("");
            back.setCenterString("宣讲详情");
        } else {
            approval_rl.setVisibility(View.GONE);
            message_send.setVisibility(View.VISIBLE);
            agree_refuse.setVisibility(View.GONE);
            back.setRightString("");
            back.setCenterString("消息详情");
        }

        // Agree opens a dialog pre-filled with the current start time, target codes and address
        // text, and sends state "2" when it is confirmed.
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApprovalCheckDialog approvalCheckDialog =
                        new ApprovalCheckDialog(MessageDetailActivity.this, R.style.dialog, true, true);
                // These values come from dataSet, or from an address selection that has since
                // replaced them, so the dialog shows what will be sent.
                approvalCheckDialog.setInfo(start, code, area_code, street_code, allTargetAddress);
                approvalCheckDialog.show();
                approvalCheckDialog.setEnterCLick(new ApprovalCheckDialogListener() {
                    @Override
                    public void approvalCheckDialogListener(String data, String time) {
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialog(MessageDetailActivity.this);
                        }
                        if (!isFinishing() && !isDestroyed()) {
                            if (loadingDialog != null) {
                                loadingDialog.show();
                            }
                        }
                        // A time shorter than 3 characters, such as an empty one, falls back to
                        // the start time from the detail; an empty opinion falls back to a default
                        // agreeing text.
                        String s = time;
                        if (time.length() < 3) {
                            s = start;
                        }
                        String s1 = data;
                        if (data.length() == 0) {
                            s1 = "同意";
                        }
                        // State "2" means agreed and is the only call that sends time and target
                        // codes; refuse and escalate send empty strings for them.
                        Call<BaseBean<String>> call = Service.getApiManager().SetPreachingState(BaseApplication.getLoginBean().getUid(), messageID, "2", s1, s, code, area_code, street_code, allTargetAddress);
                        call.enqueue(new CBImpl<BaseBean<String>>() {
                            @Override
                            protected void success(BaseBean<String> bBean) {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                if (bBean.isSuccess()) {
                                    MyToast.show("宣讲审批成功，同意播报");

                                    if (approvalCheckDialog != null) {
                                        approvalCheckDialog.dismiss();
                                    }

                                    Intent intent = new Intent();
                                    intent.putExtra("state", "2");
                                    // Result code 666 with extra "state" tells the calling screen
                                    // which decision was made ("2" agree, "1" refuse, "3"
                                    // escalate) before this screen finishes.
                                    setResult(666, intent);

                                    finish();
                                } else {
                                    MyToast.show("宣讲审批失败");
                                }
                            }

                            @Override
                            protected void error(AppError error) {
                                super.error(error);
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                MyToast.show("操作失败，请检查网络");
                            }
                        });
                    }
                });
            }
        });

        // Refuse sends state "1" with the opinion, or a default disagreeing text when it is empty,
        // and no time or targets.
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApprovalCheckDialog approvalCheckDialog2 =
                        new ApprovalCheckDialog(MessageDetailActivity.this, R.style.dialog, false, true);
                approvalCheckDialog2.show();
                approvalCheckDialog2.setEnterCLick(new ApprovalCheckDialogListener() {
                    @Override
                    public void approvalCheckDialogListener(String data, String time) {
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialog(MessageDetailActivity.this);
                        }
                        if (!isFinishing() && !isDestroyed()) {
                            if (loadingDialog != null) {
                                loadingDialog.show();
                            }
                        }
                        String s1 = data;
                        if (data.length() == 0) {
                            s1 = "不同意";
                        }
                        Call<BaseBean<String>> call = Service.getApiManager().SetPreachingState(BaseApplication.getLoginBean().getUid(), messageID, "1", s1, "", "", "", "", "");
                        call.enqueue(new CBImpl<BaseBean<String>>() {
                            @Override
                            protected void success(BaseBean<String> bBean) {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                if (bBean.isSuccess()) {
                                    MyToast.show("宣讲审批成功，拒绝播报");
                                    if (approvalCheckDialog2 != null) {
                                        approvalCheckDialog2.dismiss();
                                    }

                                    Intent intent = new Intent();
                                    intent.putExtra("state", "1");
                                    setResult(666, intent);

                                    finish();
                                } else {
                                    MyToast.show("宣讲审批失败");
                                }
                            }

                            @Override
                            protected void error(AppError error) {
                                super.error(error);
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                MyToast.show("操作失败，请检查网络");
                            }
                        });
                    }
                });
            }
        });

        // Escalate uses the dialog's extra flag and sends state "3", asking a higher unit to
        // approve a wider range; an empty opinion gets a default request text.
        up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApprovalCheckDialog approvalCheckDialog2 =
                        new ApprovalCheckDialog(MessageDetailActivity.this, R.style.dialog, true, true, true);
                approvalCheckDialog2.show();
                approvalCheckDialog2.setEnterCLick(new ApprovalCheckDialogListener() {
                    @Override
                    public void approvalCheckDialogListener(String data, String time) {
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialog(MessageDetailActivity.this);
                        }
                        if (!isFinishing() && !isDestroyed()) {
                            if (loadingDialog != null) {
                                loadingDialog.show();
                            }
                        }
                        String s1 = data;
                        if (data.length() == 0) {
                            s1 = "向上级单位申请，扩大范围宣讲";
                        }
                        Call<BaseBean<String>> call = Service.getApiManager().SetPreachingState(BaseApplication.getLoginBean().getUid(), messageID, "3", s1, "", "", "", "", "");
                        call.enqueue(new CBImpl<BaseBean<String>>() {
                            @Override
                            protected void success(BaseBean<String> bBean) {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                if (bBean.isSuccess()) {
                                    MyToast.show("请求提交成功，请等待上级负责人审批");
                                    if (approvalCheckDialog2 != null) {
                                        approvalCheckDialog2.dismiss();
                                    }

                                    Intent intent = new Intent();
                                    intent.putExtra("state", "3");
                                    setResult(666, intent);

                                    finish();
                                } else {
                                    MyToast.show("请求提交失败");
                                }
                            }

                            @Override
                            protected void error(AppError error) {
                                super.error(error);
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                MyToast.show("操作失败，请检查网络");
                            }
                        });
                    }
                });
            }
        });
        // The back arrow closes any playing video in the list before closing the screen.
        back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                if (videoPlayAdapter != null) {
                    videoPlayAdapter.setCloseVideo();
                }
                ActivityUtil.closedActivity(MessageDetailActivity.this);
            }
        });

        // Reports keyboard show and hide to onChange through the root view's global layout.
        rl_root.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(rl_root, this));

        emjioEt.setOnEditorActionListener(this);

        EmojiVpAdapter adapter = new EmojiVpAdapter(this);
        emojiViewpager.setAdapter(adapter);
        adapter.setOnEmojiClickListener(new EmojiVpAdapter.OnEmojiClickListener() {
            @Override
            public void onClick(String emoji) {
                // "del" from the emoji pager is turned into a delete key press on the input field,
                // so it removes one character the same way the keyboard would; any other string is
                // appended.
                if ("del".equals(emoji)) {
                    KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    emjioEt.onKeyDown(KeyEvent.KEYCODE_DEL, keyEvent);
                } else {
                    emjioEt.append(emoji);
                }
            }
        });

        adapter.setupWithPagerPoint(emojiViewpager, pointLl);
        emojiViewpager.setCurrentItem(0);

        // Measures the keyboard height on first use so the emoji panel has a size to take.
        init();

        //点击输入框，隐藏emoji面板，显示软键盘
        emjioEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageEmjio.setImageResource(R.mipmap.icon_message_emjio);
                hideEmojiPanel(true);
                isEmogiShow = false;
                if (photoRl.getVisibility() == View.VISIBLE) {
                    photoRl.setVisibility(View.GONE);
                    photoRl.invalidate();
                }
                emojiLl.invalidate();
            }
        });
        // Gaining focus hides the photo panel so it never sits under the keyboard.
        emjioEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (photoRl.getVisibility() == View.VISIBLE) {
                        photoRl.setVisibility(View.GONE);
                        photoRl.invalidate();
                    }

                }
            }
        });
    }

    /**
     * Fetches the detail for this user and message ID; only a successful response stores the bean
     * and fills the screen, while a failure just removes the loading dialog.
     */
    private void initData(String messageID) {
        Call<BaseBean<MeetingDetailBean>> call = Service.getApiManager().getMeetingDetail(BaseApplication.getLoginBean().getUid(), messageID);
        call.enqueue(new CBImpl<BaseBean<MeetingDetailBean>>() {
            @Override
            protected void success(BaseBean<MeetingDetailBean> messageDetailBeanBaseBean) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (messageDetailBeanBaseBean.isSuccess()) {
                    messageDetailBean = messageDetailBeanBaseBean.getData();
                    dataSet();
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Fills the screen from messageDetailBean. A null bean or missing ID leaves the screen empty.
     * The approval fields are copied first because setOpinion and the agree dialog read them.
     */
    private void dataSet() {
        if (messageDetailBean == null || messageDetailBean.getId() == null) {
            return;
        }

        start = messageDetailBean.getStart();
        code = messageDetailBean.getCode();
        area_code = messageDetailBean.getArea_code();
        street_code = messageDetailBean.getStreet_code();
        allTargetAddress = messageDetailBean.getAllTargetAddress();
        // An empty string stands in for a missing user ID so the equals checks below cannot throw.
        String MyUid = BaseApplication.getLoginBean().getUid();
        if (MyUid == null) {
            MyUid = "";
        }
        // Resending is offered for a temporary message ("1") in approval mode when the last
        // opinion came from the current user, or for a normal message ("0") when the current user
        // is its author.
        boolean isReplayEnable = false;
        if ("1".equals(messageDetailBean.getIsTemp())) {
            if ("2".equals(type) && !"3".equals(type) && messageDetailBean.getOpinionList() != null) {
                int size = messageDetailBean.getOpinionList().size();
                if (size > 0) {
                    if (MyUid.equals(messageDetailBean.getOpinionList().get(size - 1).getUid())) {
                        isReplayEnable = true;
                    }
                }
            }
        } else if ("0".equals(messageDetailBean.getIsTemp())) {
            if (messageDetailBean != null && messageDetailBean.getUid() != null && MyUid.equals(messageDetailBean.getUid())) {
                isReplayEnable = true;
            }
        }

        if (isReplayEnable) {
            back.setRightString("重发");
            back.setRightTvClickListener(new SuperTextView.OnRightTvClickListener() {
                @Override
                public void onClickListener() {
                    ResetSendMessageDialog resetSendMessageDialog = new ResetSendMessageDialog(MessageDetailActivity.this, R.style.dialog);
                    resetSendMessageDialog.show();
                    resetSendMessageDialog.setId(messageDetailBean.getId());
                }
            });
        } else {
            back.setRightString("");
        }

        setOpinion();
        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(this));
        requests
                .load(messageDetailBean.getLogo())
                .placeholder(R.drawable.img_default)
                .apply(myOptions)
                .into(messageIcon);
        messageCompanyName.setText(messageDetailBean.getUnit() + " - " + messageDetailBean.getName());
        messageTime.setText(messageDetailBean.getRiqi());
        messageAddress.setText(messageDetailBean.getAddress());

        audioNameTime.setText(messageDetailBean.getName());

        // Each content block appears only if its field is filled: the web page for the link, the
        // audio row for audio, and the live-talk row for the stream URL.
        if (messageDetailBean.getLink().length() > 0) {
            web_view_content.loadUrl(messageDetailBean.getLink());
            web_view_content.setVisibility(View.VISIBLE);
        }
        if (!"".equals(messageDetailBean.getAudio())) {
            audioShowRl.setVisibility(View.VISIBLE);
            audioNameTime.setText(messageDetailBean.getName());
            audioSetView();
        } else {
            audioShowRl.setVisibility(View.GONE);
        }
        if (!"".equals(messageDetailBean.getUrl())) {
            nowSpeakAudioShowRl.setVisibility(View.VISIBLE);
            nowSpeakAudioNameTime.setText(messageDetailBean.getTitle());
            // When both audio and a live stream exist, the two rows are labelled as the live talk
            // and the recording so they can be told apart.
            if (!"".equals(messageDetailBean.getAudio()) && !"".equals(messageDetailBean.getUrl())) {
                nowSpeakAudioNameTime.setText(messageDetailBean.getName() + "实时讲话");
                audioNameTime.setText(messageDetailBean.getName() + "录音");
            }
            // A duration of "0" leaves the live bar without a maximum; otherwise seconds are
            // turned into milliseconds, e.g. "90" gives a maximum and end label of 90000 ms.
            if (!"0".equals(messageDetailBean.getDuration())) {

                nowSpeakSeekBar.setMax(Integer.parseInt(messageDetailBean.getDuration()) * 1000);
                nowSpeakAudioEndTime.setText(
                        TimeUtils.long2String(
                                Integer.parseInt(messageDetailBean.getDuration()) * 1000
                        )
                );
            }
        } else {
            nowSpeakAudioShowRl.setVisibility(View.GONE);

        }

        // Video and audio lists get an adapter only when their arrays are non-empty;
        // audioPlayAdapter stays null otherwise, which onDestroy checks.
        if (messageDetailBean.getVideo_array().size() > 0) {
            videoList.setLayoutManager(new LinearLayoutManager(MessageDetailActivity.this));
            videoPlayAdapter = new VideoPlayAdapter(MessageDetailActivity.this);
            videoList.setAdapter(videoPlayAdapter);
            videoPlayAdapter.setData(messageDetailBean.getVideo_array());
        }
        if (messageDetailBean.getMp_array().size() > 0) {
            audioPlayAdapter = new AudioPlayAdapter(MessageDetailActivity.this);
            audioList.setLayoutManager(new LinearLayoutManager(MessageDetailActivity.this));
            audioList.setAdapter(audioPlayAdapter);
            audioPlayAdapter.setData(messageDetailBean.getMp_array());
        }
    }

    /**
     * Builds the approvers block: each opinion becomes "approver N : name • occupation", a newline
     * and the opinion text, with a blank line between entries. For two opinions that is two such
     * blocks separated by "\n\n", and no opinions shows the "none" text.
     */
    private void setOpinion() {

        List<Opinion> opinionList = messageDetailBean.getOpinionList();
        String opinionStr = "";
        if (opinionList != null) {
            for (int i = 0; i < opinionList.size(); i++) {
                opinionStr += ("审批人" + (i + 1) + " ：" + " ");
                opinionStr += opinionList.get(i).getName() + " • " + opinionList.get(i).getOccupation() + "\n";
                opinionStr += opinionList.get(i).getContext();

                if (i != opinionList.size() - 1) {
                    opinionStr += "\n\n";
                }
            }
        }
        if (opinionStr.length() < 1) {
            opinionStr = "无";
        }
        approval_message.setText(opinionStr);

        preach_start.setText(start);

        // The address list is shown with its ASCII commas replaced by full-width ones; an empty or
        // null list shows the "none" text.
        if (allTargetAddress == null || allTargetAddress.length() == 0) {
            preach_address.setText("无");
        } else {
            preach_address.setText(allTargetAddress.replaceAll(",", "，"));
        }
    }

    /**
     * The audio length field is in seconds; multiplying by 1000 gives the millisecond value the
     * time formatter takes, e.g. "30" gives 30000.
     */
    private void audioSetView() {
        audioEndTime.setText(TimeUtils.long2String(Integer.parseInt(messageDetailBean.getAudio_leng()) * 1000));
    }

    /**
     * Plays or stops the message's own audio. A press while the shared MediaPlayer is playing
     * stops and releases it instead of pausing, so the next press starts from the beginning.
     */
    private void audioset() {
        // The live stream is released here, not paused, so returning to it later builds a new
        // player.
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.stop();
            aliyunVodPlayer.release();
            aliyunVodPlayer = null;
            if (animationDrawable3 != null) {
                animationDrawable3.stop();
            }
        }

        requests.load(R.mipmap.icon_travel_preview_audio_stop).into(nowSpeakAudioPlayStatus);

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            if (animationDrawable2 != null) {
                animationDrawable2.stop();
            }
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
            requests.load(R.mipmap.icon_travel_preview_audio_stop).into(audioPlayStatus);
            return;
        }
        // A new player is made only when none exists; prepareAsync returns at once and playback
        // starts in the prepared listener.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();

            try {
                mediaPlayer.setDataSource(messageDetailBean.getAudio());
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Listeners are set on every press, after prepareAsync has been called; they replace any
        // listeners left by audioset2 on the same player.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer.start();
                // Posts TravelMediaPlayEvent on EventBus whenever this player starts, for other
                // subscribers to react to.
                EventBus.getDefault().post(new TravelMediaPlayEvent());
                if (animationDrawable == null) {
                    animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.travel_audio_play_anim);
                }
                audioPlayStatus.setImageDrawable(animationDrawable);
                if (!animationDrawable.isRunning()) {
                    animationDrawable.start();
                }
                // Reads the duration for the bar and end label, then starts a 500 ms timer only if
                // none is running. The timer sets the seek bar from its own thread and posts the
                // elapsed-time label through the handler.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mediaPlayer == null) {
                            return;
                        }
                        audioEndTime.setText(TimeUtils.long2String(mediaPlayer.getDuration()));
                        seekBar.setMax(mediaPlayer.getDuration());
                        if (timer == null) {
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    if (mediaPlayer != null) {
                                        seekBar.setProgress(mediaPlayer.getCurrentPosition());
                                        Log.e("setProgress", " getCurrentPosition = " + mediaPlayer.getCurrentPosition());
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (mediaPlayer != null) {
                                                    audioStartTime.setText(TimeUtils.long2String(mediaPlayer.getCurrentPosition()));
                                                }
                                            }
                                        });
                                    }
                                }
                            }, 0, 500);
                        }
                    }
                });
            }
        });
        // Returning false makes MediaPlayer call the completion listener after an error, so the
        // same cleanup below runs.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return false;
            }
        });
        // Completion fills the bar and label with the full duration, stops the timer and releases
        // the player, leaving mediaPlayer null for the next press.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                requests.load(R.mipmap.icon_travel_preview_audio_stop).into(audioPlayStatus);
                seekBar.setProgress(mediaPlayer.getDuration());
                audioStartTime.setText(TimeUtils.long2String(mediaPlayer.getDuration()));
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        });

    }

    /**
     * Same play/stop toggle as audioset, but for the recorded clip at path, driving the send row's
     * bar, labels, icon and animationDrawable2.
     */
    private void audioset2(String path) {
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.stop();
            aliyunVodPlayer.release();
            aliyunVodPlayer = null;
            if (animationDrawable3 != null) {
                animationDrawable3.stop();
            }
        }

        requests.load(R.mipmap.icon_travel_preview_audio_stop).into(nowSpeakAudioPlayStatus);
        // Whichever clip the shared player is playing, a press here stops it and returns, and the
        // send row's icon is reset.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
            if (animationDrawable2 != null) {
                animationDrawable2.stop();
            }
            requests.load(R.mipmap.icon_travel_preview_audio_stop).into(audioPlayStatusSend);
            return;
        }
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();

            try {
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer.start();
                EventBus.getDefault().post(new TravelMediaPlayEvent());
                if (animationDrawable2 == null) {
                    animationDrawable2 = (AnimationDrawable) getResources().getDrawable(R.drawable.travel_audio_play_anim);
                }
                audioPlayStatusSend.setImageDrawable(animationDrawable2);
                if (!animationDrawable2.isRunning()) {
                    animationDrawable2.start();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mediaPlayer == null) {
                            return;
                        }
                        audioEndTimeSend.setText(TimeUtils.long2String(mediaPlayer.getDuration()));
                        seekBarSend.setMax(mediaPlayer.getDuration());
                        if (timer == null) {
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    if (mediaPlayer != null) {
                                        seekBarSend.setProgress(mediaPlayer.getCurrentPosition());
                                        Log.e("setProgress", " getCurrentPosition = " + mediaPlayer.getCurrentPosition());
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (mediaPlayer != null) {
                                                    audioStartTimeSend.setText(TimeUtils.long2String(mediaPlayer.getCurrentPosition()));
                                                }
                                            }
                                        });
                                    }
                                }
                            }, 0, 500);
                        }
                    }
                });
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                requests.load(R.mipmap.icon_travel_preview_audio_stop).into(audioPlayStatusSend);
                seekBarSend.setProgress(mediaPlayer.getDuration());
                audioStartTimeSend.setText(TimeUtils.long2String(mediaPlayer.getDuration()));
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        });
    }

    /**
     * Dispatches every bound tap: the three play controls, voice/text switching, the photo and
     * camera pickers, sending or discarding the recorded clip, and the emoji and image panels.
     */
    @OnClick({R.id.audio_play_status, R.id.record_audio, R.id.selected_photo, R.id.start_cacmer,
            R.id.audio_play_status_send, R.id.send_record_audio, R.id.delected_audio,
            R.id.message_emjio, R.id.message_image, R.id.now_speak_audio_play_status,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.audio_play_status:
                audioset();
                break;
            case R.id.record_audio:
                // If the "hold to record" label is showing, the bar switches back to text input
                // with the keyboard open; otherwise it switches to voice mode, closing the
                // keyboard and both panels.
                if (recordAudioTv.getVisibility() == View.VISIBLE) {
                    recordAudioTv.setVisibility(View.GONE);
                    emjioEt.setVisibility(View.VISIBLE);
                    KeyboardUtils.showKeyboard(emjioEt);
                    if (emojiLl.getVisibility() == View.VISIBLE) {
                        emojiLl.setVisibility(View.GONE);
                    }
                    recordAudio.setImageResource(R.mipmap.icon_message_audio);
                    messageEmjio.setImageResource(R.mipmap.icon_message_emjio);
                    isEmogiShow = true;
                } else {
                    emojiLl.setVisibility(View.GONE);
                    photoRl.setVisibility(View.GONE);
                    emjioEt.setVisibility(View.GONE);
                    recordAudioTv.setVisibility(View.VISIBLE);
                    recordAudio.setImageResource(R.mipmap.icon_keyboard);
                    messageEmjio.setImageResource(R.mipmap.icon_message_emjio);
                    KeyboardUtils.hideKeyboard(emjioEt);
                    isEmogiShow = false;
                    // The recorder is created once and kept; its listener fills the send row with
                    // the clip's path and length, resetting the elapsed time to "00:00" and the
                    // bar to 0.
                    if (myAudioRecordUtil == null) {
                        myAudioRecordUtil = new MyAudioRecordUtil(MessageDetailActivity.this, recordAudioTv, MessageDetailActivity.this);
                        myAudioRecordUtil.setRecordListener(new AudioRecordListener() {
                            @Override
                            public void audioRecordListener(String path, long timeL) {
                                sendRecordAudioFl.setVisibility(View.VISIBLE);
                                audioNameTimeSend.setText(BaseApplication.userName);
                                audioEndTimeSend.setText(TimeUtils.long2String(timeL));
                                audioStartTimeSend.setText("00:00");
                                seekBarSend.setProgress(0);
                                sendRecordAudioPath = path;
                            }
                        });
                        myAudioRecordUtil.recordAudioSet();
                    }
                }
                break;
            case R.id.selected_photo:
                // Both pickers return with request code 188, which onActivityResult turns into an
                // image reply; the gallery allows up to four images.
                PictureSelector.create(MessageDetailActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(4)
                        .compress(true)
                        .imageFormat(".JPEG")
                        .forResult(188);
                break;
            case R.id.start_cacmer:
                PictureSelector.create(MessageDetailActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .compress(true)
                        .imageFormat(".JPEG")
                        .forResult(188);
                break;
            case R.id.audio_play_status_send:
                audioset2(sendRecordAudioPath);
                break;
            // Sends the last recorded clip as reply type "3".
            case R.id.send_record_audio:
                messageReply("3", null, "", sendRecordAudioPath);
                break;
            // Only hides the send row; sendRecordAudioPath keeps the old path.
            case R.id.delected_audio:
                sendRecordAudioFl.setVisibility(View.GONE);
                break;
            case R.id.message_emjio:
                //选择emoji表情框，需要影藏图片选择框
                if (photoRl.getVisibility() == View.VISIBLE) {
                    photoRl.setVisibility(View.GONE);
                }
                if (isEmogiShow) {
                    messageEmjio.setImageResource(R.mipmap.icon_message_emjio);
                    hideEmojiPanel(true);
                    isEmogiShow = false;
                } else {
                    isEmogiShow = true;
                    if (emjioEt.getVisibility() == View.GONE) {
                        emjioEt.setVisibility(View.VISIBLE);
                    }
                    recordAudio.setImageResource(R.mipmap.icon_message_audio);
                    messageEmjio.setImageResource(R.mipmap.icon_keyboard);
                    recordAudioTv.setVisibility(View.GONE);
                    showEmojiPanel();
                }
                break;
            case R.id.now_speak_audio_play_status:
                aliPlaySet();
                break;
            // The image button closes the emoji panel and keyboard and toggles the photo panel.
            case R.id.message_image:
                emojiLl.setVisibility(View.GONE);
                KeyboardUtils.hideKeyboard(emjioEt);
                messageEmjio.setImageResource(R.mipmap.icon_message_emjio);
                if (photoRl.getVisibility() == View.VISIBLE) {
                    photoRl.setVisibility(View.GONE);
                } else {
                    photoRl.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Closes any playing list video first. A video view that handles back itself ends the method;
     * otherwise, with the emoji panel closed, super also runs. An open live dialog is then
     * dismissed, and an open emoji panel is closed instead of leaving the screen.
     */
    @Override
    public void onBackPressed() {
        if (videoPlayAdapter != null) {
            videoPlayAdapter.setCloseVideo();
        }
        if (playView != null) {
            if (playView.onBackPressed()) {
                return;
            }
            if (!isEmogiShow) {
                super.onBackPressed();
            }
        }
        if (liveDialog != null && liveDialog.isShowing()) {
            liveDialog.dismiss();
        }
        if (isEmogiShow) {
            isEmogiShow = false;
            emojiLl.setVisibility(View.GONE);
            KeyboardUtils.hideKeyboard(emjioEt);
        } else {
            ActivityUtil.closedActivity(MessageDetailActivity.this);
        }
    }

    /**
     * Posts a reply to the message: type "1" text, "2" images, "3" voice clip. audio must be an
     * empty string, not null, when there is nothing to attach, because any other value is opened
     * as a file.
     */
    private void messageReply(String type, List<String> imageList, String content, String audio) {
        if (!isFinishing() && !isDestroyed()) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(MessageDetailActivity.this);
            }
            loadingDialog.show();
        }
        // The request runs with a blocking execute, so it is on a new thread; all UI work goes
        // back through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient mOkHttpClient = OkHttpUtil.getInstance();
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                if (imageList != null && imageList.size() > 0) {
                    // Each image becomes its own part named file0, file1 and so on, in list order.
                    for (int i = 0; i < imageList.size(); i++) {
                        File file = new File(imageList.get(i));
                        builder.addFormDataPart("file" + i, file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                    }
                }
                if (!"".equals(audio)) {
                    File file = new File(audio);
                    builder.addFormDataPart("audio", file.getName(), RequestBody.create(MediaType.parse("audio/*"), file));
                }

                // pid is the message author's user ID and tid the message ID, so the reply is tied
                // to both.
                builder.addFormDataPart("uid", BaseApplication.getLoginBean().getUid())
                        .addFormDataPart("pid", messageDetailBean.getUid())
                        .addFormDataPart("types", type)
                        .addFormDataPart("tid", messageDetailBean.getId())
                        .addFormDataPart("phone", "1")
                        .addFormDataPart("content", content);
                RequestBody requestBody = builder.build();
                Request request = new Request.Builder().url(ServerSetting.url("http://api.example/v1/AddReply")).post(requestBody).build();
                try {

                    Response response = mOkHttpClient.newCall(request).execute();
                    if (response.isSuccessful()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // After a voice reply succeeds its send row is hidden; text and
                                // image replies leave the UI as is.
                                if ("3".equals(type)) {
                                    sendRecordAudioFl.setVisibility(View.GONE);
                                }
                                MyToast.show("消息回复成功");
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MyToast.show("消息回复失败");
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MyToast.show("消息回复失败");
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Turns the picker result for request 188 into a list of file paths and sends them as an image
     * reply; the photo panel is closed even when nothing was picked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                List<String> imageList = new ArrayList<>();
                for (int i = 0; i < selectList.size(); i++) {
                    imageList.add(selectList.get(i).getPath());
                }
                if (imageList.size() > 0) {
                    messageReply("2", imageList, "", "");
                }
                photoRl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Keyboard visibility reports from the GlobalLayoutListener are only logged.
     */
    @Override
    public void onChange(boolean isShow, int keyboardHeight, int screenWidth, int screenHeight) {
        Log.e(TAG, "isshow  " + isShow + " keyboardHeight = " + keyboardHeight);
    }

    /**
     * Keeps the latest opinion text and time carried by the approval dialog event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ApprovalCheckDialogEvent event) {
        approvalString = event.data;
        sendTime = event.time;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Text that is only whitespace is not sent. Returning
        // false lets the editor run its own handling as well.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            String trim = emjioEt.getText().toString().trim();
            if (trim.length() > 0) {
                messageReply("1", null, trim, "");
            }
        }
        return false;
    }

    /**
     * The send button does the same as the keyboard's send action: it trims the input and sends it
     * as a text reply only if something is left.
     */
    @OnClick(R.id.emoji_send)
    public void onViewClicked() {
        String trim = emjioEt.getText().toString().trim();
        if (trim.length() > 0) {
            messageReply("1", null, trim, "");
        }
    }

    /**
     * Compares the view's bottom edge before and after a layout pass; a bottom that moved up by
     * more than keyHeight is taken as the keyboard opening and closes the emoji panel, while a
     * zero on either side is ignored.
     */
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

/** old是改变前的左上右下坐标点值，没有old的是改变后的左上右下坐标点值
 * bottom<oldBottom说明键盘弹起
 *
 */

        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
            Log.e("onLayoutChange===", "监听到软键盘弹起");
            messageEmjio.setImageResource(R.mipmap.icon_message_emjio);
            hideEmojiPanel(true);
            isEmogiShow = false;
            emojiLl.invalidate();
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {
            Log.e("onLayoutChange===", "监听到软件盘关闭");
        }
    }

    /**
     * With no saved height, the keyboard is opened after 200 ms and measured; a saved value skips
     * this.
     */
    private void init() {
        int softKeyboardHeight = getSoftKeyboardHeightLocalValue();
        //本地未保存软键盘高度时，弹出软键盘以获取高度
        if (softKeyboardHeight == 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showSoftKeyboard(true);
                }
            }, 200);
        }
    }

    /**
     * If the keyboard is open, its measured height is used and it is hidden; otherwise the saved
     * height is used. The panel gets that height after a 100 ms delay, so it appears once the
     * keyboard has closed and fills the same space.
     */
    private void showEmojiPanel() {
        int softKeyboardHeight = getSoftKeyboardHeight();
        if (softKeyboardHeight == 0) {
            softKeyboardHeight = getSoftKeyboardHeightLocalValue();
        } else {
            KeyboardUtils.hideKeyboard(emjioEt);
        }

        final int finalSoftKeyboardHeight = softKeyboardHeight;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                emojiLl.getLayoutParams().height = finalSoftKeyboardHeight;
                emojiLl.setVisibility(View.VISIBLE);
            }
        }, 100);
    }

    //隐藏emoji面板，可选择是否弹出软键盘
    private void hideEmojiPanel(boolean showSoftKeyboard) {
        // Does nothing unless isEmogiShow is still true, so callers must reset the flag after
        // calling, not before.
        if (isEmogiShow) {
            emojiLl.setVisibility(View.GONE);
            if (showSoftKeyboard) {
                showSoftKeyboard(false);
            }
        }
    }

    //显示软键盘，可选择是否保存软键盘高度
    private void showSoftKeyboard(boolean saveSoftKeyboardHeight) {
        // The field must have focus for the keyboard to attach to it. When saving is asked for,
        // the height is measured 200 ms later, after the keyboard has opened.
        emjioEt.requestFocus();
        KeyboardUtils.showKeyboard(emjioEt);
        if (saveSoftKeyboardHeight) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getSoftKeyboardHeight();
                }
            }, 200);
        }
    }

    //获取软件盘高度
    private int getSoftKeyboardHeight() {
        // Keyboard height is the available screen height minus the visible window height minus the
        // status bar. For example 2000 − 1100 − 60 = 840, which is saved; with the keyboard closed
        // the difference is 0 and the saved value is kept.
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int displayHeight = r.bottom - r.top;
        int availableHeight = ScreenUtils.getAvailableScreenHeight(this);
        int softInputHeight = availableHeight - displayHeight
                - ScreenUtils.getStatusBarHeight(this);

        Log.e("TAG-di", "" + displayHeight);
        Log.e("TAG-av", "" + availableHeight);
        Log.e("TAG-so", "" + softInputHeight);

        if (softInputHeight != 0) {
            PrefUtils.putInt(this, BaseApplication.KEyBROAFCASTHEIGHT, softInputHeight);
        }
        return softInputHeight;
    }

    //从配置文件中获取软键盘高度
    private int getSoftKeyboardHeightLocalValue() {
        // Returns 0 when no height has been saved yet, which init and showEmojiPanel treat as
        // unknown.
        int softKeyboardHeight = PrefUtils.getInt(this, BaseApplication.KEyBROAFCASTHEIGHT, 0);
        return softKeyboardHeight;
    }

    //判断软件盘是否显示
    private boolean isSoftKeyboardShown() {
        // Measuring also saves any non-zero height as a side effect.
        int softKeyboardHeight = getSoftKeyboardHeight();
        return softKeyboardHeight != 0;
    }

    /**
     * approvalString and sendTime are filled from ApprovalCheckDialogEvent.
     */
    String approvalString = "";
    String sendTime = "";
    /**
     * start and allTargetAddress are first copied from the detail; allTargetAddress is later
     * rebuilt by computerAddressID and passed to the agree dialog and request.
     */
    private String start;
    private String allTargetAddress;
    private MessageAddressBean messageAddressBean;
    /**
     * selectedAddressList holds the entries of finalList marked as selected; finalList is the full
     * list delivered by the address event.
     */
    private List<MessageAddressSelectedBean> selectedAddressList = new ArrayList<>();
    private List<MessageAddressSelectedBean> finalList = new ArrayList<>();


    /**
     * Replaces the address data with the event's, rebuilds the selected list from scratch,
     * resolves it to codes and joins them into code, area_code and street_code for the next agree.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(NewVersionAddressSelectedEvent event) {
        finalList = event.finalList;
        messageAddressBean = event.messageAddressBean;
        selectedAddressList.clear();
        computerAddressID(1);
        getAddressCode();
    }

    /**
     * Filled by computerAddressID and joined by getAddressCode: leaf codes, scenic IDs, top-level
     * codes, and the parents of leaf entries (joined into street_code).
     */
    private List<String> selectedAddressCodeList = new ArrayList<>();
    private List<String> selectedScenicIDList = new ArrayList<>();
    //townCodeList 镇，areaCodeList 区
    private List<String> townCodeList = new ArrayList<>();
    private List<String> areaCodeList = new ArrayList<>();

    /**
     * Builds the display text from finalList and, for mode 1, collects selected entries; each
     * selected entry is then matched by name and level against the address tree, and level-"1"
     * codes, their parent codes and top codes are gathered. The lists are cleared first, so each
     * call starts fresh.
     */
    private void computerAddressID(final int mode) {
        //拼接成宣讲地址
        StringBuffer allSb = new StringBuffer("");
        // An empty or null finalList leaves allTargetAddress as it was.
        if (finalList != null && finalList.size() > 0) {
            for (MessageAddressSelectedBean b : finalList) {
                String name = "";
                // Only names longer than 3 that contain the select-all marker get text. The
                // character before the last two picks the label: e.g. "A镇全选" gives "A镇全镇", while
                // "A组全选" gives "A组全部". Other names add an empty segment.
                if (b.getName().length() > 3 && b.getName().contains("全选")) {
                    String temp = "全" + b.getName().charAt(b.getName().length() - 3);
                    if (
                            temp.contains("市")
                                    ||
                                    temp.contains("县")
                                    ||
                                    temp.contains("镇")
                                    ||
                                    temp.contains("乡")
                                    ||
                                    temp.contains("区")
                                    ||
                                    temp.contains("乡")
                                    ||
                                    temp.contains("村")) {
                        name = b.getName().substring(0, b.getName().length() - 2) + temp;
                    } else {
                        name = b.getName().substring(0, b.getName().length() - 2) + "全部";
                    }
                }
                allSb.append(name);
                allSb.append(",");
            }
            // Each segment was followed by a comma, so the last character is cut off: two entries
            // give "A镇全镇,A组全部".
            allTargetAddress = allSb.toString().trim();
            allTargetAddress = allTargetAddress.substring(0, allTargetAddress.length() - 1);
        }
        //查找被选中的数据
        if (mode == 1) {
            // Mode 1 appends to selectedAddressList, which the event handler has just cleared.
            for (int i = 0; i < finalList.size(); i++) {
                MessageAddressSelectedBean m = finalList.get(i);
                if (m.isStatus()) {
                    selectedAddressList.add(m);
                }
            }
        }
        selectedAddressCodeList.clear();
        selectedScenicIDList.clear();
        areaCodeList.clear();
        townCodeList.clear();

        //查询被选中的地址对应的id

        //通过地址name，年级去找到地址id
        for (int i = 0; i < selectedAddressList.size(); i++) {
            // Level "4" entries are scenic spots and are matched by name against the scenic list,
            // storing the first matching ID.
            MessageAddressSelectedBean selectedBean = selectedAddressList.get(i);
            if (selectedBean.getLevel().equals("4")) {
                List<MessageAddressScenicBena> scenic = messageAddressBean.getScenic();
                for (int k = 0; k < scenic.size(); k++) {
                    if (selectedBean.getName().equals(scenic.get(k).getScenic_name())) {
                        selectedScenicIDList.add(scenic.get(k).getScenic_id());
                        break;
                    }
                }
            } else {
                // Other levels are searched depth by depth (top, second, third), comparing real
                // name and level; a level-"1" entry is a leaf whose own code is taken, while a
                // higher level takes the codes of the level-"1" entries below it.
                List<MessageFirstAddressBean> area = messageAddressBean.getArea();
                boolean isEquals = false;
                for (int k = 0; k < area.size(); k++) {
                    // A top-level leaf adds its code and its pcode as a town code. A top-level
                    // group adds second-level leaves with the top code as town, or third-level
                    // leaves with the second-level code as town and the top code as area.
                    if (selectedBean.getRealName().equals(area.get(k).getName()) && selectedBean.getLevel().equals(area.get(k).getLevel())) {
                        if (area.get(k).getLevel().equals("1")) {
//                            找到地址了，跳出循环
                            selectedAddressCodeList.add(area.get(k).getCode());
                            //记录能找到的区县街镇的code
                            if (!townCodeList.contains(area.get(k).getPcode())) {
                                townCodeList.add(area.get(k).getPcode());
                            }
                            isEquals = true;
                        } else {
//                            获取下级
                            List<MessageFirstAddressBean> secondBeanList = area.get(k).getList();
                            // isEquals turns true only for a top-level leaf or second-level leaves
                            // here; codes taken only from the third depth leave it false, so the
                            // second-depth search below still runs.
                            for (int j = 0; j < secondBeanList.size(); j++) {
                                if (secondBeanList.get(j).getLevel().equals("1")) {
                                    selectedAddressCodeList.add(secondBeanList.get(j).getCode());
                                    //记录能找到的区县街镇的code
                                    if (!townCodeList.contains(area.get(k).getCode())) {
                                        townCodeList.add(area.get(k).getCode());
                                    }
                                    isEquals = true;
                                } else {
//                            获取下级
                                    List<MessageFirstAddressBean> threeBeanList = secondBeanList.get(j).getList();
                                    for (int f = 0; f < threeBeanList.size(); f++) {
                                        if (threeBeanList.get(f).getLevel().equals("1")) {
                                            selectedAddressCodeList.add(threeBeanList.get(f).getCode());
                                            if (!townCodeList.contains(secondBeanList.get(j).getCode())) {
                                                townCodeList.add(secondBeanList.get(j).getCode());
                                            }
                                            //记录能找到的区县街镇的code
                                            if (!areaCodeList.contains(area.get(k).getCode())) {
                                                areaCodeList.add(area.get(k).getCode());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Stops at the first top-level entry that matches by name and level.
                        break;
                    }
                }
                // Second-depth search: a leaf adds its code and pcode; a group adds its level-"1"
                // children, with its own code as town and the top code as area. The break only
                // leaves the inner loop, so matches under later top-level entries are still
                // checked.
                if (!isEquals) {
                    for (int k = 0; k < area.size(); k++) {
//                            获取下级
                        List<MessageFirstAddressBean> secondBeanList = area.get(k).getList();
                        for (int j = 0; j < secondBeanList.size(); j++) {
                            if (selectedBean.getRealName().equals(secondBeanList.get(j).getName()) && selectedBean.getLevel().equals(secondBeanList.get(j).getLevel())) {
                                if (secondBeanList.get(j).getLevel().equals("1")) {
//                            找到地址了，跳出循环
                                    selectedAddressCodeList.add(secondBeanList.get(j).getCode());
                                    //记录能找到的区县街镇的code
                                    if (!townCodeList.contains(secondBeanList.get(j).getPcode())) {
                                        townCodeList.add(secondBeanList.get(j).getPcode());
                                    }
                                    isEquals = true;
                                } else {
//                            获取下级
                                    List<MessageFirstAddressBean> threeBeanList = secondBeanList.get(j).getList();
                                    for (int f = 0; f < threeBeanList.size(); f++) {
                                        if (threeBeanList.get(f).getLevel().equals("1")) {
                                            selectedAddressCodeList.add(threeBeanList.get(f).getCode());
                                            //记录能找到的区县街镇的code
                                            if (!townCodeList.contains(secondBeanList.get(j).getCode())) {
                                                townCodeList.add(secondBeanList.get(j).getCode());
                                            }
                                            if (!areaCodeList.contains(area.get(k).getCode())) {
                                                areaCodeList.add(area.get(k).getCode());
                                            }

                                            isEquals = true;
                                        }
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
                // Last resort at the third depth: only a level-"1" match adds codes (its own, its
                // parent as town, its top entry as area), and a match on a different level adds
                // nothing.
                if (!isEquals) {
                    for (int k = 0; k < area.size(); k++) {
//                            获取下级
                        List<MessageFirstAddressBean> secondBeanList = area.get(k).getList();
                        for (int j = 0; j < secondBeanList.size(); j++) {
                            List<MessageFirstAddressBean> threeBeanList = secondBeanList.get(j).getList();
                            for (int f = 0; f < threeBeanList.size(); f++) {
                                if (selectedBean.getRealName().equals(threeBeanList.get(f).getName()) && selectedBean.getLevel().equals(threeBeanList.get(f).getLevel())) {
                                    if (threeBeanList.get(f).getLevel().equals("1")) {
//                            找到地址了.存code跳出循环
                                        selectedAddressCodeList.add(threeBeanList.get(f).getCode());
                                        //记录能找到的区县街镇的code
                                        if (!townCodeList.contains(secondBeanList.get(j).getCode())) {
                                            townCodeList.add(secondBeanList.get(j).getCode());
                                        }
                                        if (!areaCodeList.contains(area.get(k).getCode())) {
                                            areaCodeList.add(area.get(k).getCode());
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Joins each collected list with commas and no trailing comma; e.g. ["11","12"] gives "11,12",
     * and an empty list gives "", which replaces any earlier value.
     */
    private void getAddressCode() {
        StringBuilder addressCodeSB = new StringBuilder("");
        for (int i = 0; i < selectedAddressCodeList.size(); i++) {
            String s = selectedAddressCodeList.get(i);
            if (i != selectedAddressCodeList.size() - 1) {
                addressCodeSB.append(s + ",");
            } else {
                addressCodeSB.append(s);
            }

        }
        // Leaf codes become code, replacing the value copied in dataSet.
        code = addressCodeSB.toString();

        // Scenic IDs are joined the same way into a local string.
        StringBuilder scenicIDSB = new StringBuilder("");
        for (int i = 0; i < selectedScenicIDList.size(); i++) {
            String s = selectedScenicIDList.get(i);
            if (i != selectedScenicIDList.size() - 1) {
                scenicIDSB.append(s + ",");
            } else {
                scenicIDSB.append(s);
            }
        }

        StringBuilder areaCodeSB = new StringBuilder("");
        for (int i = 0; i < areaCodeList.size(); i++) {
            String s = areaCodeList.get(i);
            if (i != areaCodeList.size() - 1) {
                areaCodeSB.append(s + ",");
            } else {
                areaCodeSB.append(s);
            }
        }
        // Top-level codes become area_code.
        area_code = areaCodeSB.toString();


        StringBuilder townCodeSB = new StringBuilder("");
        for (int i = 0; i < townCodeList.size(); i++) {
            String s = townCodeList.get(i);
            if (i != townCodeList.size() - 1) {
                townCodeSB.append(s + ",");
            } else {
                townCodeSB.append(s);
            }
        }
        // The town list becomes street_code; together with code and area_code it is sent by the
        // agree dialog.
        street_code = townCodeSB.toString();
    }
}
