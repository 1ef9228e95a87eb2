/*
 * RecyclerView adapter over the caller's LocalMedia list, plus one extra trailing cell that shows
 * icon_add_image. getItemCount decides whether that cell exists, and onBindViewHolder treats any
 * position at or past the list size as that cell, so the two must agree. A single GlideRequests,
 * built from the constructor's context, serves every load.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.RecyclerViewItemClickListener;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.GlideRequests;
import meeting.dajing.com.views.GlideRoundTransform;

/**
 * Pictures picked for a report, followed by an "add" cell while fewer than 10 are chosen. Any tap
 * goes to the listener, which opens the picker again.
 */
public class MessageReportImageAdapter extends RecyclerView.Adapter<MessageReportImageAdapter.MessageReportImageViewholder> {
    /**
     * This limit only decides whether the add cell is shown; it does not cap the list itself.
     */
    private static final int MAX = 10;
    private Context mContext;
    private List<LocalMedia> selectList;
    private RecyclerViewItemClickListener recyclerViewItemClickListener;
    private final GlideRequests requests;

    public MessageReportImageAdapter(Context context) {
        this.mContext = context;
        requests = GlideApp.with(context);
    }

    public void setItemCLick(RecyclerViewItemClickListener listener) {
        this.recyclerViewItemClickListener = listener;
    }

    public void setData(List<LocalMedia> data) {
        this.selectList = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MessageReportImageViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_add_image, parent, false);
        return new MessageReportImageViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageReportImageViewholder holder, final int position) {
        // The delete badge from item_add_image is hidden on every cell and never shown by this
        // adapter.
        holder.delected_image.setVisibility(View.GONE);
        // A null list, or a position past the last picture, means the add cell.
        if (selectList == null || position >= selectList.size()) {
            requests.load(R.mipmap.icon_add_image).into(holder.report_image);
        } else {
            // Pictures load from getCompressPath, so each LocalMedia needs a compressed file path.
            // Corners use GlideRoundTransform's default.
            requests.load(selectList.get(position).getCompressPath())
                    .apply(new RequestOptions().transform(new GlideRoundTransform(mContext)))
                    .into(holder.report_image);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picture cells and the add cell both report here; a position equal to the list
                // size marks the add cell.
                if (recyclerViewItemClickListener != null) {
                    recyclerViewItemClickListener.onItemCLick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (selectList == null) {
            return 1;
        }
        // With a null list the count is 1 (add cell only). With 3 pictures it is 4, and the add
        // cell sits at position 3. With 10 or more it is exactly the picture count and there is no
        // add cell.
        return selectList.size() >= MAX ? selectList.size() : selectList.size() + 1;
    }

    class MessageReportImageViewholder extends RecyclerView.ViewHolder {
        ImageView report_image;
        ImageView delected_image;

        MessageReportImageViewholder(View itemView) {
            super(itemView);
            report_image = itemView.findViewById(R.id.report_image);
            delected_image = itemView.findViewById(R.id.delected_image);
        }
    }
}
