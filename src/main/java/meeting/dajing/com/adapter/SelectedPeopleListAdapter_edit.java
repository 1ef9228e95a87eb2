/*
 * Lists the selected-people records passed to setData, each with an avatar rounded by Glide's
 * RoundedCorners, a name, an address and a checkbox. Unlike the single-selection adapters, each
 * record's selected flag changes on its own. A user press on the checkbox copies the new checked
 * state into the bean, and a tap on the row flips the bean and the checkbox together. No other row
 * is touched and the adapter is never told to refresh, so the bean and its checkbox are kept in
 * step by hand.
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
import meeting.dajing.com.bean.SelectedPeopleBean;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.GlideRequests;

public class SelectedPeopleListAdapter_edit extends RecyclerView.Adapter<SelectedPeopleListAdapter_edit.ApplyPeopleListVh> {

    private Context mContext;
    private List<SelectedPeopleBean> data;
    /**
     * Request manager bound to the constructor's context and reused for every avatar load.
     */
    GlideRequests requests;

    public SelectedPeopleListAdapter_edit(Context mContext) {
        this.mContext = mContext;
        requests = GlideApp.with(mContext);
    }

    @NonNull
    @Override
    public ApplyPeopleListVh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_apply_people_test, parent, false);
        return new ApplyPeopleListVh(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final ApplyPeopleListVh holder, final int position) {
        final SelectedPeopleBean selectedPeopleBean = data.get(position);
        // Uses a corner radius of 21 px through Glide's RoundedCorners, and a new option object is
        // built on each bind.
        requests.load(selectedPeopleBean.getLogo())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(21)))
                .into(holder.itemImage);
        // String.valueOf turns a null name into the text "null" rather than passing null to
        // setText.
        holder.itemName.setText(String.valueOf(selectedPeopleBean.getName()));
        holder.itemAddress.setText(selectedPeopleBean.getAddress());

        // The listener is removed before the checkbox is set. Otherwise, restoring a recycled
        // row's state would run the previous record's listener and write into that bean.
        holder.itemCb.setOnCheckedChangeListener(null);
        if (selectedPeopleBean.isSelected()) {
            holder.itemCb.setChecked(true);
        }else {
            holder.itemCb.setChecked(false);
        }

        holder.itemCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a user press reaches the bean. A programmatic setChecked, such as the one
                // from the row tap below, leaves isPressed false and is ignored here, so the bean
                // is not written twice.
                if (!buttonView.isPressed()) {
                    return;
                }
                //根据原来的状态设置当前状态的反状态
                selectedPeopleBean.setSelected(isChecked);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tap changes the bean and shows the new state on the checkbox at once.
                boolean selected = selectedPeopleBean.isSelected();
                selectedPeopleBean.setSelected(!selected);
                holder.itemCb.setChecked(!selected);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * The list is kept by reference, so the selection flags written by this adapter are visible to
     * whoever else holds it.
     */
    public void setData(List<SelectedPeopleBean> beanList) {
        this.data = beanList;
        notifyDataSetChanged();
    }

    class ApplyPeopleListVh extends RecyclerView.ViewHolder {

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
