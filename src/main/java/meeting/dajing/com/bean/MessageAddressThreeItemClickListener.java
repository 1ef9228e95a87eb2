/*
 * Callback that passes the same four values that the matching three-level click event object
 * carries.
 */
package meeting.dajing.com.bean;

import java.util.List;

public interface MessageAddressThreeItemClickListener {
    void messageAddressThreeItemClickListener(int position, List<MessageFirstAddressBean> messageThreeAddressBeans, int mode, boolean isSelected);
}
