/*
 * Shows a company service page. On creation it sets the layout, binds views, wires the click
 * handlers, then requests company data asynchronously. A successful response fills the hotline
 * label, the rich-text body and the title, and stores the phone number in tel. The hotline click
 * handler later reads tel to open the dialer. onDestroy cancels the request and releases the view
 * bindings.
 */
package meeting.dajing.com.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;

import meeting.dajing.com.R;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.ComapnyBean;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.views.RichText;

import retrofit2.Call;

public class CompanyServiceCallActivity extends BaseInitActivity {
    @BindView(R.id.back)
    SuperTextView back;

    @BindView(R.id.play_call)
    TextView play_call;

    @BindView(R.id.rich_tv) RichText rich_tv;

    /**
     * Binding handle returned in onCreate and released in onDestroy.
     */
    Unbinder bind;

    /**
     * Kept as a field so onDestroy can cancel the request if it is still pending.
     */
    Call<BaseBean<ComapnyBean>> call;

    /**
     * Stays null until a successful response arrives; while null, the click handler dials a fixed
     * fallback number.
     */
    String tel;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_service_line);
        // Must follow setContentView so the bound views exist; initSet then uses those views, so
        // it must come after binding.
        bind = ButterKnife.bind(this);
        initSet();
        initData();
    }

    private void initData() {
        call = Service.getApiManager().getCompany("");
        call.enqueue(new CBImpl<BaseBean<ComapnyBean>>() {
            @Override
            protected void success(BaseBean<ComapnyBean> comapnyBeanBaseBean) {
                // The UI is updated only when the response reports success; otherwise the layout
                // defaults remain and tel stays null.
                if (comapnyBeanBaseBean.isSuccess()){
                    ComapnyBean beanData = comapnyBeanBaseBean.getData();
                    tel = beanData.getTel();
                    play_call.setText("星河服务热线: " + beanData.getTel());
                    rich_tv.setRichText(beanData.getContent());
                    rich_tv.setLineSpacing(22, 1.0f);
                    // setLetterSpacing is available only from API 21, so older devices keep the
                    // default spacing.
                    if (Build.VERSION.SDK_INT >= 21) {
                        rich_tv.setLetterSpacing(0.08f);
                    }
                    rich_tv.setTextSize(16);
                    back.setCenterString(beanData.getTitle());
                }
            }
        });

    }

    private void initSet() {
        back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                ActivityUtil.closedActivity(CompanyServiceCallActivity.this);
            }
        });
        play_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNum = tel != null ? tel : "07300000000";
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call itself.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // call is assigned during onCreate, so it is non-null here; it is cancelled before the
        // bound views are cleared.
        call.cancel();
        bind.unbind();
    }
}
