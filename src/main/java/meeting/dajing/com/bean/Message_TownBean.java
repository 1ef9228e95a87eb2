/*
 * Holds one town with its code, name and the villages under it; all are read-only, and list is
 * null until filled.
 */
package meeting.dajing.com.bean;

import java.util.List;

/**
 * 乡镇 (MessageAddressLimitBean.two)
 */
public class Message_TownBean {

    private String code;
    private String name;
    private List<Message_VallageBean> list;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<Message_VallageBean> getList() {
        return list;
    }
}
