/*
 * Displays the NotificationMeetingPeopleBean list handed to setData in item_popin rows, the same
 * layout SearchContactAdapter uses. Rows are display only: no click handler is attached. Each
 * avatar loads through GlideApp, cropped to a circle, with iv_head shown until the image arrives.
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

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.NotificationMeetingPeopleBean;
import meeting.dajing.com.util.GlideApp;

/**
 * People who have not yet read the notice / joined the meeting: avatar, name and address.
 */
public class NotificationMeetingPeopleAdapter extends RecyclerView.Adapter<NotificationMeetingPeopleAdapter.PeopleViewHolder> {
    private Context mContext;
    /**
     * Used by reference; getItemCount returns 0 while it is null, so no bind happens before
     * setData.
     */
    private List<NotificationMeetingPeopleBean> data;

    public NotificationMeetingPeopleAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<NotificationMeetingPeopleBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PeopleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_popin, parent, false);
        return new PeopleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PeopleViewHolder holder, int position) {
        NotificationMeetingPeopleBean bean = data.get(position);
        // Each bind starts a new Glide load into the same ImageView, which replaces any load still
        // pending from the row the view showed before.
        GlideApp.with(mContext).load(bean.getLogo()).placeholder(R.drawable.iv_head)
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.iv_name);
        holder.tv_name.setText(bean.getName());
        holder.tv_dizhi.setText(bean.getAddress());
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class PeopleViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_name;
        TextView tv_name;
        TextView tv_dizhi;

        PeopleViewHolder(View itemView) {
            super(itemView);
            iv_name = itemView.findViewById(R.id.iv_name);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_dizhi = itemView.findViewById(R.id.tv_dizhi);
        }
    }
}
