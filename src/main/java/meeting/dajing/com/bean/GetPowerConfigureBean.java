/*
 * Read-only permission entry with an id, title and content, plus a check flag that callers toggle.
 */
package meeting.dajing.com.bean;

/**
 * 可以授予的权限 (GetPowerConfigure)
 */
public class GetPowerConfigureBean {

    private String id;
    private String title;
    private String content;
    /**
     * check starts false and has the only setter, so ticking an entry never alters its loaded
     * fields.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
