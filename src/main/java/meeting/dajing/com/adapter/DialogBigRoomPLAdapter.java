/*
 * Shows a list of comments in three row layouts (plain text, images and audio), chosen from each
 * comment's type string, and lets the user star or unstar a comment and play its audio. setData
 * swaps in the list and redraws it. getItemViewType maps the type to a view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the row and attaches
 * click handlers. Starring updates the bean and the row at once, then sends the new state to the
 * server. Audio goes through the shared StarrySky player, with clickVH,
 * BaseApplication.playAudioID and a single player listener carrying state between rows.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperButton;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.control.OnPlayerEventListener;
import com.lzx.starrysky.provider.SongInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.bean.BigRoomSecondPlayaudioEvent;
import meeting.dajing.com.bean.MessagePLBean;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.GlideRequests;
import meeting.dajing.com.util.TimeUtils;
import meeting.dajing.com.views.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 消息列表适配器
 */
public class DialogBigRoomPLAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows, load the audio animation drawable and build the nested image adapters.
     */
    private Context mContext;
    /**
     * Glide request manager tied to the context; it puts the static audio icon back after playback
     * ends or fails.
     */
    private GlideRequests requests;

    /**
     * Created with no looper argument, so it posts to the thread that built the adapter; used to
     * delay the start of the play animation.
     */
    private Handler handler;
    /**
     * One dialog shared by every audio row; it is shown when a fresh clip is requested and
     * dismissed on start or on error.
     */
    private LoadingDialog loadingDialog;

    /**
     * Backing list. It may be null until setData runs, and getItemCount then reports it as empty.
     * The star handlers change its beans in place.
     */
    private List<MessagePLBean> items;
    /**
     * The caller's list is held by reference, so later changes the caller makes show up only after
     * another notify call.
     */
    public void setData(List<MessagePLBean> items){
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Builds the Glide manager, handler and loading dialog once, so every row shares them.
     */
    public DialogBigRoomPLAdapter(Context mContext) {
        this.mContext = mContext;
        requests = GlideApp.with(mContext);
        handler = new Handler();
        loadingDialog = new LoadingDialog(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // View type 1 gets the text layout and type 2 the image layout. Any other value, including
        // 3, gets the audio layout. Note that the image holder uses the mode_3 layout and the
        // audio holder uses mode_2.
        if (i == 1) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_bigroom_secondgradle_mode_1, parent, false);
            return new SuggestSecondGradleNormalViewHolder(inflate);
        } else if (i == 2) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_bigroom_secondgradle_mode_3, parent, false);
            return new SuggestSecondGradleImageViewHolder(inflate);
        } else {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_bigroom_secondgradle_mode_2, parent, false);
            return new SuggestSecondGradleAudioViewHolder(inflate);
        }
    }

    /**
     * Maps the comment's type string to a view type: "1" gives 1 and "2" gives 2, while "3", null
     * or any other string gives 3. Unknown types therefore show as audio rows. The literal is
     * compared first, so a null type does not throw.
     */
    @Override
    public int getItemViewType(int position) {
        MessagePLBean msg = items.get(position);
        if ("1".equals(msg.getTypes())) {
            return 1;
        } else if ("2".equals(msg.getTypes())) {
            return 2;
        } else if ("3".equals(msg.getTypes())) {
            return 3;
        }
        return 3;
    }

    /**
     * Fills the row at position i. The comment time and, for audio rows, the audio length are
     * parsed as decimal seconds, so a missing or non-numeric value throws NumberFormatException.
     * Each branch sets names, time, star count and star icon, then attaches handlers that capture
     * this bean and holder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        final MessagePLBean bean = items.get(i);
        //评论时间
        SimpleDateFormat format = new SimpleDateFormat("MM/dd  HH:mm");
        // Stored in seconds and multiplied by 1000, because Date takes milliseconds. For example,
        // "90" becomes 90000 ms, which is 1 min 30 s after the epoch, formatted in the device's
        // default time zone.
        long pTime = Long.parseLong(bean.getTime());
        Date dt = new Date(pTime * 1000);
        final String sDateTime = format.format(dt);

        // The holder's class, fixed by onCreateViewHolder from the view type, decides which fields
        // this branch may use.
        if (holder instanceof SuggestSecondGradleNormalViewHolder) {
            ((SuggestSecondGradleNormalViewHolder) holder).itemName1.setText(bean.getUser_name());
            ((SuggestSecondGradleNormalViewHolder) holder).itemName2.setText(bean.getP_name());
            ((SuggestSecondGradleNormalViewHolder) holder).itemTime.setText(sDateTime);
            ((SuggestSecondGradleNormalViewHolder) holder).itemStarNum.setText(bean.getPraise() + "");
            ((SuggestSecondGradleNormalViewHolder) holder).itemContent.setText(bean.getContent());
            //设置是否点赞过了
            if (bean.getIs_praise() == 1) {
                ((SuggestSecondGradleNormalViewHolder) holder).itemStar.setImageResource(R.mipmap.icon_pl_star);
            } else {
                ((SuggestSecondGradleNormalViewHolder) holder).itemStar.setImageResource(R.mipmap.icon_bigroom_star);
            }
            // Text rows get their star handler from starSet; the image and audio branches inline
            // the same logic.
            starSet((SuggestSecondGradleNormalViewHolder) holder, bean);
        } else if (holder instanceof SuggestSecondGradleImageViewHolder) {
            ((SuggestSecondGradleImageViewHolder) holder).itemName1.setText(bean.getUser_name());
            ((SuggestSecondGradleImageViewHolder) holder).itemName2.setText(bean.getP_name());
            ((SuggestSecondGradleImageViewHolder) holder).itemTime.setText(sDateTime);
            ((SuggestSecondGradleImageViewHolder) holder).itemStarNum.setText(bean.getPraise() + "");
            //设置是否点赞过了
            if (bean.getIs_praise() == 1) {
                ((SuggestSecondGradleImageViewHolder) holder).itemStar.setImageResource(R.mipmap.icon_pl_star);
            } else {
                ((SuggestSecondGradleImageViewHolder) holder).itemStar.setImageResource(R.mipmap.icon_bigroom_star);
            }
            //点赞部分
            ((SuggestSecondGradleImageViewHolder) holder).itemStar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the bean is starred (is_praise 1), the icon switches back and the count
                    // drops by one; otherwise both go up by one. For example, praise 5 with
                    // is_praise 0 becomes 6 with is_praise 1. The shown count is computed from the
                    // old praise before the bean is updated, so view and bean end on the same
                    // number.
                    if (bean.getIs_praise() == 1) {
                        ((SuggestSecondGradleImageViewHolder) holder).itemStar.setImageResource(R.mipmap.icon_bigroom_star);
                        ((SuggestSecondGradleImageViewHolder) holder).itemStarNum.setText((bean.getPraise() - 1) + "");
                        bean.setIs_praise(0);
                        bean.setPraise(bean.getPraise() - 1);
                    } else {
                        ((SuggestSecondGradleImageViewHolder) holder).itemStar.setImageResource(R.mipmap.icon_pl_star);
                        ((SuggestSecondGradleImageViewHolder) holder).itemStarNum.setText((bean.getPraise() + 1) + "");
                        bean.setIs_praise(1);
                        bean.setPraise(bean.getPraise() + 1);
                    }
                    //请求服务器
                    String lx = bean.getIs_praise() == 1 ? "1" : "2";
                    // Sends the new state with the current user's uid and this comment's id: lx is
                    // "1" after starring and "2" after unstarring.
                    Call<BaseBean<String>> call = Service.getApiManager().addStar(BaseApplication.getLoginBean().getUid(), bean.getId(), lx);
                    call.enqueue(new CBImpl<BaseBean<String>>() {
                        @Override
                        protected void success(BaseBean<String> response) {
                            // The reply's success flag is read but not acted on; the bean and
                            // views were already changed and nothing here reverts them.
                            response.isSuccess();
                        }
                    });
                }
            });
            // A new nested adapter and a horizontal layout manager are built on every bind, so a
            // recycled row never keeps the previous comment's pictures.
            MessageImageSmallAdapter messageImageAdapter = new MessageImageSmallAdapter(mContext);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ((SuggestSecondGradleImageViewHolder) holder).itemImage.setLayoutManager(linearLayoutManager);
            ((SuggestSecondGradleImageViewHolder) holder).itemImage.setAdapter(messageImageAdapter);
            messageImageAdapter.setData(bean.getImages_list());
        } else if (holder instanceof SuggestSecondGradleAudioViewHolder) {
            ((SuggestSecondGradleAudioViewHolder) holder).itemName1.setText(bean.getUser_name());
            ((SuggestSecondGradleAudioViewHolder) holder).itemName2.setText(bean.getP_name());
            ((SuggestSecondGradleAudioViewHolder) holder).itemTime.setText(sDateTime);
            ((SuggestSecondGradleAudioViewHolder) holder).itemStarNum.setText(bean.getPraise() + "");
            ((SuggestSecondGradleAudioViewHolder) holder).playAudio.setVisibility(View.VISIBLE);
            ((SuggestSecondGradleAudioViewHolder) holder).audioTime.setText(TimeUtils.long2String(Long.parseLong(bean.getAudio_leng()) * 1000));
            //设置是否被赞过了
            if (bean.getIs_praise() == 1) {
                ((SuggestSecondGradleAudioViewHolder) holder).itemStar.setImageResource(R.mipmap.icon_pl_star);
            } else {
                ((SuggestSecondGradleAudioViewHolder) holder).itemStar.setImageResource(R.mipmap.icon_bigroom_star);
            }
            //点赞部分
            ((SuggestSecondGradleAudioViewHolder) holder).itemStar.setOnClickListener(new View.OnClickListener() {
                // Same toggle and request as the image row, applied to the audio row's star and
                // count.
                @Override
                public void onClick(View v) {
                    if (bean.getIs_praise() == 1) {
                        ((SuggestSecondGradleAudioViewHolder) holder).itemStar.setImageResource(R.mipmap.icon_bigroom_star);
                        ((SuggestSecondGradleAudioViewHolder) holder).itemStarNum.setText((bean.getPraise() - 1) + "");
                        bean.setIs_praise(0);
                        bean.setPraise(bean.getPraise() - 1);
                    } else {
                        ((SuggestSecondGradleAudioViewHolder) holder).itemStar.setImageResource(R.mipmap.icon_pl_star);
                        ((SuggestSecondGradleAudioViewHolder) holder).itemStarNum.setText((bean.getPraise() + 1) + "");
                        bean.setIs_praise(1);
                        bean.setPraise(bean.getPraise() + 1);
                    }
                    //请求服务器
                    String lx = bean.getIs_praise() == 1 ? "1" : "2";
                    Call<BaseBean<String>> call = Service.getApiManager().addStar(BaseApplication.getLoginBean().getUid(), bean.getId(), lx);
                    call.enqueue(new CBImpl<BaseBean<String>>() {
                        @Override
                        protected void success(BaseBean<String> response) {
                            response.isSuccess();
                        }
                    });
                }
            });
            //播放语音
            ((SuggestSecondGradleAudioViewHolder) holder).playAudio.setOnClickListener(new View.OnClickListener() {
                // If the player's current clip is this comment's audio under either song id it may
                // carry (the URL alone, or the URL with the comment id appended), the click pauses
                // or resumes it. In every other case a fresh playback starts.
                @Override
                public void onClick(View view) {
                    // Both id forms are checked because repeated plays of the same clip alternate
                    // between them (see the playAudioID step below).
                    if (StarrySky.with().isCurrMusicIsPlaying(bean.getAudio()) || StarrySky
                            .with().isCurrMusicIsPlaying(bean.getAudio()+bean.getId())) {
                        StarrySky.with().pauseMusic();//暂停
                    } else if (StarrySky.with().isCurrMusicIsPaused(bean
                            .getAudio()) || StarrySky.with().isCurrMusicIsPaused(bean
                            .getAudio()+bean.getId())) {
                        // Resumes only this comment's paused clip; a different current clip falls
                        // through to the else branch, which replaces it.
                        StarrySky.with().restoreMusic();//恢复播放
                    } else {
                        // Stays up until onPlayerStart's delayed task or onError dismisses it.
                        loadingDialog.show();
                        // The first fresh play only remembers this row. Later ones stop and drop
                        // the animation of the remembered row, so one row animates at a time.
                        // onPlayerStart then points clickVH at the row that really started.
                        if (clickVH == null) {
                            clickVH = (SuggestSecondGradleAudioViewHolder) holder;
                        } else {
                            if (clickVH.animationDrawable != null) {
                              clickVH.animationDrawable.stop();
                              clickVH.animationDrawable = null;
                            }
                        }
                        // Tells other subscribers that a new playback is starting, before the
                        // player is switched.
                        EventBus.getDefault().post(new BigRoomSecondPlayaudioEvent());
                        // Song id and URL both start as the audio URL; the id may be changed
                        // below.
                        final SongInfo playInfo = new SongInfo();
                        playInfo.setSongId(bean.getAudio());
                        playInfo.setSongUrl(bean.getAudio());
                        StarrySky.with().setRepeatMode(4);
                        // onPlayCompletion records the finished clip's song id in playAudioID. If
                        // that id was this audio's plain URL, the new id gets the comment id
                        // appended; if it was the appended form, the plain URL is used. Example
                        // with audio "u" and id "7": the first play uses "u", the next uses "u7",
                        // then "u" again. Any other recorded id keeps the plain URL.
                        if (BaseApplication.playAudioID != null) {
                            if (BaseApplication.playAudioID.equals(bean.getAudio())) {
                                playInfo.setSongId(bean.getAudio()+bean.getId());
                            } else if (BaseApplication.playAudioID.equals(bean.getAudio()+bean.getId())) {
                                playInfo.setSongId(bean.getAudio());
                            }
                        }
                        StarrySky.with().playMusicByInfo(playInfo);
                        // One-element array so the anonymous listener can change it. It marks that
                        // this playback really started, so onPlayCompletion acts once per start.
                        final boolean[] isStartPlay = {false};
                        // Stop, completion or error may have nulled the drawable, so a fresh one
                        // is loaded before it is set on the row.
                        if (((SuggestSecondGradleAudioViewHolder) holder).animationDrawable == null) {
                            ((SuggestSecondGradleAudioViewHolder) holder).animationDrawable = (AnimationDrawable) mContext
                                    .getResources()
                                    .getDrawable(R.drawable.message_pl_audio_play_anim);
                        }
                        ((SuggestSecondGradleAudioViewHolder) holder).playAudioAnnimor.setImageDrawable(
                                ((SuggestSecondGradleAudioViewHolder) holder).animationDrawable);
                        // Earlier listeners are removed first, so only the most recently started
                        // row reacts. A row whose clip was replaced stops receiving player events.
                        StarrySky.with().clearPlayerEventListener();
                        StarrySky.with().addPlayerEventListener(new OnPlayerEventListener() {
                            @Override
                            public void onMusicSwitch(SongInfo songInfo) {

                            }

                            @Override
                            public void onPlayerStart() {
                                // Makes the playing row the one whose animation the next fresh
                                // play will stop.
                                clickVH = (SuggestSecondGradleAudioViewHolder) holder;
                                isStartPlay[0] = true;
                                // After 150 ms the loading dialog closes and the animation starts,
                                // unless stop or error has already cleared the drawable.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingDialog.dismiss();
                                        if (((SuggestSecondGradleAudioViewHolder) holder).animationDrawable != null) {
                                          ((SuggestSecondGradleAudioViewHolder) holder).animationDrawable.start();
                                        }
                                    }
                                }, 150);
                            }

                            @Override
                            public void onPlayerPause() {
                                // Pause stops the animation but keeps the drawable. Stop,
                                // completion and error also drop it.
                                if (((SuggestSecondGradleAudioViewHolder) holder).animationDrawable != null) {
                                  ((SuggestSecondGradleAudioViewHolder) holder).animationDrawable.stop();
                                }
                            }

                            @Override
                            public void onPlayerStop() {
                                if (((SuggestSecondGradleAudioViewHolder) holder).animationDrawable != null) {
                                  ((SuggestSecondGradleAudioViewHolder) holder).animationDrawable.stop();
                                }
                                ((SuggestSecondGradleAudioViewHolder) holder).animationDrawable = null;
                            }

                            @Override
                            public void onPlayCompletion(SongInfo songInfo) {
                                // Acts only after a start seen by this listener and then clears
                                // the flag, so a repeated completion report is ignored until the
                                // next start.
                                if (isStartPlay[0]) {
                                    isStartPlay[0] = false;
                                    // Records the id this clip played under, so the next fresh
                                    // play of the same audio switches to the other id form.
                                    BaseApplication.playAudioID = playInfo.getSongId();
                                    if (((SuggestSecondGradleAudioViewHolder) holder).animationDrawable != null) {
                                      ((SuggestSecondGradleAudioViewHolder) holder).animationDrawable.stop();
                                    }
                                    ((SuggestSecondGradleAudioViewHolder) holder).animationDrawable = null;
                                    // Puts the static icon into the animation view in place of the
                                    // dropped drawable.
                                    requests.load(R.drawable.icon_conversation_audio_3).into(((SuggestSecondGradleAudioViewHolder) holder).playAudioAnnimor);
                                }
                            }

                            @Override
                            public void onBuffering() {

                            }

                            @Override
                            public void onError(int i, String s) {
                                // Resets the row as completion does, but leaves playAudioID
                                // unchanged and also closes the loading dialog.
                                loadingDialog.dismiss();
                                if (((SuggestSecondGradleAudioViewHolder) holder).animationDrawable != null) {
                                   ((SuggestSecondGradleAudioViewHolder) holder).animationDrawable.stop();
                                }
                                ((SuggestSecondGradleAudioViewHolder) holder).animationDrawable = null;
                                requests.load(R.drawable.icon_conversation_audio_3).into(((SuggestSecondGradleAudioViewHolder) holder).playAudioAnnimor);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Audio row that was most recently started, or that was the first one clicked. It is used only
     * to stop its animation when another fresh play begins, and nothing here sets it back to null.
     */
    private SuggestSecondGradleAudioViewHolder clickVH;

    //点赞点击事件
    private void starSet(@NonNull final SuggestSecondGradleNormalViewHolder holder, final
                        MessagePLBean bean) {
        // Same toggle as the inline handlers: flip the icon and count, update the bean, then send
        // lx "1" for star or "2" for unstar. Here is_praise is set before the count is read, which
        // changes nothing, because the count comes from getPraise alone.
        holder.itemStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getIs_praise() == 1) {
                    holder.itemStar.setImageResource(R.mipmap.icon_bigroom_star);
                    holder.itemStarNum.setText((bean.getPraise() - 1) + "");
                    bean.setIs_praise(0);
                    bean.setPraise(bean.getPraise() - 1);
                } else {
                    bean.setIs_praise(1);
                    holder.itemStar.setImageResource(R.mipmap.icon_pl_star);
                    holder.itemStarNum.setText((bean.getPraise() + 1) + "");
                    bean.setPraise(bean.getPraise() + 1);
                }
                //请求服务器
                String lx = bean.getIs_praise() == 1 ? "1" : "2";
                Call<BaseBean<String>> call = Service.getApiManager().addStar(BaseApplication.getLoginBean().getUid(), bean.getId(), lx);
                call.enqueue(new CBImpl<BaseBean<String>>() {
                    @Override
                    protected void success(BaseBean<String> response) {
                        response.isSuccess();
                    }

                    @Override
                    protected void error(AppError error) {
                        // Errors go straight to CBImpl's default handling; the local toggle stays
                        // as it is.
                        super.error(error);
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setData.
        return items == null ? 0 : items.size();
    }

    /**
     * 普通消息的viewholder
     */
    class SuggestSecondGradleNormalViewHolder extends RecyclerView.ViewHolder {
        /**
         * Filled by ButterKnife.bind in the constructor, which needs every annotated id to be in
         * the row layout.
         */
        @BindView(R.id.item_tmp)
        SuperButton itemTmp;
        @BindView(R.id.item_name_1)
        TextView itemName1;
        @BindView(R.id.item_name_2)
        TextView itemName2;
        @BindView(R.id.item_content)
        TextView itemContent;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_star_num)
        TextView itemStarNum;
        @BindView(R.id.item_star)
        ImageView itemStar;
        @BindView(R.id.item_reply)
        ImageView itemReply;
        @BindView(R.id.item_main_info)
        RelativeLayout itemMainInfo;
        @BindView(R.id.open_pl_dialog)
        ImageView open_pl_dialog;

        /**
         * Binding once here means onBindViewHolder only sets content and listeners on views that
         * are already found.
         */
        public SuggestSecondGradleNormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 语音消息的viewholder
     */
    class SuggestSecondGradleAudioViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tmp)
        SuperButton itemTmp;
        @BindView(R.id.item_name_1)
        TextView itemName1;
        @BindView(R.id.item_name_2)
        TextView itemName2;
        @BindView(R.id.audio_time)
        TextView audioTime;
        @BindView(R.id.play_audio_annimor)
        ImageView playAudioAnnimor;
        @BindView(R.id.play_audio)
        FrameLayout playAudio;
        @BindView(R.id.is_play_audio)
        View isPlayAudio;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_star_num)
        TextView itemStarNum;
        @BindView(R.id.item_star)
        ImageView itemStar;
        @BindView(R.id.item_reply)
        ImageView itemReply;
        @BindView(R.id.item_main_info)
        RelativeLayout itemMainInfo;
        @BindView(R.id.open_pl_dialog)
        ImageView open_pl_dialog;

        /**
         * This row's play animation. Stop, completion and error set it to null, and the next fresh
         * play reloads it.
         */
        AnimationDrawable animationDrawable;

        public SuggestSecondGradleAudioViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Loaded once per holder so the first play has a drawable ready; the cast needs
            // message_pl_audio_play_anim to be an animation-list drawable.
            animationDrawable = (AnimationDrawable) mContext
                    .getResources()
                    .getDrawable(R.drawable.message_pl_audio_play_anim);
        }

    }

    /**
     * 图片消息的viewholder
     */
    class SuggestSecondGradleImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tmp)
        SuperButton itemTmp;
        @BindView(R.id.item_name_1)
        TextView itemName1;
        @BindView(R.id.item_name_2)
        TextView itemName2;
        @BindView(R.id.item_image)
        RecyclerView itemImage;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_star_num)
        TextView itemStarNum;
        @BindView(R.id.item_star)
        ImageView itemStar;
        @BindView(R.id.item_reply)
        ImageView itemReply;
        @BindView(R.id.item_main_info)
        RelativeLayout itemMainInfo;
        @BindView(R.id.open_pl_dialog)
        ImageView open_pl_dialog;

        public SuggestSecondGradleImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
