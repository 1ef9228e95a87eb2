/*
 * Carries one int status; any value is accepted, and nothing here maps it to named states.
 */
package meeting.dajing.com.bean;

/**
 * 影片播放状态的
 */

public class VideoPlatStatuEvent {
    public int status ;
    public VideoPlatStatuEvent(int status) {
        this.status = status;
    }
}
