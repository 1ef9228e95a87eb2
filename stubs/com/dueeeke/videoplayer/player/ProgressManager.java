/* Stand-in for DKVideoPlayer's ProgressManager (not served by Maven Central): where a video view
 * keeps the position it reached for a URL, so a later start resumes there. */
package com.dueeeke.videoplayer.player;

public abstract class ProgressManager {

    public abstract void saveProgress(String url, long progress);

    public abstract long getSavedProgress(String url);
}
