/*
 * Shows a grid of picked image paths followed by an add tile, up to nine images. getItemCount
 * reserves one extra slot after the images, and onBindViewHolder draws that slot as the add icon
 * with no delete button. Image rows load their path with center crop and a rounded transform, and
 * show a delete button. Taps on a row and on its delete button are reported, with the position, to
 * the listeners given through setItemCLick and setItemDelectedCLick.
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

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.RecyclerViewItemClickListener;
import meeting.dajing.com.bean.RecyclerViewItemDelectedListener;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.GlideRequests;
import meeting.dajing.com.views.GlideRoundTransform;

public class AddImageAdapter extends RecyclerView.Adapter<AddImageAdapter.MessageReportImageViewholder> {

    Context mContext;

    /**
     * Image paths. Null until setData is called, in which case only the add tile is shown.
     */
    List<String> selectList;

    RecyclerViewItemClickListener recyclerViewItemClickListener;
    RecyclerViewItemDelectedListener recyclerViewItemDelectedListener;

    private final GlideRequests requests;

    public void setItemCLick(RecyclerViewItemClickListener listener) {this.recyclerViewItemClickListener = listener;}
    public void setItemDelectedCLick(RecyclerViewItemDelectedListener listener) {this.recyclerViewItemDelectedListener = listener;}

    public AddImageAdapter(Context context) {
        this.mContext = context;

        requests = GlideApp.with(mContext);
    }

    /**
     * Returns the list reference given to setData.
     */
    public List<String> getData (){
        return selectList;
    }

    @NonNull
    @Override
    public AddImageAdapter.MessageReportImageViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_add_image,parent,false);
        final MessageReportImageViewholder holder = new MessageReportImageViewholder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final AddImageAdapter.MessageReportImageViewholder holder, final int position) {

        // Positions past the last image, and every position while the list is null, are the add
        // tile. For example, with 3 images, position 3 is the add tile.
        if (selectList == null || position >= selectList.size()) {
            holder.delected_image.setVisibility(View.GONE);
            requests.load(R.mipmap.icon_add_image)
                    .into(holder.report_image);
        } else {
            String localMedia = selectList.get(position);
            RequestOptions myOptions = new RequestOptions()
                    .centerCrop()
                    .transform(new GlideRoundTransform(mContext));
            requests.load(localMedia)
                    .apply(myOptions)
                    .into(holder.report_image);

            holder.delected_image.setVisibility(View.VISIBLE);
            // The adapter does not change the list itself; the delete listener receives only the
            // view and the bound position.
            holder.delected_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    recyclerViewItemDelectedListener.onItemCLick(view,position);
                }
            });

        }

        // Set on every row, image and add tile alike, so the same listener receives taps on both
        // together with their position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerViewItemClickListener.onItemCLick(view,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null gives 1 (only the add tile), exactly nine images give 9 with no add tile, and any
        // other size gives images plus one. For example, 4 images give 5 rows and 10 images give
        // 11.
        int itemCount = selectList == null ? 1 : selectList.size() == 9 ? 9 : selectList.size()+1;
        return itemCount;
    }

    public void setData(List<String> data){
        this.selectList = data;
        notifyDataSetChanged();
    }

    /**
     * Looks up its views directly with findViewById rather than through ButterKnife.
     */
    class MessageReportImageViewholder extends RecyclerView.ViewHolder{

        ImageView report_image;
        ImageView delected_image;

        public MessageReportImageViewholder(View itemView) {
            super(itemView);
            report_image = (ImageView) itemView.findViewById(R.id.report_image);
            delected_image = (ImageView) itemView.findViewById(R.id.delected_image);
        }
    }
}
