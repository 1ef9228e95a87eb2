/*
 * Drives an address-picking RecyclerView in which rows for the current bean's area entries come
 * first, followed by one row per scenic entry. An area row can expand into a second-level grid,
 * and beneath a chosen second-level item, into a third-level grid. Selection changes at any level
 * are pushed down to children, rolled back up into parent flags, and shown in the row's status
 * icon. Every selection change ends in querySelectedItemCount, which rebuilds the per-row summary
 * of selected entries and posts it on the default EventBus. setData must supply the bean before
 * rows bind. setSearch switches the tallies to a separate bean and requests one pass that syncs
 * entries sharing a code.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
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

public class MessageAddressFirstAdapter_People extends RecyclerView.Adapter<MessageAddressFirstAdapter_People.MessageAddressFirstViewHolder> {
    String TAG = "MessageAddressFirstAdapter";
    private List<MessageAddressFirstAdapter_People.MessageAddressFirstViewHolder> viewHolderList = new ArrayList<>();
    private Context mContext;
    private GlideRequests requests;
    /**
     * Bean the list shows. It is null until setData, and while it is null getItemCount reports no
     * rows. Area rows index getArea() directly, and scenic rows follow them.
     */
    private MessageAddressBean saveBle;
    private int threeItemHeight;
    /**
     * Summary posted with MessageAddressSelectedEvent. The key is a row index: the area index, or
     * the area count plus the scenic index. The value is the list of selected entries for that
     * row. The map is cleared and rebuilt on every count.
     */
    private Map<Integer, List<MessageAddressSelectedBean>> selectedAddressMap = new HashMap<>();
    /**
     * Row position mapped to the holder last bound there. Because holders are recycled, one holder
     * can sit under several keys, so querySelectedItemCount checks getAdapterPosition before
     * updating a holder.
     */
    private Map<Integer, MessageAddressFirstViewHolder> firstViewHolderMap = new HashMap<>();
    /**
     * These three maps are filled by secondItemClickListener when a second-level item opens its
     * third-level grid. They hold the second-level list, the opened item's third-level list, and
     * the opened item's index. The third-level bulk buttons and the third-level item listener look
     * them up by row position.
     */
    private Map<Integer, List<MessageFirstAddressBean>> secondAddressBeanMap = new HashMap<>();
    /**
     * This entry is removed when the third-level grid closes. The other two maps keep their
     * entries.
     */
    private Map<Integer, List<MessageFirstAddressBean>> threeAddressBeanMap = new HashMap<>();
    private Map<Integer, Integer> secondOpenIndexMap = new HashMap<>();
    /**
     * Scenic id of the first scenic entry in the current data. The row showing that entry gets a
     * 10 px top margin, which separates the scenic rows from the area rows.
     */
    private String firstScenic_id;
    /**
     * When true, querySelectedItemCount rebuilds and posts the summary but leaves the row icons
     * untouched.
     */
    private boolean isSearchData;
    /**
     * One-shot flag set by setSearch. The next querySelectedItemCount runs countAllDataStatus2
     * once and clears the flag.
     */
    private boolean isSearch = false;
    /**
     * When non-null, all selection tallies and the posted summary use this bean instead of
     * saveBle.
     */
    private MessageAddressBean initDataBean;

    public MessageAddressFirstAdapter_People(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public MessageAddressFirstAdapter_People.MessageAddressFirstViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_address_first, parent, false);
        MessageAddressFirstAdapter_People.MessageAddressFirstViewHolder wisdomGreeningAreaViewHolder = new MessageAddressFirstAdapter_People.MessageAddressFirstViewHolder(view);
        // The Glide request manager is created here and used by every bind and click handler. This
        // works because RecyclerView creates a holder before it ever binds one.
        requests = GlideApp.with(mContext);
        return wisdomGreeningAreaViewHolder;
    }

    /**
     * Positions below the area count bind an area row; the rest bind a scenic row at position
     * minus that count. For example, with 3 areas and 2 scenic entries, position 4 shows scenic
     * index 1. Each bind of an area row creates new second- and third-level adapters and new
     * listeners. All of them close over this position, this holder and these adapters.
     */
    @Override
    public void onBindViewHolder(@NonNull final MessageAddressFirstAdapter_People.MessageAddressFirstViewHolder holder, int position) {
        if (position < saveBle.getArea().size()) {
            // Recorded so that querySelectedItemCount can refresh this row's icon after later
            // changes.
            firstViewHolderMap.put(position, holder);
            final MessageFirstAddressBean messageFirstAddressBean = saveBle.getArea().get(position);
            holder.addressNameTv.setText(messageFirstAddressBean.getName() + "");
            // Sets the status icon from the current selection counts, before any click happens.
            itemStatusComouter(position, holder);
            itemImageShowSet(position, holder);
            // On every bind, the third-level grid starts hidden.
            holder.messageAddressThreeShowLl.setVisibility(View.GONE);
            // Level "1" entries have nothing to expand. Their expander label and arrow are blanked
            // and the second-level grid is hidden.
            if (messageFirstAddressBean.getLevel().equals("1")) {
                holder.addressIsOpenTv.setText("");
                holder.addressIsOpenIv.setImageDrawable(null);
                holder.messageAddressSecondShowLl.setVisibility(View.GONE);
            } else {
                // The expander label, the arrow and the grid visibility follow the bean's open
                // flag, so the expanded state survives recycling and rebinds.
                if (!messageFirstAddressBean.isOpenSecondAddress()) {
                    requests.load(R.mipmap.icon_zhuangkai).into(holder.addressIsOpenIv);
                    holder.addressIsOpenTv.setText("展开");
                    holder.messageAddressSecondShowLl.setVisibility(View.GONE);
                } else {
                    holder.addressIsOpenTv.setText("收起");
                    requests.load(R.mipmap.icon_shouqi).into(holder.addressIsOpenIv);
                    holder.messageAddressSecondShowLl.setVisibility(View.VISIBLE);
                }
                // For three-level entries, every child's open flag is cleared. This matches the
                // third-level grid being hidden above.
                if (messageFirstAddressBean.getLevel().equals("3")) {
                    for (int i = 0; i < messageFirstAddressBean.getList().size(); i++) {
                        MessageFirstAddressBean bean = messageFirstAddressBean.getList().get(i);
                        if (bean.isOpenThreeAddress()) {
                            bean.setOpenThreeAddress(false);
                        }
                    }
                }
            }
            final List<MessageFirstAddressBean> secondAddressBeanList = messageFirstAddressBean.getList();
            // Two-column grid of second-level items.
            holder.messageAddressSecondRc.setLayoutManager(new GridLayoutManager(mContext, 2));
            final MessageAddressSecondAdapter messageAddressSecondAdapter = new MessageAddressSecondAdapter(mContext);
            holder.messageAddressSecondRc.setAdapter(messageAddressSecondAdapter);
            // The row position is passed along with the list. The second-level item callback below
            // forwards its parentIndex, which setSecondAddressItemClickListener uses as the key
            // into secondOpenIndexMap.
            messageAddressSecondAdapter.setData(secondAddressBeanList, position);
            // The third-level adapter starts without data. It only receives a list when
            // secondItemClickListener opens a second-level item, or when a selection action
            // refreshes the open grid.
            final MessageAddressThreeAdapter messageAddressThreeAdapter = new MessageAddressThreeAdapter(mContext);
            holder.messageAddressThreeRc.setLayoutManager(new GridLayoutManager(mContext, 2));
            holder.messageAddressThreeRc.setAdapter(messageAddressThreeAdapter);
            // The arrow and the label share the same toggle. Opening shows the second-level grid
            // and resets every child's open flag through statusZero. Closing also hides the
            // third-level grid. The bean's open flag is kept in step, so a rebind restores what
            // the user last chose.
            holder.addressIsOpenIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The decision uses the grid's current visibility, not the bean flag.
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
            // Same toggle as the arrow above, bound to the text label.
            holder.addressIsOpenTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
            // Tapping the name or the status icon toggles the whole area entry through
            // firstListClick.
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
            // Only leaf entries (level "1") make the whole row clickable. Other rows clear any
            // row-wide listener left over from a recycled bind.
            if (messageFirstAddressBean.getLevel().equals("1")) {
                holder.first_address_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        firstListClick(messageFirstAddressBean, secondAddressBeanList, messageAddressSecondAdapter, position, holder, messageAddressThreeAdapter);
                    }
                });
            } else {
                holder.first_address_rl.setOnClickListener(null);
            }
            // Select all marks the entry, every second-level child and every third-level
            // grandchild as selected, stamping each with the current time.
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
                    // If a third-level grid is open, it is refreshed from the child whose index
                    // secondItemClickListener recorded for this row.
                    if (holder.messageAddressThreeShowLl.getVisibility() == View.VISIBLE) {
                        messageAddressThreeAdapter.setData(secondAddressBeanList.get(secondOpenIndexMap.get(position)).getList());
                    }
                    // The second-level grid is rebound with the same list so its items show the
                    // new flags. The recount then fixes the parent icon and posts the summary.
                    messageAddressSecondAdapter.setData(secondAddressBeanList, position);
                    querySelectedItemCount(position, holder);
                }
            });
            // Cancel all clears the selection at all three levels. Only the second-level children
            // get a new timestamp; the entry and its grandchildren keep their old times.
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
                    requests.load(R.mipmap.icon_message_address_no_selected).into(holder.addressSelectedStatusIv);
                    querySelectedItemCount(position, holder);
                }
            });
            // Invert flips each second-level child, and that child's grandchildren then copy its
            // new value instead of flipping one by one. For example, an unselected child with
            // grandchildren [selected, unselected] becomes selected, and both grandchildren become
            // selected.
            holder.reverseSelectedTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < secondAddressBeanList.size(); i++) {
                        MessageFirstAddressBean messageSecondAddressBean = secondAddressBeanList.get(i);
                        messageSecondAddressBean.setSelected(!messageSecondAddressBean.isSelected());
                        messageSecondAddressBean.setSelectedTime(System.currentTimeMillis());
                        boolean selected = messageSecondAddressBean.isSelected();
                        List<MessageFirstAddressBean> threeAddressBeanList = messageSecondAddressBean.getList();
                        for (int k = 0; k < threeAddressBeanList.size(); k++) {
                            threeAddressBeanList.get(k).setSelected(messageSecondAddressBean.isSelected());
                            threeAddressBeanList.get(k).setSelectedTime(System.currentTimeMillis());
                            boolean selected1 = threeAddressBeanList.get(k).isSelected();
                        }
                    }
                    if (holder.messageAddressThreeShowLl.getVisibility() == View.VISIBLE) {
                        messageAddressThreeAdapter.setData(secondAddressBeanList.get(secondOpenIndexMap.get(position)).getList());
                    }
                    messageAddressSecondAdapter.setData(secondAddressBeanList, position);
                    querySelectedItemCount(position, holder);
                }
            });
            // Taps on a second-level item push its new state to that item's grandchildren. Taps on
            // its image open or close the third-level grid under this row.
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
            // The three third-level bulk buttons act on the lists that secondItemClickListener
            // stored for this row. They therefore expect a third-level grid to have been opened
            // here first.
            holder.threeReverseSelectedTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!threeAddressBeanMap.get(position).isEmpty()) {
                        for (int i = 0; i < threeAddressBeanMap.get(position).size(); i++) {
                            // Each grandchild flips on its own and gets a fresh timestamp.
                            threeAddressBeanMap.get(position).get(i).setSelected(!threeAddressBeanMap.get(position).get(i).isSelected());
                            threeAddressBeanMap.get(position).get(i).setSelectedTime(System.currentTimeMillis());
                            boolean selected = threeAddressBeanMap.get(position).get(i).isSelected();
                        }
                        messageAddressThreeAdapter.setData(threeAddressBeanMap.get(position));
                        // The open second-level item is then marked selected only if all its
                        // grandchildren are now selected. For example, [on, off, off] becomes
                        // [off, on, on], which is 2 of 3, so the parent item ends up unselected.
                        if (secondAddressBeanMap.get(position).size() > 0) {
                            int selectedCount = 0;
                            for (int i = 0; i < threeAddressBeanMap.get(position).size(); i++) {
                                if (threeAddressBeanMap.get(position).get(i).isSelected()) {
                                    selectedCount++;
                                }
                            }
                            if (selectedCount == threeAddressBeanMap.get(Integer.valueOf(position)).size()) {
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
            // Selects every third-level item in the open grid, then marks the open second-level
            // item selected, because all of its grandchildren now are.
            holder.threeAllSelectedTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!threeAddressBeanMap.get(position).isEmpty()) {
                        for (int i = 0; i < threeAddressBeanMap.get(position).size(); i++) {
                            threeAddressBeanMap.get(position).get(i).setSelected(true);
                            threeAddressBeanMap.get(position).get(i).setSelectedTime(System.currentTimeMillis());
                        }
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
            // Clears every third-level item in the open grid together with the open second-level
            // item, stamping both levels.
            holder.threeAllCancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!threeAddressBeanMap.get(position).isEmpty()) {
                        for (int i = 0; i < threeAddressBeanMap.get(position).size(); i++) {
                            threeAddressBeanMap.get(position).get(i).setSelected(false);
                            threeAddressBeanMap.get(position).get(i).setSelectedTime(System.currentTimeMillis());
                        }
                        messageAddressThreeAdapter.setData(threeAddressBeanMap.get(position));
                        if (secondAddressBeanMap.get(position).size() > 0) {
                            secondAddressBeanMap.get(position).get(secondOpenIndexMap.get(position)).setSelected(false);
                            secondAddressBeanMap.get(position).get(secondOpenIndexMap.get(position)).setSelectedTime(System.currentTimeMillis());
                            messageAddressSecondAdapter.setData(secondAddressBeanList, position);
                        }
                        querySelectedItemCount(position, holder);
                    }
                }
            });
            // Copied into a separate variable because the listener's own position parameter
            // shadows the row position.
            final int firstPosition = position;
            messageAddressThreeAdapter.setItemClickListener(new MessageAddressThreeItemClickListener() {
                @Override
                public void messageAddressThreeItemClickListener(int position, List<MessageFirstAddressBean> messageThreeAddressBeans, int mode, boolean isSelected) {
                    // The third-level adapter passes back the list after a tap. If that list is
                    // empty, the handler stops here without a recount.
                    if (messageThreeAddressBeans.isEmpty()) {
                        return;
                    }
                    messageAddressThreeAdapter.setData(messageThreeAddressBeans);
                    if (secondAddressBeanMap.get(firstPosition).size() > 0) {
                        int selectedCount = 0;
                        for (int i = 0; i < messageThreeAddressBeans.size(); i++) {
                            if (messageThreeAddressBeans.get(i).isSelected()) {
                                selectedCount++;
                            }
                        }
                        // The open second-level item follows its grandchildren: it is selected
                        // only when every one of them is selected.
                        if (selectedCount == messageThreeAddressBeans.size()) {
                            secondAddressBeanMap.get(firstPosition).get(secondOpenIndexMap.get(firstPosition)).setSelected(true);
                            secondAddressBeanMap.get(firstPosition).get(secondOpenIndexMap.get(firstPosition)).setSelectedTime(System.currentTimeMillis());
                        } else {
                            secondAddressBeanMap.get(firstPosition).get(secondOpenIndexMap.get(firstPosition)).setSelected(false);
                        }
                        messageAddressSecondAdapter.setData(secondAddressBeanList, firstPosition);
                    }
                    querySelectedItemCount(firstPosition, holder);
                }
            });
        } else {
            // Scenic row. The index is offset by the number of area entries.
            final MessageAddressScenicBena messageAddressScenicBena = saveBle.getScenic().get(position - saveBle.getArea().size());
            // The first scenic row gets a 10 px top margin and every other scenic row gets zero.
            // The margin is set in both branches because the holder may come from a row that had
            // it.
            if (firstScenic_id != null && firstScenic_id.equals(messageAddressScenicBena.getScenic_id())) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 10, 0, 0);
                holder.itemView.setLayoutParams(layoutParams);
            } else {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, 0);
                holder.itemView.setLayoutParams(layoutParams);
            }
            holder.addressNameTv.setText(messageAddressScenicBena.getScenic_name());
            // Scenic entries have no children. The expander is blanked, both grids are hidden, and
            // any row-wide listener left by a recycled area row is removed.
            holder.addressIsOpenTv.setText("");
            holder.addressIsOpenIv.setImageDrawable(null);
            holder.messageAddressSecondShowLl.setVisibility(View.GONE);
            holder.messageAddressThreeShowLl.setVisibility(View.GONE);
            holder.first_address_rl.setOnClickListener(null);
            // Both the name and the icon toggle the scenic entry and stamp it with the current
            // time. querySelectedItemCount does not read its arguments and recounts everything, so
            // 0 and null are enough here.
            holder.addressNameTv.setOnClickListener(new View.OnClickListener() {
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
            // Restores the icon from the bean's flag on every bind.
            if (messageAddressScenicBena.isSelected()) {
                requests.load(R.mipmap.icon_firstaddress_all_selected).into(holder.addressSelectedStatusIv);
            } else {
                requests.load(R.mipmap.icon_message_address_no_selected).into(holder.addressSelectedStatusIv);
            }
        }
    }

    private void itemImageShowSet(int position, MessageAddressFirstViewHolder holder) {
    }

    /**
     * Sets one area row's status icon from a count of selected descendants, using the same
     * arithmetic as querySelectedItemCount. allSize is the number of second-level children plus
     * all their grandchildren. A selected child counts itself plus all its grandchildren; an
     * unselected child counts only its selected grandchildren. For example, 2 children with 3
     * grandchildren each gives allSize 8. Child A selected counts 4, and 2 selected grandchildren
     * of B add 2, for 6 of 8, so the partial icon shows.
     */
    private void itemStatusComouter(int firstBeanIndex, MessageAddressFirstViewHolder holder) {
        int secondSelectedCount = 0;
        int allSize = 0;
        List<MessageAddressSelectedBean> selectedAddressList = new ArrayList<>();
        List<MessageFirstAddressBean> area = saveBle.getArea();
        MessageFirstAddressBean messageFirstAddressBean = area.get(firstBeanIndex);
        List<MessageFirstAddressBean> secondAddressBeanList = messageFirstAddressBean.getList();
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
                messageAddressSelectedBean.setAddCode(messageSecondAddressBean.getCode());
                messageAddressSelectedBean.setPCode(messageSecondAddressBean.getPcode());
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
                            messageAddressSelectedBean.setAddCode(messageThreeAddressBean.getCode());
                            messageAddressSelectedBean.setPCode(messageThreeAddressBean.getPcode());
                            messageAddressSelectedBean.setSelectedTime(messageThreeAddressBean.getSelectedTime());
                            selectedAddressList.add(messageAddressSelectedBean);
                        }
                    }
                }
            }
        }
        // Level "1" entries use their own flag. Other levels also write the entry's selected flag
        // here, alongside the icon.
        if (messageFirstAddressBean.getLevel().equals("1")) {
            if (messageFirstAddressBean.isSelected()) {
                requests.load(R.mipmap.icon_firstaddress_all_selected).into(holder.addressSelectedStatusIv);
            } else {
                requests.load(R.mipmap.icon_message_address_no_selected).into(holder.addressSelectedStatusIv);
            }
        } else {
            // If nothing is selected and the child list is non-empty, the empty icon shows. An
            // entry with no children falls through to the equality test, where 0 equals 0 and it
            // is shown as fully selected.
            if (secondSelectedCount == 0 && secondAddressBeanList.size() != 0) {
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
    }

    /**
     * Rebuilds parent flags bottom up from the leaf flags in the tally bean, which is initDataBean
     * if set and saveBle otherwise. For level "3" entries, a second-level child is selected
     * exactly when all its grandchildren are, and the entry is selected exactly when all its
     * children are. Level "2" entries compare only their direct children. An empty child list
     * counts as fully selected, since 0 equals 0. Level "1" entries keep their flag unchanged.
     */
    public void countAllDataStatus() {
        selectedAddressMap.clear();
        MessageAddressBean tmpBean;
        if (initDataBean != null) {
            tmpBean = initDataBean;
        } else {
            tmpBean = saveBle;
        }
        List<MessageFirstAddressBean> area = tmpBean.getArea();
        List<MessageAddressScenicBena> scenic = tmpBean.getScenic();
        for (int i = 0; i < area.size(); i++) {
            MessageFirstAddressBean firstGradleBean = area.get(i);
            if ("3".equals(firstGradleBean.getLevel())) {
                List<MessageFirstAddressBean> secondGradleBeanList = firstGradleBean.getList();
                int secondGradleBeanSelectedCount = 0;
                for (int k = 0; k < secondGradleBeanList.size(); k++) {
                    MessageFirstAddressBean secondGradleBean = secondGradleBeanList.get(k);
                    List<MessageFirstAddressBean> threeGradleBeanList = secondGradleBean.getList();
                    int threeGradleBeanSelectedCount = 0;
                    for (int j = 0; j < threeGradleBeanList.size(); j++) {
                        MessageFirstAddressBean threeGradleBean = threeGradleBeanList.get(j);
                        if (threeGradleBean.isSelected()) {
                            threeGradleBeanSelectedCount++;
                        }
                    }
                    if (threeGradleBeanSelectedCount == threeGradleBeanList.size()) {
                        secondGradleBean.setSelected(true);
                        secondGradleBeanSelectedCount++;
                    } else {
                        secondGradleBean.setSelected(false);
                    }
                }
                // The partial and the empty cases both leave the entry unselected. The difference
                // between them only matters for the icons chosen later.
                if (secondGradleBeanSelectedCount == secondGradleBeanList.size()) {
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
                if (secondGradleBeanSelectedCount == secondGradleBeanList.size()) {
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

    // Entries sharing a code take the selection state of the most recently changed one.
    public void countAllDataStatus2() {
        selectedAddressMap.clear();
        MessageAddressBean tmpBean;
        if (initDataBean != null) {
            tmpBean = initDataBean;
        } else {
            tmpBean = saveBle;
        }
        List<MessageFirstAddressBean> area = tmpBean.getArea();
        // Groups by code the level "1" area entries and the second-level children of level "2"
        // entries. Third-level items and level "3" entries are not grouped.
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
            // Sorts each group by selectedTime, newest first, so index 0 holds the latest change.
            // For example, take two entries with code X, one selected at time 100 and one cleared
            // at time 200. The cleared one sorts first, so both end up unselected.
            // Collections.sort is stable, so entries with equal times keep their list order.
            Collections.sort(value, new Comparator<MessageFirstAddressBean>() {
                @Override
                public int compare(MessageFirstAddressBean singlePeopleSearchBean, MessageFirstAddressBean t1) {
                    long selectedTime = singlePeopleSearchBean.getSelectedTime();
                    long selectedTime1 = t1.getSelectedTime();
                    return selectedTime < selectedTime1 ? 1 : selectedTime == selectedTime1 ? 0 : -1;
                }
            });
            boolean selected = value.get(0).isSelected();
            for (int i = 1; i < value.size(); i++) {
                value.get(i).setSelected(selected);
            }
        }
    }

    /**
     * Recounts every area and scenic entry and posts the result; its two parameters are not read.
     * The steps are: the optional one-shot code sync, the bottom-up roll-up, a list of
     * selected-entry descriptions for each area entry, an icon refresh for bound rows, the scenic
     * entries, and finally the event.
     */
    public void querySelectedItemCount(int firstBeanIndex, MessageAddressFirstViewHolder holder) {
        // countAllDataStatus2 runs before countAllDataStatus so that the parent roll-up sees the
        // already-synced children.
        if (isSearch) {
            isSearch = false;
            countAllDataStatus2();
        }
        countAllDataStatus();
        MessageAddressBean tmpBean;
        if (initDataBean != null) {
            tmpBean = initDataBean;
        } else {
            tmpBean = saveBle;
        }
        // The map is cleared again here and rebuilt from index 0.
        selectedAddressMap.clear();
        List<MessageFirstAddressBean> area = tmpBean.getArea();
        for (int v = 0; v < area.size(); v++) {
            final MessageFirstAddressBean messageFirstAddressBean = area.get(v);
            int secondSelectedCount = 0;
            int allSize = 0;
            List<MessageAddressSelectedBean> selectedAddressList = new ArrayList<>();
            final List<MessageFirstAddressBean> secondAddressBeanList = messageFirstAddressBean.getList();
            // Uses the same allSize and count arithmetic as itemStatusComouter, applied to each
            // area entry in turn.
            allSize += secondAddressBeanList.size();
            for (int k = 0; k < secondAddressBeanList.size(); k++) {
                MessageFirstAddressBean messageSecondAddressBean = secondAddressBeanList.get(k);
                allSize += messageSecondAddressBean.getList().size();
                // A selected child produces one summary entry. For level "2" it is named after
                // itself with the select-all suffix; for level "1" it is named parent·child. Its
                // grandchildren are counted but get no entries of their own.
                if (messageSecondAddressBean.isSelected()) {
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
                    secondSelectedCount += messageSecondAddressBean.getList().size();
                } else {
                    // For an unselected child, each selected grandchild gets its own entry. It is
                    // named parent-name·name, or just the name when the parent name is empty.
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
            // Icons are refreshed only outside search data, and only through a holder whose
            // getAdapterPosition equals v. Holders stored under stale keys after recycling are
            // skipped. The thresholds match itemStatusComouter.
            if (v < firstViewHolderMap.size() && !isSearchData) {
                MessageAddressFirstViewHolder holder1 = firstViewHolderMap.get(v);
                for (Map.Entry<Integer, MessageAddressFirstViewHolder> entry : firstViewHolderMap.entrySet()) {
                    if (entry.getValue().getAdapterPosition() == v) {
                        MessageAddressFirstViewHolder f_ViewHolder = entry.getValue();
                        if (messageFirstAddressBean.getLevel().equals("3") || messageFirstAddressBean.getLevel().equals("2")) {
                            if (secondSelectedCount == 0 && secondAddressBeanList.size() != 0) {
                                messageFirstAddressBean.setSelected(false);
                                requests.load(R.mipmap.icon_message_address_no_selected).into(f_ViewHolder.addressSelectedStatusIv);
                            } else if (secondSelectedCount == allSize) {
                                messageFirstAddressBean.setSelected(true);
                                requests.load(R.mipmap.icon_firstaddress_all_selected).into(f_ViewHolder.addressSelectedStatusIv);
                            } else {
                                messageFirstAddressBean.setSelected(false);
                                requests.load(R.mipmap.icon_firstaddress_little_selected).into(f_ViewHolder.addressSelectedStatusIv);
                            }
                        } else if (messageFirstAddressBean.getLevel().equals("1")) {
                            if (messageFirstAddressBean.isSelected()) {
                                requests.load(R.mipmap.icon_firstaddress_all_selected).into(f_ViewHolder.addressSelectedStatusIv);
                            } else {
                                requests.load(R.mipmap.icon_message_address_no_selected).into(f_ViewHolder.addressSelectedStatusIv);
                            }
                        }
                    }
                }
            }
            // A fully selected area entry replaces all of its child entries with a single entry
            // for itself. Level "1" uses parent·name, or just the name when the parent name is
            // empty; other levels use the name plus the select-all suffix. This happens whether or
            // not the row is on screen.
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
            // Every area index gets a key, even when its list is empty.
            selectedAddressMap.put(v, selectedAddressList);
        }
        // Scenic entries are added only when selected. They are keyed after the area indices, with
        // level "4" and the scenic id as the code. For example, with 3 areas, a selected scenic
        // entry at index 1 gets key 4.
        if (tmpBean.getScenic().size() > 0) {
            List<MessageAddressScenicBena> scenic1 = tmpBean.getScenic();
            for (int i = 0; i < scenic1.size(); i++) {
                MessageAddressScenicBena messageAddressScenicBena = scenic1.get(i);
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
        // Posts the adapter's own map instance, which the next recount clears and refills in
        // place.
        EventBus.getDefault().post(new MessageAddressSelectedEvent(selectedAddressMap));
    }

    /**
     * Toggles an area entry as a whole. If it was selected, it and all its descendants are
     * cleared; otherwise all of them are selected. Every level gets a fresh timestamp. The
     * third-level grid is refreshed only for the child index recorded as open for this row, and
     * then the second-level grid and the summary are refreshed.
     */
    private void firstListClick(MessageFirstAddressBean messageFirstAddressBean, List<MessageFirstAddressBean> secondAddressBeanList,
                                MessageAddressSecondAdapter messageAddressSecondAdapter, int position, MessageAddressFirstViewHolder holder, MessageAddressThreeAdapter messageAddressThreeAdapter) {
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
                // The boxed index is compared with equals, so a row with no open child, where the
                // map returns null, simply matches nothing.
                if (messageAddressThreeAdapter != null && Integer.valueOf(i).equals(secondOpenIndexMap.get(position))) {
                    messageAddressThreeAdapter.setData(threeAddressBeanList);
                }
            }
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
                if (messageAddressThreeAdapter != null && Integer.valueOf(i).equals(secondOpenIndexMap.get(position))) {
                    messageAddressThreeAdapter.setData(threeAddressBeanList);
                }
            }
            messageAddressSecondAdapter.setData(secondAddressBeanList, position);
        }
        querySelectedItemCount(position, holder);
    }

    /**
     * Marks every second-level child of this area entry as closed and rebinds the second-level
     * grid. It runs each time that grid is expanded, so no third-level item is shown as open.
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
        // Area rows plus scenic rows. Once saveBle is set, both of its lists must be non-null.
        return saveBle == null ? 0 : saveBle.getArea().size() + saveBle.getScenic().size();
    }

    /**
     * Replaces the data and resets per-row state. The summary and the position-to-holder map are
     * cleared so that old holders are not refreshed against the new data. isSearchData controls
     * whether later recounts update row icons.
     */
    public void setData(MessageAddressBean saveBlelist, boolean isSearchData) {
        this.saveBle = saveBlelist;
        if (saveBle != null && saveBle.getScenic() != null && saveBle.getScenic().size() > 0) {
            // Remembered so that onBindViewHolder can add the top margin to the first scenic row.
            firstScenic_id = saveBle.getScenic().get(0).getScenic_id();
        }
        this.isSearchData = isSearchData;
        selectedAddressMap.clear();
        firstViewHolderMap.clear();
        notifyDataSetChanged();
    }

    /**
     * Opens or closes the third-level grid under an area row. Opening sets the grid's side margins
     * to Util.dp2px(mContext, 15) and its top margin to Util.dp2px(mContext, 120) plus the height
     * the second-level adapter reported. It then gives the grid the row's third-level adapter and
     * list. Finally it records, under the position argument, the second-level list, the
     * third-level list and the index of the open item.
     */
    public void secondItemClickListener(boolean open, List<MessageFirstAddressBean> threeAddressBeanList, int height, int position,
                                        int selfIndex, MessageAddressThreeAdapter messageAddressThreeAdapter,
                                        MessageAddressFirstViewHolder holder, List<MessageFirstAddressBean> saveBlelist) {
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
            // Closing hides the grid and drops only the stored third-level list. The second-level
            // list and the open index stay in their maps.
            holder.messageAddressThreeShowLl.setVisibility(View.GONE);
            threeAddressBeanMap.remove(position);
        }

    }

    /**
     * Applies a second-level tap to that item's grandchildren: each one gets isSelected and a
     * fresh timestamp. The tapped item's own flag is not changed here. The third-level grid is
     * refreshed only when the tapped item is the one recorded as open under parentIndex.
     * Everything is then recounted.
     */
    public void setSecondAddressItemClickListener(int position, List<MessageFirstAddressBean> messageSecondAddressBeans, int parentIndex,
                                                  boolean isSelected, MessageAddressThreeAdapter messageAddressThreeAdapter,
                                                  MessageAddressFirstViewHolder holder) {
        MessageFirstAddressBean messageSecondAddressBean = messageSecondAddressBeans.get(position);
        List<MessageFirstAddressBean> threeAddressBeanList = messageSecondAddressBean.getList();
        for (int i = 0; i < threeAddressBeanList.size(); i++) {
            threeAddressBeanList.get(i).setSelected(isSelected);
            threeAddressBeanList.get(i).setSelectedTime(System.currentTimeMillis());
        }
        if (Integer.valueOf(position).equals(secondOpenIndexMap.get(parentIndex))) {
            messageAddressThreeAdapter.setData(threeAddressBeanList);
        }
        querySelectedItemCount(parentIndex, holder);
    }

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
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * There is a single view type: area and scenic rows share one layout, and onBindViewHolder
     * tells them apart by position.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Sets the one-shot sync flag read by the next querySelectedItemCount, and the bean that all
     * later tallies use. Passing null for the bean returns the tallies to saveBle.
     */
    public void setSearch(boolean search,MessageAddressBean messageAddressBean) {
        isSearch = search;
        this.initDataBean = messageAddressBean;
    }
}
