/*
 * Lists the user's work groups, one row each with logo, name and intro. Tapping a row opens
 * WorkGrounpDatailAc for that group with mode "1", so leaving or dissolving the group there does
 * not post ActivityFinshEvent. setData replaces the whole list and refreshes the view; the count
 * is 0 until a list is set.
 */
package meeting.dajing.com.new_version;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.GrounpBean;
import meeting.dajing.com.bean.MallRecyclerViewClickListener;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.views.GlideRoundTransform;

public class WorkGrounpListAdapter extends RecyclerView.Adapter<WorkGrounpListAdapter.PatrolInform_RecyclerViewHolder> {

    private MallRecyclerViewClickListener listener;
    private View mView;
    private PatrolInform_RecyclerViewHolder mall_recyclerViewHolder;
    private Context context;
    private List<GrounpBean> beanList;
    private RequestOptions myOptions;

    public WorkGrounpListAdapter(Context context) {
        this.context = context;
    }

    public void setItemClickListener(MallRecyclerViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public PatrolInform_RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mView = LayoutInflater.from(context).inflate(R.layout.item_list_work_record, parent, false);
        mall_recyclerViewHolder = new PatrolInform_RecyclerViewHolder(mView);
        // Rebuilt for each new holder and reused by every bind, applying GlideRoundTransform to
        // the group logos.
        myOptions = new RequestOptions().transform(new GlideRoundTransform(context, 5));
        return mall_recyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(final PatrolInform_RecyclerViewHolder holder, int position) {
        // Final so the click listener below can read the row's group id when tapped.
        final GrounpBean grounpBean = beanList.get(position);
        GlideApp.with(context)
                .load(grounpBean.getLogo())
                .apply(myOptions)
                .into(holder.iv_name);
        holder.tv_name.setText(grounpBean.getName());
        holder.tv_dizhi.setText(grounpBean.getContent());
        // A new listener is set on every bind, so a reused row always opens the group it currently
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WorkGrounpDatailAc.class);
                intent.putExtra("gid",grounpBean.getId());
                intent.putExtra("mode","1");
                ActivityUtil.startActivity(context,intent);
            }
        });
        // The extra label appears only when is_main_group is "1". Both branches set visibility,
        // because a reused row could otherwise keep the label from an earlier group.
        if ("1".equals(grounpBean.getIs_main_group())) {
            holder.tv_name_info.setVisibility(View.VISIBLE);
        }else {
            holder.tv_name_info.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return beanList == null ? 0 : beanList.size();
    }

    public void setData(List<GrounpBean> grounpBeanList) {
        this.beanList = grounpBeanList;
        notifyDataSetChanged();
    }


    class PatrolInform_RecyclerViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_name;
        TextView tv_name;
        TextView tv_dizhi;
        TextView tv_name_info;

        public PatrolInform_RecyclerViewHolder(View itemView) {
            super(itemView);
            iv_name = (ImageView) itemView.findViewById(R.id.iv_name);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_dizhi = (TextView) itemView.findViewById(R.id.tv_dizhi);
            tv_name_info = (TextView) itemView.findViewById(R.id.tv_name_info);

        }
    }

}
