/*
 * Two-level data holder: the outer object wraps a single InfoBean, and InfoBean holds thirteen
 * String fields, each with a plain getter and setter and no validation. Every field, including the
 * codes and createtime, is a String, so any numeric or date handling is up to callers. An unset
 * field, or an outer object whose info was never set, yields null.
 */
package meeting.dajing.com.bean;

public class JQinfo {

    /**
     * Null until setInfo is called; getInfo returns this same instance, so edits to it are seen by
     * every holder of the outer object.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Static nested class, so instances can be created without an enclosing JQinfo.
     */
    public static class InfoBean {

        private String id;
        private String uniqueid;
        private String name;
        /**
         * Province, city and area each come as a name plus a separate code field; setting one does
         * not update its partner.
         */
        private String atprovince;
        private String atprovincecode;
        private String atcity;
        private String atcitycode;
        private String atarea;
        private String atareacode;
        private String logo;
        private String shortdec;
        private String description;
        private String createtime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUniqueid() {
            return uniqueid;
        }

        public void setUniqueid(String uniqueid) {
            this.uniqueid = uniqueid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAtprovince() {
            return atprovince;
        }

        public void setAtprovince(String atprovince) {
            this.atprovince = atprovince;
        }

        public String getAtprovincecode() {
            return atprovincecode;
        }

        public void setAtprovincecode(String atprovincecode) {
            this.atprovincecode = atprovincecode;
        }

        public String getAtcity() {
            return atcity;
        }

        public void setAtcity(String atcity) {
            this.atcity = atcity;
        }

        public String getAtcitycode() {
            return atcitycode;
        }

        public void setAtcitycode(String atcitycode) {
            this.atcitycode = atcitycode;
        }

        public String getAtarea() {
            return atarea;
        }

        public void setAtarea(String atarea) {
            this.atarea = atarea;
        }

        public String getAtareacode() {
            return atareacode;
        }

        public void setAtareacode(String atareacode) {
            this.atareacode = atareacode;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getShortdec() {
            return shortdec;
        }

        public void setShortdec(String shortdec) {
            this.shortdec = shortdec;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        /**
         * Builds a debug string listing all thirteen fields in declaration order, each value
         * wrapped in single quotes; a null field prints as 'null', the same as the literal text
         * null. The outer JQinfo does not override toString, so it keeps Object's default.
         */
        @Override
        public String toString() {
            return "InfoBean{" +
                    "id='" + id + '\'' +
                    ", uniqueid='" + uniqueid + '\'' +
                    ", name='" + name + '\'' +
                    ", atprovince='" + atprovince + '\'' +
                    ", atprovincecode='" + atprovincecode + '\'' +
                    ", atcity='" + atcity + '\'' +
                    ", atcitycode='" + atcitycode + '\'' +
                    ", atarea='" + atarea + '\'' +
                    ", atareacode='" + atareacode + '\'' +
                    ", logo='" + logo + '\'' +
                    ", shortdec='" + shortdec + '\'' +
                    ", description='" + description + '\'' +
                    ", createtime='" + createtime + '\'' +
                    '}';
        }
    }
}
