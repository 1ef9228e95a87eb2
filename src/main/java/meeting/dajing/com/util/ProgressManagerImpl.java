/*
 * Remembers a playback position per video URL in one static cache shared by all instances, keeping
 * at most 100 URLs and dropping the least recently used.
 */
package meeting.dajing.com.util;

import android.util.LruCache;

import com.dueeeke.videoplayer.player.ProgressManager;

/**
 * 视频播放进度保存（内存中，按播放地址），再次播放时从上次的位置继续
 */
public class ProgressManagerImpl extends ProgressManager {

    private static final LruCache<String, Long> progressCache = new LruCache<>(100);

    @Override
    public void saveProgress(String url, long progress) {
        // A progress of 0 means start from the beginning, so the entry is removed rather than
        // stored.
        if (progress == 0) {
            progressCache.remove(url);
            return;
        }
        progressCache.put(url, progress);
    }

    @Override
    public long getSavedProgress(String url) {
        Long progress = progressCache.get(url);
        return progress == null ? 0 : progress;
    }
}
