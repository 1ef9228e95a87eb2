/*
 * Supplies a RecyclerView with rows inflated from item_user_message, and tapping any row opens
 * UserMessageDetailActivity through ActivityUtil with the constructor's context; setData stores a
 * list of FootDataBean.FootItem and redraws, while the row count comes from getItemCount alone.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.activity.UserMessageDetailActivity;
import meeting.dajing.com.bean.FootDataBean;
import meeting.dajing.com.util.ActivityUtil;

public class UserMessageListAdapter extends RecyclerView.Adapter<UserMessageListAdapter.UserMessageListViewHolder> {

    /**
     * Serves both as the inflater source and as the context handed to ActivityUtil when a row is
     * tapped.
     */
    private Context mContext;
    private List<FootDataBean.FootItem> data;

    public UserMessageListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public UserMessageListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing parent still
        // lets the layout's own params apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_user_message, parent, false);
        UserMessageListViewHolder userMessageListViewHolder = new UserMessageListViewHolder(view);
        return userMessageListViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull UserMessageListViewHolder holder, int position) {
        // Every row gets an identical listener that ignores position, so each tap opens the same
        // detail screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(mContext, UserMessageDetailActivity.class);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is the constant 10, so ten rows appear before setData is called and whatever
        // list it receives.
        return 10;
    }


    class UserMessageListViewHolder extends RecyclerView.ViewHolder {
        ImageView message_user_icon;
        TextView message_user_name;
        TextView message_detail;
        TextView message_time;
        ImageView message_edit;

        /**
         * Looks up the row's five views once per holder, so later binds need not search the view
         * tree.
         */
        public UserMessageListViewHolder(View itemView) {
            super(itemView);
            message_user_icon = itemView.findViewById(R.id.message_user_icon);
            message_user_name = itemView.findViewById(R.id.message_user_name);
            message_detail = itemView.findViewById(R.id.message_detail);
            message_time = itemView.findViewById(R.id.message_time);
            message_edit = itemView.findViewById(R.id.message_edit);
        }
    }

    public void setData(List<FootDataBean.FootItem> data) {
        // Keeps the list by reference; notifyDataSetChanged redraws every row.
        this.data = data;
        notifyDataSetChanged();
    }
}
