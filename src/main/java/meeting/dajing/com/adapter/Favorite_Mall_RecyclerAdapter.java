/*
 * Shows a list of favourite mall items in a RecyclerView. setData stores the list and triggers a
 * full redraw. onCreateViewHolder inflates item_favourite_mall_recycler and caches the row's child
 * views in the holder. onBindViewHolder fills those views from the item at each position. Row taps
 * are passed, with the row's position, to the optional MallRecyclerViewClickListener set through
 * setItemClickListener.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.FavoriteShopBean;
import meeting.dajing.com.bean.MallRecyclerViewClickListener;
import meeting.dajing.com.util.GlideApp;

public class Favorite_Mall_RecyclerAdapter extends RecyclerView.Adapter<Favorite_Mall_RecyclerAdapter.Favorite_Mall_RecyclerViewHolder> {


    /**
     * These hold only the most recently created row view and holder, and each call to
     * onCreateViewHolder overwrites them; binding works on the holder RecyclerView passes in, not
     * on these.
     */
    private View mView;
    private Favorite_Mall_RecyclerViewHolder mall_recyclerViewHolder;
    private MallRecyclerViewClickListener listener;
    private Context context;
    /**
     * Null until setData is called; getItemCount treats null as an empty list, so nothing is bound
     * before then.
     */
    private List<FavoriteShopBean.FavoriteShopInfo> beanList ;

    public Favorite_Mall_RecyclerAdapter(Context context) {
        this.context = context;
    }
    public void setItemClickListener(MallRecyclerViewClickListener listener) {
        this.listener = listener;

    }

    @Override
    public Favorite_Mall_RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mView = LayoutInflater.from(context).inflate(R.layout.item_favourite_mall_recycler, parent, false);
        mall_recyclerViewHolder = new Favorite_Mall_RecyclerViewHolder(mView);
        return mall_recyclerViewHolder;

    }

    @Override
    public void onBindViewHolder(Favorite_Mall_RecyclerViewHolder holder, final int position) {
        final  FavoriteShopBean.FavoriteShopInfo favoriteShopBean = beanList.get(position);
        // The handler is set again on every bind because holders are recycled, and it reports the
        // position of this bind; a null listener makes taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });
       // The image comes from the logo object's filename, so each item needs a non-null logo.
       GlideApp.with(context).load( favoriteShopBean.getLogo().getFilename()).into(holder.favourite_mall_icon);
        holder.item_lable_tv.setText(favoriteShopBean.getItem_tag_name());
        // The price is prefixed with the ¥ sign, and the paid-order total below is followed by a
        // label meaning "people have paid".
        holder.item_price.setText("¥"+favoriteShopBean.getPrice());
        holder.item_business_des.setText(favoriteShopBean.getTitle());
        holder.pay_count_tv.setText(favoriteShopBean.getOrderpaidtotal()+"人已付款");
        holder.item_address_tv.setText(favoriteShopBean.getAddress());
    }

    @Override
    public int getItemCount() {
        return beanList == null ? 0 : beanList.size();
    }

    class Favorite_Mall_RecyclerViewHolder extends RecyclerView.ViewHolder {

        ImageView  favourite_mall_icon;
        TextView item_lable_tv;
        TextView  item_price;
        TextView item_business_des;
        TextView pay_count_tv;
        TextView item_address_tv;

        public Favorite_Mall_RecyclerViewHolder(View itemView) {
            super(itemView);
            favourite_mall_icon = itemView.findViewById(R.id.favourite_mall_icon);
            item_lable_tv= itemView.findViewById(R.id.item_lable_tv);
            item_business_des = itemView.findViewById(R.id.item_business_des);
            item_price  = itemView.findViewById(R.id.item_price);
            pay_count_tv = itemView.findViewById(R.id.pay_count_tv);
            item_address_tv = itemView.findViewById(R.id.item_address_tv);
        }
    }

    /**
     * Replaces the list by reference and calls notifyDataSetChanged, so every visible row is
     * rebound; passing null empties the list.
     */
    public  void  setData(List<FavoriteShopBean.FavoriteShopInfo> beanList){
        this.beanList = beanList;
        notifyDataSetChanged();
    }
}
