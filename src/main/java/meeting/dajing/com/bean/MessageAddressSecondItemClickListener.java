/*
 * Callback for a second-level address item; its parameter order matches the constructor of
 * MessageAddressSecondItemClickEvent.
 */
package meeting.dajing.com.bean;

import java.util.List;

public interface MessageAddressSecondItemClickListener {
    void messageAddressSecondItemClickListener(int position, List<MessageFirstAddressBean> messageSecondAddressBeans, int mode, boolean isSelected, int parentIndex);
}
