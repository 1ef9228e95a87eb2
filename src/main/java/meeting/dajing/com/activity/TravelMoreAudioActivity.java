/*
 * Shows a spot's audio clips, merging the server list with clips saved locally, plays the clip a
 * list event asks for, and returns a chosen or renamed clip. onCreate reads the spot id, initView
 * shows the loading dialog and wires the title bar, and initData fetches the list. queryLocalData
 * must run after the fetch fills audioData and before the adapter gets the list. Play and click
 * events are handled on the main thread: play events drive the single MediaPlayer, and click
 * events set selectedIndex and type, which the right title button reads when it saves and posts
 * RefersTravelAudioEvent.
 */
package meeting.dajing.com.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.allen.library.SuperTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.MoreAudioAdapter;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.RefersTravelAudioEvent;
import meeting.dajing.com.bean.TravelMoreAudioClickEvent;
import meeting.dajing.com.bean.TravelMoreAudioPlayEvent;
import meeting.dajing.com.bean.TravelServiceData;
import meeting.dajing.com.bean.travelDataBean.SpotTravelBean;
import meeting.dajing.com.bean.travelDataBean.TravelAudioBean;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.TimeUtils;
import meeting.dajing.com.views.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

import retrofit2.Call;

public class TravelMoreAudioActivity extends BaseInitActivity {

    private SuperTextView STV_Title;
    private TextView audio_tv_name;
    private SeekBar main_sb;
    private EditText audio_edit_name;
    private TextView tv_start;
    private TextView tv_end;
    private RecyclerView audio_rc_list;
    private LoadingDialog loadingDialog;
    /**
     * Only one player exists at a time; a new track releases the previous one first.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Created once, when the first track finishes preparing, and kept for later tracks; it polls
     * every 300 ms until onDestroy cancels it.
     */
    Timer timer;
    /**
     * Created only after a successful list fetch; the timer task posts its text updates through
     * it.
     */
    private Handler handler;
    private String soptID;
    private SpotTravelBean travelBean;
    /**
     * Local clips come first (prepended by queryLocalData), then server items; event positions
     * index into this list.
     */
    private List<TravelServiceData.TravelItemData> audioData;
    /**
     * Position of the clip whose player finished preparing; -1 when none, or after a data source
     * failed.
     */
    private int playIndex = -1;
    /**
     * List position from the last click event, -1 until one arrives.
     */
    int selectedIndex = -1;
    /**
     * Click type from the last event: 1 shows the name read-only, and 2 also makes a save update
     * the local database.
     */
    int type = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_audio);
        soptID = getIntent().getStringExtra("spotID");
        initView();
        initData();
    }

    private void initView() {
        // The dialog is shown only while the activity is alive, and it is reused if already built.
        if (!isFinishing() && !isDestroyed()) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
            }
            loadingDialog.show();
        }
        STV_Title = findViewById(R.id.stv_plus_voice);
        tv_start = findViewById(R.id.tv_start);
        tv_end = findViewById(R.id.tv_end);
        audio_tv_name = findViewById(R.id.audio_tv_name);
        main_sb = findViewById(R.id.main_sb);
        audio_edit_name = findViewById(R.id.audio_edit_name);
        audio_rc_list = findViewById(R.id.audio_rc_list);
        STV_Title.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                ActivityUtil.closedActivity(TravelMoreAudioActivity.this);
            }
        }).setRightTvClickListener(new SuperTextView.OnRightTvClickListener() {
            @Override
            public void onClickListener() {
                // Renames only when an item is selected and the trimmed text is not blank;
                // otherwise the list is left alone, but the event below is still posted.
                if (selectedIndex != -1 && !"".equals(audio_edit_name.getText().toString().trim())) {
                    audioData.get(selectedIndex).setTitle(audio_edit_name.getText().toString().trim());

                    // Type 2 items also exist in the local database, so the rows that match both
                    // this spot and the file path get the new name.
                    if (type == 2) {
                        TravelAudioBean travelAudioBean = new TravelAudioBean();
                        travelAudioBean.setName(audio_edit_name.getText().toString().trim());
                        travelAudioBean.updateAll("spotID = ? and path = ?", soptID, audioData.get(selectedIndex).getFilename());
                    }
                }
                // Posted in every case, carrying the trimmed text and selectedIndex, which is -1
                // when nothing was clicked.
                EventBus.getDefault().post(new RefersTravelAudioEvent(audio_edit_name.getText().toString().trim(), selectedIndex));
                ActivityUtil.closedActivity(TravelMoreAudioActivity.this);
            }
        });
    }


    private void initData() {
        // The request carries the spot id, the logged-in user's uid and the language index as a
        // string.
        Call<BaseBean<List<TravelServiceData.TravelItemData>>> call = Service.getApiManager().getMoreAUdioList(soptID, BaseApplication.getLoginBean().getUid(), BaseApplication.languangeIndex + "");
        call.enqueue(new CBImpl<BaseBean<List<TravelServiceData.TravelItemData>>>() {
            @Override
            protected void success(BaseBean<List<TravelServiceData.TravelItemData>> listBaseBean) {
                // On a failed response or network error only the dialog is dismissed, and
                // audioData stays unset.
                if (listBaseBean.isSuccess()) {
                    audioData = listBaseBean.getData();

                    // Must run before setData so that local clips and de-duplication are in place
                    // when the adapter draws.
                    queryLocalData();


                    // The timer task posts through this handler, so playback updates depend on a
                    // successful fetch first.
                    handler = new Handler();
                    MoreAudioAdapter moreAudioAdapter = new MoreAudioAdapter(TravelMoreAudioActivity.this);

                    audio_rc_list.setLayoutManager(new LinearLayoutManager(TravelMoreAudioActivity.this));
                    audio_rc_list.setAdapter(moreAudioAdapter);

                    moreAudioAdapter.setData(audioData);
                    loadingDialog.dismiss();
                } else {
                    loadingDialog.dismiss();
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
     * Reads the spot's saved record with its child lists (the true argument makes LitePal load
     * associations) and prepends each local clip to audioData. Example: audioData [S(p1)] with
     * local clips r0(p0) and r1(p1) gives [r0, S] after r0, then [r1, r0, S] after r1. Two items
     * now share p1, so the last match, S, is removed, leaving [r1, r0].
     */
    private void queryLocalData() {

        //查询本地数据
        List<SpotTravelBean> spotTravelBeans = DataSupport.where("spotID = ?", soptID).find(SpotTravelBean.class, true);

        // Only the first matching record is used; with none, travelBean keeps its earlier value or
        // stays null.
        if (spotTravelBeans.size() != 0) {
            travelBean = spotTravelBeans.get(0);
        }

        if (travelBean != null) {
            if (travelBean.getTravelAudioBeanList() != null) {
                List<TravelAudioBean> travelAudioBeanList = travelBean.getTravelAudioBeanList();

                for (int i = 0; i < travelAudioBeanList.size(); i++) {
                    TravelServiceData.TravelItemData travelItemData = new TravelServiceData().new TravelItemData();
                    travelItemData.setFilename(travelAudioBeanList.get(i).getPath());
                    // Level 1 marks a clip as selected, and gradle mirrors it as 1 or 0.
                    travelItemData.setSelected(travelAudioBeanList.get(i).getLevel() == 1);
                    travelItemData.setTitle(travelAudioBeanList.get(i).getName());
                    travelItemData.setGradle(travelAudioBeanList.get(i).getLevel() == 1 ? 1 : 0);
                    travelItemData.setAudio_leng(travelAudioBeanList.get(i).getAudio_leng());
                    travelItemData.setId(String.valueOf(travelAudioBeanList.get(i).getId()));
                    // Inserting at 0 puts local clips ahead of server ones, in the reverse of
                    // their stored order.
                    audioData.add(0, travelItemData);


                    List<TravelServiceData.TravelItemData> indexList = new ArrayList<>();
                    int count = 0;
                    // Counts every item with the same path, including the one just inserted.
                    for (int k = 0; k < audioData.size(); k++) {
                        if (audioData.get(k).getFilename().equals(travelAudioBeanList.get(i).getPath())) {
                            indexList.add(audioData.get(k));
                            count++;
                        }
                    }
                    // With more than one match, the match found last in the list is passed to
                    // remove, so the new local copy at the front is kept.
                    if (count > 1) {
                        audioData.remove(indexList.get(indexList.size() - 1));
                    }

                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(TravelMoreAudioPlayEvent event) {
        // A different position starts a new track; the same position toggles play and pause on the
        // current player.
        if (event.dataPosition != playIndex) {
            if (!isFinishing() && !isDestroyed()) {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(this);
                }
                loadingDialog.show();
            }
            // The old player is stopped and released before it is replaced, so only one clip
            // plays.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(audioData.get(event.dataPosition).getFilename());
            } catch (IOException e) {
                e.printStackTrace();
                mediaPlayer.release();
                mediaPlayer = null;
                playIndex = -1;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                return;
            }
            // Preparation runs asynchronously; start and the playIndex update happen only in
            // onPrepared.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    loadingDialog.dismiss();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The player can be released in onDestroy before this runnable runs.
                            if (mediaPlayer == null) {
                                return;
                            }

                            tv_end.setText(TimeUtils.long2String(mediaPlayer.getDuration()));
                            main_sb.setMax(mediaPlayer.getDuration());
                            // Only the first prepared track creates the timer; later tracks reuse
                            // it because each tick reads the mediaPlayer field.
                            if (timer == null) {
                                timer = new Timer();
                                timer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        // Ticks while paused, or before start, change nothing.
                                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                            main_sb.setProgress(mediaPlayer.getCurrentPosition());
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (mediaPlayer == null) {
                                                        return;
                                                    }
                                                    tv_start.setText(TimeUtils.long2String(mediaPlayer.getCurrentPosition()));
                                                }
                                            });
                                        }
                                    }
                                }, 0, 300);
                            }
                        }
                    });

                    mediaPlayer.start();
                    // playIndex is set only here, so until preparation completes the same position
                    // still counts as new.
                    playIndex = event.dataPosition;
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Snaps the bar and the elapsed time to the full duration, since the polling
                    // skips updates once playback has stopped.
                    main_sb.setProgress(mediaPlayer.getDuration());
                    tv_start.setText(TimeUtils.long2String(mediaPlayer.getDuration()));
                }
            });

        } else {
            // Relies on a player already prepared for this position; true resumes it, and false
            // pauses it only if it is playing.
            if (event.playOrPause) {
                mediaPlayer.start();
            } else {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(TravelMoreAudioClickEvent event) {
        // Both branches store the position; type 1 shows the clip title read-only, and any other
        // type shows the edit field for a new name.
        type = event.type;
        if (event.type == 1) {
            selectedIndex = event.position;
            audio_tv_name.setVisibility(View.VISIBLE);
            audio_edit_name.setVisibility(View.GONE);
            audio_tv_name.setText(audioData.get(event.position).getTitle());
        } else {
            selectedIndex = event.position;
            audio_tv_name.setVisibility(View.GONE);
            audio_edit_name.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both are nulled after stopping, so the null checks in the pending callbacks skip further
        // work.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onBackPressed() {
        ActivityUtil.closedActivity(TravelMoreAudioActivity.this);
        super.onBackPressed();

    }
}
