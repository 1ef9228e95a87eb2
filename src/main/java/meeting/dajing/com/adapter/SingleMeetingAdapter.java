/*
 * Shows meeting records in a RecyclerView, one row per record, and opens a detail screen when a
 * row is tapped. setData replaces the list and redraws everything. onBindViewHolder fills each row
 * from its record, turning a status code into a label and epoch-second timestamps into text. Rows
 * with status "3" open one screen by record id; other rows open another screen carrying the whole
 * record.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperButton;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.activity.MeetingDetailActivity;
import meeting.dajing.com.bean.SingleMeetingBean;
import meeting.dajing.com.new_version.MeetingDetailAc;
import meeting.dajing.com.util.ActivityUtil;

public class SingleMeetingAdapter extends RecyclerView.Adapter<SingleMeetingAdapter.SingleMeetingViewHolder> {

    /**
     * Null until setData is first called; getItemCount then reports zero, so no row is bound
     * before data arrives.
     */
    private List<SingleMeetingBean.SingleMeetingInfo> saveBlelist;
    private Context mContext;

    public SingleMeetingAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public SingleMeetingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself; the
        // parent is still passed so the row's layout params are resolved.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_meeting_parent, parent, false);
        return new SingleMeetingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SingleMeetingViewHolder holder, int position) {
        final SingleMeetingBean.SingleMeetingInfo singleMeetingInfo = saveBlelist.get(position);
        // Only status codes "0", "1" and "3" get a label here; any other status clears it.
        if ("0".equals(singleMeetingInfo.getHy_status())) {
            holder.meetingStatus.setText("准备中");
        } else if ("1".equals(singleMeetingInfo.getHy_status())) {
            holder.meetingStatus.setText("开会中");
        }else if ("3".equals(singleMeetingInfo.getHy_status())) {
            holder.meetingStatus.setText("回放");
        } else {
            holder.meetingStatus.setText("");
        }
        holder.itemTitle.setText(singleMeetingInfo.getTitle());
        holder.itemContent.setText(singleMeetingInfo.getContent());
        holder.itemMainPeople.setText("主持人: " + singleMeetingInfo.getName());
        SimpleDateFormat sdfKnow_1 = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
        // start holds seconds as a decimal string, so it is scaled to the milliseconds Date
        // expects, for example 1000 becomes 1000000 ms; a null or non-numeric value makes
        // parseLong throw.
        Date date = new Date(Long.parseLong(singleMeetingInfo.getStart()) * 1000);
        holder.itemMeetingTime.setText("会议开始时间: " + sdfKnow_1.format(date));
        SimpleDateFormat sdfKnow_2 = new SimpleDateFormat("MM月dd日  HH:mm");
        // time is converted the same way but shown without the year, in the row's short time
        // label.
        Date date1 = new Date(Long.parseLong(singleMeetingInfo.getTime()) * 1000);
        holder.itemTime.setText(sdfKnow_2.format(date1));
        // The listener is replaced on every bind, so a recycled row always acts on the record it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("3".equals(singleMeetingInfo.getHy_status())){
                    Intent intent = new Intent(mContext, MeetingDetailActivity.class);
                    intent.putExtra("messageID", singleMeetingInfo.getId());
                    ActivityUtil.startActivity(mContext, intent);
                }else{
                    Intent intent = new Intent(mContext, MeetingDetailAc.class);
                    intent.putExtra("dataInfo", singleMeetingInfo);
                    ActivityUtil.startActivity(mContext, intent);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return saveBlelist == null ? 0 : saveBlelist.size();
    }

    public void setData(List<SingleMeetingBean.SingleMeetingInfo> saveBlelist) {
        // The list is kept by reference, not copied, and notifyDataSetChanged rebinds every
        // visible row because no finer change is reported.
        this.saveBlelist = saveBlelist;
        notifyDataSetChanged();
    }

    class SingleMeetingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.meeting_status)
        SuperButton meetingStatus;
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_content)
        TextView itemContent;
        @BindView(R.id.item_main_people)
        TextView itemMainPeople;
        @BindView(R.id.item_meeting_time)
        TextView itemMeetingTime;

        public SingleMeetingViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated binding class, which throws if any
            // of the ids is missing from the row layout.
            ButterKnife.bind(this, itemView);
        }
    }

}
