/*
 * A person who can be added to a work group. It mixes profile data (uid, name, logo, address,
 * unit, tel) with three boolean UI flags that start false.
 */
package meeting.dajing.com.bean;

/**
 * 可以加入工作组的人
 */
public class WorkPeopleBean {

    private String uid;
    private String name;
    private String logo;
    private String address;
    private String unit;
    private String tel;
    /**
     * selected, click and add default to false and change only through their setters, which lets a
     * list adapter keep per-row state on the item itself.
     */
    private boolean selected;
    private boolean click;
    private boolean add;

    public boolean isAdd() {
        return add;
    }

    /**
     * The setter for add is named setIsAdd rather than setAdd, so code that looks for a setter by
     * bean naming will not find it.
     */
    public void setIsAdd(boolean add) {
        this.add = add;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
