/* Stand-in for DKVideoPlayer's IjkPlayer (ijkplayer-based, native, not served by Maven Central):
 * the engine an IjkVideoView can be given; subclasses set engine options in setOptions(). */
package com.dueeeke.videoplayer.player;

import android.content.Context;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkPlayer {

    protected Context mAppContext;
    protected IjkMediaPlayer mMediaPlayer;

    public IjkPlayer(Context context) {
        mAppContext = context.getApplicationContext();
    }

    /** Called by the view when playback is set up. */
    public void initPlayer() {
        mMediaPlayer = new IjkMediaPlayer();
        setOptions();
    }

    public void setOptions() {
    }

    public void release() {
        // Only drops the reference and never calls release on the engine; the library also
        // releases the native player.
        mMediaPlayer = null;
    }
}
