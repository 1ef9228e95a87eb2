/*
 * Read-only code and name of one village, the leaf type in a town's list.
 */
package meeting.dajing.com.bean;

/**
 * 村/居委会
 */
public class Message_VallageBean {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
