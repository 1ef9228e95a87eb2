/*
 * Holds one record as fifteen public String fields plus time_success, each paired with a getter
 * and setter that only read or assign it. Because the fields are public, code can bypass the
 * accessors, and both routes change the same value. Nothing is parsed or checked here: money, time
 * and status stay as text, and any field never assigned reads null.
 */
package meeting.dajing.com.bean;

public class BackMoneyDetailBean {
    public String id;
    public String uid;
    public String order_id;
    public String item_id;
    public String choice_id;
    public String explains;
    /**
     * The amount is kept as text, so a caller that needs a number must parse it, and a null or
     * non-numeric value will make that parse fail.
     */
    public String money;
    public String images;
    /**
     * Kept as an unformatted string; no date format is enforced by this class.
     */
    public String time;
    public String status;
    public String name;
    public String logo;
    public String item_attr_nam;
    public String ordersn;
    /**
     * Its getter and setter are declared after getOrdersn, apart from the other setters, but they
     * work the same way.
     */
    public String zt;

    public void setId(String id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setChoice_id(String choice_id) {
        this.choice_id = choice_id;
    }

    public void setExplains(String explains) {
        this.explains = explains;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setItem_attr_nam(String item_attr_nam) {
        this.item_attr_nam = item_attr_nam;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getChoice_id() {
        return choice_id;
    }

    public String getExplains() {
        return explains;
    }

    public String getMoney() {
        return money;
    }

    public String getImages() {
        return images;
    }

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getItem_attr_nam() {
        return item_attr_nam;
    }

    public String getOrdersn() {
        return ordersn;
    }

    public String getZt() {
        return zt;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }

    /**
     * Declared after the accessors, but it is an ordinary public String field like time, read and
     * written the same way.
     */
    public String time_success;

    public void setTime_success(String time_success) {
        this.time_success = time_success;
    }

    public String getTime_success() {
        return time_success;
    }
}
