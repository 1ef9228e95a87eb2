/*
 * Holds three strings: privacyPolicy, userAgreement and protocol.
 */
package meeting.dajing.com.bean;

public class Agreement {

    private String privacyPolicy;
    private String userAgreement;
    private String protocol;

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public String getUserAgreement() {
        return userAgreement;
    }

    public String getProtocol() {
        return protocol;
    }

    /**
     * protocol is the only field with a setter; outside code can only read the other two.
     */
    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }
}
