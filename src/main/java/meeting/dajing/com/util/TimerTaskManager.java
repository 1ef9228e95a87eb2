/*
 * Runs a given task once a second on the main thread by re-posting one loop runnable; start runs
 * it at once, stop or removal cancels the pending post.
 */
package meeting.dajing.com.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 播放进度更新：在主线程上每秒执行一次设置的任务
 */
public class TimerTaskManager {

    private static final long PERIOD = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable updateProgressTask;
    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            if (updateProgressTask != null) {
                updateProgressTask.run();
                // Re-posts only while a task is set, so clearing the task also ends the loop.
                handler.postDelayed(this, PERIOD);
            }
        }
    };

    public void setUpdateProgressTask(Runnable task) {
        updateProgressTask = task;
    }

    public void startToUpdateProgress() {
        // Removing first keeps repeated start calls from running two loops at once.
        handler.removeCallbacks(loop);
        handler.post(loop);
    }

    public void stopToUpdateProgress() {
        handler.removeCallbacks(loop);
    }

    public void removeUpdateProgressTask() {
        stopToUpdateProgress();
        updateProgressTask = null;
    }
}
