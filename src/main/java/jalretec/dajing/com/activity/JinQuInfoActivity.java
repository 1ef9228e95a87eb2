/*
 * Shows the details of one scenic area, using the id and distance passed as intent extras. onStart
 * reads the extras and, when an id is present, requests the area from the API, so the screen is
 * refilled each time it becomes visible. The success callback fills the bound views and keeps the
 * response bean in jQinfo. onClick relies on that stored bean: the favourite button flips the
 * bean's favourite flag and sends an add or del request, and the back button closes the screen.
 * The view fields are assigned by ButterKnife.bind in onCreate, which must run before any callback
 * touches them.
 */
package jalretec.dajing.com.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

import jalretec.dajing.com.BaseApplication;
import jalretec.dajing.com.R;
import jalretec.dajing.com.base.BaseInitActivity;
import jalretec.dajing.com.bean.DJUser;
import jalretec.dajing.com.bean.FavouriteRefershEvent;
import jalretec.dajing.com.bean.ScenicAreaBean;
import jalretec.dajing.com.common.MyToast;
import jalretec.dajing.com.http.AppError;
import jalretec.dajing.com.http.BaseBean;
import jalretec.dajing.com.http.CBImpl;
import jalretec.dajing.com.http.Service;
import jalretec.dajing.com.util.ActivityUtil;
import jalretec.dajing.com.util.GlideApp;
import jalretec.dajing.com.views.RichText;

/**
 * 景区信息的界面
 */
public class JinQuInfoActivity extends BaseInitActivity {

    @BindView(R.id.tv_favorites)
    ImageView tv_favorites;
    @BindView(R.id.iq_name)
    TextView iq_name;
    @BindView(R.id.jq_title)
    TextView jq_title;
    @BindView(R.id.tv_ditance)
    TextView tv_ditance;
    @BindView(R.id.jqPicture)
    ImageView jqPicture;
    @BindView(R.id.jqArea)
    TextView jqArea;
    @BindView(R.id.jqDescribe)
    RichText jqDescribe;
    @BindView(R.id.tv_secondtitle)
    TextView tv_secondtitle;
    /**
     * Defaults to "", so initData returns early when the "jqid" extra is missing or empty.
     */
    private String JQID = "";
    /**
     * Stays null until a successful response arrives, and favourite taps are ignored until then.
     */
    private ScenicAreaBean jQinfo = null;
    private String distance = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jin_qu_info);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        // onStart runs on every return to the foreground, not just once, so the request is sent
        // and the views are refilled each time.
        super.onStart();
        if (getIntent().getExtras() != null) {
            JQID = getIntent().getExtras().getString("jqid", "");
            // The distance is displayed exactly as received, or as "" when the extra is absent.
            distance = getIntent().getExtras().getString("distance", "");
            //开始联网请求。
            initData(JQID);
        }
    }

    private void initData(String JQID) {
        if (TextUtils.isEmpty(JQID))
            return;

        DJUser loginBean = BaseApplication.getLoginBean();

         // With no logged-in user the uid is sent as "0", so a guest can still load the area.
         Call<BaseBean<ScenicAreaBean>> call = Service.getApiManager().getJQInfo(loginBean == null ? "0" : loginBean.getUid(), JQID);
        call.enqueue(new CBImpl<BaseBean<ScenicAreaBean>>() {
            @Override
            protected void success(BaseBean<ScenicAreaBean> baseBean) {
                Log.e("景区概述：", baseBean.toString());
                // The views are filled only when the success flag is set, data is present and the
                // screen is still open. Otherwise they stay blank, with no message. getInfo() is
                // dereferenced without a check.
                if (baseBean.isSuccess() && baseBean.getData() != null && !isDestroyed()) {
                    jQinfo = baseBean.getData();
                    ScenicAreaBean.InfoDetailBean infoDetail = jQinfo.getInfo();
                    //设置ui上的数据。
                    iq_name.setText(infoDetail.getName());
                    jq_title.setText(infoDetail.getTitle());


                    //设置收藏情况。
                    if (jQinfo.getInfo().isIs_favorite()) {
                        // A filled icon is shown when the area is already a favourite, and the
                        // plain drawable is shown otherwise.
                        GlideApp.with(JinQuInfoActivity.this).load(R.mipmap.icon_white_yishoucang).diskCacheStrategy(DiskCacheStrategy.ALL).into(tv_favorites);
                    } else {
                        GlideApp.with(JinQuInfoActivity.this).load(R.drawable.iv_favorites).into(tv_favorites);
                    }

                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.drawable.item_bg);
                    // The placeholder stays visible while the logo URL loads.
                    Glide.with(JinQuInfoActivity.this).load(infoDetail.getLogo()).apply(options).into(jqPicture);

                    // Joins the three location parts with dashes, so "A", "B" and "C" become
                    // "A-B-C". Any null part appears as the text "null" through string
                    // concatenation.
                    jqArea.setText(infoDetail.getAtprovince() + "-" + infoDetail.getAtcity() + "-" + infoDetail.getAtarea());
                    jqDescribe.setRichText(infoDetail.getDescription());
                    // Adds 22 pixels of extra space to each line and keeps the spacing multiplier
                    // at 1.
                    jqDescribe.setLineSpacing(22F,1f);
                    // setLetterSpacing exists only from API 21 (Lollipop), so older devices keep
                    // the default spacing.
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                        jqDescribe.setLetterSpacing((float) 0.08);
                    }
                    jqDescribe.setTextSize(18);
                    tv_secondtitle.setText(infoDetail.getShortdec());
                    tv_ditance.setText(distance);
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                // The base handler runs first, and then a network hint is shown; the views are
                // left as they were.
                MyToast.show("请检查网络是否连接");
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_favorites})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_favorites:
                //开始验证用户的登录信息
                if (BaseApplication.getLoginBean() == null) {
                    ActivityUtil.startActivity(JinQuInfoActivity.this, LoginActivity.class);
                    break;
                }
                // 景区信息尚未加载
                if (jQinfo == null) {
                    break;
                }

                //判断当前是否收藏了该景区，如果收藏了，就取消该收藏，否则，就加入该收藏
                if (jQinfo.getInfo().isIs_favorite()) {
                    jQinfo.getInfo().setIs_favorite(false);
                    // The same endpoint is used for both directions, and only the first argument
                    // differs: "del" here, "add" below.
                    Call<BaseBean<String>> call = Service.getApiManager().add2Collection("del", jQinfo.getInfo().getId(),
                            BaseApplication.getLoginBean().getUid(), "2");
                    call.enqueue(new CBImpl<BaseBean<String>>() {
                        @Override
                        protected void success(BaseBean<String> stringBaseBean) {
                            GlideApp.with(JinQuInfoActivity.this).load(R.drawable.iv_favorites).into(tv_favorites);
                        }
                    });
                } else {
                    jQinfo.getInfo().setIs_favorite(true);

                    Call<BaseBean<String>> call = Service.getApiManager().add2Collection("add", jQinfo.getInfo().getId(),
                            BaseApplication.getLoginBean().getUid(), "2");
                    call.enqueue(new CBImpl<BaseBean<String>>() {
                        @Override
                        protected void success(BaseBean<String> stringBaseBean) {
                            GlideApp.with(JinQuInfoActivity.this).load(R.mipmap.icon_white_yishoucang).into(tv_favorites);
                        }
                    });
                }
                // Posted straight after the enqueue in both branches, before any server reply, so
                // listeners are told to refresh whatever the outcome.
                EventBus.getDefault().post(new FavouriteRefershEvent(3));
                break;
        }
    }
}
