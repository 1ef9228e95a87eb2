/*
 * Holder of two lists, unit of Message_UnitBean and two of Message_TownBean; each is null until
 * set and is returned by reference.
 */
package meeting.dajing.com.bean;

import java.util.List;

public class MessageAddressLimitBean {

    private List<Message_UnitBean> unit;//用户单位

    public List<Message_UnitBean> getUnit() {
        return unit;
    }

    public void setUnit(List<Message_UnitBean> unit) {
        this.unit = unit;
    }

    /**
     * These accessors follow the field name two, not the element type.
     */
    public List<Message_TownBean> getTwo() {
        return two;
    }

    public void setTwo(List<Message_TownBean> two) {
        this.two = two;
    }

    private List<Message_TownBean> two;//乡镇

}
