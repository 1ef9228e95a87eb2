/*
 * Lists location entries. Each row shows a logo with rounded corners, a name, an address and a
 * day/month date. Tapping a row opens CheckLocation_MapActivity with the entry's uid in the "UID"
 * extra. setData replaces the list and redraws it. The row layout is shared with other lists, and
 * its checkbox is hidden here.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.CheckLocationBean;
import meeting.dajing.com.new_version.CheckLocation_MapActivity;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.GlideRequests;
import meeting.dajing.com.views.GlideRoundTransform;

/**
 * 查看位置的adapter
 */
public class CheckLocationAdapter extends RecyclerView.Adapter<CheckLocationAdapter.SendMessageFragmentViewHolder> {
    private Context mContext;
    private List<CheckLocationBean> saveBlelist;
    /**
     * Glide request manager tied to the context once in the constructor and reused for every bind.
     */
    private final GlideRequests requests;


    public CheckLocationAdapter(Context mContext) {
        this.mContext = mContext;
        requests = GlideApp.with(mContext);
    }

    @NonNull
    @Override
    public SendMessageFragmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_send_message, parent, false);
        return new SendMessageFragmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SendMessageFragmentViewHolder holder, int position) {
        CheckLocationBean userBroadcastItemBean = saveBlelist.get(position);
        // The shared item_send_message layout includes a checkbox that this list does not use, so
        // it is hidden on every bind.
        holder.itemCb.setVisibility(View.GONE);
        // centerCrop runs first and GlideRoundTransform with 7 is applied after it.
        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(mContext, 7))
                ;
        requests.load(userBroadcastItemBean.getLogo())
                .apply(myOptions)
                .into(holder.itemImage);
        holder.itemContent.setText(userBroadcastItemBean.getAddress());
        holder.itemName.setText(userBroadcastItemBean.getName());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd");
        // getTime is read as seconds and multiplied by 1000 to get milliseconds, for example "60"
        // gives 60000 ms. A non-numeric string makes parseLong throw NumberFormatException. The
        // MM/dd pattern drops the year and the time of day.
        Date date = new Date(Long.parseLong(userBroadcastItemBean.getTime()) * 1000);
        String date1 = simpleDateFormat.format(date);
        holder.itemTime.setText(date1);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The uid is read from the bound entry at tap time and passed to the map screen
                // under the "UID" key.
                String id = userBroadcastItemBean.getUid();
                Intent intent = new Intent(mContext, CheckLocation_MapActivity.class);
                intent.putExtra("UID", id);
                ActivityUtil.startActivity(mContext, intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list, meaning setData has not run yet, gives 0 rows.
        return saveBlelist == null ? 0 : saveBlelist.size();
    }

    public void setData(List<CheckLocationBean> saveBlelist) {
        this.saveBlelist = saveBlelist;
        notifyDataSetChanged();

    }

    class SendMessageFragmentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_content)
        TextView itemContent;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_cb)
        CheckBox itemCb;

        public SendMessageFragmentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
