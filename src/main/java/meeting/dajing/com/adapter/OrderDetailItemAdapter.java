/*
 * Lists the goods of one order, each row with an image, name, attribute, quantity, current price,
 * struck-through old price and a refund button. setDate supplies the order and its goods list
 * together. onBindViewHolder reads the order's status to decide whether to hide the button. Each
 * item's refund_status sets both the button label and the screen its click opens.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.activity.ApplyBackMoneyActivity;
import meeting.dajing.com.activity.BackMoneyDetailActivity;
import meeting.dajing.com.activity.BackMoneyErrorActivity;
import meeting.dajing.com.bean.MyOrderBean;
import meeting.dajing.com.bean.OrderDataInfoBean;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.GlideApp;

public class OrderDetailItemAdapter extends RecyclerView.Adapter<OrderDetailItemAdapter.OrderDetailItemViewHolder> {
    private List<MyOrderBean.OrderBeanInfo.Photo> list;

    private OrderDataInfoBean infoBean;

    /**
     * Must be called before any row binds, because onBindViewHolder reads infoBean. If
     * getGoods_list returns null, the adapter shows no rows.
     */
    public void setDate(OrderDataInfoBean infoBean) {
        this.infoBean = infoBean;
        this.list = infoBean.getGoods_list();
        notifyDataSetChanged();
    }

    private Context mContext;

    public OrderDetailItemAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public OrderDetailItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_detail_rc, parent, false);
        OrderDetailItemViewHolder wisdomGreeningAreaViewHolder = new OrderDetailItemViewHolder(view);
        return wisdomGreeningAreaViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderDetailItemViewHolder holder, int position) {
        // Glide loads the logo straight into the row's image view.
        final MyOrderBean.OrderBeanInfo.Photo photo = list.get(position);
        GlideApp.with(mContext).load(photo.getLogo()).into(holder.order_icon);
        holder.order_des.setText(photo.getName());
        holder.order_count.setText("x " + photo.getItem_count());
        holder.order_now_price.setText("¥" + photo.getNow_price());
        holder.order_old_price.setText("¥" + photo.getOld_price());
        // Adds a strike-through to the old price so it reads as the crossed-out original.
        holder.order_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // An order status of "5" or "1" hides the refund button. getStatus must not be null here,
        // or equals throws.
        if (infoBean.getStatus().equals("5") || infoBean.getStatus().equals("1")) {
            holder.back_money.setVisibility(View.GONE);
        }
        holder.order_type.setText(photo.getItem_attr_name());


        // refund_status values "1" to "4" map to the labels apply, in progress, succeeded and
        // failed. Any other value leaves the label the view already had.
        if ("1".equals(photo.getRefund_status())) {
            holder.back_money.setText("退款");
        } else if ("2".equals(photo.getRefund_status())) {

            holder.back_money.setText("退款中");
        } else if ("3".equals(photo.getRefund_status())) {

            holder.back_money.setText("退款成功");
        } else if ("4".equals(photo.getRefund_status())) {

            holder.back_money.setText("退款失败");
        }

        holder.back_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Status "1" opens the refund application with order_id and item_id. "2" and "3"
                // open the refund detail with the same extras. "4" opens the failure screen with
                // only the order's mobile. Any other status makes the click do nothing.
                if("1".equals(photo.getRefund_status())){
                    Intent intent = new Intent(mContext, ApplyBackMoneyActivity.class);
                    intent.putExtra("order_id",infoBean.getOrder_id());
                    intent.putExtra("item_id",photo.getItem_id());
                    ActivityUtil.startActivity(mContext,intent);

                }else if("2".equals(photo.getRefund_status())||"3".equals(photo.getRefund_status())){
                    //退款详情
                    Intent intent = new Intent(mContext, BackMoneyDetailActivity.class);
                    intent.putExtra("order_id",infoBean.getOrder_id());
                    intent.putExtra("item_id",photo.getItem_id());
                    ActivityUtil.startActivity(mContext,intent);
                }else if("4".equals(photo.getRefund_status())){
                    Intent intent = new Intent(mContext, BackMoneyErrorActivity.class);
                    intent.putExtra("mobile",infoBean.getMobile());
                    ActivityUtil.startActivity(mContext,intent);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // Reports 0 rows until setDate has supplied a non-null goods list.
        return list == null ? 0 : list.size();
    }


    /**
     * Holds the row's views, looked up once by id when the holder is created.
     */
    class OrderDetailItemViewHolder extends RecyclerView.ViewHolder {

        TextView order_des;
        TextView order_type;
        TextView order_now_price;
        TextView order_old_price;
        TextView order_count;
        TextView back_money;
        ImageView order_icon;

        public OrderDetailItemViewHolder(View itemView) {
            super(itemView);
            order_des = itemView.findViewById(R.id.order_des);
            order_type = itemView.findViewById(R.id.order_type);
            order_now_price = itemView.findViewById(R.id.order_now_price);
            order_old_price = itemView.findViewById(R.id.order_old_price);
            order_count = itemView.findViewById(R.id.order_count);
            back_money = itemView.findViewById(R.id.back_money);
            order_icon = itemView.findViewById(R.id.order_icon);
        }
    }


}
