/*
 * Carries two primitive flags, isPlay and isreplay, which the constructor sets together.
 */
package meeting.dajing.com.bean;

public class VideoIsPlayEvent {

    public boolean isPlay;
    public boolean isreplay;
    public VideoIsPlayEvent(boolean isPlay,boolean isreplay) {
        this.isPlay = isPlay;
        this.isreplay = isreplay;
    }
}
