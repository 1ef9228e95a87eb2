/*
 * Carries one int type chosen by the sender; the constructor stores it without limiting its range.
 */
package meeting.dajing.com.bean;

public class TravelShareTypeEvent {

    public int type;

    public TravelShareTypeEvent(int type) {
        this.type = type;
    }
}
