/*
 * Carries an item position and an int type, both set by the constructor and left unchecked.
 */
package meeting.dajing.com.bean;

public class TravelMoreAudioClickEvent {
    public int position;
    public int type;

    public TravelMoreAudioClickEvent(int position, int type) {
        this.position = position;
        this.type = type;
    }
}
