/*
 * Carries one selection change in a three-level address picker: the position of the entry, the
 * sibling list it belongs to, which level it sits on, and whether it was selected or cleared.
 */
package meeting.dajing.com.bean;

import java.util.List;

public class MessageAddressThreeItemClickEvent {

    //点击对象的位置
    public int position;
    //点击对象的所有兄弟们
    public List<MessageFirstAddressBean> messageThreeAddressBeans;

    //哪一个对象被点击了 0 一级，1 二级，2 三级
    public int mode;
    //选择还是取消
    public boolean isSelected;

    public MessageAddressThreeItemClickEvent(int position, List<MessageFirstAddressBean> messageThreeAddressBeans, int mode, boolean isSelected) {
        this.position = position;
        this.messageThreeAddressBeans = messageThreeAddressBeans;
        this.mode = mode;
        this.isSelected = isSelected;
    }
}
