/* Stand-in for DKVideoPlayer's IjkVideoView (ijkplayer renderer, native, not served by Maven
 * Central): a plain view that shows its controller overlay and keeps the player state. start()
 * sets up the engine (initPlayer) and reports onPrepared on the main thread; no picture or sound
 * is produced, so nothing completes by itself. pause/resume/release move the state, and the
 * position is kept in a ProgressManager when one is set. There is no full-screen mode, so Back is
 * never used by the view. */
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class IjkVideoView extends FrameLayout {

    /** When false, start() does nothing on a mobile network (see checkNetwork). */
    public static boolean IS_PLAY_ON_MOBILE_NETWORK = false;

    protected static final int STATE_IDLE = 0;
    protected static final int STATE_PREPARING = 1;
    protected static final int STATE_PLAYING = 2;
    protected static final int STATE_PAUSED = 3;
    protected static final int STATE_COMPLETED = 4;
    protected static final int STATE_ERROR = 5;

    protected String mUrl;
    protected long mCurrentPosition;
    protected int mCurrentPlayState = STATE_IDLE;
    protected IjkPlayer mMediaPlayer;
    protected BaseVideoController mVideoController;
    protected ProgressManager mProgressManager;
    protected boolean mAutoRotate;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Bumped by release so that an onPrepared posted before is dropped. */
    private int session;

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setVideoController(BaseVideoController controller) {
        if (mVideoController != null) {
            removeView(mVideoController);
        }
        mVideoController = controller;
        if (controller != null) {
            if (controller.getParent() != null) {
                ((android.view.ViewGroup) controller.getParent()).removeView(controller);
            }
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void addToVideoViewManager() {
        VideoViewManager.instance().setCurrentVideoPlayer(this);
    }

    public void setAutoRotate(boolean autoRotate) {
        mAutoRotate = autoRotate;
    }

    public void setProgressManager(ProgressManager progressManager) {
        mProgressManager = progressManager;
    }

    public void setCustomMediaPlayer(IjkPlayer player) {
        mMediaPlayer = player;
    }

    public void start() {
        if (mCurrentPlayState == STATE_PAUSED) {
            resume();
            return;
        }
        if (mCurrentPlayState == STATE_PREPARING || mCurrentPlayState == STATE_PLAYING) {
            return;
        }
        if (!IS_PLAY_ON_MOBILE_NETWORK && checkNetwork()) {
            return;
        }
        initPlayer();
        mCurrentPlayState = STATE_PREPARING;
        final int mySession = session;
        mainHandler.post(() -> {
            if (mySession != session) {
                return;
            }
            if (TextUtils.isEmpty(mUrl)) {
                onError();
            } else {
                onPrepared();
            }
        });
    }

    /** Sets up the engine (a plain IjkPlayer unless a custom one was given). */
    protected void initPlayer() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new IjkPlayer(getContext());
        }
        mMediaPlayer.initPlayer();
    }

    /** True when the device is on a mobile (not Wi-Fi) network. */
    protected boolean checkNetwork() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public void onPrepared() {
        mCurrentPlayState = STATE_PLAYING;
        if (mProgressManager != null && mUrl != null) {
            // Only records the saved position, since nothing plays; the library also seeks the
            // player to it.
            mCurrentPosition = mProgressManager.getSavedProgress(mUrl);
        }
    }

    public void onCompletion() {
        mCurrentPlayState = STATE_COMPLETED;
        mCurrentPosition = 0;
        if (mProgressManager != null && mUrl != null) {
            mProgressManager.saveProgress(mUrl, 0);
        }
    }

    public void onError() {
        mCurrentPlayState = STATE_ERROR;
    }

    public void pause() {
        if (mCurrentPlayState == STATE_PLAYING) {
            mCurrentPlayState = STATE_PAUSED;
        }
    }

    public void resume() {
        if (mCurrentPlayState == STATE_PAUSED) {
            mCurrentPlayState = STATE_PLAYING;
        }
    }

    public void stopPlayback() {
        release();
    }

    public void release() {
        session++;
        if (mProgressManager != null && mUrl != null && mCurrentPlayState != STATE_IDLE) {
            mProgressManager.saveProgress(mUrl, mCurrentPosition);
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        mCurrentPlayState = STATE_IDLE;
    }

    /**
     * Changes only when saved progress is loaded or playback completes, since nothing plays; the
     * library reads the player's live position.
     */
    public long getCurrentPosition() {
        return mCurrentPosition;
    }

    public boolean isFullScreen() {
        return false;
    }

    /** True when the view used the key (never: there is no full-screen mode). */
    public boolean onBackPressed() {
        return false;
    }
}
