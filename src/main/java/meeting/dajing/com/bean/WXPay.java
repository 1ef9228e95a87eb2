/*
 * WeChat Pay order parameters returned by the server, all read-only strings.
 */
package meeting.dajing.com.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付参数
 */
public class WXPay {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;

    /**
     * The JSON key is package, a Java keyword, so Gson maps it onto packageX; changing the
     * annotation value would leave this field null.
     */
    @SerializedName("package")
    private String packageX;

    public String getPackageX() {
        return packageX;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
