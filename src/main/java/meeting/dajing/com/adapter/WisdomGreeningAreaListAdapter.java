/*
 * Shows a fixed run of five placeholder area cards, each loading the same bundled background image
 * through GlideApp, and opens one of two screens from each card. A tap on the card opens
 * WisdomGreeningDetailActivity, and a tap on the wisdom_top_set icon opens
 * WisdomGreeningAreaSetActivity. No data source is read, so every card is identical and every
 * click opens the same screens whatever the position.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import meeting.dajing.com.R;
import meeting.dajing.com.activity.WisdomGreeningAreaSetActivity;
import meeting.dajing.com.activity.WisdomGreeningDetailActivity;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.GlideApp;

public class WisdomGreeningAreaListAdapter extends RecyclerView.Adapter<WisdomGreeningAreaListAdapter.WisdomGreeningAreaListViewHolder> {
    private Context mContext;

    public WisdomGreeningAreaListAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public WisdomGreeningAreaListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_wisdom_greening_area_list, parent, false);
        WisdomGreeningAreaListViewHolder wisdomGreeningAreaViewHolder = new WisdomGreeningAreaListViewHolder(view);
        return wisdomGreeningAreaViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull WisdomGreeningAreaListViewHolder holder, int position) {
        // The image is a bundled mipmap resource, and img_default shows only while Glide resolves
        // it.
        GlideApp.with(mContext).load(R.mipmap.icon_wisdom_tupianbeijing).placeholder(R.drawable.img_default).into(holder.wisdom_image);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtil.startActivity(mContext, WisdomGreeningDetailActivity.class);
            }
        });

        // The icon has its own click listener, so it handles taps on itself, and a tap there opens
        // the settings screen rather than the detail screen.
        holder.wisdom_top_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtil.startActivity(mContext, WisdomGreeningAreaSetActivity.class);

            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is fixed, so the list always has five rows whatever data exists.
        return 5;
    }

    class WisdomGreeningAreaListViewHolder extends RecyclerView.ViewHolder {

        ImageView wisdom_image;
        ImageView wisdom_top_set;

        public WisdomGreeningAreaListViewHolder(View itemView) {
            super(itemView);
            wisdom_image = itemView.findViewById(R.id.wisdom_image);
            wisdom_top_set = itemView.findViewById(R.id.wisdom_top_set);
        }
    }
}
