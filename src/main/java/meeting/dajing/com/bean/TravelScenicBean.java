/*
 * Record of a scenic name, a scenic ID and a selected flag. It extends LitePal's DataSupport, so
 * LitePal can save and query it as a table row; its accessors only read and write the fields.
 */
package meeting.dajing.com.bean;

import org.litepal.crud.DataSupport;

public class TravelScenicBean extends DataSupport {

    private String scenicName;
    private String scenicID;
    /**
     * A primitive boolean, so a new bean reads as not selected until setSelected(true) runs.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getScenicID() {
        return scenicID;
    }

    public void setScenicID(String scenicID) {
        this.scenicID = scenicID;
    }

    public String getScenicName() {
        return scenicName;
    }

    public void setScenicName(String scenicName) {
        this.scenicName = scenicName;
    }
}
