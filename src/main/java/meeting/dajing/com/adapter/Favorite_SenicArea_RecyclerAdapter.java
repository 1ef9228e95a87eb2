/*
 * Shows favourite news entries in a RecyclerView using the history_item row layout. setData stores
 * the list and refreshes every row. onCreateViewHolder inflates the row and looks up its image and
 * four text views once. onBindViewHolder fills them from the entry at each position. Row taps go,
 * with the bound position, to the optional MallRecyclerViewClickListener.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.FavoritesNewsBean;
import meeting.dajing.com.bean.MallRecyclerViewClickListener;
import meeting.dajing.com.util.GlideApp;

public class Favorite_SenicArea_RecyclerAdapter extends RecyclerView.Adapter<Favorite_SenicArea_RecyclerAdapter.Favorite_SenicArea_RecyclerViewHolder> {


    private View mView;
    private Favorite_SenicArea_RecyclerViewHolder mall_recyclerViewHolder;
    private MallRecyclerViewClickListener listener;
    private Context context;
    /**
     * Null until setData is called; getItemCount reports 0 for null, so no row is bound before
     * then.
     */
    private List<FavoritesNewsBean.FavoritesNewsInfo> beanList ;

    public Favorite_SenicArea_RecyclerAdapter(Context context) {
        this.context = context;
    }
    public void setItemClickListener(MallRecyclerViewClickListener listener) {
        this.listener = listener;

    }

    @Override
    public Favorite_SenicArea_RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mView = LayoutInflater.from(context).inflate(R.layout.history_item, parent, false);
        mall_recyclerViewHolder = new Favorite_SenicArea_RecyclerViewHolder(mView);
        return mall_recyclerViewHolder;

    }

    @Override
    public void onBindViewHolder(Favorite_SenicArea_RecyclerViewHolder holder, final int position) {
        final FavoritesNewsBean.FavoritesNewsInfo favoritesNewsBean = beanList.get(position);
        // Registered again on every bind because holders are recycled; a null listener makes taps
        // no-ops.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });

        // Unlike the mall adapter, the logo value is passed to Glide directly as the model, with
        // no placeholder while it loads.
        GlideApp.with(context).load( favoritesNewsBean.getLogo()).into(holder.iv_visit_left);
        holder.tv_location.setText(favoritesNewsBean.getAddress());
        // The view count is followed by a label meaning "people viewed".
        holder.tv_preview.setText(favoritesNewsBean.getViews()+"人浏览");
        holder.tv_time.setText( favoritesNewsBean.getCreatetime());
        holder.tv_title.setText(favoritesNewsBean.getTitle());
    }

    @Override
    public int getItemCount() {
        return beanList == null ? 0 : beanList.size();
    }

    class Favorite_SenicArea_RecyclerViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_visit_left;
        TextView tv_title;
        TextView  tv_location;
        TextView tv_time;
        TextView tv_preview;

        public Favorite_SenicArea_RecyclerViewHolder(View itemView) {
            super(itemView);
            iv_visit_left = itemView.findViewById(R.id.iv_visit_left);
            tv_title= itemView.findViewById(R.id.tv_title);
            tv_location = itemView.findViewById(R.id.tv_location);
            tv_time  = itemView.findViewById(R.id.tv_time);
            tv_preview = itemView.findViewById(R.id.tv_preview);

        }
    }

    /**
     * Swaps in the new list reference and redraws all rows through notifyDataSetChanged.
     */
    public  void  setData(List<FavoritesNewsBean.FavoritesNewsInfo> beanList){
        this.beanList = beanList;
        notifyDataSetChanged();
    }
}
