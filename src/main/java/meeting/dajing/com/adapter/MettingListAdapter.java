/*
 * Binds the list of MeetingListDataBean passed to setData to rows inflated from item_metting_list.
 * Until setData is called, getItemCount reports zero, so no row is ever bound against a null list.
 * Each bind loads the avatar through GlideApp, sets the three texts and attaches a new click
 * handler. That handler reads the listener from setItemClick at tap time, so the listener can be
 * set before or after the data.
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

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.MeetingListDataBean;
import meeting.dajing.com.bean.RecyclerViewItemClickListener;
import meeting.dajing.com.util.GlideApp;

/**
 * Meetings in the meeting-list dialog: host avatar, title, host and content, laid out like the
 * dialog's current-meeting panel. Taps go to the listener by position.
 */
public class MettingListAdapter extends RecyclerView.Adapter<MettingListAdapter.MettingListViewHolder> {
    private Context mContext;
    /**
     * Kept by reference, not copied: edits the caller makes to this list show only after another
     * setData call or a notify call on this adapter.
     */
    private List<MeetingListDataBean> data;
    private RecyclerViewItemClickListener itemClickListener;

    public MettingListAdapter(Context context) {
        this.mContext = context;
    }

    public void setItemClick(RecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setData(List<MeetingListDataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MettingListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_metting_list, parent, false);
        return new MettingListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MettingListViewHolder holder, final int position) {
        // Safe to index here because getItemCount returns data.size() once data is set, so
        // position is always within the list.
        MeetingListDataBean bean = data.get(position);
        // RoundedCorners(21) rounds the loaded bitmap's corners with a 21-pixel radius before the
        // image is placed in the view.
        GlideApp.with(mContext).load(bean.getAvatar()).apply(RequestOptions.bitmapTransform(new RoundedCorners(21))).into(holder.itemImage);
        // String.valueOf turns a null title into the text "null" instead of throwing.
        holder.itemName.setText(String.valueOf(bean.getTitle()));
        // The host name follows a fixed label; a null name is printed as "null" by string
        // concatenation.
        holder.itemApplyPeopleName.setText("主持人：" + bean.getName());
        holder.itemMeetingContent.setText(bean.getContent());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before setItemClick is called are ignored.
                if (itemClickListener != null) {
                    itemClickListener.onItemCLick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class MettingListViewHolder extends RecyclerView.ViewHolder {
        ImageView itemImage;
        TextView itemName;
        TextView itemApplyPeopleName;
        TextView itemMeetingContent;

        MettingListViewHolder(View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.item_image);
            itemName = itemView.findViewById(R.id.item_name);
            itemApplyPeopleName = itemView.findViewById(R.id.item_apply_people_name);
            itemMeetingContent = itemView.findViewById(R.id.item_meeting_content);
        }
    }
}
