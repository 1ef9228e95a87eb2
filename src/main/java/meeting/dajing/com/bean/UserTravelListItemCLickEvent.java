/*
 * Carries one list position int; the constructor stores it without a bounds check.
 */
package meeting.dajing.com.bean;

public class UserTravelListItemCLickEvent {

    public int position;

    public UserTravelListItemCLickEvent(int position) {
        this.position = position;
    }

}
