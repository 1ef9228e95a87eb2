/*
 * A process-wide recorder that writes one file per take into the cache's record folder. While
 * recording, it reports level and elapsed time to one listener every 100 ms. startRecord first
 * cancels any take in progress. stopRecord reports the path, and cancelRecord deletes the file;
 * both release the recorder and end the polling. isTmpConversition must be set before startRecord,
 * since it chooses AMR-NB (.amr) or AAC in MPEG-4 (.m4a).
 */
package meeting.dajing.com.util;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

import meeting.dajing.com.BaseApplication;

/**
 * 录音工具（单例）：startRecord 开始录音，录音中每100毫秒回调分贝和时长，
 * stopRecord 结束并回调文件路径，cancelRecord 取消并删除文件。
 * 临时会话（isTmpConversition）发送融云语音消息，录成 amr 格式，其他情况录成 aac(m4a)。
 */
public class AudioRecoderUtils {

    private static final int SPACE = 100;// 间隔取样时间

    private static AudioRecoderUtils instance;

    public boolean isTmpConversition;

    private MediaRecorder mediaRecorder;
    private String filePath;
    private long startTime;
    private OnAudioStatusUpdateListener audioStatusUpdateListener;
    /**
     * Bound to the main looper, so every poll after the first one, and its listener callback, runs
     * on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable updateStatus = new Runnable() {
        @Override
        public void run() {
            updateMicStatus();
        }
    };

    public static synchronized AudioRecoderUtils getInstance() {
        if (instance == null) {
            instance = new AudioRecoderUtils();
        }
        return instance;
    }

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener listener) {
        audioStatusUpdateListener = listener;
    }

    public void startRecord() {
        if (mediaRecorder != null) {
            // An unfinished take is cancelled, so its file is deleted instead of reported.
            cancelRecord();
        }
        File dir = new File(BaseApplication.appContext.getCacheDir(), "record");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            if (isTmpConversition) {
                filePath = new File(dir, System.currentTimeMillis() + ".amr").getAbsolutePath();
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            } else {
                filePath = new File(dir, System.currentTimeMillis() + ".m4a").getAbsolutePath();
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            }
            mediaRecorder.setOutputFile(filePath);
            mediaRecorder.prepare();
            mediaRecorder.start();
            // Set only after start succeeds, so reported durations do not include prepare time.
            startTime = System.currentTimeMillis();
            updateMicStatus();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            releaseRecorder();
        }
    }

    /**
     * 停止录音，回调录音文件路径
     */
    public void stopRecord() {
        if (mediaRecorder == null) {
            return;
        }
        try {
            // MediaRecorder.stop throws if no valid audio was captured, for example right after
            // start. The exception is swallowed and the path is still reported.
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        releaseRecorder();
        if (audioStatusUpdateListener != null) {
            audioStatusUpdateListener.onStop(filePath);
        }
    }

    /**
     * 取消录音，删除录音文件
     */
    public void cancelRecord() {
        if (mediaRecorder == null) {
            return;
        }
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        releaseRecorder();
        if (filePath != null) {
            new File(filePath).delete();
        }
        filePath = null;
    }

    private void releaseRecorder() {
        // The pending poll is removed first, so updateMicStatus never runs against a released
        // recorder.
        handler.removeCallbacks(updateStatus);
        if (mediaRecorder != null) {
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    /**
     * 更新麦克风状态：分贝 = 20 * log10(振幅)
     */
    private void updateMicStatus() {
        if (mediaRecorder == null) {
            return;
        }
        // Returns the peak since the previous call. For example, amplitude 1000 gives 20 × 3 = 60
        // dB, and 0 or 1 gives 0, which avoids log of zero.
        double ratio = mediaRecorder.getMaxAmplitude();
        double db = ratio > 1 ? 20 * Math.log10(ratio) : 0;
        if (audioStatusUpdateListener != null) {
            audioStatusUpdateListener.onUpdate(db, System.currentTimeMillis() - startTime);
        }
        // The poll reschedules itself until releaseRecorder removes it.
        handler.postDelayed(updateStatus, SPACE);
    }

    public interface OnAudioStatusUpdateListener {
        /**
         * 录音中
         *
         * @param db   当前声音分贝
         * @param time 录音时长（毫秒）
         */
        void onUpdate(double db, long time);

        /**
         * 停止录音
         *
         * @param filePath 保存路径
         */
        void onStop(String filePath);
    }
}
