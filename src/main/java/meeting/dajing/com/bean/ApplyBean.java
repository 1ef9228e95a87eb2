/*
 * Carries one application: id and uid, start_time, end_time, types, state, time and duration, a
 * name, logo, tel, content and opinion, a full address string, and the address again split into
 * five named levels with a code for each. Every field is a String, including the times and
 * duration, so no parsing or checking happens here.
 */
package meeting.dajing.com.bean;

public class ApplyBean {

    private String id;
    private String uid;
    private String start_time;
    private String end_time;
    private String types;
    private String state;
    private String name;
    private String logo;
    private String address;
    private String tel;
    private String content;
    private String opinion;
    private String time;
    private String duration;
    /**
     * atprovince to avillage name the five levels, and province_code to village_code hold their
     * codes in the same order. The address field is separate and is not built from these.
     */
    private String atprovince;
    private String atcity;
    private String atarea;
    private String astreet;
    private String avillage;
    private String province_code;
    private String city_code;
    private String area_code;
    private String street_code;
    private String village_code;

    public String getId() {
        return id;
    }

    /**
     * setId is the only setter, so id is the only field outside code can change; every other field
     * has a getter only.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getTypes() {
        return types;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getTime() {
        return time;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getUid() {
        return uid;
    }

    public String getLogo() {
        return logo;
    }

    public String getAddress() {
        return address;
    }

    public String getArea_code() {
        return area_code;
    }

    public String getAstreet() {
        return astreet;
    }

    public String getAtarea() {
        return atarea;
    }

    public String getAtprovince() {
        return atprovince;
    }

    public String getDuration() {
        return duration;
    }

    public String getProvince_code() {
        return province_code;
    }

    public String getAvillage() {
        return avillage;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getTel() {
        return tel;
    }

    public String getAtcity() {
        return atcity;
    }

    public String getOpinion() {
        return opinion;
    }


    public String getState() {
        return state;
    }

    public String getStreet_code() {
        return street_code;
    }

    public String getVillage_code() {
        return village_code;
    }
}
