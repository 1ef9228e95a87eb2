/*
 * Event reporting a click on a second-level address item: its position, the list it belongs to,
 * mode, selection state and parentIndex.
 */
package meeting.dajing.com.bean;

import java.util.List;

public class MessageAddressSecondItemClickEvent {

    public boolean isSelected;
    public int parentIndex;//相对于省份的位置 ，在这里只用作 - 0 与 其他
    public int position;
    public List<MessageFirstAddressBean> messageSecondAddressBeans;
    public int mode;


    /**
     * Arguments arrive as position, list, mode, isSelected, parentIndex, the same order as
     * MessageAddressSecondItemClickListener, so a listener can pass its arguments straight
     * through.
     */
    public MessageAddressSecondItemClickEvent(int position, List<MessageFirstAddressBean> messageSecondFirstAddressBeans, int mode, boolean isSelected, int parentIndex) {
        this.position = position;
        this.messageSecondAddressBeans = messageSecondFirstAddressBeans;
        this.mode = mode;
        this.isSelected = isSelected;
        this.parentIndex = parentIndex;
    }

}
