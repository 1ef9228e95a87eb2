/*
 * Signs a user in with a phone number and SMS code, or through a SendAuth authorization request,
 * but only once the agreement box is ticked. getcode asks for a code for the entered number and
 * turns the code button into a 60-second countdown. login sends the number, the code and the
 * device identifiers. On success it stores the user in BaseApplication, fetches a chat token in
 * the background, posts "CallLogin" and opens NewMainActivity. A "WXIsLogin" string event closes
 * this screen after one second. Back either opens StartNaviActivity or exits the process,
 * depending on the "startName" extra.
 */
package meeting.dajing.com.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.InitResult;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.DJUser;
import meeting.dajing.com.bean.LogingBackEvent;
import meeting.dajing.com.bean.RYTokenBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.common.PrefUtils;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.new_version.NewMainActivity;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.CountDownUtil;
import meeting.dajing.com.util.Util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class LoginActivity extends BaseInitActivity {

    String TAG = LoginActivity.class.getSimpleName();

    @BindView(R.id.app_version)
    TextView appVersion;

    @BindView(R.id.tv_getcode)
    TextView tvGetcode;

    @BindView(R.id.et_user)
    EditText etUser;

    @BindView(R.id.et_chkcode)
    EditText etChkcode;

    @BindView(R.id.item_cb_agree)
    CheckBox item_cb_agree;

    /**
     * Created on first need and holds each permission callback under the request code it was sent
     * with.
     */
    private SparseArray<PermissionCallback> mPerMissionCallbackCache;

    private PhoneNumberAuthHelper mAlicomAuthHelper;
    private InitResult mAutCheckResult;
    private TextView mDynamicView;
    private ProgressDialog mProgressDialog;
    private String token;

    private TokenResultListener mTokenListener;
    private ImageView imageView;
    /**
     * Each request takes the current value and then increments it, so the first request uses code
     * 0 and the next uses 1.
     */
    private int mCurrentPermissionRequestCode = 0;
    /**
     * false at creation, so the agreement box always starts unticked and both login paths are
     * blocked until the user ticks it.
     */
    boolean isAgree=false;

    /**
     * Saved in onCreate so onBackPressed can read the "startName" extra.
     */
    private Intent sendIntent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        sendIntent = getIntent();
        String versionName = Util.getVersionName(this);
        appVersion.setText("人人联  V"+versionName);

        item_cb_agree.setChecked(isAgree);


    }


    @OnClick({R.id.btn_login,R.id.iv_weixin,R.id.tv_getcode,R.id.tv_agreement,R.id.tv_myfloatball})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login://登录
                // The box is read at tap time, so ticking it later is enough and isAgree itself
                // never changes.
                if(!item_cb_agree.isChecked()){
                    MyToast.showCenter("请阅读并勾选 底部的\n\n用户协议与隐私政策",1);
                }else{
                    login();
                }

                break;
            case R.id.iv_weixin://微信登录
                if(!item_cb_agree.isChecked()){
                    MyToast.showCenter("请阅读并勾选 底部的\n\n用户协议与隐私政策",1);
                    return;
                } else {
                    // Without the client installed, only a toast is shown and the screen stays
                    // open.
                    if (!BaseApplication.api.isWXAppInstalled()) {
                        Toast.makeText(this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
                    } else {
                        final SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_sdk_demo_test";
                        // The screen finishes straight after the request is sent and does not wait
                        // for its result.
                        BaseApplication.api.sendReq(req);
                        finish();
                    }
                }
                break;
            case R.id.tv_agreement://隐私政策
                startActivity(new Intent(this, AgreementActivity.class));
                break;
            case R.id.tv_getcode://获取验证码
                String phone = etUser.getText().toString().trim();
                // The number must be exactly 11 characters after trimming, so a 10-character or
                // 12-character entry gets the toast and no request.
                if(TextUtils.isEmpty(phone)||phone.length()!=11){
                    MyToast.show("请输入正确的手机号");
                }else{
                    getcode();
                }
                break;
        }
    }



    @Override
    protected void onResume() {
        super.onResume();

    }

    private void getcode() {
        String mobile = etUser.getText().toString();
        Call<BaseBean> call = Service.getApiManager().getCheckCode("2", mobile);
        call.enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean bean) {
                Log.e("短信验证码：",bean.toString());
                if(bean.isSuccess()){
                    MyToast.show(bean.getMsg());
                    etChkcode.requestFocus();
                    // 60 * 1000 gives 60000 ms. While the countdown runs, tapping the button only
                    // logs and does not request another code.
                    new CountDownUtil(tvGetcode).setCountDownMillis(60 * 1000)
                            .setCountDownColor(R.color.colorPrimaryDark,
                                    android.R.color.darker_gray)
                            .setOnClickListener(v -> {
                                Log.e(TAG, "发送成功");
                            })
                            .start();
                }else{
                    MyToast.show(bean.getError());
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                MyToast.show(error.getMessage());
            }
        });
    }

    private void login() {
        String pwd = etChkcode.getText().toString();
        String user = etUser.getText().toString();
        Call<BaseBean<DJUser>> call = Service.getApiManager().login(user,pwd,BaseApplication.deveicID, BaseApplication.DeviceToken,"1");
        call.enqueue(new CBImpl<BaseBean<DJUser>>() {
            @Override
            protected void success(BaseBean<DJUser> bean) {
                Log.e("用户登录：",bean.toString());
                if(bean.isSuccess()&&bean.getData()!=null){
                    // The device id is saved to preferences under "user_device_id" only after a
                    // successful login.
                    PrefUtils.putString(LoginActivity.this, "user_device_id", BaseApplication.deveicID);
                    DJUser djUser = bean.getData();
                    // The user and the logged-in flag are set before the token request, because
                    // that request reads the uid back from BaseApplication.
                    BaseApplication.setLoginBean(djUser);
                    BaseApplication.setLoginState(true);

                    // Nothing waits for this call, so the main screen opens whether or not the
                    // token arrives. A failed token reply is ignored.
                    Call<BaseBean<RYTokenBean>> call = Service.getApiManager().getToken((BaseApplication.getLoginBean().getUid()));
                    call.enqueue(new CBImpl<BaseBean<RYTokenBean>>() {
                        @Override
                        protected void success(BaseBean<RYTokenBean> ryTokenBeanBaseBean) {
                            if(ryTokenBeanBaseBean.isSuccess()){
                                RYTokenBean data = ryTokenBeanBaseBean.getData();
                                BaseApplication.RongIMConnect(data.getToken());
                            }
                        }
                    });

                    // "CallLogin" is posted before the main screen starts, so subscribers hear
                    // about the login first.
                    EventBus.getDefault().post("CallLogin");
                    ActivityUtil.startActivity(LoginActivity.this, NewMainActivity.class);
                    finish();
                }else{
                    // A rejected login clears any stored user and login flag, so no earlier user
                    // stays active.
                    BaseApplication.setLoginBean(null);
                    BaseApplication.setLoginState(false);
                    MyToast.show(bean.getError());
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
     * 请求权限封装函数
     */
    protected void requestPermission(String[] permissions, PermissionCallback callback) {
        // Starts as granted and becomes false at the first permission that is not granted; the
        // loop stops there.
        boolean granted = true;
        for (String permission : permissions) {
            int result = ContextCompat.checkSelfPermission(this, permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted && callback != null) {
            callback.onPermissionGranted(false);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (mPerMissionCallbackCache == null) {
                    mPerMissionCallbackCache = new SparseArray<>();
                }
                // The callback is stored under the current code before requestPermissions is
                // called with that code, and the counter is incremented afterwards.
                mPerMissionCallbackCache.put(mCurrentPermissionRequestCode, callback);
                requestPermissions(permissions, mCurrentPermissionRequestCode++);
            } else {
                // Before API 23 nothing can be asked for at runtime, so missing permissions are
                // reported as denied.
                if (callback != null) {
                    callback.onPermissionDenied(false);
                }
            }
        }
    }


    /**
     * Any String posted on EventBus reaches this method, and only "WXIsLogin" acts on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String st) {
        if ("WXIsLogin".equals(st)) {//如果收到微信登录成功的消息则关闭当前页面
            // A Handler made here on the main thread runs the delayed finish on that same thread.
            Handler handler = new Handler();
            //开启一个延时任务，1秒钟之后会执行handler的runnable中的run方法
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LoginActivity.this.finish();

                }
            }, 1000);

        }
    }

    /**
     * The isAlwaysDenied flag is passed as false in every call made in this file.
     */
    public interface PermissionCallback {
        void onPermissionGranted(boolean isAlwaysDenied);

        void onPermissionDenied(boolean isAlwaysDenied);
    }

    @Override
    public void onBackPressed() {
        // LogingBackEvent is posted before either branch, so listeners hear about it whichever way
        // the screen leaves.
        EventBus.getDefault().post(new LogingBackEvent());
        // A caller that passed "StartNavi" as the "startName" extra goes back to
        // StartNaviActivity. Any other caller closes this screen and exits with System.exit(0),
        // which ends the whole process.
        if ("StartNavi".equals(sendIntent.getStringExtra("startName"))){
            ActivityUtil.startActivityAndFinsh(LoginActivity.this,StartNaviActivity.class);
        } else {
            ActivityUtil.closedActivity(LoginActivity.this);
            System.exit(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered after the base class's onDestroy, so no further String events reach the
        // destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
