/*
 * Shows the answer-list records from setData in rows inflated from item_apply_people_test, each
 * with the user's avatar, a title, an address and a checkbox. Any change to a row's checkbox runs
 * setCLick, which marks that record selected, clears the rest and redraws all rows, so at most one
 * record is selected. A tap on the row itself is handed with its view and position to the
 * OnItemClickLitener registered through setOnItemClickLitener.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.GetAnswerListBean;
import meeting.dajing.com.bean.MallRecyclerViewClickListener;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.GlideRequests;
import meeting.dajing.com.views.GlideRoundTransform;
import meeting.dajing.com.views.LoadingDialog;

public class SelectedProblemAdapter extends RecyclerView.Adapter<SelectedProblemAdapter.Transaction_RecyclerViewHolder> {

    private Context context;
    private List<GetAnswerListBean.DataBean> beanList;
    private RequestOptions myOptions;
    private Handler handler;
    private MallRecyclerViewClickListener listener;
    private LoadingDialog loadingDialog;
    /**
     * Holds only the most recently created holder, and mView the most recently inflated row; each
     * onCreateViewHolder overwrites both.
     */
    private Transaction_RecyclerViewHolder mall_recyclerViewHolder;
    private View mView;
    private GlideRequests requests;

    public SelectedProblemAdapter(Context context) {
        this.context=context;
        requests = GlideApp.with(context);
        handler = new Handler();
        loadingDialog = new LoadingDialog(context);
    }

    // 设置点击回调接口
    public void setItemClickListener(MallRecyclerViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Transaction_RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mView = LayoutInflater.from(context).inflate(R.layout.item_apply_people_test, parent, false);
        mall_recyclerViewHolder = new Transaction_RecyclerViewHolder(mView);
        // The options are rebuilt on every holder creation and read in onBindViewHolder. A holder
        // is always created before it is bound, so the options exist by the time any bind reads
        // them.
        myOptions = new RequestOptions().transform(new GlideRoundTransform(context, 5));
        return mall_recyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(Transaction_RecyclerViewHolder holder, final int position) {
        final GetAnswerListBean.DataBean dataBean = beanList.get(position);
        requests.load(dataBean.getUser_logo())
                .apply(myOptions)
                .into(holder.itemImage);
        holder.itemName.setText(dataBean.getTitle());
        holder.itemAddress.setText(dataBean.getAddress());
        // The old listener is detached before setChecked, so restoring the bean's flag on a
        // recycled row does not trigger setCLick.
        holder.itemCb.setOnCheckedChangeListener(null);
        holder.itemCb.setChecked(dataBean.isSelcted());
        holder.itemCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Fires for both checking and unchecking, and in either case the record becomes
                // the only selected one. So tapping a checked box does not clear it: the rebind
                // sets it checked again.
                setCLick(position);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check, so setOnItemClickLitener must have been called
                // before any row can be tapped.
                mOnItemClickLitener.onItemClick(v,position);
            }
        });

    }

    /**
     * With four records and position 2, the flags become false, false, true, false.
     * notifyDataSetChanged rebinds every row, and each rebind detaches the listener before
     * setChecked, so the refresh does not loop back into this method.
     */
    private void setCLick(int position) {
        for (int i = 0; i < beanList.size(); i++) {
            if (i==position){
                beanList.get(i).setSelcted(true);
            }else {
                beanList.get(i).setSelcted(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return beanList == null ? 0 : beanList.size();
    }



    class Transaction_RecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_address)
        TextView itemAddress;
        @BindView(R.id.item_cb)
        CheckBox itemCb;

        public Transaction_RecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Kept by reference, so setCLick writes its flags into the caller's beans.
     */
    public void setData(List<GetAnswerListBean.DataBean> beanList) {
        this.beanList=beanList;
        notifyDataSetChanged();
    }

    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Receives the tapped row view and its adapter position.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        mOnItemClickLitener = onItemClickLitener;
    }
}
