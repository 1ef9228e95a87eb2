/* Stand-in for CityPickerView (com.lljjcoder, not served by Maven Central): one entry of the
 * built-in region data, an administrative code and a name. */
package com.lljjcoder.bean;

public class CityBean {

    private final String id;
    private final String name;

    public CityBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
