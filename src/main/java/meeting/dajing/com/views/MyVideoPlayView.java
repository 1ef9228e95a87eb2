/*
 * Wraps the IjkVideoView player so a screen can be told when playback starts, completes or fails,
 * through three optional callback objects set after construction. Each overridden hook runs the
 * base class behaviour first and then calls its callback if one is set. The base class's network
 * check is always answered with false.
 */
package meeting.dajing.com.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.player.IjkVideoView;

import meeting.dajing.com.bean.VideoPlayCompletion;
import meeting.dajing.com.bean.VideoPlayError;
import meeting.dajing.com.bean.VideoPlayStart;

public class MyVideoPlayView extends IjkVideoView {

    private VideoPlayCompletion videoPlayCompletion;
    private VideoPlayError videoPlayError;
    private VideoPlayStart videoPlayStart;


    public MyVideoPlayView(@NonNull Context context) {
        super(context);
    }

    public MyVideoPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVideoPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Replaces both the completion and start callbacks at once; either may be null, which silences
     * that event.
     */
    public void setPlayerListenerce(VideoPlayCompletion videoPlayCompletion, VideoPlayStart videoPlayStart) {
        this.videoPlayCompletion = videoPlayCompletion;
        this.videoPlayStart = videoPlayStart;
    }

    public void setPlayerErrorListenerce(VideoPlayError videoPlayError) {
        this.videoPlayError = videoPlayError;
    }


    @Override
    protected boolean checkNetwork() {
        return false;
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        if (videoPlayCompletion != null) {
            videoPlayCompletion.videoPlayCompletion();
        }
    }

    /**
     * 播放准备就绪，只有播放准备就绪后才能开始播放
     */
    @Override
    public void onPrepared() {
        super.onPrepared();
    }


    @Override
    protected void initPlayer() {
        super.initPlayer();
        // The start callback is tied to player initialisation, not to onPrepared.
        if (videoPlayStart != null) {
            videoPlayStart.videoPlayStart();
        }
    }

    @Override
    public void onError() {
        super.onError();

        // Errors are forwarded only after the base class has handled them; with no callback set,
        // the base class alone handles the error.
        if (videoPlayError != null) {
            videoPlayError.videoPlayError();
        }
    }
}
