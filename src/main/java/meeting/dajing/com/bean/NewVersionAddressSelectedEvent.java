/*
 * Bundles the final list of selected MessageAddressSelectedBean entries with one
 * MessageAddressBean. Both are stored by reference, so neither is copied.
 */
package meeting.dajing.com.bean;

import java.util.List;

public class NewVersionAddressSelectedEvent {

    public List<MessageAddressSelectedBean> finalList;
    public MessageAddressBean messageAddressBean;

    public NewVersionAddressSelectedEvent(List<MessageAddressSelectedBean> finalList, MessageAddressBean messageAddressBean) {
        this.finalList = finalList;
        this.messageAddressBean = messageAddressBean;
    }
}
