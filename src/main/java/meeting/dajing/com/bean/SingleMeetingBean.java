/*
 * Holds one page of meetings, with page for paging data and items for the entries on the page.
 * Only SingleMeetingInfo is Serializable; the outer page object is not, so entries must be passed
 * individually rather than the page.
 */
package meeting.dajing.com.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 会议列表 (分页)
 */
public class SingleMeetingBean {

    private DataPage page;
    private List<SingleMeetingInfo> items;

    public DataPage getPage() {
        return page;
    }

    public List<SingleMeetingInfo> getItems() {
        return items;
    }

    public static class SingleMeetingInfo implements Serializable {
        private String id;
        private String title;
        private String content;
        private String name;
        private String start;
        private String time;
        private String hy_status; // 0 未开始, 1 进行中, 3 已结束

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getName() {
            return name;
        }

        public String getStart() {
            return start;
        }

        public String getTime() {
            return time;
        }

        /**
         * Returns the status as text; compare it with equals on strings rather than as a number,
         * and handle null.
         */
        public String getHy_status() {
            return hy_status;
        }
    }
}
