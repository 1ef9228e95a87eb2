/*
 * Shows selectable thumbnails in a RecyclerView, one per TravelItemData from setData, loaded
 * through Glide from each item's filename. Tapping a picture passes its filename to the registered
 * OnRecyclerViewItemClickListener. The checkbox stores the choice in the item and posts a
 * TravelImageSelectedEvent. Plus_Fragment.selectedImageCount caps how many can be checked at four.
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

import com.bumptech.glide.Glide;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.TravelImageSelectedEvent;
import meeting.dajing.com.bean.TravelServiceData;
import meeting.dajing.com.fragment.Plus_Fragment;
import meeting.dajing.com.util.ToastUtil;

public class LocalImageShowAdapter extends RecyclerView.Adapter<LocalImageShowAdapter.Viewholder>  {

    private Context context;
    private List<TravelServiceData.TravelItemData> listData;

    private View mView;

    public LocalImageShowAdapter(Context mContext) {
        this.context=mContext;
    }
    /**
     * The adapter keeps the caller's list, so selection flags written during binding land in those
     * same items.
     */
    public void setData(List<TravelServiceData.TravelItemData> listData){
        this.listData=listData;
        notifyDataSetChanged();
    }

    /**
     * Must be called before the user taps a picture; the field starts null and the click handler
     * calls it without a check.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener Listener) {
        this.mOnItemClickListener = Listener;
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // mView only holds the row inflated most recently.
        mView= LayoutInflater.from(context).inflate(R.layout.item_travel_image_show_,parent,false);
        Viewholder holder=new Viewholder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(Viewholder holder, int position) {
        /*图片Glide加载*/
        TravelServiceData.TravelItemData travelItemData = listData.get(position);
        Glide.with(context)
                .load(travelItemData.getFilename())
                .into(holder.img);

        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v,travelItemData.getFilename());
            }
        });
        // The old listener is removed before setChecked, because a recycled row still carries the
        // listener of the item it showed earlier and setting the state would fire it for the wrong
        // item.
        holder.mCheckBox.setOnCheckedChangeListener(null);
        // A null selection flag counts as unchecked.
        if (travelItemData.getSelected() != null && travelItemData.getSelected() == true) {
            holder.mCheckBox.setChecked(true);
        } else {
            holder.mCheckBox.setChecked(false);
        }
        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Reads the count kept in Plus_Fragment and never changes it here; at four or
                    // more the box is unchecked again and the item stays unselected.
                    if (Plus_Fragment.selectedImageCount >= 4) {
                        ToastUtil.showToast(context,"最多选择4张图片");
                        holder.mCheckBox.setChecked(false);
                    }else {
                        travelItemData.setSelected(true);
                        // Each change is announced on the default EventBus with the new state;
                        // true for a new selection, false when the box is cleared.
                        EventBus.getDefault().post(new TravelImageSelectedEvent(true));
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
        // Zero until setData supplies a list, so onBindViewHolder never reads a null list.
        return listData == null ? 0 : listData.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {

        ImageView img;
        CheckBox mCheckBox;

        /**
         * Finds the thumbnail and checkbox once per inflated row.
         */
        public Viewholder(View view) {
            super(view);
            img=(ImageView) view.findViewById(R.id.img_list_item);
            mCheckBox=(CheckBox)view.findViewById(R.id.icon_list_item);
        }
    }

    /*回调方法，提供点击事件*/
    public interface OnRecyclerViewItemClickListener{

        void onItemClick(View view, String filename);

    }

    /**
     * Null until setOnItemClickListener is called.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener=null;

}
