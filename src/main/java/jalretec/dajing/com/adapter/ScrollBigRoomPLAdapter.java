/*
 * Shows a list of comment messages in one of three row layouts chosen by each item's type string:
 * text, image or voice. Voice rows play their audio through the MusicManager singleton. A tap
 * pauses, resumes or starts playback, depending on whether the row's audio is the current song
 * under either of its two possible ids. Starting a new playback shows the shared loading dialog
 * and posts BigRoomSecondPlayaudioEvent. It then replaces every player listener with one tied to
 * the tapped row, and that listener drives the row's frame animation. The field clickVH and the
 * static BaseApplication.playAudioID carry playback state from one tap to the next.
 */
package jalretec.dajing.com.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.annotation.NonNull;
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
import com.bumptech.glide.request.RequestOptions;
import com.lzx.starrysky.ext.PlaybackStateCompatExt;
import com.lzx.starrysky.manager.MusicManager;
import com.lzx.starrysky.manager.OnPlayerEventListener;
import com.lzx.starrysky.model.SongInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import jalretec.dajing.com.BaseApplication;
import jalretec.dajing.com.R;
import jalretec.dajing.com.bean.BigRoomSecondPlayaudioEvent;
import jalretec.dajing.com.bean.MessagePLBean;
import jalretec.dajing.com.util.GlideApp;
import jalretec.dajing.com.util.GlideRequests;
import jalretec.dajing.com.util.TimeUtils;
import jalretec.dajing.com.views.GlideRoundTransform;
import jalretec.dajing.com.views.LoadingDialog;

public class ScrollBigRoomPLAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty; setData replaces it, possibly with null, which getItemCount treats as zero
     * rows.
     */
    private List<MessagePLBean> items = new ArrayList<>();
    private Context mContext;
    private GlideRequests requests;
    /**
     * Created in the constructor, so it posts to the constructing thread's Looper; it delays the
     * loading-dialog dismissal and animation start after playback begins.
     */
    private Handler handler;

    public ScrollBigRoomPLAdapter(Context context) {
        this.mContext = context;
        requests = GlideApp.with(context);
        handler = new Handler();
        // One dialog is shared by all voice rows; each new playback shows it, and onPlayerStart or
        // onError dismisses it.
        loadingDialog = new LoadingDialog(context);

    }

    /**
     * Voice row whose animation was last started, set on the first new playback and again in
     * onPlayerStart; the next new playback stops that row's animation first.
     */
    private SuggestSecondGradleAudioViewHolder clickVH;
    private LoadingDialog loadingDialog;

    /**
     * Keeps the caller's list reference and redraws every row.
     */
    public void setData(List<MessagePLBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 uses the mode_1 text layout, type 2 the mode_3 image layout, and every other type
        // the mode_2 voice layout, so layout suffixes do not match the type numbers.
        if (viewType == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_bigroom_pl_mode_1, parent, false);
            return new SuggestSecondGradleNormalViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_bigroom_pl_mode_3, parent, false);
            return new SuggestSecondGradleImageViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_bigroom_pl_mode_2, parent, false);
            return new SuggestSecondGradleAudioViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        MessagePLBean item = items.get(position);
        if ("1".equals(item.getTypes())) {
            return 1;
        } else if ("2".equals(item.getTypes())) {
            return 2;
        } else if ("3".equals(item.getTypes())) {
            return 3;
        }
        // Types other than "1", "2" and "3" get the voice view type, as "3" does.
        return 3;
    }

    /**
     * Ids equal the row position, so an item's id changes whenever items before it are added or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {

        final MessagePLBean messagePLBean = items.get(position);

        // Text rows show both names, the content and a rounded logo; the image row below only
        // hides its main info block and binds nothing else.
        if (holder instanceof SuggestSecondGradleNormalViewHolder) {
            ((SuggestSecondGradleNormalViewHolder) holder).itemName1.setText(messagePLBean.getUser_name());
            ((SuggestSecondGradleNormalViewHolder) holder).itemName2.setText(messagePLBean.getP_name());
            ((SuggestSecondGradleNormalViewHolder) holder).itemContent.setText(messagePLBean.getContent());

            // Center crop is applied before GlideRoundTransform, so the rounding works on the
            // already cropped image.
            RequestOptions myOptions = new RequestOptions()
                    .centerCrop()
                    .transform(new GlideRoundTransform(mContext));
            requests.load(messagePLBean.getLogo()).apply(myOptions).into(((SuggestSecondGradleNormalViewHolder) holder).item_image);
        } else if (holder instanceof SuggestSecondGradleImageViewHolder) {

            ((SuggestSecondGradleImageViewHolder) holder).itemMainInfo.setVisibility(View.GONE);

        } else if (holder instanceof SuggestSecondGradleAudioViewHolder) {
            ((SuggestSecondGradleAudioViewHolder) holder).itemName1.setText(messagePLBean.getUser_name());
            ((SuggestSecondGradleAudioViewHolder) holder).itemName2.setText(messagePLBean.getP_name());
            ((SuggestSecondGradleAudioViewHolder) holder).playAudio.setVisibility(View.VISIBLE);

            RequestOptions myOptions = new RequestOptions()
                    .centerCrop()
                    .transform(new GlideRoundTransform(mContext));
            requests.load(messagePLBean.getLogo()).apply(myOptions).into(((SuggestSecondGradleAudioViewHolder) holder).item_image);

            ((SuggestSecondGradleAudioViewHolder) holder).audioTime.setText(TimeUtils.long2String(Long.parseLong(messagePLBean.getAudio_leng()) * 1000));

            //点击播放语音按钮事件
            ((SuggestSecondGradleAudioViewHolder) holder).playAudio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //若当前正在播放该语音（按地址或地址加ID判断），则点击事件相当于暂停
                    if ((MusicManager.getInstance().isCurrMusicIsPlaying(messagePLBean.getAudio()))
                            || (MusicManager.getInstance().isCurrMusicIsPlaying(messagePLBean.getAudio() + messagePLBean.getId()))) {
                        MusicManager.getInstance().pauseMusic();
                        //若 1.传入的语音地址与当前暂停的语音地址相同   则此点击事件相当于继续播放该语音
                    } else if ((MusicManager.getInstance().isCurrMusicIsPaused(messagePLBean.getAudio()))
                            || (MusicManager.getInstance().isCurrMusicIsPaused(messagePLBean.getAudio() + messagePLBean.getId()))) {
                        MusicManager.getInstance().playMusic();
                        // 若传入的语音地址与当前语音地址不同,则正常播放流程
                    } else {

                        // Stays visible until the delayed runnable in onPlayerStart or onError
                        // dismisses it.
                        loadingDialog.show();

                        // The first new playback only records this row; later ones stop and drop
                        // the previous row's animation, and clickVH moves to this row once
                        // onPlayerStart fires.
                        if (clickVH == null) {
                            clickVH = (SuggestSecondGradleAudioViewHolder) holder;
                        } else {
                            //先停止掉之前的播放动画
                            if (clickVH.animationDrawable != null) {
                                clickVH.animationDrawable.stop();
                                clickVH.animationDrawable = null;
                            }
                        }
                        EventBus.getDefault().post(new BigRoomSecondPlayaudioEvent());

                        // Id and URL both start as the audio URL; the id may be switched below
                        // while the URL stays the same.
                        final SongInfo song = new SongInfo();
                        song.setSongId(messagePLBean.getAudio());
                        song.setSongUrl(messagePLBean.getAudio());
                        // The library's single-play repeat mode is set before every new playback.
                        MusicManager.getInstance().setRepeatMode(PlaybackStateCompatExt.SINGLE_MODE_ONE);

                        //ID不能与上次播放完成的语音ID重复，所以此处需进行判断处理
                        if (BaseApplication.playAudioID != null) {
                            if (BaseApplication.playAudioID.equals(messagePLBean.getAudio())) {
                                song.setSongId(messagePLBean.getAudio() + messagePLBean.getId());
                            } else if (BaseApplication.playAudioID.equals(messagePLBean.getAudio() + messagePLBean.getId())) {
                                song.setSongId(messagePLBean.getAudio());
                            }
                        }

                        MusicManager.getInstance().playMusicByInfo(song);

                        // A one-element array lets the anonymous listener set the flag, so
                        // onPlayCompletion acts only after onPlayerStart has fired for this
                        // playback.
                        final boolean[] isStartPlay = {false};
                        // Stop, completion and error null the drawable, so a replay loads a new
                        // one before attaching it to the image.
                        if (((SuggestSecondGradleAudioViewHolder) holder).animationDrawable == null)
                            ((SuggestSecondGradleAudioViewHolder) holder).animationDrawable = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.message_pl_audio_play_anim);
                        ((SuggestSecondGradleAudioViewHolder) holder).playAudioAnnimor.setImageDrawable(((SuggestSecondGradleAudioViewHolder) holder).animationDrawable);
                        // Removing earlier listeners means only the row tapped last receives
                        // player callbacks; older rows keep whatever animation state they had.
                        MusicManager.getInstance().clearPlayerEventListener();
                        MusicManager.getInstance().addPlayerEventListener(new OnPlayerEventListener() {
                            @Override
                            public void onMusicSwitch(SongInfo songInfo) {

                            }

                            @Override
                            public void onPlayerStart() {
                                clickVH = (SuggestSecondGradleAudioViewHolder) holder;
                                isStartPlay[0] = true;
                                // After a 150 ms delay the dialog is dismissed and the animation
                                // started, if the drawable has not been nulled by then.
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
                                // Pause only stops the animation and keeps the drawable, so a
                                // later start can run it again.
                                if (((SuggestSecondGradleAudioViewHolder) holder).animationDrawable != null) {

                                    ((SuggestSecondGradleAudioViewHolder) holder).animationDrawable.stop();

                                }
                            }

                            @Override
                            public void onPlayerStop() {

                                // Stop also drops the drawable, so the next tap on this row loads
                                // a fresh one.
                                if (((SuggestSecondGradleAudioViewHolder) holder).animationDrawable != null) {

                                    ((SuggestSecondGradleAudioViewHolder) holder).animationDrawable.stop();

                                }
                                ((SuggestSecondGradleAudioViewHolder) holder).animationDrawable = null;

                            }

                            @Override
                            public void onPlayCompletion(SongInfo songInfo) {

                                // Records the finished id for the alternation rule above, then
                                // clears the flag, stops and drops the animation and shows the
                                // static audio icon.
                                if (isStartPlay[0]) {
                                    isStartPlay[0] = false;
                                    BaseApplication.playAudioID = song.getSongId();
                                    if (((SuggestSecondGradleAudioViewHolder) holder).animationDrawable != null) {

                                        ((SuggestSecondGradleAudioViewHolder) holder).animationDrawable.stop();

                                    }
                                    ((SuggestSecondGradleAudioViewHolder) holder).animationDrawable = null;

                                    requests.load(R.drawable.icon_conversation_audio_3).into(((SuggestSecondGradleAudioViewHolder) holder).playAudioAnnimor);

                                }
                            }

                            @Override
                            public void onBuffering() {

                            }

                            @Override
                            public void onError(int errorCode, String errorMsg) {
                                // Resets the row like completion, but without checking the start
                                // flag or recording playAudioID, so the next play keeps the
                                // previous id rule.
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

    @Override
    public int getItemCount() {
        // Returns zero while setData has supplied null.
        return items == null ? 0 : items.size();
    }

//  原文字信息展示
    class SuggestSecondGradleNormalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_image)
        ImageView item_image;
        @BindView(R.id.item_name_1)
        TextView itemName1;
        @BindView(R.id.item_name_2)
        TextView itemName2;
        @BindView(R.id.item_content)
        TextView itemContent;
        @BindView(R.id.item_main_info)
        RelativeLayout itemMainInfo;


        public SuggestSecondGradleNormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

//    图片信息展示
    class SuggestSecondGradleImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_name_1)
        TextView itemName1;
        @BindView(R.id.item_name_2)
        TextView itemName2;
        @BindView(R.id.item_main_info)
        RelativeLayout itemMainInfo;
        /**
         * In this layout the item_image id is a RecyclerView, not the ImageView it is in the text
         * and voice layouts.
         */
        @BindView(R.id.item_image)
        RecyclerView itemImage;
        @BindView(R.id.item_tmp)
        SuperButton itemTmp;

        public SuggestSecondGradleImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

//语音信息展示
    class SuggestSecondGradleAudioViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_image)
        ImageView item_image;
        @BindView(R.id.item_name_1)
        TextView itemName1;
        @BindView(R.id.item_name_2)
        TextView itemName2;
        @BindView(R.id.item_main_info)
        RelativeLayout itemMainInfo;
        @BindView(R.id.audio_time)
        TextView audioTime;
        @BindView(R.id.play_audio)
        FrameLayout playAudio;
        @BindView(R.id.play_audio_annimor)
        ImageView playAudioAnnimor;
        /**
         * Frame animation for the play icon; loaded in the constructor, then stopped, nulled or
         * reloaded by the playback listener of the row tapped last.
         */
        AnimationDrawable animationDrawable;


        public SuggestSecondGradleAudioViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Loaded up front so the first tap on a new row can attach it without loading.
            animationDrawable = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.message_pl_audio_play_anim);
        }
    }

}
