/*
 * Shows a list of archive entries in a RecyclerView, one row per ListBeanX from the list handed to
 * setData. onCreateViewHolder inflates item_getarchives and caches that row's views in the inner
 * holder, then onBindViewHolder copies name, address, alter, ranking, score and people into text
 * views and loads the logo through Glide with a rounded transform. No rows appear until setData
 * supplies a list. setData also triggers a full redraw.
 */
package jalretec.dajing.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import jalretec.dajing.com.R;
import jalretec.dajing.com.bean.GetArchivesBean;
import jalretec.dajing.com.bean.MallRecyclerViewClickListener;
import jalretec.dajing.com.util.GlideApp;
import jalretec.dajing.com.views.GlideRoundTransform;

public class GetArchivesAdapter extends RecyclerView.Adapter<GetArchivesAdapter.GetArchives_RecyclerViewHolder> {

    private Context context;
    private View mView;
    private GetArchives_RecyclerViewHolder mall_recyclerViewHolder;
    private MallRecyclerViewClickListener listener;
    private List<GetArchivesBean.DataBean.ListBeanX> beanList;
    /**
     * Created in onCreateViewHolder, so it is null until the first row is built; binding always
     * follows creation, so Glide never receives it as null.
     */
    private RequestOptions myOptions;

    public GetArchivesAdapter(Context context){
        this.context = context;

    }

    public void setItemClickListener(MallRecyclerViewClickListener listener){
        this.listener=listener;
    }

    @Override
    public GetArchives_RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // mView and mall_recyclerViewHolder are overwritten on every call and only ever hold the
        // most recently created row.
        mView= LayoutInflater.from(context).inflate(R.layout.item_getarchives,parent,false);
        mall_recyclerViewHolder = new GetArchives_RecyclerViewHolder(mView);
        // The options are rebuilt for every new holder, passing the context and 5 to
        // GlideRoundTransform.
        myOptions = new RequestOptions().transform(new GlideRoundTransform(context,5));
        return mall_recyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(GetArchives_RecyclerViewHolder holder, int position) {
        GetArchivesBean.DataBean.ListBeanX listBeanX = beanList.get(position);
        holder.tv_name.setText(listBeanX.getName());
        holder.tv_lic.setText(listBeanX.getAddress());
        // Appending "" turns the value into a String, so a numeric getter goes to
        // setText(CharSequence) and not to the setText(int) overload that looks up a resource id.
        holder.tv_bd.setText( listBeanX.getAlter()+"");
        holder.tv_paiming.setText(listBeanX.getRanking());
        holder.tv_pingf.setText(listBeanX.getScore()+"");
        holder.tv_pengfsl.setText(listBeanX.getPeople()+"");

        GlideApp.with(context)
                .load(listBeanX.getLogo())
                .apply(myOptions)
                .into(holder. iv_name);
    }

    @Override
    public int getItemCount() {
        // Returns 0 while no list has been set, so onBindViewHolder never calls get on a null
        // beanList.
        return beanList == null ? 0 : beanList.size();
    }

    /**
     * The adapter keeps the caller's list instead of a copy, and notifyDataSetChanged rebinds
     * every visible row.
     */
    public void setData(List<GetArchivesBean.DataBean.ListBeanX> beanList) {
        this.beanList = beanList;
        notifyDataSetChanged();
    }

    class GetArchives_RecyclerViewHolder extends RecyclerView.ViewHolder{

        ImageView iv_name,iv_jiantou;
        TextView tv_name,tv_lic,tv_bd,tv_paiming,tv_pingf,tv_pengfsl;

        /**
         * Looks each view up once per inflated row, so binding a recycled row only sets values and
         * does no findViewById calls.
         */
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
}
