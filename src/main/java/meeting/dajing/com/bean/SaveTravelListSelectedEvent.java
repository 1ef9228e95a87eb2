/*
 * Carries a list position, an int type, a spot id and isSelected. isSelected is a boxed Boolean
 * that can be null, so unboxing it without a check throws.
 */
package meeting.dajing.com.bean;

public class SaveTravelListSelectedEvent {
    public int position;
    public int type;
    public Boolean isSelected;
    public String spotID;

    /**
     * @param position  列表的位置
     */
    public SaveTravelListSelectedEvent(int position, int type,Boolean isSelected,String spotID) {
        this.position = position;
        this.type = type;
        this.isSelected = isSelected;
        this.spotID = spotID;
    }
}
