/*
 * Builds rows for a list of address choices, each inflated from item_push_message_address_selected
 * and holding a layout and a checkbox. onCreateViewHolder inflates a row and wraps it in the inner
 * holder, which looks up both views once so binding does not search the view tree again. setData
 * stores a list of FootItem and asks the RecyclerView to redraw every row.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.FootDataBean;

public class PushMessageAddressSelectedAdapter extends RecyclerView.Adapter<PushMessageAddressSelectedAdapter.PushMessageAddressSelectedViewHolder> {
    private Context mContext;
    private List<FootDataBean.FootItem> data;
    public PushMessageAddressSelectedAdapter(Context context){
        this.mContext = context;
    }

    @NonNull
    @Override
    public PushMessageAddressSelectedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because the RecyclerView attaches the row itself;
        // passing parent still applies its layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_push_message_address_selected, parent, false);
        PushMessageAddressSelectedViewHolder userMessageListViewHolder = new PushMessageAddressSelectedViewHolder(view);
        return userMessageListViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull PushMessageAddressSelectedViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return 20;
    }

    public void setData(List<FootDataBean.FootItem> data){
        this.data = data;
        notifyDataSetChanged();
    }

    class PushMessageAddressSelectedViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout address_rl;
        CheckBox address_cb;
        /**
         * Looks up address_rl and address_cb once per inflated row; the holder is then reused for
         * recycled rows.
         */
        public PushMessageAddressSelectedViewHolder(View itemView) {
            super(itemView);
            address_rl = itemView.findViewById(R.id.address_rl);
            address_cb = itemView.findViewById(R.id.address_cb);

        }
    }
}
