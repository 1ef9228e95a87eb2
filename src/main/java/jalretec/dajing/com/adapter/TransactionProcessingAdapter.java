/*
 * Binds a list of feedback items into rows and plays each row's audio through the shared
 * MusicManager player. Each row shows the poster's name, address, title, content, a type label
 * with the time, an avatar, the first attached image and the audio length. Tapping the audio
 * button pauses or resumes the track if it is already current. Otherwise it starts the track,
 * replaces the player's event listeners with one tied to that row, and drives the row's frame
 * animation from the player callbacks. mall_recyclerViewHolder and BaseApplication.playAudioID
 * carry playback state across rows and taps, and setData must supply the list before rows appear.
 */
package jalretec.dajing.com.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.lzx.starrysky.ext.PlaybackStateCompatExt;
import com.lzx.starrysky.manager.MusicManager;
import com.lzx.starrysky.manager.OnPlayerEventListener;
import com.lzx.starrysky.model.SongInfo;

import java.util.List;

import jalretec.dajing.com.BaseApplication;
import jalretec.dajing.com.R;
import jalretec.dajing.com.bean.GetProblemBean;
import jalretec.dajing.com.bean.MallRecyclerViewClickListener;
import jalretec.dajing.com.util.DateUtils;
import jalretec.dajing.com.util.GlideApp;
import jalretec.dajing.com.util.GlideRequests;
import jalretec.dajing.com.util.TimeUtils;
import jalretec.dajing.com.views.GlideRoundTransform;
import jalretec.dajing.com.views.LoadingDialog;

/**
 * Row taps go to the listener given to setItemClickListener, and audio taps go to the MusicManager
 * singleton.
 */
public class TransactionProcessingAdapter extends RecyclerView.Adapter<TransactionProcessingAdapter.Transaction_RecyclerViewHolder> {
    private Context context;
    private View mView;
    /**
     * Holder of the row whose audio last started; it is set on the first tap and on each
     * onPlayerStart, so a later tap on any row can stop this row's animation first.
     */
    private Transaction_RecyclerViewHolder mall_recyclerViewHolder;
    private List<GetProblemBean.DataBean.ItemsBean> beanList;
    /**
     * Rounded-corner options used for both the avatar and the first image; they are rebuilt in
     * every onCreateViewHolder and are non-null by the time any row is bound.
     */
    private RequestOptions myOptions;
    private LoadingDialog loadingDialog;
    /**
     * Created on the constructing thread and used only to delay the start of the play animation.
     */
    private Handler handler = null;
    private MallRecyclerViewClickListener listener;
    /**
     * Glide request manager for this context, used from player callbacks to reset a row's audio
     * icon to a still image.
     */
    private GlideRequests requests;

    public TransactionProcessingAdapter(Context context) {
        this.context = context;
        requests = GlideApp.with(context);
        handler = new Handler();
        loadingDialog = new LoadingDialog(context);
    }

    public void setItemClickListener(MallRecyclerViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Transaction_RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        mView = LayoutInflater.from(context).inflate(R.layout.item_transaction, parent, false);
        Transaction_RecyclerViewHolder viewHolder = new Transaction_RecyclerViewHolder(mView);
        myOptions = new RequestOptions()
                .transform(new GlideRoundTransform(context, 5));
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(Transaction_RecyclerViewHolder holder, final int position) {
        final GetProblemBean.DataBean.ItemsBean dataBean = beanList.get(position);
        holder.tv_name.setText(dataBean.getUser_name());
        holder.tv_dizhi.setText(dataBean.getAddress());
        holder.tv_pro.setText(dataBean.getTitle());
        holder.tv_pro2.setText(dataBean.getContent());
        // Type "1", "2" and "3" each pick a label prefix for the time text; any other value leaves
        // tv_time unchanged.
        String lx = dataBean.getLx();
        String shidi = lx;
        if (shidi.equals("1")) {
            holder.tv_time.setText("普通反馈" + "  " + DateUtils.timet(dataBean.getTime()));
        } else if (shidi.equals("2")) {
            holder.tv_time.setText("实地反馈" + "  " + DateUtils.timet(dataBean.getTime()));
        } else if (shidi.equals("3")) {
            holder.tv_time.setText("二次反馈" + "  " + DateUtils.timet(dataBean.getTime()));
        }

        GlideApp.with(context).load(dataBean.getUser_logo()).apply(myOptions).into(holder.iv_name);
        // Only the first image of the list is shown, and the image view is hidden when the list is
        // empty.
        if (dataBean.getImages_list().size() > 0) {
            holder.iv_tup.setVisibility(View.VISIBLE);
            GlideApp.with(context).load(dataBean.getImages_list().get(0)).apply(myOptions).into(holder.iv_tup);
        } else {
            holder.iv_tup.setVisibility(View.GONE);
        }
        // The audio length is in seconds and is scaled to milliseconds for long2String, so "12"
        // becomes 12000; it must parse as a decimal long.
        holder.audioTime.setText(TimeUtils.long2String(Long.parseLong(dataBean.getAudio_leng()) * 1000));
        try {
            // The button is hidden only for an empty audio string; a null value keeps it visible,
            // and any exception here is swallowed.
            if (dataBean.getAudio() != null && dataBean.getAudio().equals("")) {
                holder.playAudio.setVisibility(View.GONE);
            } else {
                holder.playAudio.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
        holder.playAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same audio may be current under its URL or under URL+id, so both ids are
                // checked; if either is playing, the tap only pauses.
                if (MusicManager.getInstance().isCurrMusicIsPlaying(dataBean.getAudio()) || MusicManager.getInstance().isCurrMusicIsPlaying(dataBean.getAudio() + dataBean.getId())) {
                    MusicManager.getInstance().pauseMusic();
                    return;
                }
                // If the track is paused under either id, the tap resumes it instead of starting a
                // new play.
                if (MusicManager.getInstance().isCurrMusicIsPaused(dataBean.getAudio()) || MusicManager.getInstance().isCurrMusicIsPaused(dataBean.getAudio() + dataBean.getId())) {
                    MusicManager.getInstance().playMusic();
                    return;
                }
                // The first tap only records this holder; later taps stop and drop the previously
                // recorded row's animation, so only one row animates.
                if (mall_recyclerViewHolder == null) {
                    mall_recyclerViewHolder = holder;
                } else {
                    if (mall_recyclerViewHolder.animationDrawable != null) {
                        mall_recyclerViewHolder.animationDrawable.stop();
                        mall_recyclerViewHolder.animationDrawable = null;
                    }
                }
                // The audio URL serves as both song id and song URL unless the swap below changes
                // the id.
                final SongInfo s1 = new SongInfo();
                s1.setSongId(dataBean.getAudio());
                s1.setSongUrl(dataBean.getAudio());

                MusicManager.getInstance().setRepeatMode(PlaybackStateCompatExt.SINGLE_MODE_ONE);
                // Alternate the song id so the same audio can be played again after completion
                if (BaseApplication.playAudioID != null) {
                    // Example: with audio "u" and id 42, if the last completed id was "u" this
                    // play uses "u42"; after it completes, "u42" is stored and the next tap plays
                    // as "u" again.
                    if (BaseApplication.playAudioID.equals(dataBean.getAudio())) {
                        s1.setSongId(dataBean.getAudio() + dataBean.getId());
                    } else if (BaseApplication.playAudioID.equals(dataBean.getAudio() + dataBean.getId())) {
                        s1.setSongId(dataBean.getAudio());
                    }
                }
                MusicManager.getInstance().playMusicByInfo(s1);
                // A one-element array lets the listener change the flag; onPlayerStart sets it and
                // onPlayCompletion acts only once per start.
                final boolean[] isStartPlay = {false};
                // Stop, completion and error null the drawable, so a fresh one is loaded before it
                // is shown.
                if (holder.animationDrawable == null) {
                    holder.animationDrawable = (AnimationDrawable) context.getResources().getDrawable(R.drawable.message_pl_audio_play_anim);
                }
                holder.playAudioAnnimor.setImageDrawable(holder.animationDrawable);
                // Clearing first means only the most recently tapped row's callbacks react to
                // player events.
                MusicManager.getInstance().clearPlayerEventListener();
                MusicManager.getInstance().addPlayerEventListener(new OnPlayerEventListener() {
                    @Override
                    public void onMusicSwitch(SongInfo songInfo) {
                        Log.e("Player", "onMusicSwitch");
                    }

                    @Override
                    public void onPlayerStart() {
                        Log.e("Player", "onPlayerStart");
                        // The row that actually started playing becomes the recorded holder.
                        mall_recyclerViewHolder = holder;
                        isStartPlay[0] = true;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                // The 150 ms delay lets stop or error clear the drawable first, so
                                // it is null-checked before starting.
                                if (holder.animationDrawable != null) {
                                    holder.animationDrawable.start();
                                }
                            }
                        }, 150);

                    }

                    @Override
                    public void onPlayerPause() {
                        Log.e("Player", "onPlayerPause");
                        if (holder.animationDrawable != null) {
                            holder.animationDrawable.stop();
                        }
                    }

                    @Override
                    public void onPlayerStop() {
                        Log.e("Player", "onPlayerStop");
                        if (holder.animationDrawable != null) {
                            holder.animationDrawable.stop();
                        }
                        // Nulling the drawable makes the next tap load a fresh one.
                        holder.animationDrawable = null;
                    }

                    @Override
                    public void onPlayCompletion(SongInfo songInfo) {
                        Log.e("Player", "onPlayCompletion");
                        if (isStartPlay[0]) {
                            isStartPlay[0] = false;
                            // Saving the finished id lets the next tap on the same audio alternate
                            // its song id.
                            BaseApplication.playAudioID = s1.getSongId();
                            if (holder.animationDrawable != null) {
                                holder.animationDrawable.stop();
                            }
                            holder.animationDrawable = null;
                            // Puts the still icon back in place of the animation.
                            requests.load(R.drawable.icon_conversation_audio_3).into(holder.playAudioAnnimor);
                        }
                    }

                    @Override
                    public void onBuffering() {
                        Log.e("Player", "onBuffering");
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        Log.e("Player", errorCode + errorMsg);
                        if (holder.animationDrawable != null) {
                            holder.animationDrawable.stop();
                        }
                        holder.animationDrawable = null;
                        requests.load(R.drawable.icon_conversation_audio_3).into(holder.playAudioAnnimor);
                    }
                });
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind time.
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero until setData supplies a list.
        return beanList == null ? 0 : beanList.size();
    }

    public void setData(List<GetProblemBean.DataBean.ItemsBean> beanList) {
        // The list is kept by reference, and every row is rebound.
        this.beanList = beanList;
        notifyDataSetChanged();
    }

    /**
     * Holds the row's views plus its own play animation drawable, which may be nulled and reloaded
     * during playback.
     */
    class Transaction_RecyclerViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_name, iv_tup;
        TextView tv_name, tv_name1, tv_dizhi, tv_guanz, tv_pro, tv_pro2, tv_atu, tv_time;
        TextView audioTime;
        FrameLayout playAudio;
        ImageView playAudioAnnimor;
        AnimationDrawable animationDrawable;

        public Transaction_RecyclerViewHolder(View itemView) {
            super(itemView);
            iv_name = itemView.findViewById(R.id.iv_name);
            iv_tup = itemView.findViewById(R.id.iv_tup);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_name1 = itemView.findViewById(R.id.tv_name1);
            tv_dizhi = itemView.findViewById(R.id.tv_dizhi);
            tv_guanz = itemView.findViewById(R.id.tv_guanz);
            tv_pro = itemView.findViewById(R.id.tv_pro);
            tv_pro2 = itemView.findViewById(R.id.tv_pro2);
            tv_atu = itemView.findViewById(R.id.tv_atu);
            tv_time = itemView.findViewById(R.id.tv_time);
            audioTime = itemView.findViewById(R.id.audio_time);
            playAudio = (FrameLayout) itemView.findViewById(R.id.play_audio);
            playAudioAnnimor = (ImageView) itemView.findViewById(R.id.play_audio_annimor);
            // Each holder starts with its own animation drawable from resources.
            animationDrawable = (AnimationDrawable) context.getResources().getDrawable(R.drawable.message_pl_audio_play_anim);
        }
    }

}
