/*
 * Renders a list of WisdomTransportBean readings, showing each bean's speed in km/h and its x
 * distance in metres. The host passes the list through setData, which also triggers a full redraw.
 * A null list counts as empty.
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
import meeting.dajing.com.bean.WisdomTransportBean;

public class WisdomTransportAdapter extends RecyclerView.Adapter<WisdomTransportAdapter.WisdomTransportHolder> {
    private Context mContext;
    private List<WisdomTransportBean> data;

    public WisdomTransportAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public WisdomTransportHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_wisdom_transport, parent, false);
        WisdomTransportHolder businessDetailPopTypeItemViewHolder = new WisdomTransportHolder(view);
        return businessDetailPopTypeItemViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull WisdomTransportHolder holder, int position) {
        WisdomTransportBean wisdomTransportBean = data.get(position);
        // The sign of the speed is dropped for display: the string "-12.5" becomes "12.5 km/h",
        // while "8" becomes "8 km/h". Only one leading minus is removed, and the text is never
        // parsed as a number.
        if (wisdomTransportBean.getSpeed().startsWith("-")){
            holder.speed_item_tv.setText(wisdomTransportBean.getSpeed().substring(1,wisdomTransportBean.getSpeed().length())+" km/h");
        }else{
            holder.speed_item_tv.setText(wisdomTransportBean.getSpeed()+" km/h");
        }
        // The distance string is shown as given, with a metre unit appended.
        holder.distance_item_tv.setText(wisdomTransportBean.getX_distance()+" m");

    }

    @Override
    public int getItemCount() {
        // Returns 0 while no list has been set, so the adapter can be attached before data
        // arrives.
        return data == null ? 0 : data.size();
    }

    /**
     * Replaces the list reference and redraws every row. The adapter reads the caller's list
     * directly, so later changes to that list appear only after another refresh.
     */
    public void setData(List<WisdomTransportBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    class WisdomTransportHolder extends RecyclerView.ViewHolder {
        TextView distance_item_tv;
        TextView time_item_tv;
        TextView speed_item_tv;
        public WisdomTransportHolder(View itemView) {
            super(itemView);
            distance_item_tv = itemView.findViewById(R.id.distance_item_tv);
            time_item_tv = itemView.findViewById(R.id.time_item_tv);
            speed_item_tv = itemView.findViewById(R.id.speed_item_tv);
        }
    }
}
