/*
 * Toilet detail: name, logo, people, address and phone, coordinates, free and total counts for men
 * and women, and readings for nh3, so2, voc, temperature and humidity. Every value is a read-only
 * string.
 */
package meeting.dajing.com.bean;

/**
 * 厕所详情
 */
public class WisdomWcDetailBean {

    private String name;
    private String logo;
    private String people;
    private String address;
    private String tel;
    private String lat;
    private String lng;
    private String man_free;
    /**
     * The counts arrive as strings; to show, say, 3 of 10 free, parse both and guard against null
     * or a non-number before dividing.
     */
    private String man_total;
    private String woman_free;
    private String woman_total;
    private String nh3;
    private String so2;
    private String voc;
    private String temperature;
    private String humidity;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getPeople() {
        return people;
    }

    public String getAddress() {
        return address;
    }

    public String getTel() {
        return tel;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getMan_free() {
        return man_free;
    }

    public String getMan_total() {
        return man_total;
    }

    public String getWoman_free() {
        return woman_free;
    }

    public String getWoman_total() {
        return woman_total;
    }

    public String getNh3() {
        return nh3;
    }

    public String getSo2() {
        return so2;
    }

    public String getVoc() {
        return voc;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getHumidity() {
        return humidity;
    }
}
