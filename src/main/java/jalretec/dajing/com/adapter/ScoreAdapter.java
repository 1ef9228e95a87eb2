/*
 * Shows the note of each GetSloganBean.DataBean as a single text row. Taps go to a
 * MallRecyclerViewClickListener set through setItemClickListener. Each bind attaches a new click
 * handler that captures the position it was bound at.
 */
package jalretec.dajing.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import jalretec.dajing.com.R;
import jalretec.dajing.com.bean.GetSloganBean;
import jalretec.dajing.com.bean.MallRecyclerViewClickListener;

public class ScoreAdapter extends RecyclerView.Adapter<ScoreAdapter.PatrolInform_RecyclerViewHolder> {
    private MallRecyclerViewClickListener listener;
    private View mView;
    /**
     * Refers to the last holder created, because every onCreateViewHolder call overwrites it.
     */
    private PatrolInform_RecyclerViewHolder mall_recyclerViewHolder;

    public void setItemClickListener(MallRecyclerViewClickListener listener) {
        this.listener =listener;
    }
    private Context context;
    public ScoreAdapter(Context context) {
        this.context = context;
    }
    /**
     * Null until setData is called; getItemCount returns 0 while it is null, so binding never
     * reads a null list.
     */
    private List<GetSloganBean.DataBean> beanList;
    class PatrolInform_RecyclerViewHolder extends RecyclerView.ViewHolder  {
        TextView tv_name;


        public PatrolInform_RecyclerViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
    @Override
    public PatrolInform_RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        mView = LayoutInflater.from(context).inflate(R.layout.item_score, viewGroup, false);
        mall_recyclerViewHolder = new PatrolInform_RecyclerViewHolder(mView);
        return mall_recyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(PatrolInform_RecyclerViewHolder viewHolder, int position) {
        GetSloganBean.DataBean dataBean = beanList.get(position);
        viewHolder.tv_name.setText(dataBean.getNote());
        // A fresh listener replaces any earlier one on a recycled row, so the captured position is
        // always the one from this bind. The listener must have been set with setItemClickListener
        // before a tap.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v,position);
            }
        });
        }
        @Override
        public int getItemCount() {
            return beanList == null ? 0 : beanList.size();
        }
    /**
     * Swaps in a new list and calls notifyDataSetChanged, so every visible row rebinds and gets a
     * new click handler.
     */
    public void setData(List<GetSloganBean.DataBean> beanList) {
    this.beanList = beanList;
    notifyDataSetChanged();
    }
}
