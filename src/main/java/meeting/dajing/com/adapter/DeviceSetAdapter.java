/*
 * Lists device play entries. Each row shows a rounded logo, a title, content, a day/month date and
 * a checkbox. The checkbox mirrors the entry's selected flag: binding copies the flag into the
 * box, and toggling the box writes the new state back into the entry. setData loads the entries
 * and redraws the list. setCancel clears every entry's flag and redraws, which unchecks all boxes.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.DeviceSetBean;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.GlideRequests;
import meeting.dajing.com.views.GlideRoundTransform;

public class DeviceSetAdapter extends RecyclerView.Adapter<DeviceSetAdapter.DeviceSetVH> {
    private Context mContext;
    private List<DeviceSetBean.DevicePlayInfo> items;
    /**
     * Glide request manager created once from the context and reused for every row's image load.
     */
    private final GlideRequests requests;

    public DeviceSetAdapter(Context mContext) {
        this.mContext = mContext;
        requests = GlideApp.with(mContext);
    }

    @NonNull
    @Override
    public DeviceSetVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_send_message, parent, false);
        return new DeviceSetVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceSetVH holder, int position) {

        DeviceSetBean.DevicePlayInfo devicePlayInfo = items.get(position);

        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(mContext, 7))
                ;
        requests.load(devicePlayInfo.getLogo())
                .apply(myOptions)
                .into(holder.itemImage);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd");
        // The time string is taken as seconds and multiplied by 1000L for milliseconds, for
        // example "2" gives 2000 ms. Text that parseLong cannot read throws NumberFormatException.
        Date date = new Date(Long.parseLong(devicePlayInfo.getTime()) * 1000L);
        String date1 = simpleDateFormat.format(date);
        holder.itemTime.setText(date1);
        holder.itemName.setText(devicePlayInfo.getTitle());
        holder.itemContent.setText(devicePlayInfo.getContent());
        // The old listener is removed before setChecked. Otherwise a recycled holder's listener,
        // still holding the previous entry, would fire and write this row's state into that entry.
        holder.itemCb.setOnCheckedChangeListener(null);
        holder.itemCb.setChecked(devicePlayInfo.isSelected());
        holder.itemCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Writing back into the bean keeps a row's checked state when the holder is
                // recycled, since every bind reads the state from the bean.
                devicePlayInfo.setSelected(b);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Stores the entries and the mode value, then redraws every row.
     */
    public void setData(List<DeviceSetBean.DevicePlayInfo> items, int mode) {
        this.items = items;
        this.mode = mode;
        notifyDataSetChanged();
    }

    private boolean isShow;
    private int mode;

    /**
     * Expects setData to have run, since the loop reads items. It sets every entry unselected, and
     * the redraw then unchecks every box through onBindViewHolder.
     */
    public void setCancel() {
        isShow = false;
        for (int i = 0; i <items.size(); i++) {
            items.get(i).setSelected(false);
        }

        notifyDataSetChanged();

    }

    /**
     * Its fields are filled by ButterKnife.bind through the matching _ViewBinding class.
     */
    class DeviceSetVH extends RecyclerView.ViewHolder {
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

        public DeviceSetVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
