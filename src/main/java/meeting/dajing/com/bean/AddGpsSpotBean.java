/*
 * Holds a spot's scenic_name, name, sea_dis_self, logo, lng and lat as Strings, with one setter
 * and one getter for each field.
 */
package meeting.dajing.com.bean;

public class AddGpsSpotBean {

    /**
     * The fields are public, so they can also be read or written directly; lng and lat are kept as
     * text and never parsed here.
     */
    public String scenic_name;
    public String name;
    public String sea_dis_self;
    public String logo;
    public String lng;
    public String lat;

    public void setScenic_name(String scenic_name) {
        this.scenic_name = scenic_name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSea_dis_self(String sea_dis_self) {
        this.sea_dis_self = sea_dis_self;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getScenic_name() {
        return scenic_name;
    }

    public String getName() {
        return name;
    }

    public String getSea_dis_self() {
        return sea_dis_self;
    }

    public String getLogo() {
        return logo;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }
}
