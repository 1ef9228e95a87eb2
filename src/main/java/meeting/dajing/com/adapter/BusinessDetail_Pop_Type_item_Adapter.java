/*
 * Shows a flat list of specification buttons in one of two modes, chosen by whichever setter ran
 * last. In mode 1 (setTopData), each button shows a detail name and exactly one button is drawn
 * highlighted. Tapping a mode-1 button moves the highlight through setClick and then posts a
 * BusinessDetailPopupWindowClickEvent on the default EventBus. In mode 2 (setBottomData), each
 * button shows the joined text of a value entry and has no highlight or click handling. dataIndex,
 * drtailBeans, vals and isSelected together hold the adapter's state, and isSelected is read by
 * index alongside drtailBeans.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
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
import meeting.dajing.com.bean.ShopDetailBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 规格下面的按钮适配器
 */
public class BusinessDetail_Pop_Type_item_Adapter extends RecyclerView.Adapter<BusinessDetail_Pop_Type_item_Adapter.BusinessDetail_Pop_Type_item_ViewHolder> {
    private Context mContext;
    /**
     * Detail entries shown in mode 1; the flag for the entry at index i is isSelected.get(i).
     */
    private List<ShopDetailBean.Option.StandardBean.DrtailBean> drtailBeans;
    private List<ShopDetailBean.Option.ValuesBean> vals;
    /**
     * Display mode: 0 until a setter runs, so getItemCount returns 0 before any data arrives; 1
     * after setTopData; 2 after setBottomData.
     */
    private int dataIndex;
    private int selectedIndex;
    private List<Boolean> isSelected = new ArrayList<>();

    public BusinessDetail_Pop_Type_item_Adapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public BusinessDetail_Pop_Type_item_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_businessdetail_type_textview, parent, false);
        BusinessDetail_Pop_Type_item_ViewHolder businessDetailPopTypeItemViewHolder = new BusinessDetail_Pop_Type_item_ViewHolder(view);
        return businessDetailPopTypeItemViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BusinessDetail_Pop_Type_item_ViewHolder holder, int position) {
        if (dataIndex == 1) {
            ShopDetailBean.Option.StandardBean.DrtailBean drtailBean = drtailBeans.get(position);
            holder.item_tv.setText(drtailBean.getName());
            // The flag picks between two colour and background pairs, so a recycled holder is
            // always redrawn to match its own flag.
            if (!isSelected.get(position)) {
                holder.item_tv.setTextColor(mContext.getResources().getColor(R.color.text_default_backcolor));
                holder.item_tv.setBackground(mContext.getResources().getDrawable(R.drawable.business_detail_tv_shape));
            } else {
                holder.item_tv.setTextColor(mContext.getResources().getColor(R.color.text_red));
                holder.item_tv.setBackground(mContext.getResources().getDrawable(R.drawable.business_detail_tv_red_shape));
            }
            // setClick runs before the event is posted, so the highlight is updated before
            // subscribers react; the event carries the name and position, with the detail id added
            // in typeId.
            holder.item_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setClick(position);
                    BusinessDetailPopupWindowClickEvent event = new BusinessDetailPopupWindowClickEvent(drtailBean.getName(), position);
                    event.typeId = drtailBean.getId();
                    EventBus.getDefault().post(event);
                }
            });
        } else if (dataIndex == 2) {
            // Mode 2 concatenates each choose entry's valtxt with no separator, for example "A"
            // and "B" give "AB"; an empty choose list shows empty text.
            ShopDetailBean.Option.ValuesBean valuesBean = vals.get(position);
            List<ShopDetailBean.Option.ValuesBean.DetailBean> choose = valuesBean.getChoose();
            String textStr = "";
            for (int i = 0; i < choose.size(); i++) {
                ShopDetailBean.Option.ValuesBean.DetailBean detailBean = choose.get(i);
                textStr = textStr + detailBean.getValtxt();
            }
            holder.item_tv.setText(textStr);

        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the active mode; any other mode value gives 0 rows.
        if (dataIndex == 1) {
            return drtailBeans.size();
        } else if (dataIndex == 2) {
            return vals.size();
        }
        return 0;
    }

    /**
     * Sets only the flag at position to true and all others to false, then rebinds every row so
     * the previously highlighted button is redrawn; a position outside the list leaves every flag
     * false.
     */
    private void setClick(int position) {
        for (int i = 0; i < isSelected.size(); i++) {
            if (i != position) {
                isSelected.set(i, false);
            } else {
                isSelected.set(i, true);
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Switches to mode 1 and appends one flag per entry to isSelected, true only at selectedIndex.
     * For example, 3 entries with selectedIndex 1 append false, true, false.
     */
    public void setTopData(List<ShopDetailBean.Option.StandardBean.DrtailBean> drtailBeans, int selectedIndex) {
        dataIndex = 1;
        this.selectedIndex = selectedIndex;
        this.drtailBeans = drtailBeans;
        for (int k = 0; k < drtailBeans.size(); k++) {
            if (k == selectedIndex) {
                isSelected.add(true);
            } else {
                isSelected.add(false);
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Switches to mode 2; no selection flags are built for this mode.
     */
    public void setBottomData(List<ShopDetailBean.Option.ValuesBean> vals) {
        dataIndex = 2;
        this.vals = vals;
        notifyDataSetChanged();

    }


    /**
     * Holds the single TextView that serves as the button in both modes.
     */
    class BusinessDetail_Pop_Type_item_ViewHolder extends RecyclerView.ViewHolder {

        TextView item_tv;

        public BusinessDetail_Pop_Type_item_ViewHolder(View itemView) {
            super(itemView);
            item_tv = itemView.findViewById(R.id.item_tv);
        }
    }
}
