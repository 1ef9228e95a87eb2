/*
 * Shows audio rows followed by video rows in one RecyclerView, so positions below the audio count
 * are audio and the rest are video. Tapping an audio row pauses, resumes or starts that URL in the
 * StarrySky player. A single shared timer task, the clickVH holder and playingPosition make only
 * one audio row show live progress and animation. Each new track replaces the player's event
 * listener, so its callbacks update only the row that started it. Video rows set up their own
 * player view and report when playback starts. setData must run before layout, and setDestory
 * tears down the progress task and the last video.
 */
package meeting.dajing.com.new_version;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkPlayer;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.control.OnPlayerEventListener;
import com.lzx.starrysky.provider.SongInfo;

import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.base.MeetingDetailBean;
import meeting.dajing.com.bean.MallRecyclerViewClickListener;
import meeting.dajing.com.bean.VideoPlayCompletion;
import meeting.dajing.com.bean.VideoPlayStart;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.GlideRequests;
import meeting.dajing.com.util.ProgressManagerImpl;
import meeting.dajing.com.util.TimeUtils;
import meeting.dajing.com.util.TimerTaskManager;
import meeting.dajing.com.views.LoadingDialog;
import meeting.dajing.com.views.MyVideoPlayView;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class AudioVedioMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    private List<MeetingDetailBean.AudioBean> mp_array;
    private List<MeetingDetailBean.vedioBean> video_array;
    MallRecyclerViewClickListener     mallRecyclerViewClickListener;
    /**
     * Audio holder whose seek bar the progress task updates; it is set on the first tap and
     * reassigned when a track actually starts.
     */
    AudioVH clickVH;
    /**
     * One timer for all audio rows, so only one row's progress is tracked at a time, and each tap
     * replaces the task.
     */
    TimerTaskManager mTimerTask;
    public void setClick(MallRecyclerViewClickListener mallRecyclerViewClickListener){
        this.mallRecyclerViewClickListener=mallRecyclerViewClickListener;
    }
    GlideRequests requests;
    Handler handler;
    LoadingDialog loadingDialog;
    /**
     * The loading dialog, Glide requests, handler and timer are created once per adapter and are
     * all tied to the given context.
     */
    public AudioVedioMessageAdapter(Context mContext) {
        this.mContext = mContext;
        loadingDialog=new LoadingDialog(mContext);
         requests = GlideApp.with(mContext);
        handler=new Handler();
        mTimerTask=new TimerTaskManager();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_meesage_audio, parent, false);
            return new AudioVH(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_vedio, parent, false);
            return new VedioVH(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AudioVH) {
            // Audio rows come first, so the adapter position indexes mp_array directly.
            final MeetingDetailBean.AudioBean audioBean = mp_array.get(position);
            ((AudioVH) holder).audioNameTime.setText(audioBean.getName());
            ((AudioVH) holder).audioEndTime.setText(TimeUtils.long2String(Integer.parseInt(audioBean.getAudio_length())*1000));
            // A recycled holder that is not showing the playing track is reset to stopped:
            // animation stopped and dropped, progress 0, start time 0 and stop icon. For example,
            // clickVH playing at position 2 and then rebound to position 5 gets reset.
            if (holder != clickVH || position != playingPosition) {
                if (((AudioVH) holder).animationDrawable != null)
                    ((AudioVH) holder).animationDrawable.stop();
                ((AudioVH) holder).animationDrawable = null;
                ((AudioVH) holder).seekBar.setProgress(0);
                ((AudioVH) holder).audioStartTime.setText(TimeUtils.long2String(0));
                requests.load(R.mipmap.icon_travel_preview_audio_stop).into(((AudioVH) holder).audioPlayStatus);
            }
            // When the playing position is rebound to a new holder, clickVH moves there so
            // progress keeps following the visible row.
            if (position == playingPosition)
                clickVH = (AudioVH) holder;
            ((AudioVH) holder).audioPlayStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click listener hears every tap before the play state changes.
                    mallRecyclerViewClickListener.onItemClick(view,position);
                    // Each tick reads the player's position and duration and does nothing if
                    // clickVH no longer sits at playingPosition. It resets the seek bar max when
                    // the duration changes and moves progress only while position is below
                    // duration.
                    mTimerTask.setUpdateProgressTask(() -> {
                        long position = StarrySky.with().getPlayingPosition();
                       // Kept in the adapter field so that completion can fill the bar to this
                       // value.
                       duration = StarrySky.with().getDuration();
                        if (clickVH.getAdapterPosition() != playingPosition)
                            return;
                        if (clickVH.seekBar.getMax()!=duration)
                            clickVH.seekBar.setMax((int) duration);
                        if (position < duration) {
                            clickVH.seekBar.setProgress((int)position);
                            clickVH.audioStartTime.setText(TimeUtils.long2String(position));
                        }
                    });
                    // The URL serves as the song id: the same URL playing is paused, the same URL
                    // paused is resumed, and anything else starts a new track.
                    if (StarrySky.with().isCurrMusicIsPlaying(audioBean.getUrl())) {
                        StarrySky.with().pauseMusic();
                    }else if (StarrySky.with().isCurrMusicIsPaused(audioBean.getUrl())){
                        StarrySky.with().restoreMusic();
                    }else{
                        // The dialog stays up until an error, or until 150 ms after the player
                        // starts.
                        loadingDialog.show();
                        // Before a new track starts, the previous row's animation is stopped and
                        // dropped; clickVH itself is reassigned in onPlayerStart.
                        if (clickVH==null){
                            clickVH= (AudioVH) holder;
                        }else {
                             if (clickVH.animationDrawable!=null) {
                                 clickVH.animationDrawable.stop();
                                 clickVH.animationDrawable=null;
                             }
                        }
                        final SongInfo s1=new SongInfo();
                        s1.setSongId(audioBean.getUrl());
                        s1.setSongUrl(audioBean.getUrl());
                        StarrySky.with().playMusicByInfo(s1);
                        // A one-element array lets the anonymous listener change the flag, which
                        // marks that this track really started.
                        final boolean[] isStartPlay = {false};
                        // Clearing first leaves only this tap's listener, so the new track's
                        // events do not reach rows tapped earlier.
                        StarrySky.with().clearPlayerEventListener();
                        StarrySky.with().addPlayerEventListener(new OnPlayerEventListener() {
                            @Override
                            public void onMusicSwitch(SongInfo songInfo) {
                            }

                            @Override
                            public void onPlayerStart() {
                                // On start, this holder and position become the playing ones and
                                // progress ticks begin, including after a resume.
                                clickVH= (AudioVH) holder;
                                playingPosition = position;
                                mTimerTask.startToUpdateProgress();
                                isStartPlay[0] =true;
                                // If the holder was recycled to another position while the track
                                // loaded, its views are left untouched.
                                if (holder.getAdapterPosition() != position) {
                                    loadingDialog.dismiss();
                                    return;
                                }
                                if (((AudioVH) holder).animationDrawable==null)
                                    ((AudioVH) holder).animationDrawable= (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.travel_audio_play_anim);
                                ((AudioVH) holder).audioPlayStatus.setImageDrawable(((AudioVH) holder).animationDrawable);
                                // The dialog closes and the animation starts 150 ms after the
                                // start event, on the handler's thread.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingDialog.dismiss();
                                        if  (((AudioVH) holder).animationDrawable!=null){
                                            ((AudioVH) holder).animationDrawable.start();
                                        }
                                    }
                                }, 150);
                            }

                            @Override
                            public void onPlayerPause() {
                                // Pause only stops ticking; the task stays set, and a resume fires
                                // onPlayerStart again, which restarts it.
                                mTimerTask.stopToUpdateProgress();
                                if  (((AudioVH) holder).animationDrawable!=null)
                                    ((AudioVH) holder).animationDrawable.stop();
                            }

                            @Override
                            public void onPlayerStop() {
                                // Stop removes the task entirely and drops the animation, so the
                                // next play builds a fresh one.
                                mTimerTask.removeUpdateProgressTask();
                                if  (((AudioVH) holder).animationDrawable!=null)
                                    ((AudioVH) holder).animationDrawable.stop();
                                ((AudioVH) holder).animationDrawable=null;
                            }

                            @Override
                            public void onPlayCompletion(SongInfo songInfo) {
                                // Only a track that reached onPlayerStart is handled, and the flag
                                // is reset so each start gets at most one completion pass.
                                if (isStartPlay[0]) {
                                    mTimerTask.removeUpdateProgressTask();
                                    isStartPlay[0] = false;
                                    // Records the finished track's URL-based id in the app-wide
                                    // field, even when the row has scrolled away.
                                    BaseApplication.playAudioID = s1.getSongId();
                                    if (holder.getAdapterPosition() != position)
                                        return;

                                    // The row shows the full length as elapsed time, so an
                                    // audio_length of "90" shows 90000 ms, and it returns to the
                                    // stop icon.
                                    if  (((AudioVH) holder).animationDrawable!=null)
                                        ((AudioVH) holder).animationDrawable.stop();
                                    ((AudioVH) holder).audioStartTime.setText(TimeUtils.long2String(Integer.parseInt(audioBean.getAudio_length()) * 1000));
                                    ((AudioVH) holder).animationDrawable = null;

                                    requests.load(R.mipmap.icon_travel_preview_audio_stop).into(((AudioVH) holder).audioPlayStatus);
                               // The bar is filled to the last duration read by the progress task.
                               clickVH.seekBar.setProgress((int) duration);
                                }
                            }

                            @Override
                            public void onBuffering() {
                            }

                            @Override
                            public void onError(int errorCode, String errorMsg) {
                                // On error, ticks stop and the dialog closes even if the row has
                                // scrolled away.
                                mTimerTask.stopToUpdateProgress();
                                loadingDialog.dismiss();
                                if (holder.getAdapterPosition() != position)
                                    return;
                                if  (((AudioVH) holder).animationDrawable!=null)
                                    ((AudioVH) holder).animationDrawable.stop();
                                ((AudioVH) holder).animationDrawable=null;
                                requests.load(R.mipmap.icon_travel_preview_audio_stop).into(((AudioVH) holder).audioPlayStatus);
                            }
                        });
                    }
                }
            });

        } else if (holder instanceof VedioVH) {
         // Video rows follow the audio rows, so the audio count is subtracted: with 3 audio and 2
         // video items, position 4 maps to video index 1.
         String url=video_array.get(position-mp_array.size()).getUrl();
            ((VedioVH) holder).ijkVideoView.setUrl(url);
            ((VedioVH) holder).ijkVideoView.setVideoController(((VedioVH) holder).controller);//设置控制器
            ((VedioVH) holder).ijkVideoView.setPlayerListenerce(new VideoPlayCompletion() {
                @Override
                public void videoPlayCompletion() {
                    ((VedioVH) holder).ijkVideoView.release();
                }
            }, new VideoPlayStart() {
                @Override
                public void videoPlayStart() {
                    mallRecyclerViewClickListener.onItemClick(((VedioVH) holder).ijkVideoView,position);
                    mIjkVideoView=((VedioVH) holder).ijkVideoView;
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Reads both lists, so setData must have supplied them before the list asks for a count.
        return mp_array.size() + video_array.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 audio items, positions 0 to 2 are type 0 and position 3 onward is type 1.
        if (position < mp_array.size()) {
            return 0;
        } else
            return 1;

    }

    /**
     * animationDrawable holds the row's play animation and is null while the row is stopped.
     */
    class AudioVH extends RecyclerView.ViewHolder {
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
        AnimationDrawable animationDrawable;

        public AudioVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Each video holder builds its own controller and configures its player view once, when the
     * holder is created.
     */
    class VedioVH extends RecyclerView.ViewHolder {
        @BindView(R.id.vedio_view)
        MyVideoPlayView ijkVideoView;
        private StandardVideoController controller;
        public VedioVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The flag is set on the class, so it applies to every player and not just this row.
            IjkVideoView.IS_PLAY_ON_MOBILE_NETWORK = false;
            controller = new StandardVideoController(itemView.getContext());
            ijkVideoView.addToVideoViewManager();
            ijkVideoView.setAutoRotate(false);
            ijkVideoView.setProgressManager(new ProgressManagerImpl());
            // Options are applied through the setOptions override on the player's mMediaPlayer.
            ijkVideoView.setCustomMediaPlayer(new IjkPlayer(mContext) {
                @Override
                public void setOptions() {
                    //解决拖动问题
                    mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,"enable-accurate-seek",1L);
                }
            });

        }

    }

    /**
     * Stores the given lists by reference and redraws every row; later changes to those lists need
     * another notify call.
     */
    public void setData(List<MeetingDetailBean.AudioBean> mp_array, List<MeetingDetailBean.vedioBean> video_array) {
        this.mp_array = mp_array;
        this.video_array = video_array;
        notifyDataSetChanged();
    }
    /**
     * Last duration read by the progress task, shared with the completion callback.
     */
    long duration;
    /**
     * Adapter position of the audio row that last started playing.
     */
    int playingPosition = -1;
    /**
     * Last video view that reported starting; setDestory releases it.
     */
    MyVideoPlayView mIjkVideoView;
    /**
     * Removes the progress task if any audio row has been tapped, and releases the most recently
     * started video.
     */
    public void setDestory() {
        if (clickVH!=null){
            mTimerTask.removeUpdateProgressTask();
        }
        if (mIjkVideoView!=null){
            mIjkVideoView.release();
        }
    }
}
