/*
 * One page of favorited news: a total count, a Page with current and average, and the list of
 * FavoritesNewsInfo items. Page and FavoritesNewsInfo are static nested classes, so they can be
 * created without an outer instance, unlike the inner Page in BasePageBean. Every field is public
 * and also has a getter and setter, page and items are null until set, and nothing keeps total,
 * page and items consistent.
 */
package meeting.dajing.com.bean;

import java.util.List;

public class FavoritesNewsBean {

    public Page page;
    /**
     * An int that defaults to 0 and is not derived from items.size().
     */
    public int total;
    /**
     * The setter keeps the caller's list reference rather than a copy.
     */
    public List<FavoritesNewsInfo> items;

    public void setPage(Page page) {
        this.page = page;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setItems(List<FavoritesNewsInfo> items) {
        this.items = items;
    }

    public Page getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }

    public List<FavoritesNewsInfo> getItems() {
        return items;
    }

    public static class Page {

        public int current;
        /**
         * current and average both read 0 until set, and nothing here ties them to the items list.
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
     * One entry in the list. views is a String here, while FootItem uses an int, so the two
     * classes cannot be filled the same way.
     */
    public static class FavoritesNewsInfo {

        public String news_id;
        public String title;
        public String logo;
        public String address;
        /**
         * Stored as text; no date format is parsed or checked.
         */
        public String createtime;
        public String views;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setNews_id(String news_id) {
            this.news_id = news_id;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setViews(String views) {
            this.views = views;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTitle() {
            return title;
        }

        public String getNews_id() {
            return news_id;
        }

        public String getLogo() {
            return logo;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getViews() {
            return views;
        }

        public String getAddress() {
            return address;
        }

    }
}
