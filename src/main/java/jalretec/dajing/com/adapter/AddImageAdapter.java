/*
 * Shows a grid of selected image paths followed by a trailing "add image" cell, using Glide to
 * load each picture. Callers supply the path list through setData and register a click listener
 * and a delete listener. getItemCount sizes the list from the path list, and onBindViewHolder
 * decides per position whether to draw an image with a delete icon or the add cell. Both listeners
 * receive the adapter position, so the caller maps it back to its own list.
 */
package jalretec.dajing.com.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import jalretec.dajing.com.R;
import jalretec.dajing.com.bean.RecyclerViewItemClickListener;
import jalretec.dajing.com.bean.RecyclerViewItemDelectedListener;
import jalretec.dajing.com.util.GlideApp;
import jalretec.dajing.com.util.GlideRequests;
import jalretec.dajing.com.views.GlideRoundTransform;

public class AddImageAdapter extends RecyclerView.Adapter<AddImageAdapter.MessageReportImageViewholder> {
    Context mContext;
    List<String> selectList;
    private final GlideRequests requests;
    RecyclerViewItemClickListener recyclerViewItemClickListener;
    RecyclerViewItemDelectedListener recyclerViewItemDelectedListener;

    public void setItemCLick(RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    public void setItemDelectedCLick(RecyclerViewItemDelectedListener recyclerViewItemDelectedListener) {
        this.recyclerViewItemDelectedListener = recyclerViewItemDelectedListener;
    }

    /**
     * The Glide request manager is built once from the given context and reused for every bind.
     */
    public AddImageAdapter(Context mContext) {
        this.mContext = mContext;
        requests = GlideApp.with(mContext);
    }

    @NonNull
    @Override
    public MessageReportImageViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_add_image, parent, false);
        return new MessageReportImageViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageReportImageViewholder holder, final int position) {
        // A null list still yields one cell, position 0, so the add cell shows before any data is
        // set.
        if (selectList == null || position >= selectList.size()) {
            // trailing cell acts as the "add image" button
            holder.delected_image.setVisibility(View.GONE);
            requests.load(R.mipmap.icon_add_image).into(holder.report_image);
        } else {
            String localMedia = selectList.get(position);
            // Each selected image is center-cropped and then passed through GlideRoundTransform.
            RequestOptions myOptions = new RequestOptions().centerCrop().transform(new GlideRoundTransform(mContext));
            requests.load(localMedia).apply(myOptions).into(holder.report_image);
            holder.delected_image.setVisibility(View.VISIBLE);
            // Only image cells get a delete handler, and it reports the same position the list
            // index used.
            holder.delected_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerViewItemDelectedListener.onItemCLick(v, position);
                }
            });
        }
        // Every cell, the add cell included, reports clicks here, so a listener can tell the add
        // cell by position equal to the list size.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerViewItemClickListener.onItemCLick(v, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // images plus one "add" cell, hidden once 9 images are selected
        return selectList == null ? 1 : selectList.size() == 9 ? 9 : selectList.size() + 1;
    }

    class MessageReportImageViewholder extends RecyclerView.ViewHolder {
        ImageView report_image;
        ImageView delected_image;

        public MessageReportImageViewholder(View itemView) {
            super(itemView);

            report_image = itemView.findViewById(R.id.report_image);
            delected_image = itemView.findViewById(R.id.delected_image);
        }
    }

    /**
     * The list reference itself is kept, so later outside edits show only after another setData or
     * notify call.
     */
    public void setData(List<String> selectList) {
        this.selectList = selectList;
        notifyDataSetChanged();
    }
}
