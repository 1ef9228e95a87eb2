/*
 * Wraps one InfoDetailBean describing a scenic area: id, title, favorite flag, Wi-Fi name and
 * password, name, province, city and area, logo, and short and long descriptions. Unlike most
 * beans here every field is private, so reads and writes go only through the accessors, which
 * assign and return values without checks.
 */
package meeting.dajing.com.bean;

public class ScenicAreaBean {


    /**
     * info stays null until setInfo is called, so calling getInfo().getName() without a null check
     * throws.
     */
    private InfoDetailBean info;

    public InfoDetailBean getInfo() {
        return info;
    }

    public void setInfo(InfoDetailBean info) {
        this.info = info;
    }

    public static class InfoDetailBean {
        private String id;
        private String title;
        /**
         * is_favorite is a primitive boolean that defaults to false when never set. Its getter is
         * named isIs_favorite, which bean-style introspection reads as a property named
         * is_favorite.
         */
        private boolean is_favorite;
        /**
         * The Wi-Fi password is held as plain text and returned as is by getWifipwd.
         */
        private String wifiname;
        private String wifipwd;
        private String name;
        private String atprovince;
        private String atcity;
        private String atarea;
        private String logo;
        private String shortdec;
        /**
         * shortdec, shortdecminor and description are three separate text fields; nothing here
         * derives one from another.
         */
        private String shortdecminor;
        private String description;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setIs_favorite(boolean is_favorite) {
            this.is_favorite = is_favorite;
        }

        public boolean isIs_favorite() {
            return is_favorite;
        }

        public void setWifiname(String wifiname) {
            this.wifiname = wifiname;
        }

        public void setWifipwd(String wifipwd) {
            this.wifipwd = wifipwd;
        }

        public String getWifiname() {
            return wifiname;
        }

        public String getWifipwd() {
            return wifipwd;
        }

        public void setName(String name) {
            this.name = name;
        }
        public void setAtprovince(String atprovince) {
            this.atprovince = atprovince;
        }
        public void setAtcity(String atcity) {
            this.atcity = atcity;
        }
        public void setAtarea(String atarea) {
            this.atarea = atarea;
        }
        public void setLogo(String logo) {
            this.logo = logo;
        }
        public void setShortdec(String shortdec) {
            this.shortdec = shortdec;
        }
        public void setShortdecminor(String shortdecminor) {
            this.shortdecminor = shortdecminor;
        }
        public void setDescription(String description) {
            this.description = description;
        }
        public String getName() {
            return name;
        }
        public String getAtprovince() {
            return atprovince;
        }
        public String getAtcity() {
            return atcity;
        }
        public String getAtarea() {
            return atarea;
        }
        public String getLogo() {
            return logo;
        }
        public String getShortdec() {
            return shortdec;
        }
        public String getShortdecminor() {
            return shortdecminor;
        }
        public String getDescription() {
            return description;
        }
    }
}
