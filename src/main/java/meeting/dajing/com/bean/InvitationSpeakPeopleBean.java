/*
 * LitePal-persisted record pairing a uid with a selection flag; extending DataSupport lets LitePal
 * store and load it as a table row.
 */
package meeting.dajing.com.bean;

import org.litepal.crud.DataSupport;

public class InvitationSpeakPeopleBean extends DataSupport {
    /**
     * Boxed Boolean; getRightSelected reads an unset flag as false.
     */
    private Boolean isRightSelected;

    /**
     * Declared as Boolean but never returns null, because Boolean.TRUE.equals yields a primitive
     * that is boxed on return.
     */
    public Boolean getRightSelected() {
        return Boolean.TRUE.equals(isRightSelected);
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
