/*
 * Callback like MessageAddressSecondItemClickListener, but isSelected comes before mode and a list
 * of already selected entries is added at the end; keep the order straight when forwarding.
 */
package meeting.dajing.com.bean;

import java.util.List;

public interface MessageAddressSecondItemImageClickListener {
    void messageAddressSecondItemImageClickListener(int position, List<MessageFirstAddressBean> messageSecondAddressBeans, boolean isSelected, int mode, int parentIndex, List<MessageFirstAddressBean> selectedAddressBeans);
}
