/*
 * Drives a selectable place list in a RecyclerView: positions below the area count are area rows
 * with up to three nested levels (the row itself, a two-column second-level grid and a two-column
 * third-level grid under one opened second-level item), and the remaining positions are scenic
 * rows. Selection lives on the beans themselves as a selected flag plus a selectedTime stamp.
 * Click handlers push a new state down the tree, refresh the child grids, then call
 * querySelectedItemCount, which recomputes parent flags through countAllDataStatus, updates
 * first-level status icons through the stored holders and posts an index-to-selection map on
 * EventBus. setData must supply a bean before anything is bound, and setSearch can switch the
 * counting to another bean. Per-row state shared across these methods sits in maps keyed by
 * first-level position.
 */
package meeting.dajing.com.new_version;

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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import meeting.dajing.com.R;
import meeting.dajing.com.adapter.MessageAddressSecondAdapter;
import meeting.dajing.com.adapter.MessageAddressThreeAdapter;
import meeting.dajing.com.bean.MessageAddressBean;
import meeting.dajing.com.bean.MessageAddressScenicBena;
import meeting.dajing.com.bean.MessageAddressSecondItemClickListener;
import meeting.dajing.com.bean.MessageAddressSecondItemImageClickListener;
import meeting.dajing.com.bean.MessageAddressSelectedBean;
import meeting.dajing.com.bean.MessageAddressSelectedEvent;
import meeting.dajing.com.bean.MessageAddressThreeItemClickListener;
import meeting.dajing.com.bean.MessageFirstAddressBean;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.GlideRequests;
import meeting.dajing.com.util.Util;

import org.greenrobot.eventbus.EventBus;

/**
 * 文件功能：可选片区Adapter
 * 列表前部为区域（area）的多级选择，后部为景区（scenic）
 */

public class MessageAddressFirstAdapter_Area extends RecyclerView.Adapter<MessageAddressFirstAdapter_Area.MessageAddressFirstViewHolder> {
    String TAG = "MessageAddressFirstAdapter";
    /**
     * Displayed data: area entries occupy positions 0 to area size minus 1 and scenic entries
     * follow; null until setData, so getItemCount reports 0 before that.
     */
    private MessageAddressBean saveBle;
    private Context mContext;
    /**
     * Height most recently passed in by secondItemClickListener when a third-level grid was
     * opened.
     */
    private int threeItemHeight;
    /**
     * When true, querySelectedItemCount leaves the first-level status icons of bound holders as
     * they are and only rebuilds and posts the selection map.
     */
    private boolean isSearchData;
    private List<MessageAddressFirstViewHolder> viewHolderList = new ArrayList<>();

    List<MessageAddressFirstViewHolder>holderList = new ArrayList<>();
    /**
     * 保存需要选择的地点名称信息
     */
    private Map<Integer, List<MessageAddressSelectedBean>> selectedAddressMap = new HashMap<>();
    /**
     * 存储每一个一级标签
     */
    private Map<Integer, MessageAddressFirstViewHolder> firstViewHolderMap = new HashMap<>();
    private GlideRequests requests;

    /**
     * 保存第二层地点的数据源
     */
    private Map<Integer, List<MessageFirstAddressBean>> secondAddressBeanMap = new HashMap<>();


    /**
     * Children of the currently open second-level item, keyed by first-level position. Filled by
     * secondItemClickListener on open and removed on close; secondAddressBeanMap and
     * secondOpenIndexMap hold the matching second-level list and open index for the same key, and
     * the three-level buttons read all three with get(position).
     */
    private Map<Integer, List<MessageFirstAddressBean>> threeAddressBeanMap = new HashMap<>();

    /**
     * 保存展开的第二层地点下标
     */
    private Map<Integer, Integer> secondOpenIndexMap = new HashMap<>();
    /**
     * Set by setSearch together with initDataBean.
     */
    private boolean isSearch = false;
    /**
     * Id of the first scenic entry of the current data; onBindViewHolder gives only the row with
     * this id a top margin so scenic rows visibly start after the areas.
     */
    private String firstScenic_id;

    public MessageAddressFirstAdapter_Area(Context mContext) {
        this.mContext = mContext;
        // One GlideRequests instance is created from the context and reused for every icon load in
        // this adapter.
        requests = GlideApp.with(mContext);
    }

    @NonNull
    @Override
    public MessageAddressFirstViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Area and scenic rows share this one layout; the parts a scenic row does not need are
        // hidden in onBindViewHolder.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_message_address_first, parent, false);
        MessageAddressFirstViewHolder wisdomGreeningAreaViewHolder = new MessageAddressFirstViewHolder(view);

        return wisdomGreeningAreaViewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull MessageAddressFirstViewHolder holder, int position) {
        // Cleared first because a recycled holder may still carry the whole-row listener of a
        // level "1" row; only level "1" rows set it again below.
        holder.first_address_rl.setOnClickListener(null);
        // Position picks the row kind, e.g. with 3 areas and 2 scenic spots, positions 0 to 2 are
        // areas and positions 3 and 4 become scenic indices 0 and 1.
        if (position < saveBle.getArea().size()){
            // Stored so querySelectedItemCount can later reach this row's status icon; a recycled
            // holder can end up stored under several keys, which is why that method matches
            // holders by getAdapterPosition.
            firstViewHolderMap.put(position, holder);
            MessageFirstAddressBean messageFirstAddressBean = saveBle.getArea().get(position);
            holder.addressNameTv.setText(messageFirstAddressBean.getName() + "");

            // Recomputes this item's selected flag and status icon from its children before any
            // listener is attached.
            itemStatusComouter(position,holder);
            itemImageShowSet(position,holder);
            // The third-level panel always starts hidden after a bind; for level "3" items the
            // open flags on the beans are reset below to agree with it.
            holder.messageAddressThreeShowLl.setVisibility(View.GONE);
            // Level "1" entries have no children to expand, so the toggle text and arrow are
            // blanked and the second-level panel hidden.
            if(messageFirstAddressBean.getLevel().equals("1")){
                holder.addressIsOpenTv.setText("");
                holder.addressIsOpenIv.setImageDrawable(null);
                holder.messageAddressSecondShowLl.setVisibility(View.GONE);
            }else{
                // The open state is kept on the bean, so a row scrolled away and rebound reopens
                // its second-level panel as it was.
                if (!messageFirstAddressBean.isOpenSecondAddress()) {
                    requests.load(R.mipmap.icon_zhuangkai).into(holder.addressIsOpenIv);
                    holder.addressIsOpenTv.setText("展开");
                    holder.messageAddressSecondShowLl.setVisibility(View.GONE);
                } else {
                    holder.addressIsOpenTv.setText("收起");
                    requests.load(R.mipmap.icon_shouqi).into(holder.addressIsOpenIv);
                    holder.messageAddressSecondShowLl.setVisibility(View.VISIBLE);
                }

                //收起第三层的选择
                if (messageFirstAddressBean.getLevel().equals("3")){
                    // Every second-level item's third-level open flag is cleared to match the
                    // hidden third-level panel above.
                    for (int i = 0; i < messageFirstAddressBean.getList().size(); i++) {
                        MessageFirstAddressBean bean = messageFirstAddressBean.getList().get(i);
                        if (bean.isOpenThreeAddress()){
                            bean.setOpenThreeAddress(false);
                        }
                    }
                }
            }
            //desc 获取第二层的地点 start
            List<MessageFirstAddressBean> secondAddressBeanList = messageFirstAddressBean.getList();
            // A fresh second-level and third-level adapter, two columns each, is created on every
            // bind and captured by the listeners this bind attaches.
            holder.messageAddressSecondRc.setLayoutManager(new GridLayoutManager(mContext, 2));
            final MessageAddressSecondAdapter messageAddressSecondAdapter = new MessageAddressSecondAdapter(mContext);
            holder.messageAddressSecondRc.setAdapter(messageAddressSecondAdapter);
            messageAddressSecondAdapter.setData(secondAddressBeanList, position);

            final MessageAddressThreeAdapter messageAddressThreeAdapter = new MessageAddressThreeAdapter(mContext);
            holder.messageAddressThreeRc.setLayoutManager(new GridLayoutManager(mContext,2));
            holder.messageAddressThreeRc.setAdapter(messageAddressThreeAdapter);

            // Arrow and text toggle the same way: opening shows the second-level panel, marks the
            // bean open and closes all third-level panels through statusZero; closing hides both
            // nested panels.
            holder.addressIsOpenIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The panel's current visibility, not the bean flag, decides whether this tap
                    // opens or closes; the area size check keeps an empty area list from opening
                    // anything.
                    if (holder.messageAddressSecondShowLl.getVisibility() == View.GONE && saveBle.getArea().size()>0) {
                        holder.messageAddressSecondShowLl.setVisibility(View.VISIBLE);
                        holder.addressIsOpenTv.setText("收起");
                        messageFirstAddressBean.setOpenSecondAddress(true);
                        requests.load(R.mipmap.icon_shouqi).into(holder.addressIsOpenIv);
                        statusZero(position,messageAddressSecondAdapter);
                    } else {
                        holder.messageAddressSecondShowLl.setVisibility(View.GONE);
                        holder.addressIsOpenTv.setText("展开");
                        messageFirstAddressBean.setOpenSecondAddress(false);
                        holder.messageAddressThreeShowLl.setVisibility(View.GONE);
                        requests.load(R.mipmap.icon_zhuangkai).into(holder.addressIsOpenIv);
                    }
                }
            });
            // Same toggle as the arrow listener above, so either control can open or close the
            // panel.
            holder.addressIsOpenTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (holder.messageAddressSecondShowLl.getVisibility() == View.GONE && saveBle.getArea().size()>0) {
                        holder.messageAddressSecondShowLl.setVisibility(View.VISIBLE);
                        holder.addressIsOpenTv.setText("收起");
                        messageFirstAddressBean.setOpenSecondAddress(true);
                        requests.load(R.mipmap.icon_shouqi).into(holder.addressIsOpenIv);
                        statusZero(position,messageAddressSecondAdapter);
                    } else {
                        holder.messageAddressSecondShowLl.setVisibility(View.GONE);
                        holder.addressIsOpenTv.setText("展开");
                        messageFirstAddressBean.setOpenSecondAddress(false);
                        requests.load(R.mipmap.icon_zhuangkai).into(holder.addressIsOpenIv);
                        holder.messageAddressThreeShowLl.setVisibility(View.GONE);
                    }
                }
            });



            //一级选择
            holder.addressNameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    firstListClick(messageFirstAddressBean, secondAddressBeanList, messageAddressSecondAdapter, position, holder, messageAddressThreeAdapter);
                }
            });
            // Tapping the name or the status icon both toggle the whole first-level item through
            // firstListClick.
            holder.addressSelectedStatusIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    firstListClick(messageFirstAddressBean, secondAddressBeanList, messageAddressSecondAdapter, position, holder, messageAddressThreeAdapter);
                }
            });

            // Only level "1" rows make the whole row clickable, since they have no expand control;
            // other rows keep the null listener set at the top of this method.
            if (messageFirstAddressBean.getLevel().equals("1")){
                holder.first_address_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        firstListClick(messageFirstAddressBean, secondAddressBeanList, messageAddressSecondAdapter, position, holder, messageAddressThreeAdapter);
                    }
                });
            }

            // Select-all marks this item, every second-level item and every third-level item
            // selected, each stamped with the current time.
            holder.allSelectedTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    messageFirstAddressBean.setSelected(true);
                    messageFirstAddressBean.setSelectedTime(System.currentTimeMillis());
                    requests.load(R.mipmap.icon_firstaddress_all_selected).into(holder.addressSelectedStatusIv);

                    for (int i = 0; i < secondAddressBeanList.size(); i++) {
                        final MessageFirstAddressBean messageSecondAddressBean = secondAddressBeanList.get(i);
                        messageSecondAddressBean.setSelected(true);
                        messageSecondAddressBean.setSelectedTime(System.currentTimeMillis());


                        List<MessageFirstAddressBean> threeAddressBeanList = messageSecondAddressBean.getList();
                        for (int k = 0; k < threeAddressBeanList.size(); k++) {
                            threeAddressBeanList.get(k).setSelected(true);
                            threeAddressBeanList.get(k).setSelectedTime(System.currentTimeMillis());
                        }
                    }


                    // secondOpenIndexMap gives the second-level index whose grid is open, e.g. a
                    // value of 2 means the visible third-level grid shows
                    // secondAddressBeanList.get(2).getList(); the lookup relies on an entry
                    // existing for this position whenever the panel is visible.
                    if (holder.messageAddressThreeShowLl.getVisibility() == View.VISIBLE) {
                        messageAddressThreeAdapter.setData(secondAddressBeanList.get(secondOpenIndexMap.get(position)).getList());
                    }

                    messageAddressSecondAdapter.setData(secondAddressBeanList, position);
                    // Reposts the selection and recomputes parent flags after the grids were
                    // refreshed.
                    querySelectedItemCount(position,holder);

                }
            });
            // Cancel-all clears the flag at every level; only the second-level items get a new
            // selectedTime here, the first-level item and the third-level items keep their old
            // stamps.
            holder.allCancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    messageFirstAddressBean.setSelected(false);

                    for (int i = 0; i < secondAddressBeanList.size(); i++) {
                        MessageFirstAddressBean messageSecondAddressBean = secondAddressBeanList.get(i);
                        messageSecondAddressBean.setSelected(false);
                        messageSecondAddressBean.setSelectedTime(System.currentTimeMillis());


                        List<MessageFirstAddressBean> threeAddressBeanList = messageSecondAddressBean.getList();
                        for (int k = 0; k < threeAddressBeanList.size(); k++) {
                            threeAddressBeanList.get(k).setSelected(false);
                        }
                    }


                    if (holder.messageAddressThreeShowLl.getVisibility() == View.VISIBLE) {
                        messageAddressThreeAdapter.setData(secondAddressBeanList.get(secondOpenIndexMap.get(position)).getList());
                    }
                    messageAddressSecondAdapter.setData(secondAddressBeanList, position);
                    // The status icon is set to unselected directly instead of waiting for a
                    // rebind.
                    requests.load(R.mipmap.icon_message_address_no_selected).into(holder.addressSelectedStatusIv);
                    querySelectedItemCount(position,holder);
                }
            });
            // Reverse flips each second-level item and forces its children to the new value, e.g.
            // an unselected second-level item with 1 of 3 children selected ends selected with all
            // 3 children selected. The first-level flag is recomputed later in
            // querySelectedItemCount.
            holder.reverseSelectedTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < secondAddressBeanList.size(); i++) {
                        MessageFirstAddressBean messageSecondAddressBean = secondAddressBeanList.get(i);
                        messageSecondAddressBean.setSelected(!messageSecondAddressBean.isSelected());
                        messageSecondAddressBean.setSelectedTime(System.currentTimeMillis());
                        boolean isSelected = messageSecondAddressBean.isSelected();


                        List<MessageFirstAddressBean> threeAddressBeanList = messageSecondAddressBean.getList();
                        for (int k = 0; k < threeAddressBeanList.size(); k++) {
                            threeAddressBeanList.get(k).setSelected(messageSecondAddressBean.isSelected());
                            threeAddressBeanList.get(k).setSelectedTime(System.currentTimeMillis());
                            boolean selected = threeAddressBeanList.get(k).isSelected();
                        }
                    }


                    if (holder.messageAddressThreeShowLl.getVisibility() == View.VISIBLE) {
                        messageAddressThreeAdapter.setData(secondAddressBeanList.get(secondOpenIndexMap.get(position)).getList());
                    }

                    messageAddressSecondAdapter.setData(secondAddressBeanList, position);
                    querySelectedItemCount(position,holder);
                }
            });
            // Second-level item taps go to setSecondAddressItemClickListener, which copies the new
            // state to that item's children; taps on an item's expand image go to
            // secondItemClickListener, which opens or closes the third-level grid for this row.
            messageAddressSecondAdapter.setItemClickListener(new MessageAddressSecondItemClickListener() {
                @Override
                public void messageAddressSecondItemClickListener(int position, final List<MessageFirstAddressBean> messageSecondAddressBeans, int mode, boolean isSelected, int parentIndex) {
                    //三级联动处理
                       setSecondAddressItemClickListener(position, messageSecondAddressBeans, parentIndex, isSelected, messageAddressThreeAdapter, holder);

                }
            }, new MessageAddressSecondItemImageClickListener() {
                @Override
                public void messageAddressSecondItemImageClickListener(int position, List<MessageFirstAddressBean> threeAddressBeanList, boolean open, int height, int selfIndex, List<MessageFirstAddressBean> saveBlelist) {


                        secondItemClickListener(open, threeAddressBeanList, height, position, selfIndex, messageAddressThreeAdapter, holder,saveBlelist);

                }
            });




            // The three third-level buttons work on the list stored when the grid was opened, so
            // they rely on threeAddressBeanMap, secondAddressBeanMap and secondOpenIndexMap
            // holding entries for this position.
            holder.threeReverseSelectedTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!threeAddressBeanMap.get(position).isEmpty()) {
                        for (int i = 0; i < threeAddressBeanMap.get(position).size(); i++) {
                            threeAddressBeanMap.get(position).get(i).setSelected(!threeAddressBeanMap.get(position).get(i).isSelected());
                            threeAddressBeanMap.get(position).get(i).setSelectedTime(System.currentTimeMillis());
                            boolean selected = threeAddressBeanMap.get(position).get(i).isSelected();
                        }
                        // The third-level grid is redrawn before the parent flag is recalculated
                        // from the flipped values.
                        messageAddressThreeAdapter.setData(threeAddressBeanMap.get(position));


                        //循环刷新地点选择状态
                        if (secondAddressBeanMap.get(position).size() > 0) {
                            // The open second-level item becomes selected only when every child
                            // is, e.g. 3 of 3 selects it, while 2 of 3 unselects it.
                            int selectedCount = 0;
                            for (int i = 0; i < threeAddressBeanMap.get(position).size(); i++) {
                                if (threeAddressBeanMap.get(position).get(i).isSelected()) {
                                    selectedCount++;
                                }

                            }

                            if (selectedCount == threeAddressBeanMap.get(Integer.valueOf(position)).size()) {
                                secondAddressBeanMap.get(position).get(secondOpenIndexMap.get(position)).setSelected(true);
                                secondAddressBeanMap.get(position).get(secondOpenIndexMap.get(position)).setSelectedTime(System.currentTimeMillis());
                                messageAddressSecondAdapter.setData(secondAddressBeanList, position);
                            } else {
                                secondAddressBeanMap.get(position).get(secondOpenIndexMap.get(position)).setSelected(false);
                            }
                        }

                        querySelectedItemCount(position,holder);
                    }
                }
            });
            // Third-level select-all also marks the open second-level item selected, since all its
            // children now are.
            holder.threeAllSelectedTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!threeAddressBeanMap.get(position).isEmpty()) {
                        for (int i = 0; i < threeAddressBeanMap.get(position).size(); i++) {
                            threeAddressBeanMap.get(position).get(i).setSelected(true);
                            threeAddressBeanMap.get(position).get(i).setSelectedTime(System.currentTimeMillis());
                        }
                        messageAddressThreeAdapter.setData(threeAddressBeanMap.get(position));

                        //循环刷新地点选择状态
                        if (secondAddressBeanMap.get(position).size() > 0) {
                            secondAddressBeanMap.get(position).get(secondOpenIndexMap.get(position)).setSelected(true);
                            secondAddressBeanMap.get(position).get(secondOpenIndexMap.get(position)).setSelectedTime(System.currentTimeMillis());
                            messageAddressSecondAdapter.setData(secondAddressBeanList, position);
                        }
                        querySelectedItemCount(position,holder);
                    }
                }
            });
            // Third-level cancel-all also unselects the open second-level item, because none of
            // its children remain selected.
            holder.threeAllCancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!threeAddressBeanMap.get(position).isEmpty()) {
                        for (int i = 0; i < threeAddressBeanMap.get(position).size(); i++) {
                            threeAddressBeanMap.get(position).get(i).setSelected(false);
                            threeAddressBeanMap.get(position).get(i).setSelectedTime(System.currentTimeMillis());
                        }
                        messageAddressThreeAdapter.setData(threeAddressBeanMap.get(position));

                        //循环刷新地点选择状态
                        if (secondAddressBeanMap.get(position).size() > 0) {
                            secondAddressBeanMap.get(position).get(secondOpenIndexMap.get(position)).setSelected(false);
                            secondAddressBeanMap.get(position).get(secondOpenIndexMap.get(position)).setSelectedTime(System.currentTimeMillis());
                            messageAddressSecondAdapter.setData(secondAddressBeanList, position);
                        }
                        querySelectedItemCount(position,holder);
                    }
                }
            });
            // Copy of the row position for the listener below, whose own position parameter is a
            // third-level index and hides the outer one.
            final int  firstPosition = position;
            messageAddressThreeAdapter.setItemClickListener(new MessageAddressThreeItemClickListener() {
                @Override
                public void messageAddressThreeItemClickListener(int position, List<MessageFirstAddressBean> messageThreeAddressBeans, int mode, boolean isSelected) {

                    // The third-level adapter hands back its list after a toggle; the open
                    // second-level item is then set selected only if every child in that list is
                    // selected.
                    if (!messageThreeAddressBeans.isEmpty()) {
                        messageAddressThreeAdapter.setData(messageThreeAddressBeans);


                        if (secondAddressBeanMap.get(firstPosition).size() > 0) {
                            int selectedCount = 0;
                            for (int i = 0; i < messageThreeAddressBeans.size(); i++) {
                                if (messageThreeAddressBeans.get(i).isSelected()) {
                                    selectedCount++;
                                }

                            }

                            if (selectedCount == messageThreeAddressBeans.size()) {
                                secondAddressBeanMap.get(firstPosition).get(secondOpenIndexMap.get(firstPosition)).setSelected(true);
                                secondAddressBeanMap.get(firstPosition).get(secondOpenIndexMap.get(firstPosition)).setSelectedTime(System.currentTimeMillis());
                            } else {
                                secondAddressBeanMap.get(firstPosition).get(secondOpenIndexMap.get(firstPosition)).setSelected(false);
                            }

                            // The second-level grid is redrawn so the parent item shows its new
                            // state next to the third-level change.
                            messageAddressSecondAdapter.setData(secondAddressBeanList, firstPosition);
                        }
                        querySelectedItemCount(firstPosition,holder);
                    }
                }
            });
        }else{
            // Scenic index is the position minus the number of areas.
            MessageAddressScenicBena messageAddressScenicBena = saveBle.getScenic().get(position - saveBle.getArea().size());
            // Only the first scenic row gets a 10-pixel top margin; every other scenic row gets 0,
            // which also resets a recycled holder that had the margin.
            if (firstScenic_id!=null && firstScenic_id.equals(messageAddressScenicBena.getScenic_id())) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0,10,0,0);
                holder.itemView.setLayoutParams(layoutParams);
            }else{
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0,0,0,0);
                holder.itemView.setLayoutParams(layoutParams);
            }

            holder.addressNameTv.setText(messageAddressScenicBena.getScenic_name());

            // Scenic rows have no children, so the expand controls and both nested panels are
            // hidden.
            holder.addressIsOpenTv.setText("");
            holder.addressIsOpenIv.setImageDrawable(null);
            holder.messageAddressSecondShowLl.setVisibility(View.GONE);
            holder.messageAddressThreeShowLl.setVisibility(View.GONE);

            holder.addressNameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles only this scenic bean; querySelectedItemCount reads neither of its
                    // arguments, so 0 and a null holder are passed.
                    if (messageAddressScenicBena.isSelected()) {
                        messageAddressScenicBena.setSelected(false);
                        messageAddressScenicBena.setSelectedTime(System.currentTimeMillis());
                        requests.load(R.mipmap.icon_message_address_no_selected).into(holder.addressSelectedStatusIv);
                        querySelectedItemCount(0,null);
                    } else {
                        requests.load(R.mipmap.icon_firstaddress_all_selected).into(holder.addressSelectedStatusIv);

                        messageAddressScenicBena.setSelected(true);
                        messageAddressScenicBena.setSelectedTime(System.currentTimeMillis());
                        querySelectedItemCount(0,null);
                    }
                }
            });
            holder.addressSelectedStatusIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (messageAddressScenicBena.isSelected()) {
                        messageAddressScenicBena.setSelected(false);
                        messageAddressScenicBena.setSelectedTime(System.currentTimeMillis());
                        requests.load(R.mipmap.icon_message_address_no_selected).into(holder.addressSelectedStatusIv);
                        querySelectedItemCount(0,null);
                    } else {
                        requests.load(R.mipmap.icon_firstaddress_all_selected).into(holder.addressSelectedStatusIv);

                        messageAddressScenicBena.setSelected(true);
                        messageAddressScenicBena.setSelectedTime(System.currentTimeMillis());
                        querySelectedItemCount(0,null);
                    }
                }
            });
            // The icon follows the stored flag so a recycled holder shows this spot's own state.
            if (messageAddressScenicBena.isSelected()) {
                requests.load(R.mipmap.icon_firstaddress_all_selected).into(holder.addressSelectedStatusIv);
            } else {
                requests.load(R.mipmap.icon_message_address_no_selected).into(holder.addressSelectedStatusIv);

            }
        }


    }

    private void itemImageShowSet(int position,MessageAddressFirstViewHolder holder){

    }



    /**
     * 重新计算每一级的选择状态
     * @param firstBeanIndex
     * @param holder
     */
    private void itemStatusComouter(int firstBeanIndex,MessageAddressFirstViewHolder holder){
        // secondSelectedCount counts selected second-level items plus selected third-level items
        // under unselected second-level items; fullSelectedCount counts selected second-level
        // items only, and only that number is compared with getTotalInt.
        int secondSelectedCount = 0;
        int allSize = 0;
        int fullSelectedCount = 0;
        List<MessageAddressSelectedBean> selectedAddressList = new ArrayList<>();
        List<MessageFirstAddressBean> area = saveBle.getArea();
        MessageFirstAddressBean messageFirstAddressBean = area.get(firstBeanIndex);
        List<MessageFirstAddressBean> secondAddressBeanList = messageFirstAddressBean.getList();
        allSize += secondAddressBeanList.size();
        for (int k = 0; k < secondAddressBeanList.size(); k++) {
            MessageFirstAddressBean messageSecondAddressBean = secondAddressBeanList.get(k);
            allSize += messageSecondAddressBean.getList().size();
            // A selected second-level item is counted once and its children are not examined.
            if (messageSecondAddressBean.isSelected()) {

                secondSelectedCount++;
                fullSelectedCount++;
                MessageAddressSelectedBean messageAddressSelectedBean = new MessageAddressSelectedBean();
                if (messageSecondAddressBean.getLevel().equals("2")) {
                    messageAddressSelectedBean.setName(messageSecondAddressBean.getName() + "全选");
                } else if (messageSecondAddressBean.getLevel().equals("1")) {
                    messageAddressSelectedBean.setName(messageFirstAddressBean.getName() + "·" + messageSecondAddressBean.getName());
                }
                messageAddressSelectedBean.setStatus(true);
                messageAddressSelectedBean.setAddCode(messageSecondAddressBean.getCode());
                messageAddressSelectedBean.setPCode(messageSecondAddressBean.getPcode());
                messageAddressSelectedBean.setSelectedTime(messageSecondAddressBean.getSelectedTime());
                selectedAddressList.add(messageAddressSelectedBean);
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
                            messageAddressSelectedBean.setAddCode(messageThreeAddressBean.getCode());
                            messageAddressSelectedBean.setPCode(messageThreeAddressBean.getPcode());
                            messageAddressSelectedBean.setSelectedTime(messageThreeAddressBean.getSelectedTime());
                            selectedAddressList.add(messageAddressSelectedBean);
                        }
                    }
                }

            }

        }
        //desc 进行一级上强制选择状态刷新 start
        if (messageFirstAddressBean.getLevel().equals("1")){
            // Level "1" items keep their own flag; only the icon follows it.
            if (messageFirstAddressBean.isSelected()) {
                requests.load(R.mipmap.icon_firstaddress_all_selected).into(holder.addressSelectedStatusIv);
            } else {
                requests.load(R.mipmap.icon_message_address_no_selected).into(holder.addressSelectedStatusIv);
            }
        }else {
            // Other levels: nothing selected at either lower level means unselected, enough fully
            // selected second-level items means selected, anything else is partial. E.g. with
            // total 4, four selected second-level items give the all-selected icon, two give
            // partial, and none but one third-level pick also gives partial. An empty child list
            // skips the first branch, so with a total of 0 the item shows as selected.
            if (secondSelectedCount == 0 && secondAddressBeanList.size() != 0) {

                messageFirstAddressBean.setSelected(false);
                requests.load(R.mipmap.icon_message_address_no_selected).into(holder.addressSelectedStatusIv);
            } else if (fullSelectedCount >= messageFirstAddressBean.getTotalInt()) {

                messageFirstAddressBean.setSelected(true);

                requests.load(R.mipmap.icon_firstaddress_all_selected).into(holder.addressSelectedStatusIv);

            } else {
                messageFirstAddressBean.setSelected(false);
                requests.load(R.mipmap.icon_firstaddress_little_selected).into(holder.addressSelectedStatusIv);
            }
        }
    }



    /**
     * 行政地点的选择计算
     */
    public void countAllDataStatus() {
        // Recomputes parent flags bottom-up: for level "3" items each second-level item becomes
        // selected when its selected children reach its getTotalInt, then the first-level item
        // when the selected second-level items reach its own total; level "2" items use the
        // second-level count directly; level "1" items keep the flag set by taps.
        selectedAddressMap.clear();

        MessageAddressBean tmpBean;

        // initDataBean, set through setSearch, takes precedence over the displayed saveBle;
        // querySelectedItemCount makes the same choice so both work on one bean.
        if (initDataBean != null) {
            tmpBean = initDataBean;
        } else {
            tmpBean = saveBle;
        }


        List<MessageFirstAddressBean> area = tmpBean.getArea();
        List<MessageAddressScenicBena> scenic = tmpBean.getScenic();
        //1、循环计算选择状态

        for (int i = 0; i < area.size(); i++) {

            MessageFirstAddressBean firstGradleBean = area.get(i);

            if ("3".equals(firstGradleBean.getLevel())) {
                List<MessageFirstAddressBean> secondGradleBeanList = firstGradleBean.getList();
                int secondGradleBeanSelectedCount = 0;
                for (int k = 0; k < secondGradleBeanList.size(); k++) {
                    MessageFirstAddressBean secondGradleBean = secondGradleBeanList.get(k);

                    //desc 计算三级选择点，如果有点没有被选择，则二级不会被全选 start
                    List<MessageFirstAddressBean> threeGradleBeanList = secondGradleBean.getList();
                    int threeGradleBeanSelectedCount = 0;
                    for (int j = 0; j < threeGradleBeanList.size(); j++) {
                        MessageFirstAddressBean threeGradleBean = threeGradleBeanList.get(j);
                        if (threeGradleBean.isSelected()) threeGradleBeanSelectedCount++;
                    }

                    // E.g. with getTotalInt 5, five selected children mark the second-level item
                    // selected, while four unselect it even if a tap had selected it, so child
                    // flags win for level "3" items.
                    if (threeGradleBeanSelectedCount >= secondGradleBean.getTotalInt()) {
                        secondGradleBean.setSelected(true);
                        secondGradleBeanSelectedCount++;
                    } else {
                        secondGradleBean.setSelected(false);
                    }
                    //desc 计算三级选择点，如果有点没有被选择，则二级不会被全选 end
                }
                // The zero and partial cases both unselect; the partial icon is chosen elsewhere
                // from the counts, not from this flag.
                if (secondGradleBeanSelectedCount >= firstGradleBean.getTotalInt()) {
                    firstGradleBean.setSelected(true);
                } else if (secondGradleBeanSelectedCount == 0) {
                    firstGradleBean.setSelected(false);
                } else {
                    firstGradleBean.setSelected(false);
                }
            } else if ("2".equals(firstGradleBean.getLevel())) {

                List<MessageFirstAddressBean> secondGradleBeanList = firstGradleBean.getList();
                int secondGradleBeanSelectedCount = 0;
                for (int k = 0; k < secondGradleBeanList.size(); k++) {
                    MessageFirstAddressBean secondGradleBean = secondGradleBeanList.get(k);
                    if (secondGradleBean.isSelected()) {
                        secondGradleBeanSelectedCount++;
                    }
                }


                if (secondGradleBeanSelectedCount >= firstGradleBean.getTotalInt()) {
                    firstGradleBean.setSelected(true);
                } else if (secondGradleBeanSelectedCount == 0) {
                    firstGradleBean.setSelected(false);
                } else {
                    firstGradleBean.setSelected(false);
                }
            } else if ("1".equals(firstGradleBean.getLevel())) {


            }


        }

    }


    /**
     * 按code同步重复地点的选择状态，以最近一次选择的为准
     */
    public void countAllDataStatus2() {
        // Only second-level children of level "2" entries and level "1" entries themselves are
        // grouped by code; level "3" entries and third-level items take no part.
        selectedAddressMap.clear();

        MessageAddressBean tmpBean;

        if (initDataBean != null) {
            tmpBean = initDataBean;
        } else {
            tmpBean = saveBle;
        }
        List<MessageFirstAddressBean> area = tmpBean.getArea();


        Map<String, List<MessageFirstAddressBean>> beanMap = new HashMap<>();
        for (int i = 0; i < area.size(); i++) {
            MessageFirstAddressBean firstGradleBean = area.get(i);
            if ("2".equals(firstGradleBean.getLevel())) {

                List<MessageFirstAddressBean> secondGradleBeanList = firstGradleBean.getList();
                for (int k = 0; k < secondGradleBeanList.size(); k++) {
                    MessageFirstAddressBean secondGradleBean = secondGradleBeanList.get(k);
                    if (beanMap.containsKey(secondGradleBean.getCode())) {
                        beanMap.get(secondGradleBean.getCode()).add(secondGradleBean);
                    } else {
                        List<MessageFirstAddressBean> tmp = new ArrayList<>();
                        tmp.add(secondGradleBean);
                        beanMap.put(secondGradleBean.getCode(), tmp);
                    }

                }

            } else if ("1".equals(firstGradleBean.getLevel())) {
                if (beanMap.containsKey(firstGradleBean.getCode())) {
                    beanMap.get(firstGradleBean.getCode()).add(firstGradleBean);
                } else {
                    List<MessageFirstAddressBean> tmp = new ArrayList<>();
                    tmp.add(firstGradleBean);
                    beanMap.put(firstGradleBean.getCode(), tmp);
                }
            }
        }


        for (Map.Entry<String, List<MessageFirstAddressBean>> entry : beanMap.entrySet()) {
            String key = entry.getKey();
            List<MessageFirstAddressBean> value = entry.getValue();

            // Sorted by selectedTime from newest to oldest, e.g. stamps 100, 300, 200 become 300,
            // 200, 100, so get(0) is the latest choice; equal stamps keep their list order because
            // Collections.sort is stable.
            Collections.sort(
                    value,
                    new Comparator<MessageFirstAddressBean>() {
                        @Override
                        public int compare(MessageFirstAddressBean singlePeopleSearchBean, MessageFirstAddressBean t1) {
                            long selectedTime = singlePeopleSearchBean.getSelectedTime();
                            long selectedTime1 = t1.getSelectedTime();
                            return (selectedTime < selectedTime1) ? 1 : ((selectedTime == selectedTime1) ? 0 : -1);
                        }
                    }
            );

            boolean selected = value.get(0).isSelected();

            // Index 0 is the source, so the copy starts at 1 and a group of one is left unchanged.
            for (int i = 1; i < value.size(); i++) {
                value.get(i).setSelected(selected);
            }
        }
    }


    /**
     * Alternative data set by setSearch; when non-null, countAllDataStatus, countAllDataStatus2
     * and querySelectedItemCount read it instead of saveBle.
     */
    private MessageAddressBean initDataBean;

    /**
     * 统计已选择的地点，并通过EventBus发送
     */
    public void querySelectedItemCount(int firstBeanIndex,MessageAddressFirstViewHolder holder) {
        //1、循环计算选择状态
        countAllDataStatus();


        // Parent flags were just recomputed, so the list built below reads current first- and
        // second-level states; every area and every scenic entry is rebuilt on each call whichever
        // row changed.
        MessageAddressBean tmpBean;

        if (initDataBean != null) {
            tmpBean = initDataBean;
        } else {
            tmpBean = saveBle;
        }


        // The map is rebuilt from empty: each area index always gets a list, possibly empty, while
        // scenic keys appear only for selected spots.
        selectedAddressMap.clear();
        List<MessageFirstAddressBean> area = tmpBean.getArea();
        for (int v = 0; v < area.size(); v++) {
            MessageFirstAddressBean messageFirstAddressBean = area.get(v);
            int secondSelectedCount = 0;
            int allSize = 0;
            List<MessageAddressSelectedBean> selectedAddressList = new ArrayList<>();
            List<MessageFirstAddressBean> secondAddressBeanList = messageFirstAddressBean.getList();
            allSize += secondAddressBeanList.size();
            // A selected second-level item contributes one entry; otherwise each selected
            // third-level child under it contributes its own entry.
            for (int k = 0; k < secondAddressBeanList.size(); k++) {
                MessageFirstAddressBean messageSecondAddressBean = secondAddressBeanList.get(k);
                allSize += messageSecondAddressBean.getList().size();
                if (messageSecondAddressBean.isSelected()) {
                    secondSelectedCount++;
                    MessageAddressSelectedBean messageAddressSelectedBean = new MessageAddressSelectedBean();

                    //展示带有上一级的名称
                    if (messageSecondAddressBean.getLevel().equals("2")) {
                        // A level "2" second-level item is shown as its name followed by 全选; a
                        // level "1" one is prefixed with the first-level name and a middle dot,
                        // e.g. first-level A with child B gives A·B.
                        messageAddressSelectedBean.setName(messageSecondAddressBean.getName() + "全选");
                    } else if (messageSecondAddressBean.getLevel().equals("1")) {
                        messageAddressSelectedBean.setName(messageFirstAddressBean.getName() + "·" + messageSecondAddressBean.getName());
                    }


                    messageAddressSelectedBean.setStatus(true);
                    messageAddressSelectedBean.setAddCode(messageSecondAddressBean.getCode());
                    messageAddressSelectedBean.setPCode(messageSecondAddressBean.getPcode());
                    messageAddressSelectedBean.setpName(messageSecondAddressBean.getPname());
                    messageAddressSelectedBean.setRealName(messageSecondAddressBean.getName());
                    messageAddressSelectedBean.setLevel(messageSecondAddressBean.getLevel());
                    messageAddressSelectedBean.setSelectedTime(messageSecondAddressBean.getSelectedTime());
                    selectedAddressList.add(messageAddressSelectedBean);
                } else {
                    int threeSelectedCount = 0;

                    for (int i = 0; i < messageSecondAddressBean.getList().size(); i++) {
                        MessageFirstAddressBean messageThreeAddressBean = messageSecondAddressBean.getList().get(i);
                        if (messageThreeAddressBean.isSelected()) {
                            threeSelectedCount++;

                            String threeName = messageThreeAddressBean.getPname() + "全选";
                            if (!selectedAddressList.contains(threeName)) {
                                MessageAddressSelectedBean messageAddressSelectedBean = new MessageAddressSelectedBean();

                                // An empty parent name yields the bare name instead of a leading
                                // middle dot.
                                if (!"".equals(messageThreeAddressBean.getPname())) {
                                    messageAddressSelectedBean.setName(messageThreeAddressBean.getPname() + "·" + messageThreeAddressBean.getName());
                                } else {
                                    messageAddressSelectedBean.setName(messageThreeAddressBean.getName());
                                }

                                messageAddressSelectedBean.setStatus(true);
                                messageAddressSelectedBean.setAddCode(messageThreeAddressBean.getCode());
                                messageAddressSelectedBean.setPCode(messageThreeAddressBean.getPcode());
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

            // Icons are refreshed only outside search data and for indices below the number of
            // stored holders.
            if ( v < firstViewHolderMap.size() && !isSearchData) {


                MessageAddressFirstViewHolder holder1 = firstViewHolderMap.get(v);

                    // Holders are matched by getAdapterPosition rather than by map key, because a
                    // recycled holder can still sit under an old key while it now shows another
                    // row.
                    Iterator<Map.Entry<Integer, MessageAddressFirstViewHolder>> iterator = firstViewHolderMap.entrySet().iterator();

                while (iterator.hasNext()){
                    Map.Entry<Integer, MessageAddressFirstViewHolder> entry =  iterator.next();

                    if (entry.getValue().getAdapterPosition() == v){
                        MessageAddressFirstViewHolder f_ViewHolder = entry.getValue();

                        //desc 进行一级上强制选择状态刷新 start
                        if (messageFirstAddressBean.getLevel().equals("3")) {
                            // For level "3" rows the count here includes only selected
                            // second-level items, so a row with only third-level picks gets the
                            // unselected icon and flag from this branch.
                            if (secondSelectedCount == 0 && secondAddressBeanList.size() != 0) {

                                messageFirstAddressBean.setSelected(false);
                                requests.load(R.mipmap.icon_message_address_no_selected).into(f_ViewHolder.addressSelectedStatusIv);
                            } else if (secondSelectedCount >= messageFirstAddressBean.getTotalInt()) {

                                messageFirstAddressBean.setSelected(true);

                                requests.load(R.mipmap.icon_firstaddress_all_selected).into(f_ViewHolder.addressSelectedStatusIv);
                            } else {
                                messageFirstAddressBean.setSelected(false);
                                requests.load(R.mipmap.icon_firstaddress_little_selected).into(f_ViewHolder.addressSelectedStatusIv);
                            }
                        } else if (messageFirstAddressBean.getLevel().equals("1")){
                            // Level "1" and all other non-"3" rows only mirror the flag already
                            // set by countAllDataStatus.
                            if (messageFirstAddressBean.isSelected()) {
                                requests.load(R.mipmap.icon_firstaddress_all_selected).into(f_ViewHolder.addressSelectedStatusIv);
                            } else {
                                requests.load(R.mipmap.icon_message_address_no_selected).into(f_ViewHolder.addressSelectedStatusIv);
                            }
                        }else {
                            if (messageFirstAddressBean.isSelected()) {
                                requests.load(R.mipmap.icon_firstaddress_all_selected).into(f_ViewHolder.addressSelectedStatusIv);
                            } else {
                                requests.load(R.mipmap.icon_message_address_no_selected).into(f_ViewHolder.addressSelectedStatusIv);
                            }
                        }
                    }
                }

            }

            // A fully selected first-level item replaces all child entries with a single entry for
            // itself, e.g. A全选, or for level "1" its parent name and own name joined by a middle
            // dot.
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
                messageAddressSelectedBean.setAddCode(messageFirstAddressBean.getCode());
                messageAddressSelectedBean.setPCode(messageFirstAddressBean.getPcode());
                messageAddressSelectedBean.setRealName(messageFirstAddressBean.getName());
                messageAddressSelectedBean.setLevel(messageFirstAddressBean.getLevel());
                messageAddressSelectedBean.setSelectedTime(messageFirstAddressBean.getSelectedTime());
                selectedAddressList.add(messageAddressSelectedBean);
            }
            selectedAddressMap.put(v, selectedAddressList);
        }

        //desc 景区 start
        if (tmpBean.getScenic().size()>0){
            List<MessageAddressScenicBena> scenic = tmpBean.getScenic();

            for (int i = 0; i<scenic.size(); i++){
                MessageAddressScenicBena messageAddressScenicBena = scenic.get(i);
                if (messageAddressScenicBena.isSelected()){
                    List<MessageAddressSelectedBean> tmpList = new ArrayList<>();
                    MessageAddressSelectedBean messageAddressSelectedBean = new MessageAddressSelectedBean();
                    messageAddressSelectedBean.setStatus(true);
                    messageAddressSelectedBean.setRealName(messageAddressScenicBena.getScenic_name());
                    messageAddressSelectedBean.setLevel("4");
                    messageAddressSelectedBean.setAddCode(messageAddressScenicBena.getScenic_id());
                    messageAddressSelectedBean.setName(messageAddressScenicBena.getScenic_name());
                    messageAddressSelectedBean.setSelectedTime(messageAddressScenicBena.getSelectedTime());
                    tmpList.add(messageAddressSelectedBean);

                    selectedAddressMap.put(tmpBean.getArea().size()+i,tmpList);

                }
            }

        }
        //desc 景区 end

        EventBus.getDefault().post(new MessageAddressSelectedEvent(selectedAddressMap));
    }



    /**
     * 一级标签点击操作
     *
     * @param messageFirstAddressBean
     * @param secondAddressBeanList
     * @param messageAddressSecondAdapter
     * @param position
     * @param holder
     */
    private void firstListClick(MessageFirstAddressBean messageFirstAddressBean, List<MessageFirstAddressBean> secondAddressBeanList, final MessageAddressSecondAdapter messageAddressSecondAdapter, int position, MessageAddressFirstViewHolder holder, MessageAddressThreeAdapter messageAddressThreeAdapter) {
        // Toggles the first-level item and forces the same state onto every second- and
        // third-level descendant, each stamped with the current time; the status icon is changed
        // immediately, and only the third-level grid of the second-level index recorded as open
        // for this row is refreshed.
        if (messageFirstAddressBean.isSelected()) {
            requests.load(R.mipmap.icon_message_address_no_selected).into(holder.addressSelectedStatusIv);
            messageFirstAddressBean.setSelected(false);
            messageFirstAddressBean.setSelectedTime(System.currentTimeMillis());
            for (int i = 0; i < secondAddressBeanList.size(); i++) {
                final MessageFirstAddressBean messageSecondAddressBean = secondAddressBeanList.get(i);
                messageSecondAddressBean.setSelected(false);
                messageSecondAddressBean.setSelectedTime(System.currentTimeMillis());


                List<MessageFirstAddressBean> threeAddressBeanList = messageSecondAddressBean.getList();
                for (int k = 0; k < threeAddressBeanList.size(); k++) {
                    threeAddressBeanList.get(k).setSelected(false);
                    threeAddressBeanList.get(k).setSelectedTime(System.currentTimeMillis());
                }

                // The third adapter is refreshed with the child list of the open second-level item.
                if (messageAddressThreeAdapter!=null && Integer.valueOf(i).equals(secondOpenIndexMap.get(position))){

                    messageAddressThreeAdapter.setData(threeAddressBeanList);
                }

            }

            messageAddressSecondAdapter.setData(secondAddressBeanList, position);
        } else {

            messageFirstAddressBean.setSelected(true);
            requests.load(R.mipmap.icon_firstaddress_all_selected).into(holder.addressSelectedStatusIv);
            messageFirstAddressBean.setSelectedTime(System.currentTimeMillis());
            for (int i = 0; i < secondAddressBeanList.size(); i++) {
                final MessageFirstAddressBean messageSecondAddressBean = secondAddressBeanList.get(i);
                messageSecondAddressBean.setSelected(true);
                messageSecondAddressBean.setSelectedTime(System.currentTimeMillis());


                List<MessageFirstAddressBean> threeAddressBeanList = messageSecondAddressBean.getList();
                for (int k = 0; k < threeAddressBeanList.size(); k++) {
                    threeAddressBeanList.get(k).setSelected(true);
                    threeAddressBeanList.get(k).setSelectedTime(System.currentTimeMillis());
                }

                if (messageAddressThreeAdapter!=null && Integer.valueOf(i).equals(secondOpenIndexMap.get(position))){

                    messageAddressThreeAdapter.setData(threeAddressBeanList);
                }

            }

            messageAddressSecondAdapter.setData(secondAddressBeanList, position);
        }
        // Runs after either branch so parent flags and the posted selection reflect the change.
        querySelectedItemCount(position,holder);
    }


    /**
     * Closes every third-level panel under first-level item position by clearing each second-level
     * item's open flag, then hands the list to the second-level grid again so its items redraw
     * closed.
     */
    private void statusZero(int position,  MessageAddressSecondAdapter messageAddressSecondAdapter){
        MessageFirstAddressBean messageFirstAddressBean = saveBle.getArea().get(position);
        List<MessageFirstAddressBean> secondAddressBeanList = messageFirstAddressBean.getList();
        for (int i1 = 0; i1 < secondAddressBeanList.size(); i1++) {
            MessageFirstAddressBean messageFirstAddressBean1 = secondAddressBeanList.get(i1);
            messageFirstAddressBean1.setOpenThreeAddress(false);
        }
        messageAddressSecondAdapter.setData(secondAddressBeanList, position);
    }

    @Override
    public int getItemCount() {
        // Areas first, then scenic spots; 0 while saveBle is null keeps onBindViewHolder from
        // running before setData.
        return saveBle == null ? 0 : saveBle.getArea().size() + saveBle.getScenic().size();
    }

    public void setData(MessageAddressBean saveBlelist, boolean isSearchData) {
        // Replaces the data and resets per-data state before redrawing; firstScenic_id keeps its
        // previous value when the new bean has no scenic entries.
        this.saveBle = saveBlelist;

        if (saveBle!=null && saveBle.getScenic()!=null && saveBle.getScenic().size()>0){
            firstScenic_id = saveBle.getScenic().get(0).getScenic_id();
        }

        selectedAddressMap.clear();
        this.isSearchData = isSearchData;
        // Stored holders refer to positions of the old data, so they are dropped and refilled as
        // rows are rebound.
        firstViewHolderMap.clear();
        notifyDataSetChanged();
    }


    /**
     * 展开处理
     *
     * @param open
     */
    public void secondItemClickListener(boolean open, List<MessageFirstAddressBean> threeAddressBeanList, int height, int position, int selfIndex, MessageAddressThreeAdapter messageAddressThreeAdapter, MessageAddressFirstViewHolder holder, List<MessageFirstAddressBean> saveBlelist) {
        // Opening shows the third-level panel under the second-level grid, shows the given
        // children and records the second-level list, the children and the opened index for this
        // first-level position; closing hides the panel and removes only the threeAddressBeanMap
        // entry.
        if (open) {
            threeItemHeight = height;
            holder.messageAddressThreeShowLl.setVisibility(View.VISIBLE);
            // The new params copy the panel's current size before the margins are changed.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(holder.messageAddressThreeShowLl.getLayoutParams());
            // Top margin is Util.dp2px(mContext, 120) plus the height passed in, which is added
            // unconverted; both side margins use Util.dp2px(mContext, 15).
            layoutParams.setMargins(Util.dp2px(mContext, 15), Util.dp2px(mContext, 120) + height, Util.dp2px(mContext, 15), 0);
            holder.messageAddressThreeShowLl.setLayoutParams(layoutParams);

            // Layout manager and adapter are set again here, replacing the ones set at bind time
            // while keeping the same adapter instance captured by the row's listeners.
            holder.messageAddressThreeRc.setLayoutManager(new GridLayoutManager(mContext, 2));
            holder.messageAddressThreeRc.setAdapter(messageAddressThreeAdapter);
            messageAddressThreeAdapter.setData(threeAddressBeanList);

            secondAddressBeanMap.put(position, saveBlelist);
            threeAddressBeanMap.put(position, threeAddressBeanList);


            // selfIndex is what the select-all, cancel and reverse handlers later use to find the
            // open second-level item.
            secondOpenIndexMap.put(position, selfIndex);
        } else {
             holder.messageAddressThreeShowLl.setVisibility(View.GONE);

            threeAddressBeanMap.remove(position);
        }
    }

    /**
     * 第二层选择的点击事件
     *
     * @param position
     * @param messageSecondAddressBeans
     * @param parentIndex
     */
    public void setSecondAddressItemClickListener(int position, List<MessageFirstAddressBean> messageSecondAddressBeans, int parentIndex, boolean isSelected, MessageAddressThreeAdapter messageAddressThreeAdapter, MessageAddressFirstViewHolder holder) {
        // Copies isSelected to every third-level child of the tapped second-level item with a
        // fresh timestamp; the tapped item's own flag is not changed in this method.
        MessageFirstAddressBean messageSecondAddressBean = messageSecondAddressBeans.get(position);
        List<MessageFirstAddressBean> threeAddressBeanList = messageSecondAddressBean.getList();
        for (int i = 0; i < threeAddressBeanList.size(); i++) {
            threeAddressBeanList.get(i).setSelected(isSelected);
            threeAddressBeanList.get(i).setSelectedTime(System.currentTimeMillis());
        }
        // The third-level grid is refreshed only when the tapped item is the one whose grid is
        // open under parentIndex; a missing map entry compares unequal.
        if (Integer.valueOf(position).equals(secondOpenIndexMap.get(parentIndex))){
            messageAddressThreeAdapter.setData(threeAddressBeanList);
        }

        // parentIndex is the first-level position; the recount and the posted selection cover the
        // whole list.
        querySelectedItemCount(parentIndex,holder);

    }

    @Override
    public int getItemViewType(int position) {
        // Single view type; area and scenic rows are told apart by position in onBindViewHolder.
        return super.getItemViewType(position);
    }

    /**
     * A non-null bean makes the counting methods read it instead of the displayed data; passing
     * null returns them to saveBle.
     */
    public void setSearch(boolean b,MessageAddressBean messageAddressBean) {
        this.isSearch = b;
        this.initDataBean = messageAddressBean;
    }

    /**
     * Row holder whose views are bound by id in the constructor; fields are package-visible so the
     * binding class can assign and clear them, and allSelectedTv and threeAllSelectedTv are
     * RelativeLayouts despite their names.
     */
    class MessageAddressFirstViewHolder extends RecyclerView.ViewHolder implements Serializable {
        @BindView(R.id.address_selected_status_iv)
        ImageView addressSelectedStatusIv;
        @BindView(R.id.first_address_rl)
        RelativeLayout first_address_rl;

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

        public MessageAddressFirstViewHolder(View itemView) {
            super(itemView);
            // Binding must happen in the constructor, before onBindViewHolder reads any of these
            // fields.
            ButterKnife.bind(this, itemView);
        }


    }
}
