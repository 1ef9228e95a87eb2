/*
 * Lists FootDataBean items in a RecyclerView with the history_item row layout and opens
 * UserLookRecordActivity for a tapped item. setData stores the list and redraws all rows.
 * onCreateViewHolder inflates the row and caches its views. onBindViewHolder fills those views and
 * attaches a click handler that passes the item's share URL to the new screen.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.activity.UserLookRecordActivity;
import meeting.dajing.com.bean.FootDataBean;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.GlideApp;

public class FootDataAdapter extends RecyclerView.Adapter<FootDataAdapter.FootDataViewHolder> {

    private Context mContext;
    private List<FootDataBean.FootItem> data;

    public FootDataAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public FootDataAdapter.FootDataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.history_item, parent, false);
        FootDataViewHolder businessDetailPopTypeItemViewHolder = new FootDataViewHolder(view);
        return businessDetailPopTypeItemViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull FootDataAdapter.FootDataViewHolder holder, int position) {
        // footItem is final so the click handler below can read the item bound here; a recycled
        // holder gets a new handler on its next bind.
        final FootDataBean.FootItem footItem = data.get(position);
        // img_default is shown until the logo finishes loading.
        GlideApp.with(mContext).load(footItem.getLogo())
                .placeholder(R.drawable.img_default).into(holder.iv_visit_left);
        holder.tv_location.setText(footItem.getAddress());
        // The view count is followed by a label meaning "people viewed".
        holder.tv_preview.setText(footItem.getViews()+"人浏览");
        holder.tv_title.setText(footItem.getName());
        holder.tv_time.setText(footItem.getTime());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The share URL is the only data handed to UserLookRecordActivity, under the extra
                // key "shareurl", so that screen must read the same key.
                String shareurl = footItem.getShareurl();
                Intent intent = new Intent(mContext, UserLookRecordActivity.class);
                intent.putExtra("shareurl",shareurl);
                ActivityUtil.startActivity(mContext,intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero until setData supplies a non-null list.
        return data == null ? 0 : data.size();
    }

    class FootDataViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_visit_left;
        TextView tv_title;
        TextView  tv_location;
        TextView tv_time;
        TextView tv_preview;

        public FootDataViewHolder(View itemView) {
            super(itemView);
            iv_visit_left = itemView.findViewById(R.id.iv_visit_left);
            tv_title= itemView.findViewById(R.id.tv_title);
            tv_location = itemView.findViewById(R.id.tv_location);
            tv_time  = itemView.findViewById(R.id.tv_time);
            tv_preview = itemView.findViewById(R.id.tv_preview);
        }
    }

    public  void  setData( List<FootDataBean.FootItem> data){
        // Stores the caller's list reference and rebinds every row.
        this.data =data;
        notifyDataSetChanged();
    }
}
