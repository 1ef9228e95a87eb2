/*
 * Serializable, LitePal-persisted record of one selected address: its name, real name, parent
 * name, level, code, parent code, mode, status and selection time. Several getters replace missing
 * values so callers can skip null checks.
 */
package meeting.dajing.com.bean;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class MessageAddressSelectedBean extends DataSupport implements Serializable {
    /**
     * status starts as true and is boxed; isStatus maps null to false, so a null value reads as
     * false instead of throwing on unboxing.
     */
    private Boolean status = true;
    private String name;
    private String level;
    /**
     * realName and pName start as empty strings, but their setters accept null and their getters
     * return it unchanged.
     */
    private String realName = "";
    private String pName = "";
    private String addCode;
    private int mode;
    private long selectedTime;
    private String PCode;//选择时的父类的编码

    public String getPCode() {
        // Null becomes the empty string, so a missing parent code compares equal to an explicit
        // "".
        return PCode == null ? "" : PCode;
    }

    public void setPCode(String PCode) {
        this.PCode = PCode;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getAddCode() {
        // Same null-to-empty rule as getPCode; for example, an unset addCode returns "".
        return addCode == null ? "" : addCode;
    }

    public void setAddCode(String addCode) {
        this.addCode = addCode;
    }

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public long getSelectedTime() {
        return selectedTime;
    }

    public void setSelectedTime(long selectedTime) {
        this.selectedTime = selectedTime;
    }

    public boolean isStatus() {
        if (status == null) {
            return false;
        }
        return status;
    }

    /**
     * Takes a primitive, so this setter itself never stores null.
     */
    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Lists selectedTime, status, name, level, realName, pName, addCode and mode. status
        // prints the raw Boolean, so a null value shows as null even though isStatus would report
        // false.
        return "MessageAddressSelectedBean{" +
                "selectedTime=" + selectedTime +
                ", status=" + status +
                ", name='" + name + '\'' +
                ", level='" + level + '\'' +
                ", realName='" + realName + '\'' +
                ", pName='" + pName + '\'' +
                ", addCode='" + addCode + '\'' +
                ", mode=" + mode +
                '}';
    }
}
