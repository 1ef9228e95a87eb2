/*
 * Shows the selected people as rounded Glide logos and removes one when its logo is tapped.
 * setData keeps the caller's list by reference, so a tap clears the bean's selected flag and
 * removes the bean from that same list before redrawing. The tap is then reported to the
 * registered MallRecyclerViewClickListener.
 */
package meeting.dajing.com.new_version;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.MallRecyclerViewClickListener;
import meeting.dajing.com.bean.WorkPeopleBean;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.GlideRequests;
import meeting.dajing.com.views.GlideRoundTransform;

/**
 * 被选中人员列表
 */
public class WorkPeopleSelectedAdapter extends RecyclerView.Adapter<WorkPeopleSelectedAdapter.WorkPeopleSelectedViewHolder> {
    private  MallRecyclerViewClickListener listener;

    private Context context;
    private List<WorkPeopleBean> selectedBeanList;
    private GlideRequests requests;
    /**
     * Final and built once in the constructor, so every bind shares one rounded-corner transform.
     */
    private final RequestOptions myOptions;

    public WorkPeopleSelectedAdapter(Context context) {
        this.context = context;
        requests=GlideApp.with(context);
        myOptions = new RequestOptions().transform(new GlideRoundTransform(context, 5));
    }

    public void setItemClickListener(MallRecyclerViewClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public WorkPeopleSelectedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_work_people_selected, parent,false);
        return new WorkPeopleSelectedViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull WorkPeopleSelectedViewHolder holder, final int position) {
        final WorkPeopleBean workPeopleBean = selectedBeanList.get(position);
        requests.load(workPeopleBean.getLogo())
                .apply(myOptions)
                .into(holder.itemIv);

        holder.itemIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // The flag is cleared on the bean object itself, so any other list holding the
                    // same object also sees it as unselected.
                    workPeopleBean.setSelected(false);
                    // Removes by object through equals rather than by index, then redraws with one
                    // row fewer.
                    selectedBeanList.remove(workPeopleBean);
                    notifyDataSetChanged();
                    // The listener gets the position captured when the row was bound, after the
                    // list has already shrunk.
                    listener.onItemClick(view,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setData supplies a list.
        return selectedBeanList==null?0:selectedBeanList.size();
    }


    class WorkPeopleSelectedViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_iv)
        ImageView itemIv;

        public WorkPeopleSelectedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public void setData(List<WorkPeopleBean> selectedBeanList) {
        // Keeps the reference, not a copy, so the removals above change the caller's list.
        this.selectedBeanList=selectedBeanList;
            notifyDataSetChanged();
    }
}
