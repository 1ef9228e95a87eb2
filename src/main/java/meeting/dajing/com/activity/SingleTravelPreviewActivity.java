/*
 * Shows a read-only preview of one travel record passed in the launching Intent, with the header
 * filled from the first stored UserSpotRecordBean and the current location. onCreate reads the
 * record in initData before ininSet builds each section. Each audio, video, text or image section
 * is hidden when its list is empty, and only the first audio, video and content item is used.
 * Audio is prepared lazily: the first tap on the status icon calls prepareAsync, the prepared
 * listener starts playback and a 500 ms Timer that drives the seek bar, and later taps toggle
 * pause. Video plays in a full-screen player view that onBackPressed leaves or hides, and
 * onDestroy stops the timer and releases both players.
 */
package meeting.dajing.com.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.TravelPreviewImageAdapter;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.TravelServiceData;
import meeting.dajing.com.bean.UserSpotRecordBean;
import meeting.dajing.com.bean.VideoPlayCompletion;
import meeting.dajing.com.bean.VideoPlayStart;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.TimeUtils;
import meeting.dajing.com.views.LoadingDialog;
import meeting.dajing.com.views.MyVideoPlayView;

import org.litepal.crud.DataSupport;

/**
 * 数据预览
 */
public class SingleTravelPreviewActivity extends BaseInitActivity {


    @BindView(R.id.title_st)
    SuperTextView titleSt;
    @BindView(R.id.no_info_tv)
    TextView noInfoTv;

    @BindView(R.id.spot_travel_name)
    TextView spotTravelName;

    @BindView(R.id.travel_edit)
    ImageView travelEdit;
    @BindView(R.id.travel_create_time)
    TextView travelCreateTime;
    @BindView(R.id.spot_name)
    TextView spotName;
    @BindView(R.id.audio_play_status)
    ImageView audioPlayStatus;
    @BindView(R.id.vedio_bg_iv)
    ImageView vedio_bg_iv;
    @BindView(R.id.start_vedio)
    ImageView start_vedio;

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

    @BindView(R.id.veido_player)
    MyVideoPlayView veidoPlayer;



    @BindView(R.id.content_tv)
    TextView contentTv;

    @BindView(R.id.image_show_rc)
    RecyclerView imageShowRc;

    @BindView(R.id.main_info_ll)
    LinearLayout mainInfoLl;

    @BindView(R.id.video_show_fl)
    FrameLayout video_show_fl;

    @BindView(R.id.main_view)
    NestedScrollView main_view;

    MediaPlayer mediaPlayer ;
    AnimationDrawable animationDrawable;
    boolean isPause;
    /**
     * The four section lists are taken from previewData in initData; ininSet calls size() on each,
     * so none may be null.
     */
    List<TravelServiceData.TravelItemData> audios;
    TravelServiceData previewData;
    List<TravelServiceData.TravelItemVedio> videos;
    List<TravelServiceData.TravelItemData> images;
    List<TravelServiceData.TravelItemData> contents;
    /**
     * Created on the main thread in ininSet, so the elapsed-time text posted by the timer thread
     * is set on the UI thread; onDestroy drops anything still queued.
     */
    private  Handler handler;
    /**
     * Created once, on the first prepare; the null check in onPrepared keeps a second timer from
     * being scheduled.
     */
    private Timer timer;
    private LoadingDialog loadingDialog;
    /**
     * Becomes true only inside onPrepared; until then taps on the audio icon do nothing beyond
     * starting preparation.
     */
    private boolean ispreparePlayer;
    /**
     * Ensures prepareAsync is issued once per player, since calling it again on a preparing or
     * prepared MediaPlayer throws IllegalStateException.
     */
    private boolean isStartPlay;
    /**
     * First stored spot record; ininSet reads its spot name, time and scenic name for the header.
     */
    private UserSpotRecordBean userSpotRecordBean;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userSpotRecordBean = DataSupport.findFirst(UserSpotRecordBean.class);
        setContentView(R.layout.activity_single_travel_preview);
        loadingDialog = new LoadingDialog(this);
        // Binding must precede ininSet, which writes to the bound views.
        ButterKnife.bind(this);
        // initData must run before ininSet because ininSet reads the lists it fills.
        initData();
        ininSet();
    }

    private void ininSet() {
        handler = new Handler();
        spotTravelName.setText(userSpotRecordBean.getSpotName());

        travelCreateTime.setText(userSpotRecordBean.getTime());
        // Province and district are joined with no separator, then a space and the scenic name
        // follow, e.g. province "A", district "B", scenic "C" gives "AB C".
        String savedata =BaseApplication.bdLocation.getProvince()
                +BaseApplication.bdLocation.getDistrict();
        spotName.setText(savedata+" "+userSpotRecordBean.getScenicName());
        if(audios.size() == 0){
            audioShowRl.setVisibility(View.GONE);
        }else {
            audioNameTime.setText(audios.get(0).getTitle());
            // Only the first audio item is loaded; if setDataSource fails the audio row is hidden,
            // but the listeners below are still attached.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            try {
                mediaPlayer.setDataSource(audios.get(0).getFilename());
            } catch (IOException e) {
                e.printStackTrace();
                audioShowRl.setVisibility(View.GONE);
            }
            // Runs after the prepareAsync issued by the first tap, so playback starts here rather
            // than in the click handler.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    loadingDialog.dismiss();
                    if (animationDrawable == null) {
                        animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.travel_audio_play_anim);
                    }
                    mediaPlayer.start();
                    audioPlayStatus.setImageDrawable(animationDrawable);
                    if (!animationDrawable.isRunning()) {
                        animationDrawable.start();
                    }
                    ispreparePlayer = true;
                    // Seek bar max is set to the duration in milliseconds so getCurrentPosition
                    // values can be used as progress directly, e.g. 1500 ms into a 3000 ms clip
                    // puts the thumb at the midpoint.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(mediaPlayer == null){
                                return;
                            }
                            audioEndTime.setText(TimeUtils.long2String(mediaPlayer.getDuration()));
                            seekBar.setMax(mediaPlayer.getDuration());
                            if (timer == null) {
                                //以固定频率回调进度条
                                timer = new Timer();
                                // Ticks every 500 ms from time 0 on the timer thread; progress is
                                // set from that thread, while the text update is posted through
                                // handler.
                                timer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                            seekBar.setProgress(mediaPlayer.getCurrentPosition());
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The player may have been released and nulled in
                                                    // onDestroy before this posted runnable runs.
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
            // Pins the seek bar and elapsed text to the full duration and shows the stop icon;
            // both flags stay true, so the next tap takes the start() branch and replays the clip.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (animationDrawable != null) {
                        animationDrawable.stop();
                    }
                    GlideApp.with(SingleTravelPreviewActivity.this)
                            .load(R.mipmap.icon_travel_preview_audio_stop).into(audioPlayStatus);
                    seekBar.setProgress(mediaPlayer.getDuration());
                    audioStartTime.setText((TimeUtils.long2String(mediaPlayer.getDuration())));
                }
            });
        }
        if(videos.size() == 0){
            video_show_fl.setVisibility(View.GONE);
        }else {
            // Only the first video is used; its URL and controller are set here while the player
            // view stays hidden until a tap.
            final String filename = videos.get(0).getFilename();
            veidoPlayer.setUrl(filename);
            veidoPlayer.addToVideoViewManager();
            StandardVideoController standardVideoController = new StandardVideoController(this);
            veidoPlayer.setVideoController(standardVideoController);

            // Frame extraction can read from disk or the network, so it runs off the UI thread and
            // hands the result back with runOnUiThread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = null;
                    //媒体库
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        //这里获取视频第一侦图片
                        if(filename.startsWith("htt")){
                            retriever.setDataSource(filename, new HashMap());
                        }else {
                            retriever.setDataSource(filename);
                        }
                        //第一个参数为取帧的时间点（微秒），第二个参数为取帧方式，OPTION_NEXT_SYNC取该时间点之后最近的关键帧
                        bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_NEXT_SYNC);
                    } catch (final RuntimeException ex) {
                        ex.printStackTrace();
                    } finally {
                        try {
                            //如果获取视频不成功，那么就会报RunTimeException，需要catch掉该异常，但什么都不处理.
                            retriever.release();
                        } catch (Exception ex) {
                            // Ignore failures while cleaning up.
                        }
                    }
                    // If extraction failed the bitmap is still null; loading through the
                    // application context ties the request to the application rather than this
                    // activity.
                    final Bitmap finalBitmap = bitmap;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            GlideApp.with(BaseApplication.appContext).load(finalBitmap).placeholder(R.drawable.img_default).into(vedio_bg_iv);
                        }
                    });
                }
            }).start();
        }

        // Text is shown only when the first content item has a non-empty filename, which holds the
        // text itself.
        if(contents.size() == 0 || contents.get(0).getFilename() == null || contents.get(0).getFilename().length() == 0){
            contentTv.setVisibility(View.GONE);
        }else {
            contentTv.setText(contents.get(0).getFilename());
        }

        if(images.size() ==0){
            imageShowRc.setVisibility(View.GONE);
        }else {
            // Turning off nested scrolling lets the list scroll with the outer NestedScrollView
            // instead of on its own.
            imageShowRc.setNestedScrollingEnabled(false);
            imageShowRc.setLayoutManager(new LinearLayoutManager(this));
            TravelPreviewImageAdapter travelPreviewImageAdapter = new TravelPreviewImageAdapter(this);
            imageShowRc.setAdapter(travelPreviewImageAdapter);
            travelPreviewImageAdapter.setData(images);
        }
    }

    private void initData() {
        Intent intent = getIntent();
        // Requires extras holding a Serializable TravelServiceData under the key "previewData".
        previewData = (TravelServiceData) intent.getExtras().getSerializable("previewData");
        audios = previewData.getAudio();
        videos = previewData.getTmpVedios();
        images = previewData.getImages();
        contents = previewData.getContent();

    }




    @OnClick({R.id.travel_edit, R.id.audio_play_status,R.id.start_vedio,R.id.vedio_bg_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //编辑
            case R.id.travel_edit:
                ActivityUtil.closedActivity(this);
                break;
            //音频播放
            case R.id.audio_play_status:
                // First tap: shows the loading dialog unless the activity is going away, then
                // starts asynchronous preparation.
                if(!isStartPlay){
                    if(!isFinishing() && !isDestroyed()){
                        if(loadingDialog == null){
                            loadingDialog = new LoadingDialog(this);
                        }
                        loadingDialog.show();
                    }
                    mediaPlayer.prepareAsync();
                    isStartPlay = true;
                }

                // The first tap always returns here, since preparation has only just begun;
                // onPrepared starts playback instead.
                if (!ispreparePlayer || mediaPlayer == null) {
                    return;
                }
                // After preparation each tap toggles between pausing with the stop icon and
                // resuming with the running animation.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    isPause = true;
                    if (animationDrawable != null) {
                        animationDrawable.stop();
                    }
                    GlideApp.with(this)
                            .load(R.mipmap.icon_travel_preview_audio_stop).into(audioPlayStatus);
                } else {
                    if (animationDrawable == null) {
                        animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.travel_audio_play_anim);
                    }
                    mediaPlayer.start();
                    audioPlayStatus.setImageDrawable(animationDrawable);
                    if (!animationDrawable.isRunning()) {
                        animationDrawable.start();
                    }
                }
                break;
            case R.id.vedio_bg_iv:
            case R.id.start_vedio:
                //隐藏状态栏
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                veidoPlayer.setVisibility(View.VISIBLE);
                // Static flag on IjkVideoView, so once set it applies to every player for the rest
                // of the process.
                IjkVideoView.IS_PLAY_ON_MOBILE_NETWORK = true;

                // URL and controller are set again on every tap, replacing those set in ininSet.
                veidoPlayer.setUrl(videos.get(0).getFilename());
                StandardVideoController standardVideoController = new StandardVideoController(this);
                veidoPlayer.setVideoController(standardVideoController);
                veidoPlayer.addToVideoViewManager();
                // On completion the player is released but stays visible; a back press then hides
                // it.
                veidoPlayer.setPlayerListenerce(new VideoPlayCompletion() {
                    @Override
                    public void videoPlayCompletion() {
                        veidoPlayer.release();
                    }
                }, new VideoPlayStart() {
                    @Override
                    public void videoPlayStart() {
                    }
                });
                veidoPlayer.start();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further ticks, and removing handler callbacks drops pending
        // text updates.
        if(timer != null){
            timer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        // Nulling the player makes the null guards in the queued callbacks return early.
        if(mediaPlayer != null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if(veidoPlayer != null){
            veidoPlayer.release();
        }
    }

    @Override
    public void onBackPressed() {
        // With the player visible, a full-screen player only leaves full screen and keeps the
        // status bar hidden, while an inline one is released, hidden and the status bar restored;
        // otherwise back behaves normally.
        if(veidoPlayer.getVisibility() == View.VISIBLE){
            if (veidoPlayer.isFullScreen()) {
                veidoPlayer.onBackPressed();
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                veidoPlayer.release();
                veidoPlayer.setVisibility(View.GONE);
            }
        }else {
            super.onBackPressed();
        }
    }
}
