/*
 * One project entry: id, tid and title, each a read-only string filled from the response.
 */
package meeting.dajing.com.bean;

/**
 * 智慧项目
 */
public class WisdomProjectBean {

    private String id;
    private String tid;
    private String title;

    public String getId() {
        return id;
    }

    public String getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }
}
