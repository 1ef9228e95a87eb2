package meeting.dajing.com.bean;

import org.litepal.crud.DataSupport;

/**
 * Persisted through LitePal's DataSupport, so each field maps to a stored column.
 */
public class ApplyPeopleSaveBean extends DataSupport {
    private String cid;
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
     * The flag must be set first, because unboxing a null Boolean throws NullPointerException.
     */
    public Boolean getLeftSelected() {
        if (isLeftSelected)
            return true;
        else
            return false;
    }

    public void setLeftSelected(Boolean leftSelected) {
        isLeftSelected = leftSelected;
    }

    /**
     * Same rule as getLeftSelected: set the flag before reading it.
     */
    public Boolean getRightSelected() {
        if (isRightSelected)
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
