/*
 * Carries one scenic name string, stored as given; null or empty names are not rejected.
 */
package meeting.dajing.com.bean;

public class TravelLimitAdapterClickEvent {

    public String scenicName;

    public TravelLimitAdapterClickEvent(String scenicName) {
        this.scenicName = scenicName;
    }
}
