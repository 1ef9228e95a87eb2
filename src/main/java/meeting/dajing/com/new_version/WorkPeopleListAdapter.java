/*
 * Shows WorkPeopleBean rows, each with a rounded Glide logo, a name, an address and a selection
 * icon, and toggles a row's selection when the row or its icon is tapped. The list from setData is
 * kept by reference, so toggles change the caller's own beans. Every toggle posts a
 * WorkPeopleSelectedEvent on the default EventBus and rebinds all rows, which is how the icon gets
 * redrawn.
 */
package meeting.dajing.com.new_version;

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
import meeting.dajing.com.bean.MallRecyclerViewClickListener;
import meeting.dajing.com.bean.WorkPeopleBean;
import meeting.dajing.com.bean.WorkPeopleSelectedEvent;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.GlideRequests;
import meeting.dajing.com.views.GlideRoundTransform;

import org.greenrobot.eventbus.EventBus;

/**
 * 工作人员列表Adapter
 */
public class WorkPeopleListAdapter extends RecyclerView.Adapter<WorkPeopleListAdapter.PatrolInform_RecyclerViewHolder> {
    private MallRecyclerViewClickListener listener;

    private Context context;
    /**
     * Assigned only in onCreateViewHolder, so it is null until a holder has been created; binding
     * depends on that order.
     */
    private RequestOptions myOptions;
    /**
     * This field and the holder field below keep only the most recently created row; each
     * onCreateViewHolder call overwrites them.
     */
    private View mView;
    private PatrolInform_RecyclerViewHolder mall_recyclerViewHolder;
    private List<WorkPeopleBean> beanList;
    private GlideRequests requests;

    public WorkPeopleListAdapter(Context context) {
        this.context = context;
        requests = GlideApp.with(context);
    }


    public void setItemClickListener(MallRecyclerViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public WorkPeopleListAdapter.PatrolInform_RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mView = LayoutInflater.from(context).inflate(R.layout.item_list_work_people, parent, false);
        mall_recyclerViewHolder = new PatrolInform_RecyclerViewHolder(mView);
        myOptions = new RequestOptions().transform(new GlideRoundTransform(context, 5));
        return mall_recyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(PatrolInform_RecyclerViewHolder holder, final int position) {
        final WorkPeopleBean workPeopleBean = beanList.get(position);
        requests.load(workPeopleBean.getLogo()).apply(myOptions).into(holder.iv_name);
        holder.tv_name.setText(workPeopleBean.getName());
        holder.tv_dizhi.setText(workPeopleBean.getAddress());

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Taps on rows whose bean reports isClick() true are ignored. The icon listener
                // below applies the same check, so neither path can toggle such rows.
                if (!workPeopleBean.isClick()) {
                    clickImage(position);
                }
            }
        });

        holder.item_selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!workPeopleBean.isClick()) {
                    clickImage(position);
                }
            }
        });

        // The icon follows the bean's isSelected() state at bind time, so it only changes when the
        // row is bound again.
        if (beanList.get(position).isSelected()) {
            requests.load(R.drawable.icon_apple_people_no_selected).into(holder.item_selected);
        } else {
            requests.load(R.drawable.icon_apply_people_selected).into(holder.item_selected);
        }

    }

    /**
     * Flips isSelected() on the bean in place, e.g. false at position 2 becomes true. It then
     * posts an event built with no arguments and calls notifyDataSetChanged so every row rebinds.
     */
    private void clickImage(int position) {
        if (beanList.get(position).isSelected()) {
            beanList.get(position).setSelected(false);
        } else {
            beanList.get(position).setSelected(true);
        }
        EventBus.getDefault().post(new WorkPeopleSelectedEvent());
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Returns 0 until setData supplies a list, so the adapter can be attached first.
        return beanList == null ? 0 : beanList.size();
    }

    class PatrolInform_RecyclerViewHolder extends RecyclerView.ViewHolder {


        ImageView iv_name;
        TextView tv_name;
        TextView tv_dizhi;
        ImageView item_selected;


        public PatrolInform_RecyclerViewHolder(View itemView) {
            super(itemView);

            iv_name = itemView.findViewById(R.id.iv_name);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_dizhi = itemView.findViewById(R.id.tv_dizhi);
            item_selected = itemView.findViewById(R.id.item_selected);

        }
    }

    /**
     * Stores the given list itself, not a copy, and redraws all rows.
     */
    public void setData(List<WorkPeopleBean> grounpBeanList) {
        this.beanList = grounpBeanList;
        notifyDataSetChanged();
    }
}
