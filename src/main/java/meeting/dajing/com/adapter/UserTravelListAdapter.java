/*
 * Lists the user's travel entries with name, time, and a shared or not-shared icon and label
 * chosen from isSynthetic. The name gets a hanging indent, so its wrapped lines sit further in
 * than its first line. Each row tap posts a UserTravelListItemCLickEvent with the bound position
 * on the default EventBus. getItemCount returns 0 while the list is null, so rows appear only
 * after setData.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.UserTravelListItemCLickEvent;
import meeting.dajing.com.bean.travelDataBean.UserTravelSyntheticBean;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.Util;

import org.greenrobot.eventbus.EventBus;

public class UserTravelListAdapter extends RecyclerView.Adapter<UserTravelListAdapter.UserTravelListViewHolder> {

    private Context mContext;
    private List<UserTravelSyntheticBean> saveBlelist;

    public UserTravelListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public UserTravelListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_user_travel_list, parent, false);
        return new UserTravelListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserTravelListViewHolder holder, int position) {
        UserTravelSyntheticBean userTravelSyntheticBean = saveBlelist.get(position);

        SpannableString spannableString = new SpannableString(userTravelSyntheticBean.getName());
        // Standard(first, rest): the first line keeps a 0 margin and every following line of the
        // name is indented by 15 passed through Util.dp2px.
        LeadingMarginSpan.Standard leadingMargin = new LeadingMarginSpan.Standard(0, Util.dp2px(mContext, 15));
        // The span runs from 0 to the full length, so the margin covers every paragraph of the
        // name.
        spannableString.setSpan(leadingMargin, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        holder.travel_item_name.setText(spannableString);

        holder.travel_item_time.setText(userTravelSyntheticBean.getTime());
        //点击时通过EventBus传递position
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position sent is the one captured when this row was last bound.
                EventBus.getDefault().post(new UserTravelListItemCLickEvent(position));
            }
        });
        // Both branches set the icon and the label, so a recycled row never keeps the previous
        // item's mark.
        if (userTravelSyntheticBean.isSynthetic()) {
            //显示已分享
            GlideApp.with(mContext).load(R.mipmap.icon_travel_share_green).into(holder.tmp_iv);
            holder.travel_item_parent_tv.setText("已分享");
        } else {
            //显示未分享
            GlideApp.with(mContext).load(R.mipmap.icon_travel_share_yellow).into(holder.tmp_iv);
            holder.travel_item_parent_tv.setText("未分享");
        }
    }


    @Override
    public int getItemCount() {
        return saveBlelist == null ? 0 : saveBlelist.size();
    }

    class UserTravelListViewHolder extends RecyclerView.ViewHolder {
        TextView travel_item_name;
        TextView travel_item_time;
        TextView travel_item_parent_tv;
        ImageView tmp_iv;

        public UserTravelListViewHolder(View itemView) {
            super(itemView);
            travel_item_name = itemView.findViewById(R.id.travel_item_name);
            travel_item_time = itemView.findViewById(R.id.travel_item_time);
            travel_item_parent_tv = itemView.findViewById(R.id.travel_item_parent_tv);
            tmp_iv = itemView.findViewById(R.id.tmp_iv);
        }
    }

    public void setData(List<UserTravelSyntheticBean> saveBlelist) {
        this.saveBlelist = saveBlelist;
        // Keeps the new list by reference and redraws every row against it.
        notifyDataSetChanged();
    }
}
