/*
 * Holder of two Strings, hy_status and end_status, with underscore-named accessors; both are null
 * until set and are never parsed.
 */
package meeting.dajing.com.bean;

public class MeetingOutStatusBean {

    private String hy_status;
    private String end_status;

    public String getHy_status() {
        return hy_status;
    }

    public void setHy_status(String hy_status) {
        this.hy_status = hy_status;
    }

    public String getEnd_status() {
        return end_status;
    }

    public void setEnd_status(String end_status) {
        this.end_status = end_status;
    }
}
