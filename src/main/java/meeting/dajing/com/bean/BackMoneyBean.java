/*
 * Describes one item: shop name, creation time, item id, name, logo and attribute name, now and
 * old price, count, total, and a list of Reason entries that each hold an id, a title and a
 * selection flag. All values are Strings except the Reason list and its flag. total is stored as
 * given rather than computed from price and count.
 */
package meeting.dajing.com.bean;

import java.util.List;

public class BackMoneyBean {

    /**
     * The fields are public, so callers can read or write them without the accessors.
     */
    public String shop_name;
    public String createtime;
    public String item_id;
    public String name;
    public String logo;
    public String item_attr_name;
    public String now_price;
    public String old_price;
    public String item_count;
    public String total;
    /**
     * Stays null until setReason is called or the field is assigned directly.
     */
    public List<Reason> reason;

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setItem_attr_name(String item_attr_name) {
        this.item_attr_name = item_attr_name;
    }

    public void setNow_price(String now_price) {
        this.now_price = now_price;
    }

    public void setItem_count(String item_count) {
        this.item_count = item_count;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setOld_price(String old_price) {
        this.old_price = old_price;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setReason(List<Reason> reason) {
        this.reason = reason;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getItem_attr_name() {
        return item_attr_name;
    }

    public String getNow_price() {
        return now_price;
    }

    public String getItem_count() {
        return item_count;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getOld_price() {
        return old_price;
    }

    public String getTotal() {
        return total;
    }

    public List<Reason> getReason() {
        return reason;
    }

    /**
     * One selectable reason. isSelected starts false and changes only through setSelected or a
     * direct field write, so nothing here stops several reasons from being selected at once.
     */
    public static class Reason {

        public String id;
        public String title;
        public boolean isSelected;

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
