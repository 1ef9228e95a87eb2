/*
 * Event carrying an index; the constructor's position argument lands in the field setIndex.
 */
package meeting.dajing.com.bean;

public class IFlyTTsEndPlayEvent {
    public int setIndex;
    public IFlyTTsEndPlayEvent(int position) {
        this.setIndex = position;
    }
}
