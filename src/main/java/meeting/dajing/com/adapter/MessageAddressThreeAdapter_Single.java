/*
 * Shows a list of address items as tappable labels, like the multi-select address adapter, but
 * lets at most one item in the list be selected at a time. A tap on a selected label deselects it.
 * A tap on an unselected label first scans the whole list. If any item is already selected, it
 * shows a toast and changes nothing. Otherwise it selects the tapped item, restyles the label and
 * posts a MessageAddressThreeItemClickEvent on the default EventBus. Deselection and successful
 * selection both end by calling the registered listener. The list is kept by reference, so flags
 * change on the caller's beans.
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
import meeting.dajing.com.common.MyToast;

import org.greenrobot.eventbus.EventBus;

public class MessageAddressThreeAdapter_Single extends RecyclerView.Adapter<MessageAddressThreeAdapter_Single.MessageAddressThreeViewHolder> {
    private Context mContext;
    /**
     * Null until setData runs. getItemCount then reports 0, so no row is bound against it.
     */
    private List<MessageFirstAddressBean> saveBlelist;
    /**
     * Must be set before any label is tapped, because the click handler calls it directly after a
     * deselect or a successful select.
     */
    private MessageAddressThreeItemClickListener itemClickListener;

    public MessageAddressThreeAdapter_Single(Context mContext) {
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
        // This bean is captured by the click handler, so the toggle always acts on the item at
        // this position.
        final MessageFirstAddressBean messageThreeAddressBean = saveBlelist.get(position);
        holder.itemName.setText(messageThreeAddressBean.getName());
        holder.itemName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (messageThreeAddressBean.isSelected()) {
                    messageThreeAddressBean.setSelected(false);
                    // Deselecting is always allowed, so the user can clear the current choice
                    // before picking another.
                    messageThreeAddressBean.setSelectedTime(System.currentTimeMillis());
                    holder.itemName.setBackgroundResource(R.drawable.item_message_address_normal);
                    holder.itemName.setTextColor(mContext.getResources().getColor(R.color.message_but_bag));
                    EventBus.getDefault().post(new MessageAddressThreeItemClickEvent(position, saveBlelist, 4, false));

                } else {
                    // only one address per level may be selected
                    boolean isHaveSelected = false;
                    // The tapped item is unselected in this branch, so any hit is another item.
                    // For example, in a list of three with item 0 selected, tapping item 2 stops
                    // the scan at i = 0.
                    for (int i = 0; i < saveBlelist.size(); i++) {
                        MessageFirstAddressBean bean = saveBlelist.get(i);
                        if (bean.isSelected()) {
                            isHaveSelected = true;
                            break;
                        }
                    }

                    if (isHaveSelected){
                        MyToast.show("同级地址只能选择一个");
                        // Returning here skips the state change, the EventBus post and the
                        // listener call, so a refused tap leaves no trace except the toast.
                        return;
                    }
                    messageThreeAddressBean.setSelected(true);
                    messageThreeAddressBean.setSelectedTime(System.currentTimeMillis());
                    holder.itemName.setBackgroundResource(R.drawable.item_message_address_selected);
                    holder.itemName.setTextColor(mContext.getResources().getColor(R.color.text_red));
                    EventBus.getDefault().post(new MessageAddressThreeItemClickEvent(position, saveBlelist, 4, true));

                }
                // This runs after the toggle, so the value passed is the inverse of the new state.
                // Selecting sends false to the listener while the event carries true.
                itemClickListener.messageAddressThreeItemClickListener(position, saveBlelist, 4, !messageThreeAddressBean.isSelected());
            }
        });
        // Styling is reapplied on every bind because a recycled holder keeps the colours of the
        // row it showed before.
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
     * Replaces the whole list and redraws every row; the one-selected rule is not checked on the
     * incoming list.
     */
    public void setData(List<MessageFirstAddressBean> saveBlelist) {
        this.saveBlelist = saveBlelist;
        notifyDataSetChanged();
    }

    /**
     * itemName is filled by ButterKnife.bind in the constructor from the item_name id.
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
