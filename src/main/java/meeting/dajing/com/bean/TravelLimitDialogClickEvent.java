/*
 * Same shape as TravelLimitAdapterClickEvent: one scenic name string in a public field, stored
 * without checks.
 */
package meeting.dajing.com.bean;

public class TravelLimitDialogClickEvent {

    public String scenicName;

    public TravelLimitDialogClickEvent(String scenicName) {
        this.scenicName = scenicName;
    }
}
