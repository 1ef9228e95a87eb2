/*
 * Pairs a list position with a path string, both stored exactly as given.
 */
package meeting.dajing.com.bean;

public class TravelSyntheticVedioPlayEvent {
    public int position;
    public String path;

    public TravelSyntheticVedioPlayEvent(int position, String path) {
        this.position = position;
        this.path = path;
    }
}
