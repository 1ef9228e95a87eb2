/*
 * Shows a grid of travel-service images with a checkbox on each, and reports image taps and
 * selection changes to outside code. setData supplies the items. setOnItemClickListener registers
 * the callback that receives a tapped image's file name. Each checkbox writes its state back into
 * the item's selected flag and posts a TravelImageSelectedEvent on the default EventBus. Checking
 * is refused once the static Plus_Fragment.selectedImageCount reaches 4. This adapter only reads
 * that count and never changes it.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.TravelImageSelectedEvent;
import meeting.dajing.com.bean.TravelServiceData;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.fragment.Plus_Fragment;
import meeting.dajing.com.util.GlideApp;

import org.greenrobot.eventbus.EventBus;

public class ServiceImageShowAdapter extends RecyclerView.Adapter<ServiceImageShowAdapter.Viewholder> {
    private Context context;
    private List<TravelServiceData.TravelItemData> listData;
    /**
     * Overwritten by every onCreateViewHolder call, so it holds only the most recently inflated
     * row.
     */
    private View mView;

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public ServiceImageShowAdapter(Context mContext) {
        this.context = mContext;
    }


    public void setData(List<TravelServiceData.TravelItemData> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    //创建一个回调接口
    public interface OnRecyclerViewItemClickListener {
        /**
         * Receives the clicked view and the bound item's file name as its string argument.
         */
        void onItemClick(View view, String data);
    }

    //setOnItemClickListener方法
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    @Override
    public ServiceImageShowAdapter.Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the RecyclerView attaches the row itself.
        mView = LayoutInflater.from(context).inflate(R.layout.item_travel_image_show_, parent, false);
        ServiceImageShowAdapter.Viewholder holder = new ServiceImageShowAdapter.Viewholder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ServiceImageShowAdapter.Viewholder holder, int position) {
        // listData must already be set by setData, since it is read without a null check here.
        final TravelServiceData.TravelItemData travelItemData = listData.get(position);
        GlideApp.with(context)
                .load(travelItemData.getFilename())
                .placeholder(R.drawable.img_default)
                .into(holder.img);

        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the file name rather than the position.
                mOnItemClickListener.onItemClick(v, travelItemData.getFilename());
            }
        });
        // The listener is removed before restoring the checked state, so reusing a holder for
        // another item does not fire the previous item's listener or post a spurious event.
        holder.mCheckBox.setOnCheckedChangeListener(null);
        // getSelected returns a Boolean; null is treated the same as false.
        if (travelItemData.getSelected() != null && travelItemData.getSelected()) {
            holder.mCheckBox.setChecked(true);
        } else {
            holder.mCheckBox.setChecked(false);
        }

        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The cap is read from a static count shared with Plus_Fragment. With 4
                    // already selected, a fifth check is shown a toast and reverted, and no
                    // selection event is posted for it.
                    if (Plus_Fragment.selectedImageCount >= 4) {
                        MyToast.show("最多选择4张图片");
                        holder.mCheckBox.setChecked(false);
                    } else {
                        // The event is posted before the item's flag is set; subscribers receive
                        // only true or false, not which item changed.
                        EventBus.getDefault().post(new TravelImageSelectedEvent(true));
                        travelItemData.setSelected(true);
                    }

                } else {
                    EventBus.getDefault().post(new TravelImageSelectedEvent(false));
                    travelItemData.setSelected(false);
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        return listData == null ? 0 : listData.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        ImageView img;
        CheckBox mCheckBox;

        public Viewholder(View view) {
            super(view);
            // Views are looked up by id directly, without ButterKnife binding.
            img = (ImageView) view.findViewById(R.id.img_list_item);
            mCheckBox = (CheckBox) view.findViewById(R.id.icon_list_item);
        }
    }
}
