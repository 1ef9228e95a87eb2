/*
 * Shows the specification groups of a product, one row per group. Each row has a title and a
 * nested two-column grid of option buttons driven by BusinessDetail_Pop_Type_item_Adapter in mode
 * 1. setData picks either the special or the standard option set from the ShopDetailBean according
 * to is_cust. The same selectedIndex is handed to every group's button adapter, so each group
 * starts with the button at that index highlighted.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.ShopDetailBean;

//商品详情规格的适配器
public class BusinessDetail_Type_PopupWindow_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    List<ShopDetailBean.Option.StandardBean> list;
    List<ShopDetailBean.Option.ValuesBean> vals;
    private ShopDetailBean dalist;
    private int selectedIndex;

    public BusinessDetail_Type_PopupWindow_Adapter(Context context) {
        this.context = context;
    }


    /**
     * An is_cust of "1" selects the special option set; any other value, including null, selects
     * the standard set. This method does not request a redraw.
     */
    public void setData(ShopDetailBean daList, int selectedIndex) {
        this.dalist = daList;
        this.selectedIndex = selectedIndex;

        if ("1".equals(daList.is_cust)) {
            ShopDetailBean.Option.Special special = daList.getOptions().getSpecial();
            list = special.getList();
            vals = special.getVals();
        } else {
            ShopDetailBean.Option.Standard standard = daList.getOptions().getStandard();
            list = standard.getList();
            vals = standard.getVals();
        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_businessdetail_type_top_pop, parent, false);
        BusinessDetail_Type_Top_PopupWindow_ViewHolder viewHolder = new BusinessDetail_Type_Top_PopupWindow_ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ShopDetailBean.Option.StandardBean standardBean = list.get(position);
        // Each bind creates a new layout manager and a new child adapter, so a group's tapped
        // highlight lasts only until the row is rebound; rebinding restores the highlight to
        // selectedIndex.
        if (holder instanceof BusinessDetail_Type_Top_PopupWindow_ViewHolder) {
            ((BusinessDetail_Type_Top_PopupWindow_ViewHolder) holder).item_re_top.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            BusinessDetail_Pop_Type_item_Adapter businessDetailPopTypeItemAdapter = new BusinessDetail_Pop_Type_item_Adapter(context);
            ((BusinessDetail_Type_Top_PopupWindow_ViewHolder) holder).item_re_top.setAdapter(businessDetailPopTypeItemAdapter);
            ((BusinessDetail_Type_Top_PopupWindow_ViewHolder) holder).item_name.setText(standardBean.getName());
            List<ShopDetailBean.Option.StandardBean.DrtailBean> drtailBeans = standardBean.getList();
            businessDetailPopTypeItemAdapter.setTopData(drtailBeans, selectedIndex);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same view type, so onCreateViewHolder always inflates the group
        // layout.
        return 1;
    }

    @Override
    public int getItemCount() {
        // A null list, meaning setData has not run yet, gives 0 rows.
        return list != null ? list.size() : 0;

    }

    class BusinessDetail_Type_Top_PopupWindow_ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView item_re_top;
        TextView item_name;
        public BusinessDetail_Type_Top_PopupWindow_ViewHolder(View itemView) {
            super(itemView);
            item_re_top = itemView.findViewById(R.id.item_re_top);
            item_name = itemView.findViewById(R.id.item_name);

        }
    }
}
