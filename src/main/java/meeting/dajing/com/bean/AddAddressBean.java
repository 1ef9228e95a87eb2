/*
 * Mutable holder for an address given at five levels, atprovince, atcity, atarea, astreet and
 * avillage, each with a matching code from province_code to village_code. Every field is a String
 * with a plain getter and setter. Nothing here checks that a name and its code agree, or that the
 * levels are filled in order.
 */
package meeting.dajing.com.bean;

public class AddAddressBean {
    /**
     * Level names, from the widest level down; each one pairs with the code field in the same
     * position below.
     */
    private String atprovince;
    private String atcity;
    private String atarea;
    private String astreet;
    private String avillage;
    /**
     * Codes are kept as text, so leading zeros or any other formatting stay exactly as given.
     */
    private String province_code;
    private String city_code;
    private String area_code;
    private String street_code;
    private String village_code;

    public String getAtprovince() {
        return atprovince;
    }

    public void setAtprovince(String atprovince) {
        this.atprovince = atprovince;
    }

    public String getAtcity() {
        return atcity;
    }

    public void setAtcity(String atcity) {
        this.atcity = atcity;
    }

    public String getAtarea() {
        return atarea;
    }

    public void setAtarea(String atarea) {
        this.atarea = atarea;
    }

    public String getAstreet() {
        return astreet;
    }

    public void setAstreet(String astreet) {
        this.astreet = astreet;
    }

    public String getAvillage() {
        return avillage;
    }

    public void setAvillage(String avillage) {
        this.avillage = avillage;
    }

    public String getProvince_code() {
        return province_code;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getStreet_code() {
        return street_code;
    }

    public void setStreet_code(String street_code) {
        this.street_code = street_code;
    }

    public String getVillage_code() {
        return village_code;
    }

    public void setVillage_code(String village_code) {
        this.village_code = village_code;
    }
}
