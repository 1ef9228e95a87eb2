package meeting.dajing.com.bean;

/**
 * 播放器开始播放
 */

public interface VideoPlayStart {
    /**
     * 视频开始播放
     */
    void videoPlayStart();
}
