/* Stand-in for Aliyun's one-tap phone-number sign-in (com.mobile.auth.gatewayauth, needs the
 * carrier's gateway, not served by Maven Central): receives the sign-in token result as JSON. */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
