/*
 * Holds one person in the list of who may see my location; only status has a setter, so it is the
 * one field code can change after the object is built.
 */
package meeting.dajing.com.bean;

/**
 * 可以查看我位置的人 (getWhoLocationMe), status "0" 允许
 */
public class LocationMeBean {

    private String uid;
    private String name;
    private String logo;
    private String address;
    private String status;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
