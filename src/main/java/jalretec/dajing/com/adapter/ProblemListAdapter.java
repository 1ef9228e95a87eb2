/*
 * Lists GetAnswerListBean.DataBean entries as rows showing the user's avatar, name, address and
 * score, the entry's content, and the first attached image. Rows are created once with the adapter
 * as their click handler. Each bind tags the row with its position, which onClick forwards to
 * OnItemClickListener. setData replaces the list and triggers a full rebind.
 */
package jalretec.dajing.com.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import jalretec.dajing.com.R;
import jalretec.dajing.com.bean.GetAnswerListBean;
import jalretec.dajing.com.util.GlideApp;
import jalretec.dajing.com.views.GlideRoundTransform;

public class ProblemListAdapter extends RecyclerView.Adapter<ProblemListAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Keeps only the latest inflated row, because each onCreateViewHolder call replaces it.
     */
    private View mView;
    /**
     * Glide options shared by the avatar and the attached image. They are created in
     * onCreateViewHolder, so they exist before the first bind.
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
    public ProblemListAdapter(Context context) {
        this.context = context;
    }
    /**
     * Null until setData; getItemCount returns 0 meanwhile, so onBindViewHolder never runs against
     * a null list.
     */
    private List<GetAnswerListBean.DataBean> beanList;
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_name;
        TextView tv_name, tv_dizhi, tv_pengf, tv_guanz, tv_miaos,tv_problem;
        ImageView iv_list;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_name = itemView.findViewById(R.id.iv_name);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_dizhi = itemView.findViewById(R.id.tv_dizhi);
            tv_pengf = itemView.findViewById(R.id.tv_pengf);
            tv_guanz = itemView.findViewById(R.id.tv_guanz);
            tv_miaos = itemView.findViewById(R.id.tv_miaos);
            tv_problem = itemView.findViewById(R.id.tv_problem);
            iv_list = itemView.findViewById(R.id.iv_list);
        }
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        mView = LayoutInflater.from(context).inflate(R.layout.item_problemlist, viewGroup, false);
        viewHolder = new ViewHolder(mView);
        myOptions = new RequestOptions()
                .transform(new GlideRoundTransform(context, 5));
        mView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            GetAnswerListBean.DataBean dataBean = beanList.get(i);
            GlideApp.with(context).load(dataBean.getUser_logo()).apply(myOptions).into(viewHolder.iv_name);
        // An entry whose image list is null or empty makes get(0) throw. The catch then clears
        // iv_list, so a recycled row does not keep showing the image from the entry it showed
        // before.
        try {
            GlideApp.with(context).load(dataBean.getImages_list().get(0)).apply(myOptions).into(viewHolder.iv_list);
        }catch (Exception e){
            GlideApp.with(context).clear(viewHolder.iv_list);
        }
        viewHolder.tv_name.setText(dataBean.getUser_name());
            viewHolder.tv_dizhi.setText(dataBean.getUser_address());
            viewHolder.tv_pengf.setText(dataBean.getUser_score());
        viewHolder.tv_problem.setText(dataBean.getContent());
            // Saves the position for onClick; the value is from this bind, so it matches what the
            // row currently shows.
            viewHolder.itemView.setTag(i);
        }

    @Override
    public void onClick(View v) {
        if (beanList != null) {
            // Sends the view and its tagged position to the listener from setonItemClickListener,
            // which must be set before rows are tapped.
            monItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }
    /**
     * Replaces the whole list and rebinds every row; passing null empties the list, since
     * getItemCount treats null as 0.
     */
    public void setData(List<GetAnswerListBean.DataBean> beanList) {
                this.beanList = beanList;
                notifyDataSetChanged();
    }
        @Override
        public int getItemCount() {
            return beanList == null ? 0 : beanList.size();
        }
}
