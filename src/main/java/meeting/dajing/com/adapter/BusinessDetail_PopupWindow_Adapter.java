/*
 * Shows a single-choice list of strings in which the chosen row carries a check icon on its right.
 * setData supplies the strings and resets every row to unchecked. A tap posts a
 * BusinessDetailPopupWindowClickEvent with the row's text and position, then passes that position
 * to setSelcted, which moves the check mark and redraws the list.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.BusinessDetailPopupWindowClickEvent;

import org.greenrobot.eventbus.EventBus;

public class BusinessDetail_PopupWindow_Adapter extends RecyclerView.Adapter<BusinessDetail_PopupWindow_Adapter.BusinessDetail_PopupWindow_ViewHolder> {
    private List<String> dataList;
    /**
     * One flag per string, at the same index as dataList.
     */
    private List<Boolean> isSelected = new ArrayList<>();
    private Context context;

    public BusinessDetail_PopupWindow_Adapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list and rebuilds the flags as all false. This method does not call
     * notifyDataSetChanged itself.
     */
    public void setData(List<String> dataList) {
        this.dataList = dataList;
        isSelected.clear();
        for (int i = 0; i < dataList.size(); i++) {
            isSelected.add(i, false);
        }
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
        holder.detail_item_tv.setText(dataList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is posted before the check mark moves, so subscribers run while the
                // old row is still marked selected.
                EventBus.getDefault().post(new BusinessDetailPopupWindowClickEvent(dataList.get(position), position));
                setSelcted(position);
            }
        });

        if (isSelected.get(position)) {
            // setCompoundDrawables draws the drawable at its own bounds, so the bounds are set to
            // its minimum size first; without this step the icon would have empty bounds.
            Drawable dra = context.getResources().getDrawable(R.mipmap.icon_gou);
            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
            holder.detail_item_tv.setCompoundDrawables(null, null, dra, null);
        } else {
            // Clearing the icon in the else branch keeps a recycled holder from showing a check
            // mark left over from another row.
            holder.detail_item_tv.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Leaves exactly one flag true, at position, and redraws every row.
     */
    private void setSelcted(int position) {
        for (int i = 0; i < isSelected.size(); i++) {
            if (i == position) {
                isSelected.set(i, true);
            } else {
                isSelected.set(i, false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, meaning setData has not run yet, gives 0 rows.
        return dataList == null ? 0 : dataList.size();
    }

    class BusinessDetail_PopupWindow_ViewHolder extends RecyclerView.ViewHolder {
        TextView detail_item_tv;

        public BusinessDetail_PopupWindow_ViewHolder(View itemView) {
            super(itemView);
            detail_item_tv = itemView.findViewById(R.id.detail_item_tv);

        }
    }

}
