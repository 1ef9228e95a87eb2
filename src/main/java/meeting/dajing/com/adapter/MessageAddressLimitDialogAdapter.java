/*
 * Shows a list of LimitBean options, highlights one of them, and tags each click with a mode
 * number given through setData. A click builds a SuggestMessageLimitEvent from the mode and the
 * row position, adds the row's name, and posts it on the default EventBus. It then marks only that
 * item selected and redraws the list. The selection is stored on the LimitBean objects, so it
 * stays in the caller's list. Calling setData again with another list and mode reuses the adapter
 * for a different set of options.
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
import meeting.dajing.com.bean.LimitBean;
import meeting.dajing.com.bean.SuggestMessageLimitEvent;

import org.greenrobot.eventbus.EventBus;

public class MessageAddressLimitDialogAdapter extends RecyclerView.Adapter<MessageAddressLimitDialogAdapter.MessageAddressLimitDialog> {
    private Context                 mContext;
    private List<LimitBean>        saveBlelist;
    /**
     * Package-private and set only by setData. It is copied into each event so subscribers can
     * tell which option list a click came from.
     */
    int                             mode;

    public MessageAddressLimitDialogAdapter(Context mContext) {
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
        // Declared final so the click listener can capture it. The name is taken when the row
        // binds, not when it is clicked.
        final String name = saveBlelist.get(position).getName();
        holder.tv.setText(name);
        if (saveBlelist.get(position).isSelected()) {
            holder.tv.setTextColor(mContext.getResources().getColor(R.color.mainBackground));
        } else {
            holder.tv.setTextColor(mContext.getResources().getColor(R.color.main_text_black_color));
        }
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event gets the mode and position from its constructor and the name from a
                // setter, and is posted only after all three are set.
                SuggestMessageLimitEvent suggestMessageLimitEvent = new SuggestMessageLimitEvent(mode, position);
                suggestMessageLimitEvent.setName(name);
                EventBus.getDefault().post(suggestMessageLimitEvent);
                setStatus(position);
            }
        });
    }

    // 只选中被点击的item
    private void setStatus(final int position) {
        // Only the tapped item stays selected, so the list never has more than one highlight. For
        // example, a tap on row 0 of three gives true, false, false.
        for (int i = 0; i < saveBlelist.size(); i++) {
            if (position == i) {
                saveBlelist.get(i).setSelected(true);
            } else {
                saveBlelist.get(i).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return saveBlelist == null ? 0 : saveBlelist.size();
    }

    class MessageAddressLimitDialog extends RecyclerView.ViewHolder{
        TextView   tv;

        public MessageAddressLimitDialog(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv);
        }
    }

    /**
     * The second argument becomes the mode for every later click, until the next call.
     */
    public void setData(List<LimitBean> saveBlelist, int i) {
        this.saveBlelist = saveBlelist;
        mode = i;
        notifyDataSetChanged();

    }
}
