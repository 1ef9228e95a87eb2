/*
 * Shows the clip list given to setData and keeps two kinds of row state: the play flag stored on
 * each TravelItemData, and selectedPosition held by the adapter. Both click handlers change that
 * state first. They then call notifyDataSetChanged, so every row redraws its icon and background
 * from the state. Last, they post an EventBus event for the screen that plays or edits the clip.
 * Because the play flag lives on the items, it stays with them if the same objects are passed to
 * setData again. setData does not reset selectedPosition.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.TravelMoreAudioClickEvent;
import meeting.dajing.com.bean.TravelMoreAudioPlayEvent;
import meeting.dajing.com.bean.TravelServiceData;
import meeting.dajing.com.fragment.Plus_Fragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Audio clips of a spot: play/pause button, title and length. The play button posts
 * TravelMoreAudioPlayEvent(position, play); only one row shows "playing" at a time. A tap on the
 * row highlights it and posts TravelMoreAudioClickEvent with type 1 for a server clip (name shown
 * read-only) or 2 for a clip recorded on the phone (its name can be changed, also in the local
 * rows). The row tapped is kept in Plus_Fragment.selectedAudio, which the 游记 tab takes when the clip is picked.
 */
public class MoreAudioAdapter extends RecyclerView.Adapter<MoreAudioAdapter.MoreAudioViewHolder> {
    private Context mContext;
    private List<TravelServiceData.TravelItemData> data;
    /**
     * -1 means no row is highlighted; only a row tap changes it.
     */
    private int selectedPosition = -1;

    public MoreAudioAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<TravelServiceData.TravelItemData> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MoreAudioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_more_audio, parent, false);
        return new MoreAudioViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MoreAudioViewHolder holder, final int position) {
        final TravelServiceData.TravelItemData item = data.get(position);
        holder.audio_title_tv.setText(item.getTitle());
        holder.audio_time_tv.setText(item.getAudio_leng());
        // Boolean.TRUE.equals treats a null play flag as not playing, so the start icon is shown.
        holder.audio_play_iv.setImageResource(Boolean.TRUE.equals(item.getPlay()) ? R.drawable.plus_pause : R.drawable.plus_start);
        holder.itemView.setBackgroundColor(position == selectedPosition
                ? mContext.getResources().getColor(R.color.mainBackground)
                : mContext.getResources().getColor(R.color.white));
        holder.audio_play_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new state is the opposite of this row's own flag. If row 0 is playing and
                // its button is tapped, play is false and every row ends up stopped. If row 2 was
                // playing instead, play is true and only row 0 stays marked.
                boolean play = !Boolean.TRUE.equals(item.getPlay());
                // Clearing every flag before setting this one keeps at most one row marked as
                // playing.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setPlay(false);
                }
                item.setPlay(play);
                notifyDataSetChanged();
                // The event carries the new state, so a listener can start or stop playback
                // without reading the list.
                EventBus.getDefault().post(new TravelMoreAudioPlayEvent(position, play));
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition = position;
                // Static handoff shared with Plus_Fragment; it keeps the last tapped item object
                // even after setData replaces the list.
                Plus_Fragment.selectedAudio = item;
                notifyDataSetChanged();
                // A null filename, or one that starts with "http", counts as a server clip (type
                // 1). Any other string, such as a file path on the phone, gives type 2.
                boolean local = item.getFilename() != null && !item.getFilename().startsWith("http");
                EventBus.getDefault().post(new TravelMoreAudioClickEvent(position, local ? 2 : 1));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class MoreAudioViewHolder extends RecyclerView.ViewHolder {
        ImageView audio_play_iv;
        TextView audio_title_tv;
        TextView audio_time_tv;

        MoreAudioViewHolder(View itemView) {
            super(itemView);
            audio_play_iv = itemView.findViewById(R.id.audio_play_iv);
            audio_title_tv = itemView.findViewById(R.id.audio_title_tv);
            audio_time_tv = itemView.findViewById(R.id.audio_time_tv);
        }
    }
}
