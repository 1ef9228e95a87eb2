/*
 * Shows AddGpsSpotBean entries in a RecyclerView, each with an image, scenic area, spot name,
 * radius and coordinates. setDate stores the list and redraws. onCreateViewHolder inflates
 * item_add_gps_spot and caches its views. onBindViewHolder fills those views from the entry at
 * each position. Rows get no click handler.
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
import meeting.dajing.com.bean.AddGpsSpotBean;
import meeting.dajing.com.util.GlideApp;

public class GpsSpotListAdapter extends RecyclerView.Adapter<GpsSpotListAdapter.GpsSpotListViewHolder> {
    private List<AddGpsSpotBean> list;
    private Context mContext;

    /**
     * Replaces the list reference and calls notifyDataSetChanged so every row is rebound; null
     * makes the list empty.
     */
    public void setDate(List<AddGpsSpotBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public GpsSpotListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public GpsSpotListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_add_gps_spot, parent, false);
        GpsSpotListViewHolder wisdomGreeningAreaViewHolder = new GpsSpotListViewHolder(view);
        return wisdomGreeningAreaViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull GpsSpotListViewHolder holder, final int position) {
        AddGpsSpotBean addGpsSpotBean = list.get(position);
        // img_default shows until the logo loads.
        GlideApp.with(mContext).load(addGpsSpotBean.getLogo())
                .placeholder(R.drawable.img_default).into(holder.spot_iv);
        // Each text gets a Chinese label for scenic area, scenic spot and spot radius. The last
        // line joins longitude and latitude, so lng 120.1 and lat 30.2 give "经度:120.1 纬度:30.2".
        holder.scenic_name.setText("景区:"+addGpsSpotBean.getScenic_name());
        holder.spot_name.setText("景点:"+addGpsSpotBean.getName());
        holder.spot_radio.setText("景点半径:"+addGpsSpotBean.getSea_dis_self());
        holder.location.setText("经度:"+addGpsSpotBean.getLng()+" 纬度:"+addGpsSpotBean.getLat());
    }

    @Override
    public int getItemCount() {
        // Zero until setDate gives a non-null list.
        return list== null?0:list.size();
    }

    class GpsSpotListViewHolder extends RecyclerView.ViewHolder {

        ImageView spot_iv;
        TextView location;
        TextView spot_radio;
        TextView spot_name;
        TextView scenic_name;

        public GpsSpotListViewHolder(View itemView) {
            super(itemView);
            spot_iv = itemView.findViewById(R.id.spot_iv);
            location = itemView.findViewById(R.id.location);
            spot_radio= itemView.findViewById(R.id.spot_radio);
            spot_name = itemView.findViewById(R.id.spot_name);
            scenic_name   = itemView.findViewById(R.id.scenic_name);
        }
    }
}
