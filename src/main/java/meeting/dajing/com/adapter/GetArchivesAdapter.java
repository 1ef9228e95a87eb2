/*
 * Shows GetArchivesBean list entries in a RecyclerView. Each row gets a name, address, ranking,
 * score, people count, an alter value and a logo passed through GlideRoundTransform. setData
 * stores the list and redraws. onCreateViewHolder inflates item_getarchives and also rebuilds the
 * Glide options that onBindViewHolder applies to the logo. Rows get no click handler here.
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
import meeting.dajing.com.bean.GetArchivesBean;
import meeting.dajing.com.bean.MallRecyclerViewClickListener;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.views.GlideRoundTransform;

public class GetArchivesAdapter extends RecyclerView.Adapter<GetArchivesAdapter.GetArchives_RecyclerViewHolder> {

    private Context context;
    private GetArchives_RecyclerViewHolder mall_recyclerViewHolder;
    private View mView;
    private MallRecyclerViewClickListener listener;
    /**
     * Null until setData is called; getItemCount treats null as empty.
     */
    private List<GetArchivesBean.DataBean.ListBeanX> beanList;
    /**
     * Built in onCreateViewHolder, not in the constructor. RecyclerView creates a holder before it
     * binds one, so this is set by the time onBindViewHolder uses it.
     */
    private RequestOptions myOptions;

    public GetArchivesAdapter(Context context) {
        this.context = context;
    }
    public void setItemClickListener(MallRecyclerViewClickListener listener) {
        this.listener = listener;

    }

    @Override
    public GetArchives_RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mView = LayoutInflater.from(context).inflate(R.layout.item_getarchives, parent, false);
        mall_recyclerViewHolder = new GetArchives_RecyclerViewHolder(mView);
        // Recreated on every inflation; each new RequestOptions replaces the previous one for all
        // later binds.
        myOptions = new RequestOptions()
                .transform(new GlideRoundTransform(context,5));
        return mall_recyclerViewHolder;

    }

    @Override
    public void onBindViewHolder(GetArchives_RecyclerViewHolder holder, int position) {
        GetArchivesBean.DataBean.ListBeanX dataBean = beanList.get(position);
        holder.tv_name.setText(dataBean.getName());
        holder.tv_lic.setText(dataBean.getAddress());
        // Appending empty strings turns the value into a String. If the getter returns a number,
        // it is shown as text instead of being taken by setText(int) as a resource id. The score
        // and people lines do the same.
        holder.tv_bd.setText(dataBean.getAlter()+""+"");
        holder.tv_paiming.setText(dataBean.getRanking());
        holder.tv_pingf.setText(dataBean.getScore()+""+"");
        holder.tv_pengfsl.setText(dataBean.getPeople()+""+"");
        // Every logo is loaded with myOptions, so each image gets the GlideRoundTransform.
        GlideApp.with(context).load(dataBean.getLogo()).apply(myOptions).into(holder.iv_name);


    }

    @Override
    public int getItemCount() {
        return beanList == null ? 0 : beanList.size();
    }

    class GetArchives_RecyclerViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_name;
        ImageView iv_jiantou;
        TextView tv_name;
        TextView tv_lic;
        TextView tv_bd;
        TextView tv_paiming;
        TextView tv_pingf;
        TextView tv_pengfsl;

        public GetArchives_RecyclerViewHolder(View itemView) {
            super(itemView);
            iv_name = itemView.findViewById(R.id.iv_name);
            iv_jiantou = itemView.findViewById(R.id.iv_jiantou);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_lic = itemView.findViewById(R.id.tv_lic);
            tv_bd = itemView.findViewById(R.id.tv_bd);
            tv_paiming = itemView.findViewById(R.id.tv_paiming);
            tv_pingf = itemView.findViewById(R.id.tv_pingf);
            tv_pengfsl = itemView.findViewById(R.id.tv_pengfsl);

        }
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged so all rows are rebound.
     */
    public  void  setData(List<GetArchivesBean.DataBean.ListBeanX> beanList){
        this.beanList = beanList;
        notifyDataSetChanged();
    }
}
