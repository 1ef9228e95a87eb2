/*
 * Shows a list of inspector entries, each with a rounded logo and a line of name and village,
 * followed by date, alteration, ranking, score, mileage and people values. setData replaces the
 * list and redraws it. onCreateViewHolder inflates a row and builds the Glide rounded-corner
 * options that onBindViewHolder later applies. Row taps are passed with their position to the
 * listener given to setItemClickListener.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.GetInspectorListBean;
import meeting.dajing.com.bean.MallRecyclerViewClickListener;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.views.GlideRoundTransform;

/**
 * 巡查情况adapter
 */

public class PatrolInformaAdapter extends RecyclerView.Adapter<PatrolInformaAdapter.PatrolInform_RecyclerViewHolder> {
    /**
     * Null until setData is called, so getItemCount reports 0.
     */
    private List<GetInspectorListBean.DataBean.ListBeanX> beanList;
    /**
     * Must be set before any row is tapped, because the click handler calls it without a null
     * check.
     */
    private MallRecyclerViewClickListener listener;
    private Context context;
    /**
     * Holds only the most recently created holder and view; they are used within
     * onCreateViewHolder.
     */
    private PatrolInform_RecyclerViewHolder mall_recyclerViewHolder;
    private View mView;

    public PatrolInformaAdapter(Context context) {
        super();
        this.context = context;
    }

    public void setItemClickListener(MallRecyclerViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public PatrolInformaAdapter.PatrolInform_RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mView = LayoutInflater.from(context).inflate(R.layout.item_patrolinforma, parent, false);
        mall_recyclerViewHolder = new PatrolInform_RecyclerViewHolder(mView);
        // Rebuilt each time a holder is created, so myOptions always exists before the first bind
        // needs it.
        myOptions = new RequestOptions().transform(new GlideRoundTransform(context, 5));
        return mall_recyclerViewHolder;
    }

    private RequestOptions myOptions;

    @Override
    public void onBindViewHolder(PatrolInformaAdapter.PatrolInform_RecyclerViewHolder holder, final int position) {
        GetInspectorListBean.DataBean.ListBeanX dataBean = beanList.get(position);
        // The logo is drawn with the rounded-corner transform set up in onCreateViewHolder.
        GlideApp.with(context).load(dataBean.getLogo()).apply(myOptions).into(holder.iv_name);
        // Name and village are joined with three spaces into a single line.
        holder.tv_name.setText(dataBean.getName()+"   "+dataBean.getAvillage());
        holder.tv_lic.setText(dataBean.getRiqi());
        // Appending "" turns the value into text, so setText never treats a number as a string
        // resource id.
        holder.tv_bd.setText(dataBean.getAlteration()+"");
        holder.tv_paiming.setText(dataBean.getRanking());
        holder.tv_pingf.setText(dataBean.getScore()+"");
        holder.tv_licheng.setText(dataBean.getMileage()+"");
        holder.tv_pengfsl.setText(dataBean.getPeople()+"");

        // position is captured when the row is bound, and that value is what the listener
        // receives.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return beanList == null ? 0 : beanList.size();
    }

    public void setData(List<GetInspectorListBean.DataBean.ListBeanX> beanList) {
        this.beanList = beanList;
        notifyDataSetChanged();
    }

    /**
     * Holds the row's views, looked up once by id; the views are only read during bind.
     */
    class PatrolInform_RecyclerViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_name;
        ImageView iv_jiantou;
        TextView tv_name;
        TextView tv_lic;
        TextView tv_bd;
        TextView tv_paiming;
        TextView tv_pingf;
        TextView tv_licheng;
        TextView tv_pengfsl;

        public PatrolInform_RecyclerViewHolder(View itemView) {
            super(itemView);
            iv_name = (ImageView) itemView.findViewById(R.id.iv_name);
            iv_jiantou = (ImageView) itemView.findViewById(R.id.iv_jiantou);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_lic = (TextView) itemView.findViewById(R.id.tv_lic);
            tv_bd = (TextView) itemView.findViewById(R.id.tv_bd);
            tv_paiming = (TextView) itemView.findViewById(R.id.tv_paiming);
            tv_pingf = (TextView) itemView.findViewById(R.id.tv_pingf);
            tv_licheng = (TextView) itemView.findViewById(R.id.tv_licheng);
            tv_pengfsl = (TextView) itemView.findViewById(R.id.tv_pengfsl);

        }
    }

}
