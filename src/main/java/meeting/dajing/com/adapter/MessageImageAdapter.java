/*
 * Shows a list of image paths as rounded-corner images in a RecyclerView, loading each one with
 * Glide when its row is bound. setData supplies the paths and refreshes the view. The rounding
 * options are built once and shared by every row.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.views.GlideRoundTransform;

public class MessageImageAdapter extends RecyclerView.Adapter<MessageImageAdapter.MessageImageViewHolder> {
    private Context mContext;
    /**
     * Null until setData runs. getItemCount reports 0 then, so onBindViewHolder never reads it
     * while it is null.
     */
    private List<String> saveBlelist;
    private RequestOptions myOptions;

    public MessageImageAdapter(Context mContext) {
        this.mContext = mContext;
        // A single RequestOptions with GlideRoundTransform(mContext, 7) is built here and applied
        // to every load, instead of creating one per bind.
        myOptions = new RequestOptions().transform(new GlideRoundTransform(mContext, 7));
    }

    @NonNull
    @Override
    public MessageImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_image, parent, false);
        MessageImageViewHolder wisdomGreeningAreaViewHolder = new MessageImageViewHolder(view);
        return wisdomGreeningAreaViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MessageImageViewHolder holder, int position) {
        String path = saveBlelist.get(position);
        // Logs each bind under the tag "tag".
        Log.e("tag", "onBindViewHolder");
        // Loading into a recycled ImageView replaces Glide's earlier request for that view, so a
        // reused row does not end up with the previous row's image.
        GlideApp.with(mContext).load(path).apply(myOptions).into(holder.item_image);
    }

    @Override
    public int getItemCount() {
        return saveBlelist == null ? 0 : saveBlelist.size();
    }

    public void setData(List<String> saveBlelist) {
        this.saveBlelist = saveBlelist;
        notifyDataSetChanged();
    }

    class MessageImageViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up with findViewById in the constructor, once per holder.
         */
        ImageView item_image;

        public MessageImageViewHolder(View itemView) {
            super(itemView);
            item_image = itemView.findViewById(R.id.item_image);
        }
    }

}
