/*
 * Bundles a spot ID, two lists of spot ID strings, a travel name and an int mode. The constructor
 * stores the list references as passed, so later changes made through the caller's lists show
 * through this event, and null lists stay null.
 */
package meeting.dajing.com.bean;

import java.util.List;

public class TravelRefreshEvent {
    public String spotID;
    public List<String> selectedSaveSpotIDList;
    public List<String> selectedNoSaveSpotIDList;
    public String travelName;
    public int mode;

    public TravelRefreshEvent(String spotID, List<String> selectedSaveSpotIDList, List<String> selectedNoSaveSpotIDList, String travelName, int mode) {
        this.spotID = spotID;
        this.selectedSaveSpotIDList = selectedSaveSpotIDList;
        this.selectedNoSaveSpotIDList = selectedNoSaveSpotIDList;
        this.travelName = travelName;
        this.mode = mode;
    }
}
