/*
 * Binds a list of DeviceStopBean entries to selectable rows that show a rounded logo, the address,
 * title, device text and a checkbox. Checking a row writes the choice into its bean and posts a
 * DeviceManagerEvent on the default EventBus, so subscribers can react to the new selection.
 * setData supplies the list and redraws. A long press sets isShow and redraws every row, while
 * setCancel clears isShow and every bean's selection. setData must run before setCancel, which
 * reads items without a null check.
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

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.DeviceManagerEvent;
import meeting.dajing.com.bean.DeviceStopBean;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.GlideRequests;
import meeting.dajing.com.views.GlideRoundTransform;

import org.greenrobot.eventbus.EventBus;

public class DeviceStopAdapter extends RecyclerView.Adapter<DeviceStopAdapter.DeviceSetVH> {

    private Context mContext;

    private List<DeviceStopBean> items;
    private final GlideRequests requests;
    private int mode;
    private boolean isShow;

    public DeviceStopAdapter(Context mContext) {
        this.mContext = mContext;
        // Glide requests built from this are tied to the lifecycle of mContext.
        requests = GlideApp.with(mContext);

    }

    @NonNull
    @Override
    public DeviceSetVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_send_message, parent, false);
        DeviceSetVH wisdomGreeningAreaViewHolder = new DeviceSetVH(view);
        return wisdomGreeningAreaViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceSetVH holder, int position) {
        final DeviceStopBean devicePlayInfo = items.get(position);
        // A fresh options object is built on each bind: the image is centre-cropped, then its
        // corners are rounded with radius 7.
        final RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(mContext, 7));
        requests.load(devicePlayInfo.getLogo()).apply(myOptions).into(holder.itemImage);
        holder.itemName.setText(devicePlayInfo.getAddress());
        holder.itemContent.setText(devicePlayInfo.getTitle());
        holder.itemDevice.setText(devicePlayInfo.getDevice());

        // Clearing the old listener first matters for recycled holders. Without it, setChecked
        // would fire the listener of the row this holder last showed, changing that bean and
        // posting a spurious event.
        holder.itemCb.setOnCheckedChangeListener(null);
        holder.itemCb.setChecked(devicePlayInfo.isSelected());

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                isShow = true;
                notifyDataSetChanged();
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });

        holder.itemCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // devicePlayInfo is the bean captured at bind time, so only this row's own bean
                // changes.
                devicePlayInfo.setSelected(isChecked);
                EventBus.getDefault().post(new DeviceManagerEvent());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    // 设置数据
    public void setData(List<DeviceStopBean> items, int mode) {
        // The list is kept by reference, so setCancel and checkbox changes alter the caller's
        // beans.
        this.items = items;
        this.mode = mode;
        notifyDataSetChanged();
    }

    public void setCancel() {
        isShow = false;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(false);
        }
        notifyDataSetChanged();
    }

    class DeviceSetVH extends RecyclerView.ViewHolder {

        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_content)
        TextView itemContent;
        @BindView(R.id.item_cb)
        CheckBox itemCb;
        @BindView(R.id.item_device)
        TextView itemDevice;

        public DeviceSetVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
