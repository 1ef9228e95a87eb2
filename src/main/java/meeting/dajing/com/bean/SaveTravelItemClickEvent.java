/*
 * Pairs a list position with an int mode; neither value is range-checked here.
 */
package meeting.dajing.com.bean;

public class SaveTravelItemClickEvent {
    public int position;
    public int mode;


    public SaveTravelItemClickEvent(int position , int mode) {
        this.position = position;
        this.mode = mode;
    }
}
