/*
 * Event carrying a single public boolean, isRefrsh, set at construction.
 */
package meeting.dajing.com.bean;

public class AddressRefrshDataEvent {
    public boolean isRefrsh;

    public AddressRefrshDataEvent(boolean isRefrsh) {
        this.isRefrsh = isRefrsh;
    }
}
