/*
 * RecyclerView adapter over a list of ShopRecementItemBean.DataBean that the caller owns, with one
 * item_mall_recycler cell each. Each bind gets the picture's file name through the nested photos
 * and logo objects. It fills name, tag, price and buyer count, then installs a listener that
 * passes the view and the position to MallRecyclerViewClickListener.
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

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.MallRecyclerViewClickListener;
import meeting.dajing.com.bean.ShopRecementItemBean;
import meeting.dajing.com.util.GlideApp;

/**
 * Shop goods grid cell: picture, name, tag, price and number of buyers. Taps go to the listener by
 * position.
 */
public class Mall_RecyclerAdapter extends RecyclerView.Adapter<Mall_RecyclerAdapter.Mall_RecyclerViewHolder> {
    private Context context;
    private MallRecyclerViewClickListener listener;
    private List<ShopRecementItemBean.DataBean> beanList;

    public Mall_RecyclerAdapter(Context context) {
        this.context = context;
    }

    public void setItemClickListener(MallRecyclerViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list and redraws. Null empties the grid.
     */
    public void setData(List<ShopRecementItemBean.DataBean> beanList) {
        this.beanList = beanList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Mall_RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mall_recycler, parent, false);
        return new Mall_RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Mall_RecyclerViewHolder holder, final int position) {
        ShopRecementItemBean.DataBean bean = beanList.get(position);
        // logo stays null when the bean has no photos or no logo entry, so missing picture data
        // never throws here.
        String logo = null;
        if (bean.getPhotos() != null && bean.getPhotos().getLogo() != null) {
            logo = bean.getPhotos().getLogo().getFilename();
        }
        // Loading into the cell's ImageView replaces any Glide request still running for the item
        // the cell showed before.
        GlideApp.with(context).load(logo).placeholder(R.drawable.img_default).into(holder.mall_item_iv);
        holder.mall_item_name.setText(bean.getName());
        holder.mall_item_tag.setText(bean.getTag_name());
        // Price and buyer count are joined as returned: price "9.9" shows ¥9.9, and orderpaidtotal
        // 3 shows 3人已付款.
        holder.mall_item_price.setText("¥" + bean.getPrice());
        holder.mall_item_pay_count.setText(bean.getOrderpaidtotal() + "人已付款");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap before setItemClickListener has been called is ignored.
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which is also how setData(null) clears the grid.
        return beanList == null ? 0 : beanList.size();
    }

    class Mall_RecyclerViewHolder extends RecyclerView.ViewHolder {
        ImageView mall_item_iv;
        TextView mall_item_name;
        TextView mall_item_tag;
        TextView mall_item_price;
        TextView mall_item_pay_count;

        Mall_RecyclerViewHolder(View itemView) {
            super(itemView);
            mall_item_iv = itemView.findViewById(R.id.mall_item_iv);
            mall_item_name = itemView.findViewById(R.id.mall_item_name);
            mall_item_tag = itemView.findViewById(R.id.mall_item_tag);
            mall_item_price = itemView.findViewById(R.id.mall_item_price);
            mall_item_pay_count = itemView.findViewById(R.id.mall_item_pay_count);
        }
    }
}
