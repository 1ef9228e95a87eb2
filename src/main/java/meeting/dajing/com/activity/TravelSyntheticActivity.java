/*
 * Shows a preview of a combined travel journal built from several spots, plays its audio and
 * video, and lets the user save it locally or upload and share it. onCreate reads two lists of
 * spot ids from the intent: ids already saved are turned into preview beans from the local
 * database straight away, while unsaved ids first fetch server defaults and fill gaps from them.
 * Only after both sets sit in moreTravelPreviewData does initViewSet build the list, the media
 * player and the handler. Audio and video taps from the list arrive as bus events and share one
 * player, one timer and the current row's views. Sharing uploads a per-spot summary, keeps the
 * response in data, and a later share-type event uses it to send a web page message.
 */
package meeting.dajing.com.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.allen.library.SuperTextView;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.TravelSyntheticAdapter;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.ChangeTravelModeEvent;
import meeting.dajing.com.bean.SaveTravelNameBean;
import meeting.dajing.com.bean.SpotDefualtTravelInfo;
import meeting.dajing.com.bean.SyntheticTravelSaveEvent;
import meeting.dajing.com.bean.TravelServiceData;
import meeting.dajing.com.bean.TravelShareDataBean;
import meeting.dajing.com.bean.TravelShareSucessEvent;
import meeting.dajing.com.bean.TravelShareTypeEvent;
import meeting.dajing.com.bean.TravelSyntheticAudioPlayEvent;
import meeting.dajing.com.bean.TravelSyntheticVedioPlayEvent;
import meeting.dajing.com.bean.UploadTravelDataEvent;
import meeting.dajing.com.bean.VideoPlayCompletion;
import meeting.dajing.com.bean.VideoPlayStart;
import meeting.dajing.com.bean.travelDataBean.SpotTravelBean;
import meeting.dajing.com.bean.travelDataBean.TravelAudioBean;
import meeting.dajing.com.bean.travelDataBean.TravelContentBean;
import meeting.dajing.com.bean.travelDataBean.TravelImageBean;
import meeting.dajing.com.bean.travelDataBean.TravelVedioBean;
import meeting.dajing.com.bean.travelDataBean.UserTravelSyntheticBean;
import meeting.dajing.com.bean.travelDataBean.UserTravelSyntheticItemBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.TimeUtils;
import meeting.dajing.com.util.Util;
import meeting.dajing.com.views.LoadingDialog;
import meeting.dajing.com.views.MyVideoPlayView;
import meeting.dajing.com.views.ShareDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

import retrofit2.Call;

/**
 * Saved spots come first in moreTravelPreviewData and unsaved spots follow, so the adapter gets
 * the saved count as the boundary between the two groups.
 */
public class TravelSyntheticActivity extends BaseInitActivity {

    @BindView(R.id.vedio_player)
    MyVideoPlayView vedio_player;
    /**
     * Spot ids the caller marks as already saved; each must have a stored SpotTravelBean row, or
     * get(0) in the processing methods throws.
     */
    private List<String> travelSaveData;
    /**
     * Spot ids not yet saved; they are completed from the server, and in the same order the ids
     * were sent.
     */
    private List<String> travelNoSaveData;
    /**
     * Journal name as passed in; the header shows it without its first and last characters, but
     * saving, uploading and the name lookup use it unchanged.
     */
    private String travelName;
    /**
     * Preview beans fed to the adapter and walked again when sharing; filled only by the two
     * processing methods.
     */
    private List<SpotTravelBean> moreTravelPreviewData = new ArrayList<>();
    /**
     * Created in initViewSet and replaced with a new instance whenever a different audio row is
     * tapped; released and set to null in onDestroy, which the posted runnables check.
     */
    private MediaPlayer mediaPlayer;
    private Handler handler;
    private AnimationDrawable animationDrawable;
    /**
     * List position of the audio row that owns mediaPlayer; -1 means no track has been chosen or
     * the last data source failed to load.
     */
    private int localPlayerID = -1;
    /**
     * These three views belong to the row currently playing and are updated by the prepared, timer
     * and completion callbacks.
     */
    private ImageView audioPlayerIV;
    private TextView audioStartTV;
    private SeekBar seekBar;
    /**
     * Created once per prepared track to refresh progress every 500 ms; cancelled and cleared when
     * switching rows and in onDestroy.
     */
    private Timer timer;
    /**
     * Local file paths gathered while building an upload, so remote items (sent by service id)
     * never appear here.
     */
    private List<String> imagePath = new ArrayList<>();
    private List<String> vedioPath = new ArrayList<>();
    private List<String> audioPath = new ArrayList<>();

    @BindView(R.id.back)
    SuperTextView back;
    //保存已保存的游记
    @BindView(R.id.save_synthetic_travel)
    LinearLayout saveSyntheticTravel;
    //分享已保存的游记
    @BindView(R.id.share_synthetic_travel)
    RelativeLayout shareSyntheticTravel;
    @BindView(R.id.travel_rc)
    RecyclerView travelRc;
    /**
     * Shown for a fixed 2 seconds at start and again while a track is preparing.
     */
    private LoadingDialog loadingDialog;
    ShareDialog shareDialog;
    /**
     * Server reply from the upload; the share-type handler reads it, so that event must arrive
     * after a successful upload.
     */
    TravelShareDataBean data;
    /**
     * Share scene picked in the share dialog: 1 sends to a chat session, any other value to the
     * timeline.
     */
    private int type;
    /**
     * True when the save button should show; cleared after the share button saves, so a second
     * share does not save again.
     */
    private boolean isShowSave;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_sunthetic);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // The loading dialog is closed after 2 seconds whatever state loading has reached.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismiss();
            }
        }, 2000);
        // The string lists, the name and the flag must all be supplied; a missing list or name
        // throws later when its size or length is read.
        travelSaveData = intent.getStringArrayListExtra("travelSaveData");
        travelNoSaveData = intent.getStringArrayListExtra("travelNoSaveData");
        travelName = intent.getStringExtra("travelName");
        isShowSave = intent.getBooleanExtra("isShowSave", false);
        // Drops the first and last characters, so a name such as "[Trip]" shows as "Trip"; a name
        // shorter than two characters throws.
        back.setCenterString(travelName.substring(1, travelName.length() - 1));
        initData(travelSaveData, travelNoSaveData);
    }

    /**
     * Runs once the preview data is complete, either straight from initData or from the network
     * success callback, so the list and media player exist only after that point.
     */
    private void initViewSet() {
        if (isShowSave) {
            saveSyntheticTravel.setVisibility(View.VISIBLE);
        } else {
            saveSyntheticTravel.setVisibility(View.GONE);
        }
        //音频播放

        mediaPlayer = new MediaPlayer();
        // One animation instance is shared by every audio row; starting it on a new row's image
        // moves it away from the previous one.
        animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.travel_audio_play_anim);
        handler = new Handler();
        TravelSyntheticAdapter travelSyntheticAdapter = new TravelSyntheticAdapter(this);
        travelRc.setLayoutManager(new LinearLayoutManager(this));
        travelRc.setAdapter(travelSyntheticAdapter);
        // The adapter gets the preview beans, the saved count, both id lists and the name, plus
        // the save flag that also drives the bottom button.
        travelSyntheticAdapter.setData(moreTravelPreviewData, travelSaveData.size());
        travelSyntheticAdapter.setListData(travelSaveData, travelNoSaveData,travelName);
        travelSyntheticAdapter.setType(isShowSave);
        back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView leftImageView) {
                // Closes this screen if the spot list screen is already running, otherwise opens
                // it and finishes, so back never leaves the user without that list.
                if (isExistMainActivity(UserTravelSpotListActivity.class)) {
                    ActivityUtil.closedActivity(TravelSyntheticActivity.this);
                } else {
                    ActivityUtil.startActivityAndFinsh(TravelSyntheticActivity.this, UserTravelSpotListActivity.class);
                }
            }
        });
    }

    //分数据源计算
    private void initData(List<String> travelSaveData, List<String> travelNoSaveData) {
        //已保存
        saveTravelDataComputer(travelSaveData);
        //未保存
        if (travelNoSaveData.size() > 0) {
            noSaveTravelDataComputer(travelNoSaveData);
        } else {
            initViewSet();
        }
    }

    //已保存的数据处理
    private void saveTravelDataComputer(List<String> travelSaveData) {
        // For each saved id, copies the spot's identity fields into a fresh bean with saveType 1
        // and keeps only the items the user picked: selected images and audio, text and video
        // whose level is 1.
        for (int i = 0; i < travelSaveData.size(); i++) {
            SpotTravelBean lastDataTravelBean;
            String spotId = travelSaveData.get(i);
            // The true flag makes LitePal load the associated media lists eagerly, which the loops
            // below need.
            List<SpotTravelBean> spotTravelBeans = DataSupport.where("spotID = ?", spotId).find(SpotTravelBean.class, true);
            SpotTravelBean spotTravelBean = spotTravelBeans.get(0);
            lastDataTravelBean = new SpotTravelBean();
            lastDataTravelBean.setSpotID(spotTravelBean.getSpotID());
            lastDataTravelBean.setSpotName(spotTravelBean.getSpotName());
            lastDataTravelBean.setScenicID(spotTravelBean.getScenicID());
            lastDataTravelBean.setScenicName(spotTravelBean.getScenicName());
            lastDataTravelBean.setTime(spotTravelBean.getTime());
            lastDataTravelBean.setSaveType(1);
            List<TravelImageBean> travelImageBeanList = spotTravelBean.getTravelImageBeanList();
            for (int k = 0; k < travelImageBeanList.size(); k++) {
                TravelImageBean travelImageBean = travelImageBeanList.get(k);
                if (travelImageBean.getSelected()) {
                    lastDataTravelBean.getTravelImageBeanList().add(travelImageBean);
                }
            }
            List<TravelAudioBean> travelAudioBeanList = spotTravelBean.getTravelAudioBeanList();
            for (int k = 0; k < travelAudioBeanList.size(); k++) {
                TravelAudioBean travelAudioBean = travelAudioBeanList.get(k);
                if (travelAudioBean.getLevel() == 1) {
                    lastDataTravelBean.getTravelAudioBeanList().add(travelAudioBean);
                }
            }
            List<TravelContentBean> travelContentBeanList = spotTravelBean.getTravelContentBeanList();
            for (int k = 0; k < travelContentBeanList.size(); k++) {
                TravelContentBean travelContentBean = travelContentBeanList.get(k);
                if (travelContentBean.getLevel() == 1) {
                    lastDataTravelBean.getTravelContentBeanList().add(travelContentBean);
                }
            }
            List<TravelVedioBean> travelVedioBeanList = spotTravelBean.getTravelVedioBeanList();
            for (int k = 0; k < travelVedioBeanList.size(); k++) {
                TravelVedioBean travelVedioBean = travelVedioBeanList.get(k);
                if (travelVedioBean.getLevel() == 1) {
                    lastDataTravelBean.getTravelVedioBeanList().add(travelVedioBean);
                }
            }
            moreTravelPreviewData.add(lastDataTravelBean);
        }
    }

    //未保存的数据处理
    private void noSaveTravelDataComputer(List<String> travelNoSaveData) {
        // Joins the ids with commas, e.g. ids 3 and 7 give "3,7", and asks the server for each
        // spot's default media in the app's current language.
        if (travelNoSaveData.size() > 0) {
            StringBuilder sb = new StringBuilder("");
            for (int i = 0; i < travelNoSaveData.size(); i++) {
                String spotId = travelNoSaveData.get(i);
                if (i == 0) {
                    sb.append(spotId);
                } else {
                    sb.append("," + spotId);
                }
            }
            Call<BaseBean<List<SpotDefualtTravelInfo>>> call = Service.getApiManager().getSpotDefaultInfo(sb.toString(), BaseApplication.languangeIndex + "");
            call.enqueue(new CBImpl<BaseBean<List<SpotDefualtTravelInfo>>>() {
                @Override
                protected void success(BaseBean<List<SpotDefualtTravelInfo>> listBaseBean) {
                    // When the reply is not a success nothing is added and initViewSet never runs,
                    // and the error path only defers to the base callback.
                    if (listBaseBean.isSuccess()) {
                        List<SpotDefualtTravelInfo> data = listBaseBean.getData();
                        for (int i = 0; i < travelNoSaveData.size(); i++) {
                            // Pairs reply entries with ids by index, so the server list must hold
                            // at least as many entries as ids, in request order.
                            SpotDefualtTravelInfo spotDefualtTravelInfo = data.get(i);
                            TravelServiceData travelServiceData = spotDefualtTravelInfo.getList();
                            String spotId = travelNoSaveData.get(i);
                            List<SpotTravelBean> spotTravelBeans = DataSupport.where("spotID = ?", spotId).find(SpotTravelBean.class, true);
                            SpotTravelBean spotTravelBean = spotTravelBeans.get(0);
                            SpotTravelBean lastDataTravelBean = new SpotTravelBean();
                            lastDataTravelBean.setSpotID(spotTravelBean.getSpotID());
                            lastDataTravelBean.setSpotName(spotTravelBean.getSpotName());
                            lastDataTravelBean.setScenicID(spotTravelBean.getScenicID());
                            lastDataTravelBean.setScenicName(spotTravelBean.getScenicName());
                            lastDataTravelBean.setTime(spotTravelBean.getTime());
                            // saveType 2 marks beans built from unsaved spots, mixing local items
                            // with server defaults.
                            lastDataTravelBean.setSaveType(2);
                            List<TravelImageBean> travelImageBeanList = spotTravelBean.getTravelImageBeanList();
                            // Images: two or more local ones keep the first two; exactly one keeps
                            // that one; none falls back to the first two server images, but only
                            // when the server has more than one, so a single server image adds
                            // nothing.
                            if (travelImageBeanList.size() >= 2) {
                                for (int k = 0; k < travelImageBeanList.size(); k++) {
                                    if (k <= 1) {
                                        TravelImageBean travelImageBean = travelImageBeanList.get(k);
                                        lastDataTravelBean.getTravelImageBeanList().add(travelImageBean);
                                    }
                                }
                            } else if (travelImageBeanList.size() == 1) {
                                TravelImageBean travelImageBean = travelImageBeanList.get(0);
                                lastDataTravelBean.getTravelImageBeanList().add(travelImageBean);
                            } else {
                                if (travelServiceData.getImages().size() > 1) {
                                    for (int p = 0; p < 2; p++) {
                                        TravelImageBean travelImageBean = new TravelImageBean();
                                        travelImageBean.setPath(travelServiceData.getImages().get(p).getFilename());
                                        // Server ids are parsed as integers; a non-numeric id
                                        // throws NumberFormatException inside the callback.
                                        travelImageBean.setServiceID(Integer.parseInt(travelServiceData.getImages().get(p).getId()));
                                        lastDataTravelBean.getTravelImageBeanList().add(travelImageBean);
                                    }
                                }
                            }
                            List<TravelAudioBean> travelAudioBeanList = spotTravelBean.getTravelAudioBeanList();
                            // Audio, text and video each keep only the first local item; with none
                            // stored, the first server item is used if one exists.
                            if (travelAudioBeanList.size() > 0) {
                                for (int k = 0; k < travelAudioBeanList.size(); k++) {
                                    if (k <= 0) {
                                        TravelAudioBean travelAudioBean = travelAudioBeanList.get(k);
                                        lastDataTravelBean.getTravelAudioBeanList().add(travelAudioBean);
                                    }
                                }
                            } else {
                                if (travelServiceData.getAudio().size() > 0) {
                                    TravelAudioBean travelAudioBean = new TravelAudioBean();
                                    travelAudioBean.setName(travelServiceData.getAudio().get(0).getTitle());
                                    travelAudioBean.setPath(travelServiceData.getAudio().get(0).getFilename());
                                    travelAudioBean.setServiceID(Integer.parseInt(travelServiceData.getAudio().get(0).getId()));
                                    lastDataTravelBean.getTravelAudioBeanList().add(travelAudioBean);
                                }
                            }
                            List<TravelContentBean> travelContentBeanList = spotTravelBean.getTravelContentBeanList();
                            if (travelContentBeanList.size() > 0) {
                                for (int k = 0; k < travelContentBeanList.size(); k++) {
                                    if (k <= 0) {
                                        TravelContentBean travelContentBean = travelContentBeanList.get(k);
                                        lastDataTravelBean.getTravelContentBeanList().add(travelContentBean);
                                    }
                                }
                            } else {
                                if (travelServiceData.getContent().size() > 0) {
                                    TravelContentBean travelContentBean = new TravelContentBean();
                                    // Server text arrives in the filename field and is stored as
                                    // the content itself.
                                    travelContentBean.setContent(travelServiceData.getContent().get(0).getFilename());
                                    lastDataTravelBean.getTravelContentBeanList().add(travelContentBean);
                                }
                            }
                            List<TravelVedioBean> travelVedioBeanList = spotTravelBean.getTravelVedioBeanList();
                            if (travelVedioBeanList.size() > 0) {
                                for (int k = 0; k < travelVedioBeanList.size(); k++) {
                                    if (k <= 0) {
                                        TravelVedioBean travelVedioBean = travelVedioBeanList.get(k);
                                        lastDataTravelBean.getTravelVedioBeanList().add(travelVedioBean);
                                    }
                                }
                            } else {
                                if (travelServiceData.getVideo().size() > 0) {
                                    TravelVedioBean travelVedioBean = new TravelVedioBean();
                                    travelVedioBean.setPath(travelServiceData.getVideo().get(0).getFilename());
                                    travelVedioBean.setServiceID(Integer.parseInt(travelServiceData.getVideo().get(0).getId()));
                                    lastDataTravelBean.getTravelVedioBeanList().add(travelVedioBean);
                                }
                            }
                            moreTravelPreviewData.add(lastDataTravelBean);
                        }
                        // Called only after every unsaved spot has been appended, so the adapter
                        // sees the full list at once.
                        initViewSet();
                    }
                }

                @Override
                protected void error(AppError error) {
                    super.error(error);
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(TravelSyntheticAudioPlayEvent event) {
        // First tap on any row: remember the row and its views and start preparing; if the path
        // cannot be set the player is reset and the state goes back to "no track".
        if (localPlayerID == -1) {
            localPlayerID = event.position;
            audioPlayerIV = event.imageView;
            audioStartTV = event.startTimeTv;
            seekBar = event.seekBar;
            try {
                mediaPlayer.setDataSource(event.path);
            } catch (IOException e) {
                e.printStackTrace();
                mediaPlayer.reset();
                localPlayerID = -1;
                return;
            }
            loadingDialog.show();
            // Preparation is asynchronous; playback starts in the prepared listener set at the end
            // of this method.
            mediaPlayer.prepareAsync();
        } else {
            //多次点击，第二首之后
            if (event.position != localPlayerID) {
                localPlayerID = event.position;
                //上一首音乐图标重置
                GlideApp.with(this).load(R.mipmap.icon_travel_preview_audio_stop).into(audioPlayerIV);
                // 上一首可能尚未准备完成，此时计时器还未创建
                if (timer != null) {
                    timer.cancel();
                }
                // Cleared so the prepared callback for the new track creates its own timer.
                timer=null;
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
                //目前播放音乐控件重置
                audioPlayerIV = event.imageView;
                audioStartTV = event.startTimeTv;
                seekBar = event.seekBar;
                try {
                    mediaPlayer.setDataSource(event.path);
                } catch (IOException e) {
                    e.printStackTrace();
                    mediaPlayer.reset();
                    localPlayerID = -1;
                    return;
                }
                loadingDialog.show();
                mediaPlayer.prepareAsync();
            } else {
                //点击的音乐是一首
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    animationDrawable.stop();
                    GlideApp.with(TravelSyntheticActivity.this).load(R.mipmap.icon_travel_preview_audio_stop).into(event.imageView);
                } else {
                    mediaPlayer.start();
                    event.imageView.setImageDrawable(animationDrawable);
                    animationDrawable.start();
                }
            }
        }
        // Listeners are set again on each tap; for a new player this happens after prepareAsync,
        // and the completion text comes from the event of the latest tap.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer.start();
                // UI work is posted to the handler; the null check covers a runnable that runs
                // after onDestroy has released the player.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mediaPlayer == null) {
                            return;
                        }
                        loadingDialog.dismiss();
                        audioPlayerIV.setImageDrawable(animationDrawable);
                        animationDrawable.start();
                        // The seek bar counts in milliseconds, matching getDuration and
                        // getCurrentPosition.
                        seekBar.setMax(mediaPlayer.getDuration());
                        if(timer==null){
                            timer = new Timer();
                            // Ticks start at once and repeat every 500 ms on the timer's thread;
                            // progress is set there while the time text is posted back through the
                            // handler.
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                        seekBar.setProgress(mediaPlayer.getCurrentPosition());
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (mediaPlayer == null) {
                                                    return;
                                                }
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
                GlideApp.with(TravelSyntheticActivity.this).load(R.mipmap.icon_travel_preview_audio_stop).into(audioPlayerIV);
                // Fills the bar and shows the full length from the event instead of the last
                // position the timer caught.
                seekBar.setProgress(mediaPlayer.getDuration());
                audioStartTV.setText(event.audio_leng);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(TravelSyntheticVedioPlayEvent event) {
        // Shows the video overlay full screen, allows playback on mobile networks through a static
        // player flag, and attaches a new standard controller for each request.
        vedio_player.setVisibility(View.VISIBLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        vedio_player.setUrl(event.path);
        IjkVideoView.IS_PLAY_ON_MOBILE_NETWORK = true;
        StandardVideoController standardVideoController = new StandardVideoController(this);
        vedio_player.setVideoController(standardVideoController);
        vedio_player.addToVideoViewManager();
        vedio_player.setPlayerListenerce(new VideoPlayCompletion() {
            @Override
            public void videoPlayCompletion() {
                // When the video ends, the player is released and the overlay hidden again.
                vedio_player.release();
                vedio_player.setVisibility(View.GONE);
            }
        }, new VideoPlayStart() {
            @Override
            public void videoPlayStart() {

            }

        });
        vedio_player.start();
    }

    @Override
    public void onBackPressed() {
        // While the video overlay is up, back first leaves player full-screen mode and keeps the
        // window flag, then on a second press closes the overlay and clears the flag.
        if (vedio_player.getVisibility() == View.VISIBLE) {
            if (vedio_player.isFullScreen()) {
                vedio_player.onBackPressed();
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                vedio_player.release();
                vedio_player.setVisibility(View.GONE);
            }
        } else {
            // With no video showing, back follows the same rule as the header arrow.
            if (isExistMainActivity(UserTravelSpotListActivity.class)) {
                ActivityUtil.closedActivity(this);
            } else {
                ActivityUtil.startActivityAndFinsh(TravelSyntheticActivity.this, UserTravelSpotListActivity.class);
            }

        }
    }

    /**
     * Returns the application-wide flag for the spot list screen; the class argument is not
     * consulted.
     */
    private boolean isExistMainActivity(Class<?> activity) {
        return BaseApplication.travelSpotListAcIsRun;
    }

    @OnClick({R.id.save_synthetic_travel, R.id.share_synthetic_travel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save_synthetic_travel:
                //保存用户游记数据，finsh界面

                saveTravels();
                // Saving is synchronous, so the toast and the save event follow a completed write
                // before the screen closes.
                MyToast.show("游记已保存");
                EventBus.getDefault().post(new SyntheticTravelSaveEvent());
                if (isExistMainActivity(UserTravelSpotListActivity.class)) {
                    ActivityUtil.closedActivity(this);
                } else {
                    ActivityUtil.startActivityAndFinsh(TravelSyntheticActivity.this, UserTravelSpotListActivity.class);
                }
                break;
            case R.id.share_synthetic_travel:
                //合并游记，上传后台，根据后台返回的数据分享微信好友或者朋友圈
                if (isShowSave) {
                    saveTravels();
                    isShowSave = false;
                    EventBus.getDefault().post(new SyntheticTravelSaveEvent());

                }
                shareDialog = new ShareDialog(this);
                Window window = shareDialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                Display d = window.getWindowManager().getDefaultDisplay();
                // The share dialog is stretched to the full display width and pinned to the bottom
                // edge.
                lp.width = d.getWidth();
                lp.gravity = Gravity.BOTTOM;
                if (lp.gravity == Gravity.BOTTOM) {
                    lp.y = 0;
                }
                window.setAttributes(lp);
                shareDialog.show();
                Map<String, String> titleMap = new HashMap<>();
                Map<String, String> contentMap = new HashMap<>();
                Map<String, String> audioMap = new HashMap<>();
                Map<String, String> vedioMap = new HashMap<>();
                Map<String, String> imagesMap = new HashMap<>();
                Map<String, String> scenicIDMap = new HashMap<>();
                Map<String, String> addressMap = new HashMap<>();
                Map<String, String> riqiMap = new HashMap<>();
                Map<String, String> audioTitleMap = new HashMap<>();
                StringBuilder spotIDSB = new StringBuilder("");
                // Builds one entry per spot keyed by spot id, plus a comma list of ids with no
                // trailing comma, e.g. "3,7".
                for (int i = 0; i < moreTravelPreviewData.size(); i++) {
                    SpotTravelBean spotTravelBean = moreTravelPreviewData.get(i);
                    if (i == moreTravelPreviewData.size() - 1) {
                        spotIDSB.append(moreTravelPreviewData.get(i).getSpotID());
                    } else {
                        spotIDSB.append(moreTravelPreviewData.get(i).getSpotID() + ",");
                    }
                    titleMap.put(spotTravelBean.getSpotID(), spotTravelBean.getSpotName());
                    if (spotTravelBean.getTravelContentBeanList().size() > 0) {
                        contentMap.put(spotTravelBean.getSpotID(), spotTravelBean.getTravelContentBeanList().get(0).getContent());
                    } else {
                        contentMap.put(spotTravelBean.getSpotID(), "");
                    }
                    if (spotTravelBean.getTravelAudioBeanList().size() > 0) {
                        // A path starting with "http" is already on the server, so its service id
                        // is sent; a local path is sent as is and recorded for the upload event.
                        if (spotTravelBean.getTravelAudioBeanList().get(0).getPath().startsWith("http")) {
                            audioMap.put(spotTravelBean.getSpotID(), spotTravelBean.getTravelAudioBeanList().get(0).getServiceID() + "");
                        } else {
                            audioMap.put(spotTravelBean.getSpotID(), spotTravelBean.getTravelAudioBeanList().get(0).getPath());
                            audioPath.add(spotTravelBean.getTravelAudioBeanList().get(0).getPath());
                        }
                        audioTitleMap.put(spotTravelBean.getSpotID(), spotTravelBean.getTravelAudioBeanList().get(0).getName());
                    } else {
                        audioTitleMap.put(spotTravelBean.getSpotID(), "");
                    }
                    if (spotTravelBean.getTravelVedioBeanList().size() > 0) {
                        if (spotTravelBean.getTravelVedioBeanList().get(0).getPath().startsWith("http")) {
                            vedioMap.put(spotTravelBean.getSpotID(), spotTravelBean.getTravelVedioBeanList().get(0).getServiceID() + "");
                        } else {
                            vedioMap.put(spotTravelBean.getSpotID(), spotTravelBean.getTravelVedioBeanList().get(0).getPath());
                            vedioPath.add(spotTravelBean.getTravelVedioBeanList().get(0).getPath());
                        }
                    } else {
                        vedioMap.put(spotTravelBean.getSpotID(), "");
                    }
                    // Images are joined with commas, each as a service id or a local path, e.g. a
                    // remote image with id 12 and a local file give "12,/sdcard/a.jpg".
                    if (spotTravelBean.getTravelImageBeanList().size() > 0) {
                        StringBuilder stringBuilder = new StringBuilder("");
                        for (int k = 0; k < spotTravelBean.getTravelImageBeanList().size(); k++) {
                            if (spotTravelBean.getTravelImageBeanList().get(k).getPath().startsWith("http")) {
                                if (k == spotTravelBean.getTravelImageBeanList().size() - 1) {
                                    stringBuilder.append(spotTravelBean.getTravelImageBeanList().get(k).getServiceID());
                                } else {
                                    stringBuilder.append(spotTravelBean.getTravelImageBeanList().get(k).getServiceID() + ",");
                                }
                            } else {
                                if (k == spotTravelBean.getTravelImageBeanList().size() - 1) {
                                    stringBuilder.append(spotTravelBean.getTravelImageBeanList().get(k).getPath());
                                } else {
                                    stringBuilder.append(spotTravelBean.getTravelImageBeanList().get(k).getPath() + ",");
                                }
                                imagePath.add(spotTravelBean.getTravelImageBeanList().get(k).getPath());
                            }
                        }
                        imagesMap.put(spotTravelBean.getSpotID(), stringBuilder.toString().trim());
                    } else {
                        imagesMap.put(spotTravelBean.getSpotID(), "");
                    }
                    scenicIDMap.put(spotTravelBean.getSpotID(), spotTravelBean.getScenicID());
                    if (spotTravelBean.getAddress() != null) {
                        addressMap.put(spotTravelBean.getSpotID(), spotTravelBean.getAddress());
                    } else {
                        addressMap.put(spotTravelBean.getSpotID(), "");
                    }
                    riqiMap.put(spotTravelBean.getSpotID(), spotTravelBean.getTime());
                }
                // Every map goes as a JSON string; the user id comes from the stored login, which
                // must be present.
                Call<BaseBean<TravelShareDataBean>> call = Service.getApiManager().upLoadSyntheticTravelPrepare(travelName
                        , BaseApplication.getLoginBean().getUid(), spotIDSB.toString().trim()
                        , map2JsonString(titleMap), map2JsonString(contentMap), map2JsonString(audioMap)
                        , map2JsonString(vedioMap), map2JsonString(imagesMap), map2JsonString(scenicIDMap)
                        , map2JsonString(addressMap), map2JsonString(riqiMap), map2JsonString(audioTitleMap));
                call.enqueue(new CBImpl<BaseBean<TravelShareDataBean>>() {
                    @Override
                    protected void success(BaseBean<TravelShareDataBean> travelShareDataBeanBaseBean) {
                        if (travelShareDataBeanBaseBean.isSuccess()) {
                            data = travelShareDataBeanBaseBean.getData();
                            // The returned share data and the local paths go out on the bus; the
                            // share dialog's type choice later reaches the TravelShareTypeEvent
                            // handler here.
                            EventBus.getDefault().post(new UploadTravelDataEvent(data, imagePath, vedioPath, audioPath));
                        }
                    }

                    @Override
                    protected void error(AppError error) {
                        super.error(error);
                    }
                });
                break;
        }
    }

    /**
     * An empty map yields an empty string rather than "{}"; fastjson encodes the rest as a JSON
     * object of string pairs.
     */
    private String map2JsonString(Map<String, String> map) {
        if (map.size() > 0) {
            return JSON.toJSONString(map);
        } else {
            return "";
        }
    }

    //保存游记
    private void saveTravels() {
        SaveTravelNameBean saveTravelNameBean = new SaveTravelNameBean();
        saveTravelNameBean.setSaveTravelName(travelName);
        saveTravelNameBean.save();
        // Posted right after the name row is saved and before the spot rows change, so listeners
        // see the new name first.
        EventBus.getDefault().post(new ChangeTravelModeEvent());
        UserTravelSyntheticBean userTravelSyntheticBean = new UserTravelSyntheticBean();
        for (int i = 0; i < travelSaveData.size(); i++) {
            String spotID = travelSaveData.get(i);
            UserTravelSyntheticItemBean userTravelSyntheticItemBean = new UserTravelSyntheticItemBean();
            userTravelSyntheticItemBean.setSaveLocal(true);
            userTravelSyntheticItemBean.setSpotID(spotID);
            userTravelSyntheticItemBean.save();
            userTravelSyntheticBean.getTravelSpotList().add(userTravelSyntheticItemBean);
            //更新输出view的数据
            SpotTravelBean spotTravelBean = new SpotTravelBean();
            spotTravelBean.setEnjoyTravel("已加入游记:" + travelName);
            spotTravelBean.updateAll("spotID = ?", spotID);
        }
        for (int i = 0; i < travelNoSaveData.size(); i++) {
            String spotID = travelNoSaveData.get(i);
            UserTravelSyntheticItemBean userTravelSyntheticItemBean = new UserTravelSyntheticItemBean();
            userTravelSyntheticItemBean.setSaveLocal(false);
            userTravelSyntheticItemBean.setSpotID(spotID);
            userTravelSyntheticItemBean.save();
            userTravelSyntheticBean.getTravelSpotList().add(userTravelSyntheticItemBean);
            //更新输出view的数据
            SpotTravelBean spotTravelBean = new SpotTravelBean();
            spotTravelBean.setEnjoyTravel("已加入游记:" + travelName);
            // Unsaved spots also get the share name here, while saved spots get it only after a
            // share.
            spotTravelBean.setShareTravelName(travelName);
            spotTravelBean.updateAll("spotID = ?", spotID);
        }
        userTravelSyntheticBean.setUid(BaseApplication.getLoginBean().getUid());
        // The date is stored as year, month and day text, e.g. "2024年05月01日" style, from the
        // current clock.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");//设置日期格式
        Date date = new Date(System.currentTimeMillis());
        String time = simpleDateFormat.format(date);//获取当前时间
        userTravelSyntheticBean.setTime(time);
        // Starts as not synthetic; the share-type handler flips isSynthetic to true for rows with
        // this name.
        userTravelSyntheticBean.setSynthetic(false);
        userTravelSyntheticBean.setName(travelName);
        userTravelSyntheticBean.setRepeatedNameCount(2);
        userTravelSyntheticBean.save();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(TravelShareTypeEvent event) {
        // Relies on data from a successful upload; the save button is hidden because sharing has
        // already saved the journal.
        type = event.type;
        saveSyntheticTravel.setVisibility(View.GONE);
        shareWeb(data.getShareurl(), data.getTitle(), data.getContent());
        EventBus.getDefault().post(new TravelShareSucessEvent());
        for (int i = 0; i < travelSaveData.size(); i++) {
            String spotID = travelSaveData.get(i);
            SpotTravelBean spotTravelBean = new SpotTravelBean();
            spotTravelBean.setShareTravelName(travelName);
            spotTravelBean.updateAll("spotID = ?", spotID);
        }
        for (int i = 0; i < travelNoSaveData.size(); i++) {
            String spotID = travelNoSaveData.get(i);
            SpotTravelBean spotTravelBean = new SpotTravelBean();
            spotTravelBean.setShareTravelName(travelName);
            spotTravelBean.updateAll("spotID = ?", spotID);
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("isSynthetic", true);
        // Updates every journal row whose name matches, so rows with the same name all change
        // together.
        UserTravelSyntheticBean.updateAll(UserTravelSyntheticBean.class, contentValues,"name = ?", travelName);
    }

    /**
     * The third argument becomes the message description, and the send happens later inside the
     * Glide callback.
     */
    private void shareWeb(String url, String title, String image) {

        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon);
        // The app icon is flattened onto white before scaling, so transparent areas do not turn
        // dark in the thumbnail.
        final Bitmap bitmap = changeColor(bmp);
        GlideApp.with(this)
                .asBitmap()
                .override(120, 120)
                .load(bitmap)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = url;
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = title;
                        msg.description = image;
                        Bitmap thumbBmp = resource;
                        // The scaled 120 by 120 bitmap becomes the thumbnail bytes of the web page
                        // message.
                        msg.thumbData = Util.bmpsToByteArray(thumbBmp, false);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        if (type == 1) {
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                        } else {
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        }
                        BaseApplication.api.sendReq(req);
                    }
                });
    }

    private String buildTransaction(final String type) {
        // Prefixes the current millisecond count with the type, e.g. "webpage" followed by the
        // digits, so each request gets its own transaction id.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    //将bitmap所有透明背景转白色
    public static Bitmap changeColor(Bitmap bmp) {
        if (bmp == null) {
            return null;
        }
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        int result[] = new int[w * h];

        for (int i = 0, n = 0; i < h; i++) {
            for (int j = 0; j < w; j++) {
                int color = bmp.getPixel(j, i);//获取位图中指定位置的颜色
                result[n++] = getMixtureWhite(color);
            }
        }
        return Bitmap.createBitmap(result, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * Blends each colour channel over white by its alpha and drops the alpha, so the result is
     * fully opaque.
     */
    private static int getMixtureWhite(int color) {
        int alpha = Color.alpha(color);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        red = getSingleMixtureWhite(red, alpha);
        green = getSingleMixtureWhite(green, alpha);
        blue = getSingleMixtureWhite(blue, alpha);
        return Color.rgb(red, green, blue);
    }

    private static int getSingleMixtureWhite(int color, int alpha) {
        // Channel times alpha over 255 plus the missing coverage in white: colour 200 at alpha 128
        // gives 25600/255 = 100, plus 127, so 227; alpha 0 gives 255 and alpha 255 keeps the
        // colour.
        int newColor = (color * alpha / 0xFF) + 255 - alpha;
        return newColor <= 255 ? newColor : 255;
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed so it does not outlive the activity window.
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        // The timer is stopped before the player is released so no tick reads a released player;
        // nulling both lets pending runnables return early.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
