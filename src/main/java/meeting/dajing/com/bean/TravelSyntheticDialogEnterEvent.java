/*
 * Carries a travel name string from the constructor; null or empty names pass through unchanged.
 */
package meeting.dajing.com.bean;

public class TravelSyntheticDialogEnterEvent {
    public String travelName;

    public TravelSyntheticDialogEnterEvent(String travelName) {
        this.travelName = travelName;
    }
}
