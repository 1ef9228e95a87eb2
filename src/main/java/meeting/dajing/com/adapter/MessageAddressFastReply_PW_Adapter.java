/*
 * Shows quick-reply strings as a plain list with no selection state. setData stores the caller's
 * list and refreshes the view, and each row displays the string at its position. A tap posts a
 * SuggestMessageFastReplyEvent with only the row position on the default EventBus. The subscriber
 * must therefore look up the text in the same list that was passed to setData.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.SuggestMessageFastReplyEvent;

import org.greenrobot.eventbus.EventBus;

public class MessageAddressFastReply_PW_Adapter extends RecyclerView.Adapter<MessageAddressFastReply_PW_Adapter.MessageAddressLimitDialog> {
    private Context                 mContext;
    private List<String>            peopleList;

    public MessageAddressFastReply_PW_Adapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MessageAddressLimitDialog onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_address_limit_dialog, parent, false);
        return new MessageAddressLimitDialog(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageAddressLimitDialog holder, final int position) {
        String name = peopleList.get(position);
        holder.tv.setText(name);
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing changes locally on a tap. No highlight is kept, so tapping the same row
                // again simply posts another event.
                EventBus.getDefault().post(new SuggestMessageFastReplyEvent(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Before setData runs, the list is null and shows zero rows.
        return peopleList == null ? 0 : peopleList.size();
    }

    class MessageAddressLimitDialog extends RecyclerView.ViewHolder{
        TextView   tv;

        public MessageAddressLimitDialog(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv);
        }
    }

    /**
     * The list is kept by reference, so if the caller changes it without calling setData again,
     * positions in later events can point at different strings.
     */
    public void setData(List<String> peopleList) {
        this.peopleList = peopleList;
        notifyDataSetChanged();

    }
}
