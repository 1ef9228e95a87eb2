/*
 * Shows a list of address items as tappable labels and lets the user toggle any number of them
 * between selected and unselected. setData hands in the list and refreshes the view.
 * onBindViewHolder paints each label from its item's selected flag and installs a click handler.
 * That handler flips the flag, stamps the time, restyles the label, posts a
 * MessageAddressThreeItemClickEvent on the default EventBus and then calls the registered
 * listener. The list is kept by reference, so the flag changes are made on the caller's own bean
 * objects.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.MessageAddressThreeItemClickEvent;
import meeting.dajing.com.bean.MessageAddressThreeItemClickListener;
import meeting.dajing.com.bean.MessageFirstAddressBean;

import org.greenrobot.eventbus.EventBus;

public class MessageAddressThreeAdapter extends RecyclerView.Adapter<MessageAddressThreeAdapter.MessageAddressThreeViewHolder> {
    private Context mContext;
    /**
     * Null until setData runs. getItemCount then reports 0, so no row is bound against it.
     */
    private List<MessageFirstAddressBean> saveBlelist;
    /**
     * Must be set through setItemClickListener before any label is tapped, because the click
     * handler calls it directly.
     */
    private MessageAddressThreeItemClickListener itemClickListener;

    public MessageAddressThreeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MessageAddressThreeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_address_three, parent, false);
        MessageAddressThreeViewHolder wisdomGreeningAreaViewHolder = new MessageAddressThreeViewHolder(view);
        return wisdomGreeningAreaViewHolder;
    }

    public void setItemClickListener(MessageAddressThreeItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull MessageAddressThreeViewHolder holder, final int position) {
        // This bean is captured by the click handler below, so a tap always toggles the item at
        // this position, not a copy.
        final MessageFirstAddressBean messageThreeAddressBean = saveBlelist.get(position);
        holder.itemName.setText(messageThreeAddressBean.getName());
        // A fresh listener replaces the previous one each time a recycled holder is rebound, so a
        // tap acts on the row currently shown.
        holder.itemName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (messageThreeAddressBean.isSelected()) {
                    messageThreeAddressBean.setSelected(false);
                    messageThreeAddressBean.setSelectedTime(System.currentTimeMillis());
                    holder.itemName.setBackgroundResource(R.drawable.item_message_address_normal);
                    holder.itemName.setTextColor(mContext.getResources().getColor(R.color.message_but_bag));
                    // The last argument is the item's new selected state, and the 4 is passed
                    // unchanged to both the event and the listener.
                    EventBus.getDefault().post(new MessageAddressThreeItemClickEvent(position, saveBlelist, 4, false));

                } else {
                    messageThreeAddressBean.setSelected(true);
                    messageThreeAddressBean.setSelectedTime(System.currentTimeMillis());
                    holder.itemName.setBackgroundResource(R.drawable.item_message_address_selected);
                    holder.itemName.setTextColor(mContext.getResources().getColor(R.color.text_red));
                    EventBus.getDefault().post(new MessageAddressThreeItemClickEvent(position, saveBlelist, 4, true));
                }
                // This runs after the toggle, so the value passed is the inverse of the new state.
                // For example, tapping an unselected item selects it, posts true on the EventBus
                // and hands false to the listener.
                itemClickListener.messageAddressThreeItemClickListener(position, saveBlelist, 4, !messageThreeAddressBean.isSelected());
            }
        });
        // Styling is reapplied on every bind because a recycled holder still carries the colours
        // of the row it showed before.
        if (messageThreeAddressBean.isSelected()) {
            holder.itemName.setBackgroundResource(R.drawable.item_message_address_selected);
            holder.itemName.setTextColor(mContext.getResources().getColor(R.color.text_red));
        } else {
            holder.itemName.setBackgroundResource(R.drawable.item_message_address_normal);
            holder.itemName.setTextColor(mContext.getResources().getColor(R.color.message_but_bag));
        }
    }

    @Override
    public int getItemCount() {
        return saveBlelist == null ? 0 : saveBlelist.size();
    }

    /**
     * Replaces the whole list and redraws every row; no per-item change is computed.
     */
    public void setData(List<MessageFirstAddressBean> saveBlelist) {
        this.saveBlelist = saveBlelist;
        notifyDataSetChanged();
    }

    /**
     * itemName is filled by ButterKnife.bind in the constructor, using the item_name id.
     */
    class MessageAddressThreeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_name)
        TextView itemName;

        public MessageAddressThreeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
