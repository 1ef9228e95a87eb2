/*
 * Binds a thread of answer entries into cards: the first row is labelled as the question and the
 * rest as replies. Each card shows the author, an optional voice clip, a horizontal strip of
 * images and a follow button. Voice playback uses one MediaPlayer, one Timer and one frame
 * animation shared by all rows. A row's play button calls audioset2 with that row's views, which
 * either stops whatever is playing or prepares and starts the clip, while the timer polls progress
 * every 500 ms. closedAudio stops and releases the player for the host, and follow taps are
 * forwarded to the listener set through setOnItemClickLitener.
 */
package meeting.dajing.com.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raizlabs.android.dbflow.StringUtils;

import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.bean.GetAnswerListBean;
import meeting.dajing.com.bean.TravelMediaPlayEvent;
import meeting.dajing.com.util.DateUtils;
import meeting.dajing.com.util.FileShowUtils;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.GlideRequests;
import meeting.dajing.com.util.TimeUtils;
import meeting.dajing.com.views.GlideRoundTransform;

import org.greenrobot.eventbus.EventBus;

public class ProblemListAdapter extends RecyclerView.Adapter<ProblemListAdapter.ViewHolder> {
    private List<GetAnswerListBean.DataBean> beanList;
    private ViewHolder viewHolder;
    private View mView;
    private Context context;
    private RequestOptions myOptions;
    private AnimationDrawable animationDrawable;
    private AnimationDrawable animationDrawable2;
    private MediaPlayer mediaPlayer;
    private Timer timer;
    GlideRequests requests;
    public ProblemListAdapter(Context context) {
        this.context = context;
        // Reused by audioset2 and its completion listener to load the stop icon into the play
        // button.
        requests = GlideApp.with(context);
    }
    /**
     * 播放器释放
     */
    public void closedAudio()
    {
        // Stops and releases the shared player only if one exists; the Timer and the animations
        // are left as they are.
        if(mediaPlayer !=null)
        {
            mediaPlayer.stop();
            mediaPlayer.release();

        }
    }
    /**
     * Typed with TransactionProcessingAdapter's interface, so callers pass that type. It receives
     * follow-button taps and must be set before the first one happens.
     */
    private TransactionProcessingAdapter.OnItemClickLitener mOnItemClickLitener;

    //define interface
    public interface OnItemClickLitener {

        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

    }

    public void setOnItemClickLitener(TransactionProcessingAdapter.OnItemClickLitener onItemClickLitener) {
        mOnItemClickLitener = onItemClickLitener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mView = LayoutInflater.from(context).inflate(R.layout.item_problemlist, parent, false);
        viewHolder = new ViewHolder(mView);
        // onBindViewHolder applies this field to the avatar, so it depends on at least one holder
        // having been created first.
        myOptions = new RequestOptions().transform(new GlideRoundTransform(context, 5));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final GetAnswerListBean.DataBean dataBean = beanList.get(position);
        GlideApp.with(context).load(dataBean.getUser_logo()).apply(myOptions).into(holder.iv_name);
        // Only the first entry is the question; every later position gets the reply label.
        if (position == 0) {
            holder.tv_miaos.setText("问题描述：");
        } else {
            holder.tv_miaos.setText("回复内容：");

        }


        String audio_path = dataBean.getAudio();
        // The voice row is shown only for a non-empty audio path. Otherwise it is hidden, so a
        // recycled holder does not keep another entry's clip.
        if (StringUtils.isNotNullOrEmpty(audio_path)) {

            holder.ll_audio.setVisibility(View.VISIBLE);
            holder.tv_audioname.setText(dataBean.getUser_name() + "     " + DateUtils.timedate(dataBean.getTime()));
            // The stored length is taken as seconds and converted to milliseconds, so "12" becomes
            // 12000 before formatting. A non-numeric value makes Long.valueOf throw
            // NumberFormatException.
            holder.audio_end_time.setText(TimeUtils.long2String(Long.valueOf(dataBean.getAudio_leng()) * 1000));
            holder.audio_start_time.setText("00:00");
            holder.seekBar.setProgress(0);
            holder.audio_play_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing this holder's views lets the shared player drive the labels and seek
                    // bar of the row that was tapped.
                    audioset2(dataBean.getAudio(), holder.audio_play_status, holder.audio_end_time, holder.seekBar, holder.audio_start_time);
                }
            });
        } else {
            holder.ll_audio.setVisibility(View.GONE);

        }


        // A new layout manager and image adapter are created on every bind, replacing those left
        // from the holder's previous entry.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL); //设置RecyclerView 布局
        holder.iv_list.setLayoutManager(linearLayoutManager);
        // The strip is made visible first and then hidden for a null or empty list, so recycled
        // holders do not keep an earlier state.
        holder.iv_list.setVisibility(View.VISIBLE);
        final List<String> images_list = dataBean.getImages_list();
        if (images_list == null) {
            holder.iv_list.setVisibility(View.GONE);
        }
        if (images_list != null && images_list.size() == 0) {
            holder.iv_list.setVisibility(View.GONE);
        }
        PatrolPointFileAdapter adapter = new PatrolPointFileAdapter(R.layout.item_patrol_pointfile, images_list, context);
        adapter.setDeleteEnable(false);
        holder.iv_list.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Here position is the index within the image strip, not the card, and it picks
                // the URL opened in the full-size dialog.
                FileShowUtils.getsInstance(context).showimgDialog_url(images_list.get(position));

            }
        });

        holder.tv_name.setText(dataBean.getUser_name());
        holder.tv_dizhi.setText(dataBean.getUser_address());
        holder.tv_name1.setText(dataBean.getUser_score());
        holder.tv_problem.setText(dataBean.getContent());
        holder.tv_time.setText(DateUtils.timeslash(dataBean.getTime()));
        //1, 代表是已经关注过的
        if (dataBean.getIs_gz() == 1) {
            holder.item_attention.setText("已关注");
            holder.item_attention.setShapeSolidColor(context.getResources().getColor(R.color.colorGray2)).setUseShape();
        } else {
            holder.item_attention.setText("关注");
            holder.item_attention.setShapeSolidColor(context.getResources().getColor(R.color.font_color_eight)).setUseShape();
        }




        // equals is called on the entry's uid, so that value must be non-null, and the logged-in
        // user must be available from BaseApplication.
        if (dataBean.getUid().equals(BaseApplication.getLoginBean().getUid())) {//自己的就不显示
            holder.item_attention.setVisibility(View.GONE);
        } else
            holder.item_attention.setVisibility(View.VISIBLE);

        holder.item_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the one captured at bind time; the holder is bound again when
                // setData refreshes the list.
                mOnItemClickLitener.onItemClick(view, position);


            }
        });
    }

    public void setData(List<GetAnswerListBean.DataBean> beanList) {
        this.beanList = beanList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return beanList == null ? 0 : beanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView audio_name_time;
        TextView audio_end_time;
        TextView audio_start_time;
        TextView tv_audioname;
        SeekBar seekBar;
        ImageView iv_name;
        TextView tv_name;
        TextView tv_dizhi;
        TextView tv_miaos;
        RecyclerView iv_list;
        TextView tv_problem;
        TextView tv_time;
        SuperButton item_attention;
        SuperButton tv_name1;
        LinearLayout ll_audio;
        ImageView audio_play_status;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_name = itemView.findViewById(R.id.iv_name);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_dizhi = itemView.findViewById(R.id.tv_dizhi);
            item_attention = itemView.findViewById(R.id.item_attention);
            tv_miaos = itemView.findViewById(R.id.tv_miaos);
            tv_problem = itemView.findViewById(R.id.tv_problem);
            iv_list = itemView.findViewById(R.id.iv_list);
            tv_name1 = itemView.findViewById(R.id.tv_name1);
            ll_audio = itemView.findViewById(R.id.ll_audio);
            seekBar = itemView.findViewById(R.id.seekBar);
            audio_play_status = itemView.findViewById(R.id.audio_play_status);
            audio_name_time = itemView.findViewById(R.id.audio_name_time);
            tv_audioname = itemView.findViewById(R.id.tv_audioname);
            audio_start_time = itemView.findViewById(R.id.audio_start_time);
            audio_end_time = itemView.findViewById(R.id.audio_end_time);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }


    /**
     * Acts as a toggle over the shared player. If any clip is playing, from this row or another,
     * it is stopped, released and cleared along with the animations and timer. The stop icon is
     * then shown and the method returns, so a tap while playing stops playback without starting
     * the new clip. Otherwise a player is created if none exists and prepared asynchronously, and
     * the prepared and completion listeners are attached with the views of the row just tapped.
     */
    private void audioset2(String audio, ImageView audioPlayStatusSend, TextView audioEndTimeSend, SeekBar seekBarSend, TextView audioStartTimeSend) {

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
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

        // A player that exists but is not playing, such as one still preparing, is reused, and
        // only its listeners are replaced below.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(audio);
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                // A failing data source is only logged. The player stays set but unprepared, so a
                // later tap reuses this same player.
                e.printStackTrace();
            }
        }

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Runs once preparation ends. A TravelMediaPlayEvent is then posted to EventBus so
                // subscribers can react when playback starts.
                mediaPlayer.start();


                //播放的时候 通知ui 恢复
                EventBus.getDefault().post(new TravelMediaPlayEvent());
                // The frame animation is loaded once and then shared by every row that plays.
                if (animationDrawable2 == null) {
                    animationDrawable2 = (AnimationDrawable) context.getResources().getDrawable(
                            R.drawable.travel_audio_play_anim);
                }
                //图片帧动画
                mediaPlayer.start();
                audioPlayStatusSend.setImageDrawable(animationDrawable2);
                if (!animationDrawable2.isRunning()) {
                    animationDrawable2.start();
                }
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //将录音时间alter到控件
                        if (mediaPlayer == null) {
                            return;
                        }
                        // Reached through a cast of the context to Activity, so the adapter must
                        // be built with an Activity. The duration in milliseconds sets both the
                        // end label and the seek bar maximum, so getCurrentPosition values map
                        // directly onto the bar.
                        audioEndTimeSend.setText(TimeUtils.long2String(mediaPlayer.getDuration()));
                        //更新seekbar 路线长度
                        seekBarSend.setMax(mediaPlayer.getDuration());
                        // Only one timer exists at a time. It fires at once and then every 500 ms
                        // until a stop or a completion cancels it.
                        if (timer == null) {
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    if (mediaPlayer == null) {
                                        return;
                                    }
                                    // isPlaying can throw IllegalStateException when the player is
                                    // in an invalid state. That case is read here as not playing,
                                    // so the tick does nothing.
                                    boolean state = false;
                                    try {
                                        state = mediaPlayer.isPlaying();
                                    } catch (IllegalStateException e) {
                                    }

                                    // While playing, the bar follows getCurrentPosition on the
                                    // timer thread, and the elapsed label is updated through a
                                    // Runnable posted to the UI thread.
                                    if (mediaPlayer != null && state) {
                                        //语音播放 text设置进度条当前进度 用当前进度来更新text
                                        seekBarSend.setProgress(mediaPlayer.getCurrentPosition());
                                        Log.e("setProgress", " getCurrentPosition = " + mediaPlayer.getCurrentPosition());
                                        ((Activity) context).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                // Checked again because the player can be cleared
                                                // between posting the Runnable and running it.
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


        // On completion the bar and elapsed label are set to the full duration, then the player is
        // released and cleared and the timer cancelled, so the next tap starts with a fresh
        // player.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                //播放完毕的时候关闭动画
                requests.load(R.mipmap.icon_travel_preview_audio_stop).into(audioPlayStatusSend);
                if (mediaPlayer != null) {
                    seekBarSend.setProgress(mediaPlayer.getDuration());
                    audioStartTimeSend.setText(TimeUtils.long2String(mediaPlayer.getDuration()));
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }

            }
        });

    }
}
