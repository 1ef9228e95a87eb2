/*
 * Shows a RecyclerView of address rows: first the area entries of the bound MessageAddressBean,
 * then its scenic entries. An area row can open a two-column grid of second-level items, and below
 * a chosen second item a grid of third-level items. Taps on names, status icons and the
 * select-all, cancel and reverse buttons set selected flags and timestamps on beans across all
 * three levels, re-bind the nested adapters, then call querySelectedItemCount. That call runs
 * countItemStatus, which rebuilds parent flags from their children, refreshes the icons of rows on
 * screen and posts a MessageAddressSelectedEvent holding the selected addresses for each row. The
 * open third level of each row is tracked in three maps keyed by row position and filled by
 * secondItemClickListener, so the third-level buttons depend on a second item having been opened
 * first.
 */
package meeting.dajing.com.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

import com.lzh.easythread.AsyncCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import meeting.dajing.com.R;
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
 * 描述：消息发布--选择通讯录--第一层通讯录列表 Adapter
 */
public class MessageAddressFirstAdapter_Edit extends RecyclerView.Adapter<MessageAddressFirstAdapter_Edit.MessageAddressFirstViewHolder> {
    String TAG = "MessageAddressFirstAdapter";

    /**
     * Scenic id of the first scenic entry, recorded by setData. A scenic row whose id equals it
     * gets a 10 px top margin when bound.
     */
    private String firstScenic_id;
    /**
     * Set by setData. When true, countItemStatus rebuilds the selection map and posts it, but
     * leaves the status icons of visible rows as they are.
     */
    private boolean isSearchData;
    private List<MessageAddressFirstViewHolder> viewHolderList = new ArrayList<>();
    /**
     * Selected addresses for each row, rebuilt by countItemStatus. Area rows use their index in
     * the area list as key. Selected scenic entries use the area count plus their scenic index.
     */
    private Map<Integer, List<MessageAddressSelectedBean>> selectedAddressMap = new HashMap<>();

    /**
     * Wraps countItemStatus as a Callable so the recount can be handed to an executor. The empty
     * string it returns carries no data.
     */
    Callable<String> callable = new Callable<String>() {
        @Override
        public String call() throws Exception {
            countItemStatus();
            return "";
        }
    };

    /**
     * Callback with empty bodies, so a task run with it reports neither success nor failure
     * anywhere.
     */
    AsyncCallback<String> async = new AsyncCallback<String>() {
        @Override
        public void onSuccess(String user) {
        }

        @Override
        public void onFailed(Throwable t) {
        }
    };


    /**
     * Holder last bound at each area position. countItemStatus scans the values and compares their
     * current adapter positions, because a recycled holder can sit under a key it no longer shows.
     */
    private Map<Integer, MessageAddressFirstViewHolder> firstViewHolderMap = new HashMap<>();

    private Context mContext;
    /**
     * Glide request manager shared by every row and every listener. It is created in
     * onCreateViewHolder, which RecyclerView always calls before a holder is first bound.
     */
    private GlideRequests requests;
    /**
     * Data on display: area rows first, then scenic rows. Binding, the listeners and
     * itemStatusComouter read it, so setData must run before the list binds any row.
     */
    private MessageAddressBean saveBle;
    /**
     * For each row position, the second-level list recorded when a third level was opened. The
     * third-level buttons use it to update the second item that owns the open list.
     */
    private Map<Integer, List<MessageFirstAddressBean>> secondAddressBeanMap = new HashMap<>();
    /**
     * For each row position, the third-level list that is open. secondItemClickListener removes
     * the entry when that level closes.
     */
    private Map<Integer, List<MessageFirstAddressBean>> threeAddressBeanMap = new HashMap<>();

    /**
     * For each row position, the index in the second-level list of the item whose third level was
     * opened last.
     */
    private Map<Integer, Integer> secondOpenIndexMap = new HashMap<>();
    private int threeItemHeight;
    /**
     * Set by setSearch. The next countItemStatus runs countAllDataStatus2 once and then resets
     * this flag.
     */
    private boolean isSearch = false;
    /**
     * Full data set passed to setSearch. While it is non-null, all counting reads it instead of
     * saveBle, so a selection made on the displayed rows is counted only when those rows share
     * bean objects with it.
     */
    private MessageAddressBean initDataBean;

    public MessageAddressFirstAdapter_Edit(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MessageAddressFirstViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_address_first, parent, false);
        MessageAddressFirstViewHolder viewHolder = new MessageAddressFirstViewHolder(view);

        requests = GlideApp.with(mContext);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MessageAddressFirstViewHolder holder, final int position) {
        // A recycled holder may still carry the whole-row listener from an earlier level 1
        // binding. Only level 1 rows set it again further down.
        holder.first_address_rl.setOnClickListener(null);
        // Positions below the area count are area rows, and later positions minus the area count
        // index the scenic list. Example: 3 areas and 2 scenic entries give positions 0 to 2 as
        // areas and 3 to 4 as scenic entries 0 and 1.
        if (position < saveBle.getArea().size()) {
            // Recorded for countItemStatus. One holder can end up under several keys after
            // recycling, which is why lookups go by getAdapterPosition.
            firstViewHolderMap.put(position , holder);
            final MessageFirstAddressBean messageFirstAddressBean = saveBle.getArea().get(position);
            // Concatenating with an empty string shows a null name as the text null instead of
            // throwing.
            holder.addressNameTv.setText("" + messageFirstAddressBean.getName());

            // Sets this row's selected flag and status icon from its children before any listener
            // is wired, so the first drawing already matches the data.
            itemStatusComouter(position, holder);

            itemImageShowSet(position, holder);
            // The third-level panel always starts hidden, since the third adapter below is new and
            // gets data only when secondItemClickListener opens it.
            holder.messageAddressThreeShowLl.setVisibility(View.GONE);

            //如果level 是1的话 没有展开折叠
            if (messageFirstAddressBean.getLevel().equals("1")) {
                holder.addressIsOpenTv.setText("");
                holder.addressIsOpenIv.setImageDrawable(null);
                holder.messageAddressSecondShowLl.setVisibility(View.GONE);
            } else {
                //如果 是收起的 展开  的二级列表 显示展开
                if (!messageFirstAddressBean.isOpenSecondAddress()) {
                    requests.load(R.mipmap.icon_zhuangkai).into(holder.addressIsOpenIv);
                    holder.addressIsOpenTv.setText("展开");
                    holder.messageAddressSecondShowLl.setVisibility(View.GONE);
                } else {  //如果 不是收起的 展开  的二级列表 显示收起
                    holder.addressIsOpenTv.setText("收起");
                    requests.load(R.mipmap.icon_shouqi).into(holder.addressIsOpenIv);
                    holder.messageAddressSecondShowLl.setVisibility(View.VISIBLE);
                }
                //level 是3的话 把二级下所有展开的三级列表设为收起
                if (messageFirstAddressBean.getLevel().equals("3")) {
                    // Clears the open flag on each second item so the flags match the hidden third
                    // panel.
                    for (int i = 0; i < messageFirstAddressBean.getList().size(); i++) {
                        MessageFirstAddressBean bean = messageFirstAddressBean.getList().get(i);
                        if (bean.isOpenThreeAddress()) {
                            bean.setOpenThreeAddress(false);
                        }
                    }
                }
            }

            // Both nested adapters are rebuilt on each bind. The listeners below capture these
            // instances together with position and holder, so they act on this binding only.
            List<MessageFirstAddressBean> secondAddressBeanList = messageFirstAddressBean.getList();
            // Second-level items are laid out in two columns.
            holder.messageAddressSecondRc.setLayoutManager(new GridLayoutManager(mContext, 2));
            MessageAddressSecondAdapter messageAddressSecondAdapter = new MessageAddressSecondAdapter(mContext);
            holder.messageAddressSecondRc.setAdapter(messageAddressSecondAdapter);
            messageAddressSecondAdapter.setData(secondAddressBeanList, position);


            // The third adapter gets no data here. secondItemClickListener loads it when a second
            // item's third level opens.
            MessageAddressThreeAdapter messageAddressThreeAdapter = new MessageAddressThreeAdapter(mContext);
            holder.messageAddressThreeRc.setLayoutManager(new GridLayoutManager(mContext, 2));
            holder.messageAddressThreeRc.setAdapter(messageAddressThreeAdapter);


            // The toggle goes by the panel's visibility, not by the bean's open flag. Opening also
            // clears every second item's third-level open flag through statusZero. Closing hides
            // the third panel as well.
            holder.addressIsOpenIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//展开 or  折叠二级 按钮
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


            // Same toggle as the arrow icon, for the text beside it.
            holder.addressIsOpenTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//展开 or 折叠 二级按钮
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
                        requests.load(R.mipmap.icon_zhuangkai).into(holder.addressIsOpenIv);
                        holder.messageAddressThreeShowLl.setVisibility(View.GONE);
                    }
                }
            });

            View.OnClickListener firstNameClickListener;
            // Tapping the name toggles the whole subtree through firstListClick, the same as
            // tapping the status icon below.
            holder.addressNameTv.setOnClickListener(firstNameClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    firstListClick(messageFirstAddressBean, secondAddressBeanList, messageAddressSecondAdapter, position, holder, messageAddressThreeAdapter);
                }
            });
            //addressSelectedStatusIv selected 按钮
            holder.addressSelectedStatusIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//选择按钮
                    firstListClick(messageFirstAddressBean, secondAddressBeanList, messageAddressSecondAdapter, position, holder, messageAddressThreeAdapter);
                }
            });
            //只有1级的整行可点击选择
            if (messageFirstAddressBean.getLevel().equals("1")) {
                holder.first_address_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        firstListClick(messageFirstAddressBean, secondAddressBeanList, messageAddressSecondAdapter, position, holder, messageAddressThreeAdapter);
                    }
                });
            }


            // Selects the first bean, each second item and each third item, and stamps each with
            // the current time. countAllDataStatus2 reads these times to decide which copy of a
            // shared code wins.
            holder.allSelectedTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//全选按钮
                    //添加子子孙孙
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
                    //判断第三级联动是否打开
                    if (holder.messageAddressThreeShowLl.getVisibility() == View.VISIBLE) {
                        // Reloads the open third panel from the second item recorded in
                        // secondOpenIndexMap. The panel becomes visible only through
                        // secondItemClickListener, which stores that index for this position.
                        messageAddressThreeAdapter.setData(secondAddressBeanList.get(secondOpenIndexMap.get(position)).getList());
                    }

                    // Re-binding the second adapter to the same list makes its items show the new
                    // flags. querySelectedItemCount then recounts and posts the selection.
                    messageAddressSecondAdapter.setData(secondAddressBeanList, position);
                    querySelectedItemCount(position, holder);
                }
            });


            holder.allCancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//取消按钮
                    // Clears the first bean, each second item and each third item. Only the second
                    // items get a new selectedTime in this branch.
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
                    //判断第三级联动是否打开
                    if (holder.messageAddressThreeShowLl.getVisibility() == View.VISIBLE) {
                        messageAddressThreeAdapter.setData(secondAddressBeanList.get(secondOpenIndexMap.get(position)).getList());
                    }
                    messageAddressSecondAdapter.setData(secondAddressBeanList, position);
                    requests.load(R.mipmap.icon_message_address_no_selected).into(holder.addressSelectedStatusIv);

                    querySelectedItemCount(position, holder);
                }
            });


            holder.reverseSelectedTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//反选按钮
                    // Flips each second item and forces its third items to the flipped value, so a
                    // partly selected second item ends fully selected or fully cleared. Example: A
                    // on with third items on and off, B off, become A off with both third items
                    // off, and B on with all of its third items on. The first bean is left for
                    // countAllDataStatus to recompute.
                    for (int i = 0; i < secondAddressBeanList.size(); i++) {
                        MessageFirstAddressBean messageSecondAddressBean = secondAddressBeanList.get(i);
                        messageSecondAddressBean.setSelected(!messageSecondAddressBean.isSelected());
                        messageSecondAddressBean.setSelectedTime(System.currentTimeMillis());
                        boolean messageSecondAddressBeanIsSelected = messageSecondAddressBean.isSelected();
                        List<MessageFirstAddressBean> threeAddressBeanList = messageSecondAddressBean.getList();
                        for (int k = 0; k < threeAddressBeanList.size(); k++) {
                            // Third items copy the second item's new value instead of flipping
                            // their own.
                            threeAddressBeanList.get(k).setSelected(messageSecondAddressBean.isSelected());
                            threeAddressBeanList.get(k).setSelectedTime(System.currentTimeMillis());
                            boolean threeAddressBeanIsSelected = threeAddressBeanList.get(k).isSelected();
                        }
                    }
                    //判断第三级联动是否打开
                    if (holder.messageAddressThreeShowLl.getVisibility() == View.VISIBLE) {
                        messageAddressThreeAdapter.setData(secondAddressBeanList.get(secondOpenIndexMap.get(position)).getList());
                    }

                    messageAddressSecondAdapter.setData(secondAddressBeanList, position);
                    querySelectedItemCount(position, holder);
                }
            });


            // The first listener handles selecting a second item, the second one handles opening
            // or closing its third level.
            messageAddressSecondAdapter.setItemClickListener(new MessageAddressSecondItemClickListener() {
                @Override
                public void messageAddressSecondItemClickListener(int position, List<MessageFirstAddressBean> messageSecondAddressBeans, int mode, boolean isSelected, int parentIndex) {
                    // The callback's position is the second item's index. parentIndex serves as
                    // the row key for secondOpenIndexMap and for the recount.
                    setSecondAddressItemClickListener(position, messageSecondAddressBeans, parentIndex, isSelected, messageAddressThreeAdapter, holder);
                }
            }, new MessageAddressSecondItemImageClickListener() {

                /**
                 * @param position              1 级 item 的位置
                 * @param threeAddressBeanList 3 集list 集合
                 * @param open                  3 级 是否开启
                 * @param height                3 级  需要依赖的 2 级图片item height
                 * @param selfIndex             2级 该item的位置
                 * @param saveBlelist       2级 集合
                 */
                @Override
                public void messageAddressSecondItemImageClickListener(int position, List<MessageFirstAddressBean> threeAddressBeanList, boolean open, int height, int selfIndex, List<MessageFirstAddressBean> saveBlelist) {
                    // Forwards to secondItemClickListener together with this row's third adapter
                    // and holder.
                    secondItemClickListener(open, threeAddressBeanList, height, position, selfIndex, messageAddressThreeAdapter, holder, saveBlelist);
                }
            });

            holder.threeReverseSelectedTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//反选按钮
                    // Works on the third list stored for this row by secondItemClickListener. An
                    // empty list changes nothing.
                    if (!threeAddressBeanMap.get(position).isEmpty()) {
                        for (int i = 0; i < threeAddressBeanMap.get(position).size(); i++) {
                            threeAddressBeanMap.get(position).get(i).setSelected(!threeAddressBeanMap.get(position).get(i).isSelected());
                            threeAddressBeanMap.get(position).get(i).setSelectedTime(System.currentTimeMillis());
                            boolean threeAddressBeanIsSelected = threeAddressBeanMap.get(position).get(i).isSelected();
                        }
                        messageAddressThreeAdapter.setData(threeAddressBeanMap.get(position));
                        // After the flip, the open second item becomes selected only if every
                        // third item is now selected. Example: 3 third items with 2 selected flip
                        // to 1 selected, so the second item is cleared.
                        if (secondAddressBeanMap.get(position).size() > 0) {
                            int selectedCount = 0;
                            for (int i = 0; i < threeAddressBeanMap.get(position).size(); i++) {
                                if (threeAddressBeanMap.get(position).get(i).isSelected()) {
                                    selectedCount++;
                                }
                            }

                            if (selectedCount == threeAddressBeanMap.get(position).size()) {
                                secondAddressBeanMap.get(position).get(secondOpenIndexMap.get(position)).setSelected(true);
                                secondAddressBeanMap.get(position).get(secondOpenIndexMap.get(position)).setSelectedTime(System.currentTimeMillis());
                            } else {
                                secondAddressBeanMap.get(position).get(secondOpenIndexMap.get(position)).setSelected(false);
                            }
                            messageAddressSecondAdapter.setData(secondAddressBeanList, position);
                        }
                        querySelectedItemCount(position, holder);
                    }
                }
            });


            holder.threeAllSelectedTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//全选按钮
                    // Selects every third item in the open list, then the second item that owns
                    // it, both with fresh timestamps.
                    if (!threeAddressBeanMap.get(position).isEmpty()) {

                        for (int i = 0; i < threeAddressBeanMap.get(position).size(); i++) {
                            threeAddressBeanMap.get(position).get(i).setSelected(true);
                            threeAddressBeanMap.get(position).get(i).setSelectedTime(System.currentTimeMillis());
                        }
                        messageAddressThreeAdapter.setData(threeAddressBeanMap.get(position));
                        if (secondAddressBeanMap.get(position).size() > 0) {
                            // The owning second item is found in secondAddressBeanMap through the
                            // index secondOpenIndexMap holds for this row.
                            secondAddressBeanMap.get(position).get(secondOpenIndexMap.get(position)).setSelected(true);
                            secondAddressBeanMap.get(position).get(secondOpenIndexMap.get(position)).setSelectedTime(System.currentTimeMillis());
                            //从新set 二级adapter
                            messageAddressSecondAdapter.setData(secondAddressBeanList, position);
                        }
                        querySelectedItemCount(position, holder);
                    }
                }
            });

            holder.threeAllCancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//取消按钮
                    // Clears every third item in the open list, then the owning second item, both
                    // with fresh timestamps.
                    if (!threeAddressBeanMap.get(position).isEmpty()) {

                        for (int i = 0; i < threeAddressBeanMap.get(position).size(); i++) {
                            threeAddressBeanMap.get(position).get(i).setSelected(false);
                            threeAddressBeanMap.get(position).get(i).setSelectedTime(System.currentTimeMillis());
                        }
                        messageAddressThreeAdapter.setData(threeAddressBeanMap.get(position));

                        if (secondAddressBeanMap.get(position).size() > 0) {
                            secondAddressBeanMap.get(position).get(secondOpenIndexMap.get(position)).setSelected(false);
                            secondAddressBeanMap.get(position).get(secondOpenIndexMap.get(position)).setSelectedTime(System.currentTimeMillis());
                            //从新set 二级adapter
                            messageAddressSecondAdapter.setData(secondAddressBeanList, position);
                        }
                        querySelectedItemCount(position, holder);
                    }
                }
            });

            // Kept because the callback's own position parameter, the third item's index, hides
            // the row position.
            final int firstPosition = position;
            messageAddressThreeAdapter.setItemClickListener(new MessageAddressThreeItemClickListener() {
                @Override
                public void messageAddressThreeItemClickListener(int position, List<MessageFirstAddressBean> messageThreeAddressBeans, int mode, boolean isSelected) {
                    // The callback passes the whole third list. An empty list skips the update.
                    if (!messageThreeAddressBeans.isEmpty()) {
                        messageAddressThreeAdapter.setData(messageThreeAddressBeans);


                        if (secondAddressBeanMap.get(firstPosition).size() > 0) {
                            int selectedCount = 0;
                            for (int i = 0; i < messageThreeAddressBeans.size(); i++) {
                                if (messageThreeAddressBeans.get(i).isSelected()) {
                                    selectedCount++;
                                }
                            }
                            // All third items selected makes the owning second item selected.
                            // Otherwise it is cleared. Example: 2 of 2 selected marks it. 1 of 2
                            // selected clears it.
                            if (selectedCount == messageThreeAddressBeans.size()) {
                                secondAddressBeanMap.get(firstPosition).get(secondOpenIndexMap.get(firstPosition)).setSelected(true);
                                secondAddressBeanMap.get(firstPosition).get(secondOpenIndexMap.get(firstPosition)).setSelectedTime(System.currentTimeMillis());
                                //从新set 二级adapter
                                messageAddressSecondAdapter.setData(secondAddressBeanList, firstPosition);
                            } else {
                                secondAddressBeanMap.get(firstPosition).get(secondOpenIndexMap.get(firstPosition)).setSelected(false);
                            }
                        }
                        querySelectedItemCount(firstPosition, holder);
                    }
                }
            });
        }else {
            // Scenic row. Its index in the scenic list is the position minus the number of area
            // rows.
            final MessageAddressScenicBena messageAddressScenicBena = saveBle.getScenic().get(position - saveBle.getArea().size());
            // New params are set on every bind because a recycled holder keeps the ones from its
            // previous row. Only a row whose scenic id equals firstScenic_id gets the 10 px top
            // margin, and all others get zero.
            if (firstScenic_id != null && firstScenic_id.equals(messageAddressScenicBena.getScenic_id())){
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 10, 0, 0);
                holder.itemView.setLayoutParams(layoutParams);
            }else {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, 0);
                holder.itemView.setLayoutParams(layoutParams);
            }

            holder.addressNameTv.setText(messageAddressScenicBena.getScenic_name());
            // Scenic rows have no sub levels, so the toggle text and arrow are blanked and both
            // panels are hidden.
            holder.addressIsOpenTv.setText("");
            holder.addressIsOpenIv.setImageDrawable(null);
            holder.messageAddressSecondShowLl.setVisibility(View.GONE);
            holder.messageAddressThreeShowLl.setVisibility(View.GONE);

            holder.addressNameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the scenic entry, stamps the time and recounts.
                    // querySelectedItemCount does not read the arguments 0 and null.
                    if (messageAddressScenicBena.isSelected()) {
                        messageAddressScenicBena.setSelected(false);
                        messageAddressScenicBena.setSelectedTime(System.currentTimeMillis());
                        requests.load(R.mipmap.icon_message_address_no_selected).into(holder.addressSelectedStatusIv);
                        querySelectedItemCount(0, null);
                    } else {
                        requests.load(R.mipmap.icon_firstaddress_all_selected).into(holder.addressSelectedStatusIv);
                        messageAddressScenicBena.setSelected(true);
                        messageAddressScenicBena.setSelectedTime(System.currentTimeMillis());
                        querySelectedItemCount(0, null);
                    }
                }
            });

            // Same toggle as tapping the scenic name.
            holder.addressSelectedStatusIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (messageAddressScenicBena.isSelected()) {
                        messageAddressScenicBena.setSelected(false);
                        messageAddressScenicBena.setSelectedTime(System.currentTimeMillis());
                        requests.load(R.mipmap.icon_message_address_no_selected).into(holder.addressSelectedStatusIv);
                        querySelectedItemCount(0, null);
                    } else {
                        requests.load(R.mipmap.icon_firstaddress_all_selected).into(holder.addressSelectedStatusIv);
                        messageAddressScenicBena.setSelected(true);
                        messageAddressScenicBena.setSelectedTime(System.currentTimeMillis());
                        querySelectedItemCount(0, null);
                    }
                }
            });

            // The icon follows the stored flag on every bind, so a recycled holder does not show
            // the last row's state.
            if (messageAddressScenicBena.isSelected()) {
                requests.load(R.mipmap.icon_firstaddress_all_selected).into(holder.addressSelectedStatusIv);
            } else {
                requests.load(R.mipmap.icon_message_address_no_selected).into(holder.addressSelectedStatusIv);
            }
        }
    }

    private void itemImageShowSet(int position, MessageAddressFirstViewHolder holder) {

    }

    //3,计算selected 状态
    private void itemStatusComouter(int firstBeanIndex, MessageAddressFirstViewHolder holder) {

        // secondSelectedCount counts selected second items. threeSelectedCount counts selected
        // third items only under second items that are not selected themselves. allSize and the
        // list built below are local and are not returned.
        int secondSelectedCount = 0;
        int threeSelectedCount = 0;
        int allSize = 0;
        List<MessageAddressSelectedBean> selectedAddressList = new ArrayList<>();
        List<MessageFirstAddressBean> area = saveBle.getArea();
        MessageFirstAddressBean messageFirstAddressBean = area.get(firstBeanIndex);

        List<MessageFirstAddressBean> secondAddressBeanList = messageFirstAddressBean.getList();
        allSize = allSize + secondAddressBeanList.size();
        for (int k = 0; k < secondAddressBeanList.size(); k++) {
            MessageFirstAddressBean messageSecondAddressBean = secondAddressBeanList.get(k);

            allSize = allSize + messageSecondAddressBean.getList().size();
            if (messageSecondAddressBean.isSelected()) {
                //第二层的list
                secondSelectedCount++;

                MessageAddressSelectedBean messageAddressSelectedBean = new MessageAddressSelectedBean();
                // A level 2 second item is named with its own name plus 全选. A level 1 second item
                // is named with the first name, a middle dot and its own name. Any other level
                // leaves the name unset.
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
                //第三层的list
                for (int i = 0; i < messageSecondAddressBean.getList().size(); i++) {
                    MessageFirstAddressBean messageThreeAddressBean = messageSecondAddressBean.getList().get(i);
                    if (messageThreeAddressBean.isSelected()) {
                        threeSelectedCount++;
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

        // A level 1 row has no children to go by, so its own flag picks the icon.
        if (messageFirstAddressBean.getLevel().equals("1")) {
            if (messageFirstAddressBean.isSelected()) {
                requests.load(R.mipmap.icon_firstaddress_all_selected).into(holder.addressSelectedStatusIv);
            } else {
                requests.load(R.mipmap.icon_message_address_no_selected).into(holder.addressSelectedStatusIv);
            }
        } else {
            // A selected third item under an unselected second item keeps the row from the empty
            // icon but does not count towards totalInt. Example: totalInt 5, two selected second
            // items and one such third item give 2, so the partial icon. An empty second list
            // skips this test and is judged against totalInt alone.
            if (secondSelectedCount == 0 && threeSelectedCount == 0 && secondAddressBeanList.size() != 0) {
                messageFirstAddressBean.setSelected(false);
                requests.load(R.mipmap.icon_message_address_no_selected).into(holder.addressSelectedStatusIv);
            } else {
                // The full icon compares against totalInt from the bean, not against the list
                // size. Example: totalInt 3 with 3 of 4 second items selected already counts as
                // all selected.
                if (secondSelectedCount >= messageFirstAddressBean.getTotalInt()) {
                    messageFirstAddressBean.setSelected(true);
                    requests.load(R.mipmap.icon_firstaddress_all_selected).into(holder.addressSelectedStatusIv);
                } else {
                    messageFirstAddressBean.setSelected(false);
                    requests.load(R.mipmap.icon_firstaddress_little_selected).into(holder.addressSelectedStatusIv);
                }
            }
        }
    }

    /**
     * Rebuilds selected flags from the leaves upward for level 3 and level 2 rows of the counting
     * data. Level 1 rows and scenic entries keep the flags their clicks set. selectedAddressMap is
     * emptied as well.
     */
    public void countAllDataStatus() {
        selectedAddressMap.clear();
        MessageAddressBean tmpBean = initDataBean != null ? initDataBean : saveBle;
        List<MessageFirstAddressBean> area = tmpBean.getArea();
        List<MessageAddressScenicBena> scenic = tmpBean.getScenic();
        for (int i = 0; i < area.size(); i++) {
            //第一层列表
            final MessageFirstAddressBean firstGradleBean = area.get(i);
            // Level 3: third-level flags decide each second item, then the second items decide the
            // first bean.
            if ("3".equals(firstGradleBean.getLevel())) {
                List<MessageFirstAddressBean> secondGradleBeanList = firstGradleBean.getList();
                int secondGradleBeanSelectedCount = 0;
                for (int k = 0; k < secondGradleBeanList.size(); k++) {
                    //第二层
                    final MessageFirstAddressBean secondGradleBean = secondGradleBeanList.get(k);
                    List<MessageFirstAddressBean> threeGradleBeanList = secondGradleBean.getList();
                    int threeGradleBeanSelectedCount = 0;
                    for (int j = 0; j < threeGradleBeanList.size(); j++) {
                        //第三层
                        MessageFirstAddressBean threeGradleBean = threeGradleBeanList.get(j);
                        if (threeGradleBean.isSelected()) {
                            threeGradleBeanSelectedCount++;
                        }
                    }
                    // Example: a second item with totalInt 2 and 2 of its 3 third items selected
                    // becomes selected. With totalInt 0 it becomes selected even when nothing
                    // below it is chosen.
                    if (threeGradleBeanSelectedCount >= secondGradleBean.getTotalInt()) {
                        //全选
                        secondGradleBean.setSelected(true);
                        secondGradleBeanSelectedCount++;
                    } else {
                        //半选
                        secondGradleBean.setSelected(false);
                    }
                }
                // The none case and the partial case both clear the flag. Only the icon code tells
                // them apart, by comparing the counts again.
                if (secondGradleBeanSelectedCount >= firstGradleBean.getTotalInt()) {
                    //全选
                    firstGradleBean.setSelected(true);
                } else if (secondGradleBeanSelectedCount == 0) {
                    //全不选
                    firstGradleBean.setSelected(false);
                } else {
                    //半选
                    firstGradleBean.setSelected(false);
                }
            } else if ("2".equals(firstGradleBean.getLevel())) {
                // Level 2: the second items keep their flags as clicked, and only the first bean's
                // flag is derived from them. Example: totalInt 4 with 4 selected sets it, and with
                // 1 selected clears it.
                List<MessageFirstAddressBean> secondGradleBeanList = firstGradleBean.getList();
                int secondGradleBeanSelectedCount = 0;
                for (int k = 0; k < secondGradleBeanList.size(); k++) {
                    //第二层
                    final MessageFirstAddressBean secondGradleBean = secondGradleBeanList.get(k);
                    if (secondGradleBean.isSelected()) {
                        //全选
                        secondGradleBeanSelectedCount++;
                    }
                }
                if (secondGradleBeanSelectedCount >= firstGradleBean.getTotalInt()) {
                    //全选
                    firstGradleBean.setSelected(true);
                } else if (secondGradleBeanSelectedCount == 0) {
                    //全不选
                    firstGradleBean.setSelected(false);
                } else {
                    //半选
                    firstGradleBean.setSelected(false);
                }
            }
        }
    }

    //搜索计算层级关系
    public void countAllDataStatus2() {
        // Groups by code the second items of level 2 rows and the level 1 rows themselves, so an
        // address listed more than once ends with one state. Level 3 rows are not grouped.
        selectedAddressMap.clear();
        MessageAddressBean tmpBean = initDataBean != null ? initDataBean : saveBle;
        List<MessageFirstAddressBean> area = tmpBean.getArea();
        Map<String, List<MessageFirstAddressBean>> beanMap = new HashMap<>();
        for (int i = 0; i < area.size(); i++) {
            //第一层列表
            final MessageFirstAddressBean firstGradleBean = area.get(i);
            if ("2".equals(firstGradleBean.getLevel())) {
                List<MessageFirstAddressBean> secondGradleBeanList = firstGradleBean.getList();
                for (int k = 0; k < secondGradleBeanList.size(); k++) {
                    //第二层
                    final MessageFirstAddressBean secondGradleBean = secondGradleBeanList.get(k);
                    // The first bean seen with a code creates its group, and later ones join it.
                    if (beanMap.containsKey(secondGradleBean.getCode())) {
                        beanMap.get(secondGradleBean.getCode()).add(secondGradleBean);
                    } else {
                        List<MessageFirstAddressBean> tmp = new ArrayList<>();
                        tmp.add(secondGradleBean);
                        beanMap.put(secondGradleBean.getCode(), tmp);
                    }
                }
            } else if ("1".equals(firstGradleBean.getLevel())) {
                // Level 1 rows join groups under their own code, so a level 1 row and a second
                // item with the same code are synced together.
                if (beanMap.containsKey(firstGradleBean.getCode())) {
                    beanMap.get(firstGradleBean.getCode()).add(firstGradleBean);
                } else {
                    List<MessageFirstAddressBean> tmp = new ArrayList<>();
                    tmp.add(firstGradleBean);
                    beanMap.put(firstGradleBean.getCode(), tmp);
                }
            }
        }
        //同一 code 的条目以最后选择的状态为准
        for (Map.Entry<String, List<MessageFirstAddressBean>> entry : beanMap.entrySet()) {
            String key = entry.getKey();
            List<MessageFirstAddressBean> value = entry.getValue();
            // Sorts each group by selectedTime, newest first. Example: a selected entry stamped
            // 100 and a cleared one stamped 200 sort as 200 then 100, so both end cleared.
            // Collections.sort is stable, so entries with equal times keep their list order and
            // the first one listed wins.
            Collections.sort(value, new Comparator<MessageFirstAddressBean>() {
                @Override
                public int compare(MessageFirstAddressBean o1, MessageFirstAddressBean o2) {
                    long selectedTime = o1.getSelectedTime(), selectedTime1 = o2.getSelectedTime();
                    if(selectedTime < selectedTime1) {
                        return 1;
                    } else if(selectedTime == selectedTime1) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
            // Only the flag is copied. Each entry keeps its own selectedTime.
            boolean selected = value.get(0).isSelected();
            for (int i = 1; i < value.size(); i++) {
                value.get(i).setSelected(selected);
            }
        }
    }


    //2,计算selected
    public void querySelectedItemCount(int firstBeanIndex, MessageAddressFirstViewHolder holder) {
        //收集选中的地址
        countItemStatus();
    }

    /**
     * Full recount, run after every selection change, in this order: optional code sync, flag
     * rebuild from the leaves, one list of selected addresses per row, icon refresh for rows on
     * screen, and one MessageAddressSelectedEvent on the default EventBus. It reads initDataBean
     * when set and saveBle otherwise.
     */
    private void countItemStatus() {

        // Logs the calling thread's name. The icon loads below are posted through runOnUiThread,
        // which runs them at once when the caller is already the UI thread.
        String name = Thread.currentThread().getName();
        Log.e("Address", "name = " + name);
        // The code sync runs once per setSearch(true). The flag is reset here, so later recounts
        // skip it.
        if (isSearch){
            isSearch=!isSearch;//只计算一次
            countAllDataStatus2();//计算每个二级层级下的selected 关系
        }
        // Must come before the lists are built, since the lists and icons below read the flags it
        // derives.
        countAllDataStatus();
        MessageAddressBean tmpBean = initDataBean != null ? initDataBean : saveBle;
        // Cleared again so this call starts from an empty map.
        selectedAddressMap.clear();

        List<MessageFirstAddressBean> area = tmpBean.getArea();
        for (int v = 0; v < area.size(); v++) {
            MessageFirstAddressBean messageFirstAddressBean = area.get(v);
            int secondSelectedCount = 0;
            int allSize = 0;
            // Per row, each selected second item gives one entry. For a second item that is not
            // selected, each selected third item gives its own entry.
            List<MessageAddressSelectedBean> selectedAddressList = new ArrayList<>();
            List<MessageFirstAddressBean> secondAddressBeanList = messageFirstAddressBean.getList();
            allSize = allSize + secondAddressBeanList.size();
            for (int k = 0; k < secondAddressBeanList.size(); k++) {
                MessageFirstAddressBean messageSecondAddressBean = secondAddressBeanList.get(k);

                allSize = allSize + messageSecondAddressBean.getList().size();
                // Same naming as in itemStatusComouter, with pName, realName and level added for
                // whoever receives the event.
                if (messageSecondAddressBean.isSelected()) {
                    //第二层的list
                    secondSelectedCount++;

                    MessageAddressSelectedBean messageAddressSelectedBean = new MessageAddressSelectedBean();
                    if (messageSecondAddressBean.getLevel().equals("2")) {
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
                    //第三层的list
                    int threeSelectedCount = 0;
                    for (int i = 0; i < messageSecondAddressBean.getList().size(); i++) {
                        MessageFirstAddressBean messageThreeAddressBean = messageSecondAddressBean.getList().get(i);
                        if (messageThreeAddressBean.isSelected()) {
                            threeSelectedCount++;
                            String threeName = messageThreeAddressBean.getPname() + "全选";
                            if (!selectedAddressList.contains(threeName)) {
                                MessageAddressSelectedBean messageAddressSelectedBean = new MessageAddressSelectedBean();
                                // An empty parent name drops the dot prefix and keeps only the
                                // plain name.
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

            // Icons are refreshed only while search data is not displayed and v is below the
            // number of recorded holders. The inner loop picks the holder whose current adapter
            // position is v.
            if (v < firstViewHolderMap.size() && !isSearchData) {
                //刷新当前显示的一级条目的选择图标
                for (Map.Entry<Integer, MessageAddressFirstViewHolder> entry :
                        firstViewHolderMap.entrySet()) {
                    if (entry.getValue().getAdapterPosition() == v) {
                        final MessageAddressFirstViewHolder f_ViewHolder = entry.getValue();
                        // Mode 2 treats level 2 and level 3 rows alike. Other modes show the
                        // partial icon for level 3 only, and level 2 rows follow their own flag.
                        if (pushMode == 2) {
                            if (messageFirstAddressBean.getLevel().equals("3") ||
                                    messageFirstAddressBean.getLevel().equals("2")) {

                                if (secondSelectedCount == 0 && secondAddressBeanList.size() != 0) {
                                    messageFirstAddressBean.setSelected(false);
                                    ((Activity) mContext).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            requests.load(R.mipmap.icon_message_address_no_selected).into(f_ViewHolder.addressSelectedStatusIv);
                                        }
                                    });
                                } else {
                                    // Example: totalInt 4 with 2 selected second items gives the
                                    // partial icon, and with 4 the full icon.
                                    if (secondSelectedCount >= messageFirstAddressBean.getTotalInt()) {
                                        messageFirstAddressBean.setSelected(true);
                                        ((Activity) mContext).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                requests.load(R.mipmap.icon_firstaddress_all_selected).into(f_ViewHolder.addressSelectedStatusIv);
                                            }
                                        });
                                    } else {
                                        messageFirstAddressBean.setSelected(false);
                                        ((Activity) mContext).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                requests.load(R.mipmap.icon_firstaddress_little_selected).into(f_ViewHolder.addressSelectedStatusIv);
                                            }
                                        });
                                    }
                                }
                            } else if (messageFirstAddressBean.getLevel().equals("1")) {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The flag is read inside the runnable, so the icon shows
                                        // the flag as it stands when the runnable runs.
                                        if (messageFirstAddressBean.isSelected()) {
                                            requests.load(R.mipmap.icon_firstaddress_all_selected).into(f_ViewHolder.addressSelectedStatusIv);
                                        } else {
                                            requests.load(R.mipmap.icon_message_address_no_selected).into(f_ViewHolder.addressSelectedStatusIv);
                                        }
                                    }
                                });
                            }
                        } else {

                            // Outside mode 2 the three-state icon is used only for level 3 rows.
                            if (messageFirstAddressBean.getLevel().equals("3")) {
                                if (secondSelectedCount == 0 && secondAddressBeanList.size() != 0) {
                                    messageFirstAddressBean.setSelected(false);
                                    ((Activity) mContext).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            requests.load(R.mipmap.icon_message_address_no_selected).into(f_ViewHolder.addressSelectedStatusIv);
                                        }
                                    });
                                } else {
                                    if (secondSelectedCount >= messageFirstAddressBean.getTotalInt()) {
                                        messageFirstAddressBean.setSelected(true);
                                        ((Activity) mContext).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                requests.load(R.mipmap.icon_firstaddress_all_selected).into(f_ViewHolder.addressSelectedStatusIv);
                                            }
                                        });
                                    } else {
                                        messageFirstAddressBean.setSelected(false);
                                        ((Activity) mContext).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                requests.load(R.mipmap.icon_firstaddress_little_selected).into(f_ViewHolder.addressSelectedStatusIv);
                                            }
                                        });
                                    }
                                }
                            } else if (messageFirstAddressBean.getLevel().equals("1")) {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (messageFirstAddressBean.isSelected()) {
                                            requests.load(R.mipmap.icon_firstaddress_all_selected).into(f_ViewHolder.addressSelectedStatusIv);
                                        } else {
                                            requests.load(R.mipmap.icon_message_address_no_selected).into(f_ViewHolder.addressSelectedStatusIv);
                                        }
                                    }
                                });
                            } else {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (messageFirstAddressBean.isSelected()) {
                                            requests.load(R.mipmap.icon_firstaddress_all_selected).into(f_ViewHolder.addressSelectedStatusIv);
                                        } else {
                                            requests.load(R.mipmap.icon_message_address_no_selected).into(f_ViewHolder.addressSelectedStatusIv);
                                        }
                                    }
                                });
                            }
                        }
                    }
                }
            }

            // A selected first bean stands for its whole subtree, so its children's entries are
            // dropped and one entry for the row takes their place. Level 1 rows are named parent
            // name, dot, name, or just the name when the parent name is empty. Other levels get
            // name plus 全选.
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
            // Every area row gets a key, with an empty list when nothing under it is selected.
            selectedAddressMap.put(v, selectedAddressList);
        }

        // Selected scenic entries go under keys after the area rows, with level 4 and the scenic
        // id as code. Example: 3 area rows and a selected second scenic entry give key 4. Scenic
        // entries that are not selected get no key.
        if (tmpBean.getScenic().size() > 0) {
            List<MessageAddressScenicBena> scenic = tmpBean.getScenic();
            for (int i = 0; i < scenic.size(); i++) {
                MessageAddressScenicBena messageAddressScenicBena = scenic.get(i);
                if (messageAddressScenicBena.isSelected()) {
                    List<MessageAddressSelectedBean> tmpList = new ArrayList<>();
                    MessageAddressSelectedBean messageAddressSelectedBean = new MessageAddressSelectedBean();
                    messageAddressSelectedBean.setStatus(true);
                    messageAddressSelectedBean.setRealName(messageAddressScenicBena.getScenic_name());
                    messageAddressSelectedBean.setLevel("4");
                    messageAddressSelectedBean.setAddCode(messageAddressScenicBena.getScenic_id());
                    messageAddressSelectedBean.setName(messageAddressScenicBena.getScenic_name());
                    messageAddressSelectedBean.setSelectedTime(messageAddressScenicBena.getSelectedTime());
                    tmpList.add(messageAddressSelectedBean);
                    selectedAddressMap.put(tmpBean.getArea().size() + i, tmpList);
                }
            }
        }
        // Posted once per recount with the map just built. Subscribers on the default EventBus
        // receive the selection from there.
        EventBus.getDefault().post(new MessageAddressSelectedEvent(selectedAddressMap));
    }


    private void firstListClick(final MessageFirstAddressBean messageFirstAddressBean, List<MessageFirstAddressBean> secondAddressBeanList, MessageAddressSecondAdapter messageAddressSecondAdapter, int position, MessageAddressFirstViewHolder holder, MessageAddressThreeAdapter messageAddressThreeAdapter) {
        // Toggles a whole row through its first bean. A selected row is cleared with every second
        // and third item, and an unselected one is selected with all of them. Each change stamps
        // the current time.
        if (messageFirstAddressBean.isSelected()) {
            requests.load(R.mipmap.icon_message_address_no_selected).into(holder.addressSelectedStatusIv);
            messageFirstAddressBean.setSelected(false);
            messageFirstAddressBean.setSelectedTime(System.currentTimeMillis());

            for (int i = 0; i < secondAddressBeanList.size(); i++) {
                MessageFirstAddressBean messageSecondAddressBean = secondAddressBeanList.get(i);
                messageSecondAddressBean.setSelected(false);
                messageSecondAddressBean.setSelectedTime(System.currentTimeMillis());
                List<MessageFirstAddressBean> threeAddressBeanList = messageSecondAddressBean.getList();
                for (int k = 0; k < threeAddressBeanList.size(); k++) {
                    threeAddressBeanList.get(k).setSelected(false);
                    threeAddressBeanList.get(k).setSelectedTime(System.currentTimeMillis());
                }

                // equals on a boxed Integer avoids unboxing, so a row with no open third level,
                // whose map entry is null, simply skips the refresh.
                if(messageAddressThreeAdapter != null && Integer.valueOf(i).equals(secondOpenIndexMap.get(position))) {
                    messageAddressThreeAdapter.setData(threeAddressBeanList);
                }
            }

            // The second adapter is re-bound after the loop, so it shows every changed flag at
            // once.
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
                if(messageAddressThreeAdapter != null && Integer.valueOf(i).equals(secondOpenIndexMap.get(position))) {
                    messageAddressThreeAdapter.setData(threeAddressBeanList);
                }
            }
            messageAddressSecondAdapter.setData(secondAddressBeanList, position);
        }
        // The recount runs after both branches.
        querySelectedItemCount(position, holder);
    }


    /**
     * Clears the third-level open flag on every second item of the row and re-binds the second
     * adapter. The row opens through this method, so position must be an area row index.
     */
    private void statusZero(int position, MessageAddressSecondAdapter messageAddressSecondAdapter) {
        MessageFirstAddressBean messageFirstAddressBean = saveBle.getArea().get(position);
        List<MessageFirstAddressBean> secondAddressBeanList = messageFirstAddressBean.getList();
        for (int i = 0; i < secondAddressBeanList.size(); i++) {
            secondAddressBeanList.get(i).setOpenThreeAddress(false);
        }
        messageAddressSecondAdapter.setData(secondAddressBeanList, position);
    }


    @Override
    public int getItemCount() {
        // Area rows plus scenic rows, or zero before setData. Once saveBle is set, both of its
        // lists must be non-null.
        return saveBle == null ? 0 : saveBle.getArea().size() + saveBle.getScenic().size();
    }


    /**
     * Holds the views of one row. ButterKnife.bind fills the fields by id through the generated
     * binding class.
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


    /**
     * @param open                  3 级 是否开启
     * @param threeAddressBeanList 3 集list 集合
     * @param height                3 级  需要依赖的 2 级图片item height
     * @param position              1 级 item 的位置
     * @param selfIndex             2级 该item的位置
     * @param messageAddressThreeAdapter   三 级
     * @param holder                一级
     * @param saveBlelist       二级集合
     */
    public void secondItemClickListener(boolean open, List<MessageFirstAddressBean> threeAddressBeanList, int height, int position, int selfIndex, MessageAddressThreeAdapter messageAddressThreeAdapter, MessageAddressFirstViewHolder holder, List<MessageFirstAddressBean> saveBlelist) {
        // Opening shows the third panel below the second grid, pushed down by Util.dp2px(mContext,
        // 120) plus the height passed in. It also records the row's second list, third list and
        // open index, which the third-level buttons and selection listeners read. Closing hides
        // the panel and drops only the third list, and the other two maps keep their last values.
        if (open) {
            threeItemHeight = height;
            holder.messageAddressThreeShowLl.setVisibility(View.VISIBLE);
            // The params are copied from the current ones so the width and height settings stay
            // the same, and only the margins change.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(holder.messageAddressThreeShowLl.getLayoutParams());
            layoutParams.setMargins(Util.dp2px(mContext, 15), Util.dp2px(mContext, 120) + height, Util.dp2px(mContext, 15), 0);
            holder.messageAddressThreeShowLl.setLayoutParams(layoutParams);
            // A new layout manager and the row's third adapter are attached each time the panel
            // opens.
            holder.messageAddressThreeRc.setLayoutManager(new GridLayoutManager(mContext, 2));
            holder.messageAddressThreeRc.setAdapter(messageAddressThreeAdapter);
            messageAddressThreeAdapter.setData(threeAddressBeanList);

            secondAddressBeanMap.put(position, saveBlelist);
            threeAddressBeanMap.put(position, threeAddressBeanList);
            secondOpenIndexMap.put(position, selfIndex);
        } else {
            holder.messageAddressThreeShowLl.setVisibility(View.GONE);
            threeAddressBeanMap.remove(position);
        }
    }


    /**
     * @param position                  二级的某一个item 的位置
     * @param messageSecondAddressBeans 二级集合
     * @param parentIndex               父级
     * @param isSelected                每一个得选择状态
     * @param messageAddressThreeAdapter    三级
     * @param holder                 一级
     */
    public void setSecondAddressItemClickListener(int position, List<MessageFirstAddressBean> messageSecondAddressBeans, int parentIndex, boolean isSelected, MessageAddressThreeAdapter messageAddressThreeAdapter, MessageAddressFirstViewHolder holder) {
        // Pushes the state passed in to every third item of the chosen second item, with fresh
        // timestamps. This method changes only the third items.
        MessageFirstAddressBean messageSecondAddressBean = messageSecondAddressBeans.get(position);
        List<MessageFirstAddressBean> threeAddressBeanList = messageSecondAddressBean.getList();
        for (int i = 0; i < threeAddressBeanList.size(); i++) {
            threeAddressBeanList.get(i).setSelected(isSelected);
            threeAddressBeanList.get(i).setSelectedTime(System.currentTimeMillis());
        }
        // The third panel is refreshed only when it shows this very second item.
        if (Integer.valueOf(position).equals(secondOpenIndexMap.get(parentIndex))) {
            messageAddressThreeAdapter.setData(threeAddressBeanList);
        }
        querySelectedItemCount(parentIndex, holder);
    }

    /**
     * Replaces the data and resets selectedAddressMap and the holder map, since the same positions
     * may now hold other beans. notifyDataSetChanged then rebinds every row.
     */
    public void setData(MessageAddressBean saveBlelist, boolean isSearchData) {
        saveBle = saveBlelist;
        // firstScenic_id changes only when scenic entries exist. Otherwise it keeps its former
        // value.
        if (saveBle != null && saveBle.getScenic() != null && saveBle.getScenic().size() >0){
            firstScenic_id = saveBle.getScenic().get(0).getScenic_id();
        }

        selectedAddressMap.clear();
        firstViewHolderMap.clear();
        this.isSearchData = isSearchData;

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void setSearch(boolean b, MessageAddressBean messageAddressBean) {
        // Arms the one-time code sync and sets the data used for counting. Passing null makes
        // counting read saveBle again.
        isSearch = b;
        initDataBean = messageAddressBean;
    }
    /**
     * A value of 2 gives level 2 rows the three-state icon in countItemStatus. Any other value
     * gives it to level 3 rows only.
     */
    private int pushMode;
    public void setMode(int pushMode) {
        this.pushMode = pushMode;
    }
}
