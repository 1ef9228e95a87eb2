/*
 * Shows one RecyclerView list of address rows: first the area entries of a MessageAddressBean,
 * then its scenic entries. An area row can expand a two-column grid of second-level items, and for
 * one opened child a further grid of third-level items. Selection flags live on the beans
 * themselves. Click handlers made in onBindViewHolder cascade a change down the tree, then call
 * querySelectedItemCount, which runs countAllDataStatus to derive parent flags from children,
 * refreshes status icons and posts a MessageAddressSelectedEvent on the EventBus. Nothing is shown
 * until setData supplies a bean, and per-row maps keyed by position remember bound holders and
 * which child's grid is open.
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
import meeting.dajing.com.adapter.MessageAddressSecondAdapter_Single;
import meeting.dajing.com.adapter.MessageAddressThreeAdapter_Single;
import meeting.dajing.com.bean.MessageAddressBean;
import meeting.dajing.com.bean.MessageAddressScenicBena;
import meeting.dajing.com.bean.MessageAddressSecondItemClickListener;
import meeting.dajing.com.bean.MessageAddressSecondItemImageClickListener;
import meeting.dajing.com.bean.MessageAddressSelectedBean;
import meeting.dajing.com.bean.MessageAddressSelectedEvent;
import meeting.dajing.com.bean.MessageAddressThreeItemClickListener;
import meeting.dajing.com.bean.MessageFirstAddressBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.GlideRequests;
import meeting.dajing.com.util.Util;

import org.greenrobot.eventbus.EventBus;

public class DeviceSetAddressFirstAdapter_Area extends RecyclerView.Adapter<DeviceSetAddressFirstAdapter_Area.MessageAddressFirstViewHolder> {

    String TAG = "MessageAddressFirstAdapter";
    private Context mContext;
    private List<DeviceSetAddressFirstAdapter_Area.MessageAddressFirstViewHolder> viewHolderList = new ArrayList<>();
    /**
     * Selected entries per row, rebuilt on every querySelectedItemCount call. An area row's key is
     * its area index and is present even when its list is empty. A scenic row gets a key only when
     * selected, and that key is the area count plus the scenic index. Example: with 3 areas and
     * only scenic entry 1 selected, the keys are 0, 1, 2 and 4.
     */
    private Map<Integer, List<MessageAddressSelectedBean>> selectedAddressMap = new HashMap<>();
    /**
     * Last holder bound at each area position. onBindViewHolder fills it and setData clears it.
     * Holders are recycled, so querySelectedItemCount matches entries by their current adapter
     * position rather than trusting the key.
     */
    private Map<Integer, MessageAddressFirstViewHolder> firstViewHolderMap = new HashMap<>();
    /**
     * For each area position, the second-level list handed in when a third-level grid was opened.
     * The three* buttons and the third-level callback pick the open child from it using
     * secondOpenIndexMap.
     */
    private Map<Integer, List<MessageFirstAddressBean>> secondAddressBeanMap = new HashMap<>();
    /**
     * For each area position, the third-level list shown in the open grid. secondItemClickListener
     * puts the entry when the grid opens and removes it when the grid closes.
     */
    private Map<Integer, List<MessageFirstAddressBean>> threeAddressBeanMap = new HashMap<>();
    /**
     * For each area position, the index of the second-level child whose grid was last opened.
     * Closing the grid leaves this entry in place. firstListClick and
     * setSecondAddressItemClickListener compare child indices against it to decide whether the
     * third-level adapter needs redrawing.
     */
    private Map<Integer, Integer> secondOpenIndexMap = new HashMap<>();
    /**
     * When true, querySelectedItemCount still rebuilds and posts the selection but leaves the
     * status icons unchanged.
     */
    private boolean isSearchData;
    /**
     * Bean being displayed. Positions below its area count are area rows; the remaining positions
     * are scenic rows in list order.
     */
    private MessageAddressBean saveBle;
    private int threeItemHeight;
    /**
     * Glide request manager for the status and expand icons. It is assigned in onCreateViewHolder,
     * and RecyclerView creates a holder before binding one, so bind-time loads always find it set.
     */
    private GlideRequests requests;
    private boolean isSearch = false;
    /**
     * When set through setSearch, countAllDataStatus and querySelectedItemCount read this bean
     * instead of saveBle.
     */
    private MessageAddressBean initDataBean;

    public DeviceSetAddressFirstAdapter_Area(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public MessageAddressFirstViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView adds the returned view
        // to the parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_address_first, parent, false);
        MessageAddressFirstViewHolder viewHolder = new MessageAddressFirstViewHolder(view);
        // Reassigned for every new holder with the same context. The single field serves all rows
        // and every later icon load.
        requests = GlideApp.with(mContext);
        return viewHolder;
    }

    /**
     * Binds either an area row or a scenic row, chosen by position, and installs fresh click
     * handlers on each bind. The handlers capture this position, the bean and the nested adapters
     * created here, so they act on the row as it was bound. A rebind replaces all of them, so a
     * recycled holder does not keep handlers from its previous row.
     */
    @Override
    public void onBindViewHolder(@NonNull final MessageAddressFirstViewHolder holder, final int position) {

        // Only level "1" area rows set a whole-row listener further down. Clearing it first keeps
        // a recycled holder from carrying a row click over from an earlier bind.
        holder.first_address_rl.setOnClickListener(null);
        // The third-level panel is closed on every bind, because which grandchild grid was open is
        // not restored here.
        holder.messageAddressThreeShowLl.setVisibility(View.GONE);
        // Area rows come first. Example: with 3 areas and 2 scenic entries, positions 0 to 2 take
        // this branch and positions 3 and 4 go to the scenic branch.
        if (position < saveBle.getArea().size()) {
            // Recorded so that querySelectedItemCount can later find this holder and repaint its
            // status icon.
            firstViewHolderMap.put(position, holder);
            final MessageFirstAddressBean messageFirstAddressBean = saveBle.getArea().get(position);
            holder.addressNameTv.setText(""+messageFirstAddressBean.getName());
            //计算所有item的状态
            itemStatusComouter(position, holder);
            itemImageShowSet(position, holder);
            // A level "1" area has no children to expand, so its expand label, its icon and the
            // second-level panel are all cleared.
            if (messageFirstAddressBean.getLevel().equals("1")){
                holder.addressIsOpenTv.setText("");
                holder.addressIsOpenIv.setImageDrawable(null);
                holder.messageAddressSecondShowLl.setVisibility(View.GONE);
            }else { if (messageFirstAddressBean.isOpenSecondAddress() == false) {
                requests.load(R.mipmap.icon_zhuangkai).into(holder.addressIsOpenIv);
                holder.addressIsOpenTv.setText("展开");
                holder.messageAddressSecondShowLl.setVisibility(View.GONE);
            } else {
                holder.addressIsOpenTv.setText("收起");
                requests.load(R.mipmap.icon_shouqi).into(holder.addressIsOpenIv);
                holder.messageAddressSecondShowLl.setVisibility(View.VISIBLE);
            }

            //把收起所有的三级地址
            if (messageFirstAddressBean.getLevel().equals("3")) {
                for (int i = 0; i < messageFirstAddressBean.getList().size(); i++) {
                    final MessageFirstAddressBean bean = messageFirstAddressBean.getList().get(i);
                    if (bean.isOpenThreeAddress()) {
                        bean.setOpenThreeAddress(false);
                    }
                }
            }}

            // The handlers below change flags on the beans in this list, then pass the same list
            // back to the second-level adapter's setData to redraw it.
            final List<MessageFirstAddressBean> secondAddressBeanList = messageFirstAddressBean.getList();
            // Both nested grids get a new two-column layout manager and a new adapter on each
            // bind. The closures below hold these particular adapter instances.
            holder.messageAddressSecondRc.setLayoutManager(new GridLayoutManager(mContext, 2));
            final MessageAddressSecondAdapter_Single messageAddressSecondAdapter = new MessageAddressSecondAdapter_Single(mContext);
            holder.messageAddressSecondRc.setAdapter(messageAddressSecondAdapter);
            messageAddressSecondAdapter.setData(secondAddressBeanList, position);
            // The third-level adapter is attached empty; it receives a list only when a child's
            // grid is opened or redrawn.
            final MessageAddressThreeAdapter_Single messageAddressThreeAdapter = new MessageAddressThreeAdapter_Single(mContext);
            holder.messageAddressThreeRc.setLayoutManager(new GridLayoutManager(mContext, 2));
            holder.messageAddressThreeRc.setAdapter(messageAddressThreeAdapter);

            // The panel's current visibility, not the bean flag, decides whether a click expands
            // or collapses. Expanding also runs statusZero, so no grandchild grid is marked open.
            // Collapsing also hides an open third-level panel.
            holder.addressIsOpenIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.messageAddressSecondShowLl.getVisibility() == View.GONE&&saveBle.getArea().size()>0) {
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

            // Same toggle for the text label, so the icon and the label each expand or collapse
            // the row.
            holder.addressIsOpenTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.messageAddressSecondShowLl.getVisibility() == View.GONE&&saveBle.getArea().size()>0) {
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

            // The name, the status icon and, for level "1" rows, the whole row all route to
            // firstListClick. Every path therefore obeys the same one-area selection rule.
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

            // Only rows with nothing to expand take clicks on the whole row. For the other levels
            // the row keeps the null listener set at the top of this bind.
            if (messageFirstAddressBean.getLevel().equals("1")){
                holder.first_address_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        firstListClick(messageFirstAddressBean, secondAddressBeanList, messageAddressSecondAdapter, position, holder, messageAddressThreeAdapter);
                    }
                });
            }

            // Selects this area and every descendant, each stamped with the current time. Unlike
            // firstListClick, it does not check other area rows first.
            holder.allSelectedTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    messageFirstAddressBean.setSelected(true);
                    messageFirstAddressBean.setSelectedTime(System.currentTimeMillis());
                    requests.load(R.mipmap.icon_firstaddress_all_selected).
                            into(holder.addressSelectedStatusIv);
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
                    // When a third-level grid is visible, it is redrawn from the open child's
                    // list. That child is found through secondOpenIndexMap for this position.
                    if (holder.messageAddressThreeShowLl.getVisibility() == View.VISIBLE) {
                        messageAddressThreeAdapter.setData(secondAddressBeanList.get(secondOpenIndexMap.get(position)).getList());
                    }
                    messageAddressSecondAdapter.setData(secondAddressBeanList, position);
                    // Recounts every row and posts the new selection after the flags and both
                    // grids are updated.
                    querySelectedItemCount(position, holder);
                }
            });

            // Clears this area and every descendant. The open third-level grid and the
            // second-level grid are then redrawn from the changed beans, and the status icon shows
            // the unselected state.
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
                    requests.load(R.mipmap.icon_message_address_no_selected).
                            into(holder.addressSelectedStatusIv);
                    querySelectedItemCount(position, holder);
                }
            });

            // Flips each child, then gives its grandchildren the child's new state. Example: a
            // selected child with grandchildren [true, false] becomes unselected, and both
            // grandchildren become false.
            holder.reverseSelectedTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < secondAddressBeanList.size(); i++) {
                        MessageFirstAddressBean messageSecondAddressBean = secondAddressBeanList.get(i);


                        messageSecondAddressBean.setSelected(!messageSecondAddressBean.isSelected());
                        messageSecondAddressBean.setSelectedTime(System.currentTimeMillis());
                        boolean seoscores = messageSecondAddressBean.isSelected();
                        List<MessageFirstAddressBean> threeAddressBeanList = messageSecondAddressBean.getList();
                        for (int k = 0; k < threeAddressBeanList.size(); k++) {
                            // Grandchildren copy their parent's new state instead of each being
                            // flipped, so the mixed case in the example above ends uniform.
                            threeAddressBeanList.get(k).setSelected(messageSecondAddressBean.isSelected());
                            threeAddressBeanList.get(k).setSelectedTime(System.currentTimeMillis());
                            boolean thress = threeAddressBeanList.get(k).isSelected();
                        }

                    }
                    if (holder.messageAddressThreeShowLl.getVisibility() == View.VISIBLE) {
                        messageAddressThreeAdapter.setData(secondAddressBeanList.get(secondOpenIndexMap.get(position)).getList());
                    }
                    messageAddressSecondAdapter.setData(secondAddressBeanList, position);
                    querySelectedItemCount(position, holder);
                }
            });

            // The second-level adapter reports two events. An item click changes that child's
            // selection through setSecondAddressItemClickListener with this row as parentIndex. An
            // image click opens or closes its grandchild grid through secondItemClickListener.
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

            // Expects threeAddressBeanMap to hold an entry for this position.
            // secondItemClickListener puts that entry when the grid opens and removes it when the
            // grid closes. Example: grandchildren [true, false, false] flip to [false, true,
            // true]; 2 of 3 are selected, so the open child is cleared.
            holder.threeReverseSelectedTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!threeAddressBeanMap.get(position).isEmpty()) {
                        for (int i = 0; i < threeAddressBeanMap.get(position).size(); i++) {
                            threeAddressBeanMap.get(position).get(i).setSelected(!threeAddressBeanMap.get(position).get(i).isSelected());
                            threeAddressBeanMap.get(position).get(i).setSelectedTime(System.currentTimeMillis());
                            boolean thrtr = threeAddressBeanMap.get(position).get(i).isSelected();
                        }
                        messageAddressThreeAdapter.setData(threeAddressBeanMap.get(position));
                        // The open child's flag is derived only when the stored second-level list
                        // is not empty. The child is marked selected only when every grandchild is
                        // selected.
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
            // Selects every grandchild in the open grid, then marks the open child selected and
            // redraws both grids before recounting.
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

            // Clears every grandchild in the open grid, then clears the open child, stamps its
            // time and redraws both grids before recounting.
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
            // Copied because the callback below declares its own position parameter, which hides
            // the row position inside that method.
            int firstPosition = position;

            // The third-level adapter passes back the open list with the clicked item already
            // changed. This handler redraws it and re-derives the open child's flag from it,
            // selected only when every item in the list is selected.
            messageAddressThreeAdapter.setItemClickListener(new MessageAddressThreeItemClickListener() {
                @Override
                public void messageAddressThreeItemClickListener(int position, List<MessageFirstAddressBean> messageThreeAddressBeans, int mode, boolean isSelected) {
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
                                messageAddressSecondAdapter.setData(secondAddressBeanList, firstPosition);
                            } else {
                                secondAddressBeanMap.get(firstPosition).get(secondOpenIndexMap.get(firstPosition)).setSelected(false);
                            }

                        }
                        querySelectedItemCount(firstPosition, holder);
                    }
                }
            });
        } else {
            // Scenic entries are indexed after the areas. Example: with 3 areas, position 4 reads
            // scenic entry 1.
            final MessageAddressScenicBena messageAddressScenicBena = saveBle.getScenic().get(position-saveBle.getArea().size());
            // Only the row holding the first scenic entry gets a 10 pixel top margin. Every other
            // scenic row is reset to 0, because a recycled holder may still carry the margin from
            // an earlier bind.
            if (firstScenic_id!=null&&firstScenic_id.equals(messageAddressScenicBena.getScenic_id())){
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0,10,0,0);
                holder.itemView.setLayoutParams(layoutParams);
            }else {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0,0,0,0);
                holder.itemView.setLayoutParams(layoutParams);
            }
            holder.addressNameTv.setText(messageAddressScenicBena.getScenic_name());
            // Scenic rows have no children, so the expand controls and both nested panels are
            // cleared.
            holder.addressIsOpenTv.setText("");
            holder.addressIsOpenIv.setImageDrawable(null);
            holder.messageAddressSecondShowLl.setVisibility(View.GONE);
            holder.messageAddressThreeShowLl.setVisibility(View.GONE);
            // Toggles this scenic entry, stamps the time, swaps the icon and recounts. The
            // one-area rule in firstListClick does not apply to scenic entries.
            // querySelectedItemCount reads neither argument, so 0 and null serve here.
            holder.addressNameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (messageAddressScenicBena.isSelected()) {
                        messageAddressScenicBena.setSelected(false);
                        messageAddressScenicBena.setSelectedTime(System.currentTimeMillis());
                        requests.load(R.mipmap.icon_message_address_no_selected).
                                into(holder.addressSelectedStatusIv);
                        querySelectedItemCount(0, null);
                    } else {
                        requests.load(R.mipmap.icon_firstaddress_all_selected).
                                into(holder.addressSelectedStatusIv);
                        messageAddressScenicBena.setSelected(true);
                        messageAddressScenicBena.setSelectedTime(System.currentTimeMillis());
                        querySelectedItemCount(0, null);
                    }

                }
            });
            // Same toggle from the status icon, so the icon and the name act alike.
            holder.addressSelectedStatusIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (messageAddressScenicBena.isSelected()) {
                        messageAddressScenicBena.setSelected(false);
                        messageAddressScenicBena.setSelectedTime(System.currentTimeMillis());
                        requests.load(R.mipmap.icon_message_address_no_selected).
                                into(holder.addressSelectedStatusIv);
                        querySelectedItemCount(0, null);
                    } else {
                        requests.load(R.mipmap.icon_firstaddress_all_selected).
                                into(holder.addressSelectedStatusIv);
                        messageAddressScenicBena.setSelected(true);
                        messageAddressScenicBena.setSelectedTime(System.currentTimeMillis());
                        querySelectedItemCount(0, null);
                    }

                }
            });

            // The initial icon comes from the bean, which keeps the selection visible after the
            // row is recycled and rebound.
            if (messageAddressScenicBena.isSelected()) {
                requests.load(R.mipmap.icon_firstaddress_all_selected).
                        into(holder.addressSelectedStatusIv);

            } else {
                requests.load(R.mipmap.icon_message_address_no_selected).
                        into(holder.addressSelectedStatusIv);
            }
        }
    }

    private void itemImageShowSet(int position, MessageAddressFirstViewHolder holder) {
    }

    /**
     * 更新第一层的中三个状态的状态展示
     *
     * @param firstBeanIndex
     * @param holder
     */
    private void itemStatusComouter(int firstBeanIndex, MessageAddressFirstViewHolder holder) {
        //先遍历所有2级地址的item

        //2级item的个数多少
        int secondSelectedCount = 0;
        //所有item的总数
        int allSize = 0;
        List<MessageAddressSelectedBean> selectedAddressList = new ArrayList<>();
        //取出一级地址列表
        List<MessageFirstAddressBean> area = saveBle.getArea();
        //取出次item一个
        MessageFirstAddressBean messageFirstAddressBean = area.get(firstBeanIndex);
        //取出2级地址
        final List<MessageFirstAddressBean> secondAddressBeanList = messageFirstAddressBean.getList();
        //2级地址的总数+3级地址的总数
        allSize += secondAddressBeanList.size();
        // allSize ends as the number of children plus all their grandchildren. For a selected
        // child, the count adds 1 plus its grandchild count; otherwise it adds 1 per selected
        // grandchild. Example: child A selected with 3 grandchildren, and child B with 2
        // grandchildren, one selected. allSize = 2+3+2 = 7 and count = 4+1 = 5, which gives the
        // partly selected icon.
        for (int k = 0; k < secondAddressBeanList.size(); k++) {
            MessageFirstAddressBean messageSecondAddressBean = secondAddressBeanList.get(k);
            //2级地址的数量累计，后面加上3级地址的总数
            allSize += messageSecondAddressBean.getList().size();
            if (messageSecondAddressBean.isSelected()) {

                //第二项
                secondSelectedCount++;
                MessageAddressSelectedBean messageAddressSelectedBean = new MessageAddressSelectedBean();
                // A level "2" child gets its own name plus the 全选 suffix. A level "1" child is
                // prefixed with the area's name.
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
                //统计3级的总数量
                secondSelectedCount += messageSecondAddressBean.getList().size();
            } else {
                for (int i = 0; i < messageSecondAddressBean.getList().size(); i++) {
                    MessageFirstAddressBean messageThreeAddressBean = messageSecondAddressBean.getList().get(i);
                    if (messageThreeAddressBean.isSelected()) {
                        secondSelectedCount++;
                        String threeName = messageThreeAddressBean.getPname() + "全选";
                        //防止重复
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

        // A level "1" area shows its own flag. For other levels both the icon and the bean's flag
        // are derived from the counts, so this repaint also changes the data.
        if (messageFirstAddressBean.getLevel().equals("1")) {
            if (messageFirstAddressBean.isSelected()) {
                //方块状态
                requests.load(R.mipmap.icon_firstaddress_all_selected).
                        into(holder.addressSelectedStatusIv);
            } else {

                requests.load(R.mipmap.icon_message_address_no_selected).
                        into(holder.addressSelectedStatusIv);
            }
        } else
            /**
             * 当3级地址都没有选中的时候
             */
            if (secondSelectedCount == 0 && secondAddressBeanList.size() != 0) {

                // Nothing counted and at least one child exists, so the area is cleared.
                messageFirstAddressBean.setSelected(false);

                requests.load(R.mipmap.icon_message_address_no_selected).
                        into(holder.addressSelectedStatusIv);
            } else
                /**
                 * 当3级地址全部选中的时候
                 */
                if (secondSelectedCount == allSize) {
                    // Everything is counted. This also holds when there are no children at all (0
                    // equals 0), so an area with an empty child list ends up selected here.
                    messageFirstAddressBean.setSelected(true);

                    requests.load(R.mipmap.icon_firstaddress_all_selected).
                            into(holder.addressSelectedStatusIv);
                } else {
                    // Anything between none and all leaves the area unselected and shows the
                    // partly selected icon.
                    messageFirstAddressBean.setSelected(false);

                    requests.load(R.mipmap.icon_firstaddress_little_selected).
                            into(holder.addressSelectedStatusIv);

                }
    }

    /**
     * Re-derives parent flags from children, bottom-up, in initDataBean when one was set through
     * setSearch, and in saveBle otherwise. querySelectedItemCount runs it before reading any
     * flags, so the lists it builds see settled parents.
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
            // Level "3": a child is selected exactly when every one of its grandchildren is, and a
            // child with no grandchildren counts as selected (0 of 0). Example: grandchildren
            // [true, true] and [true, false] select the first child and clear the second.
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
                // The area is selected only when every child counted as selected, and an empty
                // child list also selects it. None selected and some selected both clear it.
                if (secondGradleBeanSelectedCount == secondGradleBeanList.size()) {
                    firstGradleBean.setSelected(true);
                } else if (secondGradleBeanSelectedCount == 0) {
                    firstGradleBean.setSelected(false);
                } else {
                    firstGradleBean.setSelected(false);
                }
            } else if ("2".equals(firstGradleBean.getLevel())) {
                // Level "2" areas read only their children's own flags, which stay as the click
                // handlers set them.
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
                // 一级地址保持自身的选中状态
            }

        }
    }

    /**
     * Links beans that share a code. Children of level "2" areas and level "1" areas are grouped
     * by getCode. In each group, the bean with the latest selected time decides the selection of
     * the others.
     */
    public void countAllDataStatus2() {
        selectedAddressMap.clear();
        MessageAddressBean tmpBean = null;
        if (initDataBean != null) {
            tmpBean = initDataBean;
        } else {
            tmpBean = saveBle;
        }
        List<MessageFirstAddressBean> area = tmpBean.getArea();
        // Key is the code string. A level "1" area and a level "2" area's child with the same code
        // land in one group.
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

        for (final Map.Entry<String, List<MessageFirstAddressBean>> entry : beanMap.entrySet()) {
            String key = entry.getKey();
            List<MessageFirstAddressBean> value = entry.getValue();
            // 按选中时间倒序，最近操作的在前
            Collections.sort(value, new Comparator<MessageFirstAddressBean>() {
                @Override
                public int compare(MessageFirstAddressBean o1, MessageFirstAddressBean o2) {
                    long selectedTime1 = o1.getSelectedTime();
                    long selectedTime2 = o2.getSelectedTime();
                    // Returns 1 when o1 is older, so larger (newer) times sort first.
                    // Collections.sort is stable, so equal times keep their list order. Example:
                    // times 5, 9, 7 sort to 9, 7, 5.
                    return selectedTime1 < selectedTime2 ? 1 : (selectedTime1 == selectedTime2 ? 0 : -1);
                }
            });
            // Every group is created with one bean, so index 0 always exists. A group of one is
            // left unchanged.
            boolean selected = value.get(0).isSelected();

            for (int i = 1; i < value.size(); i++) {
                value.get(i).setSelected(selected);
            }
        }

    }

    /**
     * Recounts every area row, not only firstBeanIndex, because neither argument is read. It fills
     * selectedAddressMap and posts it. countAllDataStatus must run first, because the naming and
     * icon rules below read the parent flags it settles.
     */
    public void querySelectedItemCount(int firstBeanIndex, MessageAddressFirstViewHolder holder) {
        countAllDataStatus();
        MessageAddressBean tmpBean;
        if (initDataBean != null) {
            tmpBean = initDataBean;
        } else {
            tmpBean = saveBle;
        }
        selectedAddressMap.clear();

        //2级item的个数多少
        int secondSelectedCount;
        //所有item的总数
        int allSize;
        List<MessageAddressSelectedBean> selectedAddressList;
        //取出一级地址列表
        List<MessageFirstAddressBean> area = tmpBean.getArea();


        // Counters and the list start fresh for each area, so each key holds only that area's
        // entries.
        for (int v = 0; v < area.size(); v++) {
            secondSelectedCount = 0;
            allSize = 0;
            selectedAddressList = new ArrayList<>();
            //取出次item一个
            MessageFirstAddressBean messageFirstAddressBean = area.get(v);
            //取出2级地址
            final List<MessageFirstAddressBean> secondAddressBeanList = messageFirstAddressBean.getList();
            //2级地址的总数+3级地址的总数
            allSize += secondAddressBeanList.size();
            for (int k = 0; k < secondAddressBeanList.size(); k++) {
                MessageFirstAddressBean messageSecondAddressBean = secondAddressBeanList.get(k);
                //2级地址的数量累计，后面加上3级地址的总数
                allSize += messageSecondAddressBean.getList().size();
                // A selected child yields one entry for the child as a whole. Its grandchildren
                // add to the count but are not listed.
                if (messageSecondAddressBean.isSelected()) {
                    //第二项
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
                    //统计3级的总数量
                    secondSelectedCount += messageSecondAddressBean.getList().size();
                } else {
                    // An unselected child contributes each selected grandchild as its own entry.
                    // The name is prefixed with the parent name unless getPname is the empty
                    // string.
                    for (int i = 0; i < messageSecondAddressBean.getList().size(); i++) {
                        MessageFirstAddressBean messageThreeAddressBean = messageSecondAddressBean.getList().get(i);
                        if (messageThreeAddressBean.isSelected()) {
                            secondSelectedCount++;
                            String threeName = messageThreeAddressBean.getPname() + "全选";
                            //防止重复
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

            /**
             * 更改被选中地址的选项
             */
            if (v < firstViewHolderMap.size() && !isSearchData) {
                // Icons are repainted only for indices below the number of recorded holders, and
                // never for search data. The loop finds the holder whose current adapter position
                // is v, because a key may point to a holder since rebound elsewhere. Detached
                // holders report NO_POSITION and never match.
                MessageAddressFirstViewHolder f_ViewHolder2 = firstViewHolderMap.get(v);
                for (final Map.Entry<Integer, MessageAddressFirstViewHolder> entry : firstViewHolderMap.entrySet()) {
                    if (entry.getValue().getAdapterPosition() == v) {
                        MessageAddressFirstViewHolder f_ViewHolder = entry.getValue();
                        // Level "3" areas re-derive flag and icon from the counts, as in
                        // itemStatusComouter. The other levels show the flag that
                        // countAllDataStatus left.
                        if (messageFirstAddressBean.getLevel().equals("3")) {
                            if (secondSelectedCount == 0 && secondAddressBeanList.size() != 0) {

                                messageFirstAddressBean.setSelected(false);

                                requests.load(R.mipmap.icon_message_address_no_selected).
                                        into(f_ViewHolder.addressSelectedStatusIv);
                            } else
                            /**
                             * 当3级地址全部选中的时候
                             */
                            if (secondSelectedCount == allSize) {
                                messageFirstAddressBean.setSelected(true);

                                requests.load(R.mipmap.icon_firstaddress_all_selected).
                                        into(f_ViewHolder.addressSelectedStatusIv);
                            } else {
                                messageFirstAddressBean.setSelected(false);

                                requests.load(R.mipmap.icon_firstaddress_little_selected).
                                        into(f_ViewHolder.addressSelectedStatusIv);
                            }
                        } else if (messageFirstAddressBean.getLevel().equals("1")) {
                            if (messageFirstAddressBean.isSelected()) {
                                //方块状态
                                requests.load(R.mipmap.icon_firstaddress_all_selected).
                                        into(f_ViewHolder.addressSelectedStatusIv);

                            } else {

                                requests.load(R.mipmap.icon_message_address_no_selected).
                                        into(f_ViewHolder.addressSelectedStatusIv);
                            }
                        } else {
                            if (messageFirstAddressBean.isSelected()) {
                                //方块状态
                                requests.load(R.mipmap.icon_firstaddress_all_selected).
                                        into(f_ViewHolder.addressSelectedStatusIv);

                            } else {

                                requests.load(R.mipmap.icon_message_address_no_selected).
                                        into(f_ViewHolder.addressSelectedStatusIv);
                            }
                        }
                    }

                }


            }
            /**
             * 一级地址被选中时只保留一级地址本身
             */
            if (messageFirstAddressBean.isSelected()) {
                // When the area itself is selected, its descendant entries are replaced by one
                // entry for the area. A level "1" area is named with an optional parent prefix;
                // other levels use the 全选 suffix.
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
            // Each area index gets a key, even when its list is empty.
            selectedAddressMap.put(v, selectedAddressList);
        }
        // Only selected scenic entries get a key, offset by the area count. Each one carries level
        // "4" and its scenic id as the code.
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


        // Posted on every recount, including when nothing is selected.
        EventBus.getDefault().post(new MessageAddressSelectedEvent(selectedAddressMap));
    }

    /**
     * 地址的第一项点击事件处理
     *
     * @param messageFirstAddressBean       第一项的bean
     * @param secondAddressBeanList         第二项bean集合
     * @param messageAddressSecondAdapter   第二项Adapter
     * @param position                      此时点击第一项的下表
     * @param holder                        第一项viewHolder
     * @param messageAddressThreeAdapter    第三个item的适配器
     */
    private void firstListClick(MessageFirstAddressBean messageFirstAddressBean, List<MessageFirstAddressBean> secondAddressBeanList,
                                final MessageAddressSecondAdapter_Single messageAddressSecondAdapter,
                                final int position, final MessageAddressFirstViewHolder holder,
                                MessageAddressThreeAdapter_Single messageAddressThreeAdapter) {
        // Looks for any selected area row before changing anything. The scan includes the clicked
        // row, but only the select path uses the result, and there the clicked row is known to be
        // unselected.
        boolean isHaveSelected = false;
        for (int i=0;i<saveBle.getArea().size();i++){
            final MessageFirstAddressBean bean = saveBle.getArea().get(i);
            if (bean.isSelected()){
                isHaveSelected = true;
                break;
            }
        }

        // Deselecting is always allowed, whatever the other rows hold.
        if (messageFirstAddressBean.isSelected()) {
            requests.load(R.mipmap.icon_message_address_no_selected).
                    into(holder.addressSelectedStatusIv);
            messageFirstAddressBean.setSelected(false);
            messageFirstAddressBean.setSelectedTime(System.currentTimeMillis());

            // Deselecting cascades to every second- and third-level item and stamps each with the
            // current time. The third-level adapter is handed the open child's list.
            for (int i = 0; i < secondAddressBeanList.size(); i++) {
                MessageFirstAddressBean messageSecondAddressBean = secondAddressBeanList.get(i);
                messageSecondAddressBean.setSelected(false);
                messageSecondAddressBean.setSelectedTime(System.currentTimeMillis());
                List<MessageFirstAddressBean> threeAddressBeanList = messageSecondAddressBean.getList();
                for (int k = 0; k < threeAddressBeanList.size(); k++) {
                    threeAddressBeanList.get(k).setSelected(false);
                    threeAddressBeanList.get(k).setSelectedTime(System.currentTimeMillis());
                }
                // This is false when no grid has been opened for this row, because the map then
                // returns null. In that case only the second-level adapter is redrawn.
                if (messageAddressThreeAdapter != null && Integer.valueOf(i).equals(secondOpenIndexMap.get(position))) {
                    messageAddressThreeAdapter.setData(threeAddressBeanList);
                }
            }
            messageAddressSecondAdapter.setData(secondAddressBeanList, position);
        } else {
            // Selecting is refused with a toast while another area row is selected. Through this
            // handler at most one area row can be selected at a time.
            if (isHaveSelected){
                MyToast.show("同级地址只能选择一个");
                return;
            }
            messageFirstAddressBean.setSelected(true);
            requests.load(R.mipmap.icon_firstaddress_all_selected).
                    into(holder.addressSelectedStatusIv);
            messageFirstAddressBean.setSelectedTime(System.currentTimeMillis());
            // Selecting cascades to every child and grandchild, each stamped with the current
            // time. countAllDataStatus2 and the entry times rely on these stamps.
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
        // Recounts and posts after either path. The refused path returns before reaching this.
        querySelectedItemCount(position, holder);

    }

    /**
     * 把所有的二级地址的three隐藏
     *
     * @param position
     */
    private void statusZero(int position, MessageAddressSecondAdapter_Single messageAddressSecondAdapter) {

        // Clears the grandchild-open flag on every child of the area at position and redraws the
        // second-level grid. An expanded row therefore starts with no grandchild grid marked open.
        MessageFirstAddressBean messageFirstAddressBean = saveBle.getArea().get(position);
        List<MessageFirstAddressBean> secondAddressBeanList = messageFirstAddressBean.getList();
        for (int i = 0; i < secondAddressBeanList.size(); i++) {
            secondAddressBeanList.get(i).setOpenThreeAddress(false);
        }
        messageAddressSecondAdapter.setData(secondAddressBeanList, position);

    }

    /**
     * 获取item的数量
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // The area rows come first and the scenic rows after them. With no data set yet, the list
        // is empty.
        return saveBle == null ? 0 : saveBle.getArea().size()+saveBle.getScenic().size();
    }

    /**
     * Scenic id of the first scenic entry, which onBindViewHolder uses to give that row a top
     * margin. setData updates it only when the new bean has scenic entries.
     */
    private String firstScenic_id;

    /**
     * 为列表绑定数据
     *
     * @param saveBlelist
     * @param isSearchData
     */
    public void setData(MessageAddressBean saveBlelist, boolean isSearchData) {
        // Replaces the data and clears the state tied to old positions. notifyDataSetChanged then
        // rebinds every row, which refills firstViewHolderMap. secondAddressBeanMap,
        // threeAddressBeanMap and secondOpenIndexMap are not cleared here.
        saveBle = saveBlelist;
        if (saveBle!=null&&saveBle.getScenic()!=null&&saveBle.getScenic().size()>0){
            firstScenic_id = saveBle.getScenic().get(0).getScenic_id();
        }
        selectedAddressMap.clear();
        this.isSearchData = isSearchData;
        firstViewHolderMap.clear();
        this.notifyDataSetChanged();
    }

    /**
     * 展开第二个item时的，数据处理
     *
     * @param open                       是否打开3层地址
     * @param threeAddressBeanList       列表
     * @param height                     高度
     * @param position                   点击的viewHolder的位置
     * @param selfIndex
     * @param messageAddressThreeAdapter 第三层地址的适配器
     * @param holder                     viewholder
     * @param saveBlelist
     */
    public void secondItemClickListener(boolean open, List<MessageFirstAddressBean> threeAddressBeanList, int height, int position, int selfIndex, MessageAddressThreeAdapter_Single messageAddressThreeAdapter, MessageAddressFirstViewHolder holder, List<MessageFirstAddressBean> saveBlelist) {
        // Opening places the third-level panel below the second-level grid. Its top margin is
        // Util.dp2px(mContext, 120) plus the height passed by the second-level adapter, and
        // Util.dp2px(mContext, 15) sets its left and right margins.
        if (open) {
            threeItemHeight = height;
            holder.messageAddressThreeShowLl.setVisibility(View.VISIBLE);
            // This FrameLayout.LayoutParams constructor copies only the width and height of the
            // panel's current params; the margins are set anew below.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(holder.messageAddressThreeShowLl.getLayoutParams());

            layoutParams.setMargins(Util.dp2px(mContext, 15), Util.dp2px(mContext, 40 * 3) + height, Util.dp2px(mContext, 15), 0);
            holder.messageAddressThreeShowLl.setLayoutParams(layoutParams);
            holder.messageAddressThreeRc.setLayoutManager(new GridLayoutManager(mContext, 2));
            holder.messageAddressThreeRc.setAdapter(messageAddressThreeAdapter);
            messageAddressThreeAdapter.setData(threeAddressBeanList);
            // The three* buttons and the third-level callback read these entries, so they must be
            // written each time a grid opens.
            secondAddressBeanMap.put(position, saveBlelist);
            threeAddressBeanMap.put(position, threeAddressBeanList);
            secondOpenIndexMap.put(position, selfIndex);
        } else {
            // Closing removes only the open list. The child index and the second-level list stay
            // recorded for this position.
            holder.messageAddressThreeShowLl.setVisibility(View.GONE);
            threeAddressBeanMap.remove(position);
        }
    }

    /**
     * 点击二级地址的处理
     *
     * @param position
     * @param messageSecondAddressBeans
     * @param parentIndex
     * @param isSelected
     * @param messageAddressThreeAdapter
     * @param holder
     */
    public void setSecondAddressItemClickListener(int position, List<MessageFirstAddressBean> messageSecondAddressBeans,
                                                  int parentIndex, boolean isSelected, MessageAddressThreeAdapter_Single messageAddressThreeAdapter,
                                                  MessageAddressFirstViewHolder holder) {
        // Applies the clicked child's new state to all its grandchildren with fresh times. The
        // child's own flag is not set here; for level "3" areas, countAllDataStatus later derives
        // it from these grandchildren.
        MessageFirstAddressBean messageSecondAddressBean = messageSecondAddressBeans.get(position);
        List<MessageFirstAddressBean> threeAddressBeanList = messageSecondAddressBean.getList();
        for (int i = 0; i < threeAddressBeanList.size(); i++) {
            threeAddressBeanList.get(i).setSelected(isSelected);
            threeAddressBeanList.get(i).setSelectedTime(System.currentTimeMillis());
        }
        // The third-level grid is redrawn only when the clicked child is the one recorded as open
        // for this row.
        if (Integer.valueOf(position).equals(secondOpenIndexMap.get(parentIndex))) {
            messageAddressThreeAdapter.setData(threeAddressBeanList);
        }
        // Recounts all rows and posts. parentIndex is the area row passed by the second-level
        // adapter.
        querySelectedItemCount(parentIndex, holder);

    }

    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);

    }

    /**
     * 设置当前列表是否为数据搜索
     *
     * @param b
     * @param messageAddressBean
     */
    public void setSearch(boolean b, MessageAddressBean messageAddressBean) {
        // When the bean is not null, it becomes the source for counting and for the posted
        // selection, while saveBle keeps driving the displayed rows. Passing null switches
        // counting back to saveBle.
        isSearch = b;
        initDataBean = messageAddressBean;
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
            ButterKnife.bind(this, itemView);
        }
    }
}
