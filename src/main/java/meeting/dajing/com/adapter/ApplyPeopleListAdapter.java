/*
 * Shows applicants in a RecyclerView where each row has a left marker acting as a single choice
 * and a right checkbox acting as a multiple choice. Both choices live as flags on the
 * ApplyPeopleDataBean items. Every change posts EventBus events carrying the row index and
 * replaces the LitePal ApplyPeopleSaveBean record whose cid equals the person's uid with one built
 * from the two flags. setData must supply the list before setAllSelected or setAllNoSelected runs,
 * since both loop over it without a null check.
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

public class ApplyPeopleListAdapter extends RecyclerView.Adapter<ApplyPeopleListAdapter.ApplyPeopleListVh> {
    private Context mContext;
    /**
     * Caller's list, held as given; null until setData, which getItemCount treats as an empty
     * list.
     */
    private List<ApplyPeopleDataBean> data;
    GlideRequests requests;

    /**
     * Glide requests are bound to this context once and reused for every avatar and icon load.
     */
    public ApplyPeopleListAdapter(Context context) {
        mContext = context;
        requests = GlideApp.with(context);
    }

    @NonNull
    @Override
    public ApplyPeopleListVh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_apply_people_list, parent, false);
        ApplyPeopleListVh vh = new ApplyPeopleListVh(inflate);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ApplyPeopleListVh holder, final int position) {
        // position is the index at bind time and the click handlers below capture it; setClick's
        // full refresh rebinds the rows so their handlers pick up fresh indices.
        final ApplyPeopleDataBean applyPeopleDataBean = data.get(position);
        requests.load(applyPeopleDataBean.getAvatar())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(21)))
                .into(holder.itemImage);
        // The unit follows a bullet only when non-empty, e.g. name A and unit B give A • B.
        // getUnit must not return null here, because length() is called on it directly.
        if (applyPeopleDataBean.getUnit().length() > 0) {
            holder.itemName.setText(String.valueOf(applyPeopleDataBean.getName() + " \u2022 " + applyPeopleDataBean.getUnit()));
        } else {
            holder.itemName.setText(String.valueOf(applyPeopleDataBean.getName()));
        }
        holder.itemAddress.setText(applyPeopleDataBean.getAddress());
        // A left-selected row gets icon_apple_people_no_selected and any other row gets
        // icon_apply_people_selected.
        if (applyPeopleDataBean.isLeftSelected()) {
            requests.load(R.drawable.icon_apple_people_no_selected)
                    .into(holder.itemSelected);
        } else {
            requests.load(R.drawable.icon_apply_people_selected)
                    .into(holder.itemSelected);
        }
        // Detaching the old listener first stops setChecked on a reused holder from firing the
        // handler bound for its previous row.
        holder.itemCb.setOnCheckedChangeListener(null);
        if (applyPeopleDataBean.isRightSelected()) {
            holder.itemCb.setChecked(true);
        } else {
            holder.itemCb.setChecked(false);
        }
        // Left marker tap makes this the only left-selected row, sets its right flag, posts both
        // events, then stores the new state.
        holder.itemSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 左侧点击
                setClick(position);
                // setClick has already run at this point, so isLeftSelected reads true for this
                // row when the save bean is built below.
                EventBus.getDefault().post(new ApplyPeopleSelectedEvent(position));
                applyPeopleDataBean.setRightSelected(true);
                EventBus.getDefault().post(new InvitationSpeakPeopleSelectedEvent(position));
                // Removes every stored record whose cid equals this uid, so the record saved below
                // takes their place.
                if (DataSupport.isExist(ApplyPeopleSaveBean.class, "cid = ?", applyPeopleDataBean.getUid())) {
                    DataSupport.deleteAll(ApplyPeopleSaveBean.class, "cid = ?", applyPeopleDataBean.getUid());
                }
                // Filled from the current flags: a left-selected row stores uid, cid and left
                // true, and a right-selected row stores cid and right true. After a tap both flags
                // are true, so the record holds uid, cid and both flags set.
                ApplyPeopleSaveBean applyPeopleSaveBean = new ApplyPeopleSaveBean();
                if (applyPeopleDataBean.isLeftSelected()) {
                    applyPeopleSaveBean.setUid(applyPeopleDataBean.getUid());
                    applyPeopleSaveBean.setCid(applyPeopleDataBean.getUid());
                    applyPeopleSaveBean.setLeftSelected(true);
                } else {
                    applyPeopleSaveBean.setLeftSelected(false);
                }
                if (applyPeopleDataBean.isRightSelected()) {
                    applyPeopleSaveBean.setCid(applyPeopleDataBean.getUid());
                    applyPeopleSaveBean.setRightSelected(true);
                } else {
                    applyPeopleSaveBean.setRightSelected(false);
                }
                applyPeopleSaveBean.save();
            }
        });

        holder.itemCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed is true only for a change made by touch, so programmatic setChecked
                // calls, such as those in onBindViewHolder, return here.
                if (!buttonView.isPressed()) {
                    return;
                }
                // Only the right flag changes; the left selection and ApplyPeopleSelectedEvent are
                // untouched. E.g. unchecking a row that is not left-selected saves a record with
                // both flags false and neither uid nor cid set.
                applyPeopleDataBean.setRightSelected(isChecked);
                EventBus.getDefault().post(new InvitationSpeakPeopleSelectedEvent(position));
                if (DataSupport.isExist(ApplyPeopleSaveBean.class, "cid = ?", applyPeopleDataBean.getUid())) {
                    DataSupport.deleteAll(ApplyPeopleSaveBean.class, "cid = ?", applyPeopleDataBean.getUid());
                }
                ApplyPeopleSaveBean applyPeopleSaveBean = new ApplyPeopleSaveBean();
                if (applyPeopleDataBean.isLeftSelected()) {
                    applyPeopleSaveBean.setUid(applyPeopleDataBean.getUid());
                    applyPeopleSaveBean.setCid(applyPeopleDataBean.getUid());
                    applyPeopleSaveBean.setLeftSelected(true);
                } else {
                    applyPeopleSaveBean.setLeftSelected(false);
                }
                if (applyPeopleDataBean.isRightSelected()) {
                    applyPeopleSaveBean.setCid(applyPeopleDataBean.getUid());
                    applyPeopleSaveBean.setRightSelected(true);
                } else {
                    applyPeopleSaveBean.setRightSelected(false);
                }
                applyPeopleSaveBean.save();
            }
        });
        // Tapping anywhere on the row runs the same steps as tapping the left marker.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClick(position);
                EventBus.getDefault().post(new ApplyPeopleSelectedEvent(position));
                applyPeopleDataBean.setRightSelected(true);
                EventBus.getDefault().post(new InvitationSpeakPeopleSelectedEvent(position));
                if (DataSupport.isExist(ApplyPeopleSaveBean.class, "cid = ?", applyPeopleDataBean.getUid())) {
                    DataSupport.deleteAll(ApplyPeopleSaveBean.class, "cid = ?", applyPeopleDataBean.getUid());
                }
                ApplyPeopleSaveBean applyPeopleSaveBean = new ApplyPeopleSaveBean();
                if (applyPeopleDataBean.isLeftSelected()) {
                    applyPeopleSaveBean.setUid(applyPeopleDataBean.getUid());
                    applyPeopleSaveBean.setCid(applyPeopleDataBean.getUid());
                    applyPeopleSaveBean.setLeftSelected(true);
                } else {
                    applyPeopleSaveBean.setLeftSelected(false);
                }
                if (applyPeopleDataBean.isRightSelected()) {
                    applyPeopleSaveBean.setCid(applyPeopleDataBean.getUid());
                    applyPeopleSaveBean.setRightSelected(true);
                } else {
                    applyPeopleSaveBean.setRightSelected(false);
                }
                applyPeopleSaveBean.save();
            }
        });
    }

    /**
     * Single choice: sets the left flag at the given index and clears it everywhere else. E.g.
     * with four items and position 2, only item 2 stays true. It then refreshes every row so the
     * icons redraw.
     */
    private void setClick(int position) {
        for (int i = 0; i < data.size(); i++) {
            if (i == position) {
                data.get(i).setLeftSelected(true);
            } else {
                data.get(i).setLeftSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Fields are filled by ButterKnife.bind through the matching view binding class.
     */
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
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces the list and redraws everything; passing null leaves the view with no rows.
     */
    public void setData(List<ApplyPeopleDataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Marks every row right-selected. For each index it posts InvitationSpeakPeopleSelectedEvent
     * and rewrites the stored record the same way the click handlers do. The adapter is not
     * notified, so checkboxes on screen change only when the caller refreshes.
     */
    public void setAllSelected() {
        for (int i = 0; i < data.size(); i++) {
            ApplyPeopleDataBean applyPeopleDataBean = data.get(i);
            applyPeopleDataBean.setRightSelected(true);
            EventBus.getDefault().post(new InvitationSpeakPeopleSelectedEvent(i));
            if (DataSupport.isExist(ApplyPeopleSaveBean.class, "cid = ?", applyPeopleDataBean.getUid())) {
                DataSupport.deleteAll(ApplyPeopleSaveBean.class, "cid = ?", applyPeopleDataBean.getUid());
            }
            ApplyPeopleSaveBean applyPeopleSaveBean = new ApplyPeopleSaveBean();
            if (applyPeopleDataBean.isLeftSelected()) {
                applyPeopleSaveBean.setUid(applyPeopleDataBean.getUid());
                applyPeopleSaveBean.setCid(applyPeopleDataBean.getUid());
                applyPeopleSaveBean.setLeftSelected(true);
            } else {
                applyPeopleSaveBean.setLeftSelected(false);
            }
            if (applyPeopleDataBean.isRightSelected()) {
                applyPeopleSaveBean.setCid(applyPeopleDataBean.getUid());
                applyPeopleSaveBean.setRightSelected(true);
            } else {
                applyPeopleSaveBean.setRightSelected(false);
            }
            applyPeopleSaveBean.save();
        }
    }

    /**
     * Clears the right flag on every row, with the same per-row events and storage. Afterwards a
     * left-selected row's record keeps uid, cid and left true with right false; any other row's
     * record has both flags false and no uid or cid.
     */
    public void setAllNoSelected() {
        for (int i = 0; i < data.size(); i++) {
            ApplyPeopleDataBean applyPeopleDataBean = data.get(i);
            applyPeopleDataBean.setRightSelected(false);
            EventBus.getDefault().post(new InvitationSpeakPeopleSelectedEvent(i));
            if (DataSupport.isExist(ApplyPeopleSaveBean.class, "cid = ?", applyPeopleDataBean.getUid())) {
                DataSupport.deleteAll(ApplyPeopleSaveBean.class, "cid = ?", applyPeopleDataBean.getUid());
            }
            ApplyPeopleSaveBean applyPeopleSaveBean = new ApplyPeopleSaveBean();
            if (applyPeopleDataBean.isLeftSelected()) {
                applyPeopleSaveBean.setUid(applyPeopleDataBean.getUid());
                applyPeopleSaveBean.setCid(applyPeopleDataBean.getUid());
                applyPeopleSaveBean.setLeftSelected(true);
            } else {
                applyPeopleSaveBean.setLeftSelected(false);
            }
            if (applyPeopleDataBean.isRightSelected()) {
                applyPeopleSaveBean.setCid(applyPeopleDataBean.getUid());
                applyPeopleSaveBean.setRightSelected(true);
            } else {
                applyPeopleSaveBean.setRightSelected(false);
            }
            applyPeopleSaveBean.save();
        }
    }
}
