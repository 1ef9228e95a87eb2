/*
 * RecyclerView adapter whose count is always zero, so the RecyclerView never asks it to create or
 * bind a row.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Logistics steps of an order, one text row each. The server offers no tracking data and
 * LogisticsDetailActivity hands none over, so the list has no rows.
 */
public class LogiscitsInfoAdapter extends RecyclerView.Adapter<LogiscitsInfoAdapter.LogiscitsInfoViewHolder> {
    private Context mContext;

    public LogiscitsInfoAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public LogiscitsInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows would be plain TextViews built in code, with no layout file, params or styling.
        return new LogiscitsInfoViewHolder(new TextView(mContext));
    }

    @Override
    public void onBindViewHolder(@NonNull LogiscitsInfoViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    class LogiscitsInfoViewHolder extends RecyclerView.ViewHolder {
        LogiscitsInfoViewHolder(TextView itemView) {
            super(itemView);
        }
    }
}
