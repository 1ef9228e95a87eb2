/*
 * Lists permission settings, each with a title and a checkbox. Checking or unchecking writes
 * straight into the item's check flag, so the caller reads the choices back from the same list it
 * passed to setData. Tapping a title opens an ImageClickDialog that shows that item's content.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.GetPowerConfigureBean;
import meeting.dajing.com.bean.RecyclerViewItemClickListener;
import meeting.dajing.com.views.ImageClickDialog;

public class PermissionSetAdapter extends RecyclerView.Adapter<PermissionSetAdapter.PermissionSetViewHolder> {

    /**
     * Null until setData is called, so getItemCount reports 0.
     */
    List<GetPowerConfigureBean> items;
    private Context mContext;
    private RecyclerViewItemClickListener recyclerViewItemClickListener;

    public void setItemClickListener(RecyclerViewItemClickListener listener) {
        this.recyclerViewItemClickListener = listener;

    }

    public PermissionSetAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public PermissionSetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_permisson_adapter, parent, false);
        PermissionSetViewHolder permissionSetViewHolder = new PermissionSetViewHolder(inflate);
        return permissionSetViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull PermissionSetViewHolder holder, int position) {
        final GetPowerConfigureBean getPowerConfigureBean = items.get(position);
        holder.itemName.setText(getPowerConfigureBean.getTitle());
        // The listener is removed before setChecked, so binding a recycled holder does not write
        // this item's stored state into the previous item.
        holder.itemCb.setOnCheckedChangeListener(null);
        holder.itemCb.setChecked(getPowerConfigureBean.isCheck());
        holder.itemCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Mirrors the checkbox state into the bean.
                if(isChecked){
                    getPowerConfigureBean.setCheck(true);
                }else {
                    getPowerConfigureBean.setCheck(false);
                }
            }
        });

        holder.itemName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is created on each tap, and its content is passed after show() has
                // been called.
                ImageClickDialog imageClickDialog=new ImageClickDialog(mContext,R.style.dialog,false);
                imageClickDialog.show();
                imageClickDialog.setData(getPowerConfigureBean.getContent());
            }
        });

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Keeps the caller's list, so checkbox changes made through this adapter are visible in that
     * list.
     */
    public void setData(List<GetPowerConfigureBean> data) {
        this.items = data;
        notifyDataSetChanged();

    }


    /**
     * The fields are filled by ButterKnife through the generated
     * PermissionSetViewHolder_ViewBinding.
     */
    class PermissionSetViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_name)
        public TextView itemName;
        @BindView(R.id.item_cb)
        public CheckBox itemCb;
        public PermissionSetViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
