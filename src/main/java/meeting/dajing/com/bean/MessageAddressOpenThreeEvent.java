/*
 * Event carrying an open flag, a list of MessageThreeAddressBean entries, and three ints:
 * position, height and selfIndex.
 */
package meeting.dajing.com.bean;

import java.util.List;

public class MessageAddressOpenThreeEvent {


    public boolean open;
    public int position;
    public List<MessageThreeAddressBean> threeAddressBeanList;
    public int height;
    public int selfIndex;

    /**
     * open is the first field but the third argument; match callers by argument order, not by
     * field order.
     */
    public MessageAddressOpenThreeEvent(int position, List<MessageThreeAddressBean> threeAddressBeanList, boolean open, int height, int selfIndex) {
        this.open = open;
        this.position = position;
        this.threeAddressBeanList = threeAddressBeanList;
        this.height = height;
        this.selfIndex = selfIndex;
    }
}
