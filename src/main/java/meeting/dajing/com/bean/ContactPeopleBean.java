/*
 * Read-only contact search result holding a user id, name, logo and address, each exposed by a
 * getter with no setter.
 */
package meeting.dajing.com.bean;

/**
 * 搜索到的联系人
 */
public class ContactPeopleBean {

    private String uid;
    private String name;
    private String logo;
    private String address;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getAddress() {
        return address;
    }
}
