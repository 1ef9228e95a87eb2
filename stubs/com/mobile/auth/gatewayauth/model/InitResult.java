/* Stand-in for Aliyun's one-tap sign-in (see PhoneNumberAuthHelper): result of the environment
 * check. */
package com.mobile.auth.gatewayauth.model;

public class InitResult {

    private boolean can4GAuth;

    public boolean isCan4GAuth() {
        return can4GAuth;
    }

    public void setCan4GAuth(boolean can4GAuth) {
        this.can4GAuth = can4GAuth;
    }
}
