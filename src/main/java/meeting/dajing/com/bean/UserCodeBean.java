/*
 * Province, city and area codes returned for a place-name lookup, each as a string; a level
 * missing from the response stays null.
 */
package meeting.dajing.com.bean;

/**
 * 省市区名称换来的行政区划代码 (getUserAddressCode)
 */
public class UserCodeBean {

    private String province_code;
    private String city_code;
    private String area_code;

    public String getProvince_code() {
        return province_code;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getArea_code() {
        return area_code;
    }
}
