/*
 * Holds one connection token string, read-only and null until filled.
 */
package meeting.dajing.com.bean;

/**
 * 融云连接token (getToken)
 */
public class RYTokenBean {

    private String token;

    public String getToken() {
        return token;
    }
}
