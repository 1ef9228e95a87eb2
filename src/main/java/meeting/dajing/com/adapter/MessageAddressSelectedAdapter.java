/*
 * Shows address entries that the user toggles between selected and deselected, and keeps two
 * working lists in step: the selected beans and the deselected ones. setData loads the entries and
 * takes a snapshot that the rows are drawn from. Each tap moves the tapped bean between the two
 * working lists and posts both lists on the EventBus in a MessageAddressCancelEvent. The event
 * holds the adapter's own list objects, so later taps keep changing what subscribers received.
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

import org.greenrobot.eventbus.EventBus;

public class MessageAddressSelectedAdapter extends RecyclerView.Adapter<MessageAddressSelectedAdapter.MessageAddressSelectedViewHolder> {

    /**
     * The working list of selected beans. Taps add beans to it and remove them from it.
     */
    private List<MessageAddressSelectedBean> selectedAddressList = new ArrayList<>();

    /**
     * The display list, a snapshot taken in setData. Because rows come from here, a cancelled bean
     * removed from selectedAddressList keeps its row and can be tapped again to reselect it.
     */
    private List<MessageAddressSelectedBean> selectedAddressCopyList = new ArrayList<>();
    /**
     * Beans with status false, added both in setData and on cancel taps.
     */
    private List<MessageAddressSelectedBean> noSelectedAddressList = new ArrayList<>();
    private List<MessageAddressSelectedBean> noSelectedAddressCopyList = new ArrayList<>();

    private Context mContext;


    public MessageAddressSelectedAdapter(Context context) {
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
        final MessageAddressSelectedBean messageAddressSelectedBean = selectedAddressCopyList.get(position);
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
                if (!messageAddressSelectedBean.isStatus()) {//选中

                    messageAddressSelectedBean.setStatus(true);
                    List<MessageAddressSelectedBean> removeList = new ArrayList<>();
                    // The bean is taken out of the deselected list by matching names rather than
                    // the object itself, and the search stops at the first match.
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
                    // The contains check keeps the bean from being added twice while it is still
                    // in the working list.
                    if (!selectedAddressList.contains(messageAddressSelectedBean)) {
                        selectedAddressList.add(messageAddressSelectedBean);
                    }
                    holder.address_item.setBackgroundResource(R.drawable.item_message_address_selected);
                    holder.selected_address_name.setTextColor(mContext.getResources().getColor(R.color.message_but_bag));
                } else {//取消
                    messageAddressSelectedBean.setStatus(false);
                    // The bean joins the deselected list, and then everything in that list is
                    // removed from the selected list by equals.
                    noSelectedAddressList.add(messageAddressSelectedBean);
                    holder.address_item.setBackgroundResource(R.drawable.item_message_address_normal);
                    holder.selected_address_name.setTextColor(mContext.getResources().getColor(R.color.text_default_backcolor));

                    //删除已选择地址中取消地址
                    selectedAddressList.removeAll(noSelectedAddressList);
                }

                //通知已选择地址列表 和 未选择地址列表的变化
                EventBus.getDefault().post(new MessageAddressCancelEvent(noSelectedAddressList, selectedAddressList));
            }
        });

    }


    @Override
    public int getItemCount() {
        return selectedAddressCopyList == null ? 0 : selectedAddressCopyList.size();
    }

    /**
     * Replaces the working selected list with the given entries and takes the display snapshot
     * from it. Entries whose status is false are also added to the deselected list.
     */
    public void setData(List<MessageAddressSelectedBean> list) {
        selectedAddressList.clear();
        if (list != null && !list.isEmpty()) {
            selectedAddressList.addAll(list);
        }
        selectedAddressCopyList = new ArrayList<>(selectedAddressList);

            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    MessageAddressSelectedBean item = list.get(i);
                    boolean status = item.isStatus();
                    if (!status) {
                        noSelectedAddressList.add(list.get(i));
                    }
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
