/*
 * Shows a list of UserBroadcastItemBean entries as rows and opens a detail screen when a row is
 * tapped. setData supplies the list and refreshes every row, and getItemCount reports zero until
 * it has been called. For each row, onBindViewHolder loads the logo through the shared Glide
 * request manager with a rounded crop, fills title, content and a month/day date, and hides the
 * row's checkbox. The tap listener chooses the detail activity from the entry's notice type and
 * passes the entry id as "messageID".
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.activity.MessageDetailActivity;
import meeting.dajing.com.bean.UserBroadcastItemBean;
import meeting.dajing.com.new_version.AudioVedioMessageDetailActivity;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.GlideRequests;
import meeting.dajing.com.views.GlideRoundTransform;

public class SendMessageFragmentAdapter extends RecyclerView.Adapter<SendMessageFragmentAdapter.SendMessageFragmentViewHolder> {


    private Context mContext;
    /**
     * The list passed to setData is kept by reference, not copied, and stays null until setData is
     * first called.
     */
    private List<UserBroadcastItemBean> saveBlelist;

    /**
     * Created once from the constructor's context and reused for every row's image load.
     */
    private GlideRequests requests;

    public SendMessageFragmentAdapter(Context mContext) {
        this.mContext = mContext;
        requests = GlideApp.with(mContext);
    }

    @Override
    @NonNull
    public SendMessageFragmentAdapter.SendMessageFragmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //创建View
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_send_message, parent, false);
        SendMessageFragmentAdapter.SendMessageFragmentViewHolder holder = new SendMessageFragmentAdapter.SendMessageFragmentViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final SendMessageFragmentAdapter.SendMessageFragmentViewHolder holder, int position) {
        final UserBroadcastItemBean userBroadcastItemBean = saveBlelist.get(position);
        // A new options object is built on every bind: center-crop first, then the rounded-corner
        // transform with 7 passed as its size argument.
        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(mContext, 7));
        requests.load(userBroadcastItemBean.getLogo())
                .apply(myOptions)
                .into(holder.itemImage);
        holder.itemContent.setText(userBroadcastItemBean.getContent());
        holder.itemName.setText(userBroadcastItemBean.getTitle());
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");//定义输出日期的格式
        // getStart is treated as seconds; multiplying by the long 1000L makes the product a long,
        // so a value such as 1500000000 becomes 1500000000000 ms without int overflow.
        Date d = new Date(userBroadcastItemBean.getStart() * 1000L);//定义一个Date对象
        String date = sdf.format(d);//输出日期
        holder.itemTime.setText(date);
        // This adapter never shows the row's checkbox.
        holder.itemCb.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String broadID = userBroadcastItemBean.getId();
                // Only the exact string "0" opens MessageDetailActivity; any other notice type,
                // including null, goes to the audio/video detail screen. Calling equals on the
                // literal avoids a null dereference.
                if ("0".equals(userBroadcastItemBean.getNotice_types())) {
                    Intent intent = new Intent(mContext, MessageDetailActivity.class);
                    intent.putExtra("messageID", broadID);
                    ActivityUtil.startActivity(mContext, intent);
                } else {
                    Intent intent = new Intent(mContext, AudioVedioMessageDetailActivity.class);
                    intent.putExtra("messageID", broadID);
                    ActivityUtil.startActivity(mContext, intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return saveBlelist == null ? 0 : saveBlelist.size();
    }


    /**
     * The whole list is refreshed on every call, with no item-level change events.
     */
    public void setData(List<UserBroadcastItemBean> saveBlelist) {
        this.saveBlelist = saveBlelist;
        notifyDataSetChanged();
    }

    class SendMessageFragmentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_content)

        TextView itemContent;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_cb)
        CheckBox itemCb;

        public SendMessageFragmentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
