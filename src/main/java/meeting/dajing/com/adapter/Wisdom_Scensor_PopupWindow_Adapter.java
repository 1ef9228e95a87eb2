/*
 * Offers a two-row popup choice of direction. Row 0 shows the positive label (away from the
 * starting point) and row 1 the negative label (toward the starting point). A tap posts a
 * BusinessDetailPopupWindowClickEvent with an empty name, so receivers can tell the choice apart
 * only by position.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.BusinessDetailPopupWindowClickEvent;

import org.greenrobot.eventbus.EventBus;

public class Wisdom_Scensor_PopupWindow_Adapter extends RecyclerView.Adapter<Wisdom_Scensor_PopupWindow_Adapter.BusinessDetail_PopupWindow_ViewHolder> {
    private Context context;

    public Wisdom_Scensor_PopupWindow_Adapter(Context context) {
        this.context = context;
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
        // Any position other than 0 gets the negative label, which with the fixed count of two
        // means position 1 only.
        if (position==0){
            holder.detail_item_tv.setText("正 (远离起点方向)");
        }else{
            holder.detail_item_tv.setText("负 (靠近起点方向)");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position carried is 0 for the positive direction and 1 for the negative one.
                EventBus.getDefault().post(new BusinessDetailPopupWindowClickEvent("",position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Fixed count matching the two labels chosen in onBindViewHolder.
        return 2;
    }

    class BusinessDetail_PopupWindow_ViewHolder extends RecyclerView.ViewHolder {
        TextView detail_item_tv;

        public BusinessDetail_PopupWindow_ViewHolder(View itemView) {
            super(itemView);
            detail_item_tv = itemView.findViewById(R.id.detail_item_tv);
        }
    }

}
