/*
 * Holds one selectable person with read-only uid, name, logo and address, and a selected flag that
 * starts false and is changed through setSelected.
 */
package meeting.dajing.com.bean;

/**
 * 可以选择的人
 */
public class SelectedPeopleBean {

    private String uid;
    private String name;
    private String logo;
    private String address;
    private boolean selected;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getAddress() {
        return address;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
