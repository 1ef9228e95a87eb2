/*
 * Lists the replies under one parent comment as text, image or audio rows, choosing the row kind
 * from each item's type string. setData copies the entries and sets a display mode, and
 * RecyclerView then drives getItemCount, getItemViewType, onCreateViewHolder and onBindViewHolder.
 * Binding wires the reply and nested-reply buttons to EventBus events. It changes likes at once
 * and undoes the change when the addStar request fails. It also runs StarrySky playback with one
 * shared loading dialog and a per-holder frame animation. Bound holders and measured row heights
 * are kept in two public maps keyed by adapter position.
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
import java.util.ArrayList;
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

public class SuggestSecondGradleAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Last holder bound at each position. Entries are only added or overwritten, never removed, so
     * a recycled holder can stay listed under its old position as well as its new one.
     */
    public Map<Integer,RecyclerView.ViewHolder> viewHolderMap = new HashMap();
    /**
     * Height in pixels of each row's itemMainInfo, stored by the Runnable posted during binding. A
     * position has no entry until that Runnable has run.
     */
    public Map<Integer,Integer> itemHeightMap = new HashMap();
    private List<MessagePLBean> items;
    private Context mContext;
    private GlideRequests requests;
    private Handler handler;
    /**
     * Position of the parent comment. It is passed unchanged into every SuggestReplyEvent.
     */
    private int parentPointion;
    /**
     * Value given to setData as is_qx and forwarded unchanged in SuggestReplyGradleEvent.
     */
    private int isqx;
    /**
     * Display mode read by getItemCount: 0 shows at most two rows, 1 shows every row, and any
     * other value shows none.
     */
    private int isOpenOtherMode;
    /**
     * Audio holder last linked to playback. Its animation is stopped before a different clip is
     * started.
     */
    private SuggestSecondGradleAudioViewHolder clickVH;
    /**
     * Built once in the constructor and shared by all audio rows. It is shown when a fresh clip is
     * requested and dismissed by onPlayerStart or onError.
     */
    private LoadingDialog loadingDialog;
    private RecyclerViewItemClickListener recyclerViewItemClickListener;

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen until the next call. It then stores the parent position, is_qx and mode, and
     * redraws all rows. items must not be null, since addAll would throw.
     */
    public void setData(List<MessagePLBean> items,int position,int is_qx,int isOpenOtherMode) {
        if (this.items == null){
            this.items = new ArrayList<>();
            this.items.addAll(items);
        }else{
            this.items.clear();
            this.items.addAll(items);
        }
        this.parentPointion = position;
        this.isqx = is_qx;
        this.isOpenOtherMode = isOpenOtherMode;
        notifyDataSetChanged();
    }

    public void setItemClickListener(RecyclerViewItemClickListener recyclerViewItemClickListener){
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    /**
     * The Glide requests, Handler and LoadingDialog all hang off mContext. The Handler posts to
     * the looper of the thread that runs this constructor.
     */
    public SuggestSecondGradleAdapter2(Context mContext) {
        this.mContext = mContext;
        this.requests  = GlideApp.with(this.mContext);
        this.handler = new Handler();
        loadingDialog = new LoadingDialog(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (i == 1){
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_bigroom_secondgradle_mode_1, viewGroup, false);
            return new SuggestSecondGradleNormalViewHolder(view);
        }else if (i == 2){
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_bigroom_secondgradle_mode_3, viewGroup, false);
            return new SuggestSecondGradleImageViewHolder(view);
        }else{
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_bigroom_secondgradle_mode_2, viewGroup, false);
            return new SuggestSecondGradleAudioViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        MessagePLBean messagePLBean = items.get(position);
        if ("1".equals(messagePLBean.getTypes())){
            return 1;
        }else if ("2".equals(messagePLBean.getTypes())){
            return 2;
        }else if ("3".equals(messagePLBean.getTypes())){
            return 3;
        }else{
            return position;
        }
    }

    boolean isOpenKeyBroadcast = false;
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MessagePLBean messagePLBean = items.get(position);
        // A new formatter is made per bind. getTime holds seconds as a decimal string, so it is
        // multiplied by 1000 to get milliseconds before formatting as month/day and hour:minute. A
        // non-numeric value throws NumberFormatException.
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd  HH:mm");
        Date date = new Date(Long.parseLong(messagePLBean.getTime()) * 1000L);
        String bjTime = formatter.format(date);

        // Nested replies of this item. Only a non-null, non-empty list makes the open_pl_dialog
        // button visible.
        List<MessagePLBean> list = messagePLBean.getList();


        if (holder instanceof SuggestSecondGradleNormalViewHolder){
            viewHolderMap.put(position,(SuggestSecondGradleNormalViewHolder)holder);

            ((SuggestSecondGradleNormalViewHolder)holder).itemName1.setText(messagePLBean.getUser_name());
            ((SuggestSecondGradleNormalViewHolder)holder).itemName2.setText(messagePLBean.getP_name());
            ((SuggestSecondGradleNormalViewHolder)holder).itemTime.setText(bjTime);
            ((SuggestSecondGradleNormalViewHolder)holder).itemStarNum.setText(messagePLBean.getPraise()+"");
            ((SuggestSecondGradleNormalViewHolder)holder).itemContent.setText(messagePLBean.getContent());

            ((SuggestSecondGradleNormalViewHolder)holder).itemReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A reply tap posts three events: the is_qx flag, this row's captured
                    // position, and a SuggestReplyEvent with the parent position, the item's uid,
                    // xid, id and user name, 2 and true.
                    EventBus.getDefault().post(new SuggestReplyGradleEvent(isqx));
                    EventBus.getDefault().post(new PLPositionEvent(position));
                    EventBus.getDefault().post(new SuggestReplyEvent(parentPointion,messagePLBean.getUid(),messagePLBean.getXid(),messagePLBean.getId(),messagePLBean.getUser_name(),2,true));
                    isOpenKeyBroadcast = true;
                }
            });

            // The icon is set on every bind because a reused holder may still show the previous
            // item's like state.
            if (messagePLBean.getIs_praise() == 1){
                ((SuggestSecondGradleNormalViewHolder)holder).itemStar.setImageResource(R.mipmap.icon_pl_star);
            }else{
                ((SuggestSecondGradleNormalViewHolder)holder).itemStar.setImageResource(R.mipmap.icon_bigroom_star);
            }
            // Like handling for text rows lives in starSet. Image and audio rows repeat the same
            // logic inline below.
            starSet((SuggestSecondGradleNormalViewHolder)holder,messagePLBean);

            if (list != null && list.size() > 0){
                ((SuggestSecondGradleNormalViewHolder)holder).open_pl_dialog.setVisibility(View.VISIBLE);
            }else{
                ((SuggestSecondGradleNormalViewHolder)holder).open_pl_dialog.setVisibility(View.GONE);
            }

            ((SuggestSecondGradleNormalViewHolder)holder).open_pl_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts this item's id so a listener can open the nested-reply dialog for it.
                    EventBus.getDefault().post(new PLDiaologShowClickEvent(messagePLBean.getId()));
                }
            });
            ((SuggestSecondGradleNormalViewHolder)holder).itemMainInfo.post(new Runnable() {
                @Override
                public void run() {
                    // Height is read in a posted Runnable because the view is not yet measured
                    // while binding. It is stored under the position captured at bind time.
                    itemHeightMap.put(position,((SuggestSecondGradleNormalViewHolder)holder).itemMainInfo.getHeight());
                }
            });

        }else if (holder instanceof SuggestSecondGradleImageViewHolder){
            viewHolderMap.put(position,(SuggestSecondGradleImageViewHolder)holder);

            ((SuggestSecondGradleImageViewHolder)holder).itemName1.setText(messagePLBean.getUser_name());
            ((SuggestSecondGradleImageViewHolder)holder).itemName2.setText(messagePLBean.getP_name());
            ((SuggestSecondGradleImageViewHolder)holder).itemTime.setText(bjTime);
            ((SuggestSecondGradleImageViewHolder)holder).itemStarNum.setText(messagePLBean.getPraise()+"");

            ((SuggestSecondGradleImageViewHolder)holder).itemReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same three reply events as the text row, posted in a different order.
                    EventBus.getDefault().post(new SuggestReplyEvent(parentPointion,messagePLBean.getUid(),messagePLBean.getXid(),messagePLBean.getId(),messagePLBean.getUser_name(),2,true));
                    EventBus.getDefault().post(new PLPositionEvent(position));
                    EventBus.getDefault().post(new SuggestReplyGradleEvent(isqx));
                }
            });

            if (messagePLBean.getIs_praise() == 1){
                ((SuggestSecondGradleImageViewHolder)holder).itemStar.setImageResource(R.mipmap.icon_pl_star);
            }else{
                ((SuggestSecondGradleImageViewHolder)holder).itemStar.setImageResource(R.mipmap.icon_bigroom_star);
            }

            ((SuggestSecondGradleImageViewHolder)holder).itemStar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The like is changed before the server answers: icon, count and item flags
                    // all flip at once. For example, praise 5 with is_praise 0 becomes 6 with
                    // is_praise 1.
                    if (messagePLBean.getIs_praise() == 1){
                        ((SuggestSecondGradleImageViewHolder)holder).itemStar.setImageResource(R.mipmap.icon_bigroom_star);
                        ((SuggestSecondGradleImageViewHolder)holder).itemStarNum.setText((messagePLBean.getPraise()-1)+"");
                        messagePLBean.setIs_praise(0);
                        messagePLBean.setPraise(messagePLBean.getPraise()-1);
                    }else{
                        ((SuggestSecondGradleImageViewHolder)holder).itemStar.setImageResource(R.mipmap.icon_pl_star);
                        ((SuggestSecondGradleImageViewHolder)holder).itemStarNum.setText((messagePLBean.getPraise()+1)+"");
                        messagePLBean.setIs_praise(1);
                        messagePLBean.setPraise(messagePLBean.getPraise()+1);
                    }
                    String lx;
                    // lx follows the state just set: "1" when the item is now liked, "2" when it
                    // is now unliked.
                    if (messagePLBean.getIs_praise() == 1){
                        lx = "1";
                    }else{
                        lx = "2";
                    }
                    // Sent with the logged-in user's uid and this item's id. enqueue returns at
                    // once, and the callbacks below run when the reply arrives.
                    Call<BaseBean<String>> call = Service.getApiManager().addStar(BaseApplication.getLoginBean().getUid(),messagePLBean.getId(),lx);
                    call.enqueue(new CBImpl<BaseBean<String>>() {
                        @Override
                        protected void success(BaseBean<String> response) {
                            // A reply that is not a success applies the opposite toggle to undo
                            // the change. In the example above, 6 and 1 go back to 5 and 0.
                            if (!response.isSuccess()){
                                if (messagePLBean.getIs_praise() == 1){
                                    ((SuggestSecondGradleImageViewHolder)holder).itemStar.setImageResource(R.mipmap.icon_bigroom_star);
                                    ((SuggestSecondGradleImageViewHolder)holder).itemStarNum.setText((messagePLBean.getPraise()-1)+"");
                                    messagePLBean.setIs_praise(0);
                                    messagePLBean.setPraise(messagePLBean.getPraise()-1);
                                }else{
                                    ((SuggestSecondGradleImageViewHolder)holder).itemStar.setImageResource(R.mipmap.icon_pl_star);
                                    ((SuggestSecondGradleImageViewHolder)holder).itemStarNum.setText((messagePLBean.getPraise()+1)+"");
                                    messagePLBean.setIs_praise(1);
                                    messagePLBean.setPraise(messagePLBean.getPraise()+1);
                                }
                            }
                        }
                        @Override
                        protected void error(AppError error) {
                            // On a request failure, the base handling runs first and then the like
                            // is reversed the same way.
                            super.error(error);
                            if (messagePLBean.getIs_praise() == 1){
                                ((SuggestSecondGradleImageViewHolder)holder).itemStar.setImageResource(R.mipmap.icon_bigroom_star);
                                ((SuggestSecondGradleImageViewHolder)holder).itemStarNum.setText((messagePLBean.getPraise()-1)+"");
                                messagePLBean.setIs_praise(0);
                                messagePLBean.setPraise(messagePLBean.getPraise()-1);
                            }else{
                                ((SuggestSecondGradleImageViewHolder)holder).itemStar.setImageResource(R.mipmap.icon_pl_star);
                                ((SuggestSecondGradleImageViewHolder)holder).itemStarNum.setText((messagePLBean.getPraise()+1)+"");
                                messagePLBean.setIs_praise(1);
                                messagePLBean.setPraise(messagePLBean.getPraise()+1);
                            }
                        }
                    });
                }
            });

            // A new child adapter and horizontal LinearLayoutManager are built on every bind, so
            // the strip only ever shows this item's images.
            MessageImageSmallAdapter messageImageAdapter = new MessageImageSmallAdapter(mContext);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ((SuggestSecondGradleImageViewHolder)holder).itemImage.setLayoutManager(layoutManager);
            ((SuggestSecondGradleImageViewHolder)holder).itemImage.setAdapter(messageImageAdapter);
            messageImageAdapter.setData(messagePLBean.getImages_list());
            // Sets the item's image flag once; later binds leave it true.
            if (!messagePLBean.isSetImage()){
                messagePLBean.setSetImage(true);
            }
            if (list != null && list.size() > 0){
                ((SuggestSecondGradleImageViewHolder)holder).open_pl_dialog.setVisibility(View.VISIBLE);
            }else{
                ((SuggestSecondGradleImageViewHolder)holder).open_pl_dialog.setVisibility(View.GONE);
            }

            ((SuggestSecondGradleImageViewHolder)holder).open_pl_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new PLDiaologShowClickEvent(messagePLBean.getId()));
                }
            });
            ((SuggestSecondGradleImageViewHolder)holder).itemMainInfo.post(new Runnable() {
                @Override
                public void run() {
                    itemHeightMap.put(position,((SuggestSecondGradleImageViewHolder)holder).itemMainInfo.getHeight());
                }
            });
        }else if (holder instanceof SuggestSecondGradleAudioViewHolder){
            // Recorded under the current position, replacing any earlier holder stored there.
            viewHolderMap.put(position,(SuggestSecondGradleAudioViewHolder)holder);

            ((SuggestSecondGradleAudioViewHolder)holder).itemName1.setText(messagePLBean.getUser_name());
            ((SuggestSecondGradleAudioViewHolder)holder).itemName2.setText(messagePLBean.getP_name());
            ((SuggestSecondGradleAudioViewHolder)holder).itemTime.setText(bjTime);
            ((SuggestSecondGradleAudioViewHolder)holder).itemStarNum.setText(messagePLBean.getPraise()+"");
            ((SuggestSecondGradleAudioViewHolder)holder).audioTime.setText(TimeUtils.long2String(Long.parseLong(messagePLBean.getAudio_leng())*1000));

            if (list != null && list.size() > 0){
                ((SuggestSecondGradleAudioViewHolder)holder).open_pl_dialog.setVisibility(View.VISIBLE);
            }else{
                ((SuggestSecondGradleAudioViewHolder)holder).open_pl_dialog.setVisibility(View.GONE);
            }

            ((SuggestSecondGradleAudioViewHolder)holder).open_pl_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new PLDiaologShowClickEvent(messagePLBean.getId()));
                }
            });

            ((SuggestSecondGradleAudioViewHolder)holder).itemReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same three reply events, in yet another order.
                    EventBus.getDefault().post(new PLPositionEvent(position));
                    EventBus.getDefault().post(new SuggestReplyEvent(parentPointion,messagePLBean.getUid(),messagePLBean.getXid(),messagePLBean.getId(),messagePLBean.getUser_name(),2,true));
                    EventBus.getDefault().post(new SuggestReplyGradleEvent(isqx));
                }
            });

            if (messagePLBean.getIs_praise() == 1){
                ((SuggestSecondGradleAudioViewHolder)holder).itemStar.setImageResource(R.mipmap.icon_pl_star);
            }else{
                ((SuggestSecondGradleAudioViewHolder)holder).itemStar.setImageResource(R.mipmap.icon_bigroom_star);
            }

            ((SuggestSecondGradleAudioViewHolder)holder).itemStar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same change-first like toggle as the image row. The count shown and the
                    // item's praise move together by one.
                    if (messagePLBean.getIs_praise() == 1){
                        ((SuggestSecondGradleAudioViewHolder)holder).itemStar.setImageResource(R.mipmap.icon_bigroom_star);
                        ((SuggestSecondGradleAudioViewHolder)holder).itemStarNum.setText((messagePLBean.getPraise()-1)+"");
                        messagePLBean.setIs_praise(0);
                        messagePLBean.setPraise(messagePLBean.getPraise()-1);
                    }else{
                        ((SuggestSecondGradleAudioViewHolder)holder).itemStar.setImageResource(R.mipmap.icon_pl_star);
                        ((SuggestSecondGradleAudioViewHolder)holder).itemStarNum.setText((messagePLBean.getPraise()+1)+"");
                        messagePLBean.setIs_praise(1);
                        messagePLBean.setPraise(messagePLBean.getPraise()+1);
                    }
                    String lx;
                    if (messagePLBean.getIs_praise() == 1){
                        lx = "1";
                    }else{
                        lx = "2";
                    }
                    Call<BaseBean<String>> call = Service.getApiManager().addStar(BaseApplication.getLoginBean().getUid(),messagePLBean.getId(),lx);
                    call.enqueue(new CBImpl<BaseBean<String>>() {
                        @Override
                        protected void success(BaseBean<String> response) {
                            // A reply that is not a success reverses the toggle, restoring the
                            // previous icon, count and flag.
                            if (!response.isSuccess()){
                                if (messagePLBean.getIs_praise() == 1){
                                    ((SuggestSecondGradleAudioViewHolder)holder).itemStar.setImageResource(R.mipmap.icon_bigroom_star);
                                    ((SuggestSecondGradleAudioViewHolder)holder).itemStarNum.setText((messagePLBean.getPraise()-1)+"");
                                    messagePLBean.setIs_praise(0);
                                    messagePLBean.setPraise(messagePLBean.getPraise()-1);
                                }else{
                                    ((SuggestSecondGradleAudioViewHolder)holder).itemStar.setImageResource(R.mipmap.icon_pl_star);
                                    ((SuggestSecondGradleAudioViewHolder)holder).itemStarNum.setText((messagePLBean.getPraise()+1)+"");
                                    messagePLBean.setIs_praise(1);
                                    messagePLBean.setPraise(messagePLBean.getPraise()+1);
                                }
                            }
                        }
                        @Override
                        protected void error(AppError error) {
                            // A failed request also reverses the toggle after the base error
                            // handling.
                            super.error(error);
                            if (messagePLBean.getIs_praise() == 1){
                                ((SuggestSecondGradleAudioViewHolder)holder).itemStar.setImageResource(R.mipmap.icon_bigroom_star);
                                ((SuggestSecondGradleAudioViewHolder)holder).itemStarNum.setText((messagePLBean.getPraise()-1)+"");
                                messagePLBean.setIs_praise(0);
                                messagePLBean.setPraise(messagePLBean.getPraise()-1);
                            }else{
                                ((SuggestSecondGradleAudioViewHolder)holder).itemStar.setImageResource(R.mipmap.icon_pl_star);
                                ((SuggestSecondGradleAudioViewHolder)holder).itemStarNum.setText((messagePLBean.getPraise()+1)+"");
                                messagePLBean.setIs_praise(1);
                                messagePLBean.setPraise(messagePLBean.getPraise()+1);
                            }
                        }
                    });
                }
            });

            ((SuggestSecondGradleAudioViewHolder)holder).playAudio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The player may know this clip under the plain audio url or under the url
                    // followed by the item id, so both ids are checked. If either is playing, the
                    // tap pauses. If either is paused, it resumes. Otherwise a fresh start
                    // follows.
                    if (StarrySky.with().isCurrMusicIsPlaying(messagePLBean.getAudio()) || StarrySky.with().isCurrMusicIsPlaying(messagePLBean.getAudio()+messagePLBean.getId())){
                        StarrySky.with().pauseMusic();
                    }else if (StarrySky.with().isCurrMusicIsPaused(messagePLBean.getAudio()) || StarrySky.with().isCurrMusicIsPaused(messagePLBean.getAudio()+messagePLBean.getId())){
                        StarrySky.with().restoreMusic();
                    }else{
                        // The dialog stays up until onPlayerStart or onError dismisses it.
                        if (mContext != null){
                            if (loadingDialog != null){
                                loadingDialog.show();
                            }
                        }
                        // On first use, clickVH just records this holder. On later fresh starts,
                        // the previously linked holder's animation is stopped and discarded before
                        // the new clip begins.
                        if (clickVH == null){
                            clickVH = (SuggestSecondGradleAudioViewHolder)holder;
                        }else{
                            if (clickVH.animationDrawable != null){
                                clickVH.animationDrawable.stop();
                                clickVH.animationDrawable = null;
                            }
                        }
                        // Tells other subscribers that a row's audio is about to start.
                        EventBus.getDefault().post(new BigRoomSecondPlayaudioEvent());
                        SongInfo songInfo = new SongInfo();
                        songInfo.setSongId(messagePLBean.getAudio());
                        songInfo.setSongUrl(messagePLBean.getAudio());
                        StarrySky.with().setRepeatMode(4);
                        // Alternate between two song ids for the same audio url
                        if (BaseApplication.playAudioID != null){
                            // BaseApplication.playAudioID is set in onPlayCompletion to the id of
                            // the clip that last finished. When it matches one form of this clip's
                            // id, the other form is used. Example: after url X completed under id
                            // X, the next start uses X followed by the item id, and after that one
                            // completes it goes back to X.
                            if (BaseApplication.playAudioID.equals(messagePLBean.getAudio())){
                                songInfo.setSongId(messagePLBean.getAudio()+messagePLBean.getId());
                            }else if (BaseApplication.playAudioID.equals(messagePLBean.getAudio()+messagePLBean.getId())){
                                songInfo.setSongId(messagePLBean.getAudio());
                            }
                        }
                        StarrySky.with().playMusicByInfo(songInfo);//切换音乐
                        // One-element array so the anonymous listener can change the flag. It lets
                        // onPlayCompletion act only after this start has been reported.
                        final boolean[] isStartPlay = {false};
                        // Stop, error and completion set the drawable to null, so it is reloaded
                        // here before being placed in the image view.
                        if (((SuggestSecondGradleAudioViewHolder)holder).animationDrawable == null){
                            ((SuggestSecondGradleAudioViewHolder)holder).animationDrawable = (AnimationDrawable)mContext.getResources().getDrawable(R.drawable.message_pl_audio_play_anim);
                        }
                        ((SuggestSecondGradleAudioViewHolder)holder).playAudioAnnimor.setImageDrawable(((SuggestSecondGradleAudioViewHolder)holder).animationDrawable);
                        // Clearing first leaves only this listener registered, so an earlier row's
                        // listener no longer reacts to player events.
                        StarrySky.with().clearPlayerEventListener();
                        StarrySky.with().addPlayerEventListener(new OnPlayerEventListener() {

                            public void onMusicSwitch(SongInfo songInfo) {

                            }

                            // Marks this holder as the playing one. After 150 ms on the handler,
                            // it dismisses the dialog and starts the animation if a drawable is
                            // still set.
                            public void onPlayerStart() {
                                clickVH = (SuggestSecondGradleAudioViewHolder)holder;
                                isStartPlay[0] = true;
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingDialog.dismiss();
                                        if (((SuggestSecondGradleAudioViewHolder)holder).animationDrawable != null){
                                            ((SuggestSecondGradleAudioViewHolder)holder).animationDrawable.start();
                                        }
                                    }
                                },150);
                            }

                            // Pausing stops the frames but keeps the drawable in place.
                            public void onPlayerPause() {
                                if (((SuggestSecondGradleAudioViewHolder)holder).animationDrawable != null){
                                    ((SuggestSecondGradleAudioViewHolder)holder).animationDrawable.stop();
                                }
                            }

                            // Stopping discards the drawable, so the next fresh start loads it
                            // again.
                            public void onPlayerStop() {
                                if (((SuggestSecondGradleAudioViewHolder)holder).animationDrawable != null){
                                    ((SuggestSecondGradleAudioViewHolder)holder).animationDrawable.stop();
                                }
                                ((SuggestSecondGradleAudioViewHolder)holder).animationDrawable = null;
                            }

                            // Runs once per reported start. It saves this song id as playAudioID
                            // for the id switch above, drops the animation, and shows the static
                            // audio icon through Glide.
                            public void onPlayCompletion(SongInfo completedSong) {
                                if (isStartPlay[0]){
                                    isStartPlay[0] = false;
                                    BaseApplication.playAudioID = songInfo.getSongId();
                                    if (((SuggestSecondGradleAudioViewHolder)holder).animationDrawable != null){
                                        ((SuggestSecondGradleAudioViewHolder)holder).animationDrawable.stop();
                                    }
                                    ((SuggestSecondGradleAudioViewHolder)holder).animationDrawable = null;
                                    requests.load(R.drawable.icon_conversation_audio_3).into(((SuggestSecondGradleAudioViewHolder)holder).playAudioAnnimor);
                                }
                            }

                            public void onBuffering() {

                            }

                            // Any error code ends the loading state and returns the row to the
                            // static audio icon.
                            public void onError(int errorCode, String errorMsg) {
                                loadingDialog.dismiss();
                                if (((SuggestSecondGradleAudioViewHolder)holder).animationDrawable != null){
                                    ((SuggestSecondGradleAudioViewHolder)holder).animationDrawable.stop();
                                }
                                ((SuggestSecondGradleAudioViewHolder)holder).animationDrawable = null;
                                requests.load(R.drawable.icon_conversation_audio_3).into(((SuggestSecondGradleAudioViewHolder)holder).playAudioAnnimor);
                            }
                        });
                    }
                }
            });
            ((SuggestSecondGradleAudioViewHolder)holder).itemMainInfo.post(new Runnable() {
                @Override
                public void run() {
                    // Same deferred height capture as the other row types.
                    itemHeightMap.put(position,((SuggestSecondGradleAudioViewHolder)holder).itemMainInfo.getHeight());
                }
            });
        }
    }


    /**
     * Attaches the like toggle for text rows. It uses the same change-first update, lx choice and
     * rollback as the inline handlers for image and audio rows. In the like branch, is_praise is
     * set before the icon and count change.
     */
    private void starSet(@NonNull SuggestSecondGradleNormalViewHolder holder, MessagePLBean messagePLBean) {
        holder.itemStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (messagePLBean.getIs_praise() == 1){
                    holder.itemStar.setImageResource(R.mipmap.icon_bigroom_star);
                    holder.itemStarNum.setText((messagePLBean.getPraise()-1)+"");
                    messagePLBean.setIs_praise(0);
                    messagePLBean.setPraise(messagePLBean.getPraise()-1);
                }else{
                    messagePLBean.setIs_praise(1);
                    holder.itemStar.setImageResource(R.mipmap.icon_pl_star);
                    holder.itemStarNum.setText((messagePLBean.getPraise()+1)+"");
                    messagePLBean.setPraise(messagePLBean.getPraise()+1);
                }
                String lx;
                if (messagePLBean.getIs_praise() == 1){
                    lx = "1";
                }else{
                    lx = "2";
                }
                // lx is "1" when the item is now liked and "2" when it is now unliked, sent with
                // the logged-in user's uid.
                Call<BaseBean<String>> call = Service.getApiManager().addStar(BaseApplication.getLoginBean().getUid(),messagePLBean.getId(),lx);
                call.enqueue(new CBImpl<BaseBean<String>>() {
                    @Override
                    protected void success(BaseBean<String> response) {
                        // Rollback example: a like that raised 3 to 4 is returned to 3 with
                        // is_praise 0 when the reply is not a success.
                        if (!response.isSuccess()){
                            if (messagePLBean.getIs_praise() == 1){
                                holder.itemStar.setImageResource(R.mipmap.icon_bigroom_star);
                                holder.itemStarNum.setText((messagePLBean.getPraise()-1)+"");
                                messagePLBean.setIs_praise(0);
                                messagePLBean.setPraise(messagePLBean.getPraise()-1);
                            }else{
                                messagePLBean.setIs_praise(1);
                                holder.itemStar.setImageResource(R.mipmap.icon_pl_star);
                                holder.itemStarNum.setText((messagePLBean.getPraise()+1)+"");
                                messagePLBean.setPraise(messagePLBean.getPraise()+1);
                            }
                        }
                    }
                    @Override
                    protected void error(AppError error) {
                        // A failed request reverses the toggle the same way, after the base error
                        // handling.
                        super.error(error);
                        if (messagePLBean.getIs_praise() == 1){
                            holder.itemStar.setImageResource(R.mipmap.icon_bigroom_star);
                            holder.itemStarNum.setText((messagePLBean.getPraise()-1)+"");
                            messagePLBean.setIs_praise(0);
                            messagePLBean.setPraise(messagePLBean.getPraise()-1);
                        }else{
                            messagePLBean.setIs_praise(1);
                            holder.itemStar.setImageResource(R.mipmap.icon_pl_star);
                            holder.itemStarNum.setText((messagePLBean.getPraise()+1)+"");
                            messagePLBean.setPraise(messagePLBean.getPraise()+1);
                        }
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: seven items give two rows in mode 0 and seven in mode 1. A null list gives zero
        // in either mode.
        if (isOpenOtherMode == 0){
            return items != null? (items.size() > 2? 2:items.size()) : 0;
        }else if (isOpenOtherMode == 1){
            return items != null? items.size(): 0;
        }
        return 0;
    }

    /**
     * Image row holder. ButterKnife.bind in the constructor fills every annotated field from the
     * matching ids in itemView.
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

    /**
     * Text row holder. Its fields are filled by ButterKnife.bind from the ids of the mode_1
     * layout.
     */
    class SuggestSecondGradleNormalViewHolder extends RecyclerView.ViewHolder {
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

        public SuggestSecondGradleNormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Audio row holder. It is an inner class because its constructor reads the adapter's mContext
     * to load the play animation.
     */
    class SuggestSecondGradleAudioViewHolder extends RecyclerView.ViewHolder {
        /**
         * Frame animation for the play icon. Stop, error or completion sets it to null, and the
         * next fresh start reloads it.
         */
        AnimationDrawable animationDrawable;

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

        public SuggestSecondGradleAudioViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Loaded up front so the first start has a drawable to show.
            animationDrawable = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.message_pl_audio_play_anim);
        }
    }

}
