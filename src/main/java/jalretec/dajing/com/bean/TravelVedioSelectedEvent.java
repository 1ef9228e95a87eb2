/*
 * Carries a single selected flag, which may be null because it is a boxed Boolean.
 */
package jalretec.dajing.com.bean;

public class TravelVedioSelectedEvent {
    public Boolean isSelected;

    public TravelVedioSelectedEvent(Boolean isSelected) {
        this.isSelected = isSelected;
    }

}
