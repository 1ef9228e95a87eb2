package jalretec.dajing.com.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.rong.imlib.RongIMClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

import jalretec.dajing.com.BaseApplication;
import jalretec.dajing.com.activity.BandPhoneActivity;
import jalretec.dajing.com.bean.DJUser;
import jalretec.dajing.com.bean.RYTokenBean;
import jalretec.dajing.com.common.MyToast;
import jalretec.dajing.com.common.PrefUtils;
import jalretec.dajing.com.http.AppError;
import jalretec.dajing.com.http.BaseBean;
import jalretec.dajing.com.http.CBImpl;
import jalretec.dajing.com.http.Service;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private String TAG = WXEntryActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Parses the launching intent and dispatches to onReq or onResp. Exceptions are only
            // printed, and the activity stays open.
            BaseApplication.api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent when the existing activity is
        // reused.
        setIntent(intent);
        BaseApplication.api.handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq baseReq) {
        Log.e(TAG, "微信发送请求");

    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.getType()) {
            // Type 1 is the auth response. Only ERR_OK carries a code, so the cast to
            // SendAuth.Resp happens only in that branch.
            case 1://授权登录回调
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        BaseApplication.CODE = ((SendAuth.Resp) baseResp).code;

                        Call<BaseBean<DJUser>> call = Service.getApiManager().wxLogin(BaseApplication.CODE, BaseApplication.deveicID, BaseApplication.DeviceToken);
                        call.enqueue(new CBImpl<BaseBean<DJUser>>() {
                            @Override
                            protected void success(BaseBean<DJUser> djUserBaseBean) {
                                Log.e("微信登录：", djUserBaseBean.toString());
                                if (djUserBaseBean.isSuccess()) {
                                    // The device id is saved under "user_device_id" only after the
                                    // backend accepts the login.
                                    PrefUtils.putString(WXEntryActivity.this, "user_device_id", BaseApplication.deveicID);
                                    DJUser user = djUserBaseBean.getData();
                                    BaseApplication.setLoginBean(user);//设置用户
                                    //如果手机号未绑定
                                    if (TextUtils.isEmpty(user.getMobile())) {
                                        startActivity(new Intent(WXEntryActivity.this, BandPhoneActivity.class).putExtra("uid", user.getUid()));
                                    }
                                    BaseApplication.setLoginState(true);//更改登录状态
                                    EventBus.getDefault().post("WXIsLogin");
                                    // updateUrseInfo reads the uid from the bean just set by
                                    // setLoginBean, so it must run after that call.
                                    updateUrseInfo();

                                    //登录融云
                                    if (!BaseApplication.RongIMClientConnect) {
                                        // The flag is set before the token request is made. A
                                        // failed request or connect therefore leaves it true, and
                                        // later logins skip connecting.
                                        BaseApplication.RongIMClientConnect = true;
                                        Call<BaseBean<RYTokenBean>> call = Service.getApiManager().
                                                getToken(BaseApplication.getLoginBean().getUid());
                                        call.enqueue(new CBImpl<BaseBean<RYTokenBean>>() {
                                            @Override
                                            protected void success(BaseBean<RYTokenBean> rytokenBeanBaseBean) {
                                                if (rytokenBeanBaseBean.isSuccess()) {
                                                    RYTokenBean ryTokenBean = rytokenBeanBaseBean.getData();
                                                    RongIMClient.connect(ryTokenBean.getToken(), new RongIMClient.ConnectCallback() {
                                                        @Override
                                                        public void onTokenIncorrect() {

                                                        }

                                                        @Override
                                                        public void onSuccess(String userid) {
                                                            Log.e(TAG, "连接融云成功");

                                                        }

                                                        @Override
                                                        public void onError(RongIMClient.ErrorCode errorCode) {
                                                            Log.e(TAG, "连接融云失败  " + errorCode);

                                                        }
                                                    });
                                                }
                                            }
                                        });

                                    }

                                    // The activity closes as soon as the requests are queued;
                                    // their callbacks complete afterwards.
                                    finish();

                                } else {
                                    // A backend refusal shows its error text and leaves the
                                    // activity open.
                                    MyToast.show(djUserBaseBean.getError());
                                }

                            }

                            @Override
                            protected void error(AppError error) {
                                super.error(error);
                                MyToast.show(error.getMessage());
                            }
                        });

                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL://发送取消
                        finish();
                    case BaseResp.ErrCode.ERR_AUTH_DENIED://发送被拒绝
                        break;
                    default:
                        break;
                }
                break;
            // Type 2 is a share result. Only errCode 0 closes the activity; any other result
            // leaves it open.
            case 2://微信分享的回调
                if (baseResp.errCode == 0) {//分享成功
                    finish();
                }
                break;
        }


    }

    /**
     * Fetches the profile for the current uid and replaces the stored login bean when the response
     * succeeds. No error override is given, so a failure gets only what CBImpl itself does.
     */
    private void updateUrseInfo() {
        // 更新用户信息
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
}
