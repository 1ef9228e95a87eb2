/*
 * Fills the rows of a message and notice list and handles their clicks and audio clips. convert
 * binds each DataBean to a HomeMessageViewHolder: logos and images through Glide with rounded
 * corners, status labels chosen by type, an unread marker checked against NotificactionIsReadBean
 * records loaded from LitePal, and the audio controls. Clicking a row or its apply label saves a
 * read record and opens a detail activity chosen by lx. The audio button drives the shared
 * StarrySky player, keeping one player listener at a time, while clickVH tracks the holder whose
 * animation must stop when another clip starts. setData reloads the read records and redraws all
 * rows.
 */
package meeting.dajing.com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperButton;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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

/**
 * 公告/消息列表
 */
public class HomeMessageAdapter extends BaseQuickAdapter<MessageListItemBean.DataBean, HomeMessageAdapter.HomeMessageViewHolder> {
    /**
     * Must be an Activity, because the click handlers cast it to call startActivityForResult.
     */
    private Context mContext;
    private List<String> messageIDList = new ArrayList<>();
    /**
     * The holder whose play animation was last started; a play click on another clip stops and
     * drops that holder's animation.
     */
    private HomeMessageViewHolder clickVH;
    private int playIndex = -1;
    /**
     * Rounded-corner transform with radius 5, shared by the logo and content image loads.
     */
    private final RequestOptions myOptions;
    /**
     * "2" or "3" switches rows to the review-status layout; any other value shows read count and
     * date. The value is also passed on to every detail activity as the "type" extra.
     */
    private String type = "0";
    /**
     * Stays null until a setData call; while it is null or empty, every row shows its unread
     * marker.
     */
    List<NotificactionIsReadBean> notificactionIsReadBeanList;
    /**
     * new Handler() ties to the Looper of the thread that builds the adapter; it is used to delay
     * the start of the play animation.
     */
    private Handler handler;
    /**
     * Used by the player callbacks to put back the static audio icon once playback ends or fails.
     */
    private GlideRequests requests;

    public HomeMessageAdapter(int layoutResId, @Nullable List<MessageListItemBean.DataBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
        myOptions = new RequestOptions()
                .transform(new GlideRoundTransform(mContext, 5));
        handler = new Handler();
        requests = GlideApp.with(mContext);
        type = "0";
    }

    public HomeMessageAdapter(int layoutResId, @Nullable List<MessageListItemBean.DataBean> data, Context mContext, String type) {
        super(layoutResId, data);
        this.mContext = mContext;
        myOptions = new RequestOptions()
                .transform(new GlideRoundTransform(mContext, 5));
        handler = new Handler();
        requests = GlideApp.with(mContext);
        this.type = type;
    }

    /**
     * Same as the typed constructor, but always inflates R.layout.item_public_notification.
     */
    public HomeMessageAdapter(@Nullable List<MessageListItemBean.DataBean> data, Context mContext, String type) {
        super(R.layout.item_public_notification, data);
        this.mContext = mContext;
        myOptions = new RequestOptions()
                .transform(new GlideRoundTransform(mContext, 5));
        handler = new Handler();
        requests = GlideApp.with(mContext);
        this.type = type;
    }

    @Override
    protected void convert(@NonNull HomeMessageViewHolder holder, final MessageListItemBean.DataBean item) {
        final MessageListItemBean.DataBean dataBean = item;
        GlideApp.with(mContext)
                .load(dataBean.getLogo())
                .apply(myOptions)
                .placeholder(R.drawable.img_default)
                .into(holder.itemImage);
        holder.itemName.setText(dataBean.getUnit());
        // In review mode the label follows temp_status: for example "1" shows 已拒绝, and any value
        // outside "0"–"3", including null, hides the label. In other modes a browse count of 12
        // gives "12阅读  " followed by riqi.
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
            holder.itemTime.setText(dataBean.getBrowse() + "阅读  " + dataBean.getRiqi());
            holder.itemAttention.setVisibility(View.GONE);
        }
        // String concatenation turns a null name or introduce into the text "null" and does not
        // skip it.
        holder.itemUnitInfo.setText(dataBean.getName() + " " + dataBean.getIntroduce());

        // Only an exact empty string counts as no image; any other value, including null, takes
        // the load branch.
        if (!"".equals(dataBean.getImages())) {
            holder.itemContentImage.setVisibility(View.VISIBLE);
            GlideApp.with(mContext)
                    .load(dataBean.getImages())
                    .apply(myOptions)
                    .placeholder(R.drawable.img_default)
                    .into(holder.itemContentImage);
        } else {
            holder.itemContentImage.setVisibility(View.GONE);
        }
        // Meeting rows (lx "3" or "6") with gx_status "1" get the 【回放】 prefix; all other rows show
        // the bare title.
        if ("3".equals(dataBean.getLx()) || "6".equals(dataBean.getLx())) {
            if ("1".equals(dataBean.getGx_status())) {
                holder.itemTitle.setText("【回放】" + dataBean.getTitle());
            } else {
                holder.itemTitle.setText(dataBean.getTitle());
            }
        } else {
            holder.itemTitle.setText(dataBean.getTitle());
        }
        // A row with audio cuts the content preview to one line to make room for the player; a row
        // without audio allows three lines.
        if ("".equals(dataBean.getAudio())) {
            holder.playAudio.setVisibility(View.GONE);
            holder.itemContent.setMaxLines(3);
        } else {
            holder.playAudio.setVisibility(View.VISIBLE);
            holder.itemContent.setMaxLines(1);
            holder.audioTime.setText(dataBean.getAudio_leng() + "''");
            // If this row's clip is not the one playing, its animation is stopped and the static
            // icon put back, so a recycled holder does not keep animating for another row. The
            // playing row is left alone.
            if (!StarrySky.with().isCurrMusicIsPlaying(dataBean.getAudio())) {
                if (holder.animationDrawable != null) {
                    holder.animationDrawable.stop();
                }
                holder.playAudioAnnimor.setImageResource(R.drawable.icon_conversation_audio_3);
            }
        }
        // The list of read ids is rebuilt on every bind; the marker is hidden only when this row's
        // id is among the saved readId values.
        if (notificactionIsReadBeanList != null && notificactionIsReadBeanList.size() > 0) {
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < notificactionIsReadBeanList.size(); i++) {
                NotificactionIsReadBean notificactionIsReadBean = notificactionIsReadBeanList.get(i);
                stringList.add(notificactionIsReadBean.getReadId());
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

        // The apply label and the whole row run the same steps except for lx "5": here it opens
        // MessageCanPLDetailActivity, while the row click opens MessageDetailActivity.
        holder.aplly_message_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The marker is hidden on this view at once, and the record is saved so a later
                // setData reload counts the row as read. The in-memory list is not reloaded here,
                // and each click saves another record.
                holder.is_read.setVisibility(View.GONE);
                NotificactionIsReadBean notificactionIsReadBean = new NotificactionIsReadBean();
                notificactionIsReadBean.setReadId(dataBean.getId());
                notificactionIsReadBean.save();

                Intent intent;
                // Chooses the target by lx: "3" or "6" opens the meeting detail, "4" and "5" open
                // the commentable detail, and anything else opens the plain detail. Only "5" and
                // "1" add mode 1 with stream and title.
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
                    intent.putExtra("mode", (1));
                    intent.putExtra("stream", dataBean.getStream());
                    intent.putExtra("title", dataBean.getTitle());
                    intent.putExtra("type", type);
                } else {
                    String messageID = dataBean.getId();
                    intent = new Intent(mContext, MessageDetailActivity.class);
                    intent.putExtra("messageID", messageID);
                    intent.putExtra("type", type);
                    // Like the checks above, this one tolerates a null lx.
                    if ("1".equals(dataBean.getLx())) {
                        intent.putExtra("mode", (1));
                        intent.putExtra("stream", dataBean.getStream());
                        intent.putExtra("title", dataBean.getTitle());
                    }
                }

                ((Activity) mContext).startActivityForResult(intent, 888);

            }
        });
        // Row-wide click; the only difference from the apply-label handler is the activity it
        // opens for lx "5".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.is_read.setVisibility(View.GONE);
                NotificactionIsReadBean notificactionIsReadBean = new NotificactionIsReadBean();
                notificactionIsReadBean.setReadId(dataBean.getId());
                notificactionIsReadBean.save();

                Intent intent;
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
                    intent.putExtra("mode", (1));
                    intent.putExtra("stream", dataBean.getStream());
                    intent.putExtra("title", dataBean.getTitle());
                    intent.putExtra("type", type);
                } else {
                    String messageID = dataBean.getId();
                    intent = new Intent(mContext, MessageDetailActivity.class);
                    intent.putExtra("messageID", messageID);
                    intent.putExtra("type", type);
                    if ("1".equals(dataBean.getLx())) {
                        intent.putExtra("mode", (1));
                        intent.putExtra("stream", dataBean.getStream());
                        intent.putExtra("title", dataBean.getTitle());
                    }
                }

                ((Activity) mContext).startActivityForResult(intent, 888);
            }
        });
        // Three cases for this clip: if it is playing it pauses, if it is paused it resumes, and
        // otherwise it starts a fresh playback with a new listener and animation.
        holder.playAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StarrySky.with().isCurrMusicIsPlaying(dataBean.getAudio())) {
                    StarrySky.with().pauseMusic();
                } else {
                    if (StarrySky.with().isCurrMusicIsPaused(dataBean.getAudio())) {
                        StarrySky.with().restoreMusic();
                    } else {
                        // On the first play click clickVH just takes this holder. After that, the
                        // previous holder's animation is stopped and dropped before the new clip
                        // starts; clickVH moves to this holder in onPlayerStart.
                        if (clickVH == null) {
                            clickVH = holder;
                        } else if (clickVH != null && clickVH.animationDrawable != null) {
                            clickVH.animationDrawable.stop();
                            clickVH.animationDrawable = null;
                        }
                        // The audio string is used as both the id and the URL; it is the same
                        // value passed to the playing and paused checks above.
                        SongInfo s1 = new SongInfo();
                        s1.setSongId(dataBean.getAudio());
                        s1.setSongUrl(dataBean.getAudio());
                        StarrySky.with().setRepeatMode(4);
                        StarrySky.with().playMusicByInfo(s1);


                        // A one-element array lets the anonymous listener change a flag captured
                        // from this final local. onPlayCompletion resets the icon only after
                        // onPlayerStart has set the flag.
                        final boolean[] isStartPlay = {false};
                        // A stop, completion or error sets the drawable to null, so a new one is
                        // built from the animation-list resource before it is shown again.
                        if (holder.animationDrawable == null) {
                            holder.animationDrawable = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.message_pl_audio_play_anim);
                        }
                        holder.playAudioAnnimor.setImageDrawable(holder.animationDrawable);

                        // Clearing first leaves only the newest click's listener attached to the
                        // shared player; without it, older listeners would keep driving the
                        // animations of earlier holders.
                        StarrySky.with().clearPlayerEventListener();
                        StarrySky.with().addPlayerEventListener(new OnPlayerEventListener() {
                            @Override
                            public void onMusicSwitch(SongInfo songInfo) {
                                holder.playAudioAnnimor.setImageDrawable(holder.animationDrawable);
                            }

                            @Override
                            public void onPlayerStart() {
                                clickVH = holder;
                                isStartPlay[0] = true;
                                // The frame animation starts 50 ms later on the handler's thread,
                                // and only if the holder still has a drawable by then; a stop or
                                // error in the meantime sets it to null.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (holder.animationDrawable != null) {
                                            holder.animationDrawable.start();
                                        }
                                    }
                                }, 50);
                            }

                            @Override
                            public void onPlayerPause() {
                                if (holder.animationDrawable != null) {
                                    holder.animationDrawable.stop();
                                }
                            }

                            @Override
                            public void onPlayerStop() {
                                // Drops the drawable so the next play builds a new one; unlike
                                // completion and error, this does not put the static icon back.
                                if (holder.animationDrawable != null) {
                                    holder.animationDrawable.stop();
                                }
                                holder.animationDrawable = null;
                            }

                            @Override
                            public void onPlayCompletion(SongInfo songInfo) {
                                // Acts only once per started playback: it stops the animation,
                                // drops the drawable and loads the static icon into the button.
                                if (isStartPlay[0]) {
                                    isStartPlay[0] = false;
                                    if (holder.animationDrawable != null) {
                                        holder.animationDrawable.stop();
                                    }
                                    holder.animationDrawable = null;
                                    requests.load(R.drawable.icon_conversation_audio_3).into(holder.playAudioAnnimor);
                                }
                            }

                            @Override
                            public void onBuffering() {

                            }

                            @Override
                            public void onError(int errorCode, String errorMsg) {
                                // Resets the same way as completion, but whether or not playback
                                // ever started.
                                if (holder.animationDrawable != null) {
                                    holder.animationDrawable.stop();
                                }
                                holder.animationDrawable = null;
                                requests.load(R.drawable.icon_conversation_audio_3).into(holder.playAudioAnnimor);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Appends every MessageIsReadBean id to messageIDList, so repeated calls keep adding entries.
     * It then reloads all saved read records and redraws every row.
     */
    public void setData(List<MessageListItemBean.DataBean> saveBlelist, List<MessageIsReadBean> messageIsReadBeanList) {
        for (int i = 0; i < messageIsReadBeanList.size(); i++) {
            MessageIsReadBean messageIsReadBean = messageIsReadBeanList.get(i);
            messageIDList.add(messageIsReadBean.getMessageID());
        }
        notificactionIsReadBeanList = DataSupport.findAll(NotificactionIsReadBean.class);
        notifyDataSetChanged();
    }

    public void setData(List<MessageListItemBean.DataBean> saveBlelist, int position) {
        // Reloads the read records first, then marks only the item at position as playing. For
        // example, position 2 in a list of 5 sets item 2 to true and the other four to false; a
        // position outside the list, such as -1, sets all to false.
        notificactionIsReadBeanList = DataSupport.findAll(NotificactionIsReadBean.class);
        for (int i = 0; i < saveBlelist.size(); i++) {
            if (i == position) {
                saveBlelist.get(position).setPlay(true);
            } else {
                saveBlelist.get(i).setPlay(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Fields are filled by ButterKnife.bind through the matching binding class by their ids, so
     * renaming a field or id here needs the same change there.
     */
    class HomeMessageViewHolder extends BaseViewHolder {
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

        /**
         * Set in the constructor; set to null on stop, completion, error or when another row
         * starts playing; rebuilt on the next play click.
         */
        AnimationDrawable animationDrawable;

        public HomeMessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The cast needs message_pl_audio_play_anim to be an animation-list; any other
            // drawable type would throw ClassCastException at holder creation.
            animationDrawable = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.message_pl_audio_play_anim);
        }
    }
}
