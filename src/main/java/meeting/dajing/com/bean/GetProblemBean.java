/*
 * Models the problem-list response with its own status flag and one page of data. Its items reuse
 * GetAnswerListBean.DataBean, so any change to that class also changes this list, while page
 * carries the paging counters.
 */
package meeting.dajing.com.bean;

import java.util.List;

/**
 * 问题列表 (getProblemList, GetMyProblem), 不经过BaseBean
 */
public class GetProblemBean {

    private boolean status;
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private DataPage page;
        private List<GetAnswerListBean.DataBean> items;

        public DataPage getPage() {
            return page;
        }

        public List<GetAnswerListBean.DataBean> getItems() {
            return items;
        }
    }
}
