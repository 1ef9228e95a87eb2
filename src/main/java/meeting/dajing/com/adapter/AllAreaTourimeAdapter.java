/*
 * Shows a fixed grid of ten place categories, each an icon and a label taken from two parallel
 * arrays at the same index. Tapping a cell starts AroundSearchActivity with the label as search
 * name, open mode "1" and the cell position. The tap is then reported to the listener given
 * through setItemClickListener.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.activity.AroundSearchActivity;
import meeting.dajing.com.bean.RecyclerViewItemClickListener;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.GlideApp;

public class AllAreaTourimeAdapter extends RecyclerView.Adapter<AllAreaTourimeAdapter.AllAreaTouriViewHolder> {
	
	    private View mView;   
	    private Context context;  
		private AllAreaTouriViewHolder viewHolder;
	    public RecyclerViewItemClickListener recyclerViewItemClickListener;

		/**
		 * Parallel to nameList: the icon at index i must match the label at index i. Both arrays
		 * need the same length, since getItemCount counts only nameList.
		 */
		int[] imageList = {R.mipmap.icon_fuwuzhan,R.mipmap.icon_tingchechang,R.mipmap.icon_jingqu,R.mipmap.icon_meishi,R.mipmap.icon_chaoshi,R.mipmap.icon_jiayouzhan,R.mipmap.icon_jiudian,R.mipmap.icon_yinghang,R.mipmap.icon_yiyuan
        ,R.mipmap.icon_wc};
		String[] nameList = {"服务站","停车场","景区","美食","超市","加油站","酒店","银行","医院","厕所"};

	    public AllAreaTourimeAdapter(Context context) {  
	        this.context = context;
	    }

		public void setItemClickListener(RecyclerViewItemClickListener listener) {this.recyclerViewItemClickListener = listener;}

	    @Override
	    public AllAreaTouriViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {  
	        mView = LayoutInflater.from(context).inflate(R.layout.item_allarea_adapter, parent, false);
			viewHolder = new AllAreaTouriViewHolder(mView);
	        return viewHolder;  
	    }

		@Override
		public void onBindViewHolder(final AllAreaTouriViewHolder holder, final int position) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, AroundSearchActivity.class);
					// The search name is read back from the displayed text, so it equals
					// nameList[position] with spaces trimmed.
					intent.putExtra("searchName", holder.itemName.getText().toString().trim());
					intent.putExtra("openMode", "1");
					// searchPoint is an int extra holding the cell index, for example 2 for the
					// third cell.
					intent.putExtra("searchPoint", position);
					ActivityUtil.startActivity(context, intent);
					// The listener is called only after the activity has been started.
					recyclerViewItemClickListener.onItemCLick(v,position);
				}
			});
			// Icons load by resource id, so the position indexes imageList directly; a position
			// beyond its ten entries would throw.
			GlideApp.with(context).load(imageList[position]).into(holder.itemIv);
			holder.itemName.setText(nameList[position]);
		}

		@Override
		public int getItemCount() {
			return  nameList == null ? 0 : nameList.length;
		}

		public void setData(List<String> datalist){
			notifyDataSetChanged();
		}

	class AllAreaTouriViewHolder extends RecyclerView.ViewHolder{

		@BindView(R.id.item_iv)
		ImageView itemIv;
		@BindView(R.id.item_name)
		TextView itemName;

		public AllAreaTouriViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
