/*
 * Shows first-level suggestion messages in three layouts (text, images and audio), and each row
 * hosts a nested list of replies driven by its own BigRoomSecondGradleAdapter2. onBindViewHolder
 * fills a row from the bean at its position, records the holder in vhMap and a new reply adapter
 * in adapterMap, and wires the reply, expand/collapse and audio-play clicks, most of which report
 * outward through EventBus. setScrollListener reads those two maps back, measures where the
 * visible rows and replies sit in the window and posts a BgViewEvent for one of them. Audio goes
 * through the shared StarrySky player with one listener at a time, and firstPlayVH remembers which
 * row last took the player so that its animation and progress timer can be stopped when another
 * play starts or setSecondPlayAudio runs.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperButton;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.control.OnPlayerEventListener;
import com.lzx.starrysky.provider.SongInfo;
import com.lzx.starrysky.utils.TimerTaskManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.bean.BgViewEvent;
import meeting.dajing.com.bean.DismissOtherPLEvent;
import meeting.dajing.com.bean.MessagePLBean;
import meeting.dajing.com.bean.MessageSuggestItemDataBean;
import meeting.dajing.com.bean.RecyclerViewItemClickListener;
import meeting.dajing.com.bean.ScrollBGBean;
import meeting.dajing.com.bean.SuggestReplyEvent;
import meeting.dajing.com.bean.SuggestReplyGradleEvent;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.GlideRequests;
import meeting.dajing.com.util.TimeUtils;
import meeting.dajing.com.views.LoadingDialog;
import meeting.dajing.com.views.SuggestMessageForward_PW;

import org.greenrobot.eventbus.EventBus;

/**
 * Both maps are keyed by the position a row was last bound at. Entries are replaced on rebind, and
 * nothing in this class removes them.
 */
public class BigRoomFirstGradleAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for inflation, Glide, resources and the loading dialog. The audio holder's constructor,
     * as an inner class, also reads it.
     */
    private Context mContext;
    private RecyclerViewItemClickListener recyclerViewItemClickListener;
    /**
     * A Glide request manager tied to mContext, used for the play and stop status icons. Avatar
     * loads fetch their own manager through GlideApp.with on each bind instead.
     */
    private GlideRequests requests;
    /**
     * Maps a position to the reply adapter created at that position's latest bind.
     * setScrollListener reads its viewHolderMap and itemHeightMap, and a fresh audio play walks
     * every entry to stop the reply-level animations.
     */
    private Map<Integer, BigRoomSecondGradleAdapter2> adapterMap = new HashMap<>();
    /**
     * The backing list, replaced wholesale by setData with the caller's own list object, so later
     * changes made by the caller show through without a notify.
     */
    List<MessageSuggestItemDataBean> itemDataBeanList = new ArrayList<>();
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that built
     * the adapter. It is used only for the 50 ms delay after playback starts.
     */
    private Handler handler;
    /**
     * Holds the listener most recently registered with StarrySky by a fresh play. It is reassigned
     * on every such play.
     */
    OnPlayerEventListener onPlayerEventListener;
    private List<Integer> currentPositionList = new ArrayList<>();
    /**
     * The audio row that most recently took the player. Its timer and animation are torn down when
     * another fresh play begins or setSecondPlayAudio runs.
     */
    private SuggestFirstGradleNormalViewHolder firstPlayVH;
    /**
     * Maps a position to the holder last bound there. setScrollListener casts these holders
     * according to the bean's types, so the holder class must match the layout chosen for that
     * bean.
     */
    private Map<Integer, RecyclerView.ViewHolder> vhMap = new HashMap<>();
    /**
     * Shown when a fresh play starts. It is dismissed 50 ms after onPlayerStart, or at once in
     * onError.
     */
    private LoadingDialog loadingDialog;

    /**
     * The Context must be able to host a dialog and a Glide request manager, because both are
     * created here. The handler binds to the thread that calls this constructor.
     */
    public BigRoomFirstGradleAdapter2(Context mContext) {
        this.mContext = mContext;
        requests = GlideApp.with(mContext);
        handler = new Handler();
        loadingDialog = new LoadingDialog(mContext);
    }


    public void setItemClickListener(RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    /**
     * The view types come from getItemViewType: 1 inflates the text layout, 2 the image layout and
     * 3 the audio layout. Any other value returns null.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_bigroom_firstgradle_content, parent, false);
            return new SuggestFirstGradleContentViewHolder(inflate);
        } else if (viewType == 2) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_bigroom_firstgradle_image, parent, false);
            return new SuggestFirstGradleImageViewHolder(inflate);
        } else if (viewType == 3) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_bigroom_firstgradle, parent, false);
            return new SuggestFirstGradleNormalViewHolder(inflate);
        }
        return null;
    }

    /**
     * Collects window tops for every recorded row whose position lies in the inclusive range
     * firstVisibleItemPosition to lastVisibleItemPosition, plus every reply holder that the row's
     * reply adapter has recorded. It sorts them from top to bottom and posts a BgViewEvent for the
     * first one strictly between 400 and 950. When none qualifies, it posts a type-3 bean instead,
     * and nothing is posted at all while vhMap is empty.
     */
    public void setScrollListener(int firstVisibleItemPosition, int lastVisibleItemPosition) {
        Log.e("TestThreadPool", "name = " + Thread.currentThread().getName());
        MessageSuggestItemDataBean messageSuggestItemDataBean;
        if (vhMap.size() > 0) {
            List<ScrollBGBean> locationYLisy = new ArrayList<>();
            for (Integer key : vhMap.keySet()) {
                // Positions outside the visible range are skipped, even though their holders stay
                // in vhMap.
                if (key >= firstVisibleItemPosition && key <= lastVisibleItemPosition) {
                    RecyclerView.ViewHolder viewHolder = vhMap.get(key);
                    if (viewHolder != null) {
                        // The bean is looked up with the same key, so every key checked here must
                        // still be a valid index into itemDataBeanList.
                        messageSuggestItemDataBean = itemDataBeanList.get(key);
                        ScrollBGBean scrollBGBean = new ScrollBGBean();
                        // The cast is chosen by the bean's types string, matching getItemViewType:
                        // "3" is audio, "2" is image and "1" is text. Each branch records the
                        // row's itemMainInfo as type 1, with s_positon -1 to mark a row rather
                        // than a reply.
                        if ("3".equals(messageSuggestItemDataBean.getTypes())) {
                            SuggestFirstGradleNormalViewHolder audioVH = (SuggestFirstGradleNormalViewHolder) viewHolder;
                            // getLocationInWindow writes x into index 0 and y into index 1. Only y
                            // is kept, as the top.
                            int[] location = new int[2];
                            audioVH.itemMainInfo.getLocationInWindow(location);
                            scrollBGBean.setTop(location[1]);
                            scrollBGBean.setP_position(key);
                            scrollBGBean.setType(1);
                            scrollBGBean.setS_positon(-1);
                            locationYLisy.add(scrollBGBean);
                        } else if ("2".equals(messageSuggestItemDataBean.getTypes())) {
                            SuggestFirstGradleImageViewHolder imageVH = (SuggestFirstGradleImageViewHolder) viewHolder;
                            int[] location = new int[2];
                            imageVH.itemMainInfo.getLocationInWindow(location);
                            scrollBGBean.setTop(location[1]);
                            scrollBGBean.setP_position(key);
                            scrollBGBean.setType(1);
                            scrollBGBean.setS_positon(-1);
                            locationYLisy.add(scrollBGBean);
                        } else if ("1".equals(messageSuggestItemDataBean.getTypes())) {
                            SuggestFirstGradleContentViewHolder contentVH = (SuggestFirstGradleContentViewHolder) viewHolder;
                            int[] location = new int[2];
                            contentVH.itemMainInfo.getLocationInWindow(location);
                            scrollBGBean.setTop(location[1]);
                            scrollBGBean.setP_position(key);
                            scrollBGBean.setS_positon(-1);
                            scrollBGBean.setType(1);
                            locationYLisy.add(scrollBGBean);
                        }

                        // Reply entries come from the adapter stored at this row's latest bind. A
                        // row without one contributes only its own entry.
                        BigRoomSecondGradleAdapter2 suggestSecondGradleAdapter2 = adapterMap.get(key);
                        if (suggestSecondGradleAdapter2 != null) {
                            Map<Integer, RecyclerView.ViewHolder> viewHolderMap = suggestSecondGradleAdapter2.viewHolderMap;
                            Map<Integer, Integer> itemHeightMap = suggestSecondGradleAdapter2.itemHeightMap;
                            if (viewHolderMap.size() > 0) {
                                for (Integer key2 : viewHolderMap.keySet()) {
                                    RecyclerView.ViewHolder viewHolder1 = viewHolderMap.get(key2);
                                    // Replies are read from the parent bean using the reply
                                    // holder's key, so the reply adapter's keys serve as indices
                                    // into pl_list. An empty pl_list adds nothing.
                                    List<MessagePLBean> pl_list = messageSuggestItemDataBean.getPl_list();
                                    if (pl_list.size() > 0) {
                                        ScrollBGBean scrollBGBean2 = new ScrollBGBean();
                                        MessagePLBean messagePLBean = pl_list.get(key2);
                                        // Every reply type records type 2 with both the parent key
                                        // and the reply key, and takes its height from
                                        // itemHeightMap when one was stored. Otherwise the height
                                        // is left unset.
                                        if ("1".equals(messagePLBean.getTypes())) {
                                            BigRoomSecondGradleAdapter2.SuggestSecondGradleNormalViewHolder contVh = (BigRoomSecondGradleAdapter2.SuggestSecondGradleNormalViewHolder) viewHolder1;
                                            int[] location = new int[2];
                                            contVh.itemMainInfo.getLocationInWindow(location);
                                            scrollBGBean2.setType(2);
                                            scrollBGBean2.setP_position(key);
                                            scrollBGBean2.setS_positon(key2);
                                            Integer height = itemHeightMap.get(key2);
                                            if (height != null) {
                                                scrollBGBean2.setHeight(height);
                                            }
                                            scrollBGBean2.setTop(location[1]);
                                            locationYLisy.add(scrollBGBean2);
                                        } else if ("2".equals(messagePLBean.getTypes())) {
                                            BigRoomSecondGradleAdapter2.SuggestSecondGradleImageViewHolder imgVh = (BigRoomSecondGradleAdapter2.SuggestSecondGradleImageViewHolder) viewHolder1;
                                            int[] location = new int[2];
                                            imgVh.itemMainInfo.getLocationInWindow(location);
                                            scrollBGBean2.setType(2);
                                            scrollBGBean2.setP_position(key);
                                            scrollBGBean2.setS_positon(key2);
                                            Integer height = itemHeightMap.get(key2);
                                            if (height != null) {
                                                scrollBGBean2.setHeight(height);
                                            }
                                            scrollBGBean2.setTop(location[1]);
                                            locationYLisy.add(scrollBGBean2);
                                        } else if ("3".equals(messagePLBean.getTypes())) {
                                            BigRoomSecondGradleAdapter2.SuggestSecondGradleAudioViewHolder audio = (BigRoomSecondGradleAdapter2.SuggestSecondGradleAudioViewHolder) viewHolder1;
                                            int[] location = new int[2];
                                            audio.itemMainInfo.getLocationInWindow(location);
                                            scrollBGBean2.setType(2);
                                            scrollBGBean2.setP_position(key);
                                            scrollBGBean2.setS_positon(key2);
                                            Integer height = itemHeightMap.get(key2);
                                            if (height != null) {
                                                scrollBGBean2.setHeight(height);
                                            }
                                            scrollBGBean2.setTop(location[1]);
                                            locationYLisy.add(scrollBGBean2);
                                        }

                                    }
                                }
                            }
                        }
                    }

                }
            }

            //需要排序 然后筛选
            Collections.sort(locationYLisy, new Comparator<ScrollBGBean>() {
                // Sorts ascending by top, so the entry with the smallest window y, the highest on
                // screen, comes first.
                @Override
                public int compare(ScrollBGBean scrollBGBean, ScrollBGBean t1) {
                    return scrollBGBean.getTop() - t1.getTop();
                }
            });
            // Example: tops [120, 520, 700, 1010] select the 520 entry, while tops [120, 300,
            // 1010, 1200] select nothing and keep 1010. Because the list is sorted, every top
            // above 950 comes after every top inside the band, so allPeopleHeight is recorded only
            // when no entry falls inside the band.
            ScrollBGBean selectedBGBean = null;
            int allPeopleHeight = 0;
            boolean isSetAllPeopleH = false;
            for (int j = 0; j < locationYLisy.size(); j++) {
                // Both bounds are exclusive. A top of exactly 400 or 950 is neither selected nor
                // recorded.
                if (locationYLisy.get(j).getTop() > 400 && locationYLisy.get(j).getTop() < 950) {
                    selectedBGBean = locationYLisy.get(j);
                    break;
                } else if (locationYLisy.get(j).getTop() > 950 && !isSetAllPeopleH) {//全部在仲讲人状态
                    isSetAllPeopleH = true;
                    allPeopleHeight = locationYLisy.get(j).getTop();
                }
            }
            // The fallback takes the first top past 950 as its top, or 0 when no top exceeds 950.
            // Its positions are left unset.
            if (selectedBGBean == null) {
                selectedBGBean = new ScrollBGBean();
                selectedBGBean.setType(3);
                selectedBGBean.setTop(allPeopleHeight);
            }

            // Posted on the default EventBus, which hands it to whichever subscribers handle
            // BgViewEvent.
            EventBus.getDefault().post(new BgViewEvent(selectedBGBean));
        }
    }

    /**
     * Rebuilds a row from its bean on every bind. Each bind creates a new reply adapter and layout
     * manager, new click listeners that capture this position and bean, and, for image rows, a new
     * image adapter. The three branches share the reply-list setup, the expand toggle, the header
     * fields and the reply button, and only the audio branch adds player wiring.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MessageSuggestItemDataBean messageSuggestItemDataBean = itemDataBeanList.get(position);
        // The bean's time is a string of seconds, multiplied by 1000 to get milliseconds for Date.
        // A non-numeric value makes Long.parseLong throw before anything is bound. date1 shows the
        // month, day and time, and date5 adds the year and is used only in the audio caption.
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日  HH:mm:ss");
        long l = Long.parseLong(messageSuggestItemDataBean.getTime()) * 1000l;
        Date date = new Date(l);
        String date1 = sdf.format(date);

        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy年MM月dd日  HH:mm:ss");
        Date date4 = new Date(Long.parseLong(messageSuggestItemDataBean.getTime()) * 1000l);
        String date5 = sdf3.format(date4);

        // A LayoutManager cannot be shared between RecyclerViews, so each bind makes a new one to
        // go with the new reply adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Created before the type branches, so a reply adapter is stored for this position
        // whatever the holder class turns out to be.
        BigRoomSecondGradleAdapter2 suggestSecondGradleAdapter = new BigRoomSecondGradleAdapter2(mContext);
        // Replaces whatever adapter an earlier bind stored for this position.
        adapterMap.put(position, suggestSecondGradleAdapter);
        if (holder instanceof SuggestFirstGradleNormalViewHolder) {
            // Recorded first, so that setScrollListener can find this row and measure it.
            vhMap.put(position, (SuggestFirstGradleNormalViewHolder) holder);

            ((SuggestFirstGradleNormalViewHolder) holder).message_address_second_rc.setLayoutManager(linearLayoutManager);
            ((SuggestFirstGradleNormalViewHolder) holder).message_address_second_rc.setAdapter(suggestSecondGradleAdapter);
            // More than two replies shows the expand control: 3 replies make it visible and 2 hide
            // it. The reply adapter is fed identically in both cases, with the bean's current
            // openMorePlMode passed along.
            if (messageSuggestItemDataBean.getPl_list().size() > 2) {
                ((SuggestFirstGradleNormalViewHolder) holder).openOtherRl.setVisibility(View.VISIBLE);
                suggestSecondGradleAdapter.setData(messageSuggestItemDataBean.getPl_list(), position, messageSuggestItemDataBean.getIs_qx(), messageSuggestItemDataBean.getOpenMorePlMode());
            } else {
                ((SuggestFirstGradleNormalViewHolder) holder).openOtherRl.setVisibility(View.GONE);
                suggestSecondGradleAdapter.setData(messageSuggestItemDataBean.getPl_list(), position, messageSuggestItemDataBean.getIs_qx(), messageSuggestItemDataBean.getOpenMorePlMode());
            }

            ((SuggestFirstGradleNormalViewHolder) holder).openOtherRl.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The toggle state lives on the bean rather than the holder, so it survives
                    // recycling. The open flag and the mode always change together: collapsing
                    // stores false with mode 0, and opening stores true with mode 1.
                    if (messageSuggestItemDataBean.isOpenOtherPl()) {
                        //需要收起 改变数据源 并通知刷新
                        messageSuggestItemDataBean.setOpenOtherPl(false);
                        messageSuggestItemDataBean.setOpenMorePlMode(0);
                        // The same reply adapter is re-fed in place, so the nested list updates
                        // without a rebind of this row.
                        suggestSecondGradleAdapter.setData(messageSuggestItemDataBean.getPl_list(), position, messageSuggestItemDataBean.getIs_qx(), messageSuggestItemDataBean.getOpenMorePlMode());
                        ((SuggestFirstGradleNormalViewHolder) holder).openOtherTv.setText("点击打开剩余回复");
                        ((SuggestFirstGradleNormalViewHolder) holder).openOtherIv.setImageResource(R.mipmap.icon_quanmingdahui_down);
                        // Subscribers learn which row changed and whether it is now open.
                        EventBus.getDefault().post(new DismissOtherPLEvent(position, false));
                    } else {
                        //需要打开 改变数据源 并通知刷新
                        messageSuggestItemDataBean.setOpenOtherPl(true);
                        messageSuggestItemDataBean.setOpenMorePlMode(1);
                        suggestSecondGradleAdapter.setData(messageSuggestItemDataBean.getPl_list(), position, messageSuggestItemDataBean.getIs_qx(), messageSuggestItemDataBean.getOpenMorePlMode());

                        ((SuggestFirstGradleNormalViewHolder) holder).openOtherTv.setText("点击收起回复");
                        ((SuggestFirstGradleNormalViewHolder) holder).openOtherIv.setImageResource(R.mipmap.icon_quanmingdahui_up);
                        EventBus.getDefault().post(new DismissOtherPLEvent(position, true));
                    }
                }
            });

            ((SuggestFirstGradleNormalViewHolder) holder).itemAddress.setText(messageSuggestItemDataBean.getAddress());
            ((SuggestFirstGradleNormalViewHolder) holder).itemName.setText(messageSuggestItemDataBean.getUser_name());

            // Loads the avatar with rounded corners of radius 21, using a request manager fetched
            // for this bind.
            RequestBuilder<Drawable> load = GlideApp.with(mContext)
                    .load(messageSuggestItemDataBean.getAvatar())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(21)));
            load.into(((SuggestFirstGradleNormalViewHolder) holder).itemImage);

            ((SuggestFirstGradleNormalViewHolder) holder).itemContent.setText(messageSuggestItemDataBean.getTitle());
            ((SuggestFirstGradleNormalViewHolder) holder).acceptTime.setText(date1);

            // The audio length is also a string of seconds, scaled to milliseconds; "90" becomes
            // 90000. The formatted text fills the end label here, and fills the start label again
            // when playback completes.
            String audio_time = TimeUtils.long2String(Long.parseLong(messageSuggestItemDataBean.getAudio_leng()) * 1000l);
            ((SuggestFirstGradleNormalViewHolder) holder).audioEndTime.setText(audio_time);

            ((SuggestFirstGradleNormalViewHolder) holder).audioNameTime.setText(messageSuggestItemDataBean.getUser_name() + date5);

            ((SuggestFirstGradleNormalViewHolder) holder).itemReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reply targets the row itself. It passes the position, the author's uid,
                    // the message id and the name with the fixed values "0", 1 and true, then
                    // posts a second event carrying the bean's is_qx.
                    EventBus.getDefault().post(new SuggestReplyEvent(position, messageSuggestItemDataBean.getUid(), messageSuggestItemDataBean.getId(),
                            "0", messageSuggestItemDataBean.getUser_name(), 1, true));

                    EventBus.getDefault().post(new SuggestReplyGradleEvent(messageSuggestItemDataBean.getIs_qx()));
                }
            });
            ((SuggestFirstGradleNormalViewHolder) holder).seekBar.setProgress(messageSuggestItemDataBean.getPlayCurrentPosition());
            // Restores the progress saved on the bean, so a recycled holder shows this bean's
            // position. A bean whose saved position is 0 gets the stop icon instead.
            if (messageSuggestItemDataBean.getPlayCurrentPosition() > 0) {
                ((SuggestFirstGradleNormalViewHolder) holder).seekBar.setMax(messageSuggestItemDataBean.getMaxPlayPosition());
                ((SuggestFirstGradleNormalViewHolder) holder).seekBar.setProgress(messageSuggestItemDataBean.getPlayCurrentPosition());
                // A later load into the same view through Glide replaces this one, so the play and
                // stop icons never stack.
                requests.load(R.drawable.travel_audio_play_3).into(((SuggestFirstGradleNormalViewHolder) holder).audioPlayStatus);
            } else {
                requests.load(R.mipmap.icon_travel_preview_audio_stop).into(((SuggestFirstGradleNormalViewHolder) holder).audioPlayStatus);
            }

            ((SuggestFirstGradleNormalViewHolder) holder).audioPlayStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A three-way switch on the player state for this bean's audio, checked under
                    // either song id it may have been started with: the URL alone, or the URL plus
                    // the message id. If playing, it pauses; if paused, it resumes; otherwise it
                    // starts a fresh play.
                    if (StarrySky.with().isCurrMusicIsPlaying(messageSuggestItemDataBean.getAudio()) ||
                            StarrySky.with().isCurrMusicIsPlaying(messageSuggestItemDataBean.getAudio() + messageSuggestItemDataBean.getId())) {
                        StarrySky.with().pauseMusic();
                    } else {
                        if (StarrySky.with().isCurrMusicIsPaused(messageSuggestItemDataBean.getAudio()) ||
                                StarrySky.with().isCurrMusicIsPaused(messageSuggestItemDataBean.getAudio() + messageSuggestItemDataBean.getId())) {
                            StarrySky.with().restoreMusic();
                        } else {
                            // The dialog stays up until onPlayerStart or onError dismisses it.
                            if (loadingDialog != null && mContext != null)
                                loadingDialog.show();

                            //把二级的也停掉
                            for (Integer key : adapterMap.keySet()) {
                                // Walks every reply adapter this class has stored, not only this
                                // row's, and stops each reply audio animation it finds.
                                BigRoomSecondGradleAdapter2 adapter = adapterMap.get(key);
                                if (adapter != null) {
                                    Map<Integer, RecyclerView.ViewHolder> viewHolderMap = adapter.viewHolderMap;
                                    if (viewHolderMap.size() > 0) {
                                        for (Integer key2 : viewHolderMap.keySet()) {
                                            RecyclerView.ViewHolder viewHolder1 = viewHolderMap.get(key2);
                                            if (viewHolder1 instanceof BigRoomSecondGradleAdapter2.SuggestSecondGradleAudioViewHolder) {
                                                BigRoomSecondGradleAdapter2.SuggestSecondGradleAudioViewHolder audio = (BigRoomSecondGradleAdapter2.SuggestSecondGradleAudioViewHolder) viewHolder1;
                                                if (audio.animationDrawable != null) {
                                                    audio.animationDrawable.stop();
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // The first fresh play only records this holder. Later plays stop the
                            // previous holder's timer and animation and null them. When the
                            // previous holder is this same holder, the null checks just below
                            // recreate both.
                            if (firstPlayVH == null) {
                                firstPlayVH = ((SuggestFirstGradleNormalViewHolder) holder);
                            } else {
                                if (firstPlayVH.mTimerTask != null) {
                                    firstPlayVH.mTimerTask.stopToUpdateProgress();
                                    firstPlayVH.mTimerTask.removeUpdateProgressTask();
                                    firstPlayVH.mTimerTask = null;
                                }
                                if (firstPlayVH.animationDrawable != null) {
                                    firstPlayVH.animationDrawable.stop();
                                    firstPlayVH.animationDrawable = null;
                                }
                            }

                            // Recreated whenever a stop, an error, a completion or a hand-off to
                            // another row has nulled it.
                            if (((SuggestFirstGradleNormalViewHolder) holder).animationDrawable == null) {
                                ((SuggestFirstGradleNormalViewHolder) holder).animationDrawable = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.travel_audio_play_anim);
                            }
                            if (((SuggestFirstGradleNormalViewHolder) holder).mTimerTask == null) {
                                ((SuggestFirstGradleNormalViewHolder) holder).mTimerTask = new TimerTaskManager();
                            }

                            ((SuggestFirstGradleNormalViewHolder) holder).mTimerTask.setUpdateProgressTask(() -> {
                                // Runs on each TimerTaskManager tick while the timer is started,
                                // reading the player's position and duration as longs that are
                                // narrowed to int for the views.
                                long position = StarrySky.with().getPlayingPosition();
                                long duration = StarrySky.with().getDuration();
                                Log.e("TimerTaskManager", "position = " + position + " duration = " + duration);
                                // Views are touched only if the holder is still bound to this
                                // exact bean, meaning the same object sits at its current adapter
                                // position. A recycled holder that now shows another row is left
                                // alone.
                                int shown = holder.getAdapterPosition();
                                if (shown >= 0 && shown < itemDataBeanList.size() && itemDataBeanList.get(shown) == messageSuggestItemDataBean) {
                                    ((SuggestFirstGradleNormalViewHolder) holder).seekBar.setMax((int) duration);
                                    ((SuggestFirstGradleNormalViewHolder) holder).seekBar.setProgress((int) position);
                                    ((SuggestFirstGradleNormalViewHolder) holder).audioStartTime.setText(TimeUtils.long2String((int) position));
                                }

                                // The bean records the progress on every tick, so a later bind can
                                // restore it through the saved max and position.
                                messageSuggestItemDataBean.setMaxPlayPosition((int) duration);
                                messageSuggestItemDataBean.setPlayCurrentPosition((int) position);
                            });

                            // The song URL is the bean's audio. The id starts as the same value
                            // and may be swapped just below.
                            SongInfo s1 = new SongInfo();
                            s1.setSongId(messageSuggestItemDataBean.getAudio());
                            s1.setSongUrl(messageSuggestItemDataBean.getAudio());
                            StarrySky.with().setRepeatMode(4);

                            // playAudioID holds the song id of the last play that completed. If it
                            // equals this audio's URL, this play uses the URL plus the message id;
                            // if it equals the URL plus the id, the play goes back to the plain
                            // URL. A replay right after completion therefore gets an id different
                            // from the finished one.
                            if (BaseApplication.playAudioID != null) {
                                if (BaseApplication.playAudioID.equals(messageSuggestItemDataBean.getAudio())) {
                                    s1.setSongId(messageSuggestItemDataBean.getAudio() + messageSuggestItemDataBean.getId());
                                } else if (BaseApplication.playAudioID.equals(messageSuggestItemDataBean.getAudio() + messageSuggestItemDataBean.getId())) {
                                    s1.setSongId(messageSuggestItemDataBean.getAudio());
                                }
                            }
                            StarrySky.with().playMusicByInfo(s1);

                            // A one-element array, so that the anonymous listener can change a
                            // flag held in an effectively final local. It limits onPlayCompletion
                            // to plays that actually started.
                            final boolean[] isStartPlay = {false};
                            ((SuggestFirstGradleNormalViewHolder) holder).audioPlayStatus.setImageDrawable(((SuggestFirstGradleNormalViewHolder) holder).animationDrawable);
                            // Only one listener is kept. Clearing first means the row that was
                            // playing before stops getting callbacks, which is why its timer and
                            // animation were stopped above.
                            StarrySky.with().clearPlayerEventListener();
                            StarrySky.with().addPlayerEventListener(
                                    onPlayerEventListener = new OnPlayerEventListener() {
                                        @Override
                                        public void onMusicSwitch(SongInfo songInfo) {
                                            Log.e("MusicManager", "onMusicSwitch " + messageSuggestItemDataBean.getId());
                                        }

                                        // Marks this row as the current one and starts the
                                        // progress timer at once. It dismisses the dialog and
                                        // starts the animation 50 ms later through the handler.
                                        @Override
                                        public void onPlayerStart() {
                                            Log.e("MusicManager", "onPlayerStart " + messageSuggestItemDataBean.getId());
                                            firstPlayVH = ((SuggestFirstGradleNormalViewHolder) holder);
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (loadingDialog != null)
                                                        loadingDialog.dismiss();
                                                    if (((SuggestFirstGradleNormalViewHolder) holder).animationDrawable != null) {
                                                        ((SuggestFirstGradleNormalViewHolder) holder).animationDrawable.start();
                                                    }
                                                }
                                            }, 50);

                                            ((SuggestFirstGradleNormalViewHolder) holder).mTimerTask.startToUpdateProgress();

                                            isStartPlay[0] = true;
                                        }

                                        // A pause keeps the animation and timer objects, so that a
                                        // resume reuses them.
                                        @Override
                                        public void onPlayerPause() {
                                            Log.e("MusicManager", "onPlayerPause " + messageSuggestItemDataBean.getId());
                                            if (((SuggestFirstGradleNormalViewHolder) holder).animationDrawable != null) {
                                                ((SuggestFirstGradleNormalViewHolder) holder).animationDrawable.stop();
                                            }
                                            if (((SuggestFirstGradleNormalViewHolder) holder).mTimerTask != null) {
                                                ((SuggestFirstGradleNormalViewHolder) holder).mTimerTask.stopToUpdateProgress();
                                            }
                                        }

                                        // A stop resets the row to the stop icon and drops both
                                        // objects. The next fresh play recreates them.
                                        @Override
                                        public void onPlayerStop() {
                                            Log.e("MusicManager", "onPlayerStop " + messageSuggestItemDataBean.getId());
                                            if (((SuggestFirstGradleNormalViewHolder) holder).animationDrawable != null) {
                                                ((SuggestFirstGradleNormalViewHolder) holder).animationDrawable.stop();
                                            }
                                            requests.load(R.mipmap.icon_travel_preview_audio_stop).into(((SuggestFirstGradleNormalViewHolder) holder).audioPlayStatus);
                                            if (((SuggestFirstGradleNormalViewHolder) holder).mTimerTask != null) {
                                                ((SuggestFirstGradleNormalViewHolder) holder).mTimerTask.stopToUpdateProgress();
                                                ((SuggestFirstGradleNormalViewHolder) holder).mTimerTask.removeUpdateProgressTask();
                                            }
                                            ((SuggestFirstGradleNormalViewHolder) holder).animationDrawable = null;
                                            ((SuggestFirstGradleNormalViewHolder) holder).mTimerTask = null;
                                        }

                                        // Acts once per started play. It clears the flag and
                                        // stores the id this play actually used in playAudioID,
                                        // for the swap above. It then shows the full length in the
                                        // start label, sets the seek bar to the duration and tears
                                        // down like onPlayerStop.
                                        @Override
                                        public void onPlayCompletion(SongInfo songInfo) {
                                            Log.e("MusicManager", "onPlayCompletion " + messageSuggestItemDataBean.getId());
                                            if (isStartPlay[0]) {
                                                isStartPlay[0] = false;
                                                BaseApplication.playAudioID = s1.getSongId();

                                                ((SuggestFirstGradleNormalViewHolder) holder).audioStartTime.setText(audio_time);
                                                ((SuggestFirstGradleNormalViewHolder) holder).seekBar.setProgress((int) StarrySky.with().getDuration());
                                                if (((SuggestFirstGradleNormalViewHolder) holder).animationDrawable != null) {
                                                    ((SuggestFirstGradleNormalViewHolder) holder).animationDrawable.stop();
                                                }
                                                requests.load(R.mipmap.icon_travel_preview_audio_stop).into(((SuggestFirstGradleNormalViewHolder) holder).audioPlayStatus);
                                                ((SuggestFirstGradleNormalViewHolder) holder).mTimerTask.stopToUpdateProgress();
                                                ((SuggestFirstGradleNormalViewHolder) holder).mTimerTask.removeUpdateProgressTask();
                                                ((SuggestFirstGradleNormalViewHolder) holder).animationDrawable = null;
                                                ((SuggestFirstGradleNormalViewHolder) holder).mTimerTask = null;
                                            }
                                        }

                                        @Override
                                        public void onBuffering() {
                                            Log.e("MusicManager", "onBuffering " + messageSuggestItemDataBean.getId());
                                        }

                                        // The same teardown as onPlayerStop, plus dismissing the
                                        // dialog and showing a toast. playAudioID is left
                                        // unchanged.
                                        @Override
                                        public void onError(int errorCode, String errorMsg) {
                                            Log.e("MusicManager", "onError " + messageSuggestItemDataBean.getId());
                                            if (loadingDialog != null)
                                                loadingDialog.dismiss();
                                            if (((SuggestFirstGradleNormalViewHolder) holder).animationDrawable != null) {
                                                ((SuggestFirstGradleNormalViewHolder) holder).animationDrawable.stop();
                                            }
                                            requests.load(R.mipmap.icon_travel_preview_audio_stop).into(((SuggestFirstGradleNormalViewHolder) holder).audioPlayStatus);
                                            if (((SuggestFirstGradleNormalViewHolder) holder).mTimerTask != null) {
                                                ((SuggestFirstGradleNormalViewHolder) holder).mTimerTask.stopToUpdateProgress();
                                                ((SuggestFirstGradleNormalViewHolder) holder).mTimerTask.removeUpdateProgressTask();
                                            }
                                            ((SuggestFirstGradleNormalViewHolder) holder).animationDrawable = null;
                                            ((SuggestFirstGradleNormalViewHolder) holder).mTimerTask = null;
                                            MyToast.show("音频播放故障");
                                        }
                                    }
                            );
                        }
                    }
                }
            });
        } else if (holder instanceof SuggestFirstGradleImageViewHolder) {
            // Stored like the audio row. setScrollListener casts it back as an image holder when
            // the bean's types is "2".
            vhMap.put(position, (SuggestFirstGradleImageViewHolder) holder);
            ((SuggestFirstGradleImageViewHolder) holder).message_address_second_rc.setLayoutManager(linearLayoutManager);
            ((SuggestFirstGradleImageViewHolder) holder).message_address_second_rc.setAdapter(suggestSecondGradleAdapter);

            // The same reply-list setup and expand toggle as the audio row, but bound to this
            // holder's views.
            if (messageSuggestItemDataBean.getPl_list().size() > 2) {
                ((SuggestFirstGradleImageViewHolder) holder).openOtherRl.setVisibility(View.VISIBLE);
                suggestSecondGradleAdapter.setData(messageSuggestItemDataBean.getPl_list(), position, messageSuggestItemDataBean.getIs_qx(), messageSuggestItemDataBean.getOpenMorePlMode());
            } else {
                ((SuggestFirstGradleImageViewHolder) holder).openOtherRl.setVisibility(View.GONE);
                suggestSecondGradleAdapter.setData(messageSuggestItemDataBean.getPl_list(), position, messageSuggestItemDataBean.getIs_qx(), messageSuggestItemDataBean.getOpenMorePlMode());
            }

            ((SuggestFirstGradleImageViewHolder) holder).openOtherRl.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (messageSuggestItemDataBean.isOpenOtherPl()) {
                        //需要收起 改变数据源 并通知刷新
                        messageSuggestItemDataBean.setOpenOtherPl(false);
                        messageSuggestItemDataBean.setOpenMorePlMode(0);
                        suggestSecondGradleAdapter.setData(messageSuggestItemDataBean.getPl_list(), position, messageSuggestItemDataBean.getIs_qx(), messageSuggestItemDataBean.getOpenMorePlMode());
                        ((SuggestFirstGradleImageViewHolder) holder).openOtherTv.setText("点击打开剩余回复");
                        ((SuggestFirstGradleImageViewHolder) holder).openOtherIv.setImageResource(R.mipmap.icon_quanmingdahui_down);
                        EventBus.getDefault().post(new DismissOtherPLEvent(position, false));
                    } else {
                        //需要打开 改变数据源 并通知刷新
                        messageSuggestItemDataBean.setOpenOtherPl(true);
                        messageSuggestItemDataBean.setOpenMorePlMode(1);
                        suggestSecondGradleAdapter.setData(messageSuggestItemDataBean.getPl_list(), position, messageSuggestItemDataBean.getIs_qx(), messageSuggestItemDataBean.getOpenMorePlMode());

                        ((SuggestFirstGradleImageViewHolder) holder).openOtherTv.setText("点击收起回复");
                        ((SuggestFirstGradleImageViewHolder) holder).openOtherIv.setImageResource(R.mipmap.icon_quanmingdahui_up);
                        EventBus.getDefault().post(new DismissOtherPLEvent(position, true));
                    }

                }
            });

            ((SuggestFirstGradleImageViewHolder) holder).itemAddress.setText(messageSuggestItemDataBean.getAddress());
            ((SuggestFirstGradleImageViewHolder) holder).itemName.setText(messageSuggestItemDataBean.getUser_name());

            RequestBuilder<Drawable> load = GlideApp.with(mContext)
                    .load(messageSuggestItemDataBean.getAvatar())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(21)));
            load.into(((SuggestFirstGradleImageViewHolder) holder).itemImage);

            ((SuggestFirstGradleImageViewHolder) holder).itemContent.setText(messageSuggestItemDataBean.getTitle());
            ((SuggestFirstGradleImageViewHolder) holder).acceptTime.setText(date1);

            // The image strip adapter is set up on every bind, so a reused holder shows this
            // bean's images.
            MessageImageAdapter messageImageAdapter = new MessageImageAdapter(mContext);

            // The strip scrolls horizontally. It gets its own manager because the vertical one
            // above already belongs to the reply list.
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
            linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
            ((SuggestFirstGradleImageViewHolder) holder).imageShowRc.setLayoutManager(linearLayoutManager1);
            ((SuggestFirstGradleImageViewHolder) holder).imageShowRc.setAdapter(messageImageAdapter);

            // The adapter receives the bean's images_list directly.
            messageImageAdapter.setData(messageSuggestItemDataBean.getImages_list());

            ((SuggestFirstGradleImageViewHolder) holder).itemReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts the same two events as the reply buttons on the other rows.
                    EventBus.getDefault().post(new SuggestReplyEvent(position, messageSuggestItemDataBean.getUid(), messageSuggestItemDataBean.getId(),
                            "0", messageSuggestItemDataBean.getUser_name(), 1, true));

                    EventBus.getDefault().post(new SuggestReplyGradleEvent(messageSuggestItemDataBean.getIs_qx()));
                }
            });


        } else if (holder instanceof SuggestFirstGradleContentViewHolder) {
            // Stored for setScrollListener, which casts it back as a text holder when the bean's
            // types is "1".
            vhMap.put(position, (SuggestFirstGradleContentViewHolder) holder);
            ((SuggestFirstGradleContentViewHolder) holder).message_address_second_rc.setLayoutManager(linearLayoutManager);
            ((SuggestFirstGradleContentViewHolder) holder).message_address_second_rc.setAdapter(suggestSecondGradleAdapter);

            // The same expand threshold as the other rows: more than two replies shows the
            // control.
            if (messageSuggestItemDataBean.getPl_list().size() > 2) {
                ((SuggestFirstGradleContentViewHolder) holder).openOtherRl.setVisibility(View.VISIBLE);
                suggestSecondGradleAdapter.setData(messageSuggestItemDataBean.getPl_list(), position, messageSuggestItemDataBean.getIs_qx(), messageSuggestItemDataBean.getOpenMorePlMode());
            } else {
                ((SuggestFirstGradleContentViewHolder) holder).openOtherRl.setVisibility(View.GONE);
                suggestSecondGradleAdapter.setData(messageSuggestItemDataBean.getPl_list(), position, messageSuggestItemDataBean.getIs_qx(), messageSuggestItemDataBean.getOpenMorePlMode());
            }

            ((SuggestFirstGradleContentViewHolder) holder).openOtherRl.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (messageSuggestItemDataBean.isOpenOtherPl()) {
                        //需要收起 改变数据源 并通知刷新
                        messageSuggestItemDataBean.setOpenOtherPl(false);
                        messageSuggestItemDataBean.setOpenMorePlMode(0);
                        suggestSecondGradleAdapter.setData(messageSuggestItemDataBean.getPl_list(), position, messageSuggestItemDataBean.getIs_qx(), messageSuggestItemDataBean.getOpenMorePlMode());
                        ((SuggestFirstGradleContentViewHolder) holder).openOtherTv.setText("点击打开剩余回复");
                        ((SuggestFirstGradleContentViewHolder) holder).openOtherIv.setImageResource(R.mipmap.icon_quanmingdahui_down);
                        EventBus.getDefault().post(new DismissOtherPLEvent(position, false));
                    } else {
                        //需要打开 改变数据源 并通知刷新
                        messageSuggestItemDataBean.setOpenOtherPl(true);
                        messageSuggestItemDataBean.setOpenMorePlMode(1);
                        suggestSecondGradleAdapter.setData(messageSuggestItemDataBean.getPl_list(), position, messageSuggestItemDataBean.getIs_qx(), messageSuggestItemDataBean.getOpenMorePlMode());

                        ((SuggestFirstGradleContentViewHolder) holder).openOtherTv.setText("点击收起回复");
                        ((SuggestFirstGradleContentViewHolder) holder).openOtherIv.setImageResource(R.mipmap.icon_quanmingdahui_up);
                        EventBus.getDefault().post(new DismissOtherPLEvent(position, true));
                    }
                }
            });


            ((SuggestFirstGradleContentViewHolder) holder).itemAddress.setText(messageSuggestItemDataBean.getAddress());
            ((SuggestFirstGradleContentViewHolder) holder).itemName.setText(messageSuggestItemDataBean.getUser_name());

            RequestBuilder<Drawable> load = GlideApp.with(mContext)
                    .load(messageSuggestItemDataBean.getAvatar())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(21)));
            load.into(((SuggestFirstGradleContentViewHolder) holder).itemImage);

            ((SuggestFirstGradleContentViewHolder) holder).itemContent.setText(messageSuggestItemDataBean.getTitle());
            ((SuggestFirstGradleContentViewHolder) holder).acceptTime.setText(date1);

            ((SuggestFirstGradleContentViewHolder) holder).contentEtv.setText(messageSuggestItemDataBean.getContent());


            ((SuggestFirstGradleContentViewHolder) holder).itemReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new SuggestReplyEvent(position, messageSuggestItemDataBean.getUid(), messageSuggestItemDataBean.getId(),
                            "0", messageSuggestItemDataBean.getUser_name(), 1, true));

                    EventBus.getDefault().post(new SuggestReplyGradleEvent(messageSuggestItemDataBean.getIs_qx()));
                }
            });


        }
    }

    /**
     * Guards against setData(null), in which case the count drops to 0.
     */
    @Override
    public int getItemCount() {
        return itemDataBeanList == null ? 0 : itemDataBeanList.size();
    }

    /**
     * Ids equal positions, so an item's id changes whenever the rows shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Compares as constant.equals(value), so a null types value falls through every branch without
     * throwing.
     */
    @Override
    public int getItemViewType(int position) {
        MessageSuggestItemDataBean messageSuggestItemDataBean = itemDataBeanList.get(position);

        if ("1".equals(messageSuggestItemDataBean.getTypes())) {//文字
            return 1;
        } else if ("2".equals(messageSuggestItemDataBean.getTypes())) {//图片
            return 2;
        } else if ("3".equals(messageSuggestItemDataBean.getTypes())) {//语音
            return 3;
        }

        return position;
    }

    /**
     * Keeps the caller's list object as it is and triggers a full rebind of the visible rows.
     */
    public void setData(List<MessageSuggestItemDataBean> data) {
        this.itemDataBeanList = data;
        notifyDataSetChanged();
    }

    SuggestMessageForward_PW suggestMessageForward_pw;

    /**
     * Does nothing while no popup is held.
     */
    public void closedMessageForwardDialog() {
        if (suggestMessageForward_pw != null) {
            suggestMessageForward_pw.dismiss();
        }
    }

    /**
     * Stops and discards the current audio row's animation and timer without touching the player
     * or the status icon. firstPlayVH itself stays set, and the next fresh play on that row
     * recreates both objects.
     */
    public void setSecondPlayAudio() {
        if (firstPlayVH != null) {
            if (firstPlayVH.animationDrawable != null) {
                firstPlayVH.animationDrawable.stop();
                firstPlayVH.animationDrawable = null;
            }
            if (firstPlayVH.mTimerTask != null) {
                firstPlayVH.mTimerTask.stopToUpdateProgress();
                firstPlayVH.mTimerTask.removeUpdateProgressTask();
                firstPlayVH.mTimerTask = null;
            }
        }
    }


    /**
     * The audio row. Besides its bound views, it owns the play animation and the progress timer
     * that the play click creates, replaces and nulls.
     */
    class SuggestFirstGradleNormalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.accept_time)
        public TextView acceptTime;
        @BindView(R.id.message_set)
        TextView messageSet;
        @BindView(R.id.item_address)
        TextView itemAddress;
        @BindView(R.id.item_reply)
        SuperButton itemReply;
        @BindView(R.id.item_content)
        TextView itemContent;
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
        @BindView(R.id.item_main_info)
        RelativeLayout itemMainInfo;
        @BindView(R.id.message_address_second_rc)
        RecyclerView message_address_second_rc;
        @BindView(R.id.open_other_tv)
        TextView openOtherTv;
        @BindView(R.id.open_other_iv)
        ImageView openOtherIv;
        @BindView(R.id.open_other_rl)
        RelativeLayout openOtherRl;

        /**
         * Drives the progress callback set by the play click. It is null after a stop, an error, a
         * completion, a hand-off to another row or setSecondPlayAudio.
         */
        TimerTaskManager mTimerTask;
        /**
         * Set as the status image when a fresh play begins, and started 50 ms after the player
         * reports the start.
         */
        AnimationDrawable animationDrawable;

        /**
         * ButterKnife.bind must run before any bound field is read. Both playback objects are
         * created up front, so the first play on this holder finds them ready.
         */
        public SuggestFirstGradleNormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mTimerTask = new TimerTaskManager();
            animationDrawable = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.travel_audio_play_anim);
        }
    }

    /**
     * The image row. It is the only layout with the horizontal image strip imageShowRc.
     */
    class SuggestFirstGradleImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.accept_time)
        TextView acceptTime;
        @BindView(R.id.message_set)
        TextView messageSet;
        @BindView(R.id.item_address)
        TextView itemAddress;
        @BindView(R.id.item_reply)
        SuperButton itemReply;
        @BindView(R.id.item_content)
        TextView itemContent;
        @BindView(R.id.image_show_rc)
        RecyclerView imageShowRc;
        @BindView(R.id.item_main_info)
        RelativeLayout itemMainInfo;
        @BindView(R.id.message_address_second_rc)
        RecyclerView message_address_second_rc;
        @BindView(R.id.open_other_tv)
        TextView openOtherTv;
        @BindView(R.id.open_other_iv)
        ImageView openOtherIv;
        @BindView(R.id.open_other_rl)
        RelativeLayout openOtherRl;

        public SuggestFirstGradleImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * The text row. contentEtv receives the message body from getContent on each bind.
     */
    class SuggestFirstGradleContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.accept_time)
        TextView acceptTime;
        @BindView(R.id.message_set)
        TextView messageSet;
        @BindView(R.id.item_address)
        TextView itemAddress;
        @BindView(R.id.item_reply)
        SuperButton itemReply;
        @BindView(R.id.item_content)
        TextView itemContent;
        @BindView(R.id.content_etv)
        TextView contentEtv;
        @BindView(R.id.item_main_info)
        RelativeLayout itemMainInfo;
        @BindView(R.id.message_address_second_rc)
        RecyclerView message_address_second_rc;
        @BindView(R.id.open_other_tv)
        TextView openOtherTv;
        @BindView(R.id.open_other_iv)
        ImageView openOtherIv;
        @BindView(R.id.open_other_rl)
        RelativeLayout openOtherRl;

        public SuggestFirstGradleContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
