/*
 * Shows the detail of one scenic area fetched by id, and lets a logged-in user add it to or remove
 * it from favourites. onStart reads the "jqid" and "distance" extras and, when the id is
 * non-empty, asks the API for the detail. When no one is logged in it sends "0" as the uid. The
 * loaded bean is kept in jQinfo, which the favourite click later reads and flips. The distance is
 * shown exactly as it was passed in and is never fetched. ButterKnife binds the views in onCreate,
 * so any response that fills them arrives after that binding.
 */
package meeting.dajing.com.activity;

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

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.DJUser;
import meeting.dajing.com.bean.FavouriteRefershEvent;
import meeting.dajing.com.bean.ScenicAreaBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.views.RichText;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class JinQuInfoActivity extends BaseInitActivity {

    @BindView(R.id.jqPicture)
    ImageView jqPicture;

    @BindView(R.id.iq_name)
    TextView iq_name;

    @BindView(R.id.jq_title)
    TextView jq_title;

    @BindView(R.id.tv_favorites)
    ImageView tv_favorites;


    @BindView(R.id.jqArea)
    TextView jqArea;

    @BindView(R.id.jqDescribe)
    RichText jqDescribe;

    @BindView(R.id.tv_secondtitle)
    TextView tv_secondtitle;

    @BindView(R.id.tv_ditance)
    TextView tv_ditance;

    /**
     * Starts empty and is set from the extra in onStart. An empty id makes initData return before
     * any request is built.
     */
    private String JQID="";

    /**
     * Null until the first successful detail response. The favourite click does nothing while it
     * is null; after that, this object's favourite flag is the one the click reads and flips.
     */
    private ScenicAreaBean jQinfo=null;

    /**
     * Stays null until onStart runs. It becomes an empty string when the "distance" extra is
     * absent.
     */
    private String distance=null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jin_qu_info);
        ButterKnife.bind(this);


    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, not only on creation, so returning to the screen fetches the
        // detail again and redraws the favourite icon from the server's flag.
        if(getIntent().getExtras()!=null){
            JQID=getIntent().getExtras().getString("jqid","");
            distance=getIntent().getExtras().getString("distance","");
            initData(JQID);
        }
    }


    //详情
    private void initData(String jqid) {
        if(TextUtils.isEmpty(jqid)){
            return;
        }
        DJUser loginBean = BaseApplication.getLoginBean();
        // The request is asynchronous, and its callbacks fill the views later on the callback's
        // thread.
        Call<BaseBean<ScenicAreaBean>> call = Service.getApiManager().getJQInfo(loginBean == null ? "0" : loginBean.getUid(), jqid);
        call.enqueue(new CBImpl<BaseBean<ScenicAreaBean>>() {
            @Override
            protected void success(BaseBean<ScenicAreaBean> scenicAreaBeanBaseBean) {
                Log.e("景区概述：",scenicAreaBeanBaseBean.toString());
                // Views are filled only when the call succeeded and carried data, and the screen
                // is still open. Otherwise the screen stays unchanged, with no message.
                if(scenicAreaBeanBaseBean.isSuccess()&&scenicAreaBeanBaseBean.getData()!=null&&!isDestroyed()){
                    jQinfo=scenicAreaBeanBaseBean.getData();
                    ScenicAreaBean.InfoDetailBean info = jQinfo.getInfo();
                    iq_name.setText(info.getName());
                    jq_title.setText(info.getTitle());
                    // The icon comes from the server's is_favorite flag. The filled icon uses a
                    // full disk cache; the outline icon uses Glide's default.
                    if (jQinfo.getInfo().isIs_favorite()){
                        GlideApp.with(JinQuInfoActivity.this).load(R.mipmap.icon_white_yishoucang).diskCacheStrategy(DiskCacheStrategy.ALL).into(tv_favorites);
                    } else {
                        GlideApp.with(JinQuInfoActivity.this).load(R.drawable.iv_favorites).into(tv_favorites);
                    }
                    // item_bg is shown while the logo URL loads, and it stays if the load fails.
                    RequestOptions options=new RequestOptions();
                    options.placeholder(R.drawable.item_bg);
                    Glide.with(JinQuInfoActivity.this).load(info.getLogo()).apply(options).into(jqPicture);
                    // A province "A", city "B" and area "C" give "A-B-C". A null part is printed
                    // as "null" by string concatenation.
                    jqArea.setText(info.getAtprovince()+"-"+info.getAtcity()+"-"+info.getAtarea());
                    jqDescribe.setRichText(info.getDescription());
                    // Adds 22 px of extra spacing between lines and keeps the line-height
                    // multiplier at 1.
                    jqDescribe.setLineSpacing(22,1);
                    // setLetterSpacing exists only from API 21, so older devices keep default
                    // letter spacing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        jqDescribe.setLetterSpacing(0.08f);
                    }

                    // A single-argument setTextSize is in scaled pixels, so this is 18 sp.
                    jqDescribe.setTextSize(18);

                    tv_secondtitle.setText(info.getShortdec());
                    // Shows the extra exactly as received. It is empty when the caller passed no
                    // distance.
                    tv_ditance.setText(distance);
                }
            }

            @Override
            protected void error(AppError error) {
                // The base class handles the error first, then a fixed network-check toast is
                // shown whatever the cause.
                super.error(error);
                MyToast.show("请检查网络是否连接");
            }
        });
    }


    /**
     * ButterKnife routes both views here through a debouncing listener, so rapid repeat taps are
     * dropped.
     */
    @OnClick({R.id.iv_back,R.id.tv_favorites})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_favorites:
                if (BaseApplication.getLoginBean() == null) {//没登录进入登录页
                    ActivityUtil.startActivity(this, LoginActivity.class);
                    return;
                }
                // Nothing to add or remove until the detail has loaded.
                if (jQinfo == null) {
                    return;
                }
                // The local flag is flipped before the request is sent, so the next tap picks the
                // opposite action even while this one is in flight. The icon changes only when a
                // success reply arrives.
                if (jQinfo.getInfo().isIs_favorite()) {//取消收藏
                    jQinfo.getInfo().setIs_favorite(false);
                    // Both branches pass the same id, uid and type "2" and differ only in the
                    // "del" or "add" action.
                    Call<BaseBean<String>> call = Service.getApiManager().add2Collection("del", jQinfo.getInfo().getId(), BaseApplication.getLoginBean().getUid(), "2");
                    call.enqueue(new CBImpl<BaseBean<String>>() {
                        @Override
                        protected void success(BaseBean<String> stringBaseBean) {
                            GlideApp.with(JinQuInfoActivity.this).load(R.drawable.iv_favorites).into(tv_favorites);

                        }
                    });
                } else {//收藏
                    jQinfo.getInfo().setIs_favorite(true);
                    Call<BaseBean<String>> call = Service.getApiManager().add2Collection("add", jQinfo.getInfo().getId(), BaseApplication.getLoginBean().getUid(), "2");
                    call.enqueue(new CBImpl<BaseBean<String>>() {
                        @Override
                        protected void success(BaseBean<String> stringBaseBean) {
                            GlideApp.with(JinQuInfoActivity.this).load(R.mipmap.icon_white_yishoucang).into(tv_favorites);
                        }
                    });
                }
                /*刷新收藏列表*/
                EventBus.getDefault().post(new FavouriteRefershEvent(3));
                break;
        }
    }
}
