/*
 * One page of FootItem records with the same shape as FavoritesNewsBean: a total, a static Page
 * holding current and average, and an item list. Every field is public and also has a getter and
 * setter, and nothing keeps total, page and items consistent. FootItem holds ids, a time, display
 * text, an int view count and a share link.
 */
package meeting.dajing.com.bean;

import java.util.List;

public class FootDataBean {

    public Page page;
    /**
     * Defaults to 0 and is not computed from items.
     */
    public int total;
    /**
     * Null until setItems runs; the setter stores the caller's list reference, not a copy.
     */
    public List<FootItem> items;

    public void setPage(Page page) {
        this.page = page;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setItems(List<FootItem> items) {
        this.items = items;
    }

    public Page getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }

    public List<FootItem> getItems() {
        return items;
    }

    public static class Page {

        public int current;
        /**
         * Both page values read 0 until set.
         */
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
     * Static, so items can be created without an outer FootDataBean; every String field starts as
     * null.
     */
    public static class FootItem {

        public String id;
        public String spot_id;
        public String uid;
        /**
         * Kept as text, with no format enforced.
         */
        public String time;
        public String logo;
        public String name;
        /**
         * An int, so a missing value reads 0 rather than null, unlike the String views in
         * FavoritesNewsInfo.
         */
        public int views;
        public String address;
        public String scenic_name;
        /**
         * shareurl and its accessors are declared before the other accessors but behave the same
         * as the rest.
         */
        public String shareurl;

        public void setShareurl(String shareurl) {
            this.shareurl = shareurl;
        }

        public String getShareurl() {
            return shareurl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSpot_id(String spot_id) {
            this.spot_id = spot_id;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setViews(int views) {
            this.views = views;
        }

        public void setScenic_name(String scenic_name) {
            this.scenic_name = scenic_name;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getId() {
            return id;
        }

        public String getSpot_id() {
            return spot_id;
        }

        public String getUid() {
            return uid;
        }

        public String getTime() {
            return time;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public int getViews() {
            return views;
        }

        public String getScenic_name() {
            return scenic_name;
        }

        public String getAddress() {
            return address;
        }
    }
}
