/*
 * Lists slogan entries by their note text and reports row clicks to a listener. setData replaces
 * the list and redraws, getItemCount reports its size, and onBindViewHolder reads the entry at
 * each position. A click listener has to be set through setItemClickListener before any row is
 * clicked, because each click calls it directly.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.GetSloganBean;
import meeting.dajing.com.bean.MallRecyclerViewClickListener;

public class ScoreAdapter extends RecyclerView.Adapter<ScoreAdapter.PatrolInform_RecyclerViewHolder>{
    private Context context;
    private View mView;
    private PatrolInform_RecyclerViewHolder mall_recyclerViewHolder;
    private MallRecyclerViewClickListener listener;
    private List<GetSloganBean.DataBean> beanList;

    public ScoreAdapter(Context context) {
        this.context = context;
    }

    public void setItemClickListener(MallRecyclerViewClickListener listener){
        this.listener = listener;
    }
    @Override
    public PatrolInform_RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // mView and mall_recyclerViewHolder keep only the row created most recently; each new row
        // overwrites them.
        mView = LayoutInflater.from(context).inflate(R.layout.item_score,parent,false);
        mall_recyclerViewHolder = new PatrolInform_RecyclerViewHolder(mView);
        return mall_recyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(PatrolInform_RecyclerViewHolder holder, final int position) {
        // Rows are only bound after setData has given a list, since getItemCount returns 0 while
        // beanList is null.
        GetSloganBean.DataBean dataBean = beanList.get(position);
        holder.tv_name.setText(dataBean.getNote());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when the row was bound, so it matches the list only
                // until the data changes again.
                listener.onItemClick(v, position);

            }
        });
    }

    @Override
    public int getItemCount() {
        return beanList == null ? 0 : beanList.size();
    }


    class PatrolInform_RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public PatrolInform_RecyclerViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);

        }
    }

    public void setData(List<GetSloganBean.DataBean> beans){
        // Keeps the caller's list reference, so later edits to that list show up after the next
        // notify.
        this.beanList = beans;
        notifyDataSetChanged();
    }
}
