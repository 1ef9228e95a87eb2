/* Stand-in for DKVideoPlayer's VideoViewManager (not served by Maven Central): remembers the
 * video view last added to it, so Back can go to that view first. */
package com.dueeeke.videoplayer.player;

import java.lang.ref.WeakReference;

public class VideoViewManager {

    private static final VideoViewManager INSTANCE = new VideoViewManager();

    private WeakReference<IjkVideoView> current = new WeakReference<>(null);

    public static VideoViewManager instance() {
        return INSTANCE;
    }

    void setCurrentVideoPlayer(IjkVideoView view) {
        current = new WeakReference<>(view);
    }

    /** True when the current video view used the Back key. */
    public boolean onBackPressed() {
        IjkVideoView view = current.get();
        return view != null && view.onBackPressed();
    }
}
