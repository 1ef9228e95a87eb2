/*
 * Holds share title, description and image strings behind private fields with plain accessors.
 */
package meeting.dajing.com.bean;

public class Share {
    private String share_title;
    private String share_desc;
    private String share_img;

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public String getShare_img() {
        return share_img;
    }

    /**
     * Each value is wrapped in single quotes, so a title of Hi prints as share_title='Hi'. A null
     * field prints as 'null', which cannot be told apart from the literal text null.
     */
    @Override
    public String toString() {
        return "Share{" +
                "share_title='" + share_title + '\'' +
                ", share_desc='" + share_desc + '\'' +
                ", share_img='" + share_img + '\'' +
                '}';
    }
}
