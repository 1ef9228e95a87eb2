/*
 * Shows one meeting message fetched by id and lets the user reply to it. onCreate records the
 * message as read in the local LitePal table, binds the views and starts an asynchronous detail
 * request. When that request succeeds, dataSet fills the header, web page, attachment list and two
 * audio rows. The recorded clip and the user's own recording share one MediaPlayer and one
 * progress Timer, and the live speech stream uses a separate AliPlayer. The play methods stop or
 * release the other player before starting their own. Replies (text, picked images or a recorded
 * clip) go out as multipart POSTs on a worker thread, and the emoji panel is sized from a soft
 * keyboard height measured once and cached in preferences.
 */
package meeting.dajing.com.new_version;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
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
import meeting.dajing.com.adapter.EmojiVpAdapter;
import meeting.dajing.com.base.MeetingDetailBean;
import meeting.dajing.com.base.MyBaseFragmentActivity;
import meeting.dajing.com.bean.AudioRecordListener;
import meeting.dajing.com.bean.MallRecyclerViewClickListener;
import meeting.dajing.com.bean.MessageIsReadBean;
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
 * Receives keyboard show/hide reports from GlobalLayoutListener, IME send actions from the input
 * field and layout changes. All of these drive the switching between the emoji panel, the photo
 * panel and the keyboard.
 */
public class AudioVedioMessageDetailActivity extends MyBaseFragmentActivity implements OnKeyboardChangedListener, TextView.OnEditorActionListener, View.OnLayoutChangeListener {

    @BindView(R.id.back)
    SuperTextView back;

    /**
     * Stays null until the detail request succeeds. dataSet, the play methods and messageReply all
     * read from it.
     */
    private MeetingDetailBean messageDetailBean;
    /**
     * Glide request manager tied to this activity. It is used for every icon swap, so image loads
     * follow the activity's lifecycle.
     */
    GlideRequests requests;

    @BindView(R.id.message_icon)
    ImageView messageIcon;
    @BindView(R.id.message_company_name)
    TextView messageCompanyName;
    @BindView(R.id.message_time)
    TextView messageTime;
    @BindView(R.id.message_address)
    TextView messageAddress;

    @BindView(R.id.play_view)
    MyVideoPlayView playView;
    @BindView(R.id.file_list)
    RecyclerView fileList;
    @BindView(R.id.point_ll)
    LinearLayout pointLl;
    @BindView(R.id.emoji_viewpager)
    ViewPager emojiViewpager;
    @BindView(R.id.emoji_ll)
    LinearLayout emojiLl;
    @BindView(R.id.emjio_et)
    EditText emjioEt;
    @BindView(R.id.emoji_send)
    TextView emojiSend;

    @BindView(R.id.content_view)
    LinearLayout contentView;
    @BindView(R.id.record_audio)
    ImageView recordAudio;
    @BindView(R.id.record_audio_tv)
    TextView recordAudioTv;
    @BindView(R.id.message_emjio)
    ImageView messageEmjio;
    @BindView(R.id.message_image)
    ImageView messageImage;
    @BindView(R.id.selected_photo)
    LinearLayout selectedPhoto;
    @BindView(R.id.start_cacmer)
    LinearLayout startCacmer;

    @BindView(R.id.mojo_ll)
    LinearLayout mojoLl;
    @BindView(R.id.rl_root)
    LinearLayout rl_root;
    @BindView(R.id.audio_name_time)
    TextView audioNameTime;
    @BindView(R.id.audio_end_time)
    TextView audioEndTime;
    @BindView(R.id.audio_play_status)
    ImageView audioPlayStatus;
    @BindView(R.id.now_speak_audio_name_time)
    TextView nowSpeakAudioNameTime;
    @BindView(R.id.now_speak_audio_end_time)
    TextView nowSpeakAudioEndTime;
    @BindView(R.id.now_speak_audio_play_status)
    ImageView nowSpeakAudioPlayStatus;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.audio_show_rl)
    RelativeLayout audioShowRl;

    @BindView(R.id.send_record_audio_fl)
    FrameLayout sendRecordAudioFl;
    @BindView(R.id.delected_audio)
    ImageView delectedAudio;
    @BindView(R.id.audio_name_time_send)
    TextView audioNameTimeSend;
    @BindView(R.id.audio_play_status_send)
    ImageView audioPlayStatusSend;
    @BindView(R.id.audio_start_time_send)
    TextView audioStartTimeSend;
    @BindView(R.id.audio_end_time_send)
    TextView audioEndTimeSend;
    @BindView(R.id.seekBar_send)
    SeekBar seekBarSend;
    @BindView(R.id.photo_rl)
    RelativeLayout photoRl;
    @BindView(R.id.audio_start_time)
    TextView audioStartTime;
    @BindView(R.id.send_record_audio)
    TextView sendRecordAudio;
    @BindView(R.id.audio_show_rl_send)
    RelativeLayout audioShowRlSend;
    @BindView(R.id.now_speak_audio_start_time)
    TextView nowSpeakAudioStartTime;
    @BindView(R.id.now_speak_seekBar)
    SeekBar nowSpeakSeekBar;
    @BindView(R.id.now_speak_audio_show_rl)
    RelativeLayout nowSpeakAudioShowRl;
    @BindView(R.id.web_view_content)
    WebView web_view_content;

    /**
     * Local file path of the latest recording, set by the recorder listener. The same path is used
     * both for preview playback and as the audio part of a type "3" reply.
     */
    String sendRecordAudioPath;

    /**
     * Shared by audioset and audioset2, so starting one clip replaces the other. It is set back to
     * null after every release so that the next tap builds a fresh player.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Created while the activity is constructed, so it posts to the main thread. The Timer tasks
     * use it to get text updates back onto the UI.
     */
    private Handler handler = new Handler();
    /**
     * At most one progress ticker exists at a time, firing every 500 ms. Every stop path cancels
     * it and sets it to null so that a later onPrepared can create a new one.
     */
    private Timer timer;
    private String TAG = "MessageDetailActivity";
    private LiveDialog liveDialog;
    private LoadingDialog loadingDialog;
    private MyAudioRecordUtil myAudioRecordUtil;
    private int mode;
    private int supportSoftInputHeight;

    private AudioVedioMessageAdapter audioVedioMessageAdapter;
    /**
     * Play animation for the recorded-clip icon. animationDrawable2 animates the user's recording
     * icon and animationDrawable3 the live-stream icon. Each is inflated lazily from the same
     * drawable resource.
     */
    private AnimationDrawable animationDrawable;
    private AnimationDrawable animationDrawable2;
    private AnimationDrawable animationDrawable3;
    /**
     * True while the emoji panel is meant to be showing. hideEmojiPanel only acts while it is
     * true, so callers clear it after calling that method, not before.
     */
    private boolean isEmogiShow;
    /**
     * aliPlayIsPlay and aliPlayIsPause together hold the live player's state. Both false means no
     * player is running, and the next tap creates one.
     */
    private boolean aliPlayIsPlay;
    private boolean aliPlayIsPause;
    private boolean keyboardShown;
    /**
     * Threshold in pixels for onLayoutChange. At 0, any upward shift of the bottom edge counts as
     * the keyboard opening.
     */
    private int keyHeight = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_vedio_message_detail);
        // Clears a flag on the shared recorder singleton before this screen starts using
        // recording.
        AudioRecoderUtils.getInstance().isTmpConversition = false;
        requests = GlideApp.with(this);
        // Binding must come after setContentView so that the @BindView ids resolve against the
        // inflated layout.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String messageID = intent.getStringExtra("messageID");
        mode = intent.getIntExtra("mode", 0);
        loadingDialog = new LoadingDialog(this);
        // The dialog stays up until the detail request's success or error callback dismisses it.
        loadingDialog.show();
        // The existence check keeps the read table at one row per messageID. Opening the same
        // message again does not add duplicates.
        boolean exist = DataSupport.isExist(MessageIsReadBean.class, "messageID = ?", messageID);
        if (!exist) {
            MessageIsReadBean messageIsReadBean = new MessageIsReadBean();
            messageIsReadBean.setMessageID(messageID);
            messageIsReadBean.save();
        }
        // Views and listeners are wired before the request starts, so nothing depends on the data
        // yet. dataSet adds the data-driven parts later.
        initViewSet();
        initData(messageID);
    }

    /**
     * Created lazily by aliPlaySet. It is released and set to null on completion, on error, in
     * onDestroy and whenever another clip or attachment starts.
     */
    private AliPlayer aliyunVodPlayer;

    /**
     * Toggles the live speech stream. A running player is paused, a paused one is resumed, and
     * otherwise the MediaPlayer clip is stopped and a new auto-playing AliPlayer is built for
     * messageDetailBean's url.
     */
    private void aliPlaySet() {
        // Pause and resume reuse the existing player and return early. Only a fresh start goes
        // through the setup below.
        if (aliyunVodPlayer != null && aliPlayIsPlay) {
            aliyunVodPlayer.pause();
            aliPlayIsPause = true;
            aliPlayIsPlay = false;
            animationDrawable3.stop();
            return;
        } else if (aliyunVodPlayer != null && aliPlayIsPause) {
            aliyunVodPlayer.start();
            aliPlayIsPause = false;
            aliPlayIsPlay = true;
            animationDrawable3.start();
            return;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // The MediaPlayer is released only if it is actually playing. A player that exists but is
        // idle is left as it is.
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
        // Both MediaPlayer rows go back to the stopped icon, because their animations were just
        // stopped.
        requests.load(R.mipmap.icon_travel_preview_audio_stop).into(audioPlayStatus);
        requests.load(R.mipmap.icon_travel_preview_audio_stop).into(audioPlayStatusSend);
        // The dialog is shown only while the activity is alive, since showing a dialog on a
        // finishing window fails. The AutoPlayStart info or the error callback dismisses it.
        if (loadingDialog != null && !isDestroyed() && !isFinishing())
            loadingDialog.show();
        // The application context is used so the native player does not hold on to this activity.
        aliyunVodPlayer = AliPlayerFactory.createAliPlayer(getApplicationContext());
        // At the end of the stream the player is reset, released and set to null. The next tap
        // then takes the fresh-start path instead of the resume path.
        aliyunVodPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                aliyunVodPlayer.reset();
                aliyunVodPlayer.release();
                aliyunVodPlayer = null;
                aliPlayIsPlay = false;
                if (animationDrawable3 != null) {
                    animationDrawable3.stop();
                    animationDrawable3 = null;
                }
                requests.load(R.mipmap.icon_travel_preview_audio_stop).into(nowSpeakAudioPlayStatus);
            }
        });
        // On a stream error the player is torn down the same way and a toast is shown. Both flags
        // end up false, so a later tap retries from scratch.
        aliyunVodPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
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
                // With auto play on, AutoPlayStart is the first sign that audio is really playing.
                // Only here is aliPlayIsPlay set and the spinner dismissed.
                if (infoBean.getCode() == InfoCode.AutoPlayStart) {
                    aliPlayIsPlay = true;
                    if (loadingDialog != null)
                        loadingDialog.dismiss();
                    if (animationDrawable3 == null) {
                        animationDrawable3 = (AnimationDrawable) getResources().getDrawable(
                                R.drawable.travel_audio_play_anim);
                    }
                    nowSpeakAudioPlayStatus.setImageDrawable(animationDrawable3);
                    if (!animationDrawable3.isRunning()) {
                        animationDrawable3.start();
                    }
                } else if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    // CurrentPosition carries the position in milliseconds. It lines up with the
                    // seek bar maximum that dataSet sets to duration seconds times 1000.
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
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(messageDetailBean.getUrl());
        aliyunVodPlayer.setDataSource(urlSource);
        // 音量0-1之间
        aliyunVodPlayer.setVolume(1.f);
        // Auto play makes prepare() start playback by itself, with no separate start() call on
        // this path.
        aliyunVodPlayer.setAutoPlay(true);
        // The network and buffer limits are written back with setConfig before prepare so they
        // apply to this stream.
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
     * EventBus subscriber run on the main thread. It tears down the live player and the video view
     * and closes the screen. If neither exists, the screen stays open.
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
     * The embedded video view pauses and resumes with the activity.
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
        if (playView != null)
            playView.resume();
    }

    /**
     * The adapter is told before super.onDestroy. After that, the ticker, the video view, both
     * players and the recorder listener are released, and the StarrySky music player is stopped
     * and its listeners cleared.
     */
    @Override
    protected void onDestroy() {
        if (audioVedioMessageAdapter != null) {
            audioVedioMessageAdapter.setDestory();
        }
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (playView != null) {
            playView.release();
        }
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying())
                mediaPlayer.stop();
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
        StarrySky.with().stopMusic();
        StarrySky.with().clearPlayerEventListener();
    }

    private void initViewSet() {

        // The title bar's left image acts as the back button.
        back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                ActivityUtil.closedActivity(AudioVedioMessageDetailActivity.this);
            }
        });
        // GlobalLayoutListener watches rl_root and reports keyboard changes to onChange.
        rl_root.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(rl_root, this));
        emjioEt.setOnEditorActionListener(this);
        EmojiVpAdapter adapter = new EmojiVpAdapter(this);
        emojiViewpager.setAdapter(adapter);
        adapter.setOnEmojiClickListener(new EmojiVpAdapter.OnEmojiClickListener() {
            @Override
            public void onClick(String emoji) {
                // The adapter's "del" key is turned into a real KEYCODE_DEL press, so the EditText
                // deletes whole emoji characters the same way the keyboard does.
                if ("del".equals(emoji)) {
                    KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    emjioEt.onKeyDown(KeyEvent.KEYCODE_DEL, keyEvent);
                } else {
                    emjioEt.append(emoji);
                }
            }
        });
        // Links the pager to the dot indicator row inside pointLl.
        adapter.setupWithPagerPoint(emojiViewpager, pointLl);

        emojiViewpager.setCurrentItem(0);
        // Starts the one-time keyboard height measurement if none is cached yet.
        init();
        // Tapping the input switches from the emoji panel back to the keyboard.
        // hideEmojiPanel(true) runs before isEmogiShow is cleared, because it only acts while the
        // flag is still true.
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
        // Gaining focus closes the photo panel, so it never sits under the keyboard.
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
     * Asynchronous Retrofit call for the message detail of the logged-in user. Only a response
     * whose isSuccess is true stores the bean and calls dataSet. Any other outcome leaves
     * messageDetailBean null and only dismisses the spinner.
     */
    private void initData(String messageID) {
        Call<BaseBean<MeetingDetailBean>> call = Service.getApiManager().getMeetingDetail(BaseApplication.getLoginBean().getUid(), messageID);
        call.enqueue(new CBImpl<BaseBean<MeetingDetailBean>>() {
            @Override
            protected void success(BaseBean<MeetingDetailBean> baseBean) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                if (baseBean.isSuccess()) {
                    messageDetailBean = baseBean.getData();
                    dataSet();
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                if (loadingDialog != null)
                    loadingDialog.dismiss();
            }
        });
    }

    /**
     * Fills every data-driven view from messageDetailBean. It also decides which of the two audio
     * rows to show and attaches the attachment list.
     */
    private void dataSet() {
        // The title bar's right text opens the resend dialog for this message's id.
        back.setRightTvClickListener(new SuperTextView.OnRightTvClickListener() {
            @Override
            public void onClickListener() {
                ResetSendMessageDialog resetSendMessageDialog = new ResetSendMessageDialog(AudioVedioMessageDetailActivity.this, R.style.dialog);
                resetSendMessageDialog.show();
                resetSendMessageDialog.setId(messageDetailBean.getId());
            }
        });
        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(this));

        requests.load(messageDetailBean.getLogo()).placeholder(R.drawable.img_default).apply(myOptions).into(messageIcon);
        // Joins the unit and name, for example "Unit - Name".
        messageCompanyName.setText(messageDetailBean.getUnit() + " - " + messageDetailBean.getName());
        messageTime.setText(messageDetailBean.getRiqi());
        messageAddress.setText(messageDetailBean.getAddress());
        audioNameTime.setText(messageDetailBean.getName());
        web_view_content.loadUrl(messageDetailBean.getLink());
        // An empty audio string hides the recorded-clip row. Otherwise audioSetView fills in its
        // length.
        if (!"".equals(messageDetailBean.getAudio())) {
            audioShowRl.setVisibility(View.VISIBLE);
            audioNameTime.setText(messageDetailBean.getName());
            audioSetView();
        } else {
            audioShowRl.setVisibility(View.GONE);
        }
        // An empty url hides the live row. When both audio and url are present, each row's title
        // gets its own suffix so the two are told apart.
        if (!"".equals(messageDetailBean.getUrl())) {
            nowSpeakAudioShowRl.setVisibility(View.VISIBLE);
            nowSpeakAudioNameTime.setText(messageDetailBean.getName());
            if (!"".equals(messageDetailBean.getAudio()) && !"".equals(messageDetailBean.getUrl())) {
                nowSpeakAudioNameTime.setText(messageDetailBean.getName() + "实时讲话");
                audioNameTime.setText(messageDetailBean.getName() + "录音");
            }
            // Duration is a string of whole seconds, and "0" leaves the defaults. For example,
            // "90" sets the maximum to 90000, in the same millisecond unit as the player's
            // CurrentPosition. A non-numeric value throws NumberFormatException.
            if (!"0".equals(messageDetailBean.getDuration())) {
                nowSpeakSeekBar.setMax(Integer.parseInt(messageDetailBean.getDuration()) * 1000);
                nowSpeakAudioEndTime.setText(TimeUtils.long2String(Integer.parseInt(messageDetailBean.getDuration()) * 1000));
            }
        } else {
            nowSpeakAudioShowRl.setVisibility(View.GONE);
        }
        // Nested scrolling is turned off so the list scrolls with the surrounding page rather than
        // on its own.
        fileList.setLayoutManager(new LinearLayoutManager(this));
        audioVedioMessageAdapter = new AudioVedioMessageAdapter(this);
        fileList.setNestedScrollingEnabled(false);
        fileList.setAdapter(audioVedioMessageAdapter);
        audioVedioMessageAdapter.setData(messageDetailBean.getMp_array(), messageDetailBean.getVideo_array());
        // Clicking an attachment stops and releases the live player, the ticker, the MediaPlayer
        // and all three animations, so nothing on this screen keeps playing over the attachment.
        audioVedioMessageAdapter.setClick(new MallRecyclerViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (aliyunVodPlayer != null) {
                    aliyunVodPlayer.stop();
                    aliyunVodPlayer.release();
                    aliyunVodPlayer = null;
                }
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                if (animationDrawable != null) {
                    animationDrawable.stop();
                    animationDrawable = null;
                }
                if (animationDrawable2 != null) {
                    animationDrawable2.stop();
                    animationDrawable2 = null;
                }
                if (animationDrawable3 != null) {
                    animationDrawable3.stop();
                    animationDrawable3 = null;
                }
            }
        });
    }


    /**
     * Audio_leng holds seconds, which are converted to milliseconds for formatting. For example,
     * "45" becomes 45000 and is passed to long2String.
     */
    private void audioSetView() {
        audioEndTime.setText(TimeUtils.long2String(Integer.parseInt(messageDetailBean.getAudio_leng()) * 1000));
    }


    /**
     * Toggles the recorded clip from messageDetailBean.getAudio(). It stops StarrySky and the live
     * player first. A second tap while playing stops and releases the clip rather than pausing it,
     * so the next tap replays from the start.
     */
    private void audioset() {
        StarrySky.with().stopMusic();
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
            if (animationDrawable2 != null)
                animationDrawable2.stop();
            if (animationDrawable != null)
                animationDrawable.stop();
            requests.load(R.mipmap.icon_travel_preview_audio_stop).into(audioPlayStatus);
            return;
        }
        // A new player is created only when none exists. The listeners are attached after
        // prepareAsync, but MediaPlayer delivers its callbacks through the creating thread's
        // looper, so they cannot fire before this method returns.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(messageDetailBean.getAudio());
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer.start();
                // Announces over EventBus that playback has started, so other subscribers can
                // react.
                EventBus.getDefault().post(new TravelMediaPlayEvent());
                if (animationDrawable == null) {
                    animationDrawable = (AnimationDrawable) getResources().getDrawable(
                            R.drawable.travel_audio_play_anim);
                }
                mediaPlayer.start();
                audioPlayStatus.setImageDrawable(animationDrawable);
                if (!animationDrawable.isRunning()) {
                    animationDrawable.start();
                }
                // Sets the end time and seek bar maximum from the real duration, which replaces
                // the value from audioSetView. It then starts the shared 500 ms ticker if none is
                // running.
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
                                    // The TimerTask runs on the Timer's thread. The time text is
                                    // set through handler on the main thread, and the null check
                                    // covers a player released in the meantime.
                                    if (mediaPlayer != null) {
                                        seekBar.setProgress(mediaPlayer.getCurrentPosition());
                                        Log.e("setProgress", " getCurrentPosition = " + mediaPlayer.getCurrentPosition());
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (mediaPlayer == null) {
                                                    return;
                                                }
                                                audioStartTime.setText(TimeUtils.long2String(mediaPlayer.getCurrentPosition()));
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
        // Pins the bar and start time to the full duration, cancels the ticker, then releases the
        // player and sets it to null, so the next tap prepares a new one.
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
     * Same flow as audioset for the user's own recording at path. It drives the _send row,
     * animationDrawable2 and seekBarSend while sharing the same MediaPlayer and Timer fields.
     */
    private void audioset2(String path) {
        StarrySky.with().stopMusic();
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.stop();
            aliyunVodPlayer.release();
            aliyunVodPlayer = null;
            if (animationDrawable3 != null) {
                animationDrawable3.stop();
            }
        }
        requests.load(R.mipmap.icon_travel_preview_audio_stop).into(nowSpeakAudioPlayStatus);
        // If a clip is already playing, from either source, it is stopped and released. The method
        // then returns without starting this recording.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            if (animationDrawable != null)
                animationDrawable.stop();
            if (animationDrawable2 != null)
                animationDrawable2.stop();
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
        // Starts playback, posts the play event and animates the send row's icon. It then fills
        // that row's duration and starts the shared ticker.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer.start();
                EventBus.getDefault().post(new TravelMediaPlayEvent());
                if (animationDrawable2 == null) {
                    animationDrawable2 = (AnimationDrawable) getResources().getDrawable(
                            R.drawable.travel_audio_play_anim);
                }
                mediaPlayer.start();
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
                                                if (mediaPlayer == null) {
                                                    return;
                                                }
                                                audioStartTimeSend.setText(TimeUtils.long2String(mediaPlayer.getCurrentPosition()));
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
        // On completion the send row is pinned to the full length, and the player and ticker are
        // released so the recording can be replayed with another tap.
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
     * One click handler for the reply bar and the three audio rows, dispatched on the view id.
     */
    @OnClick({R.id.start_cacmer, R.id.selected_photo, R.id.record_audio, R.id.message_image, R.id.message_emjio, R.id.audio_play_status_send, R.id.now_speak_audio_play_status, R.id.send_record_audio, R.id.delected_audio, R.id.audio_play_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_cacmer:
                // Request code 188 is shared by the camera and the gallery. onActivityResult
                // handles both the same way.
                PictureSelector.create(this).openCamera(PictureMimeType.ofImage())
                        .forResult(188);
                break;
            case R.id.selected_photo:
                // The gallery allows up to 4 images per pick.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(4)
                        .forResult(188);
                break;
            case R.id.message_image:
                emojiLl.setVisibility(View.GONE);
                KeyboardUtils.hideKeyboard(emjioEt);
                messageEmjio.setImageResource(R.mipmap.icon_message_emjio);
                photoRl.setVisibility(View.VISIBLE);
                break;
            // recordAudioTv being visible means record mode is on. Tapping switches to text input
            // with the keyboard, and otherwise switches to record mode with the keyboard and both
            // panels hidden.
            case R.id.record_audio:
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
                    // The recorder is created once and kept. Each finished recording shows the
                    // send row with its length and stores the file path for preview and sending.
                    if (myAudioRecordUtil == null) {
                        myAudioRecordUtil = new MyAudioRecordUtil(this, recordAudioTv, this);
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
            case R.id.message_emjio:
                if (photoRl.getVisibility() == View.VISIBLE) {
                    photoRl.setVisibility(View.GONE);
                }
                // Toggles the emoji panel. Opening it also brings the text field back and leaves
                // record mode.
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
            case R.id.audio_play_status:
                audioset();
                break;
            case R.id.audio_play_status_send:
                audioset2(sendRecordAudioPath);
                break;
            case R.id.now_speak_audio_play_status:
                aliPlaySet();
                break;
            // Deleting only hides the send row. sendRecordAudioPath keeps the last path.
            case R.id.delected_audio:
                sendRecordAudioFl.setVisibility(View.GONE);
                break;
            case R.id.send_record_audio:
                // Type "3" sends the recording as the audio part with empty content.
                messageReply("3", null, "", sendRecordAudioPath);
                break;

        }
    }

    /**
     * Back is handled in order: the video view may consume it first, then an open live dialog is
     * dismissed, then an open emoji panel is closed instead of leaving. Only when none of these
     * stop it does the screen close.
     */
    @Override
    public void onBackPressed() {
        if (playView != null) {
            if (playView.onBackPressed()) {
                return;
            }
        }
        if (liveDialog != null && liveDialog.isShowing()) {
            liveDialog.dismiss();
        }
        if (isEmogiShow) {
            isEmogiShow = false;
            emojiLl.setVisibility(View.GONE);
            KeyboardUtils.hideKeyboard(emjioEt);
            return;
        }
        ActivityUtil.closedActivity(this);
    }

    /**
     * Posts a reply from a new thread, because OkHttp's execute() blocks. The call sites use type
     * "1" for text, "2" for images and "3" for audio. Results are shown on the UI thread through
     * runOnUiThread.
     */
    private void messageReply(final String type, final List<String> imageList, final String content, final String audio) {
        if (loadingDialog != null && !isDestroyed() && !isFinishing())
            loadingDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient mOkHttpClient = OkHttpUtil.getInstance();
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                // Each image becomes its own part named by index, so three paths produce file0,
                // file1 and file2.
                if (imageList != null && imageList.size() > 0) {
                    for (int i = 0; i < imageList.size(); i++) {
                        File file = new File(imageList.get(i));
                        builder.addFormDataPart("file" + i, file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                    }
                }
                // The audio part is added only for a non-empty path. Text and image replies pass
                // "".
                if (!"".equals(audio)) {
                    File file = new File(audio);
                    builder.addFormDataPart("audio", file.getName(), RequestBody.create(MediaType.parse("audio/*"), file));
                }
                // Every reply carries the user id, the message owner's uid as pid, the type, the
                // message id as tid and the content, even when the content is empty.
                builder.addFormDataPart("uid", BaseApplication.getLoginBean().getUid())
                        .addFormDataPart("pid", messageDetailBean.getUid())
                        .addFormDataPart("types", type)
                        .addFormDataPart("tid", messageDetailBean.getId())
                        .addFormDataPart("phone", "1")
                        .addFormDataPart("content", content);
                RequestBody requestBody = builder.build();
                Request request = new Request.Builder()
                        .url(ServerSetting.url("http://api-pre1.example/v1/AddReply"))
                        .post(requestBody).build();
                try {
                    Response response = mOkHttpClient.newCall(request).execute();
                    if (response.isSuccessful()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // After an audio reply succeeds, the send row is hidden. In every
                                // case a toast reports the result and the spinner is dismissed.
                                if ("3".equals(type)) {
                                    sendRecordAudioFl.setVisibility(View.GONE);
                                }
                                MyToast.show("消息回复成功");
                                if (loadingDialog != null)
                                    loadingDialog.dismiss();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MyToast.show("消息回复失败");
                                if (loadingDialog != null)
                                    loadingDialog.dismiss();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MyToast.show("消息回复失败");
                            loadingDialog.dismiss();
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Turns the picked or captured media into file paths. A reply of type "2" is sent only
        // when at least one path came back.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<String> imageList = new ArrayList<>();
            for (int i = 0; i < selectList.size(); i++) {
                imageList.add(selectList.get(i).getPath());
            }
            if (imageList.size() > 0) {
                messageReply("2", imageList, "", "");
            }
        }
    }

    /**
     * Keyboard change reports from GlobalLayoutListener are only logged here.
     */
    @Override
    public void onChange(boolean isShow, int keyboardHeight, int screenWidth, int screenHeight) {
        Log.e(TAG, "isshow  " + isShow + " keyboardHeight = " + keyboardHeight);
    }

    /**
     * The IME send action posts the trimmed text as a type "1" reply, and blank input is ignored.
     * Returning false lets the default editor handling continue.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            String trim = emjioEt.getText().toString().trim();
            if (trim.length() > 0) {
                messageReply("1", null, trim, "");
            }
        }
        return false;
    }

    /**
     * The send button follows the same trimmed-text rule as the IME send action.
     */
    @OnClick(R.id.emoji_send)
    public void onViewClicked() {
        String trim = emjioEt.getText().toString().trim();
        if (trim.length() > 0) {
            messageReply("1", null, trim, "");
        }
    }

    /**
     * A drop of the bottom edge by more than keyHeight is taken as the keyboard opening, and the
     * emoji panel is closed. For example, oldBottom 1800 and bottom 1000 give 800, which is above
     * 0. Zero values from the first layout pass are skipped.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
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
     * With no cached keyboard height, the keyboard is opened after 200 ms so
     * showSoftKeyboard(true) can measure it and store the value.
     */
    private void init() {
        if (getSoftKeyboardHeightLocalValue() == 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showSoftKeyboard(true);
                }
            }, 200);
        }
    }

    /**
     * If the keyboard is up now, its measured height is used and the keyboard is hidden. Otherwise
     * the cached height is used, which is 0 if never measured. After 100 ms, so the keyboard can
     * finish closing, the panel takes that height, leaving the input bar where the keyboard had
     * put it.
     */
    private void showEmojiPanel() {
        final int finalSoftKeyboardHeight;
        int softKeyboardHeight = getSoftKeyboardHeight();
        if (softKeyboardHeight == 0) {
            softKeyboardHeight = getSoftKeyboardHeightLocalValue();
        } else {
            KeyboardUtils.hideKeyboard(emjioEt);
        }
        finalSoftKeyboardHeight = softKeyboardHeight;

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                emojiLl.getLayoutParams().height = finalSoftKeyboardHeight;
                emojiLl.setVisibility(View.VISIBLE);
            }
        }, 100);
    }

    /**
     * Does nothing unless isEmogiShow is true. When asked, it hands focus back to the keyboard
     * without measuring again.
     */
    private void hideEmojiPanel(boolean showSoftKeyboard) {
        if (isEmogiShow) {
            emojiLl.setVisibility(View.GONE);
            if (showSoftKeyboard) {
                showSoftKeyboard(false);
            }
        }
    }

    private void showSoftKeyboard(boolean saveSoftKeyboardHeight) {
        emjioEt.requestFocus();
        KeyboardUtils.showKeyboard(emjioEt);
        // Measuring is delayed 200 ms so the keyboard has time to appear. The measurement itself
        // stores the height.
        if (saveSoftKeyboardHeight) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getSoftKeyboardHeight();
                }
            }, 200);
        }
    }

    /**
     * The keyboard height is the available screen height minus the visible frame and the status
     * bar. For example, 2000 minus 1100 minus 60 gives 840, which is cached. A result of 0 is not
     * stored, so an earlier measurement survives while the keyboard is hidden.
     */
    private int getSoftKeyboardHeight() {
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int di = r.bottom - r.top; //display frame
        int av = ScreenUtils.getAvailableScreenHeight(this);
        int so = av - di - ScreenUtils.getStatusBarHeight(this);
        Log.e("TAG-di", di + "");
        Log.e("TAG-av", av + "");
        Log.e("TAG-so", so + "");
        if (so != 0) {
            PrefUtils.putInt(this, BaseApplication.KEyBROAFCASTHEIGHT, so);
        }
        return so;
    }

    /**
     * Returns the cached height, or 0 if none has been stored.
     */
    private int getSoftKeyboardHeightLocalValue() {
        int height = PrefUtils.getInt(this, BaseApplication.KEyBROAFCASTHEIGHT, 0);
        return height;
    }


    /**
     * A non-zero measured height means the keyboard is up. Like any call to getSoftKeyboardHeight,
     * it also refreshes the cached value.
     */
    private boolean isSoftKeyboardShown() {
        return getSoftKeyboardHeight() != 0;
    }

}
