/*
 * Read-only id and name of an area, plus a settable Lnglat that holds latitude and longitude as
 * strings.
 */
package meeting.dajing.com.bean;

/**
 * 当前位置所在的景区/区域 (getLocationArea)
 */
public class LocationAreaBean {

    private String id;
    private String name;
    private Lnglat lnglat;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Lnglat getLnglat() {
        return lnglat;
    }

    public void setLnglat(Lnglat lnglat) {
        this.lnglat = lnglat;
    }

    /**
     * Lnglat is an inner, non-static class, so creating one in code needs an enclosing instance,
     * as in outer.new Lnglat(). Its fields are also public, so they can be read or written without
     * the accessors.
     */
    public class Lnglat {
        public String lat;
        public String lng;

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }
    }
}
