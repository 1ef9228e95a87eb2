/*
 * Shows a grid of travel videos, each with a first-frame thumbnail and a checkbox that allows one
 * selected video. When an item has no cached bitmap, binding starts a thread that extracts the
 * frame with MediaMetadataRetriever, stores it on the item, and returns to the UI thread through
 * the context, which must be an Activity, to load it with Glide if the holder still shows that
 * item. Image taps hand the item's file name to the listener from setOnItemClickListener, and
 * checkbox changes update the item's selected flag and post TravelVedioSelectedEvent.
 */
package meeting.dajing.com.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.TravelServiceData;
import meeting.dajing.com.bean.TravelVedioSelectedEvent;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.fragment.Plus_Fragment;
import meeting.dajing.com.util.GlideApp;

import org.greenrobot.eventbus.EventBus;

public class VedioShowAdapter extends RecyclerView.Adapter<VedioShowAdapter.Viewholder> {
    private Context context = null;
    private List<TravelServiceData.TravelItemData> listData;
    private Map<Integer, Boolean> map = new HashMap<>();

    /**
     * Holds only the last view inflated by onCreateViewHolder.
     */
    private View mView;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public void setData(List<TravelServiceData.TravelItemData> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    public void addData(String data) {

    }

    public interface OnRecyclerViewItemClickListener {

        void onItemClick(View view, String data);

    }

    public VedioShowAdapter(Context mContext) {
        context = mContext;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        mView = LayoutInflater.from(context).inflate(R.layout.item_travel_vedio_show_, parent, false);
        Viewholder holder = new Viewholder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final Viewholder holder, final int position) {
        final TravelServiceData.TravelItemData travelItemData = listData.get(position);
        // The bitmap cached on the item is the marker: while it is null, each bind of this item
        // starts another extraction thread.
        if (travelItemData.getBitmap() == null) {
            // 在后台线程取视频第一帧作为缩略图
            new Thread(new Runnable() {
                @Override
                public void run() {
                    MediaMetadataRetriever media = new MediaMetadataRetriever();
                    Bitmap bitmap = null;
                    try {
                        // 在线视频需要带headers设置数据源
                        if (travelItemData.getFilename().startsWith("htt")) {
                            media.setDataSource(travelItemData.getFilename(), new HashMap());
                        } else {
                            media.setDataSource(travelItemData.getFilename());
                        }
                        // Time 0 with OPTION_NEXT_SYNC asks for the first sync frame at or after
                        // the start; the result may be null when no frame can be produced.
                        bitmap = media.getFrameAtTime(0, MediaMetadataRetriever.OPTION_NEXT_SYNC);
                    } catch (RuntimeException e) {
                        // Runtime exceptions from the retriever are caught. bitmap then stays null, so
                        // getBitmap stays null and the next bind tries again.
                        e.printStackTrace();
                    } finally {
                        try {
                            // release runs even after a failed extraction, and any error from it
                            // is ignored so the thread still reaches the UI step.
                            media.release();
                        } catch (Exception e) {

                        }
                    }
                    final Bitmap finalBitmap = bitmap;
                    // Stored from the worker thread before the UI post, so a later bind finds the
                    // bitmap cached and skips extraction.
                    travelItemData.setBitmap(finalBitmap);
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // While the frame was decoded the holder may have been recycled for
                            // another row; loading only when both its position and the item still
                            // match keeps a late thumbnail out of the wrong cell.
                            if (holder.getAdapterPosition() != position || listData.get(position) != travelItemData) {
                                return;
                            }
                            GlideApp.with(context).load(finalBitmap).placeholder(R.drawable.img_default).into(holder.img);

                        }
                    });
                }
            }).start();
        } else {
            GlideApp.with(context).load(travelItemData.getBitmap()).placeholder(R.drawable.img_default).into(holder.img);
        }

        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file name is read from listData at tap time; a listener that was never set
                // throws NullPointerException here.
                mOnItemClickListener.onItemClick(v, listData.get(position).getFilename());
            }
        });
        // Detach the old listener before restoring the check state, as the image grid does, so a
        // restored tick neither posts an event nor meets the one-video limit. A null selected flag
        // counts as unchecked.
        holder.mCheckBox.setOnCheckedChangeListener(null);
        holder.mCheckBox.setChecked(Boolean.TRUE.equals(travelItemData.getSelected()));
        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Plus_Fragment.selectedVedioCount is a static count that is read here but not
                    // changed; with one video already counted, the tick is undone and a toast
                    // shown.
                    if (Plus_Fragment.selectedVedioCount >= 1) {
                        holder.mCheckBox.setChecked(false);
                        MyToast.show("最多选择一个视频");
                    } else {
                        // Only an accepted tick marks the item selected and posts true.
                        travelItemData.setSelected(true);
                        EventBus.getDefault().post(new TravelVedioSelectedEvent(true));
                    }
                } else {
                    travelItemData.setSelected(false);
                    EventBus.getDefault().post(new TravelVedioSelectedEvent(false));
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
            img = view.findViewById(R.id.img_list_item);
            mCheckBox = view.findViewById(R.id.icon_list_item);
        }
    }
}
