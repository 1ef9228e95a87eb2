/*
 * Shows an order's products grouped by store in a RecyclerView, as one flat list where each store
 * header row is followed by that store's product rows. setData flattens a ShopCarItem into the
 * shared list and refreshes the view. getItemViewType then picks a row kind from the class of each
 * entry, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it from the
 * same entry. The row count, row kinds and bound contents all come from the list built by the last
 * setData call.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.ShopCarItem;
import meeting.dajing.com.util.GlideApp;

public class WriteOrder_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder; they must stay
     * distinct from each other and from 0, which getItemViewType returns for any other object.
     */
    private static final int STORE_TYPE = 1;
    private static final int ITEM_TYPE = 2;
    /**
     * Flat row model holding ShopCarItem.Seller headers and ShopCarItem.ShopCarInfo products in
     * display order; an adapter position indexes straight into it.
     */
    private List<Object> list = new ArrayList<>();
    private List<ShopCarItem.Sellers> sellers;
    private ShopCarItem shopCarItem;
    private Context context;
    /**
     * mView and viewHolder only carry the latest inflated row and holder out of
     * onCreateViewHolder; each call overwrites them.
     */
    private View mView;
    private RecyclerView.ViewHolder viewHolder;

    public WriteOrder_Adapter(Context context) {
        this.context = context;
    }

    /**
     * Rebuilds the row list from scratch, so repeated calls replace rows rather than append them.
     * shopCarItem, its sellers list and each group's items list must be non-null, since all are
     * dereferenced. Example: group A with items a1, a2 and group B with b1 give [A, a1, a2, B,
     * b1], so positions 0 and 3 are store rows. A group with no items still yields its header row.
     */
    public void setData(ShopCarItem shopCarItem) {
        list.clear();
        this.shopCarItem = shopCarItem;
        sellers = this.shopCarItem.getSellers();
        for (int i = 0; i < sellers.size(); i++) {
            ShopCarItem.Sellers sellers = this.sellers.get(i);
            ShopCarItem.Seller seller = sellers.getSeller();
            list.add(seller);
            List<ShopCarItem.ShopCarInfo> items = sellers.getItems();
            for (int k = 0; k < items.size(); k++) {
                list.add(items.get(k));
            }
        }

        // Full refresh, since any part of the list may have changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row kind gets its own layout and holder class, and onBindViewHolder relies on this
        // pairing through its instanceof checks.
        if (viewType == STORE_TYPE) {
            mView = LayoutInflater.from(context).inflate(R.layout.item_item_write_order_title, parent, false);
            viewHolder = new ShopCarList_OneGradle_ViewHolder(mView);
        } else if (viewType == ITEM_TYPE) {
            mView = LayoutInflater.from(context).inflate(R.layout.item_write_order, parent, false);
            viewHolder = new ShopCarList_TwoGradle_ViewHolder(mView);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both the entry class and the holder class are checked before casting, so a row is bound
        // only when its data kind and holder kind agree.
        Object o = list.get(position);
        if (o instanceof ShopCarItem.Seller) {
            ShopCarItem.Seller seller = (ShopCarItem.Seller) o;
            if (holder instanceof ShopCarList_OneGradle_ViewHolder) {
                ((ShopCarList_OneGradle_ViewHolder) holder).item_store_name.setText(seller.getName());
            }
        } else if (o instanceof ShopCarItem.ShopCarInfo) {
            if (holder instanceof ShopCarList_TwoGradle_ViewHolder) {
                ((ShopCarList_TwoGradle_ViewHolder) holder).itemView.setTag(position);
                ShopCarItem.ShopCarInfo shopCarInfo = (ShopCarItem.ShopCarInfo) o;
                // Loads the product logo by file name into the icon through GlideApp;
                // getItem_logo() must not return null here.
                GlideApp.with(context).load(shopCarInfo.getItem_logo().getFilename()).into(((ShopCarList_TwoGradle_ViewHolder) holder).order_business_icon);
                ((ShopCarList_TwoGradle_ViewHolder) holder).order_business_lable_tv.setText(shopCarInfo.getItem_tag_name());
                ((ShopCarList_TwoGradle_ViewHolder) holder).item_name.setText(shopCarInfo.getItem_name());

                ((ShopCarList_TwoGradle_ViewHolder) holder).item_type.setText(shopCarInfo.getItem_attr_name());
                ((ShopCarList_TwoGradle_ViewHolder) holder).item_price.setText("¥ " + shopCarInfo.getPrice().getPrice());
                ((ShopCarList_TwoGradle_ViewHolder) holder).item_business_count.setText("x" + shopCarInfo.getItem_count());
                ((ShopCarList_TwoGradle_ViewHolder) holder).item_is_customize_tv.setText("x" + shopCarInfo.getItem_count());
                // A special value of 0 shows "非定制" and any other value shows "定制"; this text
                // replaces the count written to the same view just before, so the label is what
                // the view finally shows.
                if (shopCarInfo.getSpecial() == 0) {
                    ((ShopCarList_TwoGradle_ViewHolder) holder).item_is_customize_tv.setText("非定制");
                } else {
                    ((ShopCarList_TwoGradle_ViewHolder) holder).item_is_customize_tv.setText("定制");
                }
            }
        }
    }

    /**
     * Example: for the list [A, a1, a2, B, b1] this returns 1, 2, 2, 1, 2.
     */
    @Override
    public int getItemViewType(int position) {
        if (list.get(position) instanceof ShopCarItem.Seller) {
            return STORE_TYPE;
        } else if (list.get(position) instanceof ShopCarItem.ShopCarInfo) {
            return ITEM_TYPE;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    //店布
    class ShopCarList_OneGradle_ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views of a store header row, looked up once when the holder is built so binding needs no
         * further lookups.
         */
        ImageView item_store_selected;
        TextView item_store_name;

        public ShopCarList_OneGradle_ViewHolder(View itemView) {
            super(itemView);
            item_store_selected = itemView.findViewById(R.id.item_store_selected);
            item_store_name = itemView.findViewById(R.id.item_store_name);
        }
    }

    //产品
    class ShopCarList_TwoGradle_ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views of a product row; the icon and all six text views are written on each bind of a
         * ShopCarInfo entry.
         */
        ImageView order_business_icon;
        TextView order_business_lable_tv, item_name, item_is_customize_tv, item_type, item_price, item_business_count;


        public ShopCarList_TwoGradle_ViewHolder(View itemView) {
            super(itemView);
            order_business_icon = itemView.findViewById(R.id.order_business_icon);
            order_business_lable_tv = itemView.findViewById(R.id.order_business_lable_tv);
            item_name = itemView.findViewById(R.id.item_name);
            item_is_customize_tv = itemView.findViewById(R.id.item_is_customize_tv);
            item_type = itemView.findViewById(R.id.item_type);
            item_price = itemView.findViewById(R.id.item_price);
            item_business_count = itemView.findViewById(R.id.item_business_count);
        }
    }

}
