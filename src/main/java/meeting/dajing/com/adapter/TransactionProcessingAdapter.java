/*
 * Binds each feedback entry from a GetAnswerListBean list into an item_transaction row: user name,
 * address, title, content, score, a type label with formatted time, avatar and first image, a
 * follow button and an audio clip control. setData must supply the list, since getItemCount
 * reports zero until then and no row is bound. Tapping the play control drives the shared
 * StarrySky player and registers one player listener that animates only the tapped row. The field
 * mall_recyclerViewHolder remembers which row's animation to stop when a different clip starts.
 * Row taps and follow-button taps go to two separately set listeners.
 */
package meeting.dajing.com.adapter;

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

import com.allen.library.SuperButton;
import com.bumptech.glide.request.RequestOptions;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.control.OnPlayerEventListener;
import com.lzx.starrysky.provider.SongInfo;

import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.bean.GetAnswerListBean;
import meeting.dajing.com.bean.MallRecyclerViewClickListener;
import meeting.dajing.com.util.DateUtils;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.GlideRequests;
import meeting.dajing.com.util.TimeUtils;
import meeting.dajing.com.views.GlideRoundTransform;
import meeting.dajing.com.views.LoadingDialog;

public class TransactionProcessingAdapter extends RecyclerView.Adapter<TransactionProcessingAdapter.Transaction_RecyclerViewHolder> {
    private Context context;
    private MallRecyclerViewClickListener listener;
    /**
     * Row whose speaking animation was last started, or the first row tapped; a fresh play
     * elsewhere stops and clears this row's drawable before the tapped row takes over.
     */
    private Transaction_RecyclerViewHolder mall_recyclerViewHolder;
    /**
     * Overwritten by every onCreateViewHolder call, so it holds only the most recently inflated
     * row view.
     */
    private View mView;
    private List<GetAnswerListBean.DataBean> beanList;
    /**
     * Rounded-corner Glide options, rebuilt in onCreateViewHolder and applied to both the avatar
     * and the image loads in onBindViewHolder.
     */
    private RequestOptions myOptions;
    private GlideRequests requests;
    /**
     * Created in the constructor, so it posts to the Looper of the constructing thread; it delays
     * the animation start after playback begins.
     */
    private Handler handler;
    private LoadingDialog loadingDialog;

    public TransactionProcessingAdapter(Context context) {
        this.context = context;
        requests = GlideApp.with(context);
        handler = new Handler();
        loadingDialog = new LoadingDialog(context);
    }

    public void setItemClickListener(MallRecyclerViewClickListener listener) {
        this.listener = listener;
    }

    // 创建新View，被LayoutManager所调用
    @Override
    public Transaction_RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Passing the parent with false takes layout params from the RecyclerView without
        // attaching the view, which RecyclerView does itself.
        mView = LayoutInflater.from(context).inflate(R.layout.item_transaction, viewGroup, false);
        Transaction_RecyclerViewHolder viewHolder = new Transaction_RecyclerViewHolder(mView);
        // Replaced on each row creation; binding only follows a creation, so the options exist
        // before any image load uses them.
        myOptions = new RequestOptions().transform(new GlideRoundTransform(context, 5));
        return viewHolder;
    }

    // 将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(final Transaction_RecyclerViewHolder holder, final int position) {
        // The position indexes straight into beanList; getItemCount keeps it within the list last
        // given to setData.
        final GetAnswerListBean.DataBean dataBean = beanList.get(position);
        holder.tv_name.setText(dataBean.getUser_name());
        holder.tv_dizhi.setText(dataBean.getAddress());
        holder.tv_pro.setText(dataBean.getTitle());
        holder.tv_pro2.setText(dataBean.getContent());
        holder.tv_name1.setText(dataBean.getUser_score());

        // Type code picking the label: "1", "2" or "3". Any other value leaves tv_time with the
        // text the recycled row last showed, and a null code throws NullPointerException.
        String shidi = dataBean.getLx();
        if (shidi.equals("1")) {
            holder.tv_time.setText("普通反馈  " + DateUtils.timet(dataBean.getTime()));
        } else if (shidi.equals("2")) {
            holder.tv_time.setText("实地反馈  " + DateUtils.timet(dataBean.getTime()));
        } else if (shidi.equals("3")) {
            holder.tv_time.setText("二次反馈  " + DateUtils.timet(dataBean.getTime()));
        }


        GlideApp.with(context).load(dataBean.getUser_logo()).apply(myOptions).into(holder.iv_name);
        // Only the first entry of images_list is shown; an empty list hides the view so a recycled
        // row drops its old picture.
        if (dataBean.getImages_list().size() > 0) {
            holder.iv_tup.setVisibility(View.VISIBLE);
            GlideApp.with(context).load(dataBean.getImages_list().get(0)).apply(myOptions).into(holder.iv_tup);
        } else {
            holder.iv_tup.setVisibility(View.GONE);
        }
        if (dataBean.getIs_gz() == 1) {
            holder.item_attention.setText("已关注");
        } else {
            holder.item_attention.setText("关注");
        }

        // Reports the position captured at this bind to the listener from setOnItemClickLitener,
        // not to the row listener.
        holder.item_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickLitener.onItemClick(view, position);
            }
        });


        // Audio_leng is whole seconds as text, scaled to milliseconds for formatting; for example
        // "12" becomes 12000. A non-numeric value throws NumberFormatException out of the bind.
        holder.audioTime.setText(TimeUtils.long2String(Long.parseLong(dataBean.getAudio_leng())*1000));
        try{
            // An empty audio string hides the play control; a null one fails the first test and so
            // leaves it visible.
            if (dataBean.getAudio() != null && dataBean.getAudio().equals("")){
                holder.playAudio.setVisibility(View.GONE);
            }else {
                holder.playAudio.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
        }

        // Pause and resume test both song ids this clip may have been started under, because the
        // id alternates between plays as traced below.
        holder.playAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 判断播放状态
                if (StarrySky.with().isCurrMusicIsPlaying(dataBean.getAudio()) || StarrySky.with().isCurrMusicIsPlaying(dataBean.getAudio() + dataBean.getId())) {
                    // 暂停播放
                    StarrySky.with().pauseMusic();
                } else if (StarrySky.with().isCurrMusicIsPaused(dataBean.getAudio()) || StarrySky.with().isCurrMusicIsPaused(dataBean.getAudio() + dataBean.getId())) {
                    // 恢复播放
                    StarrySky.with().restoreMusic();
                } else {
                    // 初次开始播放
                    if (mall_recyclerViewHolder == null) {
                        // First tap since the adapter was made: this row is remembered and there
                        // is no earlier animation to stop.
                        mall_recyclerViewHolder = holder;
                    } else {
                        // The earlier row's drawable is stopped and dropped, freezing its image;
                        // that row builds a fresh drawable on its next play.
                        if (mall_recyclerViewHolder.animationDrawable != null) {
                            mall_recyclerViewHolder.animationDrawable.stop();
                            mall_recyclerViewHolder.animationDrawable = null;
                        }
                    }

                    // 播放歌曲
                    final SongInfo s1 = new SongInfo();
                    s1.setSongId(dataBean.getAudio());
                    s1.setSongUrl(dataBean.getAudio());

                    StarrySky.with().setRepeatMode(4);
                    // The id alternates so consecutive plays of one clip differ: first play uses
                    // audio, completion stores audio, the next play then uses audio plus id,
                    // completion stores that, and the play after returns to audio alone.
                    if (BaseApplication.playAudioID != null) {
                        if (BaseApplication.playAudioID.equals(dataBean.getAudio())) {
                            s1.setSongId(dataBean.getAudio() + dataBean.getId());
                        } else if (BaseApplication.playAudioID.equals(dataBean.getAudio() + dataBean.getId())) {
                            s1.setSongId(dataBean.getAudio());
                        }
                    }
                    StarrySky.with().playMusicByInfo(s1);

                    // One-element array lets the anonymous listener change a flag captured as
                    // final; completion resets the row only if a start was seen after this tap.
                    final boolean[] isStartPlay = {false};
                    // The holder constructor already makes a drawable, so this rebuilds one only
                    // after stop, error, completion or another row's play cleared it.
                    if (holder.animationDrawable == null) {
                        holder.animationDrawable = (AnimationDrawable) context.getResources().getDrawable(R.drawable.message_pl_audio_play_anim);
                    }
                    holder.playAudioAnnimor.setImageDrawable(holder.animationDrawable);

                    // Clearing first keeps a single listener registered, so from here on player
                    // events drive only this row.
                    StarrySky.with().clearPlayerEventListener();
                    StarrySky.with().addPlayerEventListener(new OnPlayerEventListener() {
                        @Override
                        public void onMusicSwitch(SongInfo songInfo) {
                            Log.e("Player", "onMusicSwitch");
                        }

                        @Override
                        public void onPlayerStart() {
                            Log.e("Player", "onPlayerStart");
                            // Once playback starts, this row becomes the one a later tap on
                            // another row will stop.
                            mall_recyclerViewHolder = holder;
                            isStartPlay[0] = true;
                            // 启动讲话动画
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (holder.animationDrawable != null) {
                                        // Checked again inside the delayed run because a stop or
                                        // error in the 150 ms gap can set the drawable to null.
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
                            // 暂停讲话动画
                            if (holder.animationDrawable != null) {
                                holder.animationDrawable.stop();
                            }
                            // Dropping the drawable makes the next play of this row build a new
                            // one.
                            holder.animationDrawable = null;
                        }

                        @Override
                        public void onPlayCompletion(SongInfo songInfo) {
                            Log.e("Player", "onPlayCompletion");
                            // 暂停讲话动画
                            if (isStartPlay[0]) {
                                isStartPlay[0] = false;
                                // Saving the finished id makes the next play of the same clip
                                // switch to the other song id.
                                BaseApplication.playAudioID = s1.getSongId();
                                if (holder.animationDrawable != null) {
                                    holder.animationDrawable.stop();
                                }
                                holder.animationDrawable = null;
                                // Puts back the still icon in place of the stopped animation.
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
                            // 暂停讲话动画
                            if (holder.animationDrawable != null) {
                                holder.animationDrawable.stop();
                            }
                            holder.animationDrawable = null;
                            requests.load(R.drawable.icon_conversation_audio_3).into(holder.playAudioAnnimor);
                        }

                    });
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Row taps report the bind-time position to the listener from
                // setItemClickListener.
                listener.onItemClick(view, position);
            }
        });

    }

    // 获取RecyclerView实际长度(Item总数)
    @Override
    public int getItemCount() {
        // Zero until setData supplies a list, so nothing is bound before then.
        return beanList == null ? 0 : beanList.size();
    }

    public void setData(List<GetAnswerListBean.DataBean> beanList) {
        // Keeps the caller's list object itself, not a copy; notifyDataSetChanged then rebinds
        // every row.
        this.beanList = beanList;
        notifyDataSetChanged();
    }


    // 自定义内部类继承RecyclerView.ViewHolder
    class Transaction_RecyclerViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_name, iv_tup;
        TextView tv_name;
        SuperButton tv_name1;
        TextView tv_dizhi;
        SuperButton item_attention;
        TextView tv_pro, tv_pro2, tv_atu, tv_time;

        //音频播放
        private TextView audioTime;
        private FrameLayout playAudio;
        private ImageView playAudioAnnimor;
        /**
         * Per-row animation, made in the constructor and replaced or set to null by the play
         * handlers; null means the row has no live animation.
         */
        private AnimationDrawable animationDrawable;

        public Transaction_RecyclerViewHolder(View itemView) {
            super(itemView);
            iv_name = itemView.findViewById(R.id.iv_name);
            iv_tup = itemView.findViewById(R.id.iv_tup);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_name1 = itemView.findViewById(R.id.tv_name1);
            tv_dizhi = itemView.findViewById(R.id.tv_dizhi);
            item_attention = itemView.findViewById(R.id.item_attention);
            tv_pro = itemView.findViewById(R.id.tv_pro);
            tv_pro2 = itemView.findViewById(R.id.tv_pro2);
            tv_atu = itemView.findViewById(R.id.tv_atu);
            tv_time = itemView.findViewById(R.id.tv_time);

            audioTime = itemView.findViewById(R.id.audio_time);
            playAudio = itemView.findViewById(R.id.play_audio);
            playAudioAnnimor = itemView.findViewById(R.id.play_audio_annimor);
            // Every new row starts with a drawable, so its first tap can animate without building
            // one.
            animationDrawable = (AnimationDrawable) context.getResources().getDrawable(R.drawable.message_pl_audio_play_anim);
        }
    }



    /**
     * item点击监听
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * 设置item点击监听
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener( OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }
}
