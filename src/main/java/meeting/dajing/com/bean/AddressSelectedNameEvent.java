/*
 * Event carrying one address name String, set at construction.
 */
package meeting.dajing.com.bean;

public class AddressSelectedNameEvent {
    public String addressName;

    public AddressSelectedNameEvent(String addressName) {
        this.addressName = addressName;
    }
}
