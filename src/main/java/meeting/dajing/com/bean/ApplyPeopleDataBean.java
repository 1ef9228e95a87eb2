/*
 * One person who can be picked as attendee or speaker. The two flags are ints from the server and
 * have setters so a selection can update them. leftSelected and rightSelected hold per-row
 * selection state that starts false, kept on the bean so it survives row recycling.
 */
package meeting.dajing.com.bean;

/**
 * 可以参会/发言的人 (getApplyPeopleList, getSpeakPeople); is_attendee / is_hosts 1 = 是
 */
public class ApplyPeopleDataBean {

    private String uid;
    private String name;
    private String unit;
    private String avatar;
    private String address;
    /**
     * Ints rather than strings, so compare with 1 directly.
     */
    private int is_attendee;
    private int is_hosts;
    private boolean leftSelected;
    private boolean rightSelected;
    private boolean rightDefaultStatu;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAddress() {
        return address;
    }

    public int getIs_attendee() {
        return is_attendee;
    }

    public void setIs_attendee(int is_attendee) {
        this.is_attendee = is_attendee;
    }

    public int getIs_hosts() {
        return is_hosts;
    }

    public void setIs_hosts(int is_hosts) {
        this.is_hosts = is_hosts;
    }

    public boolean isLeftSelected() {
        return leftSelected;
    }

    public void setLeftSelected(boolean leftSelected) {
        this.leftSelected = leftSelected;
    }

    public boolean isRightSelected() {
        return rightSelected;
    }

    public void setRightSelected(boolean rightSelected) {
        this.rightSelected = rightSelected;
    }

    public void setRightDefaultStatu(boolean rightDefaultStatu) {
        this.rightDefaultStatu = rightDefaultStatu;
    }
}
