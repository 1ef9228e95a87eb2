/*
 * Flattens a ShopCarItem into one mixed list so a single RecyclerView can show both shop headers
 * and goods; the row type comes from each object's class. Tick state is not stored on the rows. It
 * lives only in carIdList, and header and goods boxes both read it during bind. Every click
 * handler edits carIdList or the count and then calls changed(). changed() recomputes the total
 * from the current rows and ticks, redraws all rows so headers match their goods, and posts the
 * result.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.ShopCarEditEvent;
import meeting.dajing.com.bean.ShopCarItem;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.GlideApp;

import org.greenrobot.eventbus.EventBus;

/**
 * Shopping cart: a header row per shop with a box that ticks all its goods, then one row per
 * goods with a box, picture, name, kind, unit price and -/+ count. carIdList holds the cart ids
 * (bkid) of the ticked goods. Every change of ticks or counts posts ShopCarEditEvent with the sum
 * of unit price x count over the ticked goods; count changes are saved with CartEdit first.
 */
public class ShopCarList_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type for shop header rows; all other rows use TYPE_GOODS.
     */
    private static final int TYPE_SELLER = 0;
    private static final int TYPE_GOODS = 1;
    private Context mContext;
    /**
     * Flattened rows: a ShopCarItem.Sellers for a header, a ShopCarItem.ShopCarInfo for goods.
     */
    private List<Object> rows = new ArrayList<>();
    /**
     * Public so the hosting screen can read the ticked bkid values. Each id appears at most once,
     * because every add in this class is preceded by a remove of the same id.
     */
    public List<String> carIdList = new ArrayList<>();

    public ShopCarList_Adapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the cart and clears the ticks.
     */
    public void setData(ShopCarItem item) {
        // Ticks are cleared together with the rows, so ids from the previous cart cannot be
        // counted by changed() against the new rows.
        rows.clear();
        carIdList.clear();
        // A null cart or null seller list leaves no rows. A seller whose item list is null still
        // gets a header row, with no goods under it.
        if (item != null && item.getSellers() != null) {
            for (ShopCarItem.Sellers sellers : item.getSellers()) {
                rows.add(sellers);
                if (sellers.getItems() != null) {
                    rows.addAll(sellers.getItems());
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Any row that is not a Sellers is a ShopCarInfo, because setData adds only these two
        // kinds.
        return rows.get(position) instanceof ShopCarItem.Sellers ? TYPE_SELLER : TYPE_GOODS;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_SELLER) {
            return new SellerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shop_car_seller, parent, false));
        }
        return new GoodsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shop_car_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SellerViewHolder) {
            final ShopCarItem.Sellers sellers = (ShopCarItem.Sellers) rows.get(position);
            SellerViewHolder h = (SellerViewHolder) holder;
            // A missing seller object shows an empty name instead of throwing.
            h.seller_name_tv.setText(sellers.getSeller() == null ? "" : sellers.getSeller().getName());
            // The header box is derived and never stored: it is ticked only when every goods of
            // that shop is in carIdList.
            h.seller_cb.setChecked(allChecked(sellers));
            h.seller_cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A CheckBox toggles itself before its click listener runs, so isChecked
                    // already gives the new state.
                    boolean checked = ((CheckBox) view).isChecked();
                    if (sellers.getItems() != null) {
                        for (ShopCarItem.ShopCarInfo info : sellers.getItems()) {
                            // Remove first, then add only when ticking. Ticking a shop with goods
                            // A and B, where A was already ticked, leaves A once and B once;
                            // unticking removes both.
                            carIdList.remove(info.getBkid());
                            if (checked) {
                                carIdList.add(info.getBkid());
                            }
                        }
                    }
                    // changed() redraws every row, so the goods boxes of this shop pick up the new
                    // ticks.
                    changed();
                }
            });
        } else {
            final ShopCarItem.ShopCarInfo info = (ShopCarItem.ShopCarInfo) rows.get(position);
            GoodsViewHolder h = (GoodsViewHolder) holder;
            // A goods without a logo object passes a null model to Glide instead of throwing.
            GlideApp.with(mContext).load(info.getItem_logo() == null ? null : info.getItem_logo().getFilename())
                    .placeholder(R.drawable.img_default).into(h.goods_iv);
            h.goods_name_tv.setText(info.getItem_name());
            h.goods_attr_tv.setText(info.getItem_attr_name());
            h.goods_price_tv.setText("¥" + (info.getPrice() == null ? "" : info.getPrice().getPrice()));
            h.goods_count_tv.setText(info.getItem_count());
            // A recycled view takes its tick from carIdList, not from whatever the box showed for
            // its previous row.
            h.goods_cb.setChecked(carIdList.contains(info.getBkid()));
            h.goods_cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same remove-then-add pattern as the header, so a repeated tick never
                    // duplicates the id.
                    carIdList.remove(info.getBkid());
                    if (((CheckBox) view).isChecked()) {
                        carIdList.add(info.getBkid());
                    }
                    changed();
                }
            });
            h.goods_minus_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // item_count is kept as a string and read as an int on every tap.
                    int count = Integer.parseInt(info.getItem_count());
                    // The count never drops below 1 through this button; at 1 the tap does
                    // nothing.
                    if (count > 1) {
                        editCount(info, count - 1);
                    }
                }
            });
            h.goods_plus_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The plus button sends count + 1 with no upper bound checked here.
                    editCount(info, Integer.parseInt(info.getItem_count()) + 1);
                }
            });
        }
    }

    /**
     * Returns false for a shop with no goods, so its header is never shown ticked.
     */
    private boolean allChecked(ShopCarItem.Sellers sellers) {
        if (sellers.getItems() == null || sellers.getItems().size() == 0) {
            return false;
        }
        for (ShopCarItem.ShopCarInfo info : sellers.getItems()) {
            if (!carIdList.contains(info.getBkid())) {
                return false;
            }
        }
        return true;
    }

    private void editCount(final ShopCarItem.ShopCarInfo info, final int count) {
        // The server gets the new count first. The local count and the total change only when the
        // reply reports success, so a rejected edit leaves the row as it was.
        Service.getApiManager().shopCarEdit(count, info.getBkid()).enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> stringBaseBean) {
                if (stringBaseBean.isSuccess()) {
                    // Written back as a string to match how item_count is read elsewhere in this
                    // class.
                    info.setItem_count(String.valueOf(count));
                    changed();
                }
            }
        });
    }

    /**
     * Redraws the rows and posts the new total of the ticked goods.
     */
    private void changed() {
        // Summed with BigDecimal from the price and count strings, so decimals add exactly. For
        // example, ticked goods at 12.50 x 2 and 3.00 x 1 give 28.00. Unticked goods and goods
        // without a price are skipped.
        BigDecimal all = new BigDecimal("0");
        for (Object row : rows) {
            if (row instanceof ShopCarItem.ShopCarInfo) {
                ShopCarItem.ShopCarInfo info = (ShopCarItem.ShopCarInfo) row;
                if (carIdList.contains(info.getBkid()) && info.getPrice() != null) {
                    all = all.add(new BigDecimal(info.getPrice().getPrice()).multiply(new BigDecimal(info.getItem_count())));
                }
            }
        }
        // Full redraw so every shop header recomputes allChecked after any change to its goods.
        notifyDataSetChanged();
        // Posted on every change, including when nothing is ticked; in that case the total is 0.
        EventBus.getDefault().post(new ShopCarEditEvent(all));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    class SellerViewHolder extends RecyclerView.ViewHolder {
        CheckBox seller_cb;
        TextView seller_name_tv;

        SellerViewHolder(View itemView) {
            super(itemView);
            seller_cb = itemView.findViewById(R.id.seller_cb);
            seller_name_tv = itemView.findViewById(R.id.seller_name_tv);
        }
    }

    class GoodsViewHolder extends RecyclerView.ViewHolder {
        CheckBox goods_cb;
        ImageView goods_iv;
        TextView goods_name_tv;
        TextView goods_attr_tv;
        TextView goods_price_tv;
        TextView goods_minus_tv;
        TextView goods_count_tv;
        TextView goods_plus_tv;

        GoodsViewHolder(View itemView) {
            super(itemView);
            goods_cb = itemView.findViewById(R.id.goods_cb);
            goods_iv = itemView.findViewById(R.id.goods_iv);
            goods_name_tv = itemView.findViewById(R.id.goods_name_tv);
            goods_attr_tv = itemView.findViewById(R.id.goods_attr_tv);
            goods_price_tv = itemView.findViewById(R.id.goods_price_tv);
            goods_minus_tv = itemView.findViewById(R.id.goods_minus_tv);
            goods_count_tv = itemView.findViewById(R.id.goods_count_tv);
            goods_plus_tv = itemView.findViewById(R.id.goods_plus_tv);
        }
    }
}
