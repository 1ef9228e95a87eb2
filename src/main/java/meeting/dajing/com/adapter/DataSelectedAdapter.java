/*
 * RecyclerView adapter over a List<Long> that the caller owns. Each bind formats one value with
 * the shared SimpleDateFormat. It also installs a click listener that passes the view and the
 * bound position to OnItemClickLitener, if one is set.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import meeting.dajing.com.R;

/**
 * Lists the days that have work records, each shown as "MM月dd日". The values are Unix times in
 * seconds. Taps go to the listener by position.
 */
public class DataSelectedAdapter extends RecyclerView.Adapter<DataSelectedAdapter.DataSelectedViewHolder> {
    private Context mContext;
    private List<Long> dateList;
    private OnItemClickLitener onItemClickLitener;
    /**
     * One formatter serves every row. Its pattern uses the device's default locale and time zone,
     * so the same value can show a different day on devices in other zones.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("MM月dd日");

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public DataSelectedAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnItemClickLitener(OnItemClickLitener listener) {
        this.onItemClickLitener = listener;
    }

    public void setData(List<Long> data) {
        this.dateList = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DataSelectedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_businessdetail_popupwindow, parent, false);
        return new DataSelectedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataSelectedViewHolder holder, final int position) {
        // Seconds are turned into milliseconds for Date, so 86400 becomes 86400000. The
        // multiplication is done in long arithmetic.
        holder.detail_item_tv.setText(format.format(new Date(dateList.get(position) * 1000)));
        // The listener is set again on each bind and reports the position captured at that bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickLitener != null) {
                    onItemClickLitener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound before setData.
        return dateList == null ? 0 : dateList.size();
    }

    class DataSelectedViewHolder extends RecyclerView.ViewHolder {
        TextView detail_item_tv;

        DataSelectedViewHolder(View itemView) {
            super(itemView);
            detail_item_tv = itemView.findViewById(R.id.detail_item_tv);
        }
    }
}
