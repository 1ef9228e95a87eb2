/*
 * Parking lot detail: name, title, logo, people, address, phone, type, charging rules, free and
 * total counts, and coordinates. Every field is a read-only string.
 */
package meeting.dajing.com.bean;

/**
 * 停车场详情
 */
public class WisdomPartDetailBean {

    private String name;
    private String title;
    private String logo;
    private String people;
    private String address;
    private String tel;
    private String type;
    private String charging_rules;
    /**
     * free, total, lat and lng are strings here, unlike the double coordinates in WisdomPartBean,
     * so any arithmetic or map placement must parse them first and handle null or non-numeric
     * text.
     */
    private String free;
    private String total;
    private String lat;
    private String lng;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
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

    public String getType() {
        return type;
    }

    public String getCharging_rules() {
        return charging_rules;
    }

    public String getFree() {
        return free;
    }

    public String getTotal() {
        return total;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
