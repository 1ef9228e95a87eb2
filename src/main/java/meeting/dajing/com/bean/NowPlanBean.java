/*
 * Holds one push plan with read-only server fields and a local check flag used for selection.
 */
package meeting.dajing.com.bean;

/**
 * 推送计划 (NowPlanListBean.items)
 */
public class NowPlanBean {

    private String id;
    private String title;
    private String riqi;
    private String list; // 逗号分隔
    private String notice_types;
    private boolean check;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getRiqi() {
        return riqi;
    }

    /**
     * Returns the raw joined text; callers split it themselves, and null or empty text yields no
     * entries.
     */
    public String getList() {
        return list;
    }

    public String getNotice_types() {
        return notice_types;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
