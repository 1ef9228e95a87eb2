/*
 * Describes one address node (name, code, level and parent) with its child list, its open and
 * selected flags, and a count. It can be stored through LitePal because it extends DataSupport.
 * The nested list lets the same type form a tree, so a node's children are again
 * MessageFirstAddressBean objects. The Boolean flags are kept as wrapper objects, and their
 * getters turn null into false.
 */
package meeting.dajing.com.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class MessageFirstAddressBean extends DataSupport implements Serializable {


    private String name;
    private String code;
    private String level;
    private String pname = "";
    private String pcode;
    /**
     * These stay null until a setter runs, and the is… getters report null as false.
     */
    private Boolean isOpenSecondAddress;
    private Boolean isOpenThreeAddress;
    /**
     * Kept as text, and getTotalInt parses it, so a non-numeric value yields 0.
     */
    private String total = "24";
    private List<MessageFirstAddressBean> list = new ArrayList<>();

    private Boolean isSelected;

    /**
     * Starts at 1 rather than 0 before any setter runs.
     */
    private long selectedTime = 1;

    private int parentIndex;



    /**
     * Parses total as a decimal int. "24" gives 24, while null, blank or non-numeric text is
     * caught and gives 0 after the stack trace is printed.
     */
    public int getTotalInt() {
        int i = 0;
        try {
            i = Integer.valueOf(total);
        } catch (Exception e) {
            e.printStackTrace();
            i = 0;
        }
        return i;
    }

    public String getTotal() {
        return total;
    }


    public String getPcode() {
        return pcode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public boolean isOpenSecondAddress() {
        return isOpenSecondAddress == null ? false : isOpenSecondAddress;
    }

    public void setOpenSecondAddress(boolean openSecondAddress) {
        isOpenSecondAddress = openSecondAddress;
    }

    public boolean isOpenThreeAddress() {
        return isOpenThreeAddress == null ? false : isOpenThreeAddress;
    }

    public void setOpenThreeAddress(boolean openThreeAddress) {
        isOpenThreeAddress = openThreeAddress;
    }

    public int getParentIndex() {
        return parentIndex;
    }

    public void setParentIndex(int parentIndex) {
        this.parentIndex = parentIndex;
    }


    public long getSelectedTime() {
        return selectedTime;
    }

    public void setSelectedTime(long selectedTime) {
        this.selectedTime = selectedTime;
    }

    public boolean isSelected() {
        return isSelected == null ? false : isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public List<MessageFirstAddressBean> getList() {
        return list;
    }

    public void setList(List<MessageFirstAddressBean> list) {
        this.list = list;
    }
}
