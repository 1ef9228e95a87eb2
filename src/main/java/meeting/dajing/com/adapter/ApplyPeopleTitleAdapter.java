/*
 * Shows one expandable row for each people group, with a group checkbox, the group name, an
 * "attending/total" count and a nested list of the group's members drawn by
 * ApplyPeopleListAdapter_edit. On bind, the count and the checkbox state are worked out from each
 * member's is_attendee flag. Ticking the checkbox by hand sets every member's flag, replaces each
 * member's saved LitePal row and posts an InvitationSpeakPeopleSelectedEvent. Tapping a row opens
 * its nested list and closes the others, with preproClickIndex as the shared state. setSyn puts
 * one person's changed state into the group lists and updates the count text of the bound row in
 * place, without a full rebind.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.ApplyPeopleDataBean;
import meeting.dajing.com.bean.ApplyPeopleSaveBean;
import meeting.dajing.com.bean.GetMainPeopleBean;
import meeting.dajing.com.bean.InvitationSpeakPeopleSelectedEvent;
import meeting.dajing.com.util.CopyUtil;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

public class ApplyPeopleTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<GetMainPeopleBean> data;
    /**
     * Every holder bound so far, kept so that findHolder can reach the row showing a given group;
     * a holder is added once and never removed.
     */
    private List<RecyclerView.ViewHolder> holderList = new ArrayList<>();
    /**
     * Index of the group opened by the last row tap, or -1 when no group is open from a tap.
     */
    int preproClickIndex = -1;


    public ApplyPeopleTitleAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The list object itself is stored, so the flags that binding and clicks write land in the
     * caller's beans.
     */
    public void setData(List<GetMainPeopleBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Every entry in any group whose uid matches people is replaced, at the same index, by
     * CopyUtil.deepCopy(people), and the bound row's count changes by one when the attending flag
     * flips; data must be set before this runs.
     */
    public void setSyn(int position,ApplyPeopleDataBean people){
        // 0 means no change, 1 means the person became an attendee, 2 means they stopped
        // attending.
        int isAdd = 0;
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < data.get(i).getList().size(); j++) {
                if (data.get(i).getList().get(j).getUid().equals(people.getUid())){
                    if (data.get(i).getList().get(j).getIs_attendee()==1&&people.getIs_attendee()==0) {
                        isAdd = 2;
                    }else if (data.get(i).getList().get(j).getIs_attendee()==0&&people.getIs_attendee()==1){
                        isAdd = 1;
                    }
                    // Removing at j and inserting at j keeps the list's size and order, so the
                    // inner loop index stays valid.
                    data.get(i).getList().remove(j);
                    ApplyPeopleDataBean copy = CopyUtil.deepCopy(people);
                    data.get(i).getList().add(j,copy);
                    // Only the holder currently bound to group i, if any, has its count updated.
                    ApplyPeopleListVh groupHolder = findHolder(i);
                    if (groupHolder != null) {
                        // The text has the form "selected/total", so "3/5" with isAdd 1 becomes
                        // "4/5". Text with no slash is left alone, and a non-numeric first part is
                        // caught and printed.
                        String[] strings = groupHolder.item_selected_count.getText().toString().split("/");
                        if (strings.length > 1) {
                            try {
                                int tempCount = Integer.valueOf(strings[0]);
                                String count;
                                if (isAdd == 1) {
                                    tempCount++;
                                    count = tempCount + "";
                                    count += "/" + strings[1];
                                    groupHolder.item_selected_count.setText(count);
                                } else if (isAdd == 2) {
                                    tempCount--;
                                    count = tempCount + "";
                                    count += "/" + strings[1];
                                    groupHolder.item_selected_count.setText(count);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                    }
                }
            }
        }

    }

    /**
     * A match uses getAdapterPosition, so a holder that is not currently placed at that position
     * is skipped; the result is null when no kept holder shows the group.
     */
    private ApplyPeopleListVh findHolder(int position) {
        for (RecyclerView.ViewHolder holder : holderList) {
            if (holder.getAdapterPosition() == position) {
                return (ApplyPeopleListVh) holder;
            }
        }
        return null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_apply_people_title, parent, false);
        return new ApplyPeopleListVh(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ApplyPeopleListVh) {
            // Each holder is kept once and looked up by its adapter position.
            if (!holderList.contains(holder)) {
                holderList.add(holder);
            }
            final GetMainPeopleBean getMainPeopleBean = data.get(position);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The group with this fixed name gets no title bar, is always expanded and gets a
            // 30-pixel line view; every other group gets a 1-pixel line and a visible title.
            if ("用户搜索".equals(getMainPeopleBean.getName())) {
                ((ApplyPeopleListVh)holder).item_title.setVisibility(View.GONE);
                getMainPeopleBean.setOpenSecond(true);
                layoutParams.height = 30;
                ((ApplyPeopleListVh)holder).line.setLayoutParams(layoutParams);
            } else {
                layoutParams.height = 1;
                ((ApplyPeopleListVh)holder).line.setLayoutParams(layoutParams);
                ((ApplyPeopleListVh)holder).line.setLayoutParams(layoutParams);
                ((ApplyPeopleListVh)holder).item_title.setVisibility(View.VISIBLE);
            }
            ((ApplyPeopleListVh) holder).itemName.setText(String.valueOf(getMainPeopleBean.getName()));
            // For example, 2 attendees out of 4 members shows "2/4" and leaves the checkbox off,
            // while 4 out of 4 turns it on; an empty group counts 0, so its checkbox stays off.
            int count = 0;
            for (int i = 0; i < getMainPeopleBean.getList().size(); i++) {
                if (getMainPeopleBean.getList().get(i).getIs_attendee() == 1) {
                    count++;
                }
            }
            if (count != 0&&count==getMainPeopleBean.getList().size()) {
                getMainPeopleBean.setRightSelected(true);
            }else {
                getMainPeopleBean.setRightSelected(false);
            }
            ((ApplyPeopleListVh) holder).item_selected_count.setText(count + "/" + getMainPeopleBean.getList().size());

            // A new nested adapter is made on every bind and given this adapter, the group's own
            // member list and the group position.
            final ApplyPeopleListAdapter_edit applyPeopleListAdapter = new ApplyPeopleListAdapter_edit(mContext);
            (((ApplyPeopleListVh) holder)).second_rc.setLayoutManager(new LinearLayoutManager(mContext));
            (((ApplyPeopleListVh) holder)).second_rc.setAdapter(applyPeopleListAdapter);
            applyPeopleListAdapter.setData(this, getMainPeopleBean.getList(), position);
            (((ApplyPeopleListVh) holder)).itemCb.setOnCheckedChangeListener(null);
            if (getMainPeopleBean.isRightSelected()) {
                ((ApplyPeopleListVh) holder).itemCb.setChecked(true);
            } else {
                ((ApplyPeopleListVh) holder).itemCb.setChecked(false);
            }
            if (getMainPeopleBean.isOpenSecond()) {
                (((ApplyPeopleListVh) holder)).second_rc.setVisibility(View.VISIBLE);
            } else {
                ((ApplyPeopleListVh)holder).second_rc.setVisibility(View.GONE);
            }
            (((ApplyPeopleListVh) holder)).itemCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only presses by the user get past this check; calls to setChecked from code
                    // return here.
                    if (!buttonView.isPressed())
                        return;
                    getMainPeopleBean.setRightSelected(isChecked);
                    for (int i = 0; i < getMainPeopleBean.getList().size(); i++) {
                        ApplyPeopleDataBean applyPeopleDataBean = getMainPeopleBean.getList().get(i);
                        // Hosts stay attendees whatever the checkbox says, so unchecking a group
                        // of 5 that has one host shows "1/5".
                        if (applyPeopleDataBean.getIs_hosts()==1){
                            applyPeopleDataBean.setIs_attendee(1);
                        }else {
                            applyPeopleDataBean.setIs_attendee(isChecked ? 1 : 0);
                        }
                        // Saved rows whose cid equals the uid are deleted before the new one is
                        // saved, leaving one saved row per person from this path.
                        if (DataSupport.isExist(ApplyPeopleSaveBean.class,"cid = ?",applyPeopleDataBean.getUid()))
                            DataSupport.deleteAll(ApplyPeopleSaveBean.class, "cid = ?", applyPeopleDataBean.getUid());
                        ApplyPeopleSaveBean applyPeopleSaveBean = new ApplyPeopleSaveBean();
                        applyPeopleSaveBean.setUid(applyPeopleDataBean.getUid());
                        applyPeopleSaveBean.setCid(applyPeopleDataBean.getUid());
                        if (isChecked)
                            applyPeopleSaveBean.setRightSelected(true);
                        else
                            applyPeopleSaveBean.setRightSelected(false);
                        applyPeopleSaveBean.save();
                    }
                    // The count is taken again after the flags change, so that hosts kept as
                    // attendees are included.
                    int count = 0;
                    for (int i = 0; i < getMainPeopleBean.getList().size(); i++) {
                        if (getMainPeopleBean.getList().get(i).getIs_attendee() == 1) {
                            count++;
                        }
                    }
                    (((ApplyPeopleListVh) holder)).item_selected_count.setText(count + "/" + getMainPeopleBean.getList().size());
                    // The nested adapter gets the same list again so its rows show the new flags;
                    // the event carries the group position and 0.
                    applyPeopleListAdapter.setData(ApplyPeopleTitleAdapter.this,getMainPeopleBean.getList(),position);
                    EventBus.getDefault().post(new InvitationSpeakPeopleSelectedEvent(position, 0));
                }
            });
            (((ApplyPeopleListVh) holder)).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time is used; setClick then rebinds every row.
                    setClick(position);
                }
            });
        }
    }

    /**
     * Opens the tapped group's list and closes every other one; tapping the group opened by the
     * last tap closes it and resets preproClickIndex to -1. For example, taps on 2 and then 2 open
     * and then close group 2, and taps on 2 and then 3 leave only 3 open. The fixed-name search
     * group is opened again on its next bind.
     */
    private void setClick(int positon) {
        for (int i = 0; i < data.size(); i++) {
            if (i == positon) {
                if (i == preproClickIndex) {
                    data.get(i).setOpenSecond(false);
                    preproClickIndex = -1;
                } else {
                    data.get(i).setOpenSecond(true);
                    preproClickIndex = i;
                }
            } else {
                data.get(i).setOpenSecond(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // There are no rows until setData is given a list.
        return data == null ? 0 : data.size();
    }

    /**
     * Row holder whose six view fields are filled by ButterKnife.bind in the constructor.
     */
    class ApplyPeopleListVh extends RecyclerView.ViewHolder {
        @BindView(R.id.item_title)
        RelativeLayout item_title;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.item_cb)
        CheckBox itemCb;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_selected_count)
        TextView item_selected_count;
        @BindView(R.id.second_rc)
        RecyclerView second_rc;

        public ApplyPeopleListVh(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
