/*
 * Same shape as NaviVedioEvent: one boolean isPlay flag per event.
 */
package meeting.dajing.com.bean;

public class NaviVedioPlayEvent {

    //是否是播放的
    public boolean isPlay;

    public NaviVedioPlayEvent(boolean isPlay) {
        this.isPlay = isPlay;
    }
}
