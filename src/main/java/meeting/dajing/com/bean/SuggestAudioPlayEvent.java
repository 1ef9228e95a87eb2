/*
 * Carries no data; the type alone is the signal, and the constructor does nothing.
 */
package meeting.dajing.com.bean;

public class SuggestAudioPlayEvent {

    public SuggestAudioPlayEvent() {

    }
}
