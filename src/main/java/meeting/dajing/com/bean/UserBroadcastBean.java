/*
 * One page of the user's broadcast records: DataPage paging info plus that page's items, both null
 * until set.
 */
package meeting.dajing.com.bean;

import java.util.List;

/**
 * 我的宣传记录 (分页)
 */
public class UserBroadcastBean {

    private DataPage page;
    private List<UserBroadcastItemBean> items;

    public DataPage getPage() {
        return page;
    }

    public List<UserBroadcastItemBean> getItems() {
        return items;
    }
}
