/*
 * Renders one RecyclerView list whose rows are first-level areas followed by scenic spots, and
 * tracks a three-level tick selection across them. Each area row gets fresh second- and
 * third-level grid adapters on bind. Its select-all, cancel and reverse controls change the shared
 * MessageAddressBean tree in place, repaint the row's tick icon and post EventBus events. Maps
 * keyed by area index record which second-level entry has its third-level panel open;
 * secondItemClickListener must fill them before the third-level controls are used. After each
 * change querySelectedItemCount or querySelectedItemCount2 rebuilds the selected-name lists in
 * selectedAddressMap and posts them as a MessageAddressSelectedEvent.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.MessageAddressBean;
import meeting.dajing.com.bean.MessageAddressFirstItemClickEvent;
import meeting.dajing.com.bean.MessageAddressScenicBena;
import meeting.dajing.com.bean.MessageAddressSecondItemClickEvent;
import meeting.dajing.com.bean.MessageAddressSecondItemClickListener;
import meeting.dajing.com.bean.MessageAddressSecondItemImageClickListener;
import meeting.dajing.com.bean.MessageAddressSelectedBean;
import meeting.dajing.com.bean.MessageAddressSelectedEvent;
import meeting.dajing.com.bean.MessageAddressThreeItemClickEvent;
import meeting.dajing.com.bean.MessageAddressThreeItemClickListener;
import meeting.dajing.com.bean.MessageFirstAddressBean;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.GlideRequests;
import meeting.dajing.com.util.Util;

import org.greenrobot.eventbus.EventBus;

/**
 * 一级地址与景区列表适配器
 */
public class MessageAddressFirstAdapter extends RecyclerView.Adapter<MessageAddressFirstAdapter.MessageAddressFirstViewHolder> {


    private Context mContext;
    String TAG = "MessageAddressFirstAdapter";
    private List<MessageAddressFirstViewHolder> viewHolderList = new ArrayList<>();
    /**
     * Selected-name lists for the summary event, keyed by area index, by the area count for the
     * scenic list, and by -1 for the list passed to setData.
     */
    private Map<Integer, List<MessageAddressSelectedBean>> selectedAddressMap = new HashMap<>();
    /**
     * Holder last bound at each area index. RecyclerView reuses holders, so one holder can sit
     * under several keys, which is why querySelectedItemCount2 matches entries by
     * getAdapterPosition.
     */
    private Map<Integer, MessageAddressFirstViewHolder> firstViewHolderMap = new HashMap<>();
    /**
     * For each area index, the second-level list whose third-level panel was last opened; the
     * entry is kept after that panel closes.
     */
    private Map<Integer, List<MessageFirstAddressBean>> secondAddressBeanMap = new HashMap<>();
    /**
     * For each area index, the third-level list now on show; it is removed when the panel closes,
     * and the third-level buttons need it present.
     */
    private Map<Integer, List<MessageFirstAddressBean>> threeAddressBeanMap = new HashMap<>();
    /**
     * For each area index, the position within the second-level list of the entry whose
     * third-level panel is open. The select handlers unbox this value, so a missing key throws.
     */
    private Map<Integer, Integer> secondOpenIndexMap = new HashMap<>();
    /**
     * Current data from setData: areas fill adapter positions 0 to area size minus 1, and scenic
     * spots follow.
     */
    private MessageAddressBean saveBle;
    /**
     * Glide request manager, assigned in onCreateViewHolder, so it is set before any bind reads
     * it.
     */
    private GlideRequests requests;
    private int threeItemHeight;
    /**
     * Scenic id of the first scenic entry, used to give that one row a top margin.
     */
    private String firstScenic_id;
    /**
     * One-shot flag from setSearch: the next querySelectedItemCount does a full rescan and then
     * clears it.
     */
    private boolean isSearch = false;
    /**
     * When non-null, querySelectedItemCount2 scans this bean instead of saveBle.
     */
    private MessageAddressBean initDataBean;

    public MessageAddressFirstAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Every row uses the same layout. Areas and scenic spots differ only in what onBindViewHolder
     * shows and wires.
     */
    @NonNull
    @Override
    public MessageAddressFirstViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        /**
         * 加载第一级地址item
         */
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_address_first, parent, false);
        MessageAddressFirstViewHolder viewHolder = new MessageAddressFirstViewHolder(view);
        // Replaced on each create with a manager for the same context; listeners read the field at
        // click time.
        requests = GlideApp.with(mContext);
        return viewHolder;
    }

    /**
     * Position picks the row kind: below the area count it is an area row, otherwise scenic index
     * position minus area count. Holders are reused, so each branch resets any visibility, label,
     * icon and click listener the other kind may have set.
     */
    @Override
    public void onBindViewHolder(@NonNull final MessageAddressFirstViewHolder holder, final int position) {
        /**
         * 渲染数据
         */
        int totalCount = saveBle.getArea().size() + saveBle.getScenic().size() - 1;

        if (position < saveBle.getArea().size()) {
            // Recorded so that querySelectedItemCount2 can repaint this row's icon later.
            firstViewHolderMap.put(position, holder);
            final MessageFirstAddressBean messageFirstAddressBean = saveBle.getArea().get(position);
            holder.addressNameTv.setText("" + messageFirstAddressBean.getName());
            //处理item状态
            itemStatusComouter(position, holder);
            // The third-level panel always starts hidden on bind, consistent with the open flags
            // cleared below.
            holder.messageAddressThreeShowLl.setVisibility(View.GONE);
            // Level "1" areas get no expand control. The other levels show the open or closed
            // label and icon according to isOpenSecondAddress.
            if (messageFirstAddressBean.getLevel().equals("1")) {  //无二三级
                holder.addressIsOpenTv.setText("");
                holder.addressIsOpenIv.setImageDrawable(null);
            } else {
                if (!messageFirstAddressBean.isOpenSecondAddress()) {
                    requests.load(R.mipmap.icon_zhuangkai).into(holder.addressIsOpenIv);
                    holder.addressIsOpenTv.setText("展开");
                    holder.messageAddressSecondShowLl.setVisibility(View.GONE);
                } else {
                    holder.addressIsOpenTv.setText("收起");
                    requests.load(R.mipmap.icon_shouqi).into(holder.addressIsOpenIv);
                    holder.messageAddressSecondShowLl.setVisibility(View.VISIBLE);
                }
                // For level "3" areas, each second-level entry's third-level open flag is reset,
                // because the third-level panel was just hidden.
                if (messageFirstAddressBean.getLevel().equals("3")) {
                    for (int i = 0; i < messageFirstAddressBean.getList().size(); i++) {
                        MessageFirstAddressBean messageSecondAddressBean = messageFirstAddressBean.getList().get(i);
                        if (messageSecondAddressBean.isOpenThreeAddress())
                            messageSecondAddressBean.setOpenThreeAddress(false);
                    }
                }
            }

            // The listeners below capture this list and the bean, so they change the shared tree
            // rather than a copy.
            final List<MessageFirstAddressBean> secondAddressBeanList = messageFirstAddressBean.getList();

            holder.messageAddressSecondRc.setLayoutManager(new GridLayoutManager(mContext, 2));
            // A new second-level adapter on every bind; the listeners hold this instance, so a
            // rebind replaces both together.
            final MessageAddressSecondAdapter messageAddressSecondAdapter = new MessageAddressSecondAdapter(mContext);
            holder.messageAddressSecondRc.setAdapter(messageAddressSecondAdapter);
            messageAddressSecondAdapter.setData(secondAddressBeanList, position);

            // This adapter gets no data until secondItemClickListener opens a third-level panel.
            final MessageAddressThreeAdapter messageAddressThreeAdapter = new MessageAddressThreeAdapter(mContext);
            holder.messageAddressThreeRc.setLayoutManager(new GridLayoutManager(mContext, 2));
            holder.messageAddressThreeRc.setAdapter(messageAddressThreeAdapter);


            /**
             * 一级地址 是否展开第二级判断
             */
            holder.addressIsOpenIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle reads the panel's visibility, not the bean flag. Opening also
                    // clears every second-level entry's third-level open flag through statusZero.
                    // Closing hides the third-level panel as well.
                    if (holder.messageAddressSecondShowLl.getVisibility() == View.GONE && saveBle.getArea().size() > 0) {
                        holder.messageAddressSecondShowLl.setVisibility(View.VISIBLE);
                        holder.addressIsOpenTv.setText("收起");
                        messageFirstAddressBean.setOpenSecondAddress(true);
                        requests.load(R.mipmap.icon_shouqi).into(holder.addressIsOpenIv);
                        statusZero(position, messageAddressSecondAdapter);
                    } else {
                        holder.messageAddressSecondShowLl.setVisibility(View.GONE);
                        holder.addressIsOpenTv.setText("展开");
                        messageFirstAddressBean.setOpenSecondAddress(false);
                        holder.messageAddressThreeShowLl.setVisibility(View.GONE);
                        requests.load(R.mipmap.icon_zhuangkai).into(holder.addressIsOpenIv);
                    }
                }
            });
            // Same toggle as the icon click, so the label and the icon behave alike.
            holder.addressIsOpenTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.messageAddressSecondShowLl.getVisibility() == View.GONE && saveBle.getArea().size() > 0) {
                        holder.messageAddressSecondShowLl.setVisibility(View.VISIBLE);
                        holder.addressIsOpenTv.setText("收起");
                        messageFirstAddressBean.setOpenSecondAddress(true);
                        requests.load(R.mipmap.icon_shouqi).into(holder.addressIsOpenIv);
                        //隐藏所有三级地址
                        statusZero(position, messageAddressSecondAdapter);
                    } else {
                        holder.messageAddressSecondShowLl.setVisibility(View.GONE);
                        holder.addressIsOpenTv.setText("展开");
                        messageFirstAddressBean.setOpenSecondAddress(false);
                        requests.load(R.mipmap.icon_zhuangkai).into(holder.addressIsOpenIv);
                        holder.messageAddressThreeShowLl.setVisibility(View.GONE);
                    }
                }
            });
            // Clicking the name or the tick icon toggles the whole subtree through firstListClick.
            holder.addressNameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    firstListClick(messageFirstAddressBean, secondAddressBeanList, messageAddressSecondAdapter, position, holder, messageAddressThreeAdapter);
                }
            });

            holder.addressSelectedStatusIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    firstListClick(messageFirstAddressBean, secondAddressBeanList, messageAddressSecondAdapter, position, holder, messageAddressThreeAdapter);
                }
            });

            /**
             * --------第一级一级地址情况
             */
            if (messageFirstAddressBean.getLevel().equals("1")) {
                // Only level "1" rows make the whole row a toggle. Other rows have the listener
                // removed, because a reused holder may still carry one.
                holder.first_address_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        firstListClick(messageFirstAddressBean, secondAddressBeanList, messageAddressSecondAdapter, position, holder, messageAddressThreeAdapter);
                    }
                });
            } else {
                holder.first_address_rl.setOnClickListener(null);
            }

            /**
             * 全选
             */
            holder.allSelectedTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    messageFirstAddressBean.setSelected(true);
                    messageFirstAddressBean.setSelectedTime(System.currentTimeMillis());
                    requests.load(R.mipmap.icon_firstaddress_all_selected).into(holder.addressSelectedStatusIv);
                    for (int i = 0; i < secondAddressBeanList.size(); i++) {
                        MessageFirstAddressBean messageSecondAddressBean = secondAddressBeanList.get(i);
                        messageSecondAddressBean.setSelected(true);
                        messageSecondAddressBean.setSelectedTime(System.currentTimeMillis());
                        List<MessageFirstAddressBean> threeAddressBeanList = messageSecondAddressBean.getList();
                        for (int k = 0; k < threeAddressBeanList.size(); k++) {
                            threeAddressBeanList.get(k).setSelected(true);
                            threeAddressBeanList.get(k).setSelectedTime(System.currentTimeMillis());
                        }
                    }
                    // secondOpenIndexMap must hold this position whenever the panel is visible; a
                    // missing key unboxes null and throws.
                    if (holder.messageAddressThreeShowLl.getVisibility() == View.VISIBLE) {
                        messageAddressThreeAdapter.setData(secondAddressBeanList.get(secondOpenIndexMap.get(position)).getList());
                    }
                    messageAddressSecondAdapter.setData(secondAddressBeanList, position);
                    EventBus.getDefault().post(new MessageAddressFirstItemClickEvent(position, messageFirstAddressBean, 1));
                    querySelectedItemCount(position, holder);
                }
            });

            /**
             * 取消
             */
            holder.allCancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    messageFirstAddressBean.setSelected(false);
                    for (int i = 0; i < secondAddressBeanList.size(); i++) {
                        MessageFirstAddressBean messageSecondAddressBean = secondAddressBeanList.get(i);
                        messageSecondAddressBean.setSelected(false);
                        List<MessageFirstAddressBean> threeAddressBeanList = messageSecondAddressBean.getList();
                        for (int k = 0; k < threeAddressBeanList.size(); k++) {
                            threeAddressBeanList.get(k).setSelected(false);
                        }
                    }
                    if (holder.messageAddressThreeShowLl.getVisibility() == View.VISIBLE) {
                        messageAddressThreeAdapter.setData(secondAddressBeanList.get(secondOpenIndexMap.get(position)).getList());
                    }
                    messageAddressSecondAdapter.setData(secondAddressBeanList, position);
                    requests.load(R.mipmap.icon_message_address_no_selected).into(holder.addressSelectedStatusIv);
                    EventBus.getDefault().post(new MessageAddressFirstItemClickEvent(position, messageFirstAddressBean, 2));
                    querySelectedItemCount(position, holder);
                }
            });

            /**
             * 反选
             */
            holder.reverseSelectedTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < secondAddressBeanList.size(); i++) {
                        MessageFirstAddressBean messageSecondAddressBean = secondAddressBeanList.get(i);
                        messageSecondAddressBean.setSelected(!messageSecondAddressBean.isSelected());
                        if (messageSecondAddressBean.isSelected())
                            messageSecondAddressBean.setSelectedTime(System.currentTimeMillis());
                        List<MessageFirstAddressBean> threeAddressBeanList = messageSecondAddressBean.getList();
                        for (int k = 0; k < threeAddressBeanList.size(); k++) {
                            threeAddressBeanList.get(k).setSelected(messageSecondAddressBean.isSelected());
                            if (threeAddressBeanList.get(k).isSelected())
                                threeAddressBeanList.get(k).setSelectedTime(System.currentTimeMillis());
                        }
                    }

                    if (holder.messageAddressThreeShowLl.getVisibility() == View.VISIBLE) {
                        messageAddressThreeAdapter.setData(secondAddressBeanList.get(secondOpenIndexMap.get(position)).getList());
                    }

                    messageAddressSecondAdapter.setData(secondAddressBeanList, position);
                    EventBus.getDefault().post(new MessageAddressSecondItemClickEvent(position, secondAddressBeanList, 3, false, position));
                    querySelectedItemCount(position, holder);
                }
            });

            /**
             * 第二级单选 CallBack
             */
            messageAddressSecondAdapter.setItemClickListener(new MessageAddressSecondItemClickListener() {
                @Override
                public void messageAddressSecondItemClickListener(int position, List<MessageFirstAddressBean> messageSecondAddressBeans, int mode, boolean isSelected, int parentIndex) {
                    setSecondAddressItemClickListener(position, messageSecondAddressBeans, parentIndex, isSelected, messageAddressThreeAdapter, holder);
                }
            }, new MessageAddressSecondItemImageClickListener() {
                @Override
                public void messageAddressSecondItemImageClickListener(int position, List<MessageFirstAddressBean> threeAddressBeanList, boolean open, int height, int selfIndex, List<MessageFirstAddressBean> saveBlelist) {
                    secondItemClickListener(open, threeAddressBeanList, height, position, selfIndex, messageAddressThreeAdapter, holder, saveBlelist);
                }
            });
            // Needs an entry in threeAddressBeanMap for this position, put there when a
            // third-level panel opened; without one, get returns null and isEmpty throws. It flips
            // each child and posts mode 3. The open second-level entry is then selected only if
            // all its children now are: 3 children with 2 selected leave it unselected.
            holder.threeReverseSelectedTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!threeAddressBeanMap.get(position).isEmpty()) {
                        for (int i = 0; i < threeAddressBeanMap.get(position).size(); i++) {
                            threeAddressBeanMap.get(position).get(i).setSelected(!threeAddressBeanMap.get(position).get(i).isSelected());
                            if (threeAddressBeanMap.get(position).get(i).isSelected())
                                threeAddressBeanMap.get(position).get(i).setSelectedTime(System.currentTimeMillis());
                        }
                        EventBus.getDefault().post(new MessageAddressThreeItemClickEvent(position, threeAddressBeanMap.get(position), 3, false));
                        messageAddressThreeAdapter.setData(threeAddressBeanMap.get(position));

                        if (secondAddressBeanMap.get(position).size() > 0) {
                            int selectedCount = 0;
                            for (int i = 0; i < threeAddressBeanMap.get(position).size(); i++) {
                                if (threeAddressBeanMap.get(position).get(i).isSelected())
                                    selectedCount++;
                            }
                            if (selectedCount == threeAddressBeanMap.get(Integer.valueOf(position)).size()) {
                                secondAddressBeanMap.get(position).get(secondOpenIndexMap.get(position)).setSelected(true);
                                secondAddressBeanMap.get(position).get(secondOpenIndexMap.get(position)).setSelectedTime(System.currentTimeMillis());
                            } else
                                secondAddressBeanMap.get(position).get(secondOpenIndexMap.get(position)).setSelected(false);
                            messageAddressSecondAdapter.setData(secondAddressBeanList, position);
                        }
                        querySelectedItemCount(position, holder);
                    }
                }
            });

            // Selects every child of the open entry with the current time, marks that entry
            // selected too, posts mode 1 and recounts.
            holder.threeAllSelectedTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!threeAddressBeanMap.get(position).isEmpty()) {
                        for (int i = 0; i < threeAddressBeanMap.get(position).size(); i++) {
                            threeAddressBeanMap.get(position).get(i).setSelected(true);
                            threeAddressBeanMap.get(position).get(i).setSelectedTime(System.currentTimeMillis());
                        }
                        EventBus.getDefault().post(new MessageAddressThreeItemClickEvent(position, threeAddressBeanMap.get(position), 1, false));
                        messageAddressThreeAdapter.setData(threeAddressBeanMap.get(position));
                        if (secondAddressBeanMap.get(position).size() > 0) {
                            secondAddressBeanMap.get(position).get(secondOpenIndexMap.get(position)).setSelected(true);
                            secondAddressBeanMap.get(position).get(secondOpenIndexMap.get(position)).setSelectedTime(System.currentTimeMillis());
                            messageAddressSecondAdapter.setData(secondAddressBeanList, position);
                        }
                        querySelectedItemCount(position, holder);
                    }
                }
            });

            // Clears every child of the open entry and the entry itself, posts mode 2 and
            // recounts; selection times are untouched.
            holder.threeAllCancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!threeAddressBeanMap.get(position).isEmpty()) {
                        for (int i = 0; i < threeAddressBeanMap.get(position).size(); i++) {
                            threeAddressBeanMap.get(position).get(i).setSelected(false);
                        }
                        EventBus.getDefault().post(new MessageAddressThreeItemClickEvent(position, threeAddressBeanMap.get(position), 2, false));
                        messageAddressThreeAdapter.setData(threeAddressBeanMap.get(position));
                        if (secondAddressBeanMap.get(position).size() > 0) {
                            secondAddressBeanMap.get(position).get(secondOpenIndexMap.get(position)).setSelected(false);
                            messageAddressSecondAdapter.setData(secondAddressBeanList, position);
                        }
                        querySelectedItemCount(position, holder);
                    }
                }
            });

            // Copied because the callback's own position parameter hides the row position.
            final int firstPosition = position;
            messageAddressThreeAdapter.setItemClickListener(new MessageAddressThreeItemClickListener() {
                @Override
                public void messageAddressThreeItemClickListener(int position, List<MessageFirstAddressBean> messageThreeAddressBeans, int mode, boolean isSelected) {
                    // The third-level adapter has already changed the child flags. Here the grid
                    // is refreshed and the parent entry follows the same all-children rule as the
                    // reverse button.
                    if (!messageThreeAddressBeans.isEmpty()) {
                        messageAddressThreeAdapter.setData(messageThreeAddressBeans);
                        if (secondAddressBeanMap.get(firstPosition).size() > 0) {
                            int selectedCount = 0;
                            for (int i = 0; i < messageThreeAddressBeans.size(); i++) {
                                if (messageThreeAddressBeans.get(i).isSelected())
                                    selectedCount++;
                            }
                            if (selectedCount == messageThreeAddressBeans.size()) {
                                secondAddressBeanMap.get(firstPosition).get(secondOpenIndexMap.get(firstPosition)).setSelected(true);
                                secondAddressBeanMap.get(firstPosition).get(secondOpenIndexMap.get(firstPosition)).setSelectedTime(System.currentTimeMillis());
                            } else
                                secondAddressBeanMap.get(firstPosition).get(secondOpenIndexMap.get(firstPosition)).setSelected(false);
                            messageAddressSecondAdapter.setData(secondAddressBeanList, firstPosition);

                        }
                        querySelectedItemCount(firstPosition, holder);

                    }
                }

            });
        } else {
            // Scenic rows index past the areas: with 4 areas, position 5 reads scenic entry 1.
            final MessageAddressScenicBena messageAddressScenicBena = saveBle.getScenic().get(position - saveBle.getArea().size());
            // The first scenic row gets a top margin of 10 px. Every other scenic row has it reset
            // to 0, which a reused holder needs.
            if (firstScenic_id != null && firstScenic_id.equals(messageAddressScenicBena.getScenic_id())) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 10, 0, 0);
                holder.itemView.setLayoutParams(layoutParams);
            } else {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, 0);
                holder.itemView.setLayoutParams(layoutParams);
            }
            holder.addressNameTv.setText(messageAddressScenicBena.getScenic_name());
            holder.addressIsOpenTv.setText("");
            holder.addressIsOpenIv.setImageDrawable(null);
            holder.messageAddressSecondShowLl.setVisibility(View.GONE);
            holder.messageAddressThreeShowLl.setVisibility(View.GONE);
            holder.first_address_rl.setOnClickListener(null);
            // The name and the tick icon both toggle the scenic flag. Scenic changes always use
            // the full rescan in querySelectedItemCount2, because the row index is not an area
            // index.
            holder.addressNameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (messageAddressScenicBena.isSelected()) {
                        messageAddressScenicBena.setSelected(false);
                        requests.load(R.mipmap.icon_message_address_no_selected).into(holder.addressSelectedStatusIv);
                        querySelectedItemCount2(0, null);
                    } else {
                        requests.load(R.mipmap.icon_firstaddress_all_selected).into(holder.addressSelectedStatusIv);
                        messageAddressScenicBena.setSelected(true);
                        messageAddressScenicBena.setSelectedTime(System.currentTimeMillis());
                        querySelectedItemCount2(0, null);
                    }
                }
            });

            //添加点击事件
            holder.addressSelectedStatusIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (messageAddressScenicBena.isSelected()) {
                        messageAddressScenicBena.setSelected(false);
                        requests.load(R.mipmap.icon_message_address_no_selected).into(holder.addressSelectedStatusIv);
                        querySelectedItemCount2(0, null);
                    } else {
                        requests.load(R.mipmap.icon_firstaddress_all_selected).into(holder.addressSelectedStatusIv);
                        messageAddressScenicBena.setSelected(true);
                        messageAddressScenicBena.setSelectedTime(System.currentTimeMillis());
                        querySelectedItemCount2(0, null);
                    }
                }
            });
            // The icon is restored from the flag on every bind, since the holder may last have
            // shown another row.
            if (messageAddressScenicBena.isSelected()) {
                requests.load(R.mipmap.icon_firstaddress_all_selected).into(holder.addressSelectedStatusIv);
            } else {
                requests.load(R.mipmap.icon_message_address_no_selected).into(holder.addressSelectedStatusIv);
            }
        }
    }

    /**
     * Counts the area's subtree to choose its tick icon. allSize is the number of second-level
     * entries plus all their children. A selected second-level entry counts itself plus all its
     * children, whatever their flags. For example, entries with 3 and 0 children give allSize 5,
     * and selecting only the first gives 1 + 3 = 4, so the partial icon shows.
     */
    private void itemStatusComouter(int firstBeanIndex, MessageAddressFirstViewHolder holder) {
        int secondSelectedCount = 0;
        int allSize = 0;
        List<MessageAddressSelectedBean> selectedAddressList = new ArrayList<>();
        List<MessageFirstAddressBean> area = saveBle.getArea();
        MessageFirstAddressBean messageFirstAddressBean = area.get(firstBeanIndex);
        List<MessageFirstAddressBean> secondAddressBeanList = messageFirstAddressBean.getList();
        //获取二级地址列表,计算全部地址的总数
        allSize += secondAddressBeanList.size();
        for (int k = 0; k < secondAddressBeanList.size(); k++) {
            MessageFirstAddressBean messageSecondAddressBean = secondAddressBeanList.get(k);
            allSize += messageSecondAddressBean.getList().size();
            if (messageSecondAddressBean.isSelected()) {
                secondSelectedCount++;
                MessageAddressSelectedBean messageAddressSelectedBean = new MessageAddressSelectedBean();
                if (messageSecondAddressBean.getLevel().equals("2")) {
                    messageAddressSelectedBean.setName(messageSecondAddressBean.getName() + "全选");
                } else if (messageSecondAddressBean.getLevel().equals("1")) {
                    messageAddressSelectedBean.setName(messageFirstAddressBean.getName() + "·" + messageSecondAddressBean.getName());
                }
                messageAddressSelectedBean.setStatus(true);
                messageAddressSelectedBean.setSelectedTime(messageSecondAddressBean.getSelectedTime());
                selectedAddressList.add(messageAddressSelectedBean);
                secondSelectedCount += messageSecondAddressBean.getList().size();
            } else {
                for (int i = 0; i < messageSecondAddressBean.getList().size(); i++) {
                    MessageFirstAddressBean messageThreeAddressBean = messageSecondAddressBean.getList().get(i);
                    if (messageThreeAddressBean.isSelected()) {
                        secondSelectedCount++;
                        String threeName = messageThreeAddressBean.getPname() + "全选";
                        if (!selectedAddressList.contains(threeName)) {
                            MessageAddressSelectedBean messageAddressSelectedBean = new MessageAddressSelectedBean();
                            messageAddressSelectedBean.setName(messageThreeAddressBean.getPname() + "·" + messageThreeAddressBean.getName());
                            messageAddressSelectedBean.setStatus(true);
                            messageAddressSelectedBean.setSelectedTime(messageThreeAddressBean.getSelectedTime());
                            selectedAddressList.add(messageAddressSelectedBean);
                        }
                    }
                }
            }
        }
        //拿到二三级地址列表扫描完后和自己做判断
        if (messageFirstAddressBean.getLevel().equals("1")) {
            if (messageFirstAddressBean.isSelected()) {
                requests.load(R.mipmap.icon_firstaddress_all_selected).into(holder.addressSelectedStatusIv);
            } else {
                requests.load(R.mipmap.icon_message_address_no_selected).into(holder.addressSelectedStatusIv);
            }
        } else if (secondSelectedCount == 0 && secondAddressBeanList.size() != 0) {
            messageFirstAddressBean.setSelected(false);
            requests.load(R.mipmap.icon_message_address_no_selected).into(holder.addressSelectedStatusIv);
        } else if (secondSelectedCount == allSize) {
            messageFirstAddressBean.setSelected(true);
            requests.load(R.mipmap.icon_firstaddress_all_selected).into(holder.addressSelectedStatusIv);
        } else {
            messageFirstAddressBean.setSelected(false);
            requests.load(R.mipmap.icon_firstaddress_little_selected).into(holder.addressSelectedStatusIv);
        }
    }

    /**
     * Rebuilds the whole summary from scratch. It clears the map, including the -1 entry from
     * setData, and adds selected scenic spots under the area-count key with level "4". It then
     * scans each area with the same counting as itemStatusComouter.
     */
    public void querySelectedItemCount2(int firstBeanIndex, MessageAddressFirstViewHolder holder) {
        selectedAddressMap.clear();
        MessageAddressBean tmpBean;
        if (initDataBean != null) {
            tmpBean = initDataBean;
        } else {
            tmpBean = saveBle;
        }
        List<MessageFirstAddressBean> area = tmpBean.getArea();
        List<MessageAddressScenicBena> scenic = tmpBean.getScenic();
        List<MessageAddressSelectedBean> scenicSelectedList = new ArrayList<>();
        for (int k = 0; k < scenic.size(); k++) {
            MessageAddressScenicBena messageAddressScenicBena = scenic.get(k);
            if (messageAddressScenicBena.isSelected()) {
                MessageAddressSelectedBean messageAddressSelectedBean = new MessageAddressSelectedBean();
                messageAddressSelectedBean.setStatus(true);
                messageAddressSelectedBean.setLevel("4");
                messageAddressSelectedBean.setName(messageAddressScenicBena.getScenic_name());
                messageAddressSelectedBean.setRealName(messageAddressScenicBena.getScenic_name());
                messageAddressSelectedBean.setSelectedTime(messageAddressScenicBena.getSelectedTime());
                scenicSelectedList.add(messageAddressSelectedBean);

            }
        }
        // The scenic key exists only while at least one spot is selected.
        if (scenicSelectedList.size() > 0)
            selectedAddressMap.put((area.size()), scenicSelectedList);
        for (int p = 0; p < area.size(); p++) {
            int secondSelectedCount = 0;
            int allSize = 0;
            List<MessageAddressSelectedBean> selectedAddressList = new ArrayList<>();
            MessageFirstAddressBean messageFirstAddressBean = area.get(p);
            List<MessageFirstAddressBean> secondAddressBeanList = messageFirstAddressBean.getList();
            //获取二级地址列表,计算全部地址的总数
            allSize += secondAddressBeanList.size();
            for (int k = 0; k < secondAddressBeanList.size(); k++) {
                MessageFirstAddressBean messageSecondAddressBean = secondAddressBeanList.get(k);
                allSize += messageSecondAddressBean.getList().size();
                if (messageSecondAddressBean.isSelected()) {
                    secondSelectedCount++;
                    MessageAddressSelectedBean messageAddressSelectedBean = new MessageAddressSelectedBean();
                    messageAddressSelectedBean.setpName(messageSecondAddressBean.getPname());
                    messageAddressSelectedBean.setRealName(messageSecondAddressBean.getName());
                    if (messageSecondAddressBean.getLevel().equals("2")) {
                        messageAddressSelectedBean.setName(messageSecondAddressBean.getName() + "全选");
                    } else if (messageSecondAddressBean.getLevel().equals("1")) {
                        messageAddressSelectedBean.setName(messageFirstAddressBean.getName() + "·" + messageSecondAddressBean.getName());
                    }
                    messageAddressSelectedBean.setStatus(true);
                    messageAddressSelectedBean.setLevel(messageSecondAddressBean.getLevel());
                    messageAddressSelectedBean.setSelectedTime(messageSecondAddressBean.getSelectedTime());
                    selectedAddressList.add(messageAddressSelectedBean);
                    secondSelectedCount += messageSecondAddressBean.getList().size();
                } else {
                    for (int i = 0; i < messageSecondAddressBean.getList().size(); i++) {
                        MessageFirstAddressBean messageThreeAddressBean = messageSecondAddressBean.getList().get(i);
                        // Each unselected second-level entry writes its own name into its
                        // children's pname. The display names built here and in
                        // querySelectedItemCount read that value.
                        messageThreeAddressBean.setPname(messageSecondAddressBean.getName());
                        if (messageThreeAddressBean.isSelected()) {
                            secondSelectedCount++;
                            String threeName = messageThreeAddressBean.getPname() + "全选";
                            if (!selectedAddressList.contains(threeName)) {
                                MessageAddressSelectedBean messageAddressSelectedBean = new MessageAddressSelectedBean();
                                messageAddressSelectedBean.setpName(messageThreeAddressBean.getPname());
                                messageAddressSelectedBean.setRealName(messageThreeAddressBean.getName());
                                // An empty pname gives the bare name without the separator.
                                if (!"".equals(messageThreeAddressBean.getPname())) {
                                    messageAddressSelectedBean.setName(messageThreeAddressBean.getPname() + "·" + messageThreeAddressBean.getName());
                                } else {
                                    messageAddressSelectedBean.setName(messageThreeAddressBean.getName());
                                }
                                messageAddressSelectedBean.setStatus(true);
                                messageAddressSelectedBean.setLevel(messageThreeAddressBean.getLevel());
                                messageAddressSelectedBean.setSelectedTime(messageThreeAddressBean.getSelectedTime());
                                selectedAddressList.add(messageAddressSelectedBean);
                            }
                        }
                    }
                }
            }
            //拿到二三级地址列表扫描完后和自己做判断
            if (p < firstViewHolderMap.size()) {
                MessageAddressFirstViewHolder firstViewHolder = firstViewHolderMap.get(p);
                // Holders are matched by their current adapter position, so only a row now showing
                // index p is repainted; the flag rules are the same as in itemStatusComouter.
                for (Map.Entry<Integer, MessageAddressFirstViewHolder> entry : firstViewHolderMap.entrySet()) {
                    if (entry.getValue().getAdapterPosition() == p) {
                        MessageAddressFirstViewHolder messageAddressFirstViewHolder = entry.getValue();
                        if (messageAddressFirstViewHolder == null)
                            continue;
                        if (messageFirstAddressBean.getLevel().equals("1")) {

                            if (messageFirstAddressBean.isSelected()) {
                                requests.load(R.mipmap.icon_firstaddress_all_selected).into(messageAddressFirstViewHolder.addressSelectedStatusIv);
                            } else {
                                requests.load(R.mipmap.icon_message_address_no_selected).into(messageAddressFirstViewHolder.addressSelectedStatusIv);
                            }

                        } else if (secondSelectedCount == 0 && secondAddressBeanList.size() != 0) {
                            messageFirstAddressBean.setSelected(false);
                            requests.load(R.mipmap.icon_message_address_no_selected).into(messageAddressFirstViewHolder.addressSelectedStatusIv);
                        } else if (secondSelectedCount == allSize) {
                            messageFirstAddressBean.setSelected(true);
                            requests.load(R.mipmap.icon_firstaddress_all_selected).into(messageAddressFirstViewHolder.addressSelectedStatusIv);
                        } else {
                            messageFirstAddressBean.setSelected(false);
                            requests.load(R.mipmap.icon_firstaddress_little_selected).into(messageAddressFirstViewHolder.addressSelectedStatusIv);
                        }
                    }
                }
                // A fully selected area collapses to one summary entry. For level "1" that entry
                // is pname·name, or just name when pname is empty; for other levels it is the name
                // with the suffix 全选.
                if (messageFirstAddressBean.isSelected()) {
                    selectedAddressList.clear();
                    MessageAddressSelectedBean messageAddressSelectedBean = new MessageAddressSelectedBean();
                    if (messageFirstAddressBean.getLevel().equals("1")) {
                        if (!"".equals(messageFirstAddressBean.getPname())) {
                            messageAddressSelectedBean.setName(messageFirstAddressBean.getPname() + "·" + messageFirstAddressBean.getName());
                        } else {
                            messageAddressSelectedBean.setName(messageFirstAddressBean.getName());
                        }
                    } else {
                        messageAddressSelectedBean.setName(messageFirstAddressBean.getName() + "全选");
                    }
                    messageAddressSelectedBean.setStatus(true);
                    messageAddressSelectedBean.setLevel(messageFirstAddressBean.getLevel());
                    messageAddressSelectedBean.setpName(messageFirstAddressBean.getPname());
                    messageAddressSelectedBean.setRealName(messageFirstAddressBean.getName());
                    messageAddressSelectedBean.setSelectedTime(messageFirstAddressBean.getSelectedTime());
                    selectedAddressList.add(messageAddressSelectedBean);
                }
                selectedAddressMap.put(p, selectedAddressList);
            }
        }
        // The whole map is posted, so subscribers always get every area's list at once.
        EventBus.getDefault().post(new MessageAddressSelectedEvent(selectedAddressMap));
    }

    /**
     * In search mode it falls back once to the full rescan. Otherwise it recounts only the area at
     * firstBeanIndex, replaces that key in selectedAddressMap while keeping the other keys, and
     * posts the whole map. On this path holder is used for the icon, so it must be non-null.
     */
    public void querySelectedItemCount(int firstBeanIndex, MessageAddressFirstViewHolder holder) {
        if (isSearch) {
            querySelectedItemCount2(firstBeanIndex, holder);
            isSearch = false;
        } else {
            int secondSelectedCount = 0;
            int allSize = 0;
            List<MessageAddressSelectedBean> selectedAddressList = new ArrayList<>();
            List<MessageFirstAddressBean> area = saveBle.getArea();
            MessageFirstAddressBean messageFirstAddressBean = area.get(firstBeanIndex);
            List<MessageFirstAddressBean> secondAddressBeanList = messageFirstAddressBean.getList();
            //获取二级地址列表,计算全部地址的总数
            allSize += secondAddressBeanList.size();
            for (int k = 0; k < secondAddressBeanList.size(); k++) {
                MessageFirstAddressBean messageSecondAddressBean = secondAddressBeanList.get(k);
                allSize += messageSecondAddressBean.getList().size();
                if (messageSecondAddressBean.isSelected()) {
                    secondSelectedCount++;
                    MessageAddressSelectedBean messageAddressSelectedBean = new MessageAddressSelectedBean();
                    if (messageSecondAddressBean.getLevel().equals("2")) {
                        messageAddressSelectedBean.setName(messageSecondAddressBean.getName() + "全选");
                    } else if (messageSecondAddressBean.getLevel().equals("1")) {
                        messageAddressSelectedBean.setName(messageFirstAddressBean.getName() + "·" + messageSecondAddressBean.getName());
                    }
                    messageAddressSelectedBean.setStatus(true);
                    messageAddressSelectedBean.setpName(messageSecondAddressBean.getPname());
                    messageAddressSelectedBean.setRealName(messageSecondAddressBean.getName());
                    messageAddressSelectedBean.setLevel(messageSecondAddressBean.getLevel());
                    messageAddressSelectedBean.setSelectedTime(messageSecondAddressBean.getSelectedTime());
                    selectedAddressList.add(messageAddressSelectedBean);
                    // A selected entry stands for all its children, which are not listed one by
                    // one.
                    secondSelectedCount += messageSecondAddressBean.getList().size();
                } else {
                    for (int i = 0; i < messageSecondAddressBean.getList().size(); i++) {
                        MessageFirstAddressBean messageThreeAddressBean = messageSecondAddressBean.getList().get(i);
                        if (messageThreeAddressBean.isSelected()) {
                            secondSelectedCount++;
                            String threeName = messageThreeAddressBean.getPname() + "全选";
                            if (!selectedAddressList.contains(threeName)) {
                                MessageAddressSelectedBean messageAddressSelectedBean = new MessageAddressSelectedBean();
                                if (!"".equals(messageThreeAddressBean.getPname())) {
                                    messageAddressSelectedBean.setName(messageThreeAddressBean.getPname() + "·" + messageThreeAddressBean.getName());
                                } else {
                                    messageAddressSelectedBean.setName(messageThreeAddressBean.getName());
                                }
                                messageAddressSelectedBean.setStatus(true);
                                messageAddressSelectedBean.setLevel(messageThreeAddressBean.getLevel());
                                messageAddressSelectedBean.setpName(messageThreeAddressBean.getPname());
                                messageAddressSelectedBean.setRealName(messageThreeAddressBean.getName());
                                messageAddressSelectedBean.setSelectedTime(messageThreeAddressBean.getSelectedTime());
                                selectedAddressList.add(messageAddressSelectedBean);
                            }
                        }
                    }
                }
            }
            //拿到二三级地址列表扫描完后和自己做判断
            if (messageFirstAddressBean.getLevel().equals("1")) {
                if (messageFirstAddressBean.isSelected()) {
                    requests.load(R.mipmap.icon_firstaddress_all_selected).into(holder.addressSelectedStatusIv);
                } else {
                    requests.load(R.mipmap.icon_message_address_no_selected).into(holder.addressSelectedStatusIv);
                }
            } else if (secondSelectedCount == 0 && secondAddressBeanList.size() != 0) {
                messageFirstAddressBean.setSelected(false);
                requests.load(R.mipmap.icon_message_address_no_selected).into(holder.addressSelectedStatusIv);
            } else if (secondSelectedCount == allSize) {
                messageFirstAddressBean.setSelected(true);
                requests.load(R.mipmap.icon_firstaddress_all_selected).into(holder.addressSelectedStatusIv);
            } else {
                messageFirstAddressBean.setSelected(false);
                requests.load(R.mipmap.icon_firstaddress_little_selected).into(holder.addressSelectedStatusIv);
            }
            if (messageFirstAddressBean.isSelected()) {
                selectedAddressList.clear();
                MessageAddressSelectedBean messageAddressSelectedBean = new MessageAddressSelectedBean();
                if (messageFirstAddressBean.getLevel().equals("1")) {
                    if (!"".equals(messageFirstAddressBean.getPname())) {
                        messageAddressSelectedBean.setName(messageFirstAddressBean.getPname() + "·" + messageFirstAddressBean.getName());
                    } else {
                        messageAddressSelectedBean.setName(messageFirstAddressBean.getName());
                    }
                } else {
                    messageAddressSelectedBean.setName(messageFirstAddressBean.getName() + "全选");
                }
                messageAddressSelectedBean.setStatus(true);
                messageAddressSelectedBean.setpName(messageFirstAddressBean.getPname());
                messageAddressSelectedBean.setRealName(messageFirstAddressBean.getName());
                messageAddressSelectedBean.setLevel(messageFirstAddressBean.getLevel());
                messageAddressSelectedBean.setSelectedTime(messageFirstAddressBean.getSelectedTime());
                selectedAddressList.add(messageAddressSelectedBean);
            }
            selectedAddressMap.put(firstBeanIndex, selectedAddressList);
            EventBus.getDefault().post(new MessageAddressSelectedEvent(selectedAddressMap));
        }
    }

    /**
     * Toggles the whole subtree of a first-level item according to its current flag. Deselecting
     * posts mode 2 and selecting posts mode 1. Only the open second-level entry's children are
     * pushed to the third-level adapter while its panel is shown.
     */
    private void firstListClick(final MessageFirstAddressBean messageFirstAddressBean,
                                final List<MessageFirstAddressBean> secondAddressBeanList,
                                final MessageAddressSecondAdapter messageAddressSecondAdapter, final int position,
                                MessageAddressFirstViewHolder holder, final MessageAddressThreeAdapter messageAddressThreeAdapter) {
        // The branch depends on the area's current flag. Deselecting leaves selection times
        // unchanged.
        if (messageFirstAddressBean.isSelected()) {
            requests.load(R.mipmap.icon_message_address_no_selected).into(holder.addressSelectedStatusIv);
            messageFirstAddressBean.setSelected(false);
            for (int i = 0; i < secondAddressBeanList.size(); i++) {
                MessageFirstAddressBean messageSecondAddressBean = secondAddressBeanList.get(i);
                messageSecondAddressBean.setSelected(false);
                List<MessageFirstAddressBean> threeAddressBeanList = messageSecondAddressBean.getList();
                for (int k = 0; k < threeAddressBeanList.size(); k++) {
                    threeAddressBeanList.get(k).setSelected(false);
                }
                // Only the second-level entry recorded as open for this area refreshes the visible
                // third-level grid.
                if (messageAddressThreeAdapter != null && holder.messageAddressThreeShowLl.getVisibility() == View.VISIBLE && Integer.valueOf(i).equals(secondOpenIndexMap.get(position)))
                    messageAddressThreeAdapter.setData(threeAddressBeanList);
            }
            EventBus.getDefault().post(new MessageAddressFirstItemClickEvent(position, messageFirstAddressBean, 2));
            messageAddressSecondAdapter.setData(secondAddressBeanList, position);
        } else {
            messageFirstAddressBean.setSelected(true);
            requests.load(R.mipmap.icon_firstaddress_all_selected).into(holder.addressSelectedStatusIv);
            messageFirstAddressBean.setSelectedTime(System.currentTimeMillis());
            for (int i = 0; i < secondAddressBeanList.size(); i++) {
                MessageFirstAddressBean messageSecondAddressBean = secondAddressBeanList.get(i);
                messageSecondAddressBean.setSelected(true);
                messageSecondAddressBean.setSelectedTime(System.currentTimeMillis());
                List<MessageFirstAddressBean> threeAddressBeanList = messageSecondAddressBean.getList();
                for (int k = 0; k < threeAddressBeanList.size(); k++) {
                    threeAddressBeanList.get(k).setSelected(true);
                    threeAddressBeanList.get(k).setSelectedTime(System.currentTimeMillis());
                }
                if (messageAddressThreeAdapter != null && holder.messageAddressThreeShowLl.getVisibility() == View.VISIBLE && Integer.valueOf(i).equals(secondOpenIndexMap.get(position)))
                    messageAddressThreeAdapter.setData(threeAddressBeanList);
            }
            EventBus.getDefault().post(new MessageAddressFirstItemClickEvent(position, messageFirstAddressBean, 1));
            messageAddressSecondAdapter.setData(secondAddressBeanList, position);
        }
        querySelectedItemCount(position, holder);
    }

    /**
     * 收起所有三级地址
     *
     * @param position                   点击位置
     * @param messageAddressSecondAdapter 二级adapter
     */
    private void statusZero(int position, MessageAddressSecondAdapter messageAddressSecondAdapter) {
        // position must be a valid area index; the second-level grid is rebound so that its items
        // reflect the cleared open flags.
        MessageFirstAddressBean messageFirstAddressBean = saveBle.getArea().get(position);
        List<MessageFirstAddressBean> secondAddressBeanList = messageFirstAddressBean.getList();
        for (int i = 0; i < secondAddressBeanList.size(); i++) {
            secondAddressBeanList.get(i).setOpenThreeAddress(false);
        }
        messageAddressSecondAdapter.setData(secondAddressBeanList, position);
    }

    @Override
    public int getItemCount() {
        // Zero until setData supplies data; otherwise areas plus scenic spots, so 4 areas and 3
        // spots give 7 rows. Both lists must be non-null once saveBle is set.
        return saveBle == null ? 0 : saveBle.getArea().size() + saveBle.getScenic().size();
    }

    /**
     * firstScenic_id keeps its old value when the new data has no scenic spots. A null finalList
     * clears the whole summary map; otherwise the list is stored under key -1, which the next
     * querySelectedItemCount2 clears. notifyDataSetChanged rebinds every row, recreating the
     * nested adapters.
     */
    public void setData(MessageAddressBean saveBlelist, List<MessageAddressSelectedBean> finalList) {
        saveBle = saveBlelist;
        if (saveBle != null && saveBle.getScenic() != null && saveBle.getScenic().size() > 0) {
            firstScenic_id = saveBle.getScenic().get(0).getScenic_id();
        }
        if (finalList == null)
            selectedAddressMap.clear();
        else
            selectedAddressMap.put(-1, finalList);
        notifyDataSetChanged();
    }

    /**
     * 第二级地址打开第三级地址监听
     */
    public void secondItemClickListener(boolean open, List<MessageFirstAddressBean> threeAddressBeanList, int height, int position, int selfIndex, MessageAddressThreeAdapter messageAddressThreeAdapter, MessageAddressFirstViewHolder holder, List<MessageFirstAddressBean> saveBlelist) {
        // Shows the panel below the second-level grid, with 15dp side margins and a top margin of
        // 120dp plus height. For example, if 120dp converts to 360 px and height is 300 px, the
        // top margin is 660 px. It then records the lists and the open index that the third-level
        // buttons read.
        if (open) {
            threeItemHeight = height;
            holder.messageAddressThreeShowLl.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(holder.messageAddressThreeShowLl.getLayoutParams());
            layoutParams.setMargins(Util.dp2px(mContext, 15), Util.dp2px(mContext, 120) + height, Util.dp2px(mContext, 15), 0);
            holder.messageAddressThreeShowLl.setLayoutParams(layoutParams);

            holder.messageAddressThreeRc.setLayoutManager(new GridLayoutManager(mContext, 2));
            holder.messageAddressThreeRc.setAdapter(messageAddressThreeAdapter);
            messageAddressThreeAdapter.setData(threeAddressBeanList);
            secondAddressBeanMap.put(position, saveBlelist);
            threeAddressBeanMap.put(position, threeAddressBeanList);
            secondOpenIndexMap.put(position, selfIndex);
        } else {
            // Closing drops only the third-level list; the second-level list and the open index
            // stay in their maps.
            holder.messageAddressThreeShowLl.setVisibility(View.GONE);
            threeAddressBeanMap.remove(position);
        }
    }

    /**
     * Pushes a second-level tick to every child of that entry, stamping times only when selecting;
     * the entry's own flag is not changed here. The third-level grid refreshes only if this entry
     * is the open one, and then the area is recounted.
     */
    public void setSecondAddressItemClickListener(int position, List<MessageFirstAddressBean> messageSecondAddressBeans, int parentIndex, boolean isSelected, MessageAddressThreeAdapter messageAddressThreeAdapter, MessageAddressFirstViewHolder holder) {
        MessageFirstAddressBean messageSecondAddressBean = messageSecondAddressBeans.get(position);
        List<MessageFirstAddressBean> threeAddressBeanList = messageSecondAddressBean.getList();
        for (int i = 0; i < threeAddressBeanList.size(); i++) {
            threeAddressBeanList.get(i).setSelected(isSelected);
            if (isSelected)
                threeAddressBeanList.get(i).setSelectedTime(System.currentTimeMillis());
        }
        if (Integer.valueOf(position).equals(secondOpenIndexMap.get(parentIndex)))
            messageAddressThreeAdapter.setData(threeAddressBeanList);
        querySelectedItemCount(parentIndex, holder);
    }

    /**
     * One view type only; the base RecyclerView.Adapter returns 0 for every position.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);

    }

    /**
     * Stores only the flag, which takes effect on the next querySelectedItemCount.
     */
    public void setSearch(boolean search, MessageAddressBean messageAddressBean) {
        isSearch = search;
    }

    /**
     * The generated MessageAddressFirstAdapter$MessageAddressFirstViewHolder_ViewBinding fills
     * these fields when the constructor calls ButterKnife.bind. A layout lacking any of these ids
     * throws at that point.
     */
    class MessageAddressFirstViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.address_selected_status_iv)
        ImageView addressSelectedStatusIv;
        @BindView(R.id.address_name_tv)
        TextView addressNameTv;
        @BindView(R.id.address_is_open_iv)
        ImageView addressIsOpenIv;
        @BindView(R.id.address_is_open_tv)
        TextView addressIsOpenTv;
        @BindView(R.id.all_cancel_tv)
        TextView allCancelTv;
        @BindView(R.id.all_selected_tv)
        RelativeLayout allSelectedTv;
        @BindView(R.id.reverse_selected_tv)
        TextView reverseSelectedTv;
        @BindView(R.id.message_address_second_rc)
        RecyclerView messageAddressSecondRc;
        @BindView(R.id.message_address_second_show_ll)
        LinearLayout messageAddressSecondShowLl;
        @BindView(R.id.three_all_cancel_tv)
        TextView threeAllCancelTv;
        @BindView(R.id.three_all_selected_tv)
        RelativeLayout threeAllSelectedTv;
        @BindView(R.id.three_reverse_selected_tv)
        TextView threeReverseSelectedTv;
        @BindView(R.id.message_address_three_rc)
        RecyclerView messageAddressThreeRc;
        @BindView(R.id.message_address_three_show_ll)
        LinearLayout messageAddressThreeShowLl;
        @BindView(R.id.first_address_rl)
        RelativeLayout first_address_rl;

        public MessageAddressFirstViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }
}
