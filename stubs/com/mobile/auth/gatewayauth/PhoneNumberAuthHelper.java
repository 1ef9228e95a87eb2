/* Stand-in for Aliyun's one-tap phone-number sign-in (com.mobile.auth.gatewayauth: needs a SIM
 * and the carrier's gateway, not served by Maven Central). It gives NO token, as on a device
 * without SIM/carrier support: the environment check says one-tap is not available, preLogin and
 * getLoginToken fail, and the token listener gets a failure JSON on the main thread, so the app
 * falls back to its own login screen. */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.mobile.auth.gatewayauth.model.InitResult;

import java.util.LinkedHashMap;
import java.util.Map;

public class PhoneNumberAuthHelper {

    /** Result code for "no SIM card / carrier not supported". */
    public static final String CODE_NO_SIM = "600007";
    private static final String MSG_NO_SIM = "无SIM卡或运营商不支持一键登录";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, AuthRegisterViewConfig> customViews = new LinkedHashMap<>();
    private TokenResultListener tokenListener;
    private AuthUIConfig uiConfig;
    private boolean loggerEnable;

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        PhoneNumberAuthHelper helper = new PhoneNumberAuthHelper();
        helper.tokenListener = listener;
        return helper;
    }

    public InitResult checkAuthEnvEnable() {
        InitResult result = new InitResult();
        result.setCan4GAuth(false);
        return result;
    }

    public void preLogin(int timeout, final PreLoginResultListener listener) {
        // The timeout is ignored and the failure is posted at once, where the real helper waits up
        // to that timeout for the carrier's answer.
        mainHandler.post(() -> listener.onTokenFailed(CODE_NO_SIM, MSG_NO_SIM));
    }

    public void getLoginToken(Context context, int timeout) {
        final TokenResultListener listener = tokenListener;
        if (listener == null) {
            return;
        }
        JSONObject ret = new JSONObject();
        ret.put("code", CODE_NO_SIM);
        ret.put("msg", MSG_NO_SIM);
        final String json = ret.toJSONString();
        mainHandler.post(() -> listener.onTokenFailed(json));
    }

    public void addAuthRegistViewConfig(String key, AuthRegisterViewConfig config) {
        customViews.put(key, config);
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void setLoggerEnable(boolean enable) {
        // Only stored and never read, so no SDK log is ever written, unlike the real helper, which
        // turns its own logging on.
        loggerEnable = enable;
    }

    /** No sign-in page is ever shown; nothing to close. */
    public void quitLoginPage() {
    }

    public void quitAuthActivity() {
    }
}
