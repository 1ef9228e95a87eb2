/*
 * Event carrying a map from Integer keys to lists of selected addresses; the map reference is
 * stored as passed, not copied.
 */
package meeting.dajing.com.bean;

import java.util.List;
import java.util.Map;

public class MessageAddressSelectedEvent {

    public MessageAddressSelectedEvent(Map<Integer, List<MessageAddressSelectedBean>> selectedAddressList) {
        this.selectedAddressList = selectedAddressList;
    }

    public Map<Integer, List<MessageAddressSelectedBean>> selectedAddressList;


}
