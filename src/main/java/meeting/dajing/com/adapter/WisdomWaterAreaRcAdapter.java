/*
 * Builds three rows, each holding two horizontal RecyclerViews, item_change_rc and item_leak_rc,
 * and fills both from a WisdomWaterChangeItemRcAdapter. Every bind creates a new inner adapter and
 * new layout managers, so the nested lists carry no state from one binding to the next.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import meeting.dajing.com.R;

public class WisdomWaterAreaRcAdapter extends RecyclerView.Adapter<WisdomWaterAreaRcAdapter.WisdomWaterAreaViewHolder> {
    private Context mContext;
    public WisdomWaterAreaRcAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public WisdomWaterAreaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_wisdom_water, parent, false);
        WisdomWaterAreaViewHolder wisdomGreeningAreaViewHolder = new WisdomWaterAreaViewHolder(view);
        return wisdomGreeningAreaViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull WisdomWaterAreaViewHolder holder, int position) {
        WisdomWaterChangeItemRcAdapter wisdomWaterChangeItemRcAdapter = new WisdomWaterChangeItemRcAdapter(mContext);
        // Two separate layout managers are needed because a LayoutManager can be attached to only
        // one RecyclerView at a time, and RecyclerView throws if one is reused.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.item_change_rc.setLayoutManager(linearLayoutManager);
        holder.item_leak_rc.setLayoutManager(linearLayoutManager2);
        // The same adapter instance backs both inner lists, so they show the same thirty numbered
        // cells.
        holder.item_change_rc.setAdapter(wisdomWaterChangeItemRcAdapter);
        holder.item_leak_rc.setAdapter(wisdomWaterChangeItemRcAdapter);



    }


    @Override
    public int getItemCount() {
        // Fixed count of three rows, independent of any data.
        return 3;
    }
    class WisdomWaterAreaViewHolder extends RecyclerView.ViewHolder {
        RecyclerView item_leak_rc;
        RecyclerView item_change_rc;
        public WisdomWaterAreaViewHolder(View itemView) {
            super(itemView);
            item_leak_rc=itemView.findViewById(R.id.item_leak_rc);
            item_change_rc=itemView.findViewById(R.id.item_change_rc);


        }
    }
}
