/*
 * RecyclerView adapter that shows five rows of the item_favourite_mall_recycler layout without
 * binding any data. Each row is inflated with the parent's context, and the holder keeps no view
 * references.
 */
package meeting.dajing.com.adapter.affair;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import meeting.dajing.com.R;

public class ObtainAdapter extends RecyclerView.Adapter<ObtainAdapter.ObtainAdapter_RecyclerViewHolder> {
    private Context context;
    private View mView;
    private ObtainAdapter_RecyclerViewHolder mall_recyclerViewHolder;


    @NonNull
    @Override
    public ObtainAdapter_RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favourite_mall_recycler, parent, false);
        mall_recyclerViewHolder = new ObtainAdapter_RecyclerViewHolder(mView);
        return mall_recyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ObtainAdapter_RecyclerViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Fixed count: the list shows exactly five rows, whatever else changes.
        return 5;
    }


    class ObtainAdapter_RecyclerViewHolder extends RecyclerView.ViewHolder {

        public ObtainAdapter_RecyclerViewHolder(View itemView) {
            super(itemView);

        }
    }
}
