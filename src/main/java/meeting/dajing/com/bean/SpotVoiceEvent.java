/*
 * Carries a boxed Boolean, so it may be null, and unboxing null throws NullPointerException.
 */
package meeting.dajing.com.bean;

public class SpotVoiceEvent {
    public  Boolean openVoice;

    public SpotVoiceEvent(Boolean openVoice) {
        this.openVoice = openVoice;
    }
}
