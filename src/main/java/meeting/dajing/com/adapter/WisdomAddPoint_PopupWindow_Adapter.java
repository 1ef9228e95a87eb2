/*
 * Lists the titles of WisdomProjectBean items in a popup. A tap posts a
 * BusinessDetailPopupWindowClickEvent carrying the title and the position to the default EventBus,
 * and any subscriber to that event receives the choice. The adapter keeps no listener of its own;
 * the event bus is its only output.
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
import meeting.dajing.com.bean.WisdomProjectBean;

import org.greenrobot.eventbus.EventBus;

public class WisdomAddPoint_PopupWindow_Adapter extends RecyclerView.Adapter<WisdomAddPoint_PopupWindow_Adapter.BusinessDetail_PopupWindow_ViewHolder> {

    private Context context;
    private List<WisdomProjectBean> dataList;

    public WisdomAddPoint_PopupWindow_Adapter(Context context) {
        this.context = context;
    }

    /**
     * Does not refresh the list, so set the data before the adapter is attached or call a notify
     * method afterwards; getItemCount reads dataList directly and needs it set first.
     */
    public void setData(List<WisdomProjectBean> dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public BusinessDetail_PopupWindow_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_businessdetail_popupwindow, parent, false);
        BusinessDetail_PopupWindow_ViewHolder viewHolder = new BusinessDetail_PopupWindow_ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BusinessDetail_PopupWindow_ViewHolder holder, final int position) {
        holder.detail_item_tv.setText(dataList.get(position).getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time and reads the list again when the tap
                // happens, so the title comes from whatever list is current at that moment.
                EventBus.getDefault().post(new BusinessDetailPopupWindowClickEvent(dataList.get(position).getTitle(), position));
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
            // The single title view is looked up once per holder and reused on every bind.
            detail_item_tv = itemView.findViewById(R.id.detail_item_tv);
        }
    }
}
