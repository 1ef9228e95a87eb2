/*
 * Shows a list of meeting videos, each row holding a name label and a video view backed by
 * IjkPlayer with its own standard controller. setData swaps in the list and refreshes it. Each
 * bind fills the row's thumbnail, URL and title and hooks up the playback callbacks. A thumbnail
 * is taken once on a worker thread and cached on the bean. The holder whose player started last is
 * kept, so setCloseVideo can release it, and a video that finishes releases its own player.
 */
package meeting.dajing.com.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkPlayer;
import com.dueeeke.videoplayer.player.IjkVideoView;

import java.util.HashMap;
import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.base.MeetingDetailBean;
import meeting.dajing.com.bean.VideoPlayCompletion;
import meeting.dajing.com.bean.VideoPlayStart;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.GlideRequests;
import meeting.dajing.com.util.ProgressManagerImpl;
import meeting.dajing.com.views.MyVideoPlayView;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoPlayAdapter extends RecyclerView.Adapter<VideoPlayAdapter.VideoPlayVH> {
    private GlideRequests requests;
    private Context context;
    List<MeetingDetailBean.vedioBean> video_array;

    public VideoPlayAdapter(Context context) {
        this.context = context;
         requests = GlideApp.with(context);
    }

    @NonNull
    @Override
    public VideoPlayVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(context).inflate(R.layout.item_video_play, parent, false);
        return new VideoPlayVH(mView);
    }

    /**
     * Holder whose player started most recently; it stays null until any video starts.
     */
    VideoPlayVH playholder;
    @Override
    public void onBindViewHolder(@NonNull VideoPlayVH holder, int position) {
        MeetingDetailBean.vedioBean mMeetingMusicListBean = video_array.get(position);

        // On the first bind of an item, the first key frame is read on a worker thread so that
        // decoding the source does not block the UI; later binds reuse the bitmap cached on the
        // bean.
        if (mMeetingMusicListBean.getBitmap() == null) {
            new Thread(new Runnable() {
                public void run() {
                    final ImageView thumb = holder.controller.getThumb();
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    Bitmap bitmap = null;
                    try {
                        retriever.setDataSource(mMeetingMusicListBean.getUrl(), new HashMap<String,String>());
                        // Asks for the sync frame at or after time 0, which is the first key
                        // frame; an empty header map is passed along with the URL.
                        bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_NEXT_SYNC);
                    } catch (RuntimeException ex) {
                        // an unreadable source leaves the thumbnail empty
                    } finally {
                        try {
                            retriever.release();
                        } catch (Exception ex) {
                        }
                    }

                    final Bitmap finalBitmap = bitmap;
                    // The result is cached even when null, so a failed extraction is tried again
                    // on the next bind.
                    mMeetingMusicListBean.setBitmap(finalBitmap);
                    ((Activity) context).runOnUiThread(new Runnable() {
                        public void run() {
                            if (context != null) {
                                requests.load(finalBitmap).placeholder(R.drawable.img_default)
                                        .into(thumb);
                            }
                        }
                    });
                }
            }).start();
        } else {
            requests.load(mMeetingMusicListBean.getBitmap()).placeholder(R.drawable.img_default)
                    .into(holder.controller.getThumb());
        }

        holder.musicPlayer.setUrl(mMeetingMusicListBean.getUrl());
        holder.itemName.setText(mMeetingMusicListBean.getName());
        holder.controller.setTitle(mMeetingMusicListBean.getName());
        holder.musicPlayer.setVideoController(holder.controller);

        // Completion releases this row's player; start records the holder so setCloseVideo knows
        // which player to stop, and only the latest holder to start is tracked.
        holder.musicPlayer.setPlayerListenerce(new VideoPlayCompletion() {
            @Override
            public void videoPlayCompletion() {
                holder.musicPlayer.release();
            }
        }, new VideoPlayStart() {
            @Override
            public void videoPlayStart() {
                playholder=holder;
            }
        });
    }

    @Override
    public int getItemCount() {
        // Needs setData to have run first, because video_array has no initial value.
        return video_array.size();
    }

    public void setData(List<MeetingDetailBean.vedioBean> video_array) {
        this.video_array = video_array;
        notifyDataSetChanged();
    }

    /**
     * Releases only the player that started last, and does nothing if no video has started.
     */
    public void setCloseVideo(){
        if(playholder!=null){
            playholder.musicPlayer.release();
        }
    }


    class VideoPlayVH extends RecyclerView.ViewHolder {

        @BindView(R.id.item_name)
        TextView itemName;
        /**
         * Built in code rather than bound; each holder owns one controller, which is handed to the
         * player on every bind.
         */
        StandardVideoController controller;
        @BindView(R.id.music_player)
        MyVideoPlayView musicPlayer;

        public VideoPlayVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This is a static flag on IjkVideoView, so setting it here applies to every video
            // view, not only this row.
            IjkVideoView.IS_PLAY_ON_MOBILE_NETWORK = false;
            controller = new StandardVideoController(itemView.getContext());
            musicPlayer.addToVideoViewManager();
            musicPlayer.setAutoRotate(false);
            musicPlayer.setProgressManager(new ProgressManagerImpl());
            // Replaces the player's options so that seeks land on the requested position instead
            // of the nearest key frame.
            musicPlayer.setCustomMediaPlayer(new IjkPlayer(context) {
                @Override
                public void setOptions() {
                    mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);
                }
            });

        }
    }
}
