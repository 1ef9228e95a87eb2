/*
 * Pairs a data position with a boxed Boolean playOrPause; because it is boxed, that flag may be
 * null, and unboxing a null throws.
 */
package meeting.dajing.com.bean;

public class TravelMoreAudioPlayEvent {
    public int dataPosition;
    public Boolean playOrPause;

    public TravelMoreAudioPlayEvent(int dataPosition, Boolean playOrPause) {
        this.dataPosition = dataPosition;
        this.playOrPause = playOrPause;
    }
}
