/*
 * Shows a list of add-plant entries, each with a start time, an end time, a day count, a repeat
 * count and a delete icon. setData swaps in the backing list and refreshes the view. An entry
 * without an id is removed from the list at once. An entry with an id is deleted on the server
 * through Service's DelInsidePlan call while a loading dialog shows, and it leaves the list only
 * if the server reports success. After either kind of removal, the click listener gets the removed
 * position.
 */
package meeting.dajing.com.new_version;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.bean.MallRecyclerViewClickListener;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.views.LoadingDialog;

import retrofit2.Call;

public class AddPlantAdapter extends RecyclerView.Adapter<AddPlantAdapter.PatrolInform_RecyclerViewHolder> {
    private List<AddPlantBean> beanList;
    private MallRecyclerViewClickListener listener;
    private Context context;
    private PatrolInform_RecyclerViewHolder mall_recyclerViewHolder;
    private View mView;
    /**
     * Created once with the adapter's context and reused for every server-side delete.
     */
    private LoadingDialog loadingDialog;


    public AddPlantAdapter(Context context) {
        this.context = context;
        loadingDialog = new LoadingDialog(context);
    }

    public void setItemClickListener(MallRecyclerViewClickListener listener) {
        this.listener = listener;
    }

    //自定义一个ViewHolder，用以缓存itemView的控件
    class PatrolInform_RecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_count)
        TextView itemCount;
        @BindView(R.id.item_cycler_count)
        TextView item_cycler_count;
        @BindView(R.id.item_end_time)
        TextView item_end_time;
        @BindView(R.id.deleted_plant)
        ImageView deletedPlant;

        public PatrolInform_RecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public PatrolInform_RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mView = LayoutInflater.from(context).inflate(R.layout.
                item_add_plant, parent, false);
        mall_recyclerViewHolder = new PatrolInform_RecyclerViewHolder(mView);
        return mall_recyclerViewHolder;
    }


    @Override
    public void onBindViewHolder(final PatrolInform_RecyclerViewHolder holder, int position) {
        // beanList is set only through setData, and getItemCount reports 0 while it is null, so no
        // row is bound before data arrives.
        final AddPlantBean addPlantBean = beanList.get(position);
        holder.itemTime.setText(addPlantBean.getTime());
        holder.item_end_time.setText(addPlantBean.getEnd_time());
        // For example, a count of 5 shows as "5天" and a cycler count of 2 shows as "2次".
        holder.itemCount.setText(addPlantBean.getCount() + "天");
        holder.item_cycler_count.setText(addPlantBean.getCycler_count() + "次");
        holder.deletedPlant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an id there is no server record to delete, so the entry is dropped from
                // the list directly.
                if (addPlantBean.getId() == null) {
                    beanList.remove(position);
                    // listener is called with no null check, so setItemClickListener must be
                    // called before any delete icon is tapped.
                    listener.onItemClick(v, position);
                    notifyDataSetChanged();
                } else {
                    if (context != null && loadingDialog != null) {
                        loadingDialog.show();
                    }
                    // The uid is read from BaseApplication's login bean when the icon is tapped,
                    // not when the row is bound.
                    Call<BaseBean<String>> call = Service.getApiManager().DelInsidePlan(BaseApplication.getLoginBean().getUid(),
                            addPlantBean.getId());
                    // The callback uses the position captured when the row was bound, so that
                    // index is the one removed once the response comes back.
                    call.enqueue(new CBImpl<BaseBean<String>>() {
                        @Override
                        protected void success(BaseBean<String> stringBaseBean) {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            // A request that succeeds at the HTTP level but has isSuccess false
                            // still counts as a failed delete and leaves the row in place.
                            if (stringBaseBean.isSuccess()) {
                                beanList.remove(position);
                                listener.onItemClick(v, position);
                                notifyDataSetChanged();
                            } else {
                                MyToast.show("删除失败");
                            }
                        }

                        @Override
                        protected void error(AppError error) {
                            // Both failure paths close the dialog before the toast, so the dialog
                            // never stays open after a failed delete.
                            super.error(error);
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            MyToast.show("删除失败");
                        }
                    });

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows nothing until setData is called.
        return beanList == null ? 0 : beanList.size();
    }


    /**
     * The list is kept by reference, so deleting rows also removes them from the caller's list.
     */
    public void setData(List<AddPlantBean> grounpBeanList) {
        this.beanList = grounpBeanList;
        notifyDataSetChanged();
    }
}
