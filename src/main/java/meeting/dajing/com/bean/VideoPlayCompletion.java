package meeting.dajing.com.bean;

/**
 * 播放器播放完成
 */

public interface VideoPlayCompletion {
    /**
     * 播放完成
     */
    void videoPlayCompletion();
}
