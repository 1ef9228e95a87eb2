/*
 * Event carrying two lists of MessageAddressSelectedBean, one of unselected and one of selected
 * entries. Both references are stored as passed, so later changes to those lists show through the
 * event.
 */
package meeting.dajing.com.bean;

import java.util.List;

public class MessageAddressCancelEvent {

    public List<MessageAddressSelectedBean> noSelectedAddressList;
    public List<MessageAddressSelectedBean> selectedAddressList;

    /**
     * The unselected list comes first, then the selected one.
     */
    public MessageAddressCancelEvent(List<MessageAddressSelectedBean> noSelectedAddressList, List<MessageAddressSelectedBean> selectedAddressList) {
        this.noSelectedAddressList = noSelectedAddressList;
        this.selectedAddressList = selectedAddressList;
    }


}
