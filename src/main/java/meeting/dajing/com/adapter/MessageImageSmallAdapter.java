/*
 * Shows a list of image paths as small thumbnails loaded through Glide. Tapping a thumbnail opens
 * BigImageAc with that image's path. The Glide request manager is obtained once from the adapter's
 * context and reused for every bind. setData supplies the paths and refreshes the view.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.new_version.BigImageAc;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.GlideRequests;
import meeting.dajing.com.views.GlideRoundTransform;

public class MessageImageSmallAdapter extends RecyclerView.Adapter<MessageImageSmallAdapter.MessageImageViewHolder> {
    private Context mContext;
    /**
     * Null until setData runs, and getItemCount reports 0 meanwhile.
     */
    private List<String> saveBlelist;
    private RequestOptions myOptions;
    private final GlideRequests requests;

    public MessageImageSmallAdapter(Context mContext) {
        this.mContext = mContext;
        myOptions = new RequestOptions().transform(new GlideRoundTransform(mContext, 7));
        // GlideRequests is taken once here from the context given to the constructor and shared by
        // all binds, so its lifetime follows that context.
        requests = GlideApp.with(mContext);
    }

    @NonNull
    @Override
    public MessageImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_image_small, parent, false);
        MessageImageViewHolder wisdomGreeningAreaViewHolder = new MessageImageViewHolder(view);
        return wisdomGreeningAreaViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MessageImageViewHolder holder, int position) {
        // Final so the click listener below captures this row's path.
        final String path = saveBlelist.get(position);
        // Loading into a recycled ImageView supersedes the request Glide made for that view
        // earlier.
        requests.load(path).into(holder.item_image);

        // A new listener replaces the old one on each rebind, so a tap opens the image currently
        // shown in the row.
        holder.item_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, BigImageAc.class);
                // The path is passed as a string extra under the key "path".
                intent.putExtra("path", path);
                // The activity is started from the context given to the constructor.
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return saveBlelist == null ? 0 : saveBlelist.size();
    }

    /**
     * Replaces the whole list and redraws every thumbnail.
     */
    public void setData(List<String> saveBlelist) {
        this.saveBlelist = saveBlelist;
        notifyDataSetChanged();
    }

    class MessageImageViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set by findViewById in the constructor.
         */
        ImageView item_image;

        public MessageImageViewHolder(View itemView) {
            super(itemView);
            item_image = itemView.findViewById(R.id.item_image);
        }
    }

}
