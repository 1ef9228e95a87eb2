/*
 * Shows the ShopTagBean names given to setData as text rows in item_search_rc. Nothing is selected
 * or remembered. A tap only starts Mall_UserSelectedBusinessActivity with the tapped index under
 * "user_click_index". That index points at the right tag only if the opened screen lists the tags
 * in the same order as this list.
 */
package meeting.dajing.com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.activity.Mall_UserSelectedBusinessActivity;
import meeting.dajing.com.bean.ShopTagBean;

/**
 * Horizontal row of shop tag names at the top of the shop. A tap opens the shop's tag pages on
 * that tag (user_click_index = position).
 */
public class ShopTitleAdapter extends RecyclerView.Adapter<ShopTitleAdapter.ShopTitleViewHolder> {
    private Context mContext;
    private List<ShopTagBean> data;

    public ShopTitleAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<ShopTagBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ShopTitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_rc, parent, false);
        return new ShopTitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShopTitleViewHolder holder, final int position) {
        holder.search_item_tv.setText(data.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, Mall_UserSelectedBusinessActivity.class);
                // Only the index is sent, not the tag's name or bean.
                intent.putExtra("user_click_index", position);
                mContext.startActivity(intent);
                // The slide animation can only be set on an Activity; from any other context the
                // default transition is used.
                if (mContext instanceof Activity) {
                    ((Activity) mContext).overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class ShopTitleViewHolder extends RecyclerView.ViewHolder {
        TextView search_item_tv;

        ShopTitleViewHolder(View itemView) {
            super(itemView);
            search_item_tv = itemView.findViewById(R.id.search_item_tv);
        }
    }
}
