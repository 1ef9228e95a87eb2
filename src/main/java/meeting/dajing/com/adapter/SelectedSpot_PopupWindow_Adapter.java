/*
 * Lists the names of map-point records in a popup, one text row per record. A tap on a row does
 * not call back into the adapter's owner directly. Instead it posts a
 * BusinessDetailPopupWindowClickEvent carrying the record's name and position on the default
 * EventBus, and any component registered for that event handles the choice.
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
import meeting.dajing.com.bean.MarkPointBean;

import org.greenrobot.eventbus.EventBus;

public class SelectedSpot_PopupWindow_Adapter extends RecyclerView.Adapter<SelectedSpot_PopupWindow_Adapter.BusinessDetail_PopupWindow_ViewHolder> {
    private Context context;
    private List<MarkPointBean> dataList;
    public SelectedSpot_PopupWindow_Adapter(Context context) {
        this.context=context;
    }
    public void setData(List<MarkPointBean> dataList) {
        // Unlike the other adapters' setters, this one does not notify the adapter, so the caller
        // must refresh the list after setting new data before any row changes.
        this.dataList=dataList;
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
        //设置数据
        holder.detail_item_tv.setText(dataList.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发送一个eventBus
                BusinessDetailPopupWindowClickEvent event = new BusinessDetailPopupWindowClickEvent(dataList.get(position).getName(),position);
                // Subscribers to this event type on the default bus receive it, and the tap itself
                // changes no state in the adapter.
                EventBus.getDefault().post(event);
            }
        });
    }
    @Override
    public int getItemCount() {
        // A null list gives zero rows, so nothing is bound before setData.
        return dataList == null ? 0 : dataList.size();
    }
    class BusinessDetail_PopupWindow_ViewHolder extends RecyclerView.ViewHolder{
        TextView detail_item_tv;
        public BusinessDetail_PopupWindow_ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so every later bind reuses the view already found.
            detail_item_tv=itemView.findViewById(R.id.detail_item_tv);
        }
    }
}
