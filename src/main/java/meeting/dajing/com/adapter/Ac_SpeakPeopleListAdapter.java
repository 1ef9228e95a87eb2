/*
 * Shows a list of people, each with a rounded avatar, a name joined to its unit, an address and a
 * selection checkbox. The caller supplies the list through setData, and each row's selection lives
 * in the bean's rightSelected flag. Every user toggle also replaces the InvitationSpeakPeopleBean
 * record for that uid in the LitePal database. It then posts an
 * InvitationSpeakPeopleSelectedEvent_2 with the row position on the default EventBus. Tapping the
 * checkbox and tapping the whole row both run this same save-and-post sequence.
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
import meeting.dajing.com.bean.InvitationSpeakPeopleBean;
import meeting.dajing.com.bean.InvitationSpeakPeopleSelectedEvent_2;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.GlideRequests;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

public class Ac_SpeakPeopleListAdapter extends RecyclerView.Adapter<Ac_SpeakPeopleListAdapter.ApplyPeopleListVh>{

    /**
     * Null until setData is called; getItemCount then reports zero, so no bind reads it.
     */
    private List<ApplyPeopleDataBean> data;
    private Context mContext;

    /**
     * One Glide request manager, created from the context and reused for every row's avatar load.
     */
    GlideRequests requests;

    public Ac_SpeakPeopleListAdapter(Context context){
        mContext = context;
        requests = GlideApp.with(context);
    }

    @NonNull
    @Override
    public ApplyPeopleListVh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_ac_speak_people_list, parent,false);
        return new ApplyPeopleListVh(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ApplyPeopleListVh holder, int position) {
        final ApplyPeopleDataBean applyPeopleDataBean = data.get(position);

        // RoundedCorners(21) rounds the loaded avatar bitmap with a 21 pixel corner radius.
        requests
                .load(applyPeopleDataBean.getAvatar())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(21)))
                .into(holder.itemImage);

        // Name and unit are joined by a small square mark, so name A and unit B show as "A▪B". A
        // null part is concatenated as the text "null".
        holder.itemName.setText(String.valueOf(applyPeopleDataBean.getName()+"▪"+applyPeopleDataBean.getUnit()));
        holder.itemAddress.setText(applyPeopleDataBean.getAddress());
        // The old listener is removed first, so the setChecked calls below on a recycled holder
        // don't fire the previous row's listener.
        holder.itemCb.setOnCheckedChangeListener(null);
        //记录上一次the item before checked status
        if (applyPeopleDataBean.isRightSelected()) {
            holder.itemCb.setChecked(true);
            // Because the post happens here, every bind of a selected row announces its position
            // again, including rebinds while scrolling, not only user taps.
            EventBus.getDefault().post(new InvitationSpeakPeopleSelectedEvent_2(position));
        } else {
            holder.itemCb.setChecked(false);
        }
        holder.itemCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only user presses pass this check. A setChecked from code, including the one in
                // the row click below, changes the box without pressing it, so this listener
                // returns early and the row click does its own saving.
                if (!compoundButton.isPressed()) {
                    return;
                }
                // data.get(position) is the same bean as applyPeopleDataBean for this bind, so the
                // isRightSelected read below sees the new value.
                data.get(position).setRightSelected(b);

                // Any earlier record for this uid is deleted before saving, so this path leaves
                // one stored selection per uid.
                if (DataSupport.isExist(InvitationSpeakPeopleBean.class, "uid = ?", applyPeopleDataBean.getUid())){
                    DataSupport.deleteAll(InvitationSpeakPeopleBean.class, "uid = ?", applyPeopleDataBean.getUid());
                }
                InvitationSpeakPeopleBean invitationSpeakPeopleBean = new InvitationSpeakPeopleBean();
                invitationSpeakPeopleBean.setUid(applyPeopleDataBean.getUid());
                invitationSpeakPeopleBean.setRightSelected(applyPeopleDataBean.isRightSelected());
                invitationSpeakPeopleBean.save();

                EventBus.getDefault().post(new InvitationSpeakPeopleSelectedEvent_2(position));
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A row tap flips the flag itself and then mirrors it onto the checkbox. That
                // setChecked is not a press, so the checkbox listener skips and the save below
                // runs exactly once.
                applyPeopleDataBean.setRightSelected(!applyPeopleDataBean.isRightSelected());
                holder.itemCb.setChecked(applyPeopleDataBean.isRightSelected());
                if (DataSupport.isExist(InvitationSpeakPeopleBean.class, "uid = ?", applyPeopleDataBean.getUid())){
                    DataSupport.deleteAll(InvitationSpeakPeopleBean.class, "uid = ?", applyPeopleDataBean.getUid());
                }
                InvitationSpeakPeopleBean invitationSpeakPeopleBean = new InvitationSpeakPeopleBean();
                invitationSpeakPeopleBean.setUid(applyPeopleDataBean.getUid());
                invitationSpeakPeopleBean.setRightSelected(applyPeopleDataBean.isRightSelected());
                invitationSpeakPeopleBean.save();
                EventBus.getDefault().post(new InvitationSpeakPeopleSelectedEvent_2(position));
            }
        });


    }

    @Override
    public int getItemCount() {
        // Empty until setData is given a list.
        return data == null ? 0 : data.size();
    }

    public void setData(List<ApplyPeopleDataBean> data){
        this.data = data;
        // Rebinds every row, which also reposts the event for each bound row that is selected.
        notifyDataSetChanged();
    }

    /**
     * Non-static inner class; the generated ApplyPeopleListVh_ViewBinding fills its fields during
     * construction.
     */
    class ApplyPeopleListVh extends RecyclerView.ViewHolder{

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
}
