/*
 * Lists spot entries with name, time, a label and a checkbox, showing an icon only when the label
 * starts with "已加入". Check state is stored per adapter position in checkedPositions, not per item,
 * so after setData swaps the list a tick stays at the same row index whatever bean now sits there.
 * Ticking or unticking posts a SaveTravelListSelectedEvent carrying 1, and a row tap posts a
 * SaveTravelItemClickEvent carrying 2, both on the default EventBus with the bound position.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.util.SparseBooleanArray;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.SaveTravelItemClickEvent;
import meeting.dajing.com.bean.SaveTravelListSelectedEvent;
import meeting.dajing.com.bean.travelDataBean.SpotTravelBean;
import meeting.dajing.com.util.GlideApp;

import org.greenrobot.eventbus.EventBus;

public class UserTravelSpotListAdapter extends RecyclerView.Adapter<UserTravelSpotListAdapter.UserTravelListViewHolder> {

    private Context mContext;
    private List<SpotTravelBean> saveBlelist;
    /**
     * SparseBooleanArray.get returns false for positions never stored, so untouched rows show
     * unchecked; unticking stores false rather than removing the entry.
     */
    private SparseBooleanArray checkedPositions = new SparseBooleanArray();

    public UserTravelSpotListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public UserTravelListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_user_travel_spot_list, parent, false);
        return new UserTravelListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserTravelListViewHolder holder, int position) {
        SpotTravelBean spotTravelBean = saveBlelist.get(position);
        holder.travel_item_name.setText(spotTravelBean.getSpotName());
        holder.travel_item_time.setText(spotTravelBean.getTime());
        // Detaching first keeps setChecked from firing the previous bind's listener, which would
        // overwrite checkedPositions at that older position and post an event for it.
        holder.travel_item_selected.setOnCheckedChangeListener(null);
        holder.travel_item_selected.setChecked(checkedPositions.get(position));
        //设置checkbox的点击事件
        holder.travel_item_selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Storing the state here is what lets setChecked above restore it when the row is
                // rebound or recycled.
                checkedPositions.put(position, isChecked);
                if (isChecked) {
                    //注册这个spotID
                    EventBus.getDefault().post(new SaveTravelListSelectedEvent(position, 1, true, spotTravelBean.getSpotID()));
                } else {
                    //删除这个spotID
                    EventBus.getDefault().post(new SaveTravelListSelectedEvent(position, 1, false, spotTravelBean.getSpotID()));
                }
            }
        });
        //点击时通过EventBus传递position
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click event carries 2, while the checkbox events above carry 1.
                EventBus.getDefault().post(new SaveTravelItemClickEvent(position, 2));
            }
        });
        // The icon is loaded only when the label starts with "已加入". In every other case tmp_iv is
        // cleared.
        GlideApp.with(mContext).clear(holder.tmp_iv);
        // A null label skips startsWith, leaving the icon cleared; the label text below is then
        // set from that null.
        if (spotTravelBean.getEnjoyTravel() != null) {
            //判断一下是不是已加入
            if (spotTravelBean.getEnjoyTravel().startsWith("已加入")) {
                //显示icon
                GlideApp.with(mContext).load(R.mipmap.icon_enjoy_travel).into(holder.tmp_iv);
            }
        }
        holder.travel_item_parent_tv.setText(spotTravelBean.getEnjoyTravel());
    }

    @Override
    public int getItemCount() {
        return saveBlelist == null ? 0 : saveBlelist.size();
    }


    class UserTravelListViewHolder extends RecyclerView.ViewHolder {
        TextView travel_item_name;
        TextView travel_item_time;
        TextView travel_item_parent_tv;
        CheckBox travel_item_selected;
        ImageView tmp_iv;

        public UserTravelListViewHolder(View itemView) {
            super(itemView);
            travel_item_name = itemView.findViewById(R.id.travel_item_name);
            travel_item_time = itemView.findViewById(R.id.travel_item_time);
            travel_item_parent_tv = itemView.findViewById(R.id.travel_item_parent_tv);
            travel_item_selected = itemView.findViewById(R.id.travel_item_selected);
            tmp_iv = itemView.findViewById(R.id.tmp_iv);
        }
    }

    public void setData(List<SpotTravelBean> saveBlelist) {
        this.saveBlelist = saveBlelist;
        notifyDataSetChanged();
    }
}
