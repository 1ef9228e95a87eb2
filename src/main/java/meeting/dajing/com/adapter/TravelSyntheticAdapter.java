/*
 * Renders each SpotTravelBean as one row and hands media playback and editing back to the hosting
 * screen through EventBus events instead of doing it here. setData supplies the spots; setListData
 * supplies the pass-through values that the edit event needs. setType switches the edit button on
 * or off for every row. Every bind resets each optional block (content, two picture slots, audio,
 * video) to shown or gone, because row views are reused across spots.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.TravelRefreshEvent;
import meeting.dajing.com.bean.TravelSyntheticAudioPlayEvent;
import meeting.dajing.com.bean.TravelSyntheticVedioPlayEvent;
import meeting.dajing.com.bean.travelDataBean.SpotTravelBean;
import meeting.dajing.com.bean.travelDataBean.TravelAudioBean;
import meeting.dajing.com.bean.travelDataBean.TravelImageBean;
import meeting.dajing.com.bean.travelDataBean.TravelVedioBean;
import meeting.dajing.com.util.GlideApp;

import org.greenrobot.eventbus.EventBus;

/**
 * The combined travel note, one block per spot: name, time, text, up to two pictures, the first
 * audio clip (play button, elapsed time, seek bar) and the first video. The audio button posts
 * TravelSyntheticAudioPlayEvent with the row's views and the video posts
 * TravelSyntheticVedioPlayEvent; the screen plays them. While the note can still be saved
 * (setType(true)) each spot has an edit button that posts TravelRefreshEvent (mode 2) with the
 * spot id and the selected spot lists, so the spot can be edited again.
 */
public class TravelSyntheticAdapter extends RecyclerView.Adapter<TravelSyntheticAdapter.TravelSyntheticViewHolder> {
    private Context mContext;
    private List<SpotTravelBean> data;
    /**
     * travelSaveData, travelNoSaveData and travelName are never displayed; they are only copied
     * into the TravelRefreshEvent posted by the edit button.
     */
    private List<String> travelSaveData;
    private List<String> travelNoSaveData;
    private String travelName;
    /**
     * Defaults to false, so edit buttons stay hidden until setType(true) is called.
     */
    private boolean isShowSave;

    public TravelSyntheticAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The first saveCount entries are spots saved before and the rest come from unsaved spots;
     * both are shown alike.
     */
    public void setData(List<SpotTravelBean> data, int saveCount) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * No redraw here: the click listeners read these fields when tapped, not when bound, so a
     * later setListData still reaches rows already on screen.
     */
    public void setListData(List<String> travelSaveData, List<String> travelNoSaveData, String travelName) {
        this.travelSaveData = travelSaveData;
        this.travelNoSaveData = travelNoSaveData;
        this.travelName = travelName;
    }

    public void setType(boolean isShowSave) {
        this.isShowSave = isShowSave;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TravelSyntheticViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_travel_synthetic, parent, false);
        return new TravelSyntheticViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final TravelSyntheticViewHolder holder, final int position) {
        final SpotTravelBean bean = data.get(position);
        holder.spot_name_tv.setText(bean.getSpotName());
        holder.spot_time_tv.setText(bean.getTime());
        holder.travel_edit_tv.setVisibility(isShowSave ? View.VISIBLE : View.GONE);
        holder.travel_edit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mode 2 together with the spot id tells the receiver which spot to reopen; the
                // two lists and the name are sent as they are when tapped.
                EventBus.getDefault().post(new TravelRefreshEvent(bean.getSpotID(), travelSaveData, travelNoSaveData, travelName, 2));
            }
        });

        // Only the first content entry is shown. The list getters must not return null, because
        // size() is called on them directly.
        if (bean.getTravelContentBeanList().size() > 0) {
            holder.content_tv.setVisibility(View.VISIBLE);
            holder.content_tv.setText(bean.getTravelContentBeanList().get(0).getContent());
        } else {
            holder.content_tv.setVisibility(View.GONE);
        }

        List<TravelImageBean> images = bean.getTravelImageBeanList();
        // Exactly two picture slots. For example, one image shows slot 0 and hides slot 1, while
        // three images fill both slots and drop the third.
        ImageView[] imageViews = {holder.image_1_iv, holder.image_2_iv};
        for (int i = 0; i < imageViews.length; i++) {
            if (i < images.size()) {
                imageViews[i].setVisibility(View.VISIBLE);
                GlideApp.with(mContext).load(images.get(i).getPath()).placeholder(R.drawable.img_default).into(imageViews[i]);
            } else {
                // Hiding the unused slot matters for recycled rows: a row that showed two pictures
                // and is rebound to a one-picture spot would otherwise keep the old second
                // picture.
                imageViews[i].setVisibility(View.GONE);
            }
        }

        if (bean.getTravelAudioBeanList().size() > 0) {
            final TravelAudioBean audio = bean.getTravelAudioBeanList().get(0);
            holder.audio_ll.setVisibility(View.VISIBLE);
            // The label and the play icon are reset on every bind so that a recycled row does not
            // show the elapsed time or icon of a clip played in another row.
            holder.audio_start_tv.setText(audio.getAudio_leng());
            holder.audio_play_iv.setImageResource(R.mipmap.icon_travel_preview_audio_stop);
            holder.audio_play_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row's label, seek bar and icon are sent along with the clip path and
                    // length, so the receiver can update this row's progress directly; position is
                    // the index at bind time.
                    EventBus.getDefault().post(new TravelSyntheticAudioPlayEvent(holder.audio_start_tv, holder.audio_seekbar,
                            holder.audio_play_iv, position, audio.getPath(), audio.getAudio_leng()));
                }
            });
        } else {
            holder.audio_ll.setVisibility(View.GONE);
        }

        if (bean.getTravelVedioBeanList().size() > 0) {
            final TravelVedioBean vedio = bean.getTravelVedioBeanList().get(0);
            holder.vedio_iv.setVisibility(View.VISIBLE);
            // The video path itself is given to Glide as the source of the thumbnail.
            GlideApp.with(mContext).load(vedio.getPath()).placeholder(R.drawable.img_default).into(holder.vedio_iv);
            holder.vedio_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new TravelSyntheticVedioPlayEvent(position, vedio.getPath()));
                }
            });
        } else {
            holder.vedio_iv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class TravelSyntheticViewHolder extends RecyclerView.ViewHolder {
        TextView spot_name_tv;
        TextView spot_time_tv;
        TextView travel_edit_tv;
        TextView content_tv;
        ImageView image_1_iv;
        ImageView image_2_iv;
        /**
         * The container of the whole audio block, hidden as one unit when the spot has no audio.
         */
        View audio_ll;
        ImageView audio_play_iv;
        TextView audio_start_tv;
        SeekBar audio_seekbar;
        ImageView vedio_iv;

        TravelSyntheticViewHolder(View itemView) {
            super(itemView);
            spot_name_tv = itemView.findViewById(R.id.spot_name_tv);
            spot_time_tv = itemView.findViewById(R.id.spot_time_tv);
            travel_edit_tv = itemView.findViewById(R.id.travel_edit_tv);
            content_tv = itemView.findViewById(R.id.content_tv);
            image_1_iv = itemView.findViewById(R.id.image_1_iv);
            image_2_iv = itemView.findViewById(R.id.image_2_iv);
            audio_ll = itemView.findViewById(R.id.audio_ll);
            audio_play_iv = itemView.findViewById(R.id.audio_play_iv);
            audio_start_tv = itemView.findViewById(R.id.audio_start_tv);
            audio_seekbar = itemView.findViewById(R.id.audio_seekbar);
            vedio_iv = itemView.findViewById(R.id.vedio_iv);
        }
    }
}
