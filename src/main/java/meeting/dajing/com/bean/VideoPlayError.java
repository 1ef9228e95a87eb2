package meeting.dajing.com.bean;

/**
 * 播放错误
 */

public interface VideoPlayError {
    /**
     * 播放出错
     */
    void videoPlayError();
}
