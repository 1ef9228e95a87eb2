/*
 * Shows a list of user-range records, set through setData, with each row holding a rounded avatar,
 * "name•max address", an address and a checkbox. Row views are inflated from item_test_bug2, and
 * ButterKnife finds them into the inner holder. A tap on the checkbox or the row goes to setClick,
 * which toggles the tapped record, clears all the others and redraws every row, so at most one
 * record is checked at a time.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.GetUserRangeBean;
import meeting.dajing.com.bean.RecyclerViewItemClickListener;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.GlideRequests;
import meeting.dajing.com.views.GlideRoundTransform;

public class SelectedPatrolPeopleAdapter extends RecyclerView.Adapter<SelectedPatrolPeopleAdapter.PermissionSetViewHolder> {
    /**
     * Null until setData is called. While it is null getItemCount reports 0, so no row is bound
     * before then.
     */
    List<GetUserRangeBean> items;
    private RecyclerViewItemClickListener recyclerViewItemClickListener;

    public void setItemClickListener(RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    private Context mContext;
    private final RequestOptions myOptions;
    /**
     * One Glide request manager tied to the constructor's context, reused for every row's avatar
     * load.
     */
    private final GlideRequests requests;

    public SelectedPatrolPeopleAdapter(Context context) {
        this.mContext=context;
        myOptions = new RequestOptions().transform(new GlideRoundTransform(context, 5));
        requests = GlideApp.with(mContext);
    }

    @NonNull
    @Override
    public PermissionSetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_test_bug2, parent, false);
        return new PermissionSetViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull PermissionSetViewHolder holder, final int position) {
        GetUserRangeBean getUserRangeBean = items.get(position);
        requests.load(getUserRangeBean.getLogo())
                .apply(myOptions)
                .placeholder(R.mipmap.img_default_new)
                .into(holder.itemImage);
        // The name and max address are joined with a bullet, so a name "N1" and a max address
        // "Hall 2" give "N1•Hall 2".
        holder.itemName.setText(getUserRangeBean.getName()+"•"+getUserRangeBean.getMax_address());
        holder.itemAddress.setText(getUserRangeBean.getAddress());
        // Set from the bean on every bind so a recycled row does not keep a stale check.
        holder.itemCb.setChecked(getUserRangeBean.isCheck());
        holder.itemCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClick(position);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClick(position);
            }
        });
    }

    /**
     * This is a toggle-single rule. With flags false, true, false, tapping position 1 gives all
     * false, and tapping position 2 gives false, false, true. Unlike a radio group, the tapped row
     * can be unchecked again. notifyDataSetChanged then rebinds every row from the flags.
     */
    private void setClick(int position) {
        for (int i = 0; i < items.size(); i++) {
            if (position==i){
                items.get(i).setCheck(!items.get(i).isCheck());
            }else {
                items.get(i).setCheck(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class PermissionSetViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_address)
        TextView itemAddress;
        @BindView(R.id.item_cb)
        CheckBox itemCb;

        public PermissionSetViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind uses the generated PermissionSetViewHolder binding to fill the four
            // annotated fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Holds the caller's list by reference, so later selection changes write into the caller's own
     * beans.
     */
    public void setData(List<GetUserRangeBean> data) {
        this.items=data;
        notifyDataSetChanged();
    }
}
