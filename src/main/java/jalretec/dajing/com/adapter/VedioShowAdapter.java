/*
 * Shows a grid of video thumbnails, each with a checkbox that allows at most one selected video.
 * The first frame of each video is read on a background thread with MediaMetadataRetriever, cached
 * on the item, and loaded with Glide on the UI thread only if the holder still shows that item.
 * The context must be an Activity, because results are posted back through runOnUiThread. Checking
 * or unchecking a box updates the item's selected flag and posts a TravelVedioSelectedEvent on the
 * default EventBus. Tapping a thumbnail reports the item's filename to the listener.
 */
package jalretec.dajing.com.adapter;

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

import org.greenrobot.eventbus.EventBus;

import jalretec.dajing.com.R;
import jalretec.dajing.com.bean.TravelServiceData;
import jalretec.dajing.com.bean.TravelVedioSelectedEvent;
import jalretec.dajing.com.fragment.Plus_Fragment;
import jalretec.dajing.com.util.GlideApp;
import jalretec.dajing.com.util.ToastUtil;

public class VedioShowAdapter extends RecyclerView.Adapter<VedioShowAdapter.Viewholder> {

    private Map<Integer,Boolean> map = new HashMap<>();
    private List<TravelServiceData.TravelItemData> listData;
    private Context context;
    private View mView;
    /**
     * Stays null until setOnItemClickListener is called, and every thumbnail tap calls it.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public VedioShowAdapter(Context mContext){
        this.context=mContext;

    }

    public void setData(List<TravelServiceData.TravelItemData> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }
    public void  addData(String data){

    }
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }
    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        mView = LayoutInflater.from(context).inflate(R.layout.item_travel_vedio_show_, parent, false);
        Viewholder viewholder=new Viewholder(mView);

        return viewholder;
    }

    @Override
    public void onBindViewHolder(Viewholder holder, final int position) {

        final TravelServiceData.TravelItemData travelItemData = listData.get(position);
        // Extraction runs while the item has no cached bitmap; a rebind before the thread finishes
        // starts another extraction.
        if (travelItemData.getBitmap()==null){
            // Extract the first frame of the video off the UI thread
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = null;
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        // Names starting with "htt" are read as remote URLs through the overload
                        // that takes an empty header map; other names are read as local paths.
                        if (travelItemData.getFilename().startsWith("htt")){
                            retriever.setDataSource(travelItemData.getFilename(), new HashMap());
                        }else {
                            retriever.setDataSource(travelItemData.getFilename());
                        }
                        // Takes the first sync frame at or after time zero; a failure leaves
                        // bitmap null.
                        bitmap = retriever.getFrameAtTime(0,
                                MediaMetadataRetriever.OPTION_NEXT_SYNC);
                    } catch (RuntimeException ex) {
                        ex.printStackTrace();
                    } finally {
                        try {
                            // Releasing in finally frees the retriever even after a failure, and
                            // errors from release itself are ignored.
                            retriever.release();
                        } catch (RuntimeException ex) {
                        }
                    }
                    final Bitmap finalBitmap = bitmap;
                    // A null result is stored too, so a failed extraction is tried again on the
                    // next bind.
                    travelItemData.setBitmap(finalBitmap);
                    ((Activity)context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Loads into the holder only if it still shows this item.
                            int pos = holder.getAdapterPosition();
                            if (pos == RecyclerView.NO_POSITION || listData == null || pos >= listData.size()
                                    || listData.get(pos) != travelItemData) {
                                return;
                            }
                            GlideApp.with(context).load(finalBitmap).placeholder(R.drawable.img_default).into(holder.img);


                        }
                    });
                }
            }).start();
        }else {

            // A cached frame is loaded directly with no background work.
            GlideApp.with(context).load(travelItemData.getBitmap()).placeholder(R.drawable.img_default).into(holder.img);
        }
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Looks up the filename by the position captured at bind time.
                mOnItemClickListener.onItemClick(v,listData.get(position).getFilename());
            }
        });

      // Restore the box state with the listener detached, so binding does not fire it.
      holder.mCheckBox.setOnCheckedChangeListener(null);
      // A null selected flag counts as unchecked.
      if (travelItemData.getSelected()==null||!travelItemData.getSelected())
          holder.mCheckBox.setChecked(false);
      else
          holder.mCheckBox.setChecked(true);

      holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

              if (isChecked){
                  // When the shared count is already one or more, the box is unchecked again; that
                  // setChecked(false) calls this listener again with isChecked false, so the else
                  // branch also runs.
                  if (Plus_Fragment.selectedVedioCount>=1){
                      holder.mCheckBox.setChecked(false);
                      ToastUtil.showToast(context,"最多选择一个视频");
                      return;
                  }
                  travelItemData.setSelected(true);
                  // Subscribers learn of the change only through this event.
                  EventBus.getDefault().post(new TravelVedioSelectedEvent(true));
              }else {
                  travelItemData.setSelected(false);
                  EventBus.getDefault().post(new TravelVedioSelectedEvent(false));
              }
          }
      });

    }

    @Override
    public int getItemCount() {
        // Returns zero until setData supplies a list.
        return listData==null?0:listData.size();
    }
    public class Viewholder extends RecyclerView.ViewHolder {
        CheckBox mCheckBox;
        ImageView img;
        public Viewholder(View view) {
            super(view);
            img = view.findViewById(R.id.img_list_item);
            mCheckBox = view.findViewById(R.id.icon_list_item);

        }
    }

    /**
     * Receives the tapped view and the item's filename, which is either a path or a URL.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String path);
    }

}
