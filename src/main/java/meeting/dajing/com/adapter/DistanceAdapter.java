/*
 * Lists scanned BluDevBean devices. Each row shows a shortened distance with an m suffix, and a
 * status line of major, minor, rssi, the getRSFI value and the scan count followed by 次. setData
 * swaps the list and redraws everything.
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
import meeting.dajing.com.bean.BluDevBean;

public class DistanceAdapter extends RecyclerView.Adapter<DistanceAdapter.DistanceViewHolder> {

    private Context mContext;
    private List<BluDevBean> saveBlelist;



    public DistanceAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public DistanceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_distance, parent, false);
        DistanceViewHolder wisdomGreeningAreaViewHolder = new DistanceViewHolder(view);
        return wisdomGreeningAreaViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull DistanceViewHolder holder, int position) {
        BluDevBean bluDevBean = saveBlelist.get(position);
        String distance=String.valueOf(bluDevBean.getDistance());
        // The distance is cut, not rounded, to four characters: 1.23456 gives "1.23m", and 12.5
        // gives "12.5m".
        if (distance.length()>4){
            holder.distance_tv.setText(distance.substring(0,4)+"m");
        }else {
            holder.distance_tv.setText(distance+"m");
        }
        String rsfi=String.valueOf(bluDevBean.getRSFI());
        // Only strings longer than eight characters are cut, and then to five: "-65.123456"
        // becomes "-65.1", while a value of six to eight characters stays whole.
        if (rsfi.length()>8){
            rsfi=rsfi.substring(0,5);
        }

        String str="Ma: "+bluDevBean.getMajor()+" Mi: "+bluDevBean.getMinor()+" SI: "+bluDevBean.getRssi()+" FI: "+rsfi+"   "+bluDevBean.getScanCount()+"次";
        holder.tv_tmp.setText(str);
    }

    @Override
    public int getItemCount() {
        return saveBlelist == null ? 0 : saveBlelist.size();
    }

    // 设置数据
    public void setData(List<BluDevBean> saveBlelist) {
        // Stores the caller's list itself; a null list shows no rows.
        this.saveBlelist = saveBlelist;
        notifyDataSetChanged();
    }

    class DistanceViewHolder extends RecyclerView.ViewHolder {
        TextView distance_tv;
        TextView tv_tmp;

        public DistanceViewHolder(View itemView) {
            super(itemView);
            distance_tv = itemView.findViewById(R.id.distance_tv);
            tv_tmp=itemView.findViewById(R.id.tv_tmp);


        }
    }
}
