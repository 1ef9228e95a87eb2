/*
 * Binds a list of travel items to full-width picture rows for a preview, loading each item's
 * getFilename() with Glide into the row's single ImageView. setData swaps the list and redraws
 * everything, and a null or unset list simply shows no rows.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.TravelServiceData;
import meeting.dajing.com.util.GlideApp;

/**
 * Pictures of a travel note preview, one full-width picture per row (the path is in filename).
 */
public class TravelPreviewImageAdapter extends RecyclerView.Adapter<TravelPreviewImageAdapter.TravelPreviewImageViewHolder> {
    private Context mContext;
    private List<TravelServiceData.TravelItemData> data;

    public TravelPreviewImageAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The list is stored by reference, so later changes to it only show after another setData or
     * notify call.
     */
    public void setData(List<TravelServiceData.TravelItemData> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TravelPreviewImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_image, parent, false);
        return new TravelPreviewImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TravelPreviewImageViewHolder holder, int position) {
        // Glide's into() on a recycled ImageView replaces any earlier request for that view, so a
        // fast scroll never leaves another row's picture behind; img_default shows while loading.
        GlideApp.with(mContext).load(data.get(position).getFilename()).placeholder(R.drawable.img_default).into(holder.item_image);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class TravelPreviewImageViewHolder extends RecyclerView.ViewHolder {
        ImageView item_image;

        TravelPreviewImageViewHolder(View itemView) {
            super(itemView);
            item_image = itemView.findViewById(R.id.item_image);
        }
    }
}
