/*
 * LitePal-persisted record, since it extends DataSupport, that links a cid and a uid to a left and
 * a right selection flag.
 */
package meeting.dajing.com.bean;

import org.litepal.crud.DataSupport;

public class ApplyPeopleSaveBean extends DataSupport {
    private String cid;
    /**
     * Boxed Boolean flags can be null when never set or when a setter receives null, and both
     * getters report null as false. Example: setRightSelected(null) followed by getRightSelected()
     * gives false.
     */
    private Boolean isLeftSelected;
    private Boolean isRightSelected;
    private String uid;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    /**
     * An unset flag reads as false.
     */
    public Boolean getLeftSelected() {
        if (Boolean.TRUE.equals(isLeftSelected))
            return true;
        else
            return false;
    }

    public void setLeftSelected(Boolean leftSelected) {
        isLeftSelected = leftSelected;
    }

    /**
     * Same rule as getLeftSelected: an unset flag reads as false.
     */
    public Boolean getRightSelected() {
        if (Boolean.TRUE.equals(isRightSelected))
            return true;
        else
            return false;
    }

    public void setRightSelected(Boolean rightSelected) {
        isRightSelected = rightSelected;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
