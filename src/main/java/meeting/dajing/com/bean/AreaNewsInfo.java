/*
 * Holds one news item's detail inside a nested Info object reached through getInfo. Every Info
 * field is read-only except the favorite flag, which is the one value callers can change after the
 * object is filled.
 */
package meeting.dajing.com.bean;

/**
 * 本地新闻详情 (areaNewsInfo)
 */
public class AreaNewsInfo {

    /**
     * Nothing in this class creates the Info object, so it stays null until it is filled from
     * outside, and callers of getInfo must handle null.
     */
    private Info info;

    public Info getInfo() {
        return info;
    }

    public static class Info {
        private String id;
        private String title;
        private String secondtitle;
        private String scenic_name;
        private String picture;
        private String link;
        private String url;
        private boolean is_favorite;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSecondtitle() {
            return secondtitle;
        }

        public String getScenic_name() {
            return scenic_name;
        }

        public String getPicture() {
            return picture;
        }

        public String getLink() {
            return link;
        }

        public String getUrl() {
            return url;
        }

        public boolean isIs_favorite() {
            return is_favorite;
        }

        /**
         * This is the only setter in Info, so the favorite state can be flipped in place while
         * every other field keeps its loaded value.
         */
        public void setIs_favorite(boolean is_favorite) {
            this.is_favorite = is_favorite;
        }
    }
}
