/*
 * Shows the TravelScenicBean list given to setData as rows with a name and a checkbox. Single
 * choice is kept through one index, selectedPosition, rather than a flag on each item. A row tap
 * sets the index, then redraws every row so only that row's box is ticked. It then posts the
 * scenic name; the receiver gets the name, not the position or the bean.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.TravelLimitAdapterClickEvent;
import meeting.dajing.com.bean.TravelScenicBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Scenic areas stored with travel notes, one checkable row each; only one can be ticked. A tap
 * ticks the row and posts TravelLimitAdapterClickEvent with its name.
 */
public class TravelLimitScenicAdapter extends RecyclerView.Adapter<TravelLimitScenicAdapter.TravelLimitScenicViewHolder> {
    private Context mContext;
    private List<TravelScenicBean> data;
    /**
     * -1 means no row is ticked. setData does not reset it, so after a new list the same index
     * stays ticked if the list is long enough.
     */
    private int selectedPosition = -1;

    public TravelLimitScenicAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<TravelScenicBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TravelLimitScenicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_permisson_adapter, parent, false);
        return new TravelLimitScenicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TravelLimitScenicViewHolder holder, final int position) {
        final TravelScenicBean bean = data.get(position);
        holder.item_name.setText(bean.getScenicName());
        // Set on every bind because a recycled row keeps the tick of the row it showed before.
        holder.item_cb.setChecked(position == selectedPosition);
        // The row handles the tap, so the box only shows the state.
        holder.item_cb.setClickable(false);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the ticked row again keeps it ticked and posts the same name again; no
                // tap unticks a row.
                selectedPosition = position;
                notifyDataSetChanged();
                EventBus.getDefault().post(new TravelLimitAdapterClickEvent(bean.getScenicName()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class TravelLimitScenicViewHolder extends RecyclerView.ViewHolder {
        TextView item_name;
        CheckBox item_cb;

        TravelLimitScenicViewHolder(View itemView) {
            super(itemView);
            item_name = itemView.findViewById(R.id.item_name);
            item_cb = itemView.findViewById(R.id.item_cb);
        }
    }
}
