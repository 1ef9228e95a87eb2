/*
 * Renders the MyOrderBean.OrderBeanInfo list given to setData; a null list shows no rows. Only the
 * first entry of each order's goods list is drawn, and any other goods show up only through getNum
 * in the summary line. The listener from setItemClickListener is read at tap time, so it can be
 * swapped without rebinding the rows.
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
import meeting.dajing.com.bean.MyOrderBean;
import meeting.dajing.com.bean.RecyclerViewItemClickListener;
import meeting.dajing.com.util.GlideApp;

/**
 * One row per order: shop name, status text, the first goods (picture and name), goods count and
 * total. Taps go to the listener by position.
 */
public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.MyOrderViewHolder> {
    private Context mContext;
    private List<MyOrderBean.OrderBeanInfo> data;
    private RecyclerViewItemClickListener listener;

    public MyOrderAdapter(Context context) {
        this.mContext = context;
    }

    public void setItemClickListener(RecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<MyOrderBean.OrderBeanInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_order, parent, false);
        return new MyOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyOrderViewHolder holder, final int position) {
        MyOrderBean.OrderBeanInfo order = data.get(position);
        holder.shop_name_tv.setText(order.getShop_name());
        holder.order_status_tv.setText(order.getZt());
        List<MyOrderBean.OrderBeanInfo.Photo> goods = order.getGoods_list();
        // An order with a null or empty goods list still gets a row. The else branch resets the
        // picture and name so a recycled view does not keep another order's goods.
        if (goods != null && goods.size() > 0) {
            // img_default is shown while the first goods logo loads.
            GlideApp.with(mContext).load(goods.get(0).getLogo()).placeholder(R.drawable.img_default).into(holder.order_goods_iv);
            holder.order_goods_name_tv.setText(goods.get(0).getName());
        } else {
            holder.order_goods_iv.setImageResource(R.drawable.img_default);
            holder.order_goods_name_tv.setText("");
        }
        // Numbers are concatenated as the bean gives them. For num 3, total_fee 58.00 and
        // postage_fee 8.00 the text reads 共3件商品  合计：¥58.00（含运费¥8.00）.
        holder.order_total_tv.setText("共" + order.getNum() + "件商品  合计：¥" + order.getTotal_fee()
                + "（含运费¥" + order.getPostage_fee() + "）");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps do nothing.
                if (listener != null) {
                    listener.onItemCLick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class MyOrderViewHolder extends RecyclerView.ViewHolder {
        TextView shop_name_tv;
        TextView order_status_tv;
        ImageView order_goods_iv;
        TextView order_goods_name_tv;
        TextView order_total_tv;

        MyOrderViewHolder(View itemView) {
            super(itemView);
            shop_name_tv = itemView.findViewById(R.id.shop_name_tv);
            order_status_tv = itemView.findViewById(R.id.order_status_tv);
            order_goods_iv = itemView.findViewById(R.id.order_goods_iv);
            order_goods_name_tv = itemView.findViewById(R.id.order_goods_name_tv);
            order_total_tv = itemView.findViewById(R.id.order_total_tv);
        }
    }
}
