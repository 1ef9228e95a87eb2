/*
 * Shows one group of people in a RecyclerView: each row has an avatar, name with unit, address, a
 * host icon and an attendee checkbox. Tapping the icon, tapping the row or toggling the checkbox
 * updates the shared in-memory beans, syncs the optional header adapter, posts EventBus events
 * tagged with parentIndex and the row position, and replaces the person's LitePal row (delete
 * where cid equals the uid, then save a fresh ApplyPeopleSaveBean). setData must supply the list
 * and group index before rows render. setClick makes the tapped row the one host in the list, and
 * the two setAll methods bulk-set the attendee flag and re-persist every row.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.ApplyPeopleDataBean;
import meeting.dajing.com.bean.ApplyPeopleSaveBean;
import meeting.dajing.com.bean.ApplyPeopleSelectedEvent;
import meeting.dajing.com.bean.InvitationSpeakPeopleSelectedEvent;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.GlideRequests;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

public class ApplyPeopleListAdapter_edit extends RecyclerView.Adapter<ApplyPeopleListAdapter_edit.ApplyPeopleListVh> {


    private Context mContext;
    private List<ApplyPeopleDataBean> data;
    /**
     * A single Glide request manager bound to mContext, reused for every avatar and icon load.
     */
    GlideRequests requests;
    /**
     * Group index passed as the first argument of every posted event and of setSyn.
     */
    private int parentIndex;

    /**
     * Stays null unless the three-argument setData is used; each handler then skips the header
     * sync.
     */
    ApplyPeopleTitleAdapter titleAdapter = null;

    public ApplyPeopleListAdapter_edit(Context context) {
        mContext = context;
        requests = GlideApp.with(mContext);
    }

    @NonNull
    @Override
    public ApplyPeopleListVh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // layout params.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_apply_people_list, parent, false);
        return new ApplyPeopleListVh(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ApplyPeopleListVh holder, final int position) {
        // The handlers below capture this bean and bind-time position; setClick's
        // notifyDataSetChanged rebinds rows, so the captured values are renewed.
        final ApplyPeopleDataBean applyPeopleDataBean = data.get(position);

        // RoundedCorners takes its radius in pixels, so the corner size does not scale with screen
        // density.
        requests.load(applyPeopleDataBean.getAvatar())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(21)))
                .into(holder.itemImage);
        // getUnit() must not be null. For name "A" and unit "B" this shows "A • B"; an empty unit
        // shows the name alone.
        if (applyPeopleDataBean.getUnit().length() > 0) {
            holder.itemName.setText(applyPeopleDataBean.getName() + " • " + applyPeopleDataBean.getUnit());
        } else {
            holder.itemName.setText(String.valueOf(applyPeopleDataBean.getName()));
        }

        holder.itemAddress.setText(applyPeopleDataBean.getAddress());
        // The listener is cleared first because a recycled holder still carries the previous row's
        // listener, and setChecked would otherwise fire it against the old bean.
        holder.itemCb.setOnCheckedChangeListener(null);
        if (applyPeopleDataBean.getIs_attendee() == 1) {
            holder.itemCb.setChecked(true);
        } else {
            holder.itemCb.setChecked(false);
        }
        // Host rows get icon_apple_people_no_selected and all other rows get
        // icon_apply_people_selected.
        if (applyPeopleDataBean.getIs_hosts() == 1) {
            requests.load(R.drawable.icon_apple_people_no_selected).into(holder.itemSelected);
        } else {
            requests.load(R.drawable.icon_apply_people_selected).into(holder.itemSelected);
        }

        holder.itemSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setClick runs first so this bean already has is_hosts and is_attendee at 1; the
                // save below therefore stores cid and uid with both leftSelected and rightSelected
                // true.
                setClick(position);
                EventBus.getDefault().post(new ApplyPeopleSelectedEvent(parentIndex, position));
                applyPeopleDataBean.setRightSelected(true);
                if (titleAdapter != null) {
                    //同步到头部信息状态
                    titleAdapter.setSyn(parentIndex, applyPeopleDataBean);
                }
                EventBus.getDefault().post(new InvitationSpeakPeopleSelectedEvent(parentIndex, position));//邀请发言人列表
                // Any existing rows for this uid are deleted first, so the save below replaces the
                // stored record instead of adding another one.
                if (DataSupport.isExist(ApplyPeopleSaveBean.class, "cid = ?", applyPeopleDataBean.getUid())) {
                    DataSupport.deleteAll(ApplyPeopleSaveBean.class, "cid = ?", applyPeopleDataBean.getUid());
                }
                ApplyPeopleSaveBean applyPeopleSaveBean = new ApplyPeopleSaveBean();
                if (applyPeopleDataBean.getIs_hosts()==1) {
                    applyPeopleSaveBean.setCid(applyPeopleDataBean.getUid());
                    applyPeopleSaveBean.setUid(applyPeopleDataBean.getUid());
                    applyPeopleSaveBean.setLeftSelected(true);
                }else {
                    applyPeopleSaveBean.setLeftSelected(false);
                }
                if (applyPeopleDataBean.getIs_attendee()==1) {
                    applyPeopleSaveBean.setCid(applyPeopleDataBean.getUid());
                    applyPeopleSaveBean.setRightSelected(true);
                }else {
                    applyPeopleSaveBean.setRightSelected(false);
                }
                applyPeopleSaveBean.save();
            }
        });

        holder.itemCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // only react to changes made by the user's touch
                if (!buttonView.isPressed()) {
                    return;
                }
                // The three flags move together. For example, unchecking a non-host gives
                // is_attendee 0, so the saved row has leftSelected and rightSelected both false
                // and no cid or uid set.
                applyPeopleDataBean.setRightSelected(isChecked);
                applyPeopleDataBean.setRightDefaultStatu(isChecked);
                applyPeopleDataBean.setIs_attendee(isChecked ? 1 : 0);
                if (titleAdapter != null) {
                    //同步到头部信息状态
                    titleAdapter.setSyn(parentIndex, applyPeopleDataBean);
                }
                EventBus.getDefault().post(new InvitationSpeakPeopleSelectedEvent(parentIndex, position));//邀请发言人列表
                if (DataSupport.isExist(ApplyPeopleSaveBean.class, "cid = ?", applyPeopleDataBean.getUid())) {
                    DataSupport.deleteAll(ApplyPeopleSaveBean.class, "cid = ?", applyPeopleDataBean.getUid());
                }
                ApplyPeopleSaveBean applyPeopleSaveBean = new ApplyPeopleSaveBean();
                // Built the same way as in the icon handler, but from the checkbox-updated
                // is_attendee, without changing who is host.
                if (applyPeopleDataBean.getIs_hosts()==1) {
                    applyPeopleSaveBean.setUid(applyPeopleDataBean.getUid());
                    applyPeopleSaveBean.setCid(applyPeopleDataBean.getUid());
                    applyPeopleSaveBean.setLeftSelected(true);
                }else {
                    applyPeopleSaveBean.setLeftSelected(false);
                }
                if (applyPeopleDataBean.getIs_attendee()==1) {
                    applyPeopleSaveBean.setCid(applyPeopleDataBean.getUid());
                    applyPeopleSaveBean.setRightSelected(true);
                }else {
                    applyPeopleSaveBean.setRightSelected(false);
                }
                applyPeopleSaveBean.save();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same path as the icon tap. is_attendee is set again here, before
                // ApplyPeopleSelectedEvent is posted.
                setClick(position);
                applyPeopleDataBean.setIs_attendee(1);
                EventBus.getDefault().post(new ApplyPeopleSelectedEvent(parentIndex, position));
                applyPeopleDataBean.setRightSelected(true);
                if (titleAdapter != null) {
                    //同步到头部信息状态
                    titleAdapter.setSyn(parentIndex, applyPeopleDataBean);
                }
                EventBus.getDefault().post(new InvitationSpeakPeopleSelectedEvent(parentIndex, position));//邀请发言人列表
                if (DataSupport.isExist(ApplyPeopleSaveBean.class, "cid = ?", applyPeopleDataBean.getUid())) {
                    DataSupport.deleteAll(ApplyPeopleSaveBean.class, "cid = ?", applyPeopleDataBean.getUid());
                }
                ApplyPeopleSaveBean applyPeopleSaveBean = new ApplyPeopleSaveBean();
                if (applyPeopleDataBean.getIs_hosts()==1) {
                    applyPeopleSaveBean.setUid(applyPeopleDataBean.getUid());
                    applyPeopleSaveBean.setCid(applyPeopleDataBean.getUid());
                    applyPeopleSaveBean.setLeftSelected(true);
                }else {
                    applyPeopleSaveBean.setLeftSelected(false);
                }
                if (applyPeopleDataBean.getIs_attendee()==1) {
                    applyPeopleSaveBean.setCid(applyPeopleDataBean.getUid());
                    applyPeopleSaveBean.setRightSelected(true);
                }else {
                    applyPeopleSaveBean.setRightSelected(false);
                }
                applyPeopleSaveBean.save();
            }
        });

    }

    /**
     * Makes exactly one host in the list. For 3 rows and position 1, row 1 gets leftSelected true,
     * is_hosts 1 and is_attendee 1. Rows 0 and 2 get leftSelected false and is_hosts 0, but keep
     * their is_attendee. The full refresh then redraws every icon and checkbox.
     */
    private void setClick(int position) {
        for (int i = 0; i < data.size(); i++) {
            if (i == position) {
                data.get(i).setLeftSelected(true);
                data.get(i).setIs_hosts(1);
                data.get(i).setIs_attendee(1);
            } else {
                data.get(i).setLeftSelected(false);
                data.get(i).setIs_hosts(0);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Before setData the list shows no rows instead of failing on a null list.
        return data == null ? 0 : data.size();
    }

    /**
     * Keeps any titleAdapter set earlier; only the overload below replaces it.
     */
    public void setData(List<ApplyPeopleDataBean> data, int parentID) {
        this.data = data;
        this.parentIndex = parentID;
        notifyDataSetChanged();
    }

    public void setData(ApplyPeopleTitleAdapter titleAdapter, List<ApplyPeopleDataBean> data, int parentID) {
        this.titleAdapter = titleAdapter;
        this.data = data;
        this.parentIndex = parentID;
        notifyDataSetChanged();
    }

    /**
     * Sets rightSelected on every bean, posts one event per index and re-persists each person.
     * Unlike the per-row handlers, it builds the saved row from isLeftSelected/isRightSelected,
     * not is_hosts/is_attendee. It leaves is_attendee unchanged and does not call
     * notifyDataSetChanged.
     */
    public void setAllSelected() {
        for (int i = 0; i < data.size(); i++) {
            ApplyPeopleDataBean applyPeopleDataBean = data.get(i);
            applyPeopleDataBean.setRightSelected(true);
            EventBus.getDefault().post(new InvitationSpeakPeopleSelectedEvent(parentIndex, i));//邀请发言人列表
            if (DataSupport.isExist(ApplyPeopleSaveBean.class, "cid = ?", applyPeopleDataBean.getUid())) {
                DataSupport.deleteAll(ApplyPeopleSaveBean.class, "cid = ?", applyPeopleDataBean.getUid());
            }
            ApplyPeopleSaveBean applyPeopleSaveBean = new ApplyPeopleSaveBean();
            if (applyPeopleDataBean.isLeftSelected()) {
                applyPeopleSaveBean.setUid(applyPeopleDataBean.getUid());
                applyPeopleSaveBean.setCid(applyPeopleDataBean.getUid());
                applyPeopleSaveBean.setLeftSelected(true);
            }else {
                applyPeopleSaveBean.setLeftSelected(false);
            }
            // Always true here because of the setter above, so every saved row gets cid and
            // rightSelected true.
            if (applyPeopleDataBean.isRightSelected()) {
                applyPeopleSaveBean.setCid(applyPeopleDataBean.getUid());
                applyPeopleSaveBean.setRightSelected(true);
            }else {
                applyPeopleSaveBean.setRightSelected(false);
            }
            applyPeopleSaveBean.save();
        }

    }

    /**
     * Mirror of setAllSelected. Every bean and saved row ends with rightSelected false, while
     * leftSelected is carried over from each bean.
     */
    public void setAllNoSelected() {
        for (int i = 0; i < data.size(); i++) {
            ApplyPeopleDataBean applyPeopleDataBean = data.get(i);
            applyPeopleDataBean.setRightSelected(false);
            EventBus.getDefault().post(new InvitationSpeakPeopleSelectedEvent(parentIndex, i));//邀请发言人列表
            if (DataSupport.isExist(ApplyPeopleSaveBean.class, "cid = ?", applyPeopleDataBean.getUid())) {
                DataSupport.deleteAll(ApplyPeopleSaveBean.class, "cid = ?", applyPeopleDataBean.getUid());
            }
            ApplyPeopleSaveBean applyPeopleSaveBean = new ApplyPeopleSaveBean();
            if (applyPeopleDataBean.isLeftSelected()) {
                applyPeopleSaveBean.setUid(applyPeopleDataBean.getUid());
                applyPeopleSaveBean.setCid(applyPeopleDataBean.getUid());
                applyPeopleSaveBean.setLeftSelected(true);
            }else {
                applyPeopleSaveBean.setLeftSelected(false);
            }
            // Always false after the setter above, so cid is set only when the person is a
            // left-selected host.
            if (applyPeopleDataBean.isRightSelected()) {
                applyPeopleSaveBean.setCid(applyPeopleDataBean.getUid());
                applyPeopleSaveBean.setRightSelected(true);
            }else {
                applyPeopleSaveBean.setRightSelected(false);
            }
            applyPeopleSaveBean.save();
        }
    }

    class ApplyPeopleListVh extends RecyclerView.ViewHolder {
        @BindView(R.id.item_selected)
        ImageView itemSelected;
        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_address)
        TextView itemAddress;
        @BindView(R.id.item_cb)
        CheckBox itemCb;

        public ApplyPeopleListVh(View itemView) {
            super(itemView);
            // Fills the five fields through the binding class, which must happen before
            // onBindViewHolder touches them.
            ButterKnife.bind(this, itemView);
        }
    }


}
