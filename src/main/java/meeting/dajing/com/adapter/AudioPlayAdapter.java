/*
 * Shows a list of meeting audio clips and plays them through the StarrySky player. Each row has a
 * play button, a name, a seek bar and start and end times. Tapping the button pauses or resumes
 * the clip if the player reports it as playing or paused. Otherwise it starts the clip fresh: the
 * previously active row (firstPlayVH) has its progress task and animation stopped, and a new
 * player event listener replaces any earlier one. That listener's callbacks then drive this row's
 * animation, seek bar and times. playInfoID and BaseApplication.playAudioID carry the current and
 * the last finished song ids across rows, and clean() removes the current song and stops its row's
 * progress updates.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.control.OnPlayerEventListener;
import com.lzx.starrysky.provider.SongInfo;
import com.lzx.starrysky.utils.TimerTaskManager;

import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.base.MeetingDetailBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.GlideRequests;
import meeting.dajing.com.util.TimeUtils;
import meeting.dajing.com.views.GlideRoundTransform;
import meeting.dajing.com.views.LoadingDialog;

public class AudioPlayAdapter extends RecyclerView.Adapter<AudioPlayAdapter.AudioPlayVh>{

    private Context context;
    /**
     * Replaced wholesale by setData, which does not notify the RecyclerView; getItemCount treats
     * null as an empty list.
     */
    List<MeetingDetailBean.AudioBean> mp_array;
    private View mView;
    private LoadingDialog loadingDialog;
    /**
     * Row holder that most recently started playback; when another fresh play starts, its progress
     * task and animation are stopped and nulled.
     */
    private AudioPlayVh firstPlayVH;
    private final GlideRequests requests;
    private RequestOptions myOptions;
    /**
     * Url of the clip last requested. onBindViewHolder compares it with each bound item's url to
     * decide whether a row keeps its playing state, and clean() removes it from the player.
     */
    private String playInfoID;
    private Handler handler;

    public AudioPlayAdapter(Context context) {
        this.context=context;
        this.requests = GlideApp.with(context);
        myOptions = new RequestOptions().transform(new GlideRoundTransform(context,5));
        loadingDialog = new LoadingDialog(context);
        // Bound to the Looper of the thread that builds the adapter, so the delayed animation
        // start runs on that thread.
        handler = new Handler();
    }

    @NonNull
    @Override
    public AudioPlayVh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mView= LayoutInflater.from(context).inflate(R.layout.item_audio_play, parent, false);
        AudioPlayVh vh=new AudioPlayVh(mView);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final AudioPlayVh holder, int position) {
        final MeetingDetailBean.AudioBean audioBean=mp_array.get(position);
        holder.audioNameTime.setText(audioBean.getName());
        // audio_length is taken as seconds in a string and scaled to milliseconds, so "95" becomes
        // 95000. A null or non-numeric value makes parseLong throw.
        final String audio_time = TimeUtils.long2String(Long.parseLong(audioBean.getAudio_length()) * 1000);
        holder.audioEndTime.setText(audio_time);
        // Initial scale in milliseconds; the progress task later replaces it with the player's
        // reported duration.
        holder.seekBar.setMax((int) (Long.parseLong(audioBean.getAudio_length()) * 1000));
        // A recycled row may still carry another clip's progress updates, animation and values;
        // the row that last played keeps them while it shows the same clip.
        if(holder!=firstPlayVH||!audioBean.getUrl().equals(playInfoID)){
            if(holder.mTimerTask!=null){
                holder.mTimerTask.stopToUpdateProgress();
                holder.mTimerTask.removeUpdateProgressTask();
            }
            // The old manager was stopped and had its task removed above, so the fresh one starts
            // with no progress task attached.
            holder.mTimerTask=new TimerTaskManager();
            if(holder.animationDrawable!=null) holder.animationDrawable.stop();
            holder.seekBar.setProgress(0);
            holder.audioStartTime.setText(TimeUtils.long2String(0));
            requests.load(R.mipmap.icon_travel_preview_audio_stop).into(holder.audioPlayStatus);
        }

        // The listener captures this binding's audioBean and holder, so rebinding the row replaces
        // it with one for the new item.
        holder.audioPlayStatus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The player may know this clip by its url or by url plus id, because of the
                // alternation further down, so both ids are checked before a tap pauses.
                if (StarrySky.with().isCurrMusicIsPlaying(audioBean.getUrl()) ||
                        StarrySky.with().isCurrMusicIsPlaying(audioBean.getUrl()+audioBean.getId())) {
                    StarrySky.with().pauseMusic();
                    return;
                }

                if (StarrySky.with().isCurrMusicIsPaused(audioBean.getUrl()) ||
                        StarrySky.with().isCurrMusicIsPaused(audioBean.getUrl()+audioBean.getId())) {
                    StarrySky.with().restoreMusic();
                    return;
                }

                // Fresh start path. The loading dialog stays up until onPlayerStart (after 50 ms)
                // or onError dismisses it.
                if(context!=null&&loadingDialog!=null) loadingDialog.show();
                // On the first fresh play, this row is only recorded. On later plays, the previous
                // row's task and animation are nulled, even when it is this same holder, and they
                // are recreated just below.
                if(firstPlayVH==null){
                    firstPlayVH=holder;
                }else{
                    if(firstPlayVH.mTimerTask!=null) {
                        firstPlayVH.mTimerTask.stopToUpdateProgress();
                        firstPlayVH.mTimerTask.removeUpdateProgressTask();
                        firstPlayVH.mTimerTask=null;
                    }
                    if(firstPlayVH.animationDrawable!=null){
                        firstPlayVH.animationDrawable.stop();
                        firstPlayVH.animationDrawable=null;
                    }
                }
                if(holder.animationDrawable==null){
                    holder.animationDrawable=(AnimationDrawable)context.getResources().getDrawable(R.drawable.travel_audio_play_anim);
                }

                if(holder.mTimerTask==null){
                    holder.mTimerTask=new TimerTaskManager();
                }

                // Each tick reads the player's position and duration and rescales the seek bar to
                // that duration, so the bar follows the player rather than the length set in bind.
                // Both values are cast to int.
                holder.mTimerTask.setUpdateProgressTask(() -> {
                    long position1 = StarrySky.with().getPlayingPosition();
                    long duration = StarrySky.with().getDuration();
                    Log.e("TimerTaskManager","position = "+position1+" duration = "+duration);
                    // 进度条最大值
                    holder.seekBar.setMax((int) duration);
                    // 进度条当前值
                    holder.seekBar.setProgress((int) position1);
                    holder.audioStartTime.setText(TimeUtils.long2String((int) position1));
                });

                // 设置一些歌曲信息
                SongInfo songInfo = new SongInfo();
                songInfo.setSongId(audioBean.getUrl());
                songInfo.setSongUrl(audioBean.getUrl());

                // Records the plain url before the song id may be switched to url plus id.
                playInfoID=songInfo.getSongId();

                StarrySky.with().setRepeatMode(4);
                // 与上次播完的 id 交替，使同一音频可再次播放
                if(BaseApplication.playAudioID!=null){
                    // Example: if the last finished id was "u" and this item's id is 7, this play
                    // uses "u7". If it was "u7", the play goes back to "u". Any other previous id
                    // leaves the plain url as the song id.
                    if(BaseApplication.playAudioID.equals(audioBean.getUrl())){
                        songInfo.setSongId(audioBean.getUrl()+audioBean.getId());
                    }else if(BaseApplication.playAudioID.equals(audioBean.getUrl()+audioBean.getId())){
                        songInfo.setSongId(audioBean.getUrl());
                    }
                }
                StarrySky.with().playMusicByInfo(songInfo);

                // A one-element array lets the anonymous listener change the flag. Completion is
                // handled only after this listener has seen a start.
                final boolean[] isStartPlay = {false};
                holder.audioPlayStatus.setImageDrawable(holder.animationDrawable);
                // Clearing first leaves only this row's listener receiving player events.
                StarrySky.with().clearPlayerEventListener();
                StarrySky.with().addPlayerEventListener(new OnPlayerEventListener() {
                    @Override
                    public void onMusicSwitch(SongInfo switchedSong) {
                        Log.e("MusicManager","onMusicSwitch "+songInfo.getSongId());
                    }

                    @Override
                    public void onPlayerStart() {
                        Log.e("MusicManager","onPlayerStart "+songInfo.getSongId());
                        // Marks this row as the active one, so the next fresh play from any row
                        // tears down its task and animation.
                        firstPlayVH=holder;
                        // Dismissing the dialog and starting the animation are posted 50 ms later,
                        // while progress updates start at once below.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(loadingDialog!=null) loadingDialog.dismiss();

                                if(holder.animationDrawable==null){
                                    holder.animationDrawable =(AnimationDrawable)context.getResources().getDrawable(R.drawable.travel_audio_play_anim);
                                }
                                if(holder.animationDrawable!=null) holder.animationDrawable.start();
                            }
                        },50);
                        holder.mTimerTask.startToUpdateProgress();
                        isStartPlay[0] =true;
                    }

                    @Override
                    public void onPlayerPause() {
                        Log.e("MusicManager","onPlayerPause "+songInfo.getSongId());
                        if(holder.animationDrawable!=null)  holder.animationDrawable.stop();
                        holder.mTimerTask.stopToUpdateProgress();
                    }

                    @Override
                    public void onPlayerStop() {
                        Log.e("MusicManager","onPlayerStop "+songInfo.getSongId());
                    }

                    @Override
                    public void onPlayCompletion(SongInfo completedSong) {
                        Log.e("MusicManager","onPlayCompletion "+songInfo.getSongId());
                        if (isStartPlay[0]) {
                            isStartPlay[0]=false;
                            // Storing the finished id makes the next play of the same clip use the
                            // alternate id chosen above.
                            BaseApplication.playAudioID=songInfo.getSongId();

                            // Shows the full length text and a full bar instead of the last tick's
                            // value.
                            holder.audioStartTime.setText(audio_time);
                            holder.seekBar.setProgress((int) StarrySky.with().getDuration());

                            if(holder.animationDrawable!=null)  holder.animationDrawable.stop();
                            requests.load(R.mipmap.icon_travel_preview_audio_stop).into(holder.audioPlayStatus);

                            if(holder.mTimerTask!=null){
                                holder.mTimerTask.stopToUpdateProgress();
                                holder.mTimerTask.removeUpdateProgressTask();
                            }
                            // Nulled so the next tap creates a fresh animation for this row.
                            holder.animationDrawable =null;
                        }
                    }

                    @Override
                    public void onBuffering() {
                        Log.e("MusicManager","onBuffering "+songInfo.getSongId());
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        Log.e("MusicManager","onError "+songInfo.getSongId());
                        // Resets the row the same way completion does, but leaves
                        // BaseApplication.playAudioID unchanged and shows a failure toast.
                        if(loadingDialog!=null) loadingDialog.dismiss();
                        if(holder.animationDrawable!=null) holder.animationDrawable.stop();
                        requests.load(R.mipmap.icon_travel_preview_audio_stop).into(holder.audioPlayStatus);
                        if(holder.mTimerTask!=null){
                            holder.mTimerTask.stopToUpdateProgress();
                            holder.mTimerTask.removeUpdateProgressTask();
                        }
                        holder.animationDrawable =null;
                        MyToast.show("音频播放故障");
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return mp_array==null? 0:mp_array.size();
    }

    class AudioPlayVh extends RecyclerView.ViewHolder {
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

        /**
         * Per-row playback state. It is nulled when another row starts, on completion or on error,
         * and recreated on the next tap.
         */
        TimerTaskManager mTimerTask;
        AnimationDrawable animationDrawable;

        public AudioPlayVh(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mTimerTask=new TimerTaskManager();
            // context is the enclosing adapter's field, which this inner holder class reads
            // directly.
            animationDrawable=(AnimationDrawable) context.getResources().getDrawable(R.drawable.travel_audio_play_anim);
        }
    }

    public void setData(List<MeetingDetailBean.AudioBean> mp_array) {
        this.mp_array=mp_array;
    }

    /**
     * Does nothing if no row has started a fresh play. Otherwise it removes the song under the
     * plain url and detaches its row's progress task.
     */
    public void clean(){
        if(firstPlayVH!=null){
            StarrySky.with().removeSongInfo(playInfoID);
            if(firstPlayVH.mTimerTask!=null) {
                firstPlayVH.mTimerTask.stopToUpdateProgress();
                firstPlayVH.mTimerTask.removeUpdateProgressTask();
            }
            firstPlayVH=null;
        }
    }
}
