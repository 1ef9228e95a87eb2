/*
 * Shows one message's detail screen and lets the user reply to it with text, emoji, photos or a
 * recorded voice clip. onCreate marks the message as read in a local LitePal table. It then either
 * checks a live stream and plays it in an AliPlayer inside a LiveDialog (mode 1), or fetches the
 * meeting detail and fills the header, web view and audio row. The received audio and a locally
 * recorded clip share one mediaPlayer and one progress timer. Every reply goes through
 * messageReply, which posts a multipart form on a background thread, and the emoji panel is sized
 * from a keyboard height measured from the window frame and cached in preferences.
 */
package jalretec.dajing.com.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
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

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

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

import jalretec.dajing.com.BaseApplication;
import jalretec.dajing.com.R;
import jalretec.dajing.com.adapter.EmojiVpAdapter;
import jalretec.dajing.com.base.MeetingDetailBean;
import jalretec.dajing.com.base.MyBaseFragmentActivity;
import jalretec.dajing.com.bean.AudioRecordListener;
import jalretec.dajing.com.bean.MessageIsReadBean;
import jalretec.dajing.com.bean.StopLiveEvent;
import jalretec.dajing.com.bean.StreamLiveBean;
import jalretec.dajing.com.bean.TravelMediaPlayEvent;
import jalretec.dajing.com.common.PrefUtils;
import jalretec.dajing.com.http.AppError;
import jalretec.dajing.com.http.BaseBean;
import jalretec.dajing.com.http.CBImpl;
import jalretec.dajing.com.http.OkHttpUtil;
import jalretec.dajing.com.http.Service;
import jalretec.dajing.com.util.ActivityUtil;
import jalretec.dajing.com.util.AudioRecoderUtils;
import jalretec.dajing.com.util.GlideApp;
import jalretec.dajing.com.util.GlideRequests;
import jalretec.dajing.com.util.GlobalLayoutListener;
import jalretec.dajing.com.util.KeyboardUtils;
import jalretec.dajing.com.util.MyAudioRecordUtil;
import jalretec.dajing.com.util.OnKeyboardChangedListener;
import jalretec.dajing.com.util.ScreenUtils;
import jalretec.dajing.com.util.TimeUtils;
import jalretec.dajing.com.util.ToastUtil;
import jalretec.dajing.com.views.GlideRoundTransform;
import jalretec.dajing.com.views.LiveDialog;
import jalretec.dajing.com.views.LoadingDialog;
import jalretec.dajing.com.views.MyVideoPlayView;

/**
 * 消息详情
 */

public class MessageDetailActivity extends MyBaseFragmentActivity implements OnKeyboardChangedListener, TextView.OnEditorActionListener, View.OnLayoutChangeListener {


    /**
     * The views below are bound by ButterKnife.bind in onCreate, so they stay null until
     * setContentView and bind have both run.
     */
    @BindView(R.id.content_view)
    LinearLayout contentView;
    @BindView(R.id.rl_root)
    LinearLayout rl_root;
    @BindView(R.id.back)
    SuperTextView back;
    @BindView(R.id.message_icon)
    ImageView messageIcon;
    @BindView(R.id.message_company_name)
    TextView messageCompanyName;
    @BindView(R.id.message_time)
    TextView messageTime;
    @BindView(R.id.message_address)
    TextView messageAddress;
    @BindView(R.id.message_emjio)
    ImageView messageEmjio;
    @BindView(R.id.message_image)
    ImageView messageImage;
    @BindView(R.id.selected_photo)
    LinearLayout selectedPhoto;
    @BindView(R.id.start_cacmer)
    LinearLayout startCacmer;
    @BindView(R.id.emjio_et)
    EditText emjioEt;
    @BindView(R.id.emoji_send)
    TextView emojiSend;
    @BindView(R.id.point_ll)
    LinearLayout pointLl;
    @BindView(R.id.emoji_ll)
    LinearLayout emojiLl;
    @BindView(R.id.emoji_viewpager)
    ViewPager emojiViewpager;
    @BindView(R.id.mojo_ll)
    LinearLayout mojoLl;
    @BindView(R.id.photo_rl)
    RelativeLayout photoRl;
    @BindView(R.id.audio_name_time)
    TextView audioNameTime;
    @BindView(R.id.audio_play_status)
    ImageView audioPlayStatus;
    @BindView(R.id.audio_start_time)
    TextView audioStartTime;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.audio_end_time)
    TextView audioEndTime;
    @BindView(R.id.audio_show_rl)
    RelativeLayout audioShowRl;
    /**
     * In non-live mode this view is hidden but not cleared, so onPause, onResume and onDestroy
     * still forward to it.
     */
    @BindView(R.id.play_view)
    MyVideoPlayView playView;
    @BindView(R.id.record_audio)
    ImageView recordAudio;
    @BindView(R.id.record_audio_tv)
    TextView recordAudioTv;
    @BindView(R.id.audio_name_time_send)
    TextView audioNameTimeSend;
    @BindView(R.id.audio_play_status_send)
    ImageView audioPlayStatusSend;
    @BindView(R.id.audio_start_time_send)
    TextView audioStartTimeSend;
    @BindView(R.id.seekBar_send)
    SeekBar seekBarSend;
    @BindView(R.id.audio_end_time_send)
    TextView audioEndTimeSend;
    @BindView(R.id.audio_show_rl_send)
    RelativeLayout audioShowRlSend;
    @BindView(R.id.delected_audio)
    ImageView delectedAudio;
    @BindView(R.id.send_record_audio)
    TextView sendRecordAudio;
    /**
     * Holds the pending recorded clip; the record listener shows it, and it is hidden on delete or
     * after a successful audio reply.
     */
    @BindView(R.id.send_record_audio_fl)
    FrameLayout sendRecordAudioFl;
    @BindView(R.id.web_view_content)
    WebView web_view_content;
    /**
     * True while the emoji panel counts as open. hideEmojiPanel only acts while it is true, so
     * callers clear it after calling that method, not before.
     */
    private boolean isEmogiShow;
    /**
     * One timer shared by both audio paths; it drives the seek bars every 500 ms and is cancelled
     * and nulled on stop, completion and destroy.
     */
    private Timer timer;
    /**
     * Created with the activity, so runnables posted here run on the main thread; the timer thread
     * uses it for text updates.
     */
    private Handler handler = new Handler();
    GlideRequests requests;
    /**
     * Play animation for the received audio; animationDrawable2 is the one for the recorded clip,
     * and each path stops both when it toggles off.
     */
    private AnimationDrawable animationDrawable;
    private AnimationDrawable animationDrawable2;
    /**
     * 1 selects the live-stream branch in onCreate; any other value, including the default 0,
     * loads the message detail.
     */
    private int mode = 0;
    /**
     * Live-stream player; non-null only from a successful status check until completion, error, a
     * StopLiveEvent or destroy releases it.
     */
    private AliPlayer aliyunVodPlayer;
    /**
     * Set only after a successful detail fetch; dataSet, audioset and messageReply read it, so in
     * live mode it is never filled.
     */
    private MeetingDetailBean messageDetailBean;
    /**
     * Shared by audioset and audioset2, so starting one clip while the other plays takes the stop
     * branch instead of playing.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Created on the first switch to voice mode and reused afterwards, so the record listener is
     * registered only once.
     */
    private MyAudioRecordUtil myAudioRecordUtil;
    private LoadingDialog loadingDialog;
    /**
     * Path of the last finished recording; the play and send buttons for the pending clip both
     * read it.
     */
    String sendRecordAudioPath;

    private int supportSoftInputHeight;

    private String TAG = "MessageDetailActivity";
    /**
     * Threshold for onLayoutChange; it starts at 0, so any change in bottom counts as the keyboard
     * opening or closing.
     */
    private int keyHeight = 0;

    private boolean keyboardShown;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        AudioRecoderUtils.getInstance().isTmpConversition = false;
        requests = GlideApp.with(this);
        // Binding must come before initViewSet and any other view access, or the bound fields
        // would still be null.
        ButterKnife.bind(this);
        Intent intent2 = getIntent();
        String messageID = intent2.getStringExtra("messageID");
        mode = intent2.getIntExtra("mode", 0);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // Stores each message id once: a row is saved only when none with this messageID exists
        // yet.
        boolean exist = DataSupport.isExist(MessageIsReadBean.class, "messageID = ?", messageID);
        if (!exist) {
            MessageIsReadBean messageIsReadBean = new MessageIsReadBean();
            messageIsReadBean.setMessageID(messageID);
            messageIsReadBean.save();
        }
        // Runs before the branch so the back button, emoji pager and input listeners are ready in
        // both modes.
        initViewSet();
        // Live mode asks the server for the stream's status before anything is played.
        if (mode == 1) {
            final String stream = intent2.getStringExtra("stream");
            final String title = intent2.getStringExtra("title");
            Call<BaseBean<StreamLiveBean>> call = Service.getApiManager().getStreamStatus(BaseApplication.getLoginBean().getUid(), stream);
            call.enqueue(new CBImpl<BaseBean<StreamLiveBean>>() {
                @Override
                protected void success(BaseBean<StreamLiveBean> liveBeanBaseBean) {
                    loadingDialog.dismiss();
                    if (liveBeanBaseBean.isSuccess()) {
                        StreamLiveBean data = liveBeanBaseBean.getData();
                        // Status 2 means the stream has nothing to show yet, so only a tip appears
                        // and no player is built.
                        if (data.getGx_status() == 2) {
                            ActivityUtil.tip(MessageDetailActivity.this, "此条信息暂无内容，请稍后再看");
                        } else {
                            // The dialog field is set before the listeners are attached, because
                            // the completion and error listeners tear down only while it is
                            // non-null.
                            liveDialog = new LiveDialog(MessageDetailActivity.this, R.style.dialog, 1);
                            liveDialog.show();
                            liveDialog.setName(title);
                            // Uses the application context, so the player does not hold this
                            // activity.
                            aliyunVodPlayer = AliPlayerFactory.createAliPlayer(getApplicationContext());
                            aliyunVodPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion() {
                                    // Teardown runs only while the dialog field is set. The player
                                    // is reset and released, and the field is cleared.
                                    if(liveDialog!=null) {
                                        liveDialog.dismiss();
                                        aliyunVodPlayer.reset();
                                        aliyunVodPlayer.release();
                                        aliyunVodPlayer = null;
                                        ActivityUtil.tip(MessageDetailActivity.this, "讲话已结束");
                                    }

                                }
                            });
                            // Error teardown follows the same steps as completion and also shows
                            // the player's error message.
                            aliyunVodPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
                                @Override
                                public void onError(ErrorInfo errorInfo) {
                                    if (liveDialog!= null){
                                        liveDialog.dismiss();
                                        aliyunVodPlayer.reset();
                                        aliyunVodPlayer.release();
                                        aliyunVodPlayer = null;
                                        ActivityUtil.tip(MessageDetailActivity.this, "播放错误"+errorInfo.getMsg());
                                    }

                                }
                            });
                            aliyunVodPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
                                @Override
                                public void onInfo(InfoBean infoBean) {
                                    infoBean.getCode();
                                    InfoCode code = InfoCode.AutoPlayStart;
                                }
                            });
                            // Autoplay is on, so prepare() at the end both loads and starts
                            // playback without a separate start call.
                            UrlSource urlSource = new UrlSource();
                            urlSource.setUri(data.getUrl());
                            aliyunVodPlayer.setDataSource(urlSource);
                            aliyunVodPlayer.setVolume(1.0f);
                            aliyunVodPlayer.setAutoPlay(true);
                            // The timeouts and buffer values below are in milliseconds; the config
                            // is read, changed and written back before prepare.
                            PlayerConfig config = aliyunVodPlayer.getConfig();
                            //网络超时时长
                            config.mNetworkTimeout = 5000;
                            //超时重试次数
                            config.mNetworkRetryCount = 3;
                            //最大延迟
                            config.mMaxDelayTime = 4000;
                            //最大缓冲区时长
                            config.mMaxBufferDuration = 30 * 1000;
                            //高缓冲时长
                            config.mHighBufferDuration = 30 * 1000;
                            //起播缓冲区时长
                            config.mStartBufferDuration = 2000;
                            aliyunVodPlayer.setConfig(config);
                            aliyunVodPlayer.prepare();
                        }
                    }
                }

                @Override
                protected void error(AppError error) {
                    super.error(error);
                    // A failed status call gets the same "no content yet" tip as status 2, and the
                    // loading dialog is closed either way.
                    loadingDialog.dismiss();
                    ActivityUtil.tip(MessageDetailActivity.this, "此条信息暂无内容，请稍后再看");
                }
            });
        } else {
            // Detail mode hides the video view and loads the message fields instead.
            playView.setVisibility(View.GONE);
            initData(messageID);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(StopLiveEvent event) {
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.stop();
            aliyunVodPlayer.reset();
            aliyunVodPlayer.release();
            aliyunVodPlayer = null;
            ActivityUtil.closedActivity(this);
        }
        if (playView != null) {
            playView.release();
            playView = null;
            ActivityUtil.closedActivity(this);
        }

    }

    @Override
    protected void onPause() {
        // Only the video view is paused here; the audio players keep running until destroy.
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

    @Override
    protected void onDestroy() {
        // Cancels the timer first so no tick touches a player that is being released; each player
        // is released only if it exists.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (playView != null) {
            playView.release();
        }
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.stop();
            aliyunVodPlayer.release();
            aliyunVodPlayer = null;
        }
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
        if (myAudioRecordUtil != null) {
            myAudioRecordUtil.removeRecordListener();
        }

    }

    private void initViewSet() {
        // The back arrow in the title bar closes the screen directly instead of going through
        // onBackPressed.
        back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                ActivityUtil.closedActivity(MessageDetailActivity.this);
            }
        });
        // GlobalLayoutListener reports keyboard changes to onChange on this activity.
        rl_root.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(rl_root, this));
        emjioEt.setOnEditorActionListener(this);

        EmojiVpAdapter adapter = new EmojiVpAdapter(this);
        emojiViewpager.setAdapter(adapter);
        adapter.setOnEmojiClickListener(new EmojiVpAdapter.OnEmojiClickListener() {
            @Override
            public void onClick(String emoji) {
                // "del" sends a backspace key-down to the field, deleting one character before the
                // cursor, just as a keyboard would; any other value is appended as text.
                if ("del".equals(emoji)) {
                    KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    emjioEt.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                } else {
                    emjioEt.append(emoji);
                }
            }
        });
        // Links the pager to the indicator dots, then shows the first page.
        adapter.setupWithPagerPoint(emojiViewpager, pointLl);
        emojiViewpager.setCurrentItem(0);
        // Must run after the field's listeners exist, because it may pop the keyboard to measure
        // its height.
        init();

        // Tapping the text field switches back to keyboard input, resetting the emoji icon and
        // hiding the photo panel.
        emjioEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageEmjio.setImageResource(R.mipmap.icon_message_emjio);
                // Called while isEmogiShow is still true; clearing the flag first would make
                // hideEmojiPanel do nothing.
                hideEmojiPanel(true);
                isEmogiShow = false;
                if (photoRl.getVisibility() == View.VISIBLE) {
                    photoRl.setVisibility(View.GONE);
                    photoRl.invalidate();
                }
                emojiLl.invalidate();
            }
        });
        // Gaining focus only closes the photo panel; the emoji panel is left alone here.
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

    private void initData(String messageID) {
        // Fetches the detail for this message and the current user's uid; dataSet runs only when
        // the response reports success.
        Call<BaseBean<MeetingDetailBean>> call = Service.getApiManager().getMeetingDetail(BaseApplication.getLoginBean().getUid(), messageID);
        call.enqueue(new CBImpl<BaseBean<MeetingDetailBean>>() {
            @Override
            protected void success(BaseBean<MeetingDetailBean> messageDetailBeanBaseBean) {
                // The loading dialog opened in onCreate is dismissed on both success and error.
                loadingDialog.dismiss();
                if (messageDetailBeanBaseBean.isSuccess()) {
                    messageDetailBean = messageDetailBeanBaseBean.getData();
                    dataSet();
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                loadingDialog.dismiss();
            }
        });
    }

    private void dataSet() {
        // Loads the logo center-cropped with rounded corners, using img_default as the placeholder
        // while it loads.
        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(this));
        requests.load(messageDetailBean.getLogo()).placeholder(R.drawable.img_default).apply(myOptions).into(messageIcon);
        // Joins unit and name with a dash, for example unit "Hall A" and name "Briefing" give
        // "Hall A - Briefing".
        messageCompanyName.setText(messageDetailBean.getUnit() + " - " + messageDetailBean.getName());
        messageTime.setText(messageDetailBean.getRiqi());
        messageAddress.setText(messageDetailBean.getAddress());
        audioNameTime.setText(messageDetailBean.getName());
        // The message body is shown by loading its link into the web view.
        web_view_content.loadUrl(messageDetailBean.getLink());
        // Only an exactly empty audio string hides the audio row; any other value shows it and
        // reads the audio length.
        if (!"".equals(messageDetailBean.getAudio())) {
            audioShowRl.setVisibility(View.VISIBLE);
            audioSet();
        } else {
            audioShowRl.setVisibility(View.GONE);
        }
    }

    private void audioSet() {
        // The audio length is parsed as whole seconds and multiplied by 1000 to get milliseconds,
        // for example "75" becomes 75000 before formatting.
        audioEndTime.setText(TimeUtils.long2String(Integer.parseInt(messageDetailBean.getAudio_leng()) * 1000));
    }

    private void audioset() {
        // Acts as a toggle: a press while playing stops and releases the player, stops both
        // animations, cancels the timer, shows the stop icon and returns.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            if (animationDrawable2 != null) {
                animationDrawable2.stop();
            }
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            requests.load(R.mipmap.icon_travel_preview_audio_stop).into(audioPlayStatus);
            return;
        }
        // A new player is built only when none exists; preparation is asynchronous, so playback
        // starts from the prepared listener.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(messageDetailBean.getAudio());
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Listeners are set on every press, on either a new player or the one already held.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer.start();
                // Announces over EventBus that playback has started, for any subscriber on
                // TravelMediaPlayEvent.
                EventBus.getDefault().post(new TravelMediaPlayEvent());
                if (animationDrawable == null) {
                    animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.travel_audio_play_anim);
                }
                mediaPlayer.start();
                audioPlayStatus.setImageDrawable(animationDrawable);
                if (!animationDrawable.isRunning()) {
                    animationDrawable.start();
                }
                // Duration and seek bar maximum are both in milliseconds, so progress values from
                // getCurrentPosition fit the bar directly.
                runOnUiThread(new Runnable() {
                    public void run() {
                        audioEndTime.setText(TimeUtils.long2String(mediaPlayer.getDuration()));
                        seekBar.setMax(mediaPlayer.getDuration());
                        if (timer == null) {
                            timer = new Timer();
                            // The tick starts at once and repeats every 500 ms on the timer
                            // thread, which is why the text update is posted through handler.
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                        seekBar.setProgress(mediaPlayer.getCurrentPosition());
                                        Log.e("setProgress", " getCurrentPosition = " + mediaPlayer.getCurrentPosition());
                                        // The null check is repeated because completion may clear
                                        // mediaPlayer between the tick and this runnable.
                                        handler.post(new Runnable() {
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
        // On completion the bar and start time are pinned to the full duration, then the player is
        // released and the timer cancelled, so the next press builds a fresh player.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                requests.load(R.mipmap.icon_travel_preview_audio_stop).into(audioPlayStatus);
                seekBar.setProgress(mediaPlayer.getDuration());
                audioStartTime.setText(TimeUtils.long2String(mediaPlayer.getDuration()));
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
            }
        });

    }

    private void audioset2(String path) {
        // Same toggle flow as audioset, but it plays the recorded clip at path and updates the
        // send-row views with animationDrawable2.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer = null;
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
            if (animationDrawable2 != null) {
                animationDrawable2.stop();
            }
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            requests.load(R.mipmap.icon_travel_preview_audio_stop).into(audioPlayStatusSend);
            return;
        }
        // The path comes from the record listener; the player is created and prepared
        // asynchronously as in audioset.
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
                mediaPlayer.start();
                audioPlayStatusSend.setImageDrawable(animationDrawable2);
                if (!animationDrawable2.isRunning()) {
                    animationDrawable2.start();
                }
                runOnUiThread(new Runnable() {
                    public void run() {
                        audioEndTimeSend.setText(TimeUtils.long2String(mediaPlayer.getDuration()));
                        seekBarSend.setMax(mediaPlayer.getDuration());
                        if (timer == null) {
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                        seekBarSend.setProgress(mediaPlayer.getCurrentPosition());
                                        Log.e("setProgress", " getCurrentPosition = " + mediaPlayer.getCurrentPosition());
                                        handler.post(new Runnable() {
                                            public void run() {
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
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                requests.load(R.mipmap.icon_travel_preview_audio_stop).into(audioPlayStatusSend);
                seekBarSend.setProgress(mediaPlayer.getDuration());
                audioStartTimeSend.setText(TimeUtils.long2String(mediaPlayer.getDuration()));
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
            }
        });

    }

    /**
     * One handler for the audio, input mode, photo and send buttons, dispatched on the clicked
     * view's id.
     */
    @OnClick({R.id.audio_play_status, R.id.message_emjio, R.id.message_image, R.id.record_audio, R.id.start_cacmer, R.id.selected_photo, R.id.audio_play_status_send, R.id.delected_audio, R.id.send_record_audio})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.audio_play_status://音频播放
                audioset();
                break;
            case R.id.message_emjio://表情按钮
                // The emoji button always closes the photo panel, then toggles between the emoji
                // panel and the keyboard.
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
            case R.id.message_image://图片按钮
                // The photo panel replaces both the emoji panel and the keyboard.
                emojiLl.setVisibility(View.GONE);
                KeyboardUtils.hideKeyboard(emjioEt);
                messageEmjio.setImageResource(R.mipmap.icon_message_emjio);
                photoRl.setVisibility(View.VISIBLE);
                break;
            case R.id.record_audio://语音按钮
                // With voice mode already showing, this press returns to text input with the
                // keyboard open and exits early.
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
                    return;
                }
                emojiLl.setVisibility(View.GONE);
                photoRl.setVisibility(View.GONE);
                emjioEt.setVisibility(View.GONE);
                recordAudioTv.setVisibility(View.VISIBLE);
                recordAudio.setImageResource(R.mipmap.icon_keyboard);
                messageEmjio.setImageResource(R.mipmap.icon_message_emjio);
                KeyboardUtils.hideKeyboard(emjioEt);
                isEmogiShow = false;
                // The recorder is created on the first switch to voice mode; later switches reuse
                // it.
                if (myAudioRecordUtil == null) {
                    myAudioRecordUtil = new MyAudioRecordUtil(this, recordAudioTv, this);
                    myAudioRecordUtil.setRecordListener(new AudioRecordListener() {
                        // After a recording finishes, the send row shows the user name, the clip
                        // length, a zero start time and an empty seek bar, and the path is kept
                        // for play and send.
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
                break;
            case R.id.start_cacmer://拍照按钮
                // Camera and gallery both use request code 188, so onActivityResult handles them
                // the same way.
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())
                        .forResult(188);
                break;
            case R.id.selected_photo://图片选择
                // The gallery allows up to four images per reply.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(4)
                        .forResult(188);
                break;
            case R.id.audio_play_status_send:
                // Plays or stops the pending recorded clip in the send row.
                audioset2(sendRecordAudioPath);
                break;
            case R.id.delected_audio:
                // Only hides the send row; the recorded path is kept.
                sendRecordAudioFl.setVisibility(View.GONE);
                break;
            case R.id.send_record_audio://发送音频
                // Type "3" marks an audio reply; text is empty and no images are sent.
                messageReply("3", null, "", sendRecordAudioPath);
                break;
        }
    }

    /**
     * Set only in live mode once the status check allows playback.
     */
    private LiveDialog liveDialog;

    @Override
    public void onBackPressed() {
        // If the video view handles back itself, nothing else runs. Otherwise the steps below run
        // in order: the default back for a present video view with no emoji flag, then dismissing
        // any showing live dialog, then either collapsing the emoji panel and keyboard or closing
        // the screen.
        if (playView != null && playView.onBackPressed()) {
            return;
        }
        if (playView != null && !isEmogiShow) {
            super.onBackPressed();
        }
        if (liveDialog != null) {
            if (liveDialog.isShowing()) {
                liveDialog.dismiss();
            }
        }
        if (isEmogiShow) {
            isEmogiShow = false;
            emojiLl.setVisibility(View.GONE);
            KeyboardUtils.hideKeyboard(emjioEt);
        } else {
            ActivityUtil.closedActivity(this);
        }

    }

    /**
     * 提交消息回复
     *
     * @param imageList
     */
    private void messageReply(final String type, final List<String> imageList, final String content, final String audio) {
        // type picks the reply kind as used here: "1" text, "2" images, "3" audio. The dialog is
        // shown on the calling thread before the upload starts.
        loadingDialog.show();
        // OkHttp's execute blocks, so the request runs on a new thread and every UI change is sent
        // back with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient mOkHttpClient = OkHttpUtil.getInstance();
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                // Each image becomes its own part, named file0, file1 and so on in list order, for
                // example three images give file0 to file2.
                if (imageList != null) {
                    if (imageList.size() > 0) {
                        for (int i = 0; i < imageList.size(); i++) {
                            File file = new File(imageList.get(i));
                            builder.addFormDataPart("file" + i, file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                        }
                    }
                }
                // An audio part is added only for a non-empty path; text and image replies pass an
                // empty string.
                if (!"".equals(audio)) {
                    File file = new File(audio);
                    builder.addFormDataPart("audio", file.getName(), RequestBody.create(MediaType.parse("audio/*"), file));
                }
                // Every reply carries the user's uid, the message's uid and id, the type and the
                // content, which is empty for image and audio replies.
                builder
                        .addFormDataPart("uid", BaseApplication.getLoginBean().getUid())
                        .addFormDataPart("pid", messageDetailBean.getUid())
                        .addFormDataPart("types", type)
                        .addFormDataPart("tid", messageDetailBean.getId())
                        .addFormDataPart("phone", "1")
                        .addFormDataPart("content", content);
                RequestBody requestBody = builder.build();
                Request request = new Request.Builder()
                        .url("https://api.example/v1/AddReply")
                        .post(requestBody)
                        .build();
                Response response;
                try {
                    // Any HTTP status outside 200 to 299 is reported as a failed reply.
                    response = mOkHttpClient.newCall(request).execute();
                    if (response.isSuccessful()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // After a successful audio reply the pending send row is hidden;
                                // other types only show the toast.
                                if ("3".equals(type)) {
                                    sendRecordAudioFl.setVisibility(View.GONE);
                                }
                                ToastUtil.showToast(MessageDetailActivity.this, "消息回复成功");
                                loadingDialog.dismiss();
                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(MessageDetailActivity.this, "消息回复失败");
                                loadingDialog.dismiss();
                            }
                        });
                    }
                } catch (Exception e) {
                    // Network or file errors take the same failure path, so the loading dialog is
                    // always dismissed.
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(MessageDetailActivity.this, "消息回复失败");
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
        // Cancelled pickers return another result code and are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:// 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    List<String> imageList = new ArrayList<>();// 选中图片的本地路径
                    // Collects the local path of each picked image in selection order.
                    for (int i = 0; i < selectList.size(); i++) {
                        imageList.add(selectList.get(i).getPath());
                    }
                    // An empty selection sends nothing; otherwise all images go out in one type
                    // "2" reply.
                    if (imageList.size() > 0) {
                        messageReply("2", imageList, "", "");
                    }
                    break;
            }

        }
    }

    @Override
    public void onChange(boolean isShow, int keyboardHeight, int screenWidth, int screenHeight) {
        // Only logs the change reported by GlobalLayoutListener.
        Log.e(TAG, "isshow  " + isShow + " keyboardHeight = " + keyboardHeight);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The IME send action posts the trimmed text as a type "1" reply; blank or whitespace-only
        // input sends nothing.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            String trim = emjioEt.getText().toString().trim();
            if (trim.length() > 0) {
                messageReply("1", null, trim, "");
            }
        }
        // Returning false leaves the IME's own handling of the action in place.
        return false;
    }

    @OnClick(R.id.emoji_send)
    public void onViewClicked() {
        // The send button follows the same rule as the IME send action.
        String trim = emjioEt.getText().toString().trim();
        if (trim.length() > 0) {
            messageReply("1", null, trim, "");
        }
    }

    /**
     * A drop in bottom larger than keyHeight is taken as the keyboard opening, which closes the
     * emoji panel; zero values are skipped as layouts without a previous size.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        //old是改变前的左上右下坐标点值，没有old的是改变后的左上右下坐标点值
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


    private void init() {
        // With no stored keyboard height, the keyboard is popped after 200 ms so its height can be
        // measured and saved on the first open.
        if (getSoftKeyboardHeightLocalValue() == 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showSoftKeyboard(true);
                }
            }, 200);
        }
    }

    private void showEmojiPanel() {
        // If the keyboard is open now, its measured height is used and it is hidden; otherwise the
        // stored height is used, which is 0 if none was ever saved.
        int softKeyboardHeight = getSoftKeyboardHeight();
        if (softKeyboardHeight == 0) {
            softKeyboardHeight = getSoftKeyboardHeightLocalValue();
        } else {
            KeyboardUtils.hideKeyboard(emjioEt);
        }

        final int finalSoftKeyboardHeight = softKeyboardHeight;
        // The 100 ms delay lets the keyboard close before the panel takes its height, for example
        // a measured 770 gives a 770-pixel panel.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                emojiLl.getLayoutParams().height = finalSoftKeyboardHeight;
                emojiLl.setVisibility(View.VISIBLE);

            }
        }, 100);
    }

    private void hideEmojiPanel(boolean showSoftKeyboard) {
        // Does nothing unless the panel is flagged open; the keyboard reopens only when the
        // argument is true.
        if (isEmogiShow) {
            emojiLl.setVisibility(View.GONE);
            if (showSoftKeyboard) {
                showSoftKeyboard(false);
            }
        }
    }

    private void showSoftKeyboard(boolean saveSoftKeyboardHeight) {
        // Focus is requested first so the keyboard opens for this field.
        emjioEt.requestFocus();
        KeyboardUtils.showKeyboard(emjioEt);
        if (saveSoftKeyboardHeight) {
            // Measuring waits 200 ms so the window frame already reflects the keyboard; the
            // measurement also stores the height.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getSoftKeyboardHeight();
                }
            }, 200);
        }
    }


    private int getSoftKeyboardHeight() {
        // Keyboard height is the available screen height minus the visible frame height minus the
        // status bar, for example 1920 minus (1150 minus 72) minus 72 gives 770.
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int displayHeight = r.bottom - r.top;

        int availableHeight = ScreenUtils.getAvailableScreenHeight(this);

        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);

        int softInputHeight = availableHeight - displayHeight - statusBarHeight;


        Log.e("TAG-di", displayHeight + "");
        Log.e("TAG-av", availableHeight + "");
        Log.e("TAG-so", softInputHeight + "");

        // Only a zero result leaves the stored value unchanged, so a closed keyboard never
        // overwrites a saved height.
        if (softInputHeight != 0) {
            PrefUtils.putInt(this, BaseApplication.KEyBROAFCASTHEIGHT, softInputHeight);
        }

        return softInputHeight;
    }

    private int getSoftKeyboardHeightLocalValue() {
        // Returns 0 until a nonzero height has been measured and saved.
        int anInt = PrefUtils.getInt(this, BaseApplication.KEyBROAFCASTHEIGHT, 0);
        return anInt;
    }

    private boolean isSoftKeyboardShown() {
        // Measures the keyboard now, so a nonzero result is also saved to preferences.
        return getSoftKeyboardHeight() != 0;
    }

}
