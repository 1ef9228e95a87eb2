/*
 * Carries an openVoice flag as a Boolean wrapper, so it can also be null.
 */
package meeting.dajing.com.bean;

public class NaviVoiceEvent {

    public Boolean openVoice;

    public NaviVoiceEvent(Boolean openVoice) {
        this.openVoice = openVoice;
    }
}
