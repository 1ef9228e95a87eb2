/*
 * Lists forward targets as rows of the form "team name-name". setData stores the list along with
 * one id that applies to the whole list. A tap posts a MessageForwardEvent that pairs that id with
 * the tapped entry's uid on the default EventBus. No selection is tracked, so every tap posts a
 * new event.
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
import meeting.dajing.com.bean.CopyMessageBean;
import meeting.dajing.com.bean.MessageForwardEvent;

import org.greenrobot.eventbus.EventBus;

public class MessageAddressForward_PW_Adapter extends RecyclerView.Adapter<MessageAddressForward_PW_Adapter.MessageAddressLimitDialog> {
    private Context                 mContext;
    private List<CopyMessageBean>   peopleList;
    /**
     * Set only by setData. The same value goes into the event from every row.
     */
    private String xid;

    public MessageAddressForward_PW_Adapter(Context mContext) {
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
        String name = peopleList.get(position).getTeam_name();
        // For example, team name "A" and name "B" show as "A-B". A null part prints as "null".
        holder.tv.setText(name + "-" + peopleList.get(position).getName());
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The uid is read from the list when the tap happens, not when the row binds, so
                // it reflects whatever the list holds at that position at that moment.
                EventBus.getDefault().post(new MessageForwardEvent(xid, peopleList.get(position).getUid()));
            }
        });
    }

    @Override
    public int getItemCount() {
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
     * The list and the id are replaced together, so events after this call use the new id.
     */
    public void setData(List<CopyMessageBean> peopleList,String id) {
        this.peopleList = peopleList;
        this.xid =id;
        notifyDataSetChanged();

    }
}
