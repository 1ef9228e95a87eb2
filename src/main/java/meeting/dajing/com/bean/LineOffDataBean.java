/*
 * Holds one SpeakBean.Spot.InfoBean and a list of SpeakBean.Spot.DataBean, reusing those nested
 * types rather than declaring its own.
 */
package meeting.dajing.com.bean;

import java.util.List;

public class LineOffDataBean {

    public SpeakBean.Spot.InfoBean info;
    /**
     * Public and null until assigned; getList returns this same list reference, not a copy.
     */
    public List<SpeakBean.Spot.DataBean> list;


    public List<SpeakBean.Spot.DataBean> getList() {
        return list;
    }

    public SpeakBean.Spot.InfoBean getInfo() {
        return info;
    }

    public void setList(List<SpeakBean.Spot.DataBean> list) {
        this.list = list;
    }

    public void setInfo(SpeakBean.Spot.InfoBean info) {
        this.info = info;
    }
}
