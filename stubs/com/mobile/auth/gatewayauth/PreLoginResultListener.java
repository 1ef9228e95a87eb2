/* Stand-in for Aliyun's one-tap sign-in (see PhoneNumberAuthHelper): result of preLogin. */
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {

    void onTokenSuccess(String result);

    void onTokenFailed(String resultCode, String resultMessage);
}
