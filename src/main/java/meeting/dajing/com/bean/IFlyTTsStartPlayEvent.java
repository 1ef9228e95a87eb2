/*
 * Start counterpart of IFlyTTsEndPlayEvent with the same layout: position is stored in setIndex.
 */
package meeting.dajing.com.bean;

public class IFlyTTsStartPlayEvent {
    public int setIndex;
    public IFlyTTsStartPlayEvent(int position) {
        this.setIndex = position;
    }
}
