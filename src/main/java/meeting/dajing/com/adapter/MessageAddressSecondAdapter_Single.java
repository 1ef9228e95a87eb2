/*
 * Shows one level of an address tree as rows, each with a name and an expand icon, under a parent
 * whose index is passed to setData. Tapping a name toggles that row's selection, allows at most
 * one selected row in the list, and reports the change through the item click listener. Tapping
 * the icon opens or closes the row's child list and reports it through the image click listener,
 * so the host screen can show the children. Selection and open flags live on the beans, and
 * binding redraws each row from them.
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
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.util.GlideApp;

public class MessageAddressSecondAdapter_Single extends RecyclerView.Adapter<MessageAddressSecondAdapter_Single.MessageAddressSecondViewHolder> {

    /**
     * The adapter's own list of rows. setData replaces its contents, but the beans are the
     * caller's objects, so flags set here are visible to the caller.
     */
    private List<MessageFirstAddressBean> saveBlelist = new ArrayList<>();
    private Context mContext;
    private MessageAddressSecondItemClickListener itemClickListener;
    private MessageAddressSecondItemImageClickListener itemImageClickListener;
    private int parentIndex;

    public MessageAddressSecondAdapter_Single(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public MessageAddressSecondViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //设置该布局样式
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_address_item, parent, false);
        MessageAddressSecondViewHolder wisdomGreeningAreaViewHolder = new MessageAddressSecondViewHolder(view);
        return wisdomGreeningAreaViewHolder;
    }

    /**
     * Must be called before any row is tapped, because both listeners are used without a null
     * check.
     */
    public void setItemClickListener(MessageAddressSecondItemClickListener itemClick, MessageAddressSecondItemImageClickListener itemImageClick) {
        this.itemClickListener = itemClick;
        this.itemImageClickListener = itemImageClick;
    }

    @Override
    public void onBindViewHolder(@NonNull MessageAddressSecondViewHolder holder, final int position) {
        // Binding also writes to the data. It stamps the parent index on the bean and gives each
        // child the row's name as its parent name, so the children carry both before they are
        // passed out on expand.
        final MessageFirstAddressBean messageSecondAddressBean = saveBlelist.get(position);
        messageSecondAddressBean.setParentIndex(parentIndex);
        final List<MessageFirstAddressBean> threeAddressBeanList = messageSecondAddressBean.getList();
        for (int i = 0; i < threeAddressBeanList.size(); i++) {
            threeAddressBeanList.get(i).setPname(messageSecondAddressBean.getName());
        }
        // Rows of level "1" get no expand icon.
        if (messageSecondAddressBean.getLevel().equals("1")) {
            holder.itemOpenThreeIv.setVisibility(View.GONE);
        } else {
            holder.itemOpenThreeIv.setVisibility(View.VISIBLE);
        }

        holder.itemName.setText(messageSecondAddressBean.getName());
        holder.itemName.setOnClickListener(new View.OnClickListener() {//同级地址只能选择一个
            @Override
            public void onClick(View view) {
                // Selecting is refused while any row in the list is already selected. Example:
                // with rows A, B and C and A selected, tapping B shows the toast and changes
                // nothing. Tapping A deselects it, after which B can be selected.
                if (!messageSecondAddressBean.isSelected()) {//选中
                    boolean isHaveSelected = false;
                    for (int i = 0; i < saveBlelist.size(); i++) {
                        MessageFirstAddressBean addressBean = saveBlelist.get(i);
                        if (addressBean.isSelected()) {
                            isHaveSelected = true;
                            break;
                        }
                    }
                    if (isHaveSelected) {
                        MyToast.show("同级地址只能选择一个");
                        return;
                    }
                    messageSecondAddressBean.setSelected(true);
                    messageSecondAddressBean.setSelectedTime(System.currentTimeMillis());
                    holder.itemName.setBackgroundResource(R.drawable.item_message_address_selected);
                    holder.itemName.setTextColor(mContext.getResources().getColor(R.color.text_red));
                } else {//取消
                    messageSecondAddressBean.setSelected(false);
                    // The time is stamped on cancel as well as on select.
                    messageSecondAddressBean.setSelectedTime(System.currentTimeMillis());
                    holder.itemName.setBackgroundResource(R.drawable.item_message_address_normal);
                    holder.itemName.setTextColor(mContext.getResources().getColor(R.color.message_but_bag));
                }
                // Runs after either branch and passes the new selection state, along with the
                // constant 4 and the adapter's own list.
                itemClickListener.messageAddressSecondItemClickListener(position, saveBlelist, 4, messageSecondAddressBean.isSelected(), parentIndex);
            }
        });

        // Rows are recycled, so background and text colour are set in both cases from the bean
        // rather than left over from an earlier row.
        if (messageSecondAddressBean.isSelected()) {
            holder.itemName.setBackgroundResource(R.drawable.item_message_address_selected);
            holder.itemName.setTextColor(mContext.getResources().getColor(R.color.text_red));
        } else {
            holder.itemName.setBackgroundResource(R.drawable.item_message_address_normal);
            holder.itemName.setTextColor(mContext.getResources().getColor(R.color.message_but_bag));
        }


        holder.itemOpenThreeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing changes only this row's icon and flag, then reports false with a bottom
                // of 0.
                if (messageSecondAddressBean.isOpenThreeAddress()) {//关闭地址等级3的列表

                    GlideApp.with(mContext).load(R.mipmap.icon_message_address_normal).into(holder.itemOpenThreeIv);
                    messageSecondAddressBean.setOpenThreeAddress(false);
                    itemImageClickListener.messageAddressSecondItemImageClickListener(messageSecondAddressBean.getParentIndex(), threeAddressBeanList, false, 0, position, saveBlelist);

                } else {//打开当前等级3的列表
                    // A row with no children does nothing when tapped closed. Otherwise
                    // setClickImage marks this row as the only open one and rebinds every row. The
                    // row's bottom edge, in the list's coordinates, is passed so the host can
                    // place the child list under it.
                    if (threeAddressBeanList.size() > 0) {
                        GlideApp.with(mContext).load(R.mipmap.icon_second_zhankai).into(holder.itemOpenThreeIv);
                        //设置当前打开
                        setClickImage(position);
                        //当前项底部的位置
                        int bottom = holder.itemView.getBottom();
                        //通知activity联动
                        itemImageClickListener.messageAddressSecondItemImageClickListener(messageSecondAddressBean.getParentIndex(), threeAddressBeanList, true, bottom, position, saveBlelist);
                    }
                }
            }
        });

        //根据是否展开设置图标
        if (messageSecondAddressBean.isOpenThreeAddress()) {
            // The icon follows the bean's open flag, which keeps every row right after
            // setClickImage rebinds them all.
            holder.itemOpenThreeIv.setImageResource(R.mipmap.icon_second_zhankai);
        } else {
            holder.itemOpenThreeIv.setImageResource(R.mipmap.icon_message_address_normal);
        }

    }

    //设置打开哪一项
    private void setClickImage(int position) {
        // Marks exactly the given row as open and all others as closed, then redraws the whole
        // list.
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

    public void setData(List<MessageFirstAddressBean> list, int index) {
        // Clearing before adding means a null or empty list leaves the adapter empty. The index is
        // kept for the beans bound afterwards.
        saveBlelist.clear();
        if (list != null && !list.isEmpty()) {
            saveBlelist.addAll(list);
        }
        this.parentIndex = index;
        this.notifyDataSetChanged();
    }

    class MessageAddressSecondViewHolder extends RecyclerView.ViewHolder {// 这里我使用了ButterKnife辅助

        public MessageAddressSecondViewHolder(View itemView) {
            super(itemView);
            // Fills the two annotated fields through the binding class. They are not private
            // because that class assigns them directly.
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.item_open_three_iv)
        ImageView itemOpenThreeIv;
        @BindView(R.id.item_name)
        TextView itemName;

    }
}
