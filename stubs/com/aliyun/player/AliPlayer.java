/* Stand-in for the Aliyun player SDK (native renderer, not served by Maven Central): a plain
 * player that keeps its state and calls its listeners on the main thread but renders no sound.
 * prepare() with a source reports AutoPlayStart when auto play is on (and a later start() starts
 * it); a source without a URL reports an error. Live streams have no end, so no completion or
 * position events are produced. Nothing is reported after stop/reset/release. */
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

public class AliPlayer implements IPlayer {

    private static final int IDLE = 0;
    private static final int PREPARED = 1;
    private static final int STARTED = 2;
    private static final int PAUSED = 3;
    private static final int STOPPED = 4;
    private static final int RELEASED = 5;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private PlayerConfig config = new PlayerConfig();
    private UrlSource source;
    private boolean autoPlay;
    private float volume = 1f;
    private long position;
    private int state = IDLE;
    /** Bumped by stop/reset/release so that events posted before are dropped. */
    private int session;

    AliPlayer() {
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setDataSource(UrlSource source) {
        this.source = source;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public PlayerConfig getConfig() {
        return config;
    }

    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    public void prepare() {
        if (state == RELEASED) {
            return;
        }
        final int mySession = session;
        if (source == null || TextUtils.isEmpty(source.getUri())) {
            mainHandler.post(() -> {
                if (mySession == session && onErrorListener != null) {
                    onErrorListener.onError(new ErrorInfo("no source"));
                }
            });
            return;
        }
        state = PREPARED;
        position = 0;
        if (autoPlay) {
            state = STARTED;
            mainHandler.post(() -> {
                if (mySession == session && onInfoListener != null) {
                    onInfoListener.onInfo(new InfoBean(InfoCode.AutoPlayStart, 0));
                }
            });
        }
    }

    public void start() {
        if (state == PREPARED || state == PAUSED) {
            state = STARTED;
        }
    }

    public void pause() {
        if (state == STARTED) {
            state = PAUSED;
        }
    }

    public void seekTo(long position) {
        if (state != RELEASED) {
            this.position = Math.max(0, position);
        }
    }

    public void stop() {
        if (state != RELEASED) {
            session++;
            state = STOPPED;
        }
    }

    public void reset() {
        if (state != RELEASED) {
            session++;
            state = IDLE;
            source = null;
            position = 0;
        }
    }

    public void release() {
        session++;
        state = RELEASED;
        onCompletionListener = null;
        onErrorListener = null;
        onInfoListener = null;
    }
}
