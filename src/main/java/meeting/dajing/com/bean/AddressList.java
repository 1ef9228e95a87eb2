/*
 * Wraps a list of Address entries under the key addresses.
 */
package meeting.dajing.com.bean;

import java.util.List;

public class AddressList {

    private List<Address> addresses;

    public List<Address> getAddresses() {
        return addresses;
    }
}
