/*
 * Carries one spot ID string in a public field, which the constructor sets with no checks.
 */
package meeting.dajing.com.bean;

public class TravelSyntheticEditEvent {

    public String spotID;

    public TravelSyntheticEditEvent(String spotID) {
        this.spotID = spotID;
    }
}
