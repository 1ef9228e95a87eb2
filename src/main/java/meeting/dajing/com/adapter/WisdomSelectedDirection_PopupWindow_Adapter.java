/*
 * Lists WisdomDirectionBean titles in a popup. Each row toggles between a highlighted and a normal
 * text colour on tap, and every tap posts a BusinessDetailPopupWindowClickEvent with the title and
 * position. Selection state is kept per holder in selectedIndex and reset to unselected black text
 * whenever a holder is bound, so a highlight does not survive scrolling or a refresh. The list
 * comes from setData and must be set before layout, because getItemCount calls size on it.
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
import meeting.dajing.com.bean.WisdomDirectionBean;

import org.greenrobot.eventbus.EventBus;

public class WisdomSelectedDirection_PopupWindow_Adapter extends RecyclerView.Adapter<WisdomSelectedDirection_PopupWindow_Adapter.BusinessDetail_PopupWindow_ViewHolder> {
    private Context context;
    private List<WisdomDirectionBean> dataList;

    public WisdomSelectedDirection_PopupWindow_Adapter(Context context) {
        this.context = context;
    }


    /**
     * Keeps the list reference and does not notify the RecyclerView, so any refresh after the
     * first layout is left to the caller.
     */
    public void setData(List<WisdomDirectionBean> data) {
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
        holder.detail_item_tv.setText(dataList.get(position).getTitle());
        // Resetting both the flag and the colour here stops a recycled holder from carrying the
        // previous row's highlight into a new position.
        holder.selectedIndex = 0;
        holder.detail_item_tv.setTextColor(context.getResources().getColor(R.color.main_text_black_color));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggle: a first tap sets selectedIndex to 1 with the mainBackground colour, and
                // a second tap returns it to 0 and black. Taps on other rows do not clear this
                // one, so several rows can be highlighted at once.
                if (holder.selectedIndex==0){
                    holder.selectedIndex=1;
                    holder.detail_item_tv.setTextColor(context.getResources().getColor(R.color.mainBackground));
                }else{
                    holder.selectedIndex=0;
                    holder.detail_item_tv.setTextColor(context.getResources().getColor(R.color.main_text_black_color));
                }
                // The event is posted on every tap, whether the row became selected or unselected,
                // so receivers cannot tell the direction of the toggle from it.
                EventBus.getDefault().post(new BusinessDetailPopupWindowClickEvent(dataList.get(position).getTitle(),position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class BusinessDetail_PopupWindow_ViewHolder extends RecyclerView.ViewHolder {
        TextView detail_item_tv;
        /**
         * The state lives on the holder, not on the bean, and is cleared each time the holder is
         * bound to a data position.
         */
        int selectedIndex = 0;

        public BusinessDetail_PopupWindow_ViewHolder(View itemView) {
            super(itemView);
            detail_item_tv = itemView.findViewById(R.id.detail_item_tv);
        }
    }

}
