/*
 * Binds a phone number to the account whose uid arrives in the launching intent's extras. The user
 * types a number, asks for an SMS code, then sends the number and code together. Both requests run
 * asynchronously, and their results arrive in CBImpl callbacks. On a successful bind, the returned
 * user becomes the logged-in user, an event is posted, the main screen opens and this screen
 * closes. On any failure, a toast shows the server or error message.
 */
package meeting.dajing.com.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.DJUser;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.new_version.NewMainActivity;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.CountDownUtil;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class BandPhoneActivity extends BaseInitActivity implements View.OnClickListener{

    private Button btn_reg; // 登录按钮
    private EditText et_user, et_chkcode;
    TextView tv_getcode;
    private RelativeLayout iv_back;
    String TAG = BandPhoneActivity.class.getSimpleName();
    /**
     * Sent as-is in both requests, so it stays an empty string if the intent carries no extras or
     * no "uid" key.
     */
    private String uid = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banphone);
        initView();
        initListener();
        if (getIntent() != null && getIntent().getExtras() != null) {
            // The default argument returns an empty string rather than null when the key is
            // missing.
            uid = getIntent().getExtras().getString("uid", "");
        }
    }

    void initView() {
        btn_reg = (Button) findViewById(R.id.btn_reg);
        et_user = (EditText) findViewById(R.id.et_user);
        et_chkcode = (EditText) findViewById(R.id.et_chkcode);
        tv_getcode = (TextView) findViewById(R.id.tv_getcode);
        iv_back = (RelativeLayout) findViewById(R.id.iv_back);
    }

    void initListener() {
        btn_reg.setOnClickListener(this);
        tv_getcode.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reg:// 登录
                login();
                break;
            case R.id.tv_getcode:// 获取验证码
                String phone = et_user.getText().toString().trim();
                // Only the trimmed length is checked, so a 10-character entry is rejected, while
                // any 11 characters pass, digits or not.
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    MyToast.show("请输入正确的手机号");
                    return;
                }
                getcode();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * @method 获取短信验证码
     */
    private void getcode() {
        String mobile = et_user.getText().toString();
        Call<BaseBean> call = Service.getApiManager().getBindCode(uid, "5", mobile);
        // The callback fires after the request completes, so the countdown starts only once the
        // server has answered.
        call.enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean baseBean) {
                Log.e("短信验证码：", baseBean.toString());
                if (baseBean.isSuccess()) {
                    MyToast.show(baseBean.getMsg());
                    // Runs the countdown on the get-code text for 60 × 1000 = 60000 ms; the click
                    // listener passed here only writes a log line.
                    new CountDownUtil(tv_getcode)
                            .setCountDownMillis(60 * 1000)// 倒计时1分钟
                            .setCountDownColor(R.color.colorPrimaryDark, android.R.color.darker_gray)
                            .setOnClickListener(v -> {
                                Log.e(TAG, "发送成功");
                            })
                            .start();
                } else {
                    MyToast.show(baseBean.getError());
                }
            }

            @Override
            protected void error(AppError error) {
                // The base handling runs first, and the toast then shows the error's message.
                super.error(error);
                MyToast.show(error.getMessage()); // 获取失败
            }
        });
    }

    /**
     * @method 登录
     */
    private void login() {
        String user = et_user.getText().toString().trim();
        String pwd = et_chkcode.getText().toString().trim();
        // This only rejects empty fields; the 11-character rule from the code request is not
        // applied here.
        if (TextUtils.isEmpty(user) || TextUtils.isEmpty(pwd)) {
            MyToast.show("请填写手机号与验证码");
            return;
        }
        Call<BaseBean<DJUser>> call = Service.getApiManager().bindPhone(uid, user, pwd);
        call.enqueue(new CBImpl<BaseBean<DJUser>>() {
            @Override
            protected void success(BaseBean<DJUser> baseBean) {
                Log.e("用户登录：", baseBean.toString());
                // The bind counts as done only when the success flag is set and data is present; a
                // success with null data takes the else branch and shows the error text.
                if (baseBean.isSuccess() && baseBean.getData() != null) {
                    DJUser user = baseBean.getData();
                    // The user and login flag are stored before the event is posted, so
                    // subscribers see the logged-in state when it arrives.
                    BaseApplication.setLoginBean(user);// 保存用户信息，标识用户登录状态
                    BaseApplication.setLoginState(true);
                    // Subscribers receive this plain string as the event object.
                    EventBus.getDefault().post("WXIsLogin");
                    ActivityUtil.startActivity(BandPhoneActivity.this, NewMainActivity.class);
                    // Closing after starting the main screen keeps the back button from returning
                    // to this screen.
                    BandPhoneActivity.this.finish();
                } else {
                    MyToast.show(baseBean.getError());
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                MyToast.show(error.getMessage());// 登陆失败
            }
        });
    }
}
