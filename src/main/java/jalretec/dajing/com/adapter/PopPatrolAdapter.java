/*
 * Shows PopPaBean.DataBean items as rows with a logo, title and indented content, and reports row
 * taps through OnItemClickListener. setData swaps in the list and rebinds every row.
 * onBindViewHolder fills a row, highlights the row whose index equals
 * PatrolInformationActivity.type, and tags the row with its position so that onClick can pass that
 * position on.
 */
package jalretec.dajing.com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import jalretec.dajing.com.R;
import jalretec.dajing.com.activity.PatrolInformationActivity;
import jalretec.dajing.com.bean.PopPaBean;
import jalretec.dajing.com.util.GlideApp;
import jalretec.dajing.com.views.GlideRoundTransform;

public class PopPatrolAdapter extends RecyclerView.Adapter<PopPatrolAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Holds only the most recently inflated row, because each onCreateViewHolder call overwrites
     * it.
     */
    private View mView;
    /**
     * Built in onCreateViewHolder, which RecyclerView runs before any bind of that holder, so it
     * is set by the time onBindViewHolder hands it to Glide.
     */
    private RequestOptions myOptions;
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    private OnItemClickListener monItemClickListener = null;

    public void setonItemClickListener(OnItemClickListener listener) {
        this.monItemClickListener = listener;
    }
    private ViewHolder viewHolder;
    private Context context;
    public PopPatrolAdapter(Context context) {
        this.context = context;
    }
    /**
     * Null until setData is called; getItemCount reports 0 while it is null, so no bind reads it
     * early.
     */
    private List<PopPaBean.DataBean> beanList;
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_name;
        TextView tv_name, tv_neir;
        RelativeLayout rl_bj;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_name = itemView.findViewById(R.id.iv_name);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_neir = itemView.findViewById(R.id.tv_neir);
            rl_bj = itemView.findViewById(R.id.rl_bj);
        }
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        mView = LayoutInflater.from(context).inflate(R.layout.item_poppat, viewGroup, false);
        viewHolder = new ViewHolder(mView);
        myOptions = new RequestOptions()
                .transform(new GlideRoundTransform(context, 5));
        // All rows share this adapter as their click listener, and the tag set during binding
        // tells onClick which row was tapped.
        mView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        PopPaBean.DataBean dataBean = beanList.get(i);
            GlideApp.with(context).load(dataBean.getLogo()).apply(myOptions).into(viewHolder.iv_name);
            viewHolder.tv_name.setText(dataBean.getTitle());
        // A fixed run of spaces is put before the content, so the first line starts further in
        // than any wrapped lines.
        viewHolder.tv_neir.setText("                   "+dataBean.getContent());
        // The highlight is read at bind time, so a change to PatrolInformationActivity.type shows
        // only after the rows rebind. Both branches set a colour because a recycled row would
        // otherwise keep the previous row's background.
        if (PatrolInformationActivity.type == i){
            viewHolder.rl_bj.setBackgroundColor(Color.parseColor("#d4fdc5"));
        }else {
            viewHolder.rl_bj.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        viewHolder.itemView.setTag(i);
        }

    @Override
    public void onClick(View v) {
        if (beanList != null) {
            // Forwards the view and the position stored by setTag; a listener must already be
            // registered through setonItemClickListener.
            monItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }
    public void setData(List<PopPaBean.DataBean> beanList) {
            this.beanList = beanList;
            notifyDataSetChanged();
    }
        @Override
        public int getItemCount() {
            return beanList == null ? 0 : beanList.size();
        }
}
