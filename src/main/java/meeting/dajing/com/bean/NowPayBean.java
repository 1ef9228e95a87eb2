/*
 * Holds the data for one item about to be paid for: shop, item identity, names, price, count,
 * chosen attributes, total, logo and postage. Every field is a public String with a matching
 * getter and setter. No parsing or checks happen here, so numeric values such as price and
 * item_total must be parsed by the caller.
 */
package meeting.dajing.com.bean;

public class NowPayBean {

    public String shop_name;
    public String special;
    /**
     * postage is text like the other amounts, so an absent value reads null rather than 0.
     */
    public String postage;
    public String item_id;
    public String item_name;
    public String item_tag_name;
    public String item_cat_name;
    /**
     * price, item_count and item_total are independent strings; nothing here keeps item_total
     * equal to price times item_count, so "5" and "3" are not turned into "15".
     */
    public String price;
    public String item_count;
    public String item_attr_name;
    public String item_total;
    public String item_logo;


    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public String getSpecial() {
        return special;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public String getPostage() {
        return postage;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public void setItem_tag_name(String item_tag_name) {
        this.item_tag_name = item_tag_name;
    }

    public void setItem_cat_name(String item_cat_name) {
        this.item_cat_name = item_cat_name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setItem_count(String item_count) {
        this.item_count = item_count;
    }

    public void setItem_attr_name(String item_attr_name) {
        this.item_attr_name = item_attr_name;
    }

    public void setItem_total(String item_total) {
        this.item_total = item_total;
    }

    public void setItem_logo(String item_logo) {
        this.item_logo = item_logo;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getItem_tag_name() {
        return item_tag_name;
    }

    public String getItem_cat_name() {
        return item_cat_name;
    }

    public String getPrice() {
        return price;
    }

    public String getItem_count() {
        return item_count;
    }

    public String getItem_attr_name() {
        return item_attr_name;
    }

    public String getItem_total() {
        return item_total;
    }

    public String getItem_logo() {
        return item_logo;
    }
}
