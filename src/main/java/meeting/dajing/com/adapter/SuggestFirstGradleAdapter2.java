/*
 * Shows a list of first-level messages in three row layouts, text, images or audio, chosen from
 * each bean's types string, and gives every row a nested adapter for its replies. Each bind
 * records the row's holder and nested adapter by position in vhMap and adapterMap.
 * setScrollListener reads both maps to measure where first- and second-level items sit in the
 * window and posts the chosen one over EventBus. Audio rows drive the shared StarrySky player: a
 * tap pauses, resumes or starts playback. A player listener and a per-holder timer then keep the
 * seek bar, time label and animation in step, while firstPlayVH remembers the holder last started
 * so it can be stopped. Reply taps, long-press forwarding and expanding or collapsing replies are
 * reported as EventBus events.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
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
import meeting.dajing.com.bean.CopyMessageBean;
import meeting.dajing.com.bean.DismissOtherPLEvent;
import meeting.dajing.com.bean.ForwardDataEvent;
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
 * Row view types 1, 2 and 3 come from the bean types "1", "2" and "3" and select the content,
 * image and normal (audio) holders. Both binding and view-type lookup index itemDataBeanList by
 * adapter position.
 */
public class SuggestFirstGradleAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Context used to inflate rows, load images and drawables, and build the nested adapters, the
     * image adapter and the forward popup.
     */
    private Context mContext;
    /**
     * Glide request manager made once from mContext. Audio rows use it to load the static play
     * frame and the stop icon.
     */
    private GlideRequests requests;
    /**
     * Created in the constructor, so it posts to the looper of the thread that built the adapter.
     * It runs the 50 ms task after playback starts.
     */
    private Handler handler;
    private RecyclerViewItemClickListener recyclerViewItemClickListener;
    /**
     * One loading dialog shared by all audio rows. It is shown when a fresh play is requested and
     * dismissed after the start delay or on a player error.
     */
    private LoadingDialog loadingDialog;
    /**
     * Nested reply adapter per first-level position. Each bind replaces the entry for its
     * position. setScrollListener and the play handler read it to reach second-level holders.
     */
    private Map<Integer,SuggestSecondGradleAdapter2> adapterMap = new HashMap<>();
    /**
     * Backing list, replaced as a whole by setData. Binding and getItemViewType both index it by
     * adapter position.
     */
    List<MessageSuggestItemDataBean>  itemDataBeanList = new ArrayList<>();
    private int ClickPosition = -1;
    int lastVisibleItemPosition;
    /**
     * Audio holder whose playback was started last. Its timer and animation are torn down before
     * another row starts a fresh play, and when setSecondPlayAudio is called.
     */
    SuggestFirstGradleNormalViewHolder firstPlayVH;
    /**
     * Holder last bound at each position. onBindViewHolder fills it and setScrollListener reads it
     * to measure item positions in the window.
     */
    private Map<Integer, RecyclerView.ViewHolder> vhMap = new HashMap<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parameter i is the view type from getItemViewType: 1 gives the text layout, 2 the
        // image layout and 3 the audio layout. Rows are inflated with attachToRoot false so the
        // RecyclerView can add them itself.
        if (i == 1) {
            View itemView =
                LayoutInflater.from(mContext).inflate(R.layout.item_bigroom_firstgradle_content, viewGroup, false);
            return new SuggestFirstGradleContentViewHolder(itemView);
        } else if (i == 2) {
            View itemView =
                LayoutInflater.from(mContext).inflate(R.layout.item_bigroom_firstgradle_image, viewGroup, false);
            return new SuggestFirstGradleImageViewHolder(itemView);
        } else if (i == 3) {
            View itemView =
                LayoutInflater.from(mContext).inflate(R.layout.item_bigroom_firstgradle, viewGroup, false);
            return new SuggestFirstGradleNormalViewHolder(itemView);
        }
        return null;
    }

    public void setItemClickListener(RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    /**
     * Glide requests, the handler and the loading dialog are built once here from the given
     * context and shared by every row.
     */
    public SuggestFirstGradleAdapter2(Context context) {
        mContext = context;
        requests = GlideApp.with(mContext);
        handler = new Handler();
        loadingDialog = new LoadingDialog(context);
    }

    // Collects the on-screen tops of visible first- and second-level items and posts the one inside the 400..950 band
    public void setScrollListener(int firstVisibleItemPosition,int lastVisibleItemPosition1){
        // Nothing is measured or posted until at least one row has been bound.
        if(vhMap.size()>0){
           List<ScrollBGBean> locationYLisy = new ArrayList<>();
            for (Integer p_position : vhMap.keySet()) {
                // Only positions inside the given visible range are measured, and the bounds are
                // inclusive.
                if(p_position>=firstVisibleItemPosition&&p_position<=lastVisibleItemPosition1){
                    RecyclerView.ViewHolder viewHolder = vhMap.get(p_position);
                    if(viewHolder!=null){
                        // The bean's types string, not the holder's class, decides the cast below.
                        // The holder stored at a position must therefore match the current bean
                        // type at that position.
                        MessageSuggestItemDataBean messageSuggestItemDataBean = itemDataBeanList.get(p_position);
                        ScrollBGBean scrollBGBean = new ScrollBGBean();
                        if("3".equals(messageSuggestItemDataBean.getTypes())){
                            SuggestFirstGradleNormalViewHolder audioVH = (SuggestFirstGradleNormalViewHolder)viewHolder;
                            // getLocationInWindow writes x into index 0 and y into index 1. Only
                            // the y of itemMainInfo is kept as the item's top. Type 1 with
                            // s_positon -1 marks a first-level item.
                            int address[] = new int[2];
                            audioVH.itemMainInfo.getLocationInWindow(address);
                            scrollBGBean.setTop(address[1]);
                            scrollBGBean.setP_position(p_position);
                            scrollBGBean.setType(1);
                            scrollBGBean.setS_positon(-1);
                            locationYLisy.add(scrollBGBean);
                        }else if("2".equals(messageSuggestItemDataBean.getTypes())){
                            SuggestFirstGradleImageViewHolder imageVH = (SuggestFirstGradleImageViewHolder)viewHolder;
                            int address[] = new int[2];
                            imageVH.itemMainInfo.getLocationInWindow(address);
                            scrollBGBean.setTop(address[1]);
                            scrollBGBean.setP_position(p_position);
                            scrollBGBean.setType(1);
                            scrollBGBean.setS_positon(-1);
                            locationYLisy.add(scrollBGBean);
                        }else if("1".equals(messageSuggestItemDataBean.getTypes())){
                            SuggestFirstGradleContentViewHolder contentVH = (SuggestFirstGradleContentViewHolder)viewHolder;
                            int address[] = new int[2];
                            contentVH.itemMainInfo.getLocationInWindow(address);
                            scrollBGBean.setTop(address[1]);
                            scrollBGBean.setP_position(p_position);
                            scrollBGBean.setS_positon(-1);
                            scrollBGBean.setType(1);
                            locationYLisy.add(scrollBGBean);
                        }
                        // Replies come from the nested adapter bound at this position. Its
                        // viewHolderMap and itemHeightMap are keyed by reply index.
                        SuggestSecondGradleAdapter2 suggestSecondGradleAdapter2 = adapterMap.get(p_position);
                        if(suggestSecondGradleAdapter2!=null){
                            Map<Integer, RecyclerView.ViewHolder> viewHolderMap = suggestSecondGradleAdapter2.viewHolderMap;
                            Map<Integer, Integer> itemHeightMap = suggestSecondGradleAdapter2.itemHeightMap;
                            if(viewHolderMap.size()>0){
                                for (Integer s_position : viewHolderMap.keySet()) {
                                    RecyclerView.ViewHolder viewHolder1 = viewHolderMap.get(s_position);
                                    List<MessagePLBean> pl_list = messageSuggestItemDataBean.getPl_list();
                                    if(pl_list.size()>0){
                                        ScrollBGBean scrollBGBean2 = new ScrollBGBean();
                                        // The reply index taken from the nested holder map is used
                                        // directly as an index into pl_list, so it has to lie
                                        // within that list.
                                        MessagePLBean messagePLBean = pl_list.get(s_position);
                                        if("1".equals(messagePLBean.getTypes())){
                                            SuggestSecondGradleAdapter2.SuggestSecondGradleNormalViewHolder contVh = (SuggestSecondGradleAdapter2.SuggestSecondGradleNormalViewHolder)
                                                    viewHolder1;
                                            int address[] = new int[2];
                                            contVh.itemMainInfo.getLocationInWindow(address);
                                            // Type 2 marks a reply item and carries both the
                                            // parent position and the reply index.
                                            scrollBGBean2.setType(2);
                                            scrollBGBean2.setP_position(p_position);
                                            scrollBGBean2.setS_positon(s_position);
                                            // Height is copied only when the nested adapter has
                                            // recorded one for this reply. Otherwise the bean
                                            // keeps whatever default it has.
                                            Integer height = itemHeightMap.get(s_position);
                                            if(height!=null){
                                                scrollBGBean2.setHeight(height);
                                            }
                                            scrollBGBean2.setTop(address[1]);
                                            locationYLisy.add(scrollBGBean2);
                                        }else if("2".equals(messagePLBean.getTypes())){
                                            SuggestSecondGradleAdapter2.SuggestSecondGradleImageViewHolder imgVh = (SuggestSecondGradleAdapter2.SuggestSecondGradleImageViewHolder)
                                                    viewHolder1;
                                            int address[] = new int[2];
                                            imgVh.itemMainInfo.getLocationInWindow(address);
                                            scrollBGBean2.setType(2);
                                            scrollBGBean2.setP_position(p_position);
                                            scrollBGBean2.setS_positon(s_position);
                                            Integer height = itemHeightMap.get(s_position);
                                            if(height!=null){
                                                scrollBGBean2.setHeight(height);
                                            }
                                            scrollBGBean2.setTop(address[1]);
                                            locationYLisy.add(scrollBGBean2);
                                        }else if("3".equals(messagePLBean.getTypes())){
                                            SuggestSecondGradleAdapter2.SuggestSecondGradleAudioViewHolder audio = (SuggestSecondGradleAdapter2.SuggestSecondGradleAudioViewHolder)
                                                    viewHolder1;
                                            int address[] = new int[2];
                                            audio.itemMainInfo.getLocationInWindow(address);
                                            scrollBGBean2.setType(2);
                                            scrollBGBean2.setP_position(p_position);
                                            scrollBGBean2.setS_positon(s_position);
                                            Integer height = itemHeightMap.get(s_position);
                                            if(height!=null){
                                                scrollBGBean2.setHeight(height);
                                            }
                                            scrollBGBean2.setTop(address[1]);
                                            locationYLisy.add(scrollBGBean2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Sorting by top puts the collected items in screen order from top to bottom.
            // Subtracting window coordinates stays far from int overflow.
            Collections.sort(locationYLisy, new Comparator<ScrollBGBean>() {
                @Override
                public int compare(ScrollBGBean o1, ScrollBGBean o2) {
                    return o1.getTop()-o2.getTop();
                }
            });
            // Walks the items in screen order and takes the first one whose top lies strictly
            // between 400 and 950. It also remembers the first top above 950 as a fallback.
            // Example: tops 120, 600 and 1020 select the item at 600. Tops 120, 1020 and 1300
            // select none and keep 1020.
            ScrollBGBean selectedBGBean = null;
            int allPeopleHeight = 0;
            boolean isSetAllPeopleH = false;
            for (int i = 0; i <locationYLisy.size() ; i++) {
                if(locationYLisy.get(i).getTop()>400&&locationYLisy.get(i).getTop()<950){
                    selectedBGBean = locationYLisy.get(i);
                    break;
                }
                // A top of exactly 950 is neither in the band nor counted as the fallback.
                if(locationYLisy.get(i).getTop()>950){
                    if(!isSetAllPeopleH){
                        isSetAllPeopleH = true;
                        allPeopleHeight = locationYLisy.get(i).getTop();
                    }
                }
            }
            // When no item is in the band, a type 3 bean is posted with the first top above 950,
            // or with 0 when every top is 950 or less.
            if(selectedBGBean==null){
                selectedBGBean = new ScrollBGBean();
                selectedBGBean.setType(3);
                selectedBGBean.setTop(allPeopleHeight);
            }
            // One BgViewEvent is posted on every call that has bound rows, even when only the
            // fallback bean was built.
            EventBus.getDefault().post(new BgViewEvent(selectedBGBean));
        }
    }

    /**
     * Each bind rebuilds the row from its bean. The row gets a new nested reply adapter and fresh
     * listeners, and audio rows take their progress from values stored on the bean, so nothing
     * from the holder's previous row stays active.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        MessageSuggestItemDataBean messageSuggestItemDataBean = itemDataBeanList.get(i);
        messageSuggestItemDataBean.getAudioPlayStatusBean();
        // The bean's time is a decimal string of seconds and is multiplied by 1000 to get the
        // milliseconds Date expects; a non-numeric string makes parseLong throw. TimeD is the
        // short month-day form shown on the row. timeD3 adds the year and goes into the audio
        // caption.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日  HH:mm:ss");
        long time = Long.parseLong(messageSuggestItemDataBean.getTime());
        Date date = new Date(time * 1000L);
        String TimeD = simpleDateFormat.format(date);

        SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyyy年MM月dd日  HH:mm:ss");
        Date date3 = new Date(Long.parseLong(messageSuggestItemDataBean.getTime())*1000);
        String timeD3 =simpleDateFormat3.format(date3);
        // A new layout manager and nested adapter are created on every bind. The adapter is stored
        // under this position so the scroll and play code can reach its holders.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        SuggestSecondGradleAdapter2 suggestSecondGradleAdapter = new SuggestSecondGradleAdapter2(mContext);
        adapterMap.put(i,suggestSecondGradleAdapter);
        if (viewHolder instanceof SuggestFirstGradleNormalViewHolder) {
            // The holder is recorded under this position so setScrollListener can measure the row.
            vhMap.put(i,(SuggestFirstGradleNormalViewHolder)viewHolder);
            ((SuggestFirstGradleNormalViewHolder) viewHolder).message_address_second_rc.setLayoutManager(linearLayoutManager);
            ((SuggestFirstGradleNormalViewHolder) viewHolder).message_address_second_rc.setAdapter(suggestSecondGradleAdapter);
            // More than two replies shows the expand bar. Both branches pass the same list,
            // position, is_qx and open mode to the nested adapter; only the bar's visibility
            // differs.
            if(messageSuggestItemDataBean.getPl_list().size()>2){
                ((SuggestFirstGradleNormalViewHolder) viewHolder).openOtherRl.setVisibility(View.VISIBLE);
                suggestSecondGradleAdapter.setData(messageSuggestItemDataBean.getPl_list(),i,messageSuggestItemDataBean.getIs_qx(),
                    messageSuggestItemDataBean.getOpenMorePlMode());
            }else{
                ((SuggestFirstGradleNormalViewHolder) viewHolder).openOtherRl.setVisibility(View.GONE);
                suggestSecondGradleAdapter.setData(messageSuggestItemDataBean.getPl_list(),i,messageSuggestItemDataBean.getIs_qx(),messageSuggestItemDataBean.getOpenMorePlMode());
            }
            ((SuggestFirstGradleNormalViewHolder) viewHolder).openOtherRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles isOpenOtherPl on the bean, sets open mode 0 when collapsing or 1
                    // when expanding, and reloads the nested adapter with that mode. It then
                    // updates the bar's text and arrow. Because the state lives on the bean, the
                    // next bind passes the same mode back to the nested adapter.
                    if(messageSuggestItemDataBean.isOpenOtherPl()){//展开要关闭
                        messageSuggestItemDataBean.setOpenOtherPl(false);
                        messageSuggestItemDataBean.setOpenMorePlMode(0);
                        suggestSecondGradleAdapter.setData(messageSuggestItemDataBean.getPl_list(),i,messageSuggestItemDataBean.getIs_qx(),
                            messageSuggestItemDataBean.getOpenMorePlMode());
                        ((SuggestFirstGradleNormalViewHolder) viewHolder).openOtherTv.setText("点击打开剩余回复");
                        ((SuggestFirstGradleNormalViewHolder) viewHolder).openOtherIv.setImageResource(R.mipmap.icon_quanmingdahui_down);
                        // The event carries the row position and the new expanded state, false
                        // here and true in the other branch.
                        EventBus.getDefault().post(new DismissOtherPLEvent(i,false));
                    }else{  //收起要展开
                        messageSuggestItemDataBean.setOpenOtherPl(true);
                        messageSuggestItemDataBean.setOpenMorePlMode(1);
                        suggestSecondGradleAdapter.setData(messageSuggestItemDataBean.getPl_list(),i,messageSuggestItemDataBean.getIs_qx(),messageSuggestItemDataBean.getOpenMorePlMode());
                        ((SuggestFirstGradleNormalViewHolder) viewHolder).openOtherTv.setText("点击收起回复");
                        ((SuggestFirstGradleNormalViewHolder) viewHolder).openOtherIv.setImageResource(R.mipmap.icon_quanmingdahui_up);
                        EventBus.getDefault().post(new DismissOtherPLEvent(i,true));
                    }
                }
            });
            ((SuggestFirstGradleNormalViewHolder) viewHolder).itemAddress.setText(messageSuggestItemDataBean.getAddress());
            ((SuggestFirstGradleNormalViewHolder) viewHolder).itemName.setText(messageSuggestItemDataBean.getUser_name());
            // The avatar is loaded with 21-pixel rounded corners into itemImage. The image and
            // text rows load it the same way.
            GlideApp.with(mContext)
                .load(messageSuggestItemDataBean.getAvatar())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(21)))
                .into(((SuggestFirstGradleNormalViewHolder) viewHolder).itemImage);
            ((SuggestFirstGradleNormalViewHolder) viewHolder).itemContent.setText(messageSuggestItemDataBean.getTitle());
            ((SuggestFirstGradleNormalViewHolder) viewHolder).acceptTime.setText(TimeD);
            // The audio length is a string of seconds converted to milliseconds; for example "90"
            // gives 90000. That value fills the end label here and the start label again on
            // completion.
            String audio_time = TimeUtils.long2String(Long.parseLong(messageSuggestItemDataBean.getAudio_leng())*1000L);
            ((SuggestFirstGradleNormalViewHolder) viewHolder).audioEndTime.setText(audio_time);
            ((SuggestFirstGradleNormalViewHolder) viewHolder).audioNameTime.setText(messageSuggestItemDataBean.getUser_name()+timeD3);

            ((SuggestFirstGradleNormalViewHolder) viewHolder).itemReply.setOnClickListener(v -> {
                // Posts a reply request for this message with the position, user id, message id,
                // "0" and the user name. A second event then carries the message's is_qx value.
                EventBus.getDefault().post(new SuggestReplyEvent(i,messageSuggestItemDataBean.getUid(),messageSuggestItemDataBean.getId(),"0",
                    messageSuggestItemDataBean.getUser_name(),1,true));
                EventBus.getDefault().post(new SuggestReplyGradleEvent(messageSuggestItemDataBean.getIs_qx()));

            });
            // The forward popup is offered only when at_status is "1"; a reused holder loses the
            // listener otherwise. One popup is created lazily and reused for every row.
            if("1".equals(messageSuggestItemDataBean.getAt_status())){
                ((SuggestFirstGradleNormalViewHolder) viewHolder).itemMainInfo.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The forward list and message id are read from the bean when the long
                        // press happens, not when the row was bound.
                        List<CopyMessageBean> forward_list = messageSuggestItemDataBean.getForward_list();
                        if(suggestMessageForward_pw==null){
                            suggestMessageForward_pw = new SuggestMessageForward_PW(mContext);
                        }
                        suggestMessageForward_pw.setData(forward_list,messageSuggestItemDataBean.getId());
                        // The shared popup is anchored under this row's name view.
                        suggestMessageForward_pw.showAsDropDown(((SuggestFirstGradleNormalViewHolder) viewHolder).itemName,0,0, Gravity.CENTER);
                        // Listeners also receive the whole bean of the pressed message.
                        EventBus.getDefault().post(new ForwardDataEvent(messageSuggestItemDataBean));
                        // Returning false reports the long press as not consumed.
                        return false;
                    }
                });
            }else{
                ((SuggestFirstGradleNormalViewHolder) viewHolder).itemMainInfo.setOnLongClickListener(null);
            }
            ((SuggestFirstGradleNormalViewHolder) viewHolder).seekBar.setMax((int) (Long.parseLong(messageSuggestItemDataBean.getAudio_leng())*1000L));
            // A reused holder shows this message's own progress and icon, not another message's
            // playback: a saved position above 0 shows the static playing frame, else the stop icon.
            if (messageSuggestItemDataBean.getPlayCurrentPosition() > 0) {
                ((SuggestFirstGradleNormalViewHolder) viewHolder).seekBar.setMax(messageSuggestItemDataBean.getMaxPlayPosition());
                // A saved position above 0 shows one static frame of the playing animation. The
                // animated drawable is attached only when a play starts.
                requests.load(R.drawable.travel_audio_play_3).into(((SuggestFirstGradleNormalViewHolder) viewHolder).audioPlayStatus);
            } else {
                // A message with no saved progress shows the stop icon, and its seek bar maximum
                // stays at the audio length set above.
                requests.load(R.mipmap.icon_travel_preview_audio_stop).into(((SuggestFirstGradleNormalViewHolder) viewHolder).audioPlayStatus);
            }
            ((SuggestFirstGradleNormalViewHolder) viewHolder).seekBar.setProgress(messageSuggestItemDataBean.getPlayCurrentPosition());
            ((SuggestFirstGradleNormalViewHolder) viewHolder).audioStartTime.setText(TimeUtils.long2String(messageSuggestItemDataBean.getPlayCurrentPosition()));
            ((SuggestFirstGradleNormalViewHolder) viewHolder).audioPlayStatus.setOnClickListener(new View.OnClickListener() {
                // A tap checks both song ids this message may be playing under, its audio address
                // alone or the address followed by its id. If it is playing, the tap pauses; if it
                // is paused, the tap resumes; otherwise it starts a fresh play.
                @Override
                public void onClick(View v) {
                    if(StarrySky.with().isCurrMusicIsPlaying(messageSuggestItemDataBean.getAudio())||StarrySky.with().isCurrMusicIsPlaying(messageSuggestItemDataBean.getAudio()+messageSuggestItemDataBean.getId())){
                        StarrySky.with().pauseMusic();
                    }else if(StarrySky.with().isCurrMusicIsPaused(messageSuggestItemDataBean.getAudio())||StarrySky.with().isCurrMusicIsPaused(messageSuggestItemDataBean.getAudio()+messageSuggestItemDataBean
                        .getId())){
                        StarrySky.with().restoreMusic();
                    }else{
                        // The loading dialog stays up until onPlayerStart's delayed task or
                        // onError dismisses it.
                        loadingDialog.show();
                        // Stops the animation of every recorded second-level audio holder in every
                        // nested adapter, so reply audio rows stop animating when a first-level
                        // audio starts.
                        for (Integer position : adapterMap.keySet()) {
                            SuggestSecondGradleAdapter2 adapter = adapterMap.get(position);
                            if(adapter!=null){
                                Map<Integer, RecyclerView.ViewHolder> viewHolderMap = adapter.viewHolderMap;
                                if(viewHolderMap.size()>0){
                                    for (Integer position1 : viewHolderMap.keySet()) {
                                        RecyclerView.ViewHolder viewHolder1 = viewHolderMap.get(position1);
                                        if(viewHolder1 instanceof SuggestSecondGradleAdapter2.SuggestSecondGradleAudioViewHolder){
                                            SuggestSecondGradleAdapter2.SuggestSecondGradleAudioViewHolder audio = (SuggestSecondGradleAdapter2.SuggestSecondGradleAudioViewHolder)viewHolder1;
                                            if(audio.animationDrawable!=null){
                                                audio.animationDrawable.stop();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The first fresh play only records this holder. Later plays first stop
                        // and release the previous holder's timer and animation, which may be this
                        // same holder.
                        if(firstPlayVH==null){
                            firstPlayVH = (SuggestFirstGradleNormalViewHolder) viewHolder;
                        }else{
                            if(firstPlayVH.mTimerTask!=null){
                                firstPlayVH.mTimerTask.stopToUpdateProgress();
                                firstPlayVH.mTimerTask.removeUpdateProgressTask();
                                firstPlayVH.mTimerTask = null;
                            }
                            if(firstPlayVH.animationDrawable!=null){
                                firstPlayVH.animationDrawable.stop();
                                firstPlayVH.animationDrawable = null;
                            }
                        }
                        // The animation and timer are recreated here when a stop, completion or
                        // error callback, or setSecondPlayAudio, has set them to null.
                        if(((SuggestFirstGradleNormalViewHolder) viewHolder).animationDrawable==null){
                            ((SuggestFirstGradleNormalViewHolder) viewHolder).animationDrawable = (AnimationDrawable)mContext.getResources().getDrawable(R.drawable.travel_audio_play_anim);
                        }
                        if(((SuggestFirstGradleNormalViewHolder) viewHolder).mTimerTask==null){
                            ((SuggestFirstGradleNormalViewHolder) viewHolder).mTimerTask = new TimerTaskManager();
                        }
                        ((SuggestFirstGradleNormalViewHolder) viewHolder).mTimerTask.setUpdateProgressTask(() -> {
                            // Runs on each timer tick. It reads position and duration from the
                            // player, updates the row only while this holder still shows this same
                            // bean, and always saves both values on the bean so a later bind can
                            // restore the progress.
                            long position = StarrySky.with().getPlayingPosition();
                            long duration = StarrySky.with().getDuration();
                            Log.e("TimerTaskManager", "position = " + position + " duration = " + duration);
                            int shown = viewHolder.getAdapterPosition();
                            // The identity check against the bean, on top of the range check,
                            // keeps a recycled holder from showing progress that belongs to
                            // another message.
                            if (shown >= 0 && shown < itemDataBeanList.size() && itemDataBeanList.get(shown) == messageSuggestItemDataBean) {
                                ((SuggestFirstGradleNormalViewHolder) viewHolder).seekBar.setMax((int) duration);
                                ((SuggestFirstGradleNormalViewHolder) viewHolder).seekBar.setProgress((int) position);
                                ((SuggestFirstGradleNormalViewHolder) viewHolder).audioStartTime.setText(TimeUtils.long2String((int) position));
                            }
                            // Duration and position are narrowed to int milliseconds before they
                            // are stored.
                            messageSuggestItemDataBean.setMaxPlayPosition((int) duration);
                            messageSuggestItemDataBean.setPlayCurrentPosition((int) position);
                        });
                        // The song id and URL both start as the audio address. The id may be
                        // replaced below.
                        SongInfo s1 = new SongInfo();
                        s1.setSongId(messageSuggestItemDataBean.getAudio());
                        s1.setSongUrl(messageSuggestItemDataBean.getAudio());
                        StarrySky.with().setRepeatMode(4);
                        // Alternate the song id so an audio that has just finished is treated as a new song
                        if(BaseApplication.playAudioID!=null){
                            // Example: for audio A and id 7, a last finished song id of A makes
                            // this play use A7, a last id of A7 switches back to A, and any other
                            // value keeps A. playAudioID is written only in onPlayCompletion.
                            if(BaseApplication.playAudioID.equals(messageSuggestItemDataBean.getAudio())){
                                s1.setSongId(messageSuggestItemDataBean.getAudio()+messageSuggestItemDataBean.getId());
                            }else if(BaseApplication.playAudioID.equals(messageSuggestItemDataBean.getAudio()+messageSuggestItemDataBean.getId())){
                                s1.setSongId(messageSuggestItemDataBean.getAudio());
                            }
                        }
                        StarrySky.with().playMusicByInfo(s1);

                        // The flag sits in a one-element array so the anonymous listener can
                        // change it. onPlayerStart sets it and onPlayCompletion checks it.
                        boolean[] isStartPlay = new boolean[]{false};
                        ((SuggestFirstGradleNormalViewHolder) viewHolder).audioPlayStatus.setImageDrawable(((SuggestFirstGradleNormalViewHolder) viewHolder)
                            .animationDrawable);
                        // Clearing first leaves only this row's listener on the shared player, so
                        // player events reach only the holder that requested the latest play.
                        StarrySky.with().clearPlayerEventListener();
                        StarrySky.with().addPlayerEventListener(new OnPlayerEventListener() {
                            @Override
                            public void onMusicSwitch(@NonNull SongInfo songInfo) {
                                Log.e("MusicManager", "onMusicSwitch "+messageSuggestItemDataBean.getId());
                            }

                            @Override
                            public void onPlayerStart() {
                                Log.e("MusicManager", "onPlayerStart "+messageSuggestItemDataBean.getId());
                                // The start confirms this holder as the one playing. A later fresh
                                // play or setSecondPlayAudio therefore tears down its timer and
                                // animation.
                                firstPlayVH = (SuggestFirstGradleNormalViewHolder) viewHolder;
                                // After 50 ms the loading dialog is dismissed and the animation is
                                // started, unless it was set to null in the meantime.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingDialog.dismiss();
                                        if(((SuggestFirstGradleNormalViewHolder) viewHolder).animationDrawable!=null){
                                            ((SuggestFirstGradleNormalViewHolder) viewHolder).animationDrawable.start();
                                        }
                                    }
                                },50);

                                ((SuggestFirstGradleNormalViewHolder) viewHolder).mTimerTask.startToUpdateProgress();
                                // Marks that this play really started, so onPlayCompletion acts
                                // only after a start.
                                isStartPlay[0] = true;
                            }

                            @Override
                            public void onPlayerPause() {
                                // A pause halts only the animation and the progress updates. Both
                                // objects are kept, and the bean keeps the last saved position.
                                Log.e("MusicManager", "onPlayerPause "+messageSuggestItemDataBean.getId());
                                if(((SuggestFirstGradleNormalViewHolder) viewHolder).animationDrawable!=null){
                                    ((SuggestFirstGradleNormalViewHolder) viewHolder).animationDrawable.stop();
                                }
                                if(((SuggestFirstGradleNormalViewHolder) viewHolder).mTimerTask!=null){
                                    ((SuggestFirstGradleNormalViewHolder) viewHolder).mTimerTask.stopToUpdateProgress();
                                }

                            }

                            @Override
                            public void onPlayerStop() {
                                // A stop resets the icon and releases the animation and timer. The
                                // next fresh play recreates them.
                                Log.e("MusicManager", "onPlayerStop "+messageSuggestItemDataBean.getId());
                                if(((SuggestFirstGradleNormalViewHolder) viewHolder).animationDrawable!=null){
                                    ((SuggestFirstGradleNormalViewHolder) viewHolder).animationDrawable.stop();
                                }
                                requests.load(R.mipmap.icon_travel_preview_audio_stop)
                                    .into(((SuggestFirstGradleNormalViewHolder) viewHolder).audioPlayStatus);
                                if(((SuggestFirstGradleNormalViewHolder) viewHolder).mTimerTask!=null){
                                    ((SuggestFirstGradleNormalViewHolder) viewHolder).mTimerTask.stopToUpdateProgress();
                                    ((SuggestFirstGradleNormalViewHolder) viewHolder).mTimerTask.removeUpdateProgressTask();
                                }
                                ((SuggestFirstGradleNormalViewHolder) viewHolder).animationDrawable = null;
                                ((SuggestFirstGradleNormalViewHolder) viewHolder).mTimerTask = null;
                            }

                            @Override
                            public void onPlayCompletion(@NonNull SongInfo songInfo) {
                                Log.e("MusicManager", "onPlayCompletion "+messageSuggestItemDataBean.getId());
                                // On completion after a start, the finished song id is stored
                                // app-wide for the id alternation above. The start label and seek
                                // bar then show the full length, and the timer and animation are
                                // released.
                                if(isStartPlay[0]){
                                    BaseApplication.playAudioID = s1.getSongId();
                                    isStartPlay[0] = false;
                                    ((SuggestFirstGradleNormalViewHolder) viewHolder).audioStartTime.setText(audio_time);
                                    ((SuggestFirstGradleNormalViewHolder) viewHolder).seekBar.setProgress((int) StarrySky.with().getDuration());
                                    if(((SuggestFirstGradleNormalViewHolder) viewHolder).animationDrawable!=null){
                                        ((SuggestFirstGradleNormalViewHolder) viewHolder).animationDrawable.stop();
                                    }
                                    requests.load(R.mipmap.icon_travel_preview_audio_stop)
                                        .into(((SuggestFirstGradleNormalViewHolder) viewHolder).audioPlayStatus);
                                    ((SuggestFirstGradleNormalViewHolder) viewHolder).mTimerTask.stopToUpdateProgress();
                                    ((SuggestFirstGradleNormalViewHolder) viewHolder).mTimerTask.removeUpdateProgressTask();
                                    ((SuggestFirstGradleNormalViewHolder) viewHolder).animationDrawable = null;
                                    ((SuggestFirstGradleNormalViewHolder) viewHolder).mTimerTask = null;
                                }
                            }

                            @Override
                            public void onBuffering() {
                                Log.e("MusicManager", "onBuffering "+messageSuggestItemDataBean.getId());
                            }

                            @Override
                            public void onError(int errorCode, @NonNull String errorMsg) {
                                // On an error the loading dialog is hidden, the stop icon is
                                // restored, the timer and animation are released, and a toast is
                                // shown.
                                Log.e("MusicManager", "onError "+messageSuggestItemDataBean.getId());

                                loadingDialog.dismiss();
                                if(((SuggestFirstGradleNormalViewHolder) viewHolder).animationDrawable!=null){
                                    ((SuggestFirstGradleNormalViewHolder) viewHolder).animationDrawable.stop();
                                }
                                requests.load(R.mipmap.icon_travel_preview_audio_stop)
                                    .into(((SuggestFirstGradleNormalViewHolder) viewHolder).audioPlayStatus);
                                if(((SuggestFirstGradleNormalViewHolder) viewHolder).mTimerTask!=null){
                                    ((SuggestFirstGradleNormalViewHolder) viewHolder).mTimerTask.stopToUpdateProgress();
                                    ((SuggestFirstGradleNormalViewHolder) viewHolder).mTimerTask.removeUpdateProgressTask();
                                }
                                ((SuggestFirstGradleNormalViewHolder) viewHolder).animationDrawable = null;
                                ((SuggestFirstGradleNormalViewHolder) viewHolder).mTimerTask = null;
                                MyToast.show("音频播放故障");
                            }
                        });
                    }
                }
            });


        }else if(viewHolder instanceof SuggestFirstGradleImageViewHolder){
            // The image row records its holder, sets up nested replies and the expand bar, and
            // toggles them exactly as the audio row does, using the image holder's fields.
            vhMap.put(i,(SuggestFirstGradleImageViewHolder)viewHolder);
            ((SuggestFirstGradleImageViewHolder) viewHolder).message_address_second_rc.setLayoutManager(linearLayoutManager);
            ((SuggestFirstGradleImageViewHolder) viewHolder).message_address_second_rc.setAdapter(suggestSecondGradleAdapter);
            if(messageSuggestItemDataBean.getPl_list().size()>2){
                ((SuggestFirstGradleImageViewHolder) viewHolder).openOtherRl.setVisibility(View.VISIBLE);
                suggestSecondGradleAdapter.setData(messageSuggestItemDataBean.getPl_list(),i,messageSuggestItemDataBean.getIs_qx(),
                    messageSuggestItemDataBean.getOpenMorePlMode());
            }else{
                ((SuggestFirstGradleImageViewHolder) viewHolder).openOtherRl.setVisibility(View.GONE);
                suggestSecondGradleAdapter.setData(messageSuggestItemDataBean.getPl_list(),i,messageSuggestItemDataBean.getIs_qx(),messageSuggestItemDataBean.getOpenMorePlMode());
            }
            ((SuggestFirstGradleImageViewHolder) viewHolder).openOtherRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(messageSuggestItemDataBean.isOpenOtherPl()){//展开要关闭
                        messageSuggestItemDataBean.setOpenOtherPl(false);
                        messageSuggestItemDataBean.setOpenMorePlMode(0);
                        suggestSecondGradleAdapter.setData(messageSuggestItemDataBean.getPl_list(),i,messageSuggestItemDataBean.getIs_qx(),messageSuggestItemDataBean.getOpenMorePlMode());
                        ((SuggestFirstGradleImageViewHolder) viewHolder).openOtherTv.setText("点击打开剩余回复");
                        ((SuggestFirstGradleImageViewHolder) viewHolder).openOtherIv.setImageResource(R.mipmap.icon_quanmingdahui_down);                                                 EventBus.getDefault().post(new DismissOtherPLEvent(i,false));
                    }else{  //收起要展开
                        messageSuggestItemDataBean.setOpenOtherPl(true);
                        messageSuggestItemDataBean.setOpenMorePlMode(1);
                        suggestSecondGradleAdapter.setData(messageSuggestItemDataBean.getPl_list(),i,messageSuggestItemDataBean.getIs_qx(),messageSuggestItemDataBean.getOpenMorePlMode());
                        ((SuggestFirstGradleImageViewHolder) viewHolder).openOtherTv.setText("点击收起回复");
                        ((SuggestFirstGradleImageViewHolder) viewHolder).openOtherIv.setImageResource(R.mipmap.icon_quanmingdahui_up);
                        EventBus.getDefault().post(new DismissOtherPLEvent(i,true));
                    }

                }
            });
            ((SuggestFirstGradleImageViewHolder) viewHolder).itemAddress.setText(messageSuggestItemDataBean.getAddress());
            ((SuggestFirstGradleImageViewHolder) viewHolder).itemName.setText(messageSuggestItemDataBean.getUser_name());
            // The avatar uses the same 21-pixel rounded-corner load as the other rows.
            GlideApp.with(mContext)
                .load(messageSuggestItemDataBean.getAvatar())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(21)))
                .into(((SuggestFirstGradleImageViewHolder) viewHolder).itemImage);
            ((SuggestFirstGradleImageViewHolder) viewHolder).itemContent.setText(messageSuggestItemDataBean.getTitle());
            ((SuggestFirstGradleImageViewHolder) viewHolder).acceptTime.setText(TimeD);
            // The horizontal image list is set up on every bind, so a reused holder shows this
            // bean's images.
            MessageImageAdapter messageImageAdapter = new MessageImageAdapter(mContext);
            // The image strip gets its own horizontal layout manager, separate from the vertical
            // one used for replies.
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
            linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
            ((SuggestFirstGradleImageViewHolder) viewHolder).imageShowRc.setLayoutManager(linearLayoutManager1);
            ((SuggestFirstGradleImageViewHolder) viewHolder).imageShowRc.setAdapter(messageImageAdapter);
            // The bean's image list is handed straight to the new image adapter.
            messageImageAdapter.setData(messageSuggestItemDataBean.getImages_list());
            ((SuggestFirstGradleImageViewHolder) viewHolder).itemReply.setOnClickListener(v -> {
                // The reply request has the same content as on the audio row: position, user id,
                // message id, "0", the name, and then the is_qx event.
                EventBus.getDefault().post(new SuggestReplyEvent(i,messageSuggestItemDataBean.getUid(),messageSuggestItemDataBean.getId(),"0",messageSuggestItemDataBean.getUser_name(),
                    1,true));

                EventBus.getDefault().post(new SuggestReplyGradleEvent(messageSuggestItemDataBean.getIs_qx()));

            });
            // The forward rule matches the audio row: the long press opens the popup only when
            // at_status is "1", and the listener is cleared otherwise.
            if("1".equals(messageSuggestItemDataBean.getAt_status())){
                ((SuggestFirstGradleImageViewHolder) viewHolder).itemMainInfo.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        List<CopyMessageBean> forward_list = messageSuggestItemDataBean.getForward_list();
                        if(suggestMessageForward_pw==null){
                            suggestMessageForward_pw = new SuggestMessageForward_PW(mContext);
                        }
                        suggestMessageForward_pw.setData(forward_list,messageSuggestItemDataBean.getId());
                        suggestMessageForward_pw.showAsDropDown(((SuggestFirstGradleImageViewHolder) viewHolder).itemName,0,0, Gravity.CENTER);
                        EventBus.getDefault().post(new ForwardDataEvent(messageSuggestItemDataBean));
                        return false;
                    }
                });
            }else{
                ((SuggestFirstGradleImageViewHolder) viewHolder).itemMainInfo.setOnLongClickListener(null);
            }
        }else if(viewHolder instanceof SuggestFirstGradleContentViewHolder){
            // The text row does the same holder recording, nested reply setup and expand-bar
            // handling as the other rows, and also shows the message body in contentEtv.
            vhMap.put(i,(SuggestFirstGradleContentViewHolder)viewHolder);
            ((SuggestFirstGradleContentViewHolder) viewHolder).message_address_second_rc.setLayoutManager(linearLayoutManager);
            ((SuggestFirstGradleContentViewHolder) viewHolder).message_address_second_rc.setAdapter(suggestSecondGradleAdapter);

            if(messageSuggestItemDataBean.getPl_list().size()>2){
                ((SuggestFirstGradleContentViewHolder) viewHolder).openOtherRl.setVisibility(View.VISIBLE);
                suggestSecondGradleAdapter.setData(messageSuggestItemDataBean.getPl_list(),i,messageSuggestItemDataBean.getIs_qx(),
                    messageSuggestItemDataBean.getOpenMorePlMode());
            }else{
                ((SuggestFirstGradleContentViewHolder) viewHolder).openOtherRl.setVisibility(View.GONE);
                suggestSecondGradleAdapter.setData(messageSuggestItemDataBean.getPl_list(),i,messageSuggestItemDataBean.getIs_qx(),messageSuggestItemDataBean.getOpenMorePlMode());
            }
            ((SuggestFirstGradleContentViewHolder) viewHolder).openOtherRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(messageSuggestItemDataBean.isOpenOtherPl()){//展开要关闭
                        messageSuggestItemDataBean.setOpenOtherPl(false);
                        messageSuggestItemDataBean.setOpenMorePlMode(0);
                        suggestSecondGradleAdapter.setData(messageSuggestItemDataBean.getPl_list(),i,messageSuggestItemDataBean.getIs_qx(),messageSuggestItemDataBean.getOpenMorePlMode());
                        ((SuggestFirstGradleContentViewHolder) viewHolder).openOtherTv.setText("点击打开剩余回复");
                        ((SuggestFirstGradleContentViewHolder) viewHolder).openOtherIv.setImageResource(R.mipmap.icon_quanmingdahui_down);                                                 EventBus.getDefault().post(new DismissOtherPLEvent(i,false));
                    }else{  //收起要展开
                        messageSuggestItemDataBean.setOpenOtherPl(true);
                        messageSuggestItemDataBean.setOpenMorePlMode(1);
                        suggestSecondGradleAdapter.setData(messageSuggestItemDataBean.getPl_list(),i,messageSuggestItemDataBean.getIs_qx(),messageSuggestItemDataBean.getOpenMorePlMode());
                        ((SuggestFirstGradleContentViewHolder) viewHolder).openOtherTv.setText("点击收起回复");
                        ((SuggestFirstGradleContentViewHolder) viewHolder).openOtherIv.setImageResource(R.mipmap.icon_quanmingdahui_up);
                        EventBus.getDefault().post(new DismissOtherPLEvent(i,true));
                    }

                }
            });
            ((SuggestFirstGradleContentViewHolder) viewHolder).itemAddress.setText(messageSuggestItemDataBean.getAddress());
            ((SuggestFirstGradleContentViewHolder) viewHolder).itemName.setText(messageSuggestItemDataBean.getUser_name());
            // The avatar is loaded into the text row's image view with the same rounded-corner
            // options.
            GlideApp.with(mContext)
                .load(messageSuggestItemDataBean.getAvatar())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(21)))
                .into(((SuggestFirstGradleContentViewHolder) viewHolder).itemImage);
            ((SuggestFirstGradleContentViewHolder) viewHolder).itemContent.setText(messageSuggestItemDataBean.getTitle());
            ((SuggestFirstGradleContentViewHolder) viewHolder).acceptTime.setText(TimeD);
            ((SuggestFirstGradleContentViewHolder) viewHolder).contentEtv.setText(messageSuggestItemDataBean.getContent());
            ((SuggestFirstGradleContentViewHolder) viewHolder).itemReply.setOnClickListener(v -> {
                // This reply tap posts the same pair of events as the other two rows.
                EventBus.getDefault().post(new SuggestReplyEvent(i,messageSuggestItemDataBean.getUid(),messageSuggestItemDataBean.getId(),"0",messageSuggestItemDataBean.getUser_name(),
                    1,true));

                EventBus.getDefault().post(new SuggestReplyGradleEvent(messageSuggestItemDataBean.getIs_qx()));

            });
            // The long-press forward rule is the same as on the other rows, keyed on at_status
            // "1".
            if("1".equals(messageSuggestItemDataBean.getAt_status())){
                ((SuggestFirstGradleContentViewHolder) viewHolder).itemMainInfo.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        List<CopyMessageBean> forward_list = messageSuggestItemDataBean.getForward_list();
                        if(suggestMessageForward_pw==null){
                            suggestMessageForward_pw = new SuggestMessageForward_PW(mContext);
                        }
                        suggestMessageForward_pw.setData(forward_list,messageSuggestItemDataBean.getId());
                        suggestMessageForward_pw.showAsDropDown(((SuggestFirstGradleContentViewHolder) viewHolder).itemName,0,0, Gravity.CENTER);
                        EventBus.getDefault().post(new ForwardDataEvent(messageSuggestItemDataBean));
                        return false;
                    }
                });
            }else{
                ((SuggestFirstGradleContentViewHolder) viewHolder).itemMainInfo.setOnLongClickListener(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list, which setData accepts, counts as empty.
        return itemDataBeanList == null?0:itemDataBeanList.size();
    }
    /**
     * The forward popup is created on the first long press and then shared by all rows.
     * closedMessageForwardDialog dismisses it.
     */
    SuggestMessageForward_PW suggestMessageForward_pw;
    @Override
    public int getItemViewType(int position) {
        // Types "1", "2" and "3" map to view types 1, 2 and 3, which onCreateViewHolder turns into
        // the text, image and audio holders.
        MessageSuggestItemDataBean dataBeanItems = itemDataBeanList.get(position);
        if("1".equals(dataBeanItems.getTypes())){//文字样式
            return 1;
        }else if("2".equals(dataBeanItems.getTypes())){//图片样式
            return 2;
        }
        else if("3".equals(dataBeanItems.getTypes())){//音频样式
            return 3;
        }
        return position;
    }

    /**
     * The caller's list itself is kept, not a copy, and every row is redrawn. Later changes to
     * that list appear on the next bind.
     */
    public void setData(List<MessageSuggestItemDataBean> list) {
        this.itemDataBeanList = list;
        notifyDataSetChanged();
    }

    /**
     * Holder for audio rows. Unlike the other two holders, it owns a progress timer and an
     * animation drawable, which the playback code may set to null and later recreate.
     */
    class SuggestFirstGradleNormalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.accept_time)
        TextView acceptTime;
        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.item_name)
        TextView itemName;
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
         * The timer drives the progress task set by the play handler. It is null after a stop,
         * completion, error or setSecondPlayAudio until the next fresh play.
         */
        TimerTaskManager mTimerTask;

        /**
         * The animated play icon. It is attached to audioPlayStatus when a play starts and dropped
         * when playback ends.
         */
        AnimationDrawable animationDrawable;

        /**
         * Views are bound first. The timer and animation are then created up front, and the play
         * handler recreates them only after they have been set to null.
         */
        public SuggestFirstGradleNormalViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            mTimerTask = new TimerTaskManager();
            animationDrawable = (AnimationDrawable)mContext.getResources().getDrawable(R.drawable.travel_audio_play_anim);
        }
    }


    /**
     * Holder for text rows. Besides the shared header, reply and expand views, it has contentEtv
     * for the message body.
     */
    class SuggestFirstGradleContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.accept_time)
        TextView acceptTime;
        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_address)
        TextView itemAddress;
        @BindView(R.id.item_reply)
        SuperButton itemReply;
        @BindView(R.id.item_content)
        TextView itemContent;
        @BindView(R.id.content_etv)
        TextView contentEtv;
        @BindView(R.id.message_set)
        TextView messageSet;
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
         * Views are bound at construction. There is no extra state beyond the bound views.
         */
        public SuggestFirstGradleContentViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Holder for image rows. imageShowRc holds the horizontal strip of images.
     */
    class SuggestFirstGradleImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.accept_time)
        TextView acceptTime;
        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_address)
        TextView itemAddress;
        @BindView(R.id.item_reply)
        SuperButton itemReply;
        @BindView(R.id.item_content)
        TextView itemContent;
        @BindView(R.id.image_show_rc)
        RecyclerView imageShowRc;
        @BindView(R.id.message_set)
        TextView messageSet;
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
         * Binds the views at construction. The image adapter is attached later, on each bind.
         */
        public SuggestFirstGradleImageViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
    /**
     * Dismisses the shared forward popup when one exists. Before the first long press it does
     * nothing.
     */
    public void closedMessageForwardDialog(){
        if(suggestMessageForward_pw!=null){
            suggestMessageForward_pw.dismiss();
        }
    }

    /**
     * Stops and releases the animation and progress timer of the holder that last started playing,
     * but leaves firstPlayVH set. The play handler recreates both on the next fresh play.
     */
    public void setSecondPlayAudio(){
        if(firstPlayVH!=null){
            if(firstPlayVH.animationDrawable!=null){
                firstPlayVH.animationDrawable.stop();
                firstPlayVH.animationDrawable = null;
            }
            if(firstPlayVH.mTimerTask!=null){
                firstPlayVH.mTimerTask.stopToUpdateProgress();
                firstPlayVH.mTimerTask.removeUpdateProgressTask();
                firstPlayVH.mTimerTask = null;
            }
        }
    }
}
