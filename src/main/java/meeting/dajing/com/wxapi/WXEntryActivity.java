/*
 * Receives WeChat SDK callbacks routed through BaseApplication.api and turns an authorization
 * result into an app login. A granted code goes to wxLogin. A successful reply stores the user in
 * BaseApplication and may start a one-time IM token request. It then either sends users without a
 * mobile number to BandPhoneActivity or marks them logged in and opens NewMainActivity. A share
 * result closes the activity only when it succeeds. Creating the activity also posts
 * ClosedSWecomeAcEvent.
 */
package meeting.dajing.com.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.activity.BandPhoneActivity;
import meeting.dajing.com.bean.ClosedSWecomeAcEvent;
import meeting.dajing.com.bean.DJUser;
import meeting.dajing.com.bean.RYTokenBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.common.PrefUtils;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.new_version.NewMainActivity;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.LoginUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private String TAG = WXEntryActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent failures are printed and swallowed, so ClosedSWecomeAcEvent is still posted
        // on every creation.
        try {
            BaseApplication.api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().post(new ClosedSWecomeAcEvent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent when the existing activity is reused.
        setIntent(intent);
        BaseApplication.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are only logged.
        Log.e(TAG, "微信发送请求");
    }

    @Override
    public void onResp(final BaseResp resp) {
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH://登录
                switch (resp.errCode) {
                    // A cancelled authorization closes the activity without any network call.
                    case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_OK://用户同意
                        // The auth code is kept in BaseApplication.CODE and sent to wxLogin
                        // together with the device id and device token.
                        BaseApplication.CODE = ((SendAuth.Resp) resp).code; //即为所需的code
                        Call<BaseBean<DJUser>> call = Service.getApiManager().wxLogin(BaseApplication.CODE, BaseApplication.deveicID, BaseApplication.DeviceToken, "1");
                        call.enqueue(new CBImpl<BaseBean<DJUser>>() {
                            @Override
                            protected void success(BaseBean<DJUser> baseBean) {
                                Log.e("微信登录：", baseBean.toString());
                                // An unsuccessful result only shows the server's error and leaves
                                // the activity open.
                                if (baseBean.isSuccess()) {

                                    // The device id is saved and the returned user becomes the
                                    // login bean before later steps read getLoginBean().
                                    PrefUtils.putString(WXEntryActivity.this, "user_device_id", BaseApplication.deveicID);
                                    DJUser djUser = baseBean.getData();
                                    BaseApplication.setLoginBean(djUser);
                                    // The flag is set before the token request starts, so later
                                    // logins in this process skip the request. RongIMConnect runs
                                    // only when the token reply reports success.
                                    if (!BaseApplication.RongIMClientConnect) {
                                        BaseApplication.RongIMClientConnect = true;
                                        Call<BaseBean<RYTokenBean>> call = Service.getApiManager().getToken(BaseApplication.getLoginBean().getUid());
                                        call.enqueue(new CBImpl<BaseBean<RYTokenBean>>() {
                                            @Override
                                            protected void success(BaseBean<RYTokenBean> ryTokenBeanBaseBean) {
                                                if (ryTokenBeanBaseBean.isSuccess()) {
                                                    RYTokenBean ryTokenBean = ryTokenBeanBaseBean.getData();
                                                    BaseApplication.RongIMConnect(ryTokenBean.getToken());
                                                }
                                            }
                                        });
                                    }
                                    // Other screens learn of the login through the plain string
                                    // event "WXIsLogin".
                                    LoginUtils.destoryView();
                                    EventBus.getDefault().post("WXIsLogin");
                                    // A user without a mobile number goes to BandPhoneActivity
                                    // with the uid and is not marked logged in. Otherwise the
                                    // login state is set, user info is refreshed in the background
                                    // and the main screen opens.
                                    if (TextUtils.isEmpty(djUser.getMobile())) {
                                        startActivity(new Intent(WXEntryActivity.this, BandPhoneActivity.class).putExtra("uid", djUser.getUid()));
                                        finish();
                                    } else {
                                        BaseApplication.setLoginState(true);
                                        updateUrseInfo();
                                        ActivityUtil.startActivity(WXEntryActivity.this, NewMainActivity.class);
                                        finish();
                                    }
                                } else {
                                    MyToast.show(baseBean.getError());
                                }
                            }

                            @Override
                            protected void error(AppError error) {
                                super.error(error);
                                // After the base error handling, the message is shown and the
                                // activity stays open.
                                MyToast.show(error.getMessage());
                            }
                        });
                        break;
                }
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX://分享
                // A share result finishes the activity only on ERR_OK. Other results keep it
                // open.
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    finish();
                }
                break;
        }
    }

    private void updateUrseInfo() {
        // Fetches the user by the current login bean's uid and replaces the bean on success. The
        // call is asynchronous, so NewMainActivity may start before the refreshed data arrives.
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
