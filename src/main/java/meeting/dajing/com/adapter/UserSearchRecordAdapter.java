/*
 * Shows saved map search records, each row a SuperTextView with the record's name on the top left
 * and "cityName-adName" on the bottom left. Taps on that text view are forwarded with the row
 * position to the RecyclerViewItemClickListener given to setItemClickListener, which must be set
 * before the first tap. The holder binds its view through ButterKnife.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperTextView;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.MapRecordBean;
import meeting.dajing.com.bean.RecyclerViewItemClickListener;

public class UserSearchRecordAdapter extends RecyclerView.Adapter<UserSearchRecordAdapter.UserSearchRecordViewHolder> {

    public RecyclerViewItemClickListener recyclerViewItemClickListener;
    /**
     * Starts as an empty list so rows can be counted before setData; setData(null) is handled by
     * the null check in getItemCount.
     */
    private List<MapRecordBean> datalist = new ArrayList<>();
    private Context context;
    /**
     * mView and viewHolder keep only the most recently created row and holder.
     */
    private View mView;
    private UserSearchRecordViewHolder viewHolder;


    public UserSearchRecordAdapter(Context mContext) {
        this.context = mContext;
    }

    public void setItemClickListener(RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    @Override
    public UserSearchRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mView = LayoutInflater.from(context).inflate(R.layout.item_usersearch_record, parent, false);

        viewHolder = new UserSearchRecordViewHolder(mView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(UserSearchRecordViewHolder holder, int position) {
        holder.item_name_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is fixed when the row is bound; a listener that was never set throws
                // NullPointerException here.
                recyclerViewItemClickListener.onItemCLick(view, position);
            }
        });
        MapRecordBean mapRecordBean = datalist.get(position);
        holder.item_name_tv.setLeftTopString(mapRecordBean.getName());
        // For a record with cityName "A" and adName "B" the lower line reads "A-B"; a null part is
        // printed as "null".
        holder.item_name_tv.setLeftBottomString(mapRecordBean.getCityName() + "-" + mapRecordBean.getAdName());
    }

    @Override
    public int getItemCount() {
        return datalist == null ? 0 : datalist.size();
    }

    class UserSearchRecordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_name_tv)
        SuperTextView item_name_tv;

        public UserSearchRecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setData(List<MapRecordBean> datalist) {
        this.datalist = datalist;
        notifyDataSetChanged();
    }
}
