/*
 * One page of NowPlanBean entries, reusing MyOrderBean.Page for the current page number and page
 * size.
 */
package meeting.dajing.com.bean;

import java.util.List;

public class NowPlanListBean {

    private MyOrderBean.Page page;
    private List<NowPlanBean> items;

    public MyOrderBean.Page getPage() {
        return page;
    }

    public void setPage(MyOrderBean.Page page) {
        this.page = page;
    }

    public List<NowPlanBean> getItems() {

        return items;
    }

    public void setItems(List<NowPlanBean> items) {
        this.items = items;
    }
}
