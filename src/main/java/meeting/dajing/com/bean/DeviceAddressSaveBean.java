/*
 * Holds an area, a street and a village code plus a name, with getters and setters that only read
 * or assign them. In the sample values of the existing comment, each code begins with the one
 * before it and grows from six to nine to twelve digits. No method here checks that nesting.
 */
package meeting.dajing.com.bean;

public class DeviceAddressSaveBean {

    /**
     * area_code : 441247
     * street_code : 441247150
     * village_code : 441247150226
     */

    private String area_code;
    /**
     * All four fields are private and read null until their setters run.
     */
    private String street_code;
    private String village_code;
    /**
     * Not part of the sample comment; null until setName is called.
     */
    private String name;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
