/*
 * Shows one meeting message and lets the user reply to it with text, emoji, images or a recorded
 * voice clip. On creation it marks the message as read in the local LitePal table and sets up the
 * input area. Then it either checks a live stream and plays it in a dialog (mode 1), or loads the
 * message detail and fills the header, web content, audio bar and feedback list through initData
 * and dataSet. Playback of the message audio and of list items goes through
 * TravelSyntheticAudioPlayEvent on the event bus and shares one MediaPlayer, one progress Timer
 * and localPlayerID with audioset2, which plays the user's recorded clip. Replies are posted as a
 * multipart form on a worker thread by messageReply, which reloads the detail on success; the
 * emoji panel is sized from a soft keyboard height measured once and cached in preferences.
 */
package meeting.dajing.com.activity;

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
import com.allen.library.SuperButton;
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

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.EmojiVpAdapter;
import meeting.dajing.com.adapter.MessagePLDetailAdapter;
import meeting.dajing.com.base.MeetingDetailBean;
import meeting.dajing.com.base.MyBaseFragmentActivity;
import meeting.dajing.com.bean.AudioRecordListener;
import meeting.dajing.com.bean.MessageIsReadBean;
import meeting.dajing.com.bean.StopLiveEvent;
import meeting.dajing.com.bean.StreamLiveBean;
import meeting.dajing.com.bean.TravelMediaPlayEvent;
import meeting.dajing.com.bean.TravelSyntheticAudioPlayEvent;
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
 * Acts as the keyboard-change listener handed to GlobalLayoutListener, as the edit field's
 * editor-action listener and as a layout-change listener; the views below are bound by ButterKnife
 * in onCreate.
 */
public class MessageCanPLDetailActivity extends MyBaseFragmentActivity implements OnKeyboardChangedListener, TextView.OnEditorActionListener,
        View.OnLayoutChangeListener {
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
    @BindView(R.id.web_view_content)
    WebView webViewContent;
    @BindView(R.id.show_no_read)
    SuperButton show_no_read;
    @BindView(R.id.audio_play_status)
    ImageView audioPlayStatus;
    @BindView(R.id.audio_name_time)
    TextView audioNameTime;
    @BindView(R.id.audio_start_time)
    TextView audioStartTime;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.audio_end_time)
    TextView audioEndTime;
    @BindView(R.id.audio_show_rl)
    RelativeLayout audioShowRl;
    @BindView(R.id.pl_recycler_view)
    RecyclerView pl_recycler_view;
    @BindView(R.id.emjio_et)
    EditText emjioEt;
    @BindView(R.id.message_emjio)
    ImageView messageEmjio;
    @BindView(R.id.audio_name_time_send)
    TextView audioNameTimeSend;
    @BindView(R.id.audio_play_status_send)
    ImageView audioPlayStatusSend;
    @BindView(R.id.seekBar_send)
    SeekBar seekBarSend;
    @BindView(R.id.audio_end_time_send)
    TextView audioEndTimeSend;
    @BindView(R.id.audio_start_time_send)
    TextView audioStartTimeSend;
    @BindView(R.id.audio_show_rl_send)
    RelativeLayout audioShowRlSend;
    @BindView(R.id.delected_audio)
    ImageView delectedAudio;
    @BindView(R.id.send_record_audio)
    TextView sendRecordAudio;
    @BindView(R.id.send_record_audio_fl)
    FrameLayout sendRecordAudioFl;
    @BindView(R.id.selected_photo)
    LinearLayout selectedPhoto;
    @BindView(R.id.start_cacmer)
    LinearLayout startCacmer;
    @BindView(R.id.photo_rl)
    RelativeLayout photoRl;
    @BindView(R.id.record_audio)
    ImageView recordAudio;
    @BindView(R.id.mojo_ll)
    LinearLayout mojoLl;
    @BindView(R.id.rl_root)
    LinearLayout rl_root;
    @BindView(R.id.emoji_viewpager)
    ViewPager emojiViewpager;
    @BindView(R.id.point_ll)
    LinearLayout pointLl;
    @BindView(R.id.emoji_ll)
    LinearLayout emojiLl;
    @BindView(R.id.emoji_send)
    TextView emojiSend;
    @BindView(R.id.content_view)
    LinearLayout contentView;
    @BindView(R.id.record_audio_tv)
    TextView recordAudioTv;
    @BindView(R.id.play_view)
    MyVideoPlayView playView;
    @BindView(R.id.message_image)
    ImageView messageImage;
    /**
     * The only MediaPlayer on the page, shared by the message audio, feedback list items and the
     * recorded clip; completion handlers release it and set it to null, so null means nothing is
     * loaded.
     */
    private MediaPlayer mediaPlayer;
    private String messageID;
    private MeetingDetailBean messageDetailBean;
    /**
     * Polls playback every 500 ms to move the active seek bar; every switch or end of playback
     * cancels and nulls it, so the next prepare builds a new one instead of stacking timers.
     */
    private Timer timer;
    /**
     * Flag for the emoji/text input state, read by hideEmojiPanel and onBackPressed; callers clear
     * it after calling hideEmojiPanel, because that method does nothing when the flag is already
     * false.
     */
    private boolean isEmogiShow;
    /**
     * Created during construction on the main thread, so posted runnables update views from the
     * timer thread and from delayed keyboard work.
     */
    private Handler handler = new Handler();
    private LoadingDialog loadingDialog;
    GlideRequests requests;
    private MyAudioRecordUtil myAudioRecordUtil;
    /**
     * Set by the recording listener; audioset2 plays it and the send button uploads it.
     */
    String sendRecordAudioPath;
    private String TAG = "MessageDetailActivity";
    private boolean keyboardShown;
    private int supportSoftInputHeight;
    /**
     * Stays 0, so in onLayoutChange any non-zero shrink or growth of the bottom edge counts as the
     * keyboard opening or closing.
     */
    private int keyHeight = 0;
    /**
     * From the intent extra "mode", default 0; 1 selects the live-stream path, any other value
     * loads the message detail.
     */
    private int mode;
    private LiveDialog liveDialog;
    /**
     * Created only in mode 1 when the stream status allows playback; it stays null otherwise,
     * which StopLiveEvent checks.
     */
    private AliPlayer aliyunVodPlayer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_can_pl_detail);
        AudioRecoderUtils.getInstance().isTmpConversition = false;
        requests = GlideApp.with(this);
        // Binding must come before initViewSet and any network callback, because both touch the
        // bound views.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        messageID = intent.getStringExtra("messageID");
        mode = intent.getIntExtra("mode", 0);
        loadingDialog = new LoadingDialog(this);
        // Dismissed by whichever network callback runs first in either mode.
        loadingDialog.show();
        //标记已读
        boolean exist = DataSupport.isExist(MessageIsReadBean.class, "messageID = ?", messageID);
        if (!exist) {
            MessageIsReadBean messageIsReadBean = new MessageIsReadBean();
            messageIsReadBean.setMessageID(messageID);
            messageIsReadBean.save();
        }

        // Runs in both modes, so the input area is wired even when the page is used to play a live
        // stream.
        initViewSet();
        if (mode == 1) {
            String stream = intent.getStringExtra("stream");
            String title = intent.getStringExtra("title");
            // Asks the server for the status of the named stream for the logged-in user before any
            // player is built.
            Call<BaseBean<StreamLiveBean>> call = Service.getApiManager().getStreamStatus(BaseApplication.getLoginBean().getUid(), stream);
            call.enqueue(new CBImpl<BaseBean<StreamLiveBean>>() {
                @Override
                protected void success(BaseBean<StreamLiveBean> liveBeanBaseBean) {
                    loadingDialog.dismiss();
                    if (liveBeanBaseBean.isSuccess()) {
                        StreamLiveBean data = liveBeanBaseBean.getData();
                        // A gx_status of 2 only shows a toast and creates no player; any other
                        // value opens the live dialog and starts the stream URL.
                        if (data.getGx_status() == 2) {
                            MyToast.show("此条信息暂无内容，请稍后再看");
                        } else {
                            liveDialog = new LiveDialog(MessageCanPLDetailActivity.this, R.style.dialog, 1);
                            liveDialog.show();
                            liveDialog.setName(title);
                            aliyunVodPlayer = AliPlayerFactory.createAliPlayer(getApplicationContext());
                            // The completion and error listeners both close the dialog and reset
                            // and release the player, differing only in the toast text.
                            aliyunVodPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion() {
                                    if (liveDialog != null) {
                                        liveDialog.dismiss();
                                        aliyunVodPlayer.reset();
                                        aliyunVodPlayer.release();
                                        MyToast.show("讲话已结束");
                                    }
                                }
                            });
                            aliyunVodPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
                                @Override
                                public void onError(ErrorInfo errorInfo) {
                                    if (liveDialog != null) {
                                        liveDialog.dismiss();
                                        aliyunVodPlayer.reset();
                                        aliyunVodPlayer.release();
                                        MyToast.show("讲话/会议已结束，请稍后回听");
                                    }
                                }
                            });
                            aliyunVodPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
                                @Override
                                public void onInfo(InfoBean infoBean) {
                                    InfoCode infoCode = infoBean.getCode();
                                    if (infoCode == InfoCode.AutoPlayStart) {
                                        // nothing to do when autoplay starts
                                    }
                                }
                            });
                            // The stream URL from the status response is the player's only source.
                            UrlSource urlSource = new UrlSource();
                            urlSource.setUri(data.getUrl());
                            aliyunVodPlayer.setDataSource(urlSource);
                            //设置音量
                            aliyunVodPlayer.setVolume(1);
                            aliyunVodPlayer.setAutoPlay(true);
                            // The config is read, changed and written back with setConfig before
                            // prepare, so these network and buffer values (in milliseconds) apply
                            // to this source; with autoplay on, playback begins as soon as
                            // preparation finishes.
                            PlayerConfig config = aliyunVodPlayer.getConfig();
//                     设置网络超时时间
                            config.mNetworkTimeout = 5000;
//                     设置网络重试次数
                            config.mNetworkRetryCount = 3;
//                     设置最大延迟
                            config.mMaxDelayTime = 4000;
//                     设置最大缓冲区时长
                            config.mMaxBufferDuration = 30000;
//                    设置高缓冲时长
                            config.mHighBufferDuration = 30000;

                            //设置起播的缓冲区时长
                            config.mStartBufferDuration = 2000;
                            aliyunVodPlayer.setConfig(config);
                            aliyunVodPlayer.prepare();
                        }

                    }
                }

                @Override
                protected void error(AppError error) {
                    // On a failed request the page stays open with only a toast, and no player is
                    // created.
                    super.error(error);
                    loadingDialog.dismiss();
                    MyToast.show("此条信息暂无内容，请稍后再看");
                }
            });
        } else {
            // Outside live mode the embedded video view is hidden and the normal detail request is
            // made.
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
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (playView != null) {
            playView.release();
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


    /**
     * Wires the back button, keyboard detection, send action, emoji pager and the edit field's
     * click and focus handling, then starts the keyboard-height measurement in init.
     */
    private void initViewSet() {
        back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                ActivityUtil.closedActivity(MessageCanPLDetailActivity.this);
            }
        });

        //监听软件盘是否打开
        rl_root.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(rl_root, this));

        emjioEt.setOnEditorActionListener(this);

        EmojiVpAdapter adapter = new EmojiVpAdapter(this);
        emojiViewpager.setAdapter(adapter);

        adapter.setOnEmojiClickListener(new EmojiVpAdapter.OnEmojiClickListener() {
            @Override
            public void onClick(String code) {
                // The "del" code is turned into a real DEL key press so the field deletes as if
                // the key were typed; any other code is appended at the end of the text.
                if ("del".equals(code)) {
                    KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    emjioEt.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                    return;
                }
                emjioEt.append(code);
            }
        });
        // Links the pager to the dot indicators in pointLl.
        adapter.setupWithPagerPoint(emojiViewpager, pointLl);
        emojiViewpager.setCurrentItem(0);
        // If no keyboard height is cached yet, init opens the keyboard after 200 ms so it can be
        // measured.
        init();

        emjioEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageEmjio.setImageResource(R.mipmap.icon_message_emjio);
                // Must run before isEmogiShow is cleared: hideEmojiPanel only hides the panel and
                // reopens the keyboard while the flag is still true.
                hideEmojiPanel(true);
                isEmogiShow = false;
                if (photoRl.getVisibility() == View.VISIBLE) {
                    photoRl.setVisibility(View.GONE);
                    photoRl.invalidate();
                }
                emojiLl.invalidate();
            }
        });

        emjioEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus alone hides the photo row, so the row is also closed when the field gains
                // focus some way other than a tap.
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
     * Fetches the detail for the given message, stores it and fills the views; also called after
     * each successful reply to refresh the feedback list. On failure only the dialog is closed,
     * and messageDetailBean keeps its previous value (null on the first load).
     */
    private void initData(String messageID) {
        Call<BaseBean<MeetingDetailBean>> call = Service.getApiManager().getMeetingDetail(BaseApplication.getLoginBean().getUid(), messageID);
        call.enqueue(new CBImpl<BaseBean<MeetingDetailBean>>() {
            @Override
            protected void success(BaseBean<MeetingDetailBean> messageDetailBeanBaseBean) {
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

    /**
     * Needs messageDetailBean to be set; called only from initData's success.
     */
    private void dataSet() {
        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(MessageCanPLDetailActivity.this));
        // Logo is center-cropped and then rounded, with a default image while loading.
        requests.load(messageDetailBean.getLogo()).placeholder(R.drawable.img_default).apply(myOptions).into(messageIcon);
        messageCompanyName.setText(messageDetailBean.getUnit() + " - " + messageDetailBean.getName());
        messageTime.setText(messageDetailBean.getRiqi());
        messageAddress.setText(messageDetailBean.getAddress());
        // Only a link longer than ten characters is shown and loaded; otherwise the web view keeps
        // its layout visibility.
        if (messageDetailBean.getLink().length() > 10) {
            webViewContent.setVisibility(View.VISIBLE);
            webViewContent.loadUrl(messageDetailBean.getLink());
        }
        // An empty audio field hides the bar; otherwise Audio_leng is read as seconds, so "65"
        // becomes 65000 ms for the end-time label; a non-numeric length makes parseInt throw
        // NumberFormatException.
        if (!"".equals(messageDetailBean.getAudio())) {
            audioShowRl.setVisibility(View.VISIBLE);
            audioEndTime.setText(TimeUtils.long2String(Integer.parseInt(messageDetailBean.getAudio_leng()) * 1000));
        } else {
            audioShowRl.setVisibility(View.GONE);
        }
        // A new adapter is made on every call, so a refresh after a reply replaces the whole list.
        pl_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        MessagePLDetailAdapter messagePLDetailAdapter = new MessagePLDetailAdapter(this);
        pl_recycler_view.setAdapter(messagePLDetailAdapter);
        messagePLDetailAdapter.setData(messageDetailBean.getFeedback_list());
        // Is_show "0" hides the button that opens the people list; any other value shows it.
        if ("0".equals(messageDetailBean.getIs_show())) {
            show_no_read.setVisibility(View.GONE);
        } else {
            show_no_read.setVisibility(View.VISIBLE);
        }
    }


    /**
     * -1 means no item owns the player; otherwise it holds the position from the last play event,
     * with -2 used for the message's own audio bar.
     */
    private int localPlayerID = -1;//标记当前播放的主控
    /**
     * Play animation for items started through the event; the recorded clip uses
     * animationDrawable2.
     */
    private AnimationDrawable animationDrawable;//动画播放

    /**
     * Seek bar, start-time label and icon of the item now playing, taken from the event so the
     * timer and listeners update the right row.
     */
    SeekBar seekBar_tmp;

    private TextView audioStartTV;
    private ImageView audioPlayerIV;
    private AnimationDrawable animationDrawable2;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(TravelSyntheticAudioPlayEvent event) {
        if (localPlayerID == -1) {
            //开始点击音频
            localPlayerID = event.position;
            audioPlayerIV = event.imageView;
            audioStartTV = event.startTimeTv;
            seekBar_tmp = event.seekBar;
            // Releases a player left over from audioset2 before a new one is created.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (animationDrawable == null) {
                animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.travel_audio_play_anim);
            }
            try {
                mediaPlayer.setDataSource(event.path);
            } catch (IOException e) {
                e.printStackTrace();
            }
            loadingDialog.show();
            mediaPlayer.prepareAsync();
        } else {//判断点击的是否同一个item,不是同一个
            if (event.position != localPlayerID) {

                localPlayerID = event.position;
                // The previous row's icon is reset to the stop image before audioPlayerIV is
                // switched to the new row.
                GlideApp.with(MessageCanPLDetailActivity.this).load(R.mipmap.icon_travel_preview_audio_stop).into(audioPlayerIV);
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
                audioPlayerIV = event.imageView;
                audioStartTV = event.startTimeTv;
                seekBar_tmp = event.seekBar;
                if (animationDrawable != null) {
                    animationDrawable.stop();
                }
                if (animationDrawable2 != null) {
                    animationDrawable2.stop();
                    animationDrawable2 = null;
                }
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                try {
                    mediaPlayer.setDataSource(event.path);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                loadingDialog.show();
                mediaPlayer.prepareAsync();
            } else {
                //点击的是同一个item
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    animationDrawable.stop();
                    GlideApp.with(MessageCanPLDetailActivity.this).load(R.mipmap.icon_travel_preview_audio_stop).into(event.imageView);
                } else {
                    mediaPlayer.start();
                    event.imageView.setImageDrawable(animationDrawable);
                    animationDrawable.start();
                }

            }

        }
        // Listeners are set after every branch; in the toggle case the player is already prepared,
        // so only the completion listener takes effect there.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer.start();
                // UI work is posted to the handler and skipped if the player has been released and
                // set to null in the meantime.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mediaPlayer == null) return;
                        loadingDialog.dismiss();
                        audioPlayerIV.setImageDrawable(animationDrawable);
                        animationDrawable.start();
                        // The max is the duration in ms, so progress can be set straight to the
                        // current position in ms.
                        seekBar_tmp.setMax(mediaPlayer.getDuration());
                        if (timer == null) {
                            timer = new Timer();
                            // Runs on the timer thread with no delay and then every 500 ms; the
                            // label text is posted to the handler, and both steps check that the
                            // player still exists and is playing.
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                        seekBar_tmp.setProgress(mediaPlayer.getCurrentPosition());
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (mediaPlayer == null) return;
                                                audioStartTV.setText(TimeUtils.long2String(mediaPlayer.getCurrentPosition()));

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
                animationDrawable.stop();
                GlideApp.with(MessageCanPLDetailActivity.this).load(R.mipmap.icon_travel_preview_audio_stop).into(audioPlayerIV);
                seekBar_tmp.setProgress(mediaPlayer.getDuration());
                audioStartTV.setText(TimeUtils.long2String(mediaPlayer.getDuration()));
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                localPlayerID = -1;
            }
        });
    }


    /**
     * Plays or stops the user's recorded clip. If any player is playing, whatever its source,
     * everything is stopped, released and reset and the method returns. Otherwise a player is
     * created and prepared for path only when none exists.
     */
    private void audioset2(String path) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            localPlayerID = -1;
            if (animationDrawable != null) {
                animationDrawable.stop();
                // Nulling it makes the event handler load a fresh animation the next time it
                // starts an item.
                animationDrawable = null;
            }
            if (animationDrawable2 != null) {
                animationDrawable2.stop();
                animationDrawable2 = null;
            }
            if (timer != null) {
                timer.cancel();
                timer = null;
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
                // Announces on the event bus that local playback started, after which the send
                // row's icon switches to the running animation.
                EventBus.getDefault().post(new TravelMediaPlayEvent());
                if (animationDrawable2 == null) {
                    animationDrawable2 = (AnimationDrawable) getResources().getDrawable(R.drawable.travel_audio_play_anim);
                }
                mediaPlayer.start();
                audioPlayStatusSend.setImageDrawable(animationDrawable2);
                if (!animationDrawable2.isRunning()) {
                    animationDrawable2.start();
                }
                // Replaces the end time written by the record listener with the player's actual
                // duration, sets the seek bar range, and starts the 500 ms progress timer if none
                // is running.
                MessageCanPLDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mediaPlayer == null) return;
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
                                            @Override
                                            public void run() {
                                                if (mediaPlayer == null) return;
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
                localPlayerID = -1;
            }
        });
    }


    @Override
    public void onBackPressed() {
        if (playView != null && !playView.onBackPressed()) {
            super.onBackPressed();
        }
        if (liveDialog != null && liveDialog.isShowing()) {
            liveDialog.dismiss();
        }
        if (isEmogiShow) {
            isEmogiShow = false;
            emojiLl.setVisibility(View.GONE);
            KeyboardUtils.hideKeyboard(emjioEt);
        } else {
            ActivityUtil.closedActivity(this);
        }

    }

    @OnClick({R.id.audio_play_status, R.id.audio_play_status_send, R.id.delected_audio, R.id.message_emjio, R.id.message_image, R.id.record_audio, R.id.selected_photo, R.id.show_no_read, R.id.start_cacmer, R.id.send_record_audio})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.audio_play_status:
                // The message's own audio goes through the same event handler as list items, with
                // position -2; it reads messageDetailBean, which initData sets on success.
                EventBus.getDefault().post(new TravelSyntheticAudioPlayEvent(audioStartTime, seekBar, audioPlayStatus, -2, messageDetailBean.getAudio(), messageDetailBean.getAudio_leng()));
                break;
            case R.id.audio_play_status_send:
                audioset2(sendRecordAudioPath);
                break;
            case R.id.delected_audio:
                // Only hides the recorded-clip row; sendRecordAudioPath keeps the last recorded
                // path.
                sendRecordAudioFl.setVisibility(View.GONE);
                break;
            case R.id.message_emjio:
                if (photoRl.getVisibility() == View.VISIBLE) {
                    photoRl.setVisibility(View.GONE);
                }
                if (isEmogiShow) {
                    messageEmjio.setImageResource(R.mipmap.icon_message_emjio);
                    hideEmojiPanel(true);
                    isEmogiShow = false;
                } else {
                    // Opening the emoji panel also forces text mode: the edit field is shown, the
                    // voice button is hidden and the mic icon is restored.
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
            case R.id.message_image:
                // Toggles the gallery/camera row after closing the emoji panel and the keyboard.
                emojiLl.setVisibility(View.GONE);
                KeyboardUtils.hideKeyboard(emjioEt);
                messageEmjio.setImageResource(R.mipmap.icon_message_emjio);
                if (photoRl.getVisibility() == View.VISIBLE) {
                    photoRl.setVisibility(View.GONE);
                } else {
                    photoRl.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.record_audio:
                // Toggles between the voice-record button and the text field; the keyboard is
                // opened or hidden to match.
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
                    // The recorder is created once, on the first switch to voice mode; its
                    // listener shows the clip row with the user's name, the recorded length and
                    // zero progress, and stores the path for playing or sending.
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
            case R.id.selected_photo:
                // Up to four compressed JPEG images; request code 188 is handled in
                // onActivityResult, which sends them at once.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .maxSelectNum(4)
                        .compress(true)// 是否压缩 true or false
                        .imageFormat(".JPEG")
                        .forResult(188); //结果回调onActivityResult code
                break;
            case R.id.show_no_read:
                 // The meeting id and the mode "2" are passed as string extras.
                 Intent intent = new Intent(this, NotificationMeetingPeopleActivity.class);
                 intent.putExtra("meetingID",messageDetailBean.getId());
                 intent.putExtra("mode","2");
                 ActivityUtil.startActivity(this,intent);
                break;
            case R.id.start_cacmer:
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())// 单独拍照，也可录像或也可音频 看你传入的类型是图片or视频
                        .compress(true)// 是否压缩
                        .imageFormat(".JPEG")// 拍照保存图片格式后缀
                        .forResult(188);//结果回调onActivityResult code
                break;
            case R.id.send_record_audio:
                // Type "3" sends only the recorded file, with no images and empty text.
                messageReply("3", null, "", sendRecordAudioPath);
                break;
        }
    }


    /**
     * Posts a feedback reply; callers use type "1" for text, "2" for images and "3" for audio. The
     * form is built and sent on a new thread because execute blocks, and each result is posted
     * back to the UI thread. Success hides the clip row for type "3", shows a toast and reloads
     * the detail; a non-success response and an exception both show a failure toast.
     */
    private void messageReply(final String type, final List<String> imageList, final String content, final String audio) {
        loadingDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient mOkHttpClient = OkHttpUtil.getInstance();
                RequestBody requestBody = null;
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                if (imageList != null && imageList.size() > 0) {
                    for (int i = 0; i < imageList.size(); i++) {
                        File file = new File(imageList.get(i));
                        // Each image becomes its own part, so two images are sent as "file0" and
                        // "file1" with their file names.
                        builder.addFormDataPart("file" + i, file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                    }
                }
                // An empty audio string means no audio part is added.
                if (!"".equals(audio)) {
                    File file = new File(audio);
                    builder.addFormDataPart("audio", file.getName(), RequestBody.create(MediaType.parse("audio/*"), file));
                }
                // uid, pid and content are sent with every reply, with content empty for image and
                // audio replies.
                builder.addFormDataPart("uid", BaseApplication.getLoginBean().getUid())
                        .addFormDataPart("pid", messageDetailBean.getId())
                        .addFormDataPart("content", content);
                requestBody = builder.build();
                // The endpoint string is passed through ServerSetting.url before the request is
                // built.
                Request request = new Request.Builder()
                        .url(ServerSetting.url("https://api-pre1.example/v1/AddFeedback"))
                        .post(requestBody)
                        .build();
                try {
                    Response response = mOkHttpClient.newCall(request).execute();
                    if (response.isSuccessful()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if ("3".equals(type)) {
                                    sendRecordAudioFl.setVisibility(View.GONE);
                                }
                                MyToast.show("评论成功");
                                initData(messageID);
                                loadingDialog.dismiss();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MyToast.show("评论失败");
                                loadingDialog.dismiss();
                            }
                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MyToast.show("评论失败");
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
        // Results are used only with RESULT_OK, so a cancelled picker sends nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // Gallery and camera share code 188; the list of local paths is sent as one
                    // type "2" reply only when it is not empty.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    List<String> imageList = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia localMedia = selectList.get(i);
                        imageList.add(localMedia.getPath());
                    }
                    if (imageList.size() > 0) {
                        messageReply("2", imageList, "", "");
                    }
                    break;
            }
        }
    }

    @Override
    public void onChange(boolean isShow, int keyboardHeight, int screenWidth, int screenHeight) {
        Log.e(TAG, "isshow  " + isShow + " keyboardHeight = " + keyboardHeight);

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            String trim = emjioEt.getText().toString().trim();
            if (trim.length() > 0) {
                messageReply("1", null, trim, "");
            }
            return false;
        }
        return false;
    }

    @OnClick(R.id.emoji_send)
    public void onViewClicked() {
        String trim = emjioEt.getText().toString().trim();
        if (trim.length() > 0) {
            messageReply("1", null, trim, "");
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // 利用View的onLayoutChange监听器，监听软件盘的弹起或者关闭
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
     * Measures the keyboard once per install: with no cached height it opens the keyboard after
     * 200 ms and asks showSoftKeyboard to store its height.
     */
    private void init() {
        int softKeyboardHeight = getSoftKeyboardHeightLocalValue();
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
     * 显示表情面板
     */
    private void showEmojiPanel() {
        // If the keyboard is measured open now, its live height is used and the keyboard is
        // hidden; otherwise the cached height is used, and that is 0 if nothing was ever stored.
        int softKeyboardHeight = getSoftKeyboardHeight();
        if (softKeyboardHeight == 0) {
            softKeyboardHeight = getSoftKeyboardHeightLocalValue();
        } else {
            KeyboardUtils.hideKeyboard(emjioEt);
        }
        final int finalSoftKeyboardHeight = softKeyboardHeight;
        // The 100 ms delay lets the keyboard close before the panel takes its place at the same
        // height, for example an 800 px keyboard giving an 800 px panel.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                emojiLl.getLayoutParams().height = finalSoftKeyboardHeight;
                emojiLl.setVisibility(View.VISIBLE);
            }
        }, 100);
    }

    /**
     * 隐藏表情面板
     *
     * @param showSoftKeyboard 显示软键盘
     */
    private void hideEmojiPanel(boolean showSoftKeyboard) {
        // Acts only while isEmogiShow is true; passing true reopens the keyboard without measuring
        // it again.
        if (isEmogiShow) {
            emojiLl.setVisibility(View.GONE);
            if (showSoftKeyboard) {
                showSoftKeyboard(false);
            }
        }
    }

    /**
     * 显示软键盘
     *
     * @param saveSoftKeyboardHeight 是否保存软键盘的高度
     */
    private void showSoftKeyboard(boolean saveSoftKeyboardHeight) {
        // Focus is requested first so the keyboard opens for this field.
        emjioEt.requestFocus();
        KeyboardUtils.showKeyboard(emjioEt);
        // 保存软键盘的高度
        if (saveSoftKeyboardHeight) {
            // Measured 200 ms later so the keyboard has time to appear; the measuring call also
            // stores the height.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getSoftKeyboardHeight();
                }
            }, 200);
        }
    }

    /**
     * 获取软件盘的高度
     */
    private int getSoftKeyboardHeight() {
        Rect r = new Rect();
        /**
         * decorView是window中的最顶层view，可以从window中通过getDecorView获取到decorView。
         * 通过decorView获取到程序显示的区域，包括标题栏，但不包括状态栏。
         */
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        // Height of the visible window area; the keyboard's space is what remains of the available
        // screen height after this and the status bar.
        int displayHeight = r.bottom - r.top;
        //获取屏幕的高度
        int availableScreenHeight = ScreenUtils.getAvailableScreenHeight(this);
        //计算软件盘的高度
        int softKeyboardHeight = availableScreenHeight - displayHeight - ScreenUtils.getStatusBarHeight(this);
        Log.e("TAG-di", displayHeight + "");
        Log.e("TAG-av", availableScreenHeight + "");
        Log.e("TAG-so", softKeyboardHeight + "");
        // A result of 0 means the keyboard is closed and the cached value is kept; any other
        // result overwrites it.
        if (softKeyboardHeight != 0) {
            //不为0时证明键盘是显示的  此时可以保存高度 下一次弹出键盘的时候就不需要重新添加监听来获取键盘高度了
            PrefUtils.putInt(this, BaseApplication.KEyBROAFCASTHEIGHT, softKeyboardHeight);
        }
        return softKeyboardHeight;
    }

    /**
     * 获取本地软件盘的高度
     */
    private int getSoftKeyboardHeightLocalValue() {
        // Returns 0 when no height has been stored yet, which init and showEmojiPanel treat as
        // unknown.
        int anInt = PrefUtils.getInt(this, BaseApplication.KEyBROAFCASTHEIGHT, 0);
        return anInt;
    }

    /**
     * 软件盘是否显示
     */
    private boolean isSoftKeyboardShown() {
        // Measuring has a side effect: a non-zero result is also saved as the cached keyboard
        // height.
        return getSoftKeyboardHeight() != 0;
    }

}
