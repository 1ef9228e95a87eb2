/*
 * Lists people by name and highlights one of them. The selection is stored on each MessageAtPeople
 * item through isSelected, so it stays in the list the caller passed to setData. A click posts a
 * SuggestMessageAtPeopleEvent with the row position on the default EventBus, then marks only that
 * item selected and redraws the list. The event carries only the index, so a subscriber has to
 * resolve it against the same list.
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
import meeting.dajing.com.bean.MessageAtPeople;
import meeting.dajing.com.bean.SuggestMessageAtPeopleEvent;

import org.greenrobot.eventbus.EventBus;

public class MessageAddressAtPeople_PW_Adapter extends RecyclerView.Adapter<MessageAddressAtPeople_PW_Adapter.MessageAddressLimitDialog> {
    private Context                 mContext;
    private List<MessageAtPeople>   peopleList;

    public MessageAddressAtPeople_PW_Adapter(Context mContext) {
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
        String name = peopleList.get(position).getName();
        holder.tv.setText(name);
        // The colour comes from the item's own flag, so rows that are recycled or rebound always
        // match the current selection.
        if (peopleList.get(position).isSelected()) {
            holder.tv.setTextColor(mContext.getResources().getColor(R.color.mainBackground));
        } else {
            holder.tv.setTextColor(mContext.getResources().getColor(R.color.main_text_black_color));
        }
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted before setStatus changes any flags.
                EventBus.getDefault().post(new SuggestMessageAtPeopleEvent(position));
                setStatus(position);
            }
        });
    }

    // 只选中被点击的item
    private void setStatus(final int position) {
        // Clears every other item's flag so at most one person stays selected. The full refresh
        // redraws both the old row and the new one.
        for (int i = 0; i < peopleList.size(); i++) {
            if (position == i) {
                peopleList.get(i).setSelected(true);
            } else {
                peopleList.get(i).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Before setData runs, there are zero rows.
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
     * The list is stored as given, not copied, so the selection flags that clicks write end up on
     * the caller's objects.
     */
    public void setData(List<MessageAtPeople> peopleList) {
        this.peopleList = peopleList;
        notifyDataSetChanged();

    }
}
