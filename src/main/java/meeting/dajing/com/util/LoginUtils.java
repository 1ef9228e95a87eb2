/*
 * Runs a one-key phone-number login through PhoneNumberAuthHelper, falling back to LoginActivity
 * when that flow can't be used. init wires a token listener into the helper and checks
 * READ_PHONE_STATE and whether the device supports the flow. When it does, init adds a WeChat icon
 * and a text label to the auth page, shows a spinner and asks for a login token. A token that
 * reaches getAllogin is sent to the server with the device ids, and the returned user is stored in
 * BaseApplication before the app moves to NewMainActivity. All state lives in static fields, so
 * the token, helper, dialog and views belong to the latest init call.
 */
package meeting.dajing.com.util;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.InitResult;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.activity.LoginActivity;
import meeting.dajing.com.bean.DJUser;
import meeting.dajing.com.bean.RYTokenBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.common.PrefUtils;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.new_version.NewMainActivity;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class LoginUtils {
    /*
     * 一键登录接口
     * */
    private static String token;
    /**
     * Result of checkAuthEnvEnable; null until a check runs, and being static it keeps the value
     * from any earlier init call.
     */
    private static InitResult mAutCheckResult;
    /**
     * Next request code for requestPermission; it is post-incremented after each system request so
     * every stored callback gets its own key.
     */
    private static int mCurrentPermissionRequestCode = 0;
    /**
     * Callbacks keyed by request code, created lazily on the first system request made by
     * requestPermission.
     */
    private static SparseArray<PermissionCallback> mPerMissionCallbackCache;
    /**
     * Label and icon built by initDynamicView and handed to the auth page; both token callbacks
     * set mDynamicView to null once a result arrives.
     */
    private static TextView mDynamicView;
    private static ImageView imageView;
    /**
     * Single spinner reused by showLoadingDialog and hideLoadingDialog; it stays bound to the
     * activity that first created it.
     */
    private static ProgressDialog mProgressDialog;
    private static TokenResultListener mTokenListener;
    private static PhoneNumberAuthHelper mAlicomAuthHelper;
    private static Activity mActivity;

    /**
     * Builds the two custom views for the auth page: a WeChat icon 130dp above the bottom and a
     * "快速登录" label 100dp above it, both centred horizontally. It has to run before
     * addAuthRegistViewConfig reads imageView and mDynamicView.
     */
    public static void initDynamicView(Context context) {
        //代码创建View
        imageView = new ImageView(context);
        mDynamicView = new TextView(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        //设置布局相对于屏幕底部居中
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        //设置布局与底部的间距
        lp.setMargins(0, 0, 0, dp2px(context, 100));
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        //设置布局相对于屏幕底部居中
        lp2.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        lp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        //设置布局与底部的间距
        lp2.setMargins(0, 0, 0, dp2px(context, 130));

        //设置图片的属性
        imageView.setImageResource(R.drawable.weixin);
        imageView.setAdjustViewBounds(true);//调整大小
        // These sizes are raw pixels, not dp, so the icon is 140px square on every screen density.
        lp2.height = 140;
        lp2.width = 140;

        imageView.setLayoutParams(lp2);//设置imagew布局
        mDynamicView.setText("快速登录");
        mDynamicView.setTextColor(0xffc8c8c8);
        mDynamicView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        mDynamicView.setLayoutParams(lp);//设置布局
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 100dp at density 2.75 gives
     * 275.5, cast to 275, and 130dp gives 358. If the resources can't be read, the dp value is
     * returned unscaled.
     */
    public static int dp2px(Context context, float dipValue) {
        try {
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dipValue * scale + 0.5f);
        } catch (Exception e) {
            return (int) dipValue;
        }
    }

    /**
     * Closes the auth page if a helper exists and finishes the activity last passed to init; each
     * step is skipped when its field is still null.
     */
    public static void destoryView() {
        if (mAlicomAuthHelper != null) {
            mAlicomAuthHelper.quitLoginPage();
        }
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    /**
     * Creates views and shows a dialog, so it runs on the UI thread; each call replaces the static
     * activity, listener and helper.
     */
    public static void init(final Activity activity) {
        mActivity = activity;
        // Both callbacks switch to the UI thread with runOnUiThread before touching the dialog or
        // starting activities.
        mTokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(final String ret) {
                mDynamicView = null;
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        hideLoadingDialog();
                        final TokenRet tokenRet = JSON.parseObject(ret, TokenRet.class);
                        if (tokenRet != null) {
                            Log.e("TestLogin", "onTokenSuccess" + tokenRet.getCode());
                            // Only a code other than "6000" stores the token, closes the auth page
                            // and calls getAllogin; a "6000" result just hides the dialog and
                            // logs.
                            if (!tokenRet.getCode().equals("6000")) {//成功
                                // getAllogin reads this static field, so it must be set before
                                // that call.
                                token = tokenRet.getToken();
                                Log.e("TestLogin", "onTokenSuccess 2222");
                                mAlicomAuthHelper.quitAuthActivity();
                                getAllogin(activity);
                            }
                        }
                        Log.e("TestLogin", "成功");
                    }
                });
            }

            @Override
            public void onTokenFailed(final String ret) {
                mDynamicView = null;
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        final TokenRet tokenRet = JSON.parseObject(ret, TokenRet.class);
                        Log.e("TestLogin", "失败" + ret);
                        // Every failure code, listed or not, opens LoginActivity and finishes this
                        // activity; after that the auth page is closed and the spinner hidden.
                        if (tokenRet.getCode().equals("-72931")) {
                            activity.startActivity(new Intent(activity, LoginActivity.class));
                            activity.finish();
                        } else if (tokenRet.getCode().equals("-72932")) {
                            activity.startActivity(new Intent(activity, LoginActivity.class));
                            activity.finish();
                        } else if (tokenRet.getCode().equals("-10001")) {
                            activity.startActivity(new Intent(activity, LoginActivity.class));
                            activity.finish();
                        } else {
                            activity.startActivity(new Intent(activity, LoginActivity.class));
                            activity.finish();
                        }
                        mAlicomAuthHelper.quitAuthActivity();
                        hideLoadingDialog();
                    }
                });
            }
        };
        // 初始化鉴权
        mAlicomAuthHelper = PhoneNumberAuthHelper.getInstance(activity, mTokenListener);
        // In this branch the permission callback can't set mAutCheckResult before the check below.
        // On API 23+ the system answers later, and below API 23 requestPermission reports denial,
        // so the check sees null or the value from an earlier init.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            //判断 权限 固定要的是读取电话的权限 和 存储卡的读取权限
            Log.e("TestLogin", "Test poinit 1");
            LoginUtils.requestPermission(activity, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new LoginUtils.PermissionCallback() {
                @Override
                public void onPermissionGranted(boolean isRequestUser) {
                    //检测这个手机是否支持一键登录
                    mAutCheckResult = mAlicomAuthHelper.checkAuthEnvEnable();
                    Log.e("TestLogin", "Test poinit 2");
                }

                @Override
                public void onPermissionDenied(boolean isRequestUser) {
                    Toast.makeText(activity, "请允许相关权限", Toast.LENGTH_LONG).show();
                }
            });
        } else {
            mAutCheckResult = mAlicomAuthHelper.checkAuthEnvEnable();
            Log.e("TestLogin", "Test poinit 3");
        }

        // A null result means no environment check has run; the plain login screen opens and this
        // activity finishes.
        if (mAutCheckResult != null) {
            // When isCan4GAuth is false, LoginActivity opens but this activity is not finished.
            if (!mAutCheckResult.isCan4GAuth()) {//如果支持一键登录 则使用一键登录 如不支持则打开普通登录界面
                Log.e("TestLogin", "mei jinlai l");
                activity.startActivity(new Intent(activity, LoginActivity.class));
            } else {
                Log.e("TestLogin", "jinlaile");
                //动态创建View 这里创建两个 图片和TextView 设置点击事件 然后关闭一键登录页面 唤起对应的登录页面
                initDynamicView(activity);
                // Both views are attached with root view id 0. A click on the icon starts WeChat
                // authorization if the client is installed, and otherwise falls back to
                // LoginActivity.
                mAlicomAuthHelper.addAuthRegistViewConfig("my_iv", new AuthRegisterViewConfig.Builder().
                        setView(imageView).setRootViewId(0).
                        setCustomInterface(new CustomInterface() {
                            @Override
                            public void onClick(Context context) {
                                if (!BaseApplication.api.isWXAppInstalled()) {
                                    Toast.makeText(activity, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
                                    hideLoadingDialog();
                                    activity.startActivity(new Intent(activity, LoginActivity.class));
                                    activity.finish();
                                } else {
                                    // Asks the WeChat client for snsapi_userinfo authorization.
                                    // Its reply isn't handled in this class, so here only the auth
                                    // page and spinner are closed.
                                    final SendAuth.Req req = new SendAuth.Req();
                                    req.scope = "snsapi_userinfo";
                                    req.state = "wechat_sdk_demo_test";
                                    BaseApplication.api.sendReq(req);
                                    mAlicomAuthHelper.quitAuthActivity();
                                    hideLoadingDialog();
                                }
                            }
                        }).build());
                // The label's click handler is empty, so it only displays text.
                mAlicomAuthHelper.addAuthRegistViewConfig("my_tv", new AuthRegisterViewConfig.Builder().
                        setView(mDynamicView).setRootViewId(0).
                        setCustomInterface(new CustomInterface() {
                            @Override
                            public void onClick(Context context) {

                            }
                        }).build());
                // One of the token callbacks hides this spinner once getLoginToken reports a
                // result.
                showLoadingDialog(activity, "正在请求一键登录");
                mAlicomAuthHelper.getLoginToken(activity, 5000);
            }

        } else {
            Log.e("TestLogin", "mAutCheckResult == null");
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        }

        // The UI config is applied after getLoginToken has already been called above; the privacy
        // state is set true and the checkbox hidden.
        mAlicomAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyOne("隐私政策和用户协议", "http://app.example/wap/travels/user_detail")
                .setLogBtnText("登录").setLogBtnTextSize(16).setLogBtnBackgroundPath("ic_login_bt_bj")
                .setLogoImgPath("login_icon").setNavColor(0xffff8833).setSloganTextSize(13)
                .setStatusBarColor(0xffff8833).setNavText("登录人人联").setPrivacyState(true)
                .setPrivacyBefore("已阅读并同意")
                .setSwitchAccTextSize(14).setCheckboxHidden(true).create());
        // preLogin runs even after LoginActivity was started above. On failure it asks for the
        // login token directly, but only when one-key login is supported and the activity is open.
        mAlicomAuthHelper.preLogin(5000, new PreLoginResultListener() {
            // Success is only logged; the pre-login result is not kept.
            @Override
            public void onTokenSuccess(final String result) {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        Log.e("TestLogin", "预取号成功" + result);
                    }
                });
            }

            @Override
            public void onTokenFailed(final String resultCode, final String resultMessage) {
                Log.e("TestLogin", "预取号失败" + resultCode + resultMessage);
                if (mAutCheckResult != null && mAutCheckResult.isCan4GAuth() && !activity.isFinishing()) {
                    mAlicomAuthHelper.getLoginToken(activity, 5000);
                }
            }
        });
        //设置是否开启调试
        mAlicomAuthHelper.setLoggerEnable(true);
    }

    /**
     * 检查并请求运行时权限
     */
    public static void requestPermission(Activity activity, @NonNull String[] permissions, PermissionCallback callback) {
        // permissionState drops to -1 if any one permission is missing; an empty array leaves it
        // at 0 and counts as granted.
        int permissionState = 0;
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                permissionState = -1;
            }
        }
        // With everything granted, the callback runs synchronously with isRequestUser false. A
        // null callback skips this branch, so on API 23+ a request is still made.
        if (permissionState == 0 && callback != null) {
            callback.onPermissionGranted(false);
        } else {
            // On API 23+ the callback is stored under the current code before it is
            // post-incremented, so the first request uses 0 and the next uses 1. Below API 23,
            // missing permissions are reported as denied without asking.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (mPerMissionCallbackCache == null) {
                    mPerMissionCallbackCache = new SparseArray<PermissionCallback>();
                }
                mPerMissionCallbackCache.put(mCurrentPermissionRequestCode, callback);
                activity.requestPermissions(
                        permissions,
                        mCurrentPermissionRequestCode++
                );
            } else if (callback != null) {
                callback.onPermissionDenied(false);
            }
        }
    }


    /**
     * Tests FLAG_DEBUGGABLE in the application flags and treats any exception as false; unlike the
     * rest of the class it is an instance method.
     */
    public boolean isApkInDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 运行时权限回调
     */
    public interface PermissionCallback {
        /**
         * requestPermission always passes false for isRequestUser.
         */
        void onPermissionGranted(boolean isRequestUser);

        void onPermissionDenied(boolean isRequestUser);
    }

    /**
     * Posts the static token with the device id, the device token and "1" to allogin. On success
     * with data it saves the device id, stores the user and login flag, posts "CallLogin2" on
     * EventBus and opens NewMainActivity. In every other case it opens LoginActivity.
     */
    public static void getAllogin(Activity activity) {
        Log.e("TestLogin", "getAllogin");
        Log.e("deveicID", BaseApplication.deveicID);
        Log.e("DeviceToken", BaseApplication.DeviceToken);
        final Activity activity1 = activity;
        Call<BaseBean<DJUser>> call = Service.getApiManager().allogin(token, BaseApplication.deveicID, BaseApplication.DeviceToken, "1");
        call.enqueue(new CBImpl<BaseBean<DJUser>>() {
            @Override
            protected void success(BaseBean<DJUser> baseBean) {
                Log.e("用户登录：", baseBean.toString());
                Log.e("TestLogin", "success");
                if (baseBean.isSuccess() && baseBean.getData() != null) {
                    PrefUtils.putString(activity1, "user_device_id", BaseApplication.deveicID);
                    final DJUser user = baseBean.getData();
                    BaseApplication.setLoginBean(user);
                    BaseApplication.setLoginState(true);
                    mAlicomAuthHelper.quitAuthActivity();
                    // The chat-token request isn't awaited: the toast, event and activity switch
                    // below run before it returns. Only a response with isSuccess passes its token
                    // to RongIMConnect.
                    Call<BaseBean<RYTokenBean>> call = Service.getApiManager().getToken(BaseApplication.getLoginBean().getUid());
                    call.enqueue(new CBImpl<BaseBean<RYTokenBean>>() {
                        @Override
                        protected void success(BaseBean<RYTokenBean> ryTokenBeanBaseBean) {
                            if (ryTokenBeanBaseBean.isSuccess()) {
                                RYTokenBean data = ryTokenBeanBaseBean.getData();
                                BaseApplication.RongIMConnect(data.getToken());
                            }
                        }
                    });
                    Toast.makeText(activity1, "一键登录成功", Toast.LENGTH_LONG).show();
                    EventBus.getDefault().post("CallLogin2");
                    Log.e("TestLogin", "mAlicomAuthHelper.quitAuthActivity()");
                    hideLoadingDialog();
                    ActivityUtil.startActivity(activity1, NewMainActivity.class);
                    activity1.finish();
                    Log.e("TestLogin", "userInfo");
                } else {
                    Log.e("TestLogin", "success 2222");
                    // Clears any stored user and the login flag before returning to LoginActivity.
                    BaseApplication.setLoginBean(null);
                    BaseApplication.setLoginState(false);
                    MyToast.show(baseBean.getError());
                    activity1.startActivity(new Intent(activity1, LoginActivity.class));
                    activity1.finish();
                }
            }

            @Override
            protected void error(AppError error) {
                // Base error handling runs first; then the message is shown and the flow falls
                // back to LoginActivity.
                super.error(error);
                Log.e("TestLogin", "error "+error.getMessage());
                MyToast.show(error.getMessage());
                activity1.startActivity(new Intent(activity1, LoginActivity.class));
                activity1.finish();
            }
        });
    }

    /**
     * 展示loading框
     */
    public static void showLoadingDialog(@NonNull Activity activity, @NonNull String message) {
        // The dialog is created once and reused; later calls only change its message, even when
        // another activity is passed.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(activity);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.setCancelable(true);
        // show can throw when the owning activity's window is gone; the exception is swallowed, so
        // login goes on without a spinner.
        try {
            mProgressDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * 关闭loading框
     */
    public static void hideLoadingDialog() {
        // Does nothing when no dialog was created or it is already closed.
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }
}
