/*
 * Lists ScenicBean names in a popup's RecyclerView. A tap is reported by posting a
 * BusinessDetailPopupWindowClickEvent, carrying the name and position, to the default EventBus
 * instead of calling a listener interface. Any subscriber to that event receives the selection,
 * and the adapter keeps no selected state of its own.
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
import meeting.dajing.com.bean.ScenicBean;

import org.greenrobot.eventbus.EventBus;

public class GpsAddPoint_PopupWindow_Adapter extends RecyclerView.Adapter<GpsAddPoint_PopupWindow_Adapter.BusinessDetail_PopupWindow_ViewHolder> {
    private Context context;
    private List<ScenicBean> dataList;

    public GpsAddPoint_PopupWindow_Adapter(Context context) {
        this.context = context;
    }

    /**
     * Only stores the list and does not call notifyDataSetChanged, so rows appear only after the
     * caller notifies the adapter or the list is set before the adapter is attached.
     */
    public void setData(List<ScenicBean> dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public BusinessDetail_PopupWindow_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_businessdetail_popupwindow, parent, false);
        BusinessDetail_PopupWindow_ViewHolder viewHolder = new BusinessDetail_PopupWindow_ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BusinessDetail_PopupWindow_ViewHolder holder, int position) {
          // The name is read from dataList at bind time, and the click handler reads dataList
          // again at tap time, so the event uses whatever list is current when the row is tapped.
          holder.detail_item_tv.setText(dataList.get(position).getName());
          // A new handler is set on each bind, fixed to this bind's position.
          holder.itemView.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  /*点击选择的时候要把选择的名称传回去出来*/
                  EventBus.getDefault().post(new BusinessDetailPopupWindowClickEvent(dataList.get(position).getName(),position));
              }
          });
    }


    @Override
    public int getItemCount() {
        // Zero while no list has been set.
        return dataList==null?0:dataList.size();
    }

    class  BusinessDetail_PopupWindow_ViewHolder extends RecyclerView.ViewHolder{

        TextView detail_item_tv;
        public BusinessDetail_PopupWindow_ViewHolder(View itemView) {
            super(itemView);
            detail_item_tv = itemView.findViewById(R.id.detail_item_tv);
        }
    }
}
