/*
 * Holds one page of product summaries: an int total, a Page of current and average ints, and the
 * list of DataBean items. Each item is a shorter product record than ShopDetailBean, with one logo
 * filename under photos rather than a list. SpeakBean.Spot reuses this DataBean for its goods, so
 * changing it changes those too. Apart from the three ints, values are Strings, and every
 * reference is null until set.
 */
package meeting.dajing.com.bean;

import java.util.List;

public class ShopRecementItemBean {

    /**
     * An int, so it reads 0 when never set, which cannot be told apart from a real count of zero.
     */
    public int total;

    public Page page;

    /**
     * Null until set; guard it before calling size() or iterating.
     */
    public List<DataBean> items ;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setItems(List<DataBean> items) {
        this.items = items;
    }

    public int getTotal() {
        return total;
    }

    public Page getPage() {
        return page;
    }

    public List<DataBean> getItems() {
        return items;
    }

    /**
     * Both paging values are ints that default to 0 when never assigned.
     */
    public static class Page{
        public int current;
        public int average;

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setAverage(int average) {
            this.average = average;
        }

        public int getCurrent() {
            return current;
        }

        public int getAverage() {
            return average;
        }

    }


    /**
     * A product summary with the same id, name, price, stock and tag fields as the detail record.
     * It adds orderpaidtotal in place of the monthly count.
     */
    public static class DataBean{
        public String id;
        public String is_cust;
        public String name;
        /**
         * Text again, so parse it before sorting or summing. "10" compared as a string sorts
         * before "9".
         */
        public String price ;
        public String orderpaidtotal;
        public String stock ;
        public String dec_short ;


        public String tag_name ;
        /**
         * Reach the image through photos.logo.filename. Check photos and photos.logo for null
         * first, since either may be missing.
         */
        public Photo photos;

        public void setPhotos(Photo photos) {
            this.photos = photos;
        }

        public Photo getPhotos() {
            return photos;
        }

        public void setOrderpaidtotal(String orderpaidtotal) {
            this.orderpaidtotal = orderpaidtotal;
        }

        public String getOrderpaidtotal() {
            return orderpaidtotal;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_cust(String is_cust) {
            this.is_cust = is_cust;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }



        public void setStock(String stock) {
            this.stock = stock;
        }

        public void setDec_short(String dec_short) {
            this.dec_short = dec_short;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }



        public String getId() {
            return id;
        }

        public String getIs_cust() {
            return is_cust;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }



        public String getStock() {
            return stock;
        }

        public String getDec_short() {
            return dec_short;
        }

        public String getTag_name() {
            return tag_name;
        }




        /**
         * Holds exactly one Logo, where ShopDetailBean.Photo holds a list.
         */
        public static class Photo {

            public Logo logo;


            public void setLogo(Logo logo) {
                this.logo = logo;
            }

            public Logo getLogo() {
                return logo;
            }


            public static class Logo {
                public String filename;


                public void setFilename(String filename) {
                    this.filename = filename;
                }

                public String getFilename() {
                    return filename;
                }
            }
        }


    }








}
