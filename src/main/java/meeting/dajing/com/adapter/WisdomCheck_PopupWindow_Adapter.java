/*
 * Feeds a popup list with one row per CheckSensorBean showing its group name, and reports taps by
 * posting a BusinessDetailPopupWindowClickEvent on the default EventBus with that name and the row
 * position. The host supplies the list through setData. getItemCount reads that list directly, so
 * it must be set before the RecyclerView first lays out.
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
import meeting.dajing.com.bean.BusinessDetailPopupWindowClickEvent;
import meeting.dajing.com.bean.CheckSensorBean;

import org.greenrobot.eventbus.EventBus;

public class WisdomCheck_PopupWindow_Adapter extends RecyclerView.Adapter<WisdomCheck_PopupWindow_Adapter.BusinessDetail_PopupWindow_ViewHolder> {
    private Context context;
    private List<CheckSensorBean> dataList;

    public WisdomCheck_PopupWindow_Adapter(Context context) {
        this.context = context;
    }


    /**
     * Stores the caller's list reference without calling notifyDataSetChanged, so a list swapped
     * in after the first layout appears only once the caller refreshes the view.
     */
    public void setData(List<CheckSensorBean> data) {
        this.dataList = data;
    }


    @NonNull
    @Override
    public BusinessDetail_PopupWindow_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_businessdetail_popupwindow, parent, false);
        BusinessDetail_PopupWindow_ViewHolder BusinessDetail_popupwindow_viewHolder = new BusinessDetail_PopupWindow_ViewHolder(view);
        return BusinessDetail_popupwindow_viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BusinessDetail_PopupWindow_ViewHolder holder, int position) {
        holder.detail_item_tv.setText(dataList.get(position).getGroup_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is replaced on every bind, so it always holds the position this
                // holder was last bound to. The event's name is read from dataList at tap time, so
                // it reflects whatever list is held then.
                EventBus.getDefault().post(new BusinessDetailPopupWindowClickEvent(dataList.get(position).getGroup_name(),position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class BusinessDetail_PopupWindow_ViewHolder extends RecyclerView.ViewHolder {
        TextView detail_item_tv;

        public BusinessDetail_PopupWindow_ViewHolder(View itemView) {
            super(itemView);
            detail_item_tv = itemView.findViewById(R.id.detail_item_tv);
        }
    }

}
