/*
 * Shows a list of MessagePLBean comments in three row layouts, chosen from each bean's type
 * string, and lets audio rows play their clip through the StarrySky player. setData replaces the
 * list, getItemViewType maps each type to a view type, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills it. Audio clicks share adapter-wide state: one loading
 * dialog, one Handler, the last started holder in clickVH, and a single player listener that is
 * cleared and registered again on every new play. The song id of the last completed play is kept
 * in BaseApplication.playAudioID.
 */
package meeting.dajing.com.adapter;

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
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.control.OnPlayerEventListener;
import com.lzx.starrysky.provider.SongInfo;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.bean.BigRoomSecondPlayaudioEvent;
import meeting.dajing.com.bean.MessagePLBean;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.GlideRequests;
import meeting.dajing.com.util.TimeUtils;
import meeting.dajing.com.views.GlideRoundTransform;
import meeting.dajing.com.views.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

public class ScrollBigRoomPLAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflating, for drawables, for Glide and for the loading dialog, and also read by
     * the audio holder constructor.
     */
    private Context mContext;
    //全部数据
    private List<MessagePLBean> items = new ArrayList<>();

    /**
     * Glide request manager tied to mContext, reused for every avatar and for resetting the audio
     * icon.
     */
    private GlideRequests requests;

    /**
     * Audio holder of the row that last started playing. Before a new play, its animation is
     * stopped and dropped. It is null until the first audio click.
     */
    private SuggestSecondGradleAudioViewHolder clickVH;

    /**
     * Bound to the looper of the thread that builds the adapter. It delays the dialog dismissal
     * and the animation start after playback begins.
     */
    private Handler handler;

    /**
     * One dialog shared by all rows: shown when a clip starts loading, and dismissed on start or
     * on error.
     */
    private LoadingDialog loadingDialog;

    public ScrollBigRoomPLAdapter(Context context) {
        mContext = context;
        requests = GlideApp.with(mContext);
        handler = new Handler();
        loadingDialog = new LoadingDialog(mContext);
    }

    /**
     * Keeps the given list itself, so later changes to it need another notify call. A null list
     * gives zero rows.
     */
    public void setData(List<MessagePLBean> data) {
        items = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 1 uses layout mode_1, type 2 uses mode_3, and any other value uses mode_2 with
        // the audio holder. These must stay in step with getItemViewType.
        if (viewType == 1) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_bigroom_pl_mode_1, parent, false);
            return new SuggestSecondGradleNormalViewHolder(itemView);
        } else if (viewType == 2) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_bigroom_pl_mode_3, parent, false);
            return new SuggestSecondGradleImageViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_bigroom_pl_mode_2, parent, false);
            return new SuggestSecondGradleAudioViewHolder(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the type string: "1" gives 1, "2" gives 2, and "3", null or anything else gives 3,
        // the audio row. For example, type "5" is shown as audio.
        MessagePLBean news = items.get(position);
        if ("1".equals(news.getTypes())) {
            return 1;
        } else if ("2".equals(news.getTypes())) {
            return 2;
        } else if ("3".equals(news.getTypes())) {
            return 3;
        }
        return 3;
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so they change when rows move.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class, which follows from the view type, decides which bean fields are shown.
        MessagePLBean messagePLBean = items.get(position);
        if (holder instanceof SuggestSecondGradleNormalViewHolder) {
            ((SuggestSecondGradleNormalViewHolder) holder).itemName1.setText(messagePLBean.getUser_name());
            ((SuggestSecondGradleNormalViewHolder) holder).itemName2.setText(messagePLBean.getP_name());
            ((SuggestSecondGradleNormalViewHolder) holder).itemContent.setText(messagePLBean.getContent());
            // The avatar is center-cropped, then passed through GlideRoundTransform, before it
            // goes into the row's image.
            RequestOptions myOptions = new RequestOptions().centerCrop().transform(new GlideRoundTransform(mContext));
            requests.load(messagePLBean.getLogo()).apply(myOptions).into(((SuggestSecondGradleNormalViewHolder) holder).item_image);
        } else if (holder instanceof SuggestSecondGradleImageViewHolder) {
            ((SuggestSecondGradleImageViewHolder) holder).itemMainInfo.setVisibility(View.GONE);
        } else if (holder instanceof SuggestSecondGradleAudioViewHolder) {
            ((SuggestSecondGradleAudioViewHolder) holder).itemName1.setText(messagePLBean.getUser_name());
            ((SuggestSecondGradleAudioViewHolder) holder).itemName2.setText(messagePLBean.getP_name());
            ((SuggestSecondGradleAudioViewHolder) holder).playAudio.setVisibility(View.VISIBLE);
            // The avatar is rounded as for text rows. The audio length below is parsed as a whole
            // number and multiplied by 1000 before formatting, so 12 becomes 12000. A non-numeric
            // value makes Long.parseLong throw.
            RequestOptions myOptions = new RequestOptions().centerCrop().transform(new GlideRoundTransform(mContext));
            requests.load(messagePLBean.getLogo()).apply(myOptions).into(((SuggestSecondGradleAudioViewHolder) holder).item_image);

            ((SuggestSecondGradleAudioViewHolder) holder).audioTime.setText(TimeUtils.long2String(Long.parseLong(messagePLBean.getAudio_leng()) * 1000));

            ((SuggestSecondGradleAudioViewHolder) holder).playAudio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A clip counts as this row's if the player's current id is either the plain
                    // audio url or the url with the bean id appended. These are the two ids a play
                    // can be started under below.
                    if (StarrySky.with().isCurrMusicIsPlaying(messagePLBean.getAudio()) || StarrySky.with().isCurrMusicIsPlaying(messagePLBean.getAudio() + messagePLBean.getId())) {

                        // Tapping the playing row pauses it, and tapping a paused one resumes it
                        // with restoreMusic. Any other state starts a fresh play.
                        StarrySky.with().pauseMusic();

                    } else if (StarrySky.with().isCurrMusicIsPaused(messagePLBean.getAudio()) || StarrySky.with().isCurrMusicIsPaused(messagePLBean.getAudio() + messagePLBean.getId())) {
                        //暂停后
                        StarrySky.with().restoreMusic();
                    } else {

                        // The dialog stays up until onPlayerStart's delayed task or onError
                        // dismisses it.
                        if (loadingDialog != null && mContext != null) {
                            loadingDialog.show();
                        }

                        // The first audio click only records this holder. Later clicks stop and
                        // drop the animation of the row recorded last, which onPlayerStart
                        // updates.
                        if (clickVH == null) {
                            clickVH = (SuggestSecondGradleAudioViewHolder) holder;
                        } else {
                            if (clickVH.animationDrawable != null) {
                                clickVH.animationDrawable.stop();
                                clickVH.animationDrawable = null;
                            }
                        }

                        // Tells EventBus subscribers that a row is starting a new clip, before the
                        // song is handed to the player.
                        EventBus.getDefault().post(new BigRoomSecondPlayaudioEvent());

                        //如果没在播放语音
                        final SongInfo s1 = new SongInfo();
                        // Song id and url both start as the audio url.
                        s1.setSongId(messagePLBean.getAudio());
                        s1.setSongUrl(messagePLBean.getAudio());

                        StarrySky.with().setRepeatMode(4);
                        //获取最近播放状态
                        if (BaseApplication.playAudioID != null) {
                            //播放此语音
                            if (BaseApplication.playAudioID.equals(messagePLBean.getAudio())) {
                                // If the last completed play used the plain url as its id, this
                                // play uses url plus bean id, and the other way round. For audio
                                // a.mp3 and id 7, plays alternate between ids a.mp3 and a.mp37.
                                // With no completed play recorded, the plain url is kept.
                                s1.setSongId(messagePLBean.getAudio() + messagePLBean.getId());
                            } else if (BaseApplication.playAudioID.equals(messagePLBean.getAudio() + messagePLBean.getId())) {
                                s1.setSongId(messagePLBean.getAudio());
                            }
                        }
                        StarrySky.with().playMusicByInfo(s1);

                        // A one-element array, so the anonymous listener can change the flag. It
                        // marks that this play reached onPlayerStart.
                        final boolean[] isStartPlay = {false};
                        // The holder's drawable is null after a stop, a completion or an error, so
                        // a fresh animation is loaded before it is shown.
                        if (((SuggestSecondGradleAudioViewHolder) holder).animationDrawable == null) {
                            ((SuggestSecondGradleAudioViewHolder) holder).animationDrawable = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.message_pl_audio_play_anim);
                        }
                        ((SuggestSecondGradleAudioViewHolder) holder).playAudioAnnimor.setImageDrawable(((SuggestSecondGradleAudioViewHolder) holder).animationDrawable);
                        // Removing all listeners first leaves only this row's listener, so events
                        // from the new clip never animate an earlier row.
                        StarrySky.with().clearPlayerEventListener();
                        StarrySky.with().addPlayerEventListener(new OnPlayerEventListener() {

                            @Override
                            public void onMusicSwitch(SongInfo songInfo) {

                            }

                            @Override
                            public void onPlayerStart() {

                                // From here on, this row is the one a later click stops.
                                clickVH = (SuggestSecondGradleAudioViewHolder) holder;

                                isStartPlay[0] = true;
                                // After 150 ms the dialog closes, and the animation starts if its
                                // drawable has not been cleared by then.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (loadingDialog != null) {
                                            loadingDialog.dismiss();
                                        }
                                        if (((SuggestSecondGradleAudioViewHolder) holder).animationDrawable != null) {
                                            ((SuggestSecondGradleAudioViewHolder) holder).animationDrawable.start();
                                        }
                                    }
                                }, 150);

                            }

                            @Override
                            public void onPlayerPause() {
                                // Pausing only stops the animation. The drawable is kept so it can
                                // be started again.
                                if (((SuggestSecondGradleAudioViewHolder) holder).animationDrawable != null) {
                                    ((SuggestSecondGradleAudioViewHolder) holder).animationDrawable.stop();
                                }
                            }

                            @Override
                            public void onPlayerStop() {
                                // Stop also drops the drawable, which forces a new one on the next
                                // click.
                                if (((SuggestSecondGradleAudioViewHolder) holder).animationDrawable != null) {
                                    ((SuggestSecondGradleAudioViewHolder) holder).animationDrawable.stop();
                                }
                                ((SuggestSecondGradleAudioViewHolder) holder).animationDrawable = null;
                            }

                            @Override
                            public void onPlayCompletion(SongInfo songInfo) {

                                // Only a completion that followed onPlayerStart counts. It records
                                // this play's song id for the alternation above and puts back the
                                // static audio icon.
                                if (isStartPlay[0]) {
                                    isStartPlay[0] = false;
                                    //记录播放状态
                                    BaseApplication.playAudioID = s1.getSongId();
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
                                // On error, the loading dialog closes and the row returns to the
                                // static icon.
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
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
        // A null list from setData counts as empty.
        return items == null ? 0 : items.size();


    }

    /**
     * Holder for type 1 text comments. ButterKnife.bind fills the annotated fields in the
     * constructor.
     */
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
        RelativeLayout itemMainInfo;//主体内容

        public SuggestSecondGradleNormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holder for type 2 rows. Here item_image is a RecyclerView.
     */
    class SuggestSecondGradleImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_image)
        RecyclerView itemImage;
        @BindView(R.id.item_name_1)
        TextView itemName1;
        @BindView(R.id.item_name_2)
        TextView itemName2;
        @BindView(R.id.item_tmp)
        SuperButton itemTmp;
        @BindView(R.id.item_main_info)
        RelativeLayout itemMainInfo;//主体内容

        public SuggestSecondGradleImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for audio rows. animationDrawable is the play animation, which the click listener
     * replaces or clears.
     */
    class SuggestSecondGradleAudioViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_image)
        ImageView item_image;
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

        @BindView(R.id.item_main_info)
        RelativeLayout itemMainInfo;

        AnimationDrawable animationDrawable;

        public SuggestSecondGradleAudioViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Loads the animation up front, so the first click on this row can show it.
            animationDrawable = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.message_pl_audio_play_anim);

        }
    }


}
