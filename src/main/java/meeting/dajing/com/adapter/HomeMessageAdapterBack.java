/*
 * Shows a list of message items in a RecyclerView and lets the user open them or play their audio.
 * onBindViewHolder fills each row from a MessageListItemBean.DataBean: logo, title, status badge,
 * optional image, content and audio duration. It also sets click listeners that mark the item read
 * and start a detail activity chosen by the item's lx code. setData supplies the list and reloads
 * the set of read ids from LitePal storage, so it must be called before rows can appear. Audio
 * playback goes through the shared StarrySky player. clickVH and the holders' animation drawables
 * track which row's playing animation to stop.
 */
package meeting.dajing.com.adapter;

import android.app.Activity;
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
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.control.OnPlayerEventListener;
import com.lzx.starrysky.provider.SongInfo;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.activity.MeetingDetailActivity;
import meeting.dajing.com.activity.MessageCanPLDetailActivity;
import meeting.dajing.com.activity.MessageDetailActivity;
import meeting.dajing.com.bean.MessageIsReadBean;
import meeting.dajing.com.bean.MessageListItemBean;
import meeting.dajing.com.bean.NotificactionIsReadBean;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.GlideRequests;
import meeting.dajing.com.views.GlideRoundTransform;

import org.litepal.crud.DataSupport;

public class HomeMessageAdapterBack extends RecyclerView.Adapter<HomeMessageAdapterBack.HomeMessageViewHolder> {

    /**
     * Created by the constructor, so it posts to the thread that built the adapter. It delays the
     * start of the playing animation.
     */
    private Handler handler;
    /**
     * Holder whose audio was last started. Its animation is stopped when a different row starts
     * playback.
     */
    private HomeMessageViewHolder clickVH;

    /**
     * Inner, not static, because the constructor reads the adapter's mContext to load the
     * animation drawable.
     */
    class HomeMessageViewHolder extends RecyclerView.ViewHolder {
        /**
         * Frame animation for the audio icon. It is set to null after stop, completion or error,
         * and reloaded on the next play click.
         */
        AnimationDrawable animationDrawable;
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
        @BindView(R.id.is_read)
        TextView is_read;
        @BindView(R.id.play_audio_annimor)
        ImageView playAudioAnnimor;
        @BindView(R.id.play_audio)
        FrameLayout playAudio;


        public HomeMessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The adapter constructors set mContext before any holder can be created, which this
            // resource lookup depends on.
            animationDrawable = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.message_pl_audio_play_anim);
        }


    }

    private Context mContext;
    /**
     * Items shown, in display order. The list is replaced by either setData overload, and the
     * second overload changes its items' play flags in place.
     */
    private List<MessageListItemBean.DataBean> saveBlelist;
    private List<MessageIsReadBean> messageIsReadBeanList;

    /**
     * Stored read markers, loaded from LitePal in setData. onBindViewHolder compares their readId
     * values with item ids.
     */
    List<NotificactionIsReadBean> notificactionIsReadBeanList;


    /**
     * Gets the message ids of messageIsReadBeanList in the first setData overload. It is appended
     * to and never cleared.
     */
    private List<String> messageIDList = new ArrayList<>();
    private int playIndex = -1;
    /**
     * Rounded-corner transform with radius 5, applied to both the logo and the content image.
     */
    private final RequestOptions myOptions;
    /**
     * Glide requests bound to mContext. They reset the audio icon to its static image after
     * playback completes or fails.
     */
    private GlideRequests requests;

    /**
     * Display mode. "2" and "3" show the approval-status badge, other values show the read count.
     * The value is also forwarded to every detail activity.
     */
    private String type = "1";

    public HomeMessageAdapterBack(Context mContext) {
        this.mContext = mContext;
        this.myOptions = new RequestOptions().transform(new GlideRoundTransform(mContext, 5));
        this.handler = new Handler();
        requests = GlideApp.with(mContext);
        // The single-argument constructor always uses mode "0", so the badge is hidden and the
        // read count is shown.
        this.type = "0";
    }

    public HomeMessageAdapterBack(Context mContext, String type) {
        this.mContext = mContext;
        this.myOptions = new RequestOptions().transform(new GlideRoundTransform(mContext, 5));
        this.handler = new Handler();
        requests = GlideApp.with(mContext);
        this.type = type;
    }

    @NonNull
    @Override
    public HomeMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_public_notification, parent, false);
        return new HomeMessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeMessageViewHolder holder, int position) {
       // Called only for positions below getItemCount, so saveBlelist is non-null here.
       MessageListItemBean.DataBean dataBean = saveBlelist.get(position);
        GlideApp.with(mContext).load(dataBean.getLogo()).apply(myOptions).placeholder(R.drawable.img_default).into(holder.itemImage);
        holder.itemName.setText(dataBean.getUnit());
        // In modes "2" and "3" the badge text comes from temp_status. For example, temp_status "1"
        // selects the second of the four labels. Any value outside "0" to "3" hides the badge.
        if ("2".equals(type) || "3".equals(type)) {
            holder.itemTime.setText(dataBean.getRiqi());
            holder.itemAttention.setVisibility(View.VISIBLE);
            if ("0".equals(dataBean.temp_status)) {
                holder.itemAttention.setText("待审核");
            } else if ("1".equals(dataBean.temp_status)) {
                holder.itemAttention.setText("已拒绝");
            } else if ("2".equals(dataBean.temp_status)) {
                holder.itemAttention.setText("已同意");
            } else if ("3".equals(dataBean.temp_status)) {
                holder.itemAttention.setText("申请上级");
            } else {
                holder.itemAttention.setVisibility(View.GONE);
            }
        } else {
            // In other modes the time line combines the browse count, a read label and the date.
            holder.itemTime.setText(dataBean.getBrowse() + "阅读" + "  " + dataBean.getRiqi());
            holder.itemAttention.setVisibility(View.GONE);
        }
        holder.itemUnitInfo.setText(dataBean.getName() + " " + dataBean.getIntroduce());

        // Only an empty string hides the content image; any other value is handed to Glide.
        if (!"".equals(dataBean.getImages())) {
            holder.itemContentImage.setVisibility(View.VISIBLE);
            GlideApp.with(mContext).load(dataBean.getImages()).apply(myOptions).placeholder(R.drawable.img_default).into(holder.itemContentImage);
        } else {
            holder.itemContentImage.setVisibility(View.GONE);
        }

        // Items of lx "3" or "6" whose gx_status is "1" get a replay marker in front of the title.
        if ("3".equals(dataBean.getLx()) || "6".equals(dataBean.getLx())) {
            if ("1".equals(dataBean.getGx_status())) {
                holder.itemTitle.setText("【回放】" + dataBean.getTitle());
            } else {
                holder.itemTitle.setText(dataBean.getTitle());
            }
        } else {
            holder.itemTitle.setText(dataBean.getTitle());
        }
        // Rows without audio give the content three lines. Rows with audio show the player and
        // limit the content to one line. The duration gets a '' suffix, so audio_leng 12 shows as
        // 12''.
        if ("".equals(dataBean.getAudio())) {
            holder.playAudio.setVisibility(View.GONE);
            holder.itemContent.setMaxLines(3);
        } else {
            holder.playAudio.setVisibility(View.VISIBLE);
            holder.itemContent.setMaxLines(1);
            holder.audioTime.setText(dataBean.getAudio_leng() + "''");
        }
        // The read-id list is rebuilt from the stored markers on every bind. If the table is empty
        // or not loaded, every row shows the unread marker.
        if (notificactionIsReadBeanList != null && notificactionIsReadBeanList.size() > 0) {
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < notificactionIsReadBeanList.size(); i++) {
                NotificactionIsReadBean notificactionIsReadBean = notificactionIsReadBeanList.get(i);
                String readId = notificactionIsReadBean.getReadId();
                stringList.add(readId);
            }
            if (stringList.contains(dataBean.getId())) {
                holder.is_read.setVisibility(View.GONE);
            } else {
                holder.is_read.setVisibility(View.VISIBLE);
            }
        } else {
            holder.is_read.setVisibility(View.VISIBLE);
        }

        if ("".equals(dataBean.getContent())) {
            holder.itemContent.setVisibility(View.GONE);
        } else {
            holder.itemContent.setVisibility(View.VISIBLE);
            holder.itemContent.setText(dataBean.getContent());
        }
        // Tapping the apply text first hides the unread marker and saves a read marker for this
        // id. It then picks the target screen by lx: "3" or "6" opens MeetingDetailActivity, "4"
        // opens MessageCanPLDetailActivity, "5" opens MessageCanPLDetailActivity with mode 1,
        // stream and title, and anything else opens MessageDetailActivity.
        holder.aplly_message_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.is_read.setVisibility(View.GONE);
                NotificactionIsReadBean notificactionIsReadBean = new NotificactionIsReadBean();
                notificactionIsReadBean.setReadId(dataBean.getId());
                notificactionIsReadBean.save();

                //判断类型
                Intent intent = null;
                if ("3".equals(dataBean.getLx()) || "6".equals(dataBean.getLx())) {
                    String messageID = dataBean.getId();
                    intent = new Intent(mContext, MeetingDetailActivity.class);
                    intent.putExtra("messageID", messageID);
                    intent.putExtra("type", type);

                } else if ("4".equals(dataBean.getLx())) {
                    String messageID = dataBean.getId();
                    intent = new Intent(mContext, MessageCanPLDetailActivity.class);
                    intent.putExtra("messageID", messageID);

                    intent.putExtra("type", type);

                } else if ("5".equals(dataBean.getLx())) {
                    String messageID = dataBean.getId();
                    intent = new Intent(mContext, MessageCanPLDetailActivity.class);
                    intent.putExtra("messageID", messageID);
                    intent.putExtra("mode", 1);
                    intent.putExtra("stream", dataBean.getStream());
                    intent.putExtra("title", dataBean.getTitle());
                    intent.putExtra("type", type);

                } else {
                    String messageID = dataBean.getId();
                    intent = new Intent(mContext, MessageDetailActivity.class);
                    intent.putExtra("messageID", messageID);
                    intent.putExtra("type", type);
                    // Among the remaining codes, only lx "1" also passes mode 1, stream and title.
                    if (dataBean.getLx().equals("1")) {
                        intent.putExtra("mode", 1);
                        intent.putExtra("stream", dataBean.getStream());
                        intent.putExtra("title", dataBean.getTitle());
                    }
                }
                ((Activity) mContext).startActivityForResult(intent, 888);

            }
        });
        // A tap on the whole row follows the same steps as the apply text, with one difference: lx
        // "5" opens MessageDetailActivity here instead of MessageCanPLDetailActivity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.is_read.setVisibility(View.GONE);
                NotificactionIsReadBean notificactionIsReadBean = new NotificactionIsReadBean();
                notificactionIsReadBean.setReadId(dataBean.getId());
                notificactionIsReadBean.save();
                Intent intent = null;
                if ("3".equals(dataBean.getLx()) || "6".equals(dataBean.getLx())) {
                    String messageID = dataBean.getId();
                    intent = new Intent(mContext, MeetingDetailActivity.class);
                    intent.putExtra("messageID", messageID);

                    intent.putExtra("type", type);

                } else if ("4".equals(dataBean.getLx())) {
                    String messageID = dataBean.getId();
                    intent = new Intent(mContext, MessageCanPLDetailActivity.class);
                    intent.putExtra("messageID", messageID);
                    intent.putExtra("type", type);
                } else if ("5".equals(dataBean.getLx())) {
                    String messageID = dataBean.getId();
                    intent = new Intent(mContext, MessageDetailActivity.class);
                    intent.putExtra("messageID", messageID);
                    intent.putExtra("mode", 1);
                    intent.putExtra("stream", dataBean.getStream());
                    intent.putExtra("title", dataBean.getTitle());
                    intent.putExtra("type", type);
                } else {
                    String messageID = dataBean.getId();
                    intent = new Intent(mContext, MessageDetailActivity.class);
                    intent.putExtra("messageID", messageID);
                    intent.putExtra("type", type);
                    if (dataBean.getLx().equals("1")) {
                        intent.putExtra("mode", 1);
                        intent.putExtra("stream", dataBean.getStream());
                        intent.putExtra("title", dataBean.getTitle());
                    }
                }
                ((Activity) mContext).startActivityForResult(intent, 888);

            }
        });


        // There are three cases, matched by audio URL: if this item's audio is playing, pause it;
        // if it is paused, resume it; otherwise start it as a new song.
        holder.playAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StarrySky.with().isCurrMusicIsPlaying(dataBean.getAudio())) {
                    StarrySky.with().pauseMusic();
                } else if (StarrySky.with().isCurrMusicIsPaused(dataBean.getAudio())) {
                    StarrySky.with().restoreMusic();
                } else {
                    // The first play records this holder. Later plays stop the previous holder's
                    // animation and drop it, so that row reloads a fresh drawable next time.
                    if (clickVH == null) {
                        clickVH = holder;
                    } else {
                        // 停止之前正在播放的动画
                        if (clickVH.animationDrawable != null) {
                            clickVH.animationDrawable.stop();
                            clickVH.animationDrawable = null;
                        }
                    }
                    // Song id and URL are both the audio URL. That lets the isCurrMusicIsPlaying
                    // and isCurrMusicIsPaused checks above recognise this item on the next tap.
                    SongInfo s1 = new SongInfo();
                    s1.setSongId(dataBean.getAudio());
                    s1.setSongUrl(dataBean.getAudio());
                    StarrySky.with().setRepeatMode(4);
                    StarrySky.with().playMusicByInfo(s1);

                    // A one-element array lets the anonymous listener change the flag. It records
                    // whether this playback actually started, so completion is handled only once.
                    boolean isStartPlay[] = {false};
                    // The drawable is null after an earlier stop, completion or error, so it is
                    // loaded again before being shown.
                    if (holder.animationDrawable == null) {
                        holder.animationDrawable = (AnimationDrawable) mContext.getResources().
                                getDrawable(R.drawable.message_pl_audio_play_anim);
                    }
                    holder.playAudioAnnimor.setImageDrawable(holder.animationDrawable);

                    // Listeners are cleared first so that only the row tapped last reacts to
                    // player events. Otherwise earlier rows would animate too.
                    StarrySky.with().clearPlayerEventListener();
                    StarrySky.with().addPlayerEventListener(new OnPlayerEventListener() {
                        @Override
                        public void onMusicSwitch(SongInfo songInfo) {
                            holder.playAudioAnnimor.setImageDrawable(holder.animationDrawable);
                        }

                        @Override
                        public void onPlayerStart() {
                            // When playback starts, this holder becomes clickVH and the flag is
                            // set. The animation start is posted 50 ms later, and the null check
                            // covers a stop that cleared the drawable in that gap.
                            clickVH = holder;
                            isStartPlay[0] = true;
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    if (holder.animationDrawable != null) {
                                        holder.animationDrawable.start();
                                    }
                                }
                            }, 50);
                        }

                        @Override
                        public void onPlayerPause() {
                            // Pause keeps the drawable so that resuming reuses it.
                            if (holder.animationDrawable != null) {
                                holder.animationDrawable.stop();
                            }
                        }

                        @Override
                        public void onPlayerStop() {
                            if (holder.animationDrawable != null) {
                                holder.animationDrawable.stop();
                            }
                            // Stop drops the drawable, which forces a reload on the next play tap.
                            holder.animationDrawable = null;
                        }

                        @Override
                        public void onPlayCompletion(SongInfo songInfo) {
                            // Completion acts only after onPlayerStart has set the flag, and it
                            // resets the flag so a repeated completion event does nothing.
                            if (isStartPlay[0]) {
                                isStartPlay[0] = false;
                                // 播放完成后停止这个动画，并释放这个动画对象，让其被GC
                                if (holder.animationDrawable != null) {
                                    holder.animationDrawable.stop();
                                }
                                holder.animationDrawable = null;
                                // The static audio icon replaces the stopped animation so the row
                                // no longer looks like it is playing.
                                requests.load(R.drawable.icon_conversation_audio_3).into(holder.playAudioAnnimor);
                            }
                        }

                        @Override
                        public void onBuffering() {

                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            // Errors reset the icon the same way as completion, but without
                            // checking the start flag.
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

    }


    @Override
    public int getItemCount() {
        // Before the first setData the list is null, so the adapter shows no rows.
        return saveBlelist == null ? 0 : saveBlelist.size();
    }

    /**
     * Replaces the items, collects read message ids into messageIDList, reloads the stored read
     * markers and redraws every row. messageIsReadBeanList must not be null.
     */
    public void setData(List<MessageListItemBean.DataBean> saveBlelist, List<MessageIsReadBean> messageIsReadBeanList) {
        this.saveBlelist = saveBlelist;
        for (int i = 0; i < messageIsReadBeanList.size(); i++) {
            MessageIsReadBean messageIsReadBean = messageIsReadBeanList.get(i);
            messageIDList.add(messageIsReadBean.getMessageID());
        }
        notificactionIsReadBeanList = DataSupport.findAll(NotificactionIsReadBean.class);
        notifyDataSetChanged();
    }

    /**
     * Replaces the items, reloads the read markers and gives the play flag to the item at position
     * only. For five items and position 2, only index 2 is true. A position outside the list, such
     * as -1, clears the flag on all items.
     */
    public void setData(List<MessageListItemBean.DataBean> saveBlelist, int position) {
        this.saveBlelist = saveBlelist;
        notificactionIsReadBeanList = DataSupport.findAll(NotificactionIsReadBean.class);
        for (int i = 0; i < saveBlelist.size(); i++) {
            if (i == position) {
                saveBlelist.get(i).setPlay(true);
            } else {
                saveBlelist.get(i).setPlay(false);
            }
        }
        notifyDataSetChanged();
    }


}
