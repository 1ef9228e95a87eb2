/*
 * Holds one page of favourite shops: the paging counters in DataPage and a list of
 * FavoriteShopInfo items. Each item's logo is a nested object rather than a string, so the image
 * file name is reached through getLogo().getFilename().
 */
package meeting.dajing.com.bean;

import java.util.List;

/**
 * 收藏的商家 (分页)
 */
public class FavoriteShopBean {

    private DataPage page;
    private List<FavoriteShopInfo> items;

    public DataPage getPage() {
        return page;
    }

    public List<FavoriteShopInfo> getItems() {
        return items;
    }

    public static class FavoriteShopInfo {
        private String item_id;
        private String title;
        private String item_tag_name;
        /**
         * price and orderpaidtotal are strings, so any arithmetic or numeric sorting on them needs
         * parsing first.
         */
        private String price;
        private String orderpaidtotal;
        private String address;
        /**
         * logo can be null even when the item itself is present, so check getLogo() before calling
         * getFilename().
         */
        private Logo logo;

        public String getItem_id() {
            return item_id;
        }

        public String getTitle() {
            return title;
        }

        public String getItem_tag_name() {
            return item_tag_name;
        }

        public String getPrice() {
            return price;
        }

        public String getOrderpaidtotal() {
            return orderpaidtotal;
        }

        public String getAddress() {
            return address;
        }

        public Logo getLogo() {
            return logo;
        }

        public static class Logo {
            private String filename;

            public String getFilename() {
                return filename;
            }
        }
    }
}
