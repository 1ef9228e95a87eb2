/*
 * RecyclerView adapter over a list of MeetingDetailBean.FeedbackListBean that the caller owns,
 * with one item_message_pl_detail row each. A bind always fills avatar, name and time. It then
 * turns three optional sections on or off: the text, a horizontal picture strip with its own
 * MessageImageSmallAdapter, and an audio bar. This adapter does no playback; the play button only
 * posts an event with the row's own views.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.base.MeetingDetailBean;
import meeting.dajing.com.bean.TravelSyntheticAudioPlayEvent;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.TimeUtils;
import meeting.dajing.com.views.GlideRoundTransform;

import org.greenrobot.eventbus.EventBus;

/**
 * Replies under a commentable notice: avatar, name, time, text, pictures (tap for full size) and
 * a voice clip. The clip's button posts TravelSyntheticAudioPlayEvent with the row's views and
 * position; the screen plays it. Parts a reply does not have are hidden.
 */
public class MessagePLDetailAdapter extends RecyclerView.Adapter<MessagePLDetailAdapter.MessagePLDetailViewHolder> {
    private Context mContext;
    private List<MeetingDetailBean.FeedbackListBean> data;

    public MessagePLDetailAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<MeetingDetailBean.FeedbackListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MessagePLDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_pl_detail, parent, false);
        return new MessagePLDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MessagePLDetailViewHolder holder, final int position) {
        final MeetingDetailBean.FeedbackListBean bean = data.get(position);
        // Avatars are rounded with a GlideRoundTransform given 5, and show iv_head while loading.
        GlideApp.with(mContext).load(bean.getLogo()).placeholder(R.drawable.iv_head)
                .apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 5))).into(holder.pl_icon_iv);
        holder.pl_name_tv.setText(bean.getName());
        holder.pl_time_tv.setText(bean.getRiqi());
        // Every optional section is set to both VISIBLE and GONE here because holders are
        // recycled. Setting only one state would leave a section from a previous reply showing.
        if (bean.getContent() == null || bean.getContent().length() == 0) {
            holder.pl_content_tv.setVisibility(View.GONE);
        } else {
            holder.pl_content_tv.setVisibility(View.VISIBLE);
            holder.pl_content_tv.setText(bean.getContent());
        }
        if (bean.getImages() == null || bean.getImages().size() == 0) {
            holder.pl_image_rc.setVisibility(View.GONE);
        } else {
            holder.pl_image_rc.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are built on every bind that has pictures, so a
            // recycled strip never keeps the previous reply's images.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.pl_image_rc.setLayoutManager(layoutManager);
            MessageImageSmallAdapter imageAdapter = new MessageImageSmallAdapter(mContext);
            holder.pl_image_rc.setAdapter(imageAdapter);
            imageAdapter.setData(bean.getImages());
        }
        if (bean.getAudio() == null || bean.getAudio().length() == 0) {
            holder.pl_audio_ll.setVisibility(View.GONE);
        } else {
            holder.pl_audio_ll.setVisibility(View.VISIBLE);
            // The start label and play icon are reset on each bind, so a recycled row does not
            // show the previous clip's elapsed time or play state.
            holder.pl_audio_start_tv.setText("00:00");
            // audio_leng is whole seconds, e.g. "75" shows as 01:15.
            holder.pl_audio_end_tv.setText(TimeUtils.long2String(Long.parseLong(bean.getAudio_leng()) * 1000));
            holder.pl_audio_play_iv.setImageResource(R.mipmap.icon_travel_preview_audio_stop);
            holder.pl_audio_play_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends this holder's time label, seek bar and play icon, the position, the
                    // audio address and the length. Whoever handles the event updates the tapped
                    // row's own views.
                    EventBus.getDefault().post(new TravelSyntheticAudioPlayEvent(holder.pl_audio_start_tv, holder.pl_audio_seekbar,
                            holder.pl_audio_play_iv, position, bean.getAudio(), bean.getAudio_leng()));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    class MessagePLDetailViewHolder extends RecyclerView.ViewHolder {
        ImageView pl_icon_iv;
        TextView pl_name_tv;
        TextView pl_time_tv;
        TextView pl_content_tv;
        RecyclerView pl_image_rc;
        View pl_audio_ll;
        ImageView pl_audio_play_iv;
        TextView pl_audio_start_tv;
        SeekBar pl_audio_seekbar;
        TextView pl_audio_end_tv;

        MessagePLDetailViewHolder(View itemView) {
            super(itemView);
            pl_icon_iv = itemView.findViewById(R.id.pl_icon_iv);
            pl_name_tv = itemView.findViewById(R.id.pl_name_tv);
            pl_time_tv = itemView.findViewById(R.id.pl_time_tv);
            pl_content_tv = itemView.findViewById(R.id.pl_content_tv);
            pl_image_rc = itemView.findViewById(R.id.pl_image_rc);
            pl_audio_ll = itemView.findViewById(R.id.pl_audio_ll);
            pl_audio_play_iv = itemView.findViewById(R.id.pl_audio_play_iv);
            pl_audio_start_tv = itemView.findViewById(R.id.pl_audio_start_tv);
            pl_audio_seekbar = itemView.findViewById(R.id.pl_audio_seekbar);
            pl_audio_end_tv = itemView.findViewById(R.id.pl_audio_end_tv);
        }
    }
}
