/*
 * Read-only record of a person within range: uid, name, phone, logo, address and max_address, plus
 * a check flag that callers set.
 */
package meeting.dajing.com.bean;

/**
 * 管辖范围内的人 (getUserRange)
 */
public class GetUserRangeBean {

    private String uid;
    private String name;
    private String tel;
    private String logo;
    private String address;
    /**
     * address and max_address are separate strings, and nothing here relates or checks the two.
     */
    private String max_address;
    /**
     * check starts false and is the only field with a setter, so selecting a person never changes
     * the loaded data.
     */
    private boolean check;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getLogo() {
        return logo;
    }

    public String getAddress() {
        return address;
    }

    public String getMax_address() {
        return max_address;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
