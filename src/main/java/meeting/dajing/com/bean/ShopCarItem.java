/*
 * Models a shopping cart as a tree. The top level holds an item count, a total string, a double
 * postage and a list of Sellers. Each Sellers pairs one Seller's contact data with its ShopCarInfo
 * lines, and each line holds a name, a count, category, attribute and tag names, a Price, an int
 * special and a Photo logo. Every node exposes public fields plus plain getters and setters, and
 * item_count and item_total are never derived from the lines.
 */
package meeting.dajing.com.bean;

import java.util.List;

public class ShopCarItem {

    public int item_count;
    /**
     * item_total is a string while postage is a double, so combining them needs item_total parsed
     * first; for example, "12.50" parsed plus 3.0 gives 15.5.
     */
    public String item_total;
    public double postage;

    /**
     * sellers is null until set, so looping over getSellers() without a check throws
     * NullPointerException.
     */
    public List<Sellers> sellers;

    public void setPostage(double postage) {
        this.postage = postage;
    }

    public double getPostage() {
        return postage;
    }

    public List<Sellers> getSellers() {
        return sellers;
    }

    public int getItem_count() {
        return item_count;
    }

    public String getItem_total() {
        return item_total;
    }

    public void setSellers(List<Sellers> sellers) {
        this.sellers = sellers;
    }

    public void setItem_count(int item_count) {
        this.item_count = item_count;
    }

    public void setItem_total(String item_total) {
        this.item_total = item_total;
    }

    /**
     * One group in the cart: a single Seller and the ShopCarInfo lines under it, with the list
     * reference stored as passed.
     */
    public static class Sellers {

        public Seller seller;

        public List<ShopCarInfo> items;

        public void setSeller(Seller seller) {
            this.seller = seller;
        }

        public void setItems(List<ShopCarInfo> items) {
            this.items = items;
        }

        public Seller getSeller() {
            return seller;
        }

        public List<ShopCarInfo> getItems() {
            return items;
        }
    }

    /**
     * tel and mobile are separate strings. seller_id is declared after its accessors, which Java
     * allows because field order does not affect access.
     */
    public static class Seller {
        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }

        public String getSeller_id() {
            return seller_id;
        }
        public String name;
        public String tel;
        public String mobile;
        public String seller_id;

        public void setName(String name) {
            this.name = name;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public String getMobile() {
            return mobile;
        }
    }

    /**
     * One cart line. Its item_count is a String, unlike the int item_count on the outer class, so
     * totaling line quantities requires parsing each one.
     */
    public static class ShopCarInfo {
        public int special;
        public String bkid;
        public String s;
        /**
         * item_logo uses the Photo type nested in this class, not the Photo nested in MyOrderBean.
         */
        public Photo item_logo;

        public void setSpecial(int special) {
            this.special = special;
        }

        public int getSpecial() {
            return special;
        }

        public void setItem_tag_name(String item_tag_name) {
            this.item_tag_name = item_tag_name;
        }

        public void setItem_cat_name(String item_cat_name) {
            this.item_cat_name = item_cat_name;
        }

        public void setItem_attr_name(String item_attr_name) {
            this.item_attr_name = item_attr_name;
        }

        public void setItem_logo(Photo item_logo) {
            this.item_logo = item_logo;
        }

        public String getItem_tag_name() {
            return item_tag_name;
        }

        public String getItem_cat_name() {
            return item_cat_name;
        }

        public String getItem_attr_name() {
            return item_attr_name;
        }

        public Photo getItem_logo() {
            return item_logo;
        }

        public String item_name;
        public String item_count;
        public String item_cat_name;
        public String item_attr_name;
        public String item_tag_name;
        public Price price;

        public void setBkid(String bkid) {
            this.bkid = bkid;
        }

        public void setS(String s) {
            this.s = s;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

        public void setItem_count(String item_count) {
            this.item_count = item_count;
        }

        public void setPrice(Price price) {
            this.price = price;
        }

        public String getBkid() {
            return bkid;
        }

        public String getS() {
            return s;
        }

        public String getItem_name() {
            return item_name;
        }

        public String getItem_count() {
            return item_count;
        }

        public Price getPrice() {
            return price;
        }

        /**
         * Holds price and total as strings, and nothing checks them against the line's count;
         * price 2.00 with count 3 could carry any total.
         */
        public static class Price {

            public String price;
            public String total;

            public void setPrice(String price) {
                this.price = price;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getPrice() {
                return price;
            }

            public String getTotal() {
                return total;
            }
        }
    }

    /**
     * A plain id, title, description and filename record; filename is stored as given, and no path
     * or link is built from it.
     */
    public static class Photo{

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String id;

        public String title;
        public String description;
        public String filename;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getFilename() {
            return filename;
        }

    }
}
