/*
 * Holds a boxed Boolean, so isSelected may be null as well as true or false.
 */
package meeting.dajing.com.bean;

public class TravelVedioSelectedEvent {

    public Boolean isSelected;

    public TravelVedioSelectedEvent(Boolean isSelected) {
        this.isSelected = isSelected;
    }
}
