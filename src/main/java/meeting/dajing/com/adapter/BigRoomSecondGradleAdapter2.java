/*
 * Shows a list of MessagePLBean entries in a RecyclerView, each in one of three row layouts chosen
 * by the bean's types string: text, a horizontal image strip, or an audio clip. setData stores the
 * list together with the parent position, isqx and display mode, then refreshes; getItemCount caps
 * the visible rows at two unless the full mode is on. onBindViewHolder fills each row and records
 * the holder and its measured height by position in two public maps. It wires reply and
 * open_pl_dialog taps to EventBus posts, and makes the star a local toggle followed by an addStar
 * request. Audio rows play through StarrySky, with a loading dialog and a frame animation; the
 * clickVH field and a single shared player listener tie successive taps together.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.bean.BigRoomSecondPlayaudioEvent;
import meeting.dajing.com.bean.MessagePLBean;
import meeting.dajing.com.bean.PLDiaologShowClickEvent;
import meeting.dajing.com.bean.PLPositionEvent;
import meeting.dajing.com.bean.RecyclerViewItemClickListener;
import meeting.dajing.com.bean.SuggestReplyEvent;
import meeting.dajing.com.bean.SuggestReplyGradleEvent;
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
 * Plain RecyclerView.Adapter with three holder types. All three share the fields itemName1,
 * itemName2, itemTime, itemStarNum, itemStar, itemReply, itemMainInfo and open_pl_dialog, which is
 * why every bind branch repeats the same steps.
 */
public class BigRoomSecondGradleAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<MessagePLBean> items;
    /**
     * Passed unchanged into each SuggestReplyGradleEvent posted from a reply tap.
     */
    private int isqx;
    /**
     * Position of the enclosing item as given to setData, forwarded as the first argument of every
     * SuggestReplyEvent.
     */
    private int parentPointion;
    /**
     * Controls getItemCount: 0 shows at most two rows, 1 shows all of them, and any other value
     * shows none.
     */
    private int isOpenOtherMode;

    private RecyclerViewItemClickListener recyclerViewItemClickListener;
    /**
     * Holder last bound at each adapter position. Entries are only added or overwritten, never
     * removed, so a recycled holder can be stored under several positions at once.
     */
    public Map<Integer, RecyclerView.ViewHolder> viewHolderMap = new HashMap<>();

    /**
     * Height in pixels of each row's itemMainInfo, measured after layout, keyed by the position it
     * was bound at.
     */
    public Map<Integer, Integer> itemHeightMap = new HashMap<>();
    /**
     * Glide request manager tied to the constructor's context, used to put the idle audio icon
     * back after playback ends or fails.
     */
    private GlideRequests requests;
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that built
     * the adapter; used for the 150 ms delay after playback starts.
     */
    private Handler handler;
    /**
     * Shown while a new audio clip loads; dismissed either after playback starts or on a player
     * error.
     */
    private LoadingDialog loadingDialog;
    /**
     * Set to true when the reply icon of a text row is tapped.
     */
    boolean isOpenKeyBroadcast;

    /**
     * 当前被点击的ViewHolder
     */
    private SuggestSecondGradleAudioViewHolder clickVH;

    /**
     * Must be built on a thread with a Looper, normally the main thread, because new Handler()
     * binds to the current thread's Looper.
     */
    public BigRoomSecondGradleAdapter2(Context context) {
        this.mContext = context;
        requests = GlideApp.with(context);
        handler = new Handler();
        loadingDialog = new LoadingDialog(context);
    }

    /**
     * Keeps a reference to listData rather than a copy, so later changes to that list only show up
     * after another notify call. listData must not be null, because the logging loop calls size()
     * on it.
     */
    public void setData(List<MessagePLBean> listData, int position, int is_qx, int isOpenOtherMode) {
        this.items = listData;
        parentPointion = position;
        isqx = is_qx;
        this.isOpenOtherMode = isOpenOtherMode;
        // The refresh is requested before the loop, and the loop itself only logs each bean id.
        notifyDataSetChanged();
        for (int i = 0; i < listData.size(); i++) {
            MessagePLBean messagePLBean = listData.get(i);
            Log.e("onBindViewHolder", "messagePLBean = " + messagePLBean.getId());
        }
    }

    public void setItemClickListener(RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_bigroom_secondgradle_mode_1, viewGroup, false);
            return new SuggestSecondGradleNormalViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_bigroom_secondgradle_mode_3, viewGroup, false);
            return new SuggestSecondGradleImageViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_bigroom_secondgradle_mode_2, viewGroup, false);
            return new SuggestSecondGradleAudioViewHolder(view);
        }

    }

    @Override
    public int getItemViewType(int position) {
        MessagePLBean messagePLBean = items.get(position);
        if ("1".equals(messagePLBean.getTypes())) {
            return 1;
        } else if ("2".equals(messagePLBean.getTypes())) {
            return 2;
        } else if ("3".equals(messagePLBean.getTypes())) {
            return 3;
        }
        return 3;
    }

    /**
     * Star toggle for text rows. The bean and the views change at once, before the request is
     * sent, and neither server callback changes them again. For example, with praise 5 and
     * is_praise 0, a tap shows 6, stores praise 6 and is_praise 1, and sends lx "1". A second tap
     * goes back to 5 and sends "2".
     */
    private void starSet(@NonNull SuggestSecondGradleNormalViewHolder holder, MessagePLBean messagePLBean) {
        holder.itemStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (messagePLBean.getIs_praise() == 1) {
                    holder.itemStar.setImageResource(R.mipmap.icon_bigroom_star);
                    // The text is built from praise minus one before setPraise runs, so the
                    // displayed count and the stored count end up equal.
                    holder.itemStarNum.setText("" + (messagePLBean.getPraise() - 1));
                    messagePLBean.setIs_praise(0);
                    messagePLBean.setPraise(messagePLBean.getPraise() - 1);
                } else {
                    messagePLBean.setIs_praise(1);
                    holder.itemStar.setImageResource(R.mipmap.icon_pl_star);
                    holder.itemStarNum.setText("" + (messagePLBean.getPraise() + 1));
                    messagePLBean.setPraise(messagePLBean.getPraise() + 1);
                }
                // lx is read from the flag after it has been flipped: "1" means the row is now
                // starred, "2" means the star was removed.
                String lx = "";
                if (messagePLBean.getIs_praise() == 1) {
                    lx = "1";
                } else {
                    lx = "2";
                }
                // The current user's uid comes from BaseApplication.getLoginBean(), so a login
                // bean must be present whenever a star is tapped.
                Call<BaseBean<String>> call = Service.getApiManager().addStar(
                        BaseApplication.getLoginBean().getUid(), messagePLBean.getId(), lx
                );
                call.enqueue(new CBImpl<BaseBean<String>>() {
                    @Override
                    protected void success(BaseBean<String> result) {
                        if (result.isSuccess()) {
                        }
                    }

                    @Override
                    protected void error(AppError e) {
                        super.error(e);
                    }
                });
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final MessagePLBean messagePLBean = items.get(position);
        // A new formatter is made on each bind, so the default locale and time zone at that moment
        // apply; the pattern keeps two spaces between date and time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd  HH:mm");
        String datetime = simpleDateFormat.format(new Date(Long.parseLong(messagePLBean.getTime()) * 1000));
        // Child entries of this bean; a non-empty list is what makes the open_pl_dialog icon
        // appear in every row type.
        List<MessagePLBean> list = messagePLBean.getList();
        if (holder instanceof SuggestSecondGradleNormalViewHolder) {

            viewHolderMap.put(position, (SuggestSecondGradleNormalViewHolder) holder);
            // Visibility is set in both directions because a recycled holder may still carry the
            // state from a previous row.
            if (list != null && list.size() > 0) {
                ((SuggestSecondGradleNormalViewHolder) holder).open_pl_dialog.setVisibility(View.VISIBLE);
            } else {
                ((SuggestSecondGradleNormalViewHolder) holder).open_pl_dialog.setVisibility(View.GONE);
            }
            ((SuggestSecondGradleNormalViewHolder) holder).itemName1.setText(messagePLBean.getUser_name());
            ((SuggestSecondGradleNormalViewHolder) holder).itemName2.setText(messagePLBean.getP_name());
            ((SuggestSecondGradleNormalViewHolder) holder).itemTime.setText(datetime);
            ((SuggestSecondGradleNormalViewHolder) holder).itemStarNum.setText("" + messagePLBean.getPraise());

            ((SuggestSecondGradleNormalViewHolder) holder).itemContent.setText((messagePLBean.getContent()));
            ((SuggestSecondGradleNormalViewHolder) holder).itemReply.setOnClickListener(new View.OnClickListener() {
                // A text row posts SuggestReplyGradleEvent, then PLPositionEvent, then
                // SuggestReplyEvent. The image and audio rows post the same three events in the
                // reverse order.
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new SuggestReplyGradleEvent(isqx));
                    EventBus.getDefault().post(new PLPositionEvent(position));
                    EventBus.getDefault().post(new SuggestReplyEvent(parentPointion, messagePLBean.getUid(), messagePLBean.getXid(),
                            messagePLBean.getId(), messagePLBean.getUser_name(), 2, true));
                    isOpenKeyBroadcast = true;
                }
            });

            // The star icon is reset on each bind from is_praise, since the holder may previously
            // have shown another bean's state.
            if (messagePLBean.getIs_praise() == 1) {
                ((SuggestSecondGradleNormalViewHolder) holder).itemStar.setImageResource(R.mipmap.icon_pl_star);
            } else {
                ((SuggestSecondGradleNormalViewHolder) holder).itemStar.setImageResource(R.mipmap.icon_bigroom_star);
            }
            // Replaces any click listener left from an earlier bind, so each tap acts only on the
            // bean bound now.
            starSet(((SuggestSecondGradleNormalViewHolder) holder), messagePLBean);
            ((SuggestSecondGradleNormalViewHolder) holder).open_pl_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the bean id is sent; whatever listens for PLDiaologShowClickEvent is
                    // expected to open the dialog for it.
                    EventBus.getDefault().post(new PLDiaologShowClickEvent(messagePLBean.getId()));
                }
            });

            ((SuggestSecondGradleNormalViewHolder) holder).itemMainInfo.post(new Runnable() {
                @Override
                public void run() {
                    itemHeightMap.put(position, ((SuggestSecondGradleNormalViewHolder) holder).itemMainInfo.getHeight());
                }
            });
        } else if (holder instanceof SuggestSecondGradleImageViewHolder) {

            // Stored under the bind position, replacing whatever holder was recorded there before.
            viewHolderMap.put(position, (SuggestSecondGradleImageViewHolder) holder);
            Log.e("TestType", position + " SuggestSecondGradleImageViewHolder......... ");
            if (list != null && list.size() > 0) {
                ((SuggestSecondGradleImageViewHolder) holder).open_pl_dialog.setVisibility(View.VISIBLE);
            } else {
                ((SuggestSecondGradleImageViewHolder) holder).open_pl_dialog.setVisibility(View.GONE);
            }
            ((SuggestSecondGradleImageViewHolder) holder).itemName1.setText(messagePLBean.getUser_name());
            ((SuggestSecondGradleImageViewHolder) holder).itemName2.setText(messagePLBean.getP_name());
            ((SuggestSecondGradleImageViewHolder) holder).itemTime.setText(datetime);
            ((SuggestSecondGradleImageViewHolder) holder).itemStarNum.setText("" + messagePLBean.getPraise());
            ((SuggestSecondGradleImageViewHolder) holder).itemReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new SuggestReplyEvent(parentPointion, messagePLBean.getUid(), messagePLBean.getXid(),
                            messagePLBean.getId(), messagePLBean.getUser_name(), 2, true));
                    EventBus.getDefault().post(new PLPositionEvent(position));
                    EventBus.getDefault().post(new SuggestReplyGradleEvent(isqx));
                }
            });
            // Same star icon reset as in the text branch, here done inline rather than through
            // starSet.
            if (messagePLBean.getIs_praise() == 1) {
                ((SuggestSecondGradleImageViewHolder) holder).itemStar.setImageResource(R.mipmap.icon_pl_star);
            } else {
                ((SuggestSecondGradleImageViewHolder) holder).itemStar.setImageResource(R.mipmap.icon_bigroom_star);
            }
            ((SuggestSecondGradleImageViewHolder) holder).itemStar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same optimistic flip as starSet: the bean and the count text move by one
                    // before the request is sent.
                    if (messagePLBean.getIs_praise() == 1) {
                        ((SuggestSecondGradleImageViewHolder) holder).itemStar.setImageResource(R.mipmap.icon_bigroom_star);
                        ((SuggestSecondGradleImageViewHolder) holder).itemStarNum.setText("" + (messagePLBean.getPraise() - 1));
                        messagePLBean.setIs_praise(0);
                        messagePLBean.setPraise(messagePLBean.getPraise() - 1);
                    } else {
                        ((SuggestSecondGradleImageViewHolder) holder).itemStar.setImageResource(R.mipmap.icon_pl_star);
                        ((SuggestSecondGradleImageViewHolder) holder).itemStarNum.setText("" + (messagePLBean.getPraise() + 1));
                        messagePLBean.setIs_praise(1);
                        messagePLBean.setPraise(messagePLBean.getPraise() + 1);
                    }
                    String lx = "";
                    if (messagePLBean.getIs_praise() == 1) {
                        lx = "1";
                    } else {
                        lx = "2";
                    }
                    Call<BaseBean<String>> call = Service.getApiManager().addStar(
                            BaseApplication.getLoginBean().getUid(), messagePLBean.getId(), lx
                    );
                    // Only success is overridden here, so request errors are left to CBImpl's own
                    // error handling.
                    call.enqueue(new CBImpl<BaseBean<String>>() {
                        @Override
                        protected void success(BaseBean<String> result) {
                            if (result.isSuccess()) {
                            }
                        }
                    });
                }
            });

            // A fresh horizontal adapter and layout manager are created on every bind, so images
            // from a recycled row never carry over.
            MessageImageSmallAdapter messageImageAdapter = new MessageImageSmallAdapter(mContext);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ((SuggestSecondGradleImageViewHolder) holder).itemImage.setLayoutManager(layoutManager);
            ((SuggestSecondGradleImageViewHolder) holder).itemImage.setAdapter(messageImageAdapter);
            // Hands the bean's image list to the inner adapter after it has been attached to
            // itemImage.
            messageImageAdapter.setData(messagePLBean.getImages_list());
            ((SuggestSecondGradleImageViewHolder) holder).open_pl_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new PLDiaologShowClickEvent(messagePLBean.getId()));
                }
            });
            ((SuggestSecondGradleImageViewHolder) holder).itemMainInfo.post(new Runnable() {
                @Override
                public void run() {
                    itemHeightMap.put(position, ((SuggestSecondGradleImageViewHolder) holder).itemMainInfo.getHeight());
                }
            });
        } else if (holder instanceof SuggestSecondGradleAudioViewHolder) {

            // The audio branch also fills the per-row animation state that playback updates later.
            viewHolderMap.put(position, (SuggestSecondGradleAudioViewHolder) holder);
            Log.e("TestType", position + " SuggestSecondGradleAudioViewHolder......... ");
            if (list != null && list.size() > 0) {
                ((SuggestSecondGradleAudioViewHolder) holder).open_pl_dialog.setVisibility(View.VISIBLE);
            } else {
                ((SuggestSecondGradleAudioViewHolder) holder).open_pl_dialog.setVisibility(View.GONE);
            }
            ((SuggestSecondGradleAudioViewHolder) holder).itemName1.setText(messagePLBean.getUser_name());
            ((SuggestSecondGradleAudioViewHolder) holder).itemName2.setText(messagePLBean.getP_name());
            ((SuggestSecondGradleAudioViewHolder) holder).itemTime.setText(datetime);
            ((SuggestSecondGradleAudioViewHolder) holder).itemStarNum.setText("" + messagePLBean.getPraise());

            ((SuggestSecondGradleAudioViewHolder) holder).playAudio.setVisibility(View.VISIBLE);
            ((SuggestSecondGradleAudioViewHolder) holder).audioTime.setText(TimeUtils.long2String(Long.parseLong(messagePLBean.getAudio_leng()) * 1000));
            ((SuggestSecondGradleAudioViewHolder) holder).itemReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new SuggestReplyEvent(parentPointion, messagePLBean.getUid(), messagePLBean.getXid(),
                            messagePLBean.getId(), messagePLBean.getUser_name(), 2, true));
                    EventBus.getDefault().post(new PLPositionEvent(position));
                    EventBus.getDefault().post(new SuggestReplyGradleEvent(isqx));
                }
            });
            // Icon reset from the bean's current is_praise, as in the other two branches.
            if (messagePLBean.getIs_praise() == 1) {
                ((SuggestSecondGradleAudioViewHolder) holder).itemStar.setImageResource(R.mipmap.icon_pl_star);
            } else {
                ((SuggestSecondGradleAudioViewHolder) holder).itemStar.setImageResource(R.mipmap.icon_bigroom_star);
            }
            ((SuggestSecondGradleAudioViewHolder) holder).itemStar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Star toggle with the same steps as starSet, applied to the audio holder's
                    // views.
                    if (messagePLBean.getIs_praise() == 1) {
                        ((SuggestSecondGradleAudioViewHolder) holder).itemStar.setImageResource(R.mipmap.icon_bigroom_star);
                        ((SuggestSecondGradleAudioViewHolder) holder).itemStarNum.setText("" + (messagePLBean.getPraise() - 1));
                        messagePLBean.setIs_praise(0);
                        messagePLBean.setPraise(messagePLBean.getPraise() - 1);
                    } else {
                        ((SuggestSecondGradleAudioViewHolder) holder).itemStar.setImageResource(R.mipmap.icon_pl_star);
                        ((SuggestSecondGradleAudioViewHolder) holder).itemStarNum.setText("" + (messagePLBean.getPraise() + 1));
                        messagePLBean.setIs_praise(1);
                        messagePLBean.setPraise(messagePLBean.getPraise() + 1);
                    }
                    String lx = "";
                    if (messagePLBean.getIs_praise() == 1) {
                        lx = "1";
                    } else {
                        lx = "2";
                    }
                    Call<BaseBean<String>> call = Service.getApiManager().addStar(
                            BaseApplication.getLoginBean().getUid(), messagePLBean.getId(), lx
                    );
                    call.enqueue(new CBImpl<BaseBean<String>>() {
                        @Override
                        protected void success(BaseBean<String> result) {
                            if (result.isSuccess()) {
                            }
                        }
                    });
                }
            });

            ((SuggestSecondGradleAudioViewHolder) holder).playAudio.setOnClickListener(new View.OnClickListener() {
                // One tap has three outcomes. If the clip is playing under either of its two song
                // ids, it is paused; if it is paused under either id, it is resumed; otherwise a
                // new playback starts. Both ids are checked because a replay of the same clip
                // alternates between them.
                @Override
                public void onClick(View v) {
                    if (StarrySky.with().isCurrMusicIsPlaying(messagePLBean.getAudio())
                            || StarrySky.with().isCurrMusicIsPlaying(messagePLBean.getAudio() + messagePLBean.getId())) {
                        StarrySky.with().pauseMusic();
                    } else {
                        if (StarrySky.with().isCurrMusicIsPaused(messagePLBean.getAudio()) ||
                                StarrySky.with().isCurrMusicIsPaused(messagePLBean.getAudio() + messagePLBean.getId())) {
                            StarrySky.with().restoreMusic();
                        } else {
                            // The dialog appears only on the new-playback path; pause and resume
                            // skip it.
                            if (mContext != null && loadingDialog != null) {
                                loadingDialog.show();
                            }
                            //修改当前被点击的ViewHolder引用，方便播放结束后重置样式
                            if (clickVH == null) {
                                clickVH = (SuggestSecondGradleAudioViewHolder) holder;
                            } else {
                                if (clickVH != null && clickVH.animationDrawable != null) {
                                    clickVH.animationDrawable.stop();
                                    clickVH.animationDrawable = null;
                                }
                            }

                            // Posted before the new clip is queued, so listeners hear of the
                            // playback request before any player callback fires.
                            EventBus.getDefault().post(new BigRoomSecondPlayaudioEvent());


                            //播放
                            SongInfo song = new SongInfo();
                            // The audio URL serves as both the song URL and the default song id.
                            song.setSongId(messagePLBean.getAudio());
                            song.setSongUrl(messagePLBean.getAudio());
                            StarrySky.with().setRepeatMode(4);

                            // 同一音频再次播放时换用另一个songId
                            if (BaseApplication.playAudioID != null) {
                                if (BaseApplication.playAudioID.equals(messagePLBean.getAudio())) {
                                    song.setSongId(messagePLBean.getAudio() + messagePLBean.getId());
                                } else if (BaseApplication.playAudioID.equals(messagePLBean.getAudio() + messagePLBean.getId())) {
                                    song.setSongId(messagePLBean.getAudio());
                                }
                            }
                            StarrySky.with().playMusicByInfo(song);

                            // A one-element array, so the anonymous listener can change the flag.
                            // It is set in onPlayerStart and consumed in onPlayCompletion, so a
                            // completion with no start in between does nothing.
                            final boolean isStartPlay[] = {false};
                            // The drawable may have been cleared by a stop, completion or error,
                            // so it is recreated before being attached to the image view.
                            if (((SuggestSecondGradleAudioViewHolder) holder).animationDrawable == null) {
                                ((SuggestSecondGradleAudioViewHolder) holder).animationDrawable = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.message_pl_audio_play_anim);
                            }

                            ((SuggestSecondGradleAudioViewHolder) holder).playAudioAnnimor.setImageDrawable(((SuggestSecondGradleAudioViewHolder) holder).animationDrawable);
                            // Clearing first leaves exactly one listener registered, the one for
                            // the row tapped last. Rows started earlier stop receiving player
                            // callbacks.
                            StarrySky.with().clearPlayerEventListener();
                            StarrySky.with().addPlayerEventListener(new OnPlayerEventListener() {

                                //歌曲切换回调
                                @Override
                                public void onMusicSwitch(SongInfo songInfo) {
                                }

                                @Override
                                public void onPlayerStart() {
                                    // clickVH points at this holder from the moment playback
                                    // actually starts.
                                    clickVH = (SuggestSecondGradleAudioViewHolder) holder;
                                    isStartPlay[0] = true;
                                    // 播放开始，延迟关闭加载框并启动动画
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
                                    // Pause only stops the animation; the drawable is kept on the
                                    // holder.
                                    if (((SuggestSecondGradleAudioViewHolder) holder).animationDrawable != null) {
                                        ((SuggestSecondGradleAudioViewHolder) holder).animationDrawable.stop();
                                    }
                                }

                                @Override
                                public void onPlayerStop() {
                                    // Stop drops the drawable, so the next playback of this row
                                    // creates a new one at the check above.
                                    if (((SuggestSecondGradleAudioViewHolder) holder).animationDrawable != null) {
                                        ((SuggestSecondGradleAudioViewHolder) holder).animationDrawable.stop();
                                    }
                                    ((SuggestSecondGradleAudioViewHolder) holder).animationDrawable = null;
                                }

                                @Override
                                public void onPlayCompletion(SongInfo songInfo) {
                                    // Records the finished song id for the alternation above. It
                                    // then stops and drops the animation and loads the static icon
                                    // through Glide; all of this runs only if a start was seen.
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
                                    // An error dismisses the loading dialog and resets the icon,
                                    // but leaves isStartPlay as it was.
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
                }
            });

            ((SuggestSecondGradleAudioViewHolder) holder).open_pl_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new PLDiaologShowClickEvent(messagePLBean.getId()));
                }
            });
            ((SuggestSecondGradleAudioViewHolder) holder).itemMainInfo.post(new Runnable() {
                @Override
                public void run() {
                    itemHeightMap.put(position, ((SuggestSecondGradleAudioViewHolder) holder).itemMainInfo.getHeight());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // With 5 items, mode 0 gives 2 rows and mode 1 gives 5. A null list gives 0 in both modes,
        // and any other mode value also gives 0.
        int size = 0;
        if (isOpenOtherMode == 0) {
            if (items != null)
                size = items.size() > 2 ? 2 : items.size();
        } else if (isOpenOtherMode == 1) {
            size = items != null ? items.size() : 0;
        }
        return size;
    }

    /**
     * Inner, non-static holder for text rows. Its package-private fields are filled by
     * ButterKnife.bind in the constructor.
     */
    class SuggestSecondGradleNormalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tmp)
        SuperButton itemTmp;
        @BindView(R.id.item_name_1)
        TextView itemName1;
        @BindView(R.id.item_name_2)
        TextView itemName2;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_star_num)
        TextView itemStarNum;
        @BindView(R.id.item_star)
        ImageView itemStar;
        @BindView(R.id.item_reply)
        ImageView itemReply;
        @BindView(R.id.item_content)
        TextView itemContent;
        @BindView(R.id.item_main_info)
        RelativeLayout itemMainInfo;
        @BindView(R.id.open_pl_dialog)
        ImageView open_pl_dialog;

        public SuggestSecondGradleNormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for image rows; itemImage hosts the horizontal strip that onBindViewHolder sets up on
     * every bind.
     */
    class SuggestSecondGradleImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tmp)
        SuperButton itemTmp;
        @BindView(R.id.item_name_1)
        TextView itemName1;
        @BindView(R.id.item_name_2)
        TextView itemName2;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_star_num)
        TextView itemStarNum;
        @BindView(R.id.item_star)
        ImageView itemStar;
        @BindView(R.id.item_reply)
        ImageView itemReply;
        @BindView(R.id.item_image)
        RecyclerView itemImage;
        @BindView(R.id.item_main_info)
        RelativeLayout itemMainInfo;
        @BindView(R.id.open_pl_dialog)
        ImageView open_pl_dialog;

        public SuggestSecondGradleImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for audio rows; it also carries the play animation between binds and player
     * callbacks.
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
         * Created in the constructor, set to null on stop, completion or error, and recreated
         * before the next playback.
         */
        AnimationDrawable animationDrawable;

        public SuggestSecondGradleAudioViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Reads mContext from the enclosing adapter, so holders can only be created through an
            // adapter instance whose context is set.
            animationDrawable = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.message_pl_audio_play_anim);
        }
    }
}
