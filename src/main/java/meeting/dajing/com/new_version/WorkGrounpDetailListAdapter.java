/*
 * Fills the five-column member grid of the group detail screen. The member tiles come first, then
 * an add tile, and for any role other than "0" a remove tile as well. The add and remove tiles
 * each open their own screen with the current member list and group id. The detail activity calls
 * setMode before setData, because setData refreshes the grid and getItemCount reads the role; the
 * count is 0 until a list is set.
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

import java.io.Serializable;
import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.MallRecyclerViewClickListener;
import meeting.dajing.com.bean.WorkGrounpDetailBean;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.views.GlideRoundTransform;

public class WorkGrounpDetailListAdapter extends RecyclerView.Adapter<WorkGrounpDetailListAdapter.PatrolInform_RecyclerViewHolder> {

    private MallRecyclerViewClickListener listener;
    private View mView;
    private PatrolInform_RecyclerViewHolder mall_recyclerViewHolder;
    private Context context;
    private List<WorkGrounpDetailBean.WorkGrounpPeopleBean> beanList;
    /**
     * Built when a holder is created and reused for every image load, so member logos and the add
     * and remove icons all get GlideRoundTransform.
     */
    private RequestOptions myOptions;
    /**
     * Passed on to the add and remove screens; set by the activity right after the adapter is
     * created.
     */
    private String gid;

    public WorkGrounpDetailListAdapter(Context context) {
        this.context = context;
    }

    public void setItemClickListener(MallRecyclerViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public PatrolInform_RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mView = LayoutInflater.from(context).inflate(R.layout.item_work_grounp_detail, parent, false);
        mall_recyclerViewHolder = new PatrolInform_RecyclerViewHolder(mView);
        myOptions = new RequestOptions().transform(new GlideRoundTransform(context, 5));
        return mall_recyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(final PatrolInform_RecyclerViewHolder holder, int position) {
        // Member tile. Its click listener is cleared because a reused holder may still carry the
        // listener of an add or remove tile.
        if (position < beanList.size()) {
            WorkGrounpDetailBean.WorkGrounpPeopleBean grounpBean = beanList.get(position);
            GlideApp.with(context).load(grounpBean.getLogo()).apply(myOptions).into(holder.iv_name);
            holder.tv_name.setVisibility(View.VISIBLE);
            holder.tv_name.setText(grounpBean.getName());
            holder.iv_name.setOnClickListener(null);
        } else if (position == beanList.size()) {
            GlideApp.with(context).load(R.mipmap.icon_add).apply(myOptions).into(holder.iv_name);
            holder.tv_name.setVisibility(View.GONE);
            holder.iv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, AddWorkGrounpPeopleActivity.class);
                    intent.putExtra("initData", (Serializable) beanList);
                    intent.putExtra("gid", gid);
                    ActivityUtil.startActivity(context, intent);
                }
            });
        } else if (position > beanList.size()) {
            GlideApp.with(context).load(R.mipmap.icon_jian).apply(myOptions).into(holder.iv_name);
            holder.tv_name.setVisibility(View.GONE);
            holder.iv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, DeletcdWorkGrounpPeopleActivity.class);
                    intent.putExtra("initData", (Serializable) beanList);
                    intent.putExtra("gid", gid);
                    ActivityUtil.startActivity(context, intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Role "0" gets the members plus the add tile, e.g. 5 tiles for 4 members. Any other role,
        // including one not yet set, also gets the remove tile, giving 6.
        if ("0".equals(role)) {
            return beanList != null ? beanList.size() + 1 : 0;
        } else {
            return beanList != null ? beanList.size() + 2 : 0;
        }
    }

    public void setData(List<WorkGrounpDetailBean.WorkGrounpPeopleBean> grounpBeanList) {
        this.beanList = grounpBeanList;
        notifyDataSetChanged();
    }


    class PatrolInform_RecyclerViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_name;
        TextView tv_name;

        public PatrolInform_RecyclerViewHolder(View itemView) {
            super(itemView);
            iv_name = (ImageView) itemView.findViewById(R.id.imageView3);
            tv_name = (TextView) itemView.findViewById(R.id.name);
        }
    }

    private String role;

    public void setMode(String role) {
        this.role = role;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }
}
