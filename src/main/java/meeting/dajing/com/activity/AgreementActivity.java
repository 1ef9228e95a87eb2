/*
 * Fetches the user agreement and privacy policy text from the server and shows both in one
 * TextView. It extends a base that doesn't require login, so it can open before sign-in. onCreate
 * binds the text view and back button, then initData sends the request, and the callback assembles
 * the text.
 */
package meeting.dajing.com.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.base.NoLoginBaseFragmentAC;
import meeting.dajing.com.bean.Agreement;
import meeting.dajing.com.bean.DJUser;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;

import retrofit2.Call;

/**
 * 用户协议与隐私政策。由登录页打开，此时通常还没有登录用户，uid 以 "0" 发送。
 */
public class AgreementActivity extends NoLoginBaseFragmentAC {

    private TextView agreementTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        agreementTv = findViewById(R.id.agreement_tv);
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initData();
    }

    private void initData() {
        DJUser loginBean = BaseApplication.getLoginBean();
        // With no logged-in user, the uid "0" is sent in place of a real one.
        Call<BaseBean<Agreement>> call = Service.getApiManager().getAgreement(loginBean == null ? "0" : loginBean.getUid());
        call.enqueue(new CBImpl<BaseBean<Agreement>>() {
            @Override
            protected void success(BaseBean<Agreement> agreementBaseBean) {
                if (agreementBaseBean.isSuccess() && agreementBaseBean.getData() != null) {
                    Agreement agreement = agreementBaseBean.getData();
                    // Both parts are optional. The blank-line separator is added only when the
                    // agreement text was already written, so a policy on its own has no leading
                    // gap. If both parts are null, the view is set to empty text and no toast is
                    // shown.
                    StringBuilder text = new StringBuilder();
                    if (agreement.getUserAgreement() != null) {
                        text.append(agreement.getUserAgreement());
                    }
                    if (agreement.getPrivacyPolicy() != null) {
                        if (text.length() > 0) {
                            text.append("\n\n");
                        }
                        text.append(agreement.getPrivacyPolicy());
                    }
                    agreementTv.setText(text.toString());
                } else {
                    // A failed flag or missing data shows a toast and leaves the view unchanged.
                    MyToast.show("获取用户协议失败");
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                MyToast.show("请检查网络连接");
            }
        });
    }
}
