/*
 * Read-only work group entry with an id, name, logo and content, plus a string flag for the user's
 * role.
 */
package meeting.dajing.com.bean;

/**
 * 工作组 (GetMyWorkGroup)
 */
public class GrounpBean {

    private String id;
    private String name;
    private String logo;
    private String content;
    private String is_main_group; // "1" 自己创建的工作组（组长）

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getContent() {
        return content;
    }

    /**
     * The flag is a string, so test it with "1".equals(value), not with == or parsing.
     */
    public String getIs_main_group() {
        return is_main_group;
    }
}
