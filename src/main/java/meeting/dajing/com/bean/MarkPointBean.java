/*
 * Holds the id and name of one point; both are read-only through this class.
 */
package meeting.dajing.com.bean;

/**
 * 景区里的点 (getScenicSpotList)
 */
public class MarkPointBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
