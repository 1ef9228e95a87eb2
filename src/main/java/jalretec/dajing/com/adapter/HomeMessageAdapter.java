/*
 * Shows notification messages in a RecyclerView and plays each message's voice clip in place.
 * Binding fills the row from a DataBean, hides the picture, audio block or text when their strings
 * are empty, and sends taps to a detail screen chosen by the message type lx. Playback runs
 * through the shared MusicManager: tapping the audio block pauses, resumes or starts the clip, and
 * a single player listener drives the row's frame animation. clickVH is shared across rows so the
 * animation of the row played last can be reset when another clip starts.
 */
package jalretec.dajing.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

import jalretec.dajing.com.R;
import jalretec.dajing.com.activity.MeetingDetailActivity;
import jalretec.dajing.com.activity.MessageCanPLDetailActivity;
import jalretec.dajing.com.activity.MessageDetailActivity;
import jalretec.dajing.com.bean.MessageIsReadBean;
import jalretec.dajing.com.bean.MessageListItemBean;
import jalretec.dajing.com.util.ActivityUtil;
import jalretec.dajing.com.util.GlideApp;
import jalretec.dajing.com.util.GlideRequests;
import jalretec.dajing.com.views.GlideRoundTransform;

public class HomeMessageAdapter extends RecyclerView.Adapter<HomeMessageAdapter.HomeMessageViewHolder> {

    private Context mContext;
    /**
     * Row data as given by setData; the adapter keeps the caller's list.
     */
    private List<MessageListItemBean.DataBean> saveBlelist;
    private List<MessageIsReadBean> messageIsReadBeanList;
    /**
     * Filled by the first setData overload from the read-state beans.
     */
    private List<String>messageIDList=new ArrayList<>();
    private final RequestOptions myOptions;
    /**
     * The holder whose clip started last, or the first holder tapped; starting a new clip stops
     * its animation.
     */
    private HomeMessageViewHolder clickVH;
    /**
     * Created on the constructing thread's looper, usually the main thread, so the delayed
     * animation start in onPlayerStart runs where views may be touched.
     */
    private Handler handler;
    /**
     * Glide request manager kept for the player callbacks, which reset the speaker icon after this
     * bind call has returned.
     */
    private GlideRequests requests;
    private int playIndex =-1;

    public HomeMessageAdapter(Context mContext) {
        this.mContext = mContext;
        myOptions = new RequestOptions().transform(new GlideRoundTransform(mContext,5));
        handler=new Handler();
        requests=GlideApp.with(mContext);
    }

    @NonNull
    @Override
    public HomeMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_public_notification,parent,false);
        HomeMessageViewHolder wisdomGreeningAreaViewHolder=new HomeMessageViewHolder(view);
        return wisdomGreeningAreaViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeMessageViewHolder holder, int position) {

        // All other reads in this method and its listeners use this one DataBean, captured by the
        // click handlers.
        MessageListItemBean.DataBean dataBean=saveBlelist.get(position);
        GlideApp.with(mContext)
                .load(dataBean.getLogo())
                .apply(myOptions)
                .into(holder.itemImage);
        holder.itemName.setText(dataBean.getUnit());
        // Shows the browse count, the literal label and riqi, e.g. browse 12 and riqi "2-3" give
        // "12阅读  2-3".
        holder.itemTime.setText(dataBean.getBrowse()+"阅读  "+dataBean.getRiqi());
        holder.itemUnitInfo.setText(dataBean.getName()+" "+dataBean.getUnit());
        // Only an exact empty string hides the picture; the row keeps its image view whenever
        // getImages returns anything else.
        if (!"".equals(dataBean.getImages())){
            holder.itemContentImage.setVisibility(View.VISIBLE);
            GlideApp.with(mContext)
                    .load(dataBean.getImages())
                    .apply(myOptions)
                    .into(holder.itemContentImage);
        }else {
            holder.itemContentImage.setVisibility(View.GONE);
        }
        holder.itemTitle.setText(dataBean.getTitle());
        if ("".equals(dataBean.getAudio())){
            holder.playAudio.setVisibility(View.GONE);
            // Without audio the text may take three lines; with audio it is cut to one so the
            // player block fits.
            holder.itemContent.setMaxLines(3);
        }else {
            holder.playAudio.setVisibility(View.VISIBLE);
            holder.itemContent.setMaxLines(1);
            holder.audioTime.setText(dataBean.getAudio_leng()+ "''");
            // A recycled row may still carry a running animation from another message, so unless
            // this clip is the one playing, the animation stops and the static speaker icon is
            // shown.
            if (!MusicManager.getInstance().isCurrMusicIsPlaying(dataBean.getAudio())) {
                if (holder.animationDrawable!=null) {
                    holder.animationDrawable.stop();
                }
                holder.playAudioAnnimor.setImageResource(R.drawable.icon_conversation_audio_3);
            }
        }
        if ("".equals(dataBean.getContent())){
            holder.itemContent.setVisibility(View.GONE);
        }else {
            holder.itemContent.setVisibility(View.VISIBLE);
            holder.itemContent.setText(dataBean.getContent());
        }

        holder.aplly_message_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Types 3 and 6 open the meeting detail and 4 opens MessageCanPLDetailActivity.
                // Every other value, including 5 and 1, opens MessageDetailActivity with only
                // messageID.
                if("3".equals(dataBean.getLx()) || "6".equals(dataBean.getLx())){
                    /*会议预约详情*/
                    String id= dataBean.getId();
                    Intent intent=new Intent(mContext,MeetingDetailActivity.class);
                    intent.putExtra("messageID",id);
                    ActivityUtil.startActivity(mContext,intent);
                }else if ("4".equals(dataBean.getLx())){
                    String id= dataBean.getId();
                    Intent intent=new Intent(mContext,MessageCanPLDetailActivity.class);
                    intent.putExtra("messageID",id);
                    ActivityUtil.startActivity(mContext,intent);
                }else {
                    /*普通的通讯讯息*/
                    String id= dataBean.getId();
                    Intent intent=new Intent(mContext,MessageDetailActivity.class);
                    intent.putExtra("messageID",id);
                    ActivityUtil.startActivity(mContext,intent);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same routing as the button, plus two cases. Type 5 opens
                // MessageCanPLDetailActivity with mode 1, stream and title. Type 1 adds those
                // extras to MessageDetailActivity.
                if("3".equals(dataBean.getLx()) || "6".equals(dataBean.getLx())){
                    /*会议预约详情*/
                    String id= dataBean.getId();
                    Intent intent=new Intent(mContext,MeetingDetailActivity.class);
                    intent.putExtra("messageID",id);
                    ActivityUtil.startActivity(mContext,intent);
                }else if ("4".equals(dataBean.getLx())){
                    String id= dataBean.getId();
                    Intent intent=new Intent(mContext,MessageCanPLDetailActivity.class);
                    intent.putExtra("messageID",id);
                    ActivityUtil.startActivity(mContext,intent);
                }else if ("5".equals(dataBean.getLx())){
                    String id= dataBean.getId();
                    Intent intent=new Intent(mContext,MessageCanPLDetailActivity.class);
                    intent.putExtra("messageID",id);
                    intent.putExtra("mode",1);
                    intent.putExtra("stream",dataBean.getStream());
                    intent.putExtra("title",dataBean.getTitle());
                    ActivityUtil.startActivity(mContext,intent);
                }else {
                    /*普通的通讯讯息*/
                    String id= dataBean.getId();
                    Intent intent=new Intent(mContext,MessageDetailActivity.class);
                    intent.putExtra("messageID",id);
                    // Like the checks above, this one tolerates a null lx.
                    if ("1".equals(dataBean.getLx())) {
                        intent.putExtra("mode",1);
                        intent.putExtra("stream",dataBean.getStream());
                        intent.putExtra("title",dataBean.getTitle());
                    }
                    ActivityUtil.startActivity(mContext,intent);
                }
            }
        });

        /*音频点击事件*/
        holder.playAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three cases: the clip already playing is paused, a paused clip is resumed, and
                // any other clip starts fresh with a new listener.
                if (MusicManager.getInstance().isCurrMusicIsPlaying(dataBean.getAudio())) {
                    MusicManager.getInstance().pauseMusic();

                } else {
                    if (MusicManager.getInstance().isCurrMusicIsPaused(dataBean.getAudio())) {
                        MusicManager.getInstance().playMusic();
                    } else {
                        /*记下上次点击的条目，点击另一个播放时让其按钮复位*/
                        if (clickVH==null){

                            clickVH=holder;
                        }else {
                            if (clickVH.animationDrawable!=null ) {


                                clickVH.animationDrawable.stop();
                                clickVH.animationDrawable=null;

                            }
                        }

                        SongInfo s1=new SongInfo();
                        // The audio URL serves as both song id and song URL, which is how
                        // isCurrMusicIsPlaying and isCurrMusicIsPaused match a row to the current
                        // track.
                        s1.setSongId(dataBean.getAudio());
                        s1.setSongUrl(dataBean.getAudio());
                        MusicManager.getInstance().setRepeatMode(PlaybackStateCompatExt.SINGLE_MODE_ONE);
                        MusicManager.getInstance().playMusicByInfo(s1);
                        // A one-element array so the anonymous listener can change a flag that has
                        // to be effectively final.
                        final boolean[] isStartPlay = {false};
                        // Earlier stop, completion or error callbacks set the drawable to null, so
                        // it is rebuilt before being shown again.
                        if (holder.animationDrawable==null){
                            holder.animationDrawable = (AnimationDrawable) mContext.getResources()
                                    .getDrawable(R.drawable.message_pl_audio_play_anim);
                        }
                        holder.playAudioAnnimor.setImageDrawable(holder.animationDrawable);

                        // Old listeners are removed first, so player events only reach the row
                        // started last and not rows bound earlier.
                        MusicManager.getInstance().clearPlayerEventListener();
                        MusicManager.getInstance().addPlayerEventListener(new OnPlayerEventListener() {
                            @Override
                            public void onMusicSwitch(SongInfo songInfo) {
                                holder.playAudioAnnimor.setImageDrawable(holder.animationDrawable);

                            }

                            @Override
                            public void onPlayerStart() {
                                /*记下正在播放的条目，点击另一个播放时让其按钮复位*/
                                clickVH=holder;
                                isStartPlay[0] =true;
                                // The animation starts 50 ms after the start callback; the null
                                // check covers a stop or error that cleared the drawable during
                                // that delay.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        if (holder.animationDrawable!=null) {
                                            holder.animationDrawable.start();
                                        }
                                    }
                                },50);
                            }

                            @Override
                            public void onPlayerPause() {
                                if (holder.animationDrawable!=null) {
                                    holder.animationDrawable.stop();
                                }
                            }

                            @Override
                            public void onPlayerStop() {
                                if (holder.animationDrawable!=null) {
                                    holder.animationDrawable.stop();
                                }
                                // Dropping the drawable makes the next fresh start on this row
                                // load a new one.
                                holder.animationDrawable=null;
                            }

                            @Override
                            public void onPlayCompletion(SongInfo songInfo) {
                                // Completion only resets the row if onPlayerStart ran for this
                                // listener; the flag is cleared so a repeated completion does
                                // nothing.
                                if (isStartPlay[0]) {
                                    isStartPlay[0]=false;
                                    if (holder.animationDrawable!=null) {
                                        holder.animationDrawable.stop();
                                    }

                                    holder.animationDrawable=null;
                                    // Reloads the static speaker icon through Glide in place of
                                    // the cleared animation.
                                    requests
                                            .load(R.drawable.icon_conversation_audio_3)
                                            .into(holder.playAudioAnnimor);
                                }
                            }

                            @Override
                            public void onBuffering() {

                            }

                            @Override
                            public void onError(int errorCode, String errorMsg) {
                                if (holder.animationDrawable!=null) {
                                    holder.animationDrawable.stop();
                                }
                                holder.animationDrawable=null;
                                requests
                                        .load(R.drawable.icon_conversation_audio_3)
                                        .into(holder.playAudioAnnimor);
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero while no list is set, so binding never reads a null list.
        return saveBlelist==null ? 0 : saveBlelist.size();
    }

    public void setData(List<MessageListItemBean.DataBean> saveBlelist, List<MessageIsReadBean> messageIsReadBeanList) {
        this.saveBlelist = saveBlelist;
        // Appends each read bean's message ID to messageIDList; the list passed in must not be
        // null.
        for (int i=0;i<messageIsReadBeanList.size();i++){
            MessageIsReadBean messageIsReadBean=messageIsReadBeanList.get(i);
            messageIDList.add(messageIsReadBean.getMessageID());
        }
        notifyDataSetChanged();
    }

    /**
     * Marks only the item at position as playing and clears all others, then redraws; e.g.
     * position 2 on five items sets index 2 true and 0, 1, 3, 4 false, and a position outside the
     * list clears every item.
     */
    public void setData(List<MessageListItemBean.DataBean> saveBlelist, int position){
        this.saveBlelist = saveBlelist;
        for (int i=0;i<saveBlelist.size();i++){
            if (i==position){
                saveBlelist.get(i).setPlay(true);
            }else {
                saveBlelist.get(i).setPlay(false);
            }
        }
        notifyDataSetChanged();

    }

    class HomeMessageViewHolder extends RecyclerView.ViewHolder{


        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_unit_info)
        TextView itemUnitInfo;
        @BindView(R.id.item_attention)
        SuperButton itemAttention;
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_content_image)
        ImageView itemContentImage;
        @BindView(R.id.item_content)
        TextView itemContent;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.audio_time)
        TextView audioTime;
        @BindView(R.id.aplly_message_tv)
        TextView aplly_message_tv;
        @BindView(R.id.play_audio_annimor)
        ImageView playAudioAnnimor;
        @BindView(R.id.play_audio)
        FrameLayout playAudio;
        /**
         * Speaker animation for this row; set to null whenever playback on it stops, completes or
         * fails.
         */
        AnimationDrawable animationDrawable;

        public HomeMessageViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding class.
            ButterKnife.bind(this,itemView);
            // Loaded up front so the first tap can start an animation; the resource must be an
            // animation list, or the cast fails.
            animationDrawable= (AnimationDrawable) mContext.getResources()
                    .getDrawable(R.drawable.message_pl_audio_play_anim);

        }



    }
}
