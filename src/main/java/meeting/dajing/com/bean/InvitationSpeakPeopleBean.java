package meeting.dajing.com.bean;

import org.litepal.crud.DataSupport;

public class InvitationSpeakPeopleBean extends DataSupport {
    /**
     * Boxed Boolean, so getRightSelected returns null if never set, and unboxing that throws.
     */
    private Boolean isRightSelected;

    public Boolean getRightSelected() {
        return isRightSelected;
    }

    public void setRightSelected(Boolean rightSelected) {
        isRightSelected = rightSelected;
    }

    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
