/*
 * Holds a status flag and a list of entries, each with id, logo, title and content, all read-only.
 */
package meeting.dajing.com.bean;

import java.util.List;

/**
 * 巡查弹窗里的说明 (不经过BaseBean)
 */
public class PopPaBean {

    /**
     * A primitive boolean, so it reads false both when the value is false and when it was never
     * set.
     */
    private boolean status;
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String logo;
        private String title;
        private String content;

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
