/*
 * Lists work-record entries, each showing a rounded Glide logo, the name and village joined by •,
 * and a time line ending in 工作轨迹. A row tap forwards the view and its position to the registered
 * MallRecyclerViewClickListener; the adapter keeps no selection state of its own. setData keeps
 * the given list by reference and redraws all rows.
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
import meeting.dajing.com.bean.GetInspectorListBean;
import meeting.dajing.com.bean.MallRecyclerViewClickListener;
import meeting.dajing.com.util.DateUtils;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.views.GlideRoundTransform;

/**
 * 工作记录Adapter
 */
public class WorkRecordListAdapter extends RecyclerView.Adapter<WorkRecordListAdapter.PatrolInform_RecyclerViewHolder> {

	private List<GetInspectorListBean.DataBean.ListBeanX> beanList;
	private MallRecyclerViewClickListener listener;

	private Context context;
	private RequestOptions myOptions;
	private View mView;
	private PatrolInform_RecyclerViewHolder mall_recyclerViewHolder;
	public WorkRecordListAdapter(Context context) {
		this.context=context;
	}


	public void setItemClickListener(MallRecyclerViewClickListener listener) {
		this.listener = listener;
	}

	@Override
	public WorkRecordListAdapter.PatrolInform_RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		mView = LayoutInflater.from(context).inflate(R.layout.item_list_work_record2,parent,false);
		mall_recyclerViewHolder = new PatrolInform_RecyclerViewHolder(mView);
		// Assigned here, so it is set before onBindViewHolder first uses it; each new holder
		// replaces it with an equal option.
		myOptions = new RequestOptions().transform(new GlideRoundTransform(context, 5));
		return mall_recyclerViewHolder;
	}

	@Override
	public void onBindViewHolder(PatrolInform_RecyclerViewHolder holder, final int position) {
		GetInspectorListBean.DataBean.ListBeanX dataBean = beanList.get(position);
		// A request manager is fetched from the context on each bind rather than kept in a field.
		GlideApp.with(context).load(dataBean.getLogo()).apply(myOptions).into(holder.iv_name);
		holder.tv_name.setText(dataBean.getName() + "•" + dataBean.getAvillage());
		String time = "暂无";
		// Times of five characters or fewer count as missing. For example, a time of "0" has
		// length 1, so the row reads 暂无 工作轨迹; longer values are formatted by DateUtils.timet.
		if (dataBean.getTime().length() > 5) {
			time = DateUtils.timet(dataBean.getTime());
		}
		holder.tv_dizhi.setText(time + " 工作轨迹");
		holder.itemView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Uses the position captured at bind time.
				listener.onItemClick(v, position);
			}
		});

	}


	@Override
	public int getItemCount() {
		// Returns 0 until setData supplies a list.
		return beanList == null ? 0 : beanList.size();
	}

	class PatrolInform_RecyclerViewHolder extends RecyclerView.ViewHolder {


		ImageView iv_name;
		TextView tv_name;
		TextView tv_dizhi;

		public PatrolInform_RecyclerViewHolder(View itemView) {
			super(itemView);

			iv_name = itemView.findViewById(R.id.iv_name);
			tv_name = itemView.findViewById(R.id.tv_name);
			tv_dizhi = itemView.findViewById(R.id.tv_dizhi);


		}
	}

	public void setData(List<GetInspectorListBean.DataBean.ListBeanX> beanList) {
		this.beanList=beanList;
		notifyDataSetChanged();
	}
}
