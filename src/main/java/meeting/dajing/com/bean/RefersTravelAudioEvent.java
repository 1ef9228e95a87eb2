/*
 * The constructor takes trim first and selectedIndex second, the reverse of the field order.
 */
package meeting.dajing.com.bean;

public class RefersTravelAudioEvent {
    public int selectedIndex;
    public String trim;

    public RefersTravelAudioEvent(String trim , int selectedIndex) {
        this.selectedIndex = selectedIndex;
        this.trim = trim;
    }
}
