/*
 * Serializable, LitePal-persisted scenic entry with an id, a name, a selection flag and the time
 * it was selected.
 */
package meeting.dajing.com.bean;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class MessageAddressScenicBena extends DataSupport implements Serializable {

    /**
     * A boxed Boolean that starts as false; isSelected still guards against null and reports it as
     * false.
     */
    private Boolean isSelected = false;
    private String scenic_id;
    private String scenic_name;
    /**
     * Primitive long, so it is 0 until setSelectedTime runs.
     */
    private long selectedTime;

    public long getSelectedTime() {
        return selectedTime;
    }

    public void setSelectedTime(long selectedTime) {
        this.selectedTime = selectedTime;
    }

    public boolean isSelected() {
        return isSelected == null ? false : isSelected;
    }

    /**
     * Takes a primitive, so this setter can never store null.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getScenic_id() {
        return scenic_id;
    }

    public void setScenic_id(String scenic_id) {
        this.scenic_id = scenic_id;
    }

    public String getScenic_name() {
        return scenic_name;
    }

    public void setScenic_name(String scenic_name) {
        this.scenic_name = scenic_name;
    }
}
