/*
 * One direction inside a project: just an id and a title, both read-only strings.
 */
package meeting.dajing.com.bean;

/**
 * 项目里的一个方向
 */
public class WisdomDirectionBean {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
