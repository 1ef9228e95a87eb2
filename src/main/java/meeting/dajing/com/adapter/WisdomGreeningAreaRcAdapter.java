/*
 * Supplies three rows of the item_wisdom_greening_area layout with no data bound, so each row
 * shows the layout exactly as inflated.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import meeting.dajing.com.R;

public class WisdomGreeningAreaRcAdapter extends RecyclerView.Adapter<WisdomGreeningAreaRcAdapter.WisdomGreeningAreaViewHolder> {
    private Context mContext;
    public WisdomGreeningAreaRcAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public WisdomGreeningAreaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_wisdom_greening_area, parent, false);
        WisdomGreeningAreaViewHolder wisdomGreeningAreaViewHolder = new WisdomGreeningAreaViewHolder(view);
        return wisdomGreeningAreaViewHolder;
    }

    /**
     * Binding sets nothing, so recycled holders need no reset and every row looks the same.
     */
    @Override
    public void onBindViewHolder(@NonNull WisdomGreeningAreaViewHolder holder, int position) {


    }

    @Override
    public int getItemCount() {
        // Fixed count of three rows, independent of any data.
        return 3;
    }
    /**
     * The holder keeps no view references, since nothing is bound into the row.
     */
    class WisdomGreeningAreaViewHolder extends RecyclerView.ViewHolder {
        public WisdomGreeningAreaViewHolder(View itemView) {
            super(itemView);
            
        }
    }
}
