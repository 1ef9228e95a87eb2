/*
 * Lists places as rows with a rounded logo, a name and an address. The row whose position equals
 * the static PatrolInformationActivity.type1 gets a highlight colour, and the rest are painted
 * white. setData swaps in a new list and redraws every row; until it is called the item count is
 * zero, so no row is bound. Taps go through this adapter: each created row uses it as click
 * listener, the bound position is kept in the row's tag, and onClick hands that position to the
 * OnItemClickListener.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.activity.PatrolInformationActivity;
import meeting.dajing.com.bean.PopPrtroinBean;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.views.GlideRoundTransform;

public class PopPatrolinAdapter extends RecyclerView.Adapter<PopPatrolinAdapter.ViewHolder> implements View.OnClickListener {
    private List<PopPrtroinBean.DataBean> beanList;
    private ViewHolder viewHolder;
    private View mView;
    private Context context;
    private RequestOptions myOptions;
    private OnItemClickListener monItemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setonItemClickListener(OnItemClickListener listener) {
        this.monItemClickListener = listener;
    }

    public PopPatrolinAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mView = LayoutInflater.from(context).inflate(R.layout.item_popin, parent, false);
        viewHolder = new ViewHolder(mView);
        // Built for each created holder, with a corner value of 5 passed to GlideRoundTransform;
        // binding uses whichever instance was built last.
        myOptions = new RequestOptions().transform(new GlideRoundTransform(context, 5));
        mView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        PopPrtroinBean.DataBean dataBean = beanList.get(position);
        GlideApp.with(context).load(dataBean.getLogo()).apply(myOptions).into(viewHolder.iv_name);
        viewHolder.tv_name.setText(dataBean.getName());
        viewHolder.tv_dizhi.setText(dataBean.getAddress());
        // type1 is compared with the adapter position, so it must refer to a position in the list
        // passed to setData. A value outside that range leaves every row white.
        if (PatrolInformationActivity.type1 == position) {
            viewHolder.ll_bj.setBackgroundColor(Color.parseColor("#d4fdc5"));
        } else {
            viewHolder.ll_bj.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // The tag must be a boxed Integer because onClick casts it back. It is refreshed on every
        // bind, so a recycled view reports its current position rather than an old one.
        viewHolder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        if (beanList == null) return;
        monItemClickListener.onItemClick(v, (Integer) v.getTag());
    }


    public void setData(List<PopPrtroinBean.DataBean> beanList) {
        this.beanList = beanList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return beanList == null ? 0 : beanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_name;
        TextView tv_name;
        TextView tv_dizhi;
        LinearLayout ll_bj;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_name = itemView.findViewById(R.id.iv_name);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_dizhi = itemView.findViewById(R.id.tv_dizhi);
            ll_bj = itemView.findViewById(R.id.ll_bj);
        }
    }
}
