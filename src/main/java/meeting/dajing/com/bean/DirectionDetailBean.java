/*
 * Read-only description of a direction, holding a title, road, position, content and group name.
 * There is no setter or constructor, so its fields can only be filled by writing private fields
 * directly.
 */
package meeting.dajing.com.bean;

/**
 * 方向详情 (智慧交通)
 */
public class DirectionDetailBean {

    private String title;
    private String road;
    private String position;
    private String content;
    private String group_name;

    public String getTitle() {
        return title;
    }

    public String getRoad() {
        return road;
    }

    public String getPosition() {
        return position;
    }

    public String getContent() {
        return content;
    }

    public String getGroup_name() {
        return group_name;
    }
}
