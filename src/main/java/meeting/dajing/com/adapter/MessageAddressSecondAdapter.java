/*
 * Second level of a nested address picker. Each row shows a MessageFirstAddressBean's name, which
 * can be tapped to select it, and an arrow that opens its third-level children. setData copies the
 * given items into the adapter's own list and records the index of the parent entry they belong
 * to. Binding writes that index onto each item and writes the item's name onto each child as
 * pname. Name taps flip the item's selection and report to itemClickListener. Arrow taps open or
 * close the children, with at most one item open at a time, and report to itemImageClickListener
 * along with the row's bottom edge.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.MessageAddressSecondItemClickListener;
import meeting.dajing.com.bean.MessageAddressSecondItemImageClickListener;
import meeting.dajing.com.bean.MessageFirstAddressBean;
import meeting.dajing.com.util.GlideApp;

/**
* 第二层adapter
**/
public class MessageAddressSecondAdapter extends RecyclerView.Adapter<MessageAddressSecondAdapter.MessageAddressSecondViewHolder> {
    private Context                 mContext;
    //第二层的数据集合
    private List<MessageFirstAddressBean> saveBlelist = new ArrayList<>();
    private MessageAddressSecondItemClickListener itemClickListener;
    private MessageAddressSecondItemImageClickListener itemImageClickListener;
    /**
     * Index of the first-level entry these rows belong to. It is written onto each bean during
     * binding and passed in every name-tap report.
     */
    private int parentIndex;

    public MessageAddressSecondAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MessageAddressSecondViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_address_item, parent, false);
        MessageAddressSecondViewHolder wisdomGreeningAreaViewHolder = new MessageAddressSecondViewHolder(view);
        return wisdomGreeningAreaViewHolder;
    }

    public void setItemClickListener(MessageAddressSecondItemClickListener itemClickListener,
                                     MessageAddressSecondItemImageClickListener itemImageClickListener) {
        this.itemClickListener = itemClickListener;
        this.itemImageClickListener = itemImageClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final MessageAddressSecondViewHolder holder, final int position) {
        final MessageFirstAddressBean messageSecondAddressBean = saveBlelist.get(position);
        // Written on every bind, so the bean carries the index of its current parent when the
        // arrow handler reads it back.
        messageSecondAddressBean.setParentIndex(parentIndex);
        final List<MessageFirstAddressBean> threeAddressBeanList = messageSecondAddressBean.getList();
        // getList must not return null here, because size() is called on it. Each child gets this
        // item's name as pname.
        for (int i = 0; i < threeAddressBeanList.size(); i++) {
            threeAddressBeanList.get(i).setPname(messageSecondAddressBean.getName());
        }
        // Level "1" hides the arrow. getLevel must not be null, because equals is called on it.
        if (messageSecondAddressBean.getLevel().equals("1")) {
            holder.itemOpenThreeIv.setVisibility(View.GONE);
        } else {
            holder.itemOpenThreeIv.setVisibility(View.VISIBLE);
        }
        holder.itemName.setText(messageSecondAddressBean.getName());
        holder.itemName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean's state is toggled, and the row is restyled at once without a refresh.
                // selectedTime is updated whether the item is selected or cleared.
                if (messageSecondAddressBean.isSelected()) {
                    messageSecondAddressBean.setSelected(false);
                    messageSecondAddressBean.setSelectedTime(System.currentTimeMillis());
                    holder.itemName.setBackgroundResource(R.drawable.item_message_address_normal);
                    holder.itemName.setTextColor(mContext.getResources().getColor(R.color.message_but_bag));
                } else {
                    messageSecondAddressBean.setSelected(true);
                    messageSecondAddressBean.setSelectedTime(System.currentTimeMillis());
                    holder.itemName.setBackgroundResource(R.drawable.item_message_address_selected);
                    holder.itemName.setTextColor(mContext.getResources().getColor(R.color.text_red));
                }
                // This runs after the bean has changed, so the listener receives the new selected
                // state along with the position, the whole second-level list and the parent index.
                itemClickListener.messageAddressSecondItemClickListener(position, saveBlelist, 4, messageSecondAddressBean.isSelected(), parentIndex);
            }
        });
        // Binding uses the same styling as the tap branches, so a recycled row shows the bean's
        // current state.
        if (messageSecondAddressBean.isSelected()) {
            holder.itemName.setBackgroundResource(R.drawable.item_message_address_selected);
            holder.itemName.setTextColor(mContext.getResources().getColor(R.color.text_red));
        } else {
            holder.itemName.setBackgroundResource(R.drawable.item_message_address_normal);
            holder.itemName.setTextColor(mContext.getResources().getColor(R.color.message_but_bag));
        }

        holder.itemOpenThreeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing resets the icon, clears the flag and reports false with a bottom value
                // of 0. Other items are left as they are.
                if (messageSecondAddressBean.isOpenThreeAddress()) {
                    //设置下图标
                    GlideApp.with(mContext)
                            .load(R.mipmap.icon_message_address_normal)
                            .into(holder.itemOpenThreeIv);
                    messageSecondAddressBean.setOpenThreeAddress(false);

                    itemImageClickListener.messageAddressSecondItemImageClickListener(messageSecondAddressBean.getParentIndex(),
                            threeAddressBeanList, false, 0, position, saveBlelist);
                } else {
                    // The item opens only if it has children. With an empty child list, a tap on
                    // the arrow does nothing.
                    if (threeAddressBeanList.size() > 0) {
                        //设置下图标
                        GlideApp.with(mContext)
                                .load(R.mipmap.icon_second_zhankai)
                                .into(holder.itemOpenThreeIv);
                        // Closes every other item and refreshes the list, so at most one
                        // second-level item is open.
                        setClickImage(position);
                        // The row's bottom edge in its parent's coordinates, in pixels.
                        int bottom = (holder).itemView.getBottom();
                        itemImageClickListener.messageAddressSecondItemImageClickListener(messageSecondAddressBean.getParentIndex(),
                                threeAddressBeanList, true, bottom, position, saveBlelist);
                    }
                }
            }
        });

        // The icon is set from the flag on every bind, so after the refresh from setClickImage
        // only the open item shows the expanded arrow.
        if (messageSecondAddressBean.isOpenThreeAddress()) {
            holder.itemOpenThreeIv.setImageResource(R.mipmap.icon_second_zhankai);
        } else {
            holder.itemOpenThreeIv.setImageResource(R.mipmap.icon_message_address_normal);
        }

    }

    /**
     * For example, with three items and position 2, the open flags become false, false, true.
     */
    private void setClickImage(int position) {
        for (int i = 0; i < saveBlelist.size(); i++) {
            if (position == i) {
                saveBlelist.get(i).setOpenThreeAddress(true);
            } else {
                saveBlelist.get(i).setOpenThreeAddress(false);
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return saveBlelist == null ? 0 : saveBlelist.size();
    }

    class MessageAddressSecondViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_open_three_iv)
        ImageView itemOpenThreeIv;
        @BindView(R.id.item_name)
        TextView itemName;

        public MessageAddressSecondViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A null or empty list leaves zero rows, and the old items are always removed first.
     */
    public void setData(List<MessageFirstAddressBean> saveBlelist, int position) {
        this.saveBlelist.clear();
        if (saveBlelist != null && !saveBlelist.isEmpty()) {
            this.saveBlelist.addAll(saveBlelist);
        }
        parentIndex = position;
        notifyDataSetChanged();
    }

}
