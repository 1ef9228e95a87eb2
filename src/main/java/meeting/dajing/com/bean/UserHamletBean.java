/*
 * One administrative division as a code and a name; the same shape serves every level.
 */
package meeting.dajing.com.bean;

/**
 * 一级行政区划 (省/市/区/街道/村), getUserProvice ... getUserHamlet
 */
public class UserHamletBean {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
