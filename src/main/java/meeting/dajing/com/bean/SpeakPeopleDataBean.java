/*
 * Holds one person in a meeting with read-only identity and address fields. id and uid are
 * separate strings, and is_prohibit is the only field with a setter, so it is the only value code
 * can change locally.
 */
package meeting.dajing.com.bean;

/**
 * 会议里的人 (主持人/参会人/发言人); is_prohibit "1" 禁言
 */
public class SpeakPeopleDataBean {

    private String id;
    private String uid;
    private String name;
    private String logo;
    private String unit;
    private String address;
    private String status;
    private String is_prohibit;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getUnit() {
        return unit;
    }

    public String getAddress() {
        return address;
    }

    public String getStatus() {
        return status;
    }

    public String getIs_prohibit() {
        return is_prohibit;
    }

    /**
     * Stores any text given; no check limits it to known values.
     */
    public void setIs_prohibit(String is_prohibit) {
        this.is_prohibit = is_prohibit;
    }
}
