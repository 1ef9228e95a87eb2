/*
 * Shows selected address entries straight from the list that taps also change, so a deselected
 * bean stays on screen with its status off. Each tap toggles a bean's status, adds it to or
 * removes it from the deselected list, and posts both lists on the EventBus. setData reloads the
 * rows, then keeps as deselected only those new entries whose names were in the previous
 * deselected list, turning their status off, so a cancel survives a reload that carries the same
 * names.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.MessageAddressCancelEvent;
import meeting.dajing.com.bean.MessageAddressSelectedBean;
import meeting.dajing.com.util.ListCopyUtils;

import org.greenrobot.eventbus.EventBus;

public class MessageAddressSelectedAdapter2 extends RecyclerView.Adapter<MessageAddressSelectedAdapter2.MessageAddressSelectedViewHolder> {

    /**
     * Serves as both the display list and the selected list posted in events, and rows are bound
     * straight from it.
     */
    private List<MessageAddressSelectedBean> selectedAddressList = new ArrayList<>();
    private List<MessageAddressSelectedBean> noSelectedAddressList = new ArrayList<>();
    /**
     * Scratch list used only inside setData while the new deselected list is built.
     */
    private List<MessageAddressSelectedBean> noSelectedAddressCopyList = new ArrayList<>();

    private Context mContext;


    public MessageAddressSelectedAdapter2(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public MessageAddressSelectedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //设置该布局样式
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_address_selected, parent, false);
        return new MessageAddressSelectedViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull MessageAddressSelectedViewHolder holder, int position) {
        final MessageAddressSelectedBean messageAddressSelectedBean = selectedAddressList.get(position);
        holder.selected_address_name.setText(messageAddressSelectedBean.getName());
        if (messageAddressSelectedBean.isStatus()) {
            holder.address_item.setBackgroundResource(R.drawable.item_message_address_selected);
            holder.selected_address_name.setTextColor(mContext.getResources().getColor(R.color.message_but_bag));
        } else {
            holder.address_item.setBackgroundResource(R.drawable.item_message_address_normal);
            holder.selected_address_name.setTextColor(mContext.getResources().getColor(R.color.text_default_backcolor));
        }
        holder.address_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first entry in the deselected list with the same name is removed, so
                // matching is by name, not by object.
                if (!messageAddressSelectedBean.isStatus()) {//选中

                    messageAddressSelectedBean.setStatus(true);
                    List<MessageAddressSelectedBean> removeList = new ArrayList<>();
                    for (int i = 0; i < noSelectedAddressList.size(); i++) {
                        MessageAddressSelectedBean sBean = noSelectedAddressList.get(i);
                        String name = sBean.getName();
                        if (name.equals(messageAddressSelectedBean.getName())) {
                            removeList.add(sBean);
                            break;
                        }
                    }
                    if (removeList.size() > 0) {
                        noSelectedAddressList.removeAll(removeList);
                    }
                    if (!selectedAddressList.contains(messageAddressSelectedBean)) {
                        selectedAddressList.add(messageAddressSelectedBean);
                    }
                    holder.address_item.setBackgroundResource(R.drawable.item_message_address_selected);
                    holder.selected_address_name.setTextColor(mContext.getResources().getColor(R.color.message_but_bag));
                } else {//取消
                    // Cancelling only flips the status and appends the bean to the deselected
                    // list. The bean stays in selectedAddressList, so the row count does not
                    // change.
                    messageAddressSelectedBean.setStatus(false);
                    noSelectedAddressList.add(messageAddressSelectedBean);
                    holder.address_item.setBackgroundResource(R.drawable.item_message_address_normal);
                    holder.selected_address_name.setTextColor(mContext.getResources().getColor(R.color.text_default_backcolor));


                }

                // Both lists are posted after every tap, and they are the adapter's own objects.
                EventBus.getDefault().post(new MessageAddressCancelEvent(noSelectedAddressList, selectedAddressList));
            }
        });

    }


    @Override
    public int getItemCount() {
        return selectedAddressList == null ? 0 : selectedAddressList.size();
    }

    /**
     * Replaces the rows with the given entries, then carries the earlier deselection over to them
     * by name.
     */
    public void setData(List<MessageAddressSelectedBean> list) {
        selectedAddressList.clear();
        if (list != null && !list.isEmpty()) {
            selectedAddressList.addAll(list);
        }

        if (list != null && list.size() > 0) {
            // Example: the deselected list holds B and the new list is A, B, C. B in the new list
            // gets status false and becomes the only deselected entry, while A and C keep the
            // status they came with.
            if (noSelectedAddressList.size()>0){
                for (int j = 0; j < list.size(); j++) {
                    MessageAddressSelectedBean address = list.get(j);
                    for (int i = 0; i < noSelectedAddressList.size(); i++) {
                        MessageAddressSelectedBean item = noSelectedAddressList.get(i);
                        String name = item.getName();
                        if (name.equals(address.getName())) {
                            address.setStatus(false);
                            noSelectedAddressCopyList.add(address);
                            break;
                        }
                    }
                }
                // The deselected list is replaced by the result of ListCopyUtils.deepCopy of the
                // scratch list, and the scratch list is emptied for the next call.
                noSelectedAddressList = ListCopyUtils.deepCopy(noSelectedAddressCopyList);
                noSelectedAddressCopyList.clear();
            }else {
                noSelectedAddressList.clear();
            }

        }
        this.notifyDataSetChanged();
    }


    /**
     * Looks up the row views by id once, when the holder is created.
     */
    class MessageAddressSelectedViewHolder extends RecyclerView.ViewHolder {

        TextView selected_address_name;
        ImageView icon_delected_address;
        LinearLayout address_item;

        public MessageAddressSelectedViewHolder(View itemView) {
            super(itemView);
            selected_address_name = itemView.findViewById(R.id.selected_address_name);
            icon_delected_address = itemView.findViewById(R.id.icon_delected_address);
            address_item = itemView.findViewById(R.id.address_item);
        }

    }
}
