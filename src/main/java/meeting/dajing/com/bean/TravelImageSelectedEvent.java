/*
 * Carries a boxed Boolean, so isSelected can be null as well as true or false, and unboxing it can
 * throw.
 */
package meeting.dajing.com.bean;

public class TravelImageSelectedEvent {
    public Boolean isSelected;

    public TravelImageSelectedEvent(Boolean isSelected) {
        this.isSelected = isSelected;
    }
}
