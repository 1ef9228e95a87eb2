/*
 * Read-only title, phone number and content for a hotline entry, with getters and no setters.
 */
package meeting.dajing.com.bean;

/**
 * 星河服务热线 (getCompanyInfo)
 */
public class ComapnyBean {

    private String title;
    private String tel;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getTel() {
        return tel;
    }

    public String getContent() {
        return content;
    }
}
