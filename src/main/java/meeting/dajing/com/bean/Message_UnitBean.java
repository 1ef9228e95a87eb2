/*
 * Holds a unit's id and its name text; both are read-only here.
 */
package meeting.dajing.com.bean;

/**
 * 用户单位 (MessageAddressLimitBean.unit)
 */
public class Message_UnitBean {

    private String id;
    private String unit;

    public String getId() {
        return id;
    }

    public String getUnit() {
        return unit;
    }
}
