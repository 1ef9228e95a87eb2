/*
 * One local news item, with every field including views and createtime kept as text from the
 * server, so any counting or date handling parses it first.
 */
package meeting.dajing.com.bean;

/**
 * 本地新闻列表的一条 (getAreaNews)
 */
public class AreaNews {

    private String news_id;
    private String title;
    private String logo;
    private String address;
    private String createtime;
    private String views;

    public String getNews_id() {
        return news_id;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getAddress() {
        return address;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getViews() {
        return views;
    }
}
