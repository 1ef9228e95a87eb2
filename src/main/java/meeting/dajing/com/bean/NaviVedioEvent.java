/*
 * Carries a single boolean, isPlay, as an event object.
 */
package meeting.dajing.com.bean;

public class NaviVedioEvent {

    public boolean isPlay;

    public NaviVedioEvent(boolean isPlay) {
        this.isPlay = isPlay;
    }
}
