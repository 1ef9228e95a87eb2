/*
 * Runs the login screen, which offers SMS-code login, WeChat authorization and one-tap
 * carrier-number login through PhoneNumberAuthHelper. For SMS login, getcode requests a code for
 * an 11-digit number and starts a countdown, then login sends the number and code. For one-tap
 * login, init sets up the auth page, and its token listener passes the carrier token to
 * getAllogin. Both of these routes store the user and login flag on BaseApplication, post
 * "CallLogin" on the default EventBus and finish with result code 2. requestPermission and
 * onRequestPermissionsResult share a SparseArray that maps request codes to pending callbacks.
 */
package jalretec.dajing.com.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

import io.rong.imlib.RongIMClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

import jalretec.dajing.com.BaseApplication;
import jalretec.dajing.com.R;
import jalretec.dajing.com.base.BaseInitActivity;
import jalretec.dajing.com.bean.DJUser;
import jalretec.dajing.com.bean.LogingBackEvent;
import jalretec.dajing.com.bean.RYTokenBean;
import jalretec.dajing.com.common.MyToast;
import jalretec.dajing.com.common.PrefUtils;
import jalretec.dajing.com.http.AppError;
import jalretec.dajing.com.http.BaseBean;
import jalretec.dajing.com.http.CBImpl;
import jalretec.dajing.com.http.Service;
import jalretec.dajing.com.util.ActivityUtil;
import jalretec.dajing.com.util.CountDownUtil;

public class LoginActivity extends BaseInitActivity {
    String TAG = LoginActivity.class.getSimpleName();
    @BindView(R.id.et_user)
    EditText etUser;
    @BindView(R.id.et_chkcode)
    EditText etChkcode;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    /**
     * Carrier token saved by the token listener; getAllogin reads this field, so it must be set
     * before that call.
     */
    private String token;
    private TokenResultListener mTokenListener;
    private PhoneNumberAuthHelper mAlicomAuthHelper;
    /**
     * Result of the environment check; it stays null on a pass of init where the phone-state
     * permission was not yet granted, and then the custom view registration is skipped.
     */
    private InitResult mAutCheckResult;
    private TextView mDynamicView;
    private ImageView imageView;
    /**
     * Launching intent, kept so onBackPressed can read its "startName" extra.
     */
    private Intent sendIntent;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        sendIntent=getIntent();
    }
    /**
     * Builds the two views that init hands to the auth page: an icon that starts WeChat
     * authorization and a divider label. Both are bottom-aligned and centred horizontally. Their
     * bottom margins set the vertical order: 380 dp for the icon and 250 dp for the label, so the
     * icon sits above the label.
     */
    private void initDynamicView() {

        imageView = new ImageView(getApplicationContext());
        mDynamicView = new TextView(getApplicationContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.setMargins(0, dp2px(LoginActivity.this, 0), 0, dp2px(LoginActivity.this, 250));

        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams2.setMargins(0, dp2px(LoginActivity.this, 0), 0, dp2px(LoginActivity.this, 380));
        imageView.setImageResource(R.drawable.weixin);
        imageView.setAdjustViewBounds(true);
        // These sizes are raw pixels, not dp. The icon's size on screen therefore changes with
        // screen density, unlike the margins, which go through dp2px.
        layoutParams2.height = 60;
        layoutParams2.width = 60;
        imageView.setLayoutParams(layoutParams2);

        mDynamicView.setText("-----------------------------  快速登录  -----------------------------");
        mDynamicView.setTextColor(0xffc8c8c8);
        mDynamicView.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        mDynamicView.setLayoutParams(layoutParams);
    }

    /**
     * One handler serves four bound views and dispatches on the view id.
     */
    @OnClick({R.id.btn_login, R.id.tv_agreement, R.id.tv_getcode, R.id.iv_weixin})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_agreement:
                Intent intent = new Intent(this, AgreementActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_getcode:
                String strName=etUser.getText().toString().trim();
                // Only a non-empty entry of exactly 11 characters passes. The text is trimmed for
                // this check, but getcode reads the field again untrimmed.
                if (TextUtils.isEmpty(strName)|| strName.length() != 11) {
                    MyToast.show("请输入正确的手机号");
                    return;
                }
                getcode();
                break;
            case R.id.iv_weixin:
                    // The WeChat request is sent only when the client app is installed. This
                    // activity then finishes straight away, so the authorization outcome is
                    // handled outside this screen.
                    if (!BaseApplication.api.isWXAppInstalled()) {
                        Toast.makeText(this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
                    }else {
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_sdk_demo_test";
                        BaseApplication.api.sendReq(req);
                        finish();
                    };
                break;
        }
    }

    /**
     * Sets up one-tap carrier login in this order: create the token listener, get the helper with
     * it, check permission and environment, register the custom views when carrier auth is
     * possible, apply the page style, then start a pre-fetch with argument 5. The listener must
     * exist before getInstance, and initDynamicView must build the views before they are
     * registered.
     */
    private void init() {
         mTokenListener = new TokenResultListener() {

            @Override
            public void onTokenSuccess(final String ret) {
                // Both callbacks drop the label reference, so a later pass of init rebuilds it in
                // initDynamicView.
                mDynamicView = null;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        hideLoadingDialog();
                        TokenRet tokenRet;
                        tokenRet = JSON.parseObject(ret, TokenRet.class);
                        if (tokenRet != null) {
                            // The token is used only when the parsed code differs from "6000".
                            // getAllogin then sends it with the device identifiers, and the auth
                            // page is closed here and again in getAllogin's success path.
                            if (!tokenRet.getCode().equals("6000")) {
                                token = tokenRet.getToken();
                                getAllogin();
                                mAlicomAuthHelper.quitAuthActivity();
                            }
                        }
                        Log.e("4G", "成功");
                    }
                });
            }

            @Override
            public void onTokenFailed(final String ret) {
                mDynamicView = null;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingDialog();
                        Log.e("4G", "失败" + ret);
                        // On failure the auth page is closed and no other login is attempted, so
                        // the user stays on this screen.
                        mAlicomAuthHelper.quitAuthActivity();
                    }
                });
            }
        };
        // The helper is obtained with the listener above, so token results from the auth page
        // arrive through those two callbacks, and each one posts its work with runOnUiThread
        // before touching the dialog.
        mAlicomAuthHelper = PhoneNumberAuthHelper.getInstance(LoginActivity.this, mTokenListener);

        // When phone-state permission is missing, phone-state and external-storage permissions are
        // requested together. On grant, init runs again from the top, creating a new listener and
        // fetching the helper again. On this first pass mAutCheckResult stays null.
        if (ActivityCompat.checkSelfPermission(getApplicationContext(),Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(
                    new String[]{Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
                        @Override
                        public void onPermissionGranted(boolean isRequestUser) {
                                init();
                        }
                        @Override
                        public void onPermissionDenied(boolean isRequestUser) {
                                Toast.makeText(LoginActivity.this, "请允许相关权限", Toast.LENGTH_LONG).show();
                        }
                    });
        } else {
            mAutCheckResult = mAlicomAuthHelper.checkAuthEnvEnable();
        }
        // The custom views are registered and the loading dialog shown only when the environment
        // check ran and reports that 4G auth is available.
        if (mAutCheckResult != null) {
            if (!mAutCheckResult.isCan4GAuth()) {
                Log.e("4G", "mei jinlai l");
            } else {
                Log.e("4G", "jinlaile");
                initDynamicView();
                mAlicomAuthHelper.addAuthRegistViewConfig("my_iv", new AuthRegisterViewConfig.Builder()
                        .setView(imageView)
                        .setRootViewId(0)
                        .setCustomInterface(new CustomInterface() {
                            @Override
                            public void onClick(Context context) {
                                if (!BaseApplication.api.isWXAppInstalled()) {
                                    Toast.makeText(LoginActivity.this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
                                }else {
                                    SendAuth.Req req = new SendAuth.Req();
                                    req.scope = "snsapi_userinfo";
                                    req.state = "wechat_sdk_demo_test";
                                    BaseApplication.api.sendReq(req);
                                    finish();
                                }
                            }
                        })
                        .build());
                mAlicomAuthHelper.addAuthRegistViewConfig("my_tv", new AuthRegisterViewConfig.Builder()
                        .setView(mDynamicView)
                        .setRootViewId(0)
                        .setCustomInterface(new CustomInterface() {
                            @Override
                            public void onClick(Context context) {
                            }
                        })
                        .build());

                // The dialog stays up until one of the token callbacks calls hideLoadingDialog. It
                // is cancelable, so the user can also dismiss it.
                showLoadingDialog("");
            }
        }

        // The page style is applied on every pass of init, whether or not the custom views were
        // registered.
        mAlicomAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyOne("大景用户协议", "http://api-pre1.app.example/wap/travels/user_detail")
                .setLogBtnText("登录")
                .setLogBtnTextSize(16)
                .setLogBtnBackgroundPath("ic_login_bt_bj")
                .setLogoImgPath("login_icon")
                .setNavColor(0xFFFF8833)
                .setSloganTextSize(13)
                .setStatusBarColor(0xFFFF8833)
                .setNavText("登录大景")
                .setPrivacyState(true)
                .setPrivacyBefore("已阅读并同意")
                .setSwitchAccTextSize(14)
                .setCheckboxHidden(true)
                .create());
        // Pre-fetch results are only logged; nothing else depends on them.
        mAlicomAuthHelper.preLogin(5, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(final String ret) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("4G", "预取号成功" + ret);
                    }
                });
            }

            @Override
            public void onTokenFailed(String ret, final String msg) {
                Log.e("4G", "预取号失败" + ret + msg);
            }
        });
    }
    /**
     * Requests an SMS code for the typed number. On a successful response it moves focus to the
     * code field and turns the button into a 60000 ms countdown, during which the button's click
     * listener only logs.
     */
    private void getcode() {
        String mobile = etUser.getText().toString();
        Call<BaseBean> call = Service.getApiManager().getCheckCode("2",mobile);
        call.enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(final BaseBean baseBean) {
                Log.e("短信验证码：", baseBean.toString());
                if (baseBean.isSuccess()) {
                    MyToast.show(baseBean.getMsg());
                    etChkcode.requestFocus();
                    new CountDownUtil(tvGetcode)
                            .setCountDownMillis(60000)
                            .setCountDownColor(R.color.colorPrimaryDark, android.R.color.darker_gray)
                            .setOnClickListener(v -> Log.e(TAG, "发送成功"))
                            .start();
                } else {
                    // A failed response shows the server's error text; a transport error shows the
                    // AppError message after the base handler runs.
                    MyToast.show(baseBean.getError());

                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                MyToast.show(error.getMessage());
            }
        });
    }

    /**
     * Refreshes the stored user from the server by the current uid. It needs getLoginBean to be
     * non-null and replaces the bean only on a successful response.
     */
    private void updateUrseInfo(){
        Call<BaseBean<DJUser>> call = Service.getApiManager().getUserInfo(BaseApplication.getLoginBean().getUid());
        call.enqueue(new CBImpl<BaseBean<DJUser>>() {
            @Override
            protected void success(BaseBean<DJUser> djUserBaseBean) {
                if (djUserBaseBean.isSuccess()) {
                    DJUser djUser = djUserBaseBean.getData();
                    BaseApplication.setLoginBean(djUser);
                }
            }
        });
    }
    /**
     * Logs in with the phone number and the SMS code, plus the device id and push token held on
     * BaseApplication.
     */
    private void login() {
        final String user = etUser.getText().toString();
        String pwd = etChkcode.getText().toString();
        Call<BaseBean<DJUser>> call = Service.getApiManager().login(user, pwd, BaseApplication.deveicID, BaseApplication.DeviceToken);
        call.enqueue(new CBImpl<BaseBean<DJUser>>() {

            @Override
            protected void success(final BaseBean<DJUser> baseBean) {
                Log.e("用户登录：", baseBean.toString());
                // Success needs both the success flag and a data payload. Otherwise the stored
                // user is cleared and the login flag set to false, so a failed attempt also clears
                // any earlier session state.
                if (baseBean.isSuccess() && baseBean.getData() != null) {
                    PrefUtils.putString(LoginActivity.this, "user_device_id", BaseApplication.deveicID);
                    DJUser user = baseBean.getData();
                    BaseApplication.setLoginBean(user);
                    BaseApplication.setLoginState(true);
                    // The IM token request is enqueued but not awaited. The event post and finish
                    // below run at once, so the IM connection completes, or fails and is only
                    // logged, after this screen is gone.
                    Call<BaseBean<RYTokenBean>> call = Service.getApiManager().getToken(BaseApplication.getLoginBean().getUid());
                    call.enqueue(new CBImpl<BaseBean<RYTokenBean>>() {
                        @Override
                        protected void success(BaseBean<RYTokenBean> ryTokenBeanBaseBean) {
                            if (ryTokenBeanBaseBean.isSuccess()) {
                                final RYTokenBean bean = ryTokenBeanBaseBean.getData();
                                RongIMClient.connect(bean.getToken(), new RongIMClient.ConnectCallback() {
                                    @Override
                                    public void onTokenIncorrect() {
                                        Log.e(TAG, "连接融云成功");
                                    }

                                    @Override
                                    public void onSuccess(String s) {
                                        Log.e(TAG, "连接融云成功");
                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode errorCode) {
                                        Log.e(TAG, "连接融云失败  "+errorCode);
                                    }
                                });
                            }
                        }
                    });
                    EventBus.getDefault().post("CallLogin");
                    Intent it=new Intent(LoginActivity.this,UserActivity.class);
                    it.putExtra("userInfo",user);
                    // The caller receives result code 2 with the user under "userInfo"; getAllogin
                    // sends the same pair.
                    setResult(2,it);
                    finish();
                } else {
                    BaseApplication.setLoginBean(null);
                    BaseApplication.setLoginState(false);
                    MyToast.show(baseBean.getError());

                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                MyToast.show(error.getMessage());
            }
        });
    }
    /**
     * Exchanges the carrier token for a user session. It shares login's success and failure
     * handling, but it also closes the auth page and sets the IM connect flag.
     */
    private void getAllogin() {
        Call<BaseBean<DJUser>> call = Service.getApiManager().allogin(token, BaseApplication.deveicID, BaseApplication.DeviceToken);
        call.enqueue(new CBImpl<BaseBean<DJUser>>() {

            @Override
            protected void success(final BaseBean<DJUser> baseBean) {
                Log.e("用户登录：", baseBean.toString());
                if (baseBean.isSuccess() && baseBean.getData() != null) {
                    PrefUtils.putString(LoginActivity.this, "user_device_id", BaseApplication.deveicID);
                    mAlicomAuthHelper.quitAuthActivity();
                    DJUser user=baseBean.getData();
                    BaseApplication.setLoginBean(user);
                    BaseApplication.setLoginState(true);
                    // The flag is only set to true here; this method starts no connection.
                    if(!BaseApplication.RongIMClientConnect){
                        BaseApplication.RongIMClientConnect=true;
                    }
                    EventBus.getDefault().post("CallLogin");
                    Log.e("TestLogin","mAlicomAuthHelper.quitAuthActivity()");
                    // Finishing is delayed 400 ms on a Handler bound to the current looper, after
                    // the auth page was told to quit above.
                    new Handler().postDelayed(new Runnable() {
                                                  @Override
                                                  public void run() {
                                                      Log.e("TestLogin", "mpostDelayed");
                                                      Intent it = new Intent(LoginActivity.this, UserActivity.class);
                                                      it.putExtra("userInfo", user);
                                                      setResult(2, it);
                                                      finish();
                                                  }
                                              }
                            , 400                  );
                    Log.e("4g","userInfo");
                } else {
                    BaseApplication.setLoginBean(null);
                    BaseApplication.setLoginState(false);
                    MyToast.show(baseBean.getError());

                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                MyToast.show(error.getMessage());
            }
        });
    }

    /**
     * Request codes start at 0 and grow by one per system prompt, so each pending callback gets
     * its own key in the cache below.
     */
    private int mCurrentPermissionRequestCode = 0;
    private SparseArray<PermissionCallback> mPerMissionCallbackCache;
    public interface PermissionCallback {
        void onPermissionGranted(boolean isRequestUser);

        void onPermissionDenied(boolean isRequestUser);
    }
    /**
     * If every permission is already held, calls the callback at once with false. Otherwise, from
     * API 23 the callback is cached under the next request code and the system prompt is shown.
     * Below API 23 it is reported as denied with false, without a prompt. A null callback with all
     * permissions held falls through to the prompt path.
     */
    protected void requestPermission(String[] permissions, PermissionCallback callback) {
        boolean granted = true;
        for (String permission : permissions) {
            int permissionResult = ContextCompat.checkSelfPermission(this
                    , permission);
            if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }

        if (granted && callback != null) {
            callback.onPermissionGranted(false);
            return;
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mPerMissionCallbackCache == null) {
                mPerMissionCallbackCache = new SparseArray<PermissionCallback>();
            }
            mPerMissionCallbackCache.put(mCurrentPermissionRequestCode, callback);
            // Post-increment: this prompt uses the current code, and the next request gets the
            // following one.
            requestPermissions(permissions, mCurrentPermissionRequestCode++);
        } else {
            if (callback != null) {
                callback.onPermissionDenied(false);
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mPerMissionCallbackCache == null) {
            return;
        }
        PermissionCallback callback = mPerMissionCallbackCache.get(requestCode);
        // The entry is removed before the callback runs, so a second result for the same code
        // finds nothing and returns.
        mPerMissionCallbackCache.remove(requestCode);
        if (callback == null) {
            return;
        }
        // An empty result array counts as denied, which covers a cancelled prompt; otherwise every
        // entry must be granted. For example, results [0, -1] give denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            callback.onPermissionGranted(true);
        } else {
            callback.onPermissionDenied(true);
        }
    }
    /**
     * Reads the debuggable flag from the ApplicationInfo; any exception yields false.
     */
    public boolean isApkInDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }
    private ProgressDialog mProgressDialog;
    /**
     * One dialog is created lazily and reused; each call only replaces its message and shows it
     * again.
     */
    public void showLoadingDialog(String messgae) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(messgae);
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }
    /**
     * Converts dp to pixels, rounding to the nearest pixel: at density 2.75, 250 dp gives 250 ×
     * 2.75 + 0.5 = 688.0, which is cast to 688. If the density cannot be read, the dp value is
     * returned unchanged.
     */
    public static int dp2px(Context context, float dipValue) {
        float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dipValue;
        }
        return (int)(dipValue * scale + 0.5F);
    }
    /**
     * Does nothing when no dialog exists or it is already hidden.
     */
    public void hideLoadingDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new LogingBackEvent());
        if("StartNavi".equals(sendIntent.getStringExtra("startName"))){
            ActivityUtil.startActivityAndFinsh(LoginActivity.this,StartNaviActivity.class);
        }else {
            ActivityUtil.closedActivity(LoginActivity.this);
        }
    }
}
