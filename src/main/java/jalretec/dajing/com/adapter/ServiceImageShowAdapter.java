/*
 * Shows travel images, each with a Glide-loaded picture and a checkbox. Tapping a picture passes
 * its filename to the registered listener. Toggling a checkbox stores the selected flag in the
 * data item and posts TravelImageSelectedEvent. A new check is refused once the static
 * Plus_Fragment.selectedImageCount reaches 4. Because the flag lives in the item, recycled rows
 * restore the right state on bind.
 */
package jalretec.dajing.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import jalretec.dajing.com.R;
import jalretec.dajing.com.bean.TravelImageSelectedEvent;
import jalretec.dajing.com.bean.TravelServiceData;
import jalretec.dajing.com.fragment.Plus_Fragment;
import jalretec.dajing.com.util.GlideApp;
import jalretec.dajing.com.util.ToastUtil;

public class ServiceImageShowAdapter extends RecyclerView.Adapter<ServiceImageShowAdapter.Viewholder> {

    private List<TravelServiceData.TravelItemData> listData;
    /**
     * Must be set before any picture is tapped, since the click handler calls it without a null
     * check.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Holds only the view inflated last, overwritten by each onCreateViewHolder call.
     */
    private View mView;
    private Context context;
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String filename);
    }
    public  ServiceImageShowAdapter(Context mContext){
        this.context = mContext;
    }
    public void setData(List<TravelServiceData.TravelItemData> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        //item布局
        mView = LayoutInflater.from(context).inflate(R.layout.item_travel_image_show_, parent, false);
        Viewholder holder = new Viewholder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final Viewholder holder, final int position) {

        final TravelServiceData.TravelItemData travelItemData = listData.get(position);
        // The placeholder shows while the image loads.
        GlideApp.with(context)
                .load(travelItemData.getFilename())
                .placeholder(R.drawable.img_default)
                .into(holder.img);

        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v, travelItemData.getFilename());
            }
        });

        // The old listener is detached first, so restoring a recycled row's checked state does not
        // fire the previous item's handler and post a selection event.
        holder.mCheckBox.setOnCheckedChangeListener(null);
        // getSelected returns a Boolean; null counts as unchecked.
        if (travelItemData.getSelected()!= null && travelItemData.getSelected()) {
            holder.mCheckBox.setChecked(true);
        } else {
            holder.mCheckBox.setChecked(false);
        }

        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // At 4 or more the new check is undone with a toast; otherwise a true event is
                    // posted and the item marked selected.
                    if (Plus_Fragment.selectedImageCount >= 4) {
                        ToastUtil.showToast(context, "最多选择4张图片");
                        holder.mCheckBox.setChecked(false);
                    } else {
                        EventBus.getDefault().post(new TravelImageSelectedEvent(true));
                        travelItemData.setSelected(true);
                    }
                } else {
                    // Unchecking always posts a false event and clears the item's flag.
                    EventBus.getDefault().post(new TravelImageSelectedEvent(false));
                    travelItemData.setSelected(false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero until setData supplies a list.
        return listData == null ? 0 : listData.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        ImageView img;
        CheckBox mCheckBox;

        public Viewholder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.img_list_item);
            mCheckBox = (CheckBox) view.findViewById(R.id.icon_list_item);
        }
    }

}
