/*
 * Shows one area news item. Each time the screen starts, the "newsID" from the launching intent is
 * fetched from the server. On a successful reply the item's name fills the title, its link loads
 * into the web view, and the favourite icon reflects the returned flag. The favourite button flips
 * that flag, asks the server to add or delete the collection entry and posts a refresh event. The
 * share button opens a bottom dialog, and a later share-type event sends the item as a web page to
 * a chat session or the timeline.
 */
package meeting.dajing.com.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.AreaNewsInfo;
import meeting.dajing.com.bean.DJUser;
import meeting.dajing.com.bean.FavouriteRefershEvent;
import meeting.dajing.com.bean.TravelShareTypeEvent;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.Util;
import meeting.dajing.com.views.LoadingDialog;
import meeting.dajing.com.views.ShareDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class AreaNewsActivity extends BaseInitActivity {

    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_favorites)
    ImageView tvFavorites;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.web_view_content)
    WebView webViewContent;

    /**
     * Empty by default. A launch without the "newsID" extra ends up in initData with an empty
     * string, which returns early, so nothing is requested.
     */
    private String newsID = "";
    /**
     * Holds the data of the last successful reply and is null until then. The share and favourite
     * buttons test it to tell whether loading has finished.
     */
    private AreaNewsInfo news;
    /**
     * Re-read from the application's login state on every start, and its uid is sent with the
     * favourite add and delete requests.
     */
    private DJUser loginBean;
    private String TAG = AreaNewsActivity.class.getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);
        // The dialog is created and shown only here, but onStart can request again. Both the
        // success and the error callback of a request dismiss it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    private LoadingDialog loadingDialog;

    @Override
    protected void onStart() {
        super.onStart();
        loginBean = BaseApplication.getLoginBean();
        // This runs on every start, so coming back to the screen fetches the item again and resets
        // the title, page and favourite icon.
        if (getIntent().getExtras() != null) {
            newsID = getIntent().getExtras().getString("newsID","");
            initData(newsID);
        }
    }

    private void initData(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        DJUser user = BaseApplication.getLoginBean();
        // A logged-out user is sent as uid "0".
        Call<BaseBean<AreaNewsInfo>> call = Service.getApiManager().areaNewsInfo(user == null ? "0" : user.getUid(), id);
        call.enqueue(new CBImpl<BaseBean<AreaNewsInfo>>() {
            @Override
            protected void success(BaseBean<AreaNewsInfo> payResultInfoBaseBean) {
                Log.e("新闻详情：",payResultInfoBaseBean.toString());
                // The dialog is dismissed before the result is checked, so a reply whose success
                // flag is false also ends the loading state.
                loadingDialog.dismiss();
                if (payResultInfoBaseBean.isSuccess() && payResultInfoBaseBean.getData() != null) {
                    news = payResultInfoBaseBean.getData();
                    // info can be absent even in a successful reply, and then nothing on screen
                    // changes.
                    if (news.getInfo() != null) {
                        title.setText(news.getInfo().getScenic_name());
                        webViewContent.loadUrl(news.getInfo().getLink());
                        // The returned flag picks the icon: the saved-state image when true, and
                        // the plain favourites drawable otherwise.
                        if (news.getInfo().isIs_favorite()) {
                            GlideApp.with(AreaNewsActivity.this).load(R.mipmap.icon_white_yishoucang).diskCacheStrategy(DiskCacheStrategy.ALL).into(tvFavorites);
                        } else {
                            GlideApp.with(AreaNewsActivity.this).load(R.drawable.iv_favorites).into(tvFavorites);
                        }
                    }
                } else {
                    MyToast.show(payResultInfoBaseBean.getError());
                }
            }
            @Override
            protected void error(AppError error) {
                super.error(error);
                MyToast.show(error.getMessage());
                loadingDialog.dismiss();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_share, R.id.tv_favorites})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_share:
                // Sharing needs the loaded item, so until the first successful fetch a tap only
                // shows a toast asking the user to wait.
                if (news != null && news.getInfo() != null) {
                    //选择自定义的对话框界面
                    shareDialog = new ShareDialog(AreaNewsActivity.this);
                    // 获取对话框的 Window
                    Window window = shareDialog.getWindow();
                    // 获取该 Window 的属性
                    WindowManager.LayoutParams lp = window.getAttributes();
                    // 获取屏幕的宽
                    Display d = window.getWindowManager().getDefaultDisplay();
                    // 设置该 Window 的宽
                    lp.width = d.getWidth();
                    // 设置底部居中
                    lp.gravity = Gravity.BOTTOM;
                    // gravity was set to BOTTOM just above, so this branch always runs and the
                    // dialog sits at the bottom edge with no vertical offset.
                    if (lp.gravity == Gravity.BOTTOM) {
                        // 设置在底部时的 y 轴偏移量
                        lp.y = 0;
                    }
                    // 设置完属性后调用 Window.setAttributes()
                    window.setAttributes(lp);
                    shareDialog.show();
                }else{
                    MyToast.show("请等待数据加载完成");
                }
                break;
            case R.id.tv_favorites:
                // Logged-out users are sent to LoginActivity and no toggle is attempted.
                if (BaseApplication.getLoginBean() == null) {
                    ActivityUtil.startActivity(AreaNewsActivity.this,LoginActivity.class);
                    return;
                }
                if (news == null || news.getInfo() == null) {
                    MyToast.show("请等待数据加载完成");
                    return;
                }
                // The local flag flips before the request is sent, so a quick second tap sends the
                // opposite action. The icon changes only in the success callback. The refresh
                // event is posted as soon as the request is queued, not after the reply.
                if (news.getInfo().isIs_favorite()) {
                    news.getInfo().setIs_favorite(false);
                    // Sends "del" with the item id, the user's uid and the same fixed last
                    // argument that the add call uses.
                    Call<BaseBean<String>> call = Service.getApiManager().add2Collection("del", news.getInfo().getId(), loginBean.getUid(),"3");
                    call.enqueue(new CBImpl<BaseBean<String>>() {

                        @Override
                        protected void success(BaseBean<String> stringBaseBean) {
                            GlideApp.with(AreaNewsActivity.this).load(R.drawable.iv_favorites).into(tvFavorites);
                        }
                    });
                } else {
                    news.getInfo().setIs_favorite(true);
                    Call<BaseBean<String>> call = Service.getApiManager().add2Collection("add", news.getInfo().getId(), loginBean.getUid(),"3");
                    call.enqueue(new CBImpl<BaseBean<String>>() {

                        @Override
                        protected void success(BaseBean<String> stringBaseBean) {
                            GlideApp.with(AreaNewsActivity.this).load(R.mipmap.icon_white_yishoucang).into(tvFavorites);
                        }
                    });
                }
                // 刷新收藏列表
                EventBus.getDefault().post(new FavouriteRefershEvent(2));
                break;
        }
    }
    private ShareDialog shareDialog;

    /**
     * EventBus delivers each TravelShareTypeEvent on the main thread, and its type picks the
     * WeChat scene in shareWeb.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(TravelShareTypeEvent event) {
        int i = event.type;
        shareWeb(i);
    }

    /**
     * The item picture is loaded first as a 100x100 bitmap because the share thumbnail must be raw
     * bytes. The request is built and sent only once the bitmap is ready, so a failed image load
     * sends nothing.
     */
    private void shareWeb(final int code) {
        //网络图片需要用Bitmap
        GlideApp.with(this).asBitmap().override(100, 100).load(news.getInfo().getPicture()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                WXWebpageObject webpageObject = new WXWebpageObject();
                webpageObject.webpageUrl = news.getInfo().getUrl();
                WXMediaMessage msg = new WXMediaMessage(webpageObject);
                msg.title = news.getInfo().getTitle();
                msg.description = news.getInfo().getSecondtitle();
                msg.thumbData = Util.bmpsToByteArray(resource, false);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                // Type 1 goes to a chat session, and any other value, such as 0 or 2, posts to the
                // timeline.
                if (code == 1) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                BaseApplication.api.sendReq(req);
            }
        });
    }

    /**
     * Builds a per-millisecond transaction tag. "webpage" gives "webpage" followed by the current
     * epoch milliseconds, and null gives the milliseconds alone.
     */
    private String buildTransaction(String url) {
        return (url == null) ? String.valueOf(System.currentTimeMillis()) : url + System.currentTimeMillis();
    }
}
