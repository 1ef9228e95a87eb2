/*
 * Carries one list change: the item position, which list it came from, the new selection state as
 * a nullable Boolean, and the spot id.
 */
package meeting.dajing.com.bean;

public class NoSaveTravelListSelectedEvent {

    public int position;
    //0： 所有景点 1：收藏
    public int type;

    public Boolean isSelected;
    public String spotID;

    public NoSaveTravelListSelectedEvent(int position, int type, Boolean isSelected, String spotID) {
        this.position = position;
        this.type = type;
        this.isSelected = isSelected;
        this.spotID = spotID;
    }
}
