/*
 * Models the slogan-list response with its own status flag and a list of DataBean entries, each
 * holding only a note string. The list may be null when absent.
 */
package meeting.dajing.com.bean;

import java.util.List;

/**
 * 评分标语 (getSloganList), 不经过BaseBean
 */
public class GetSloganBean {

    private boolean status;
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String note;

        public String getNote() {
            return note;
        }
    }
}
