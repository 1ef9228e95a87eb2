/*
 * Shows details of the area whose id is held in BaseApplication.currentSenoicId. onCreate fills
 * the header and hotline label from BaseApplication, wires the back button and a tap-to-dial
 * hotline, then requests the area info. When the reply arrives it fills the title, logo, location
 * and rich description. View fields are bound in onCreate and released in onDestroy, so the
 * asynchronous reply checks for unbound views before writing.
 */
package meeting.dajing.com.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.DJUser;
import meeting.dajing.com.bean.ScenicAreaBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.views.RichText;

import retrofit2.Call;

public class ScenicSpotServiceCallActivity extends BaseInitActivity {

    Unbinder bind;
    @BindView(R.id.back)
    SuperTextView back;
    @BindView(R.id.jqArea)
    TextView jqArea;
    @BindView(R.id.jqDescribe)
    RichText jqDescribe;
    @BindView(R.id.play_call)
    TextView play_call;
    @BindView(R.id.jq_title)
    TextView jq_title;
    @BindView(R.id.jqPicture)
    ImageView jqPicture;
    @BindView(R.id.tv_ditance)
    TextView tv_ditance;
    @BindView(R.id.tv_secondtitle)
    TextView tv_secondtitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenic_spot_service_line);
        // Binding looks up views in the window at once, so it must follow setContentView, and
        // initSet needs the bound fields.
        bind = ButterKnife.bind(this);
        initSet();
    }

    private void initSet(){
        // Both the title bar and the hotline label read currentSenicName; if it is null, the
        // concatenation below shows the word null.
        back.setCenterString(BaseApplication.currentSenicName);
        play_call.setText(BaseApplication.currentSenicName+"服务热线 0123-4567890");
         back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                ActivityUtil.closedActivity(ScenicSpotServiceCallActivity.this);
            }
         });

        play_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNum = "01234567890";
                // ACTION_DIAL only opens the dialer with the number filled in and leaves placing
                // the call to the user, so no call permission is involved.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        // This runs last, after views and listeners are ready, because its reply writes into the
        // bound views.
        initData(BaseApplication.currentSenoicId);
    }

    //网络请求
    private void initData(String JQID) {
        // TextUtils.isEmpty covers both null and empty, so with no current id the page keeps only
        // the header and hotline set above.
        if (TextUtils.isEmpty(JQID)) {
            return;
        }

        DJUser djUser = BaseApplication.getLoginBean();
        // When no user is logged in, the request sends uid "0".
        Call<BaseBean<ScenicAreaBean>> call = Service.getApiManager().getJQInfo(djUser==null?"0":djUser.getUid(),JQID);

        call.enqueue(new CBImpl<BaseBean<ScenicAreaBean>>() {
            @Override
            protected void success(BaseBean<ScenicAreaBean> baseBean) {
                Log.e("景区概述：", baseBean.toString());
                // The views are unbound once the activity is destroyed.
                if (jq_title == null) {
                    return;
                }
                // Both the success flag and non-null data are required; otherwise the reply is
                // only logged and the views stay as initSet left them.
                if (baseBean.isSuccess() && baseBean.getData() != null) {
                    ScenicAreaBean jQinfo = baseBean.getData();
                    ScenicAreaBean.InfoDetailBean infoDetailBean = jQinfo.getInfo();
                    jq_title.setText(infoDetailBean.getShortdec());
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.drawable.item_bg);
                    // Glide ties the load to this activity and shows item_bg until the logo
                    // arrives.
                    Glide.with(ScenicSpotServiceCallActivity.this).load(infoDetailBean.getLogo()).apply(options).into(jqPicture);
                    // The three location parts are joined with hyphens, e.g. province A, city B
                    // and area C give A-B-C.
                    jqArea.setText(infoDetailBean.getAtprovince()+"-"+infoDetailBean.getAtcity()+"-"+infoDetailBean.getAtarea());
                    jqDescribe.setRichText(infoDetailBean.getDescription());
                    // This adds 22 pixels of extra space per line and leaves the multiplier at
                    // 1.0.
                    jqDescribe.setLineSpacing(22, 1.0f);
                    // setLetterSpacing exists only from API 21, so older devices keep the default
                    // spacing.
                    if (Build.VERSION.SDK_INT >= 21) { // API 21
                        jqDescribe.setLetterSpacing(0.08f);
                    }
                    // The one-argument setTextSize takes sp, so 18 scales with the user's font
                    // setting.
                    jqDescribe.setTextSize(18f);

                    // tv_secondtitle shows the same short description already given to jq_title.
                    tv_secondtitle.setText(infoDetailBean.getShortdec());
                }
            }

            @Override
            protected void error(AppError error) {
                // The base callback's error handling runs first, then the message is shown as a
                // toast.
                super.error(error);
                MyToast.show(error.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, a late network reply finds jq_title null and returns; a second unbind would
        // throw.
        bind.unbind();
    }

}
