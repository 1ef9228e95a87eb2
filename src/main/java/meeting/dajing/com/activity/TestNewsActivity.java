/*
 * Lists news for the current area, one server page at a time. On creation it shows a loading
 * dialog and asks the server which area the user is in, sending the device coordinates when
 * BaseApplication.bdLocation is set and empty coordinates otherwise. It stores the answer in
 * Home_Fragment.locationAreaBean and in the BaseApplication area name and id, then loads page 1
 * through getData. getData either replaces or appends to areaNews and hands the whole list to
 * newsAdapter. Scrolling to the bottom loads the next page; pulling down, or a SeniorRefershEvent
 * delivered to the subscriber method, reloads page 1.
 */
package meeting.dajing.com.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperTextView;
import com.amap.api.location.AMapLocation;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.AreaNewsAdapter;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.AreaNews;
import meeting.dajing.com.bean.LocationAreaBean;
import meeting.dajing.com.bean.SeniorRefershEvent;
import meeting.dajing.com.fragment.Home_Fragment;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.views.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class TestNewsActivity extends BaseInitActivity {
    @BindView(R.id.back)
    SuperTextView back;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.swipeRefreshView)
    SwipeRefreshLayout swipeRefreshView;
    /**
     * Set by onScroll when the last row is visible and cleared by onScrollStateChanged when it
     * starts the next-page load, so one stop at the bottom triggers one request.
     */
    private boolean recommendLastItem = false;
    /**
     * Next page number to request, worked out in onScroll from the number of rows shown; reset to
     * 1 on pull to refresh.
     */
    private double recommendCurrentPage = 1;
    /**
     * Rows per server page. It is a double so that the division in onScroll is not integer
     * division and Math.ceil can round a partial page up.
     */
    private double pageItemCount = 15;
    /**
     * Rows currently shown; cleared on a first-page load, extended on an appended page, and passed
     * whole to the adapter each time.
     */
    private List<AreaNews> areaNews = new ArrayList<>();
    private double prePage = 1;
    private AreaNewsAdapter newsAdapter;
    @BindView(R.id.no_data3)
    LinearLayout no_data3;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_testnews);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        initRequestCurrentScensic();
        initViewSet();
        initSet();
        init();
    }

    private void initRequestCurrentScensic() {
        // An empty uid is sent when nobody is logged in, whereas getData sends "0" in that case.
        String uid = "";
        if (BaseApplication.getLoginBean() != null
                && BaseApplication.getLoginBean().getUid() != null) {
            uid = BaseApplication.getLoginBean().getUid();
        }
        if (BaseApplication.bdLocation != null) {
            Call<BaseBean<LocationAreaBean>> call = Service.getApiManager().getLocationArea("" + BaseApplication
                            .bdLocation
                            .getLongitude(),
                    "" + BaseApplication
                            .bdLocation
                            .getLatitude(),
                    uid);
            call.enqueue(new CBImpl<BaseBean<LocationAreaBean>>() {
                @Override
                protected void success(BaseBean<LocationAreaBean> baseBean) {
                    Log.e("TestNewsActivity", "BaseApplication.bdLocation != null  success");
                    // The loading dialog is dismissed on success and on error alike, before the
                    // news request starts, so it does not wait for the list.
                    if (loadingDialog != null) loadingDialog.dismiss();
                    if (baseBean.isSuccess()) {
                        Home_Fragment.locationAreaBean = baseBean.getData();
                        // Lnglat is an inner class of LocationAreaBean, so it is created through
                        // the area object; it is filled from the device location, not from the
                        // server.
                        LocationAreaBean.Lnglat lnglat = Home_Fragment.locationAreaBean.new Lnglat();
                        lnglat.setLat(String.valueOf(BaseApplication.bdLocation.getLatitude()));
                        lnglat.setLng(String.valueOf(BaseApplication.bdLocation.getLongitude()));
                        Home_Fragment.locationAreaBean.setLnglat(lnglat);
                        BaseApplication.currentSenicName = Home_Fragment.locationAreaBean.getName();
                        BaseApplication.currentSenoicId = Home_Fragment.locationAreaBean.getId();
                        getData(Home_Fragment.locationAreaBean.getId(), false, 1);
                    } else {
                        Log.e("TestNewsActivity", "BaseApplication.bdLocation != null  success" + baseBean.getMsg());
                    }
                }

                @Override
                protected void error(AppError error) {
                    super.error(error);
                    Log.e("TestNewsActivity", "BaseApplication.bdLocation != null  error");
                    if (loadingDialog != null) loadingDialog.dismiss();
                }
            });
        } else {
            // Without a device location the server is asked with empty coordinates, and the area
            // coordinates are then taken from its reply.
            Call<BaseBean<LocationAreaBean>> call = Service.getApiManager().getLocationArea("", "", uid);
            call.enqueue(new CBImpl<BaseBean<LocationAreaBean>>() {
                @Override
                protected void success(BaseBean<LocationAreaBean> baseBean) {
                    Log.e("TestNewsActivity", "BaseApplication.bdLocation == null  success");
                    if (loadingDialog != null) loadingDialog.dismiss();
                    if (baseBean.isSuccess()) {
                        Home_Fragment.locationAreaBean = baseBean.getData();
                        LocationAreaBean.Lnglat lnglat = Home_Fragment.locationAreaBean.getLnglat();
                        // bdLocation is replaced before the check below, so it is non-null from
                        // here on even when the server sent no coordinates.
                        BaseApplication.bdLocation = new AMapLocation("");
                        if (lnglat != null && lnglat.lat != null) {
                            BaseApplication.bdLocation.setLatitude(Double.parseDouble(lnglat.getLat()));
                            BaseApplication.bdLocation.setLongitude(Double.parseDouble(lnglat.getLng()));
                            BaseApplication.currentSenicName = Home_Fragment.locationAreaBean.getName();
                            BaseApplication.currentSenoicId = Home_Fragment.locationAreaBean.getId();
                            lnglat = Home_Fragment.locationAreaBean.getLnglat();
                            getData(Home_Fragment.locationAreaBean.getId(), false, 1);
                            return;
                        } else {
                            // Posted without updating currentSenoicId, so a subscriber such as
                            // Event below loads page 1 for whatever id that field already holds.
                            EventBus.getDefault().post(new SeniorRefershEvent());
                        }
                    } else {
                        Log.e("TestNewsActivity", "BaseApplication.bdLocation == null  success" + baseBean.getMsg());
                    }
                }

                @Override
                protected void error(AppError error) {
                    super.error(error);
                    Log.e("TestNewsActivity", "BaseApplication.bdLocation == null  error");
                    if (loadingDialog != null) loadingDialog.dismiss();
                }
            });
        }
    }

    private void initViewSet() {
        newsAdapter = new AreaNewsAdapter(this);
        listView.setAdapter(newsAdapter);
        back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView leftImageView) {
                finish();
            }
        });
    }

    private void initSet() {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // Loads only after the list comes to rest at the bottom; resetting the flag first
                // keeps a second idle state from sending the same request.
                if (recommendLastItem && scrollState == SCROLL_STATE_IDLE) {
                    recommendLastItem = false;
                    getData(BaseApplication.currentSenoicId, true, (int) recommendCurrentPage);
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // True when the last row is on screen. For example, firstVisibleItem 10 and
                // visibleItemCount 5 with 15 rows give 15 == 15, and the next page is ceil(15 /
                // 15.0) + 1 = 2; with 30 rows loaded it is ceil(30 / 15.0) + 1 = 3. The
                // totalItemCount check keeps an empty list, where 0 + 0 == 0, from counting as the
                // end.
                if ((firstVisibleItem + visibleItemCount == totalItemCount) &&
                        totalItemCount > 0) {
                    recommendLastItem = true;
                    recommendCurrentPage = Math.ceil((firstVisibleItem + visibleItemCount) / pageItemCount) + 1;

                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SeniorRefershEvent event) {
        getData(BaseApplication.currentSenoicId, false, 1);
    }

    /**
     * Requests one page of news for area jqId. With is_add false the result replaces the list and
     * with is_add true it is appended; either way the whole list goes to the adapter. The no_data3
     * view is shown only for an empty or failed non-appending load.
     */
    public void getData(String jqId, final boolean is_add, int page) {
        Log.e("TestNewsActivity", "getData");
        String uid;
        if (BaseApplication.getLoginBean() != null && BaseApplication.getLoginBean().getUid() != null) {
            uid = BaseApplication.getLoginBean().getUid();
        } else {
            uid = "0";
        }
        final Call<BaseBean<List<AreaNews>>> call = Service.getApiManager().getAreaNews(uid, jqId, page);
        call.enqueue(new CBImpl<BaseBean<List<AreaNews>>>() {
            @Override
            protected void success(BaseBean<List<AreaNews>> baseBean) {
                Log.e("TestNewsActivity", "getData....success");
                if (baseBean.isSuccess() && baseBean.getData() != null) {
                    List<AreaNews> data = baseBean.getData();
                    if (data == null) return;
                    // An empty appended page hides the empty-state view, since rows from earlier
                    // pages are still on screen.
                    if (data.size() == 0 && !is_add) {
                        no_data3.setVisibility(View.VISIBLE);
                    } else no_data3.setVisibility(View.GONE);
                    if (!is_add) {
                        areaNews.clear();
                    }
                    areaNews.addAll(data);
                    newsAdapter.setData(areaNews);
                }
            }

            @Override
            protected void error(AppError error) {
                // A failed first-page load shows the empty-state view; a failed next-page load
                // hides it and leaves the list as it was.
                if (page == 1 && !is_add) {
                    no_data3.setVisibility(View.VISIBLE);
                } else {
                    no_data3.setVisibility(View.GONE);
                }
                super.error(error);
                Log.e("TestNewsActivity", "getData....error");
            }
        });
    }

    private void init() {
        //设置进度条背景颜色
        swipeRefreshView.setProgressBackgroundColorSchemeResource(android.R.color.white);
        //设置进度条颜色
        swipeRefreshView.setColorSchemeResources(R.color.mainBackground, R.color.colorPrimary, R.color.colorAccent);
        //下拉刷新
        swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshView.setRefreshing(true);
                //重置页码
                recommendCurrentPage = 1;
                prePage = 1;
                getData(BaseApplication.currentSenoicId, false, 1);
                // The spinner is hidden after a fixed 500 ms, whether or not the getData request
                // has returned by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshView.setRefreshing(false);
                    }
                }, 500);
            }
        });
    }
}
