/*
 * Shows the text entries passed to setData, one TextView per row, and remembers the last tapped
 * row in selectedPosition. A tap updates that index and redraws all rows, so only that row gets
 * the mainBackground colour. It then posts the event. Listeners receive the text itself, so they
 * need no reference to this list.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.TravelMoreContentClickEvent;
import meeting.dajing.com.bean.TravelServiceData;

import org.greenrobot.eventbus.EventBus;

/**
 * Texts written for a spot (the text is kept in filename). A tap highlights the row and posts
 * TravelMoreContentClickEvent with the text, position and whether it is stored on the phone.
 */
public class MoreContentAdapter extends RecyclerView.Adapter<MoreContentAdapter.MoreContentViewHolder> {
    private Context mContext;
    private List<TravelServiceData.TravelItemData> data;
    /**
     * -1 until a row is tapped, so no row starts highlighted. setData does not reset it, so a new
     * list keeps the same index highlighted if it has that many rows.
     */
    private int selectedPosition = -1;

    public MoreContentAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<TravelServiceData.TravelItemData> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MoreContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_more_content, parent, false);
        return new MoreContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MoreContentViewHolder holder, final int position) {
        final TravelServiceData.TravelItemData item = data.get(position);
        holder.content_tv.setText(item.getFilename());
        // Both colours are set on every bind because a recycled view keeps the background of the
        // row it showed last.
        holder.itemView.setBackgroundColor(position == selectedPosition
                ? mContext.getResources().getColor(R.color.mainBackground)
                : mContext.getResources().getColor(R.color.white));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition = position;
                notifyDataSetChanged();
                // Whether the text is local comes from item.isLocal(), not from the filename as in
                // MoreAudioAdapter.
                EventBus.getDefault().post(new TravelMoreContentClickEvent(item.getFilename(), position, item.isLocal()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class MoreContentViewHolder extends RecyclerView.ViewHolder {
        TextView content_tv;

        MoreContentViewHolder(View itemView) {
            super(itemView);
            content_tv = itemView.findViewById(R.id.content_tv);
        }
    }
}
