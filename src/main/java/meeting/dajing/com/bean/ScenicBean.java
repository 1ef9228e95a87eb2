/*
 * Read-only id and name of one scenic area, null until filled.
 */
package meeting.dajing.com.bean;

/**
 * 景区
 */
public class ScenicBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
