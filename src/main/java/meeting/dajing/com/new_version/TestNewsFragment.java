/*
 * Shows a paged news list for the user's current area, with pull-to-refresh and loading that
 * continues as the user scrolls. The first request resolves the area, either from the stored
 * device location or, when there is none, from the server, which may return coordinates to store.
 * It writes the result into shared static fields on BaseApplication and Home_Fragment and then
 * loads page 1. getData is the single path that loads the list: it replaces the list or appends to
 * it depending on isAdd, and it toggles the empty view. The scroll listener, the refresh listener
 * and the SeniorRefershEvent subscriber all call getData using the stored area id.
 */
package meeting.dajing.com.new_version;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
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
import meeting.dajing.com.bean.AreaNews;
import meeting.dajing.com.bean.LocationAreaBean;
import meeting.dajing.com.bean.SeniorRefershEvent;
import meeting.dajing.com.fragment.BaseFragment;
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

public class TestNewsFragment extends BaseFragment
{

    @BindView(R.id.back)
    SuperTextView back;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.swipeRefreshView)
    SwipeRefreshLayout swipeRefreshView;
    @BindView(R.id.no_data3)
    LinearLayout no_data3;

    private View view;
    private LoadingDialog loadingDialog;
    private AreaNewsAdapter newsAdapter;

    /**
     * Set by onScroll when the user nears the end of the list, and cleared once a next-page
     * request is fired.
     */
    private boolean recommendLastItem = false;
    /**
     * The next page to request, worked out from how many rows have scrolled into view.
     */
    private double recommendCurrentPage = 1; //上拉加载当前页码
    /**
     * Held as a double so that dividing by it in onScroll is floating-point and Math.ceil can
     * round up.
     */
    private double pageItemCount = 15;
    private List<AreaNews> areaNews = new ArrayList<>();
    /**
     * The last page already requested by scrolling, starting at 0; a page is only requested when
     * it is greater than this value, so the same page is not fetched twice.
     */
    int prepage;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        Log.e("UITest", "TestNewsFragment onCreateView");
        // The inflated view is cached, so when the fragment's view is recreated the old one is
        // returned; binding, EventBus registration and the initial load happen only once per
        // fragment instance.
        if (view == null)
        {
            view = inflater.inflate(R.layout.ac_testnews, container, false);
            ButterKnife.bind(this, view);
            EventBus.getDefault().register(this);
            initSet2();
        }
        return view;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Unregistering in onDestroy matches the one-time registration in onCreateView, so the
        // subscriber stays active while the view is detached.
        EventBus.getDefault().unregister(this);
    }

    private void initSet2()
    {
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.show();
        // The request is asynchronous, so its callback runs after initViewSet has created
        // newsAdapter in this same pass.
        initRequestCurrentScensic();
        initViewSet();
        initSet();
        init();
    }

    private void initRequestCurrentScensic()
    {
        String uid = "";
        if (BaseApplication.getLoginBean() != null && BaseApplication.getLoginBean().getUid() != null)
            uid = BaseApplication.getLoginBean().getUid();

        if (BaseApplication.bdLocation != null)
        {
            // Coordinates are sent as decimal strings made by concatenation.
            Call<BaseBean<LocationAreaBean>> call = Service.getApiManager().getLocationArea(BaseApplication.bdLocation.getLongitude() + "", BaseApplication.bdLocation.getLatitude() + "", uid);
            call.enqueue(new CBImpl<BaseBean<LocationAreaBean>>()
            {
                @Override
                protected void success(BaseBean<LocationAreaBean> baseBean)
                {
                    Log.e("TestNewsActivity", "BaseApplication.bdLocation != null  success");
                    loadingDialog.dismiss();
                    if (baseBean.isSuccess())
                    {
                        // The returned area is stored in a static field shared with Home_Fragment,
                        // and its coordinates are replaced with the device's own, so the shared
                        // bean matches where the user is.
                        Home_Fragment.locationAreaBean = baseBean.getData();
                        LocationAreaBean.Lnglat lnglat = Home_Fragment.locationAreaBean.new Lnglat();
                        lnglat.setLat(String.valueOf(BaseApplication.bdLocation.getLatitude()));
                        lnglat.setLng(String.valueOf(BaseApplication.bdLocation.getLongitude()));
                        Home_Fragment.locationAreaBean.setLnglat(lnglat);
                        BaseApplication.currentSenicName = Home_Fragment.locationAreaBean.getName();
                        BaseApplication.currentSenoicId = Home_Fragment.locationAreaBean.getId();
                        // Page 1 is loaded as a replacement rather than an append, which also
                        // decides whether the empty view appears.
                        getData(Home_Fragment.locationAreaBean.getId(), false, 1);
                    }
                    else
                        Log.e("TestNewsActivity", "BaseApplication.bdLocation != null  success" + baseBean.getMsg());
                }

                @Override
                protected void error(AppError error)
                {
                    super.error(error);
                    Log.e("TestNewsActivity", "BaseApplication.bdLocation != null  error");
                    if (loadingDialog != null)
                    {
                        loadingDialog.dismiss();
                    }
                }
            });
        }
        else
        {
            // With no known location, empty coordinates are sent and the server chooses the area.
            Call<BaseBean<LocationAreaBean>> call = Service.getApiManager().getLocationArea("", "", uid);
            call.enqueue(new CBImpl<BaseBean<LocationAreaBean>>()
            {
                @Override
                protected void success(BaseBean<LocationAreaBean> baseBean)
                {
                    Log.e("TestNewsActivity", "BaseApplication.bdLocation == null  success");
                    loadingDialog.dismiss();
                    if (baseBean.isSuccess())
                    {
                        Home_Fragment.locationAreaBean = baseBean.getData();
                        LocationAreaBean.Lnglat lnglat = Home_Fragment.locationAreaBean.getLnglat();
                        // A location object is created even if the area has no coordinates, so
                        // from then on BaseApplication.bdLocation is non-null and later calls take
                        // the first branch.
                        BaseApplication.bdLocation = new AMapLocation("");
                        // Only lat is null-checked, so lng must also be present and parse as a
                        // double whenever lat is.
                        if (lnglat != null && lnglat.lat != null)
                        {
                            BaseApplication.bdLocation.setLatitude(Double.parseDouble(lnglat.getLat()));
                            BaseApplication.bdLocation.setLongitude(Double.parseDouble(lnglat.getLng()));
                            BaseApplication.currentSenicName = Home_Fragment.locationAreaBean.getName();
                            BaseApplication.currentSenoicId = Home_Fragment.locationAreaBean.getId();
                            Home_Fragment.locationAreaBean.getLnglat();
                            getData(Home_Fragment.locationAreaBean.getId(), false, 1);
                        }
                        else
                            EventBus.getDefault().post(new SeniorRefershEvent());
                    }
                    else
                        Log.e("TestNewsActivity", "BaseApplication.bdLocation == null  success" + baseBean.getMsg());
                }

                @Override
                protected void error(AppError error)
                {
                    super.error(error);
                    Log.e("TestNewsActivity", "BaseApplication.bdLocation == null  error");
                    if (loadingDialog != null)
                        loadingDialog.dismiss();
                }
            });
        }
    }

    private void initViewSet()
    {
        //设置适配器
        newsAdapter = new AreaNewsAdapter(getContext());
        listView.setAdapter(newsAdapter);
    }

    private void initSet()
    {
        listView.setOnScrollListener(new AbsListView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i)
            {
                // A page is loaded only after scrolling stops near the end and only when the
                // computed page is newer than the last one requested. For example, with prepage 2
                // and a computed page of 2, nothing is sent.
                if (recommendLastItem && (i == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) && recommendCurrentPage > prepage)
                { //是否是最后一条
                    // Clearing the flag means the next request needs a fresh onScroll near the
                    // end.
                    recommendLastItem = false;  //设置为未滑动，防止多次滑动到最后，多次滑动到最后会出现问题
                    prepage = (int) recommendCurrentPage;
                    //请求下一页页码
                    getData(BaseApplication.currentSenoicId, true, (int) recommendCurrentPage);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2)
            {
                //i 滚动停止的时候可视区域上边第一条数据在第几条
                //i + i1 滚动停止的时候可视区域最后一条数据是第几条
                //i2总条数
                if (i2 > 0 && (i + i1) >= (i2 - 5))
                { //是否是最后一条
                    recommendLastItem = true;
                    recommendCurrentPage = Math.ceil((i + i1) / pageItemCount) + 1;

                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SeniorRefershEvent event)
    {
        // A full reload from page 1 for the stored area id; it runs on the main thread because it
        // touches views.
        getData(BaseApplication.currentSenoicId, false, 1);
    }

    /**
     * Loads one page of news for area jqId. When isAdd is false, the page replaces the list; when
     * it is true, the page is appended. The empty view shows only for a non-append request for
     * page 1 that returns no rows, fails or errors, and any other response hides it.
     */
    public void getData(String jqId, final boolean isAdd, final int page)
    {
        Log.e("TestNewsActivity", "page = " + page);
        String uid;
        if (BaseApplication.getLoginBean() != null && BaseApplication.getLoginBean().getUid() != null)
        {
            uid = BaseApplication.getLoginBean().getUid();
        }
        else
        {
            // Anonymous users are sent as uid "0" rather than an empty string.
            uid = "0";
        }

        Call<BaseBean<List<AreaNews>>> call = Service.getApiManager().getAreaNews(uid, jqId, page);
        call.enqueue(new CBImpl<BaseBean<List<AreaNews>>>()
        {
            @Override
            protected void success(BaseBean<List<AreaNews>> baseBean)
            {
                Log.e("TestNewsActivity", "getData....success");
                if (baseBean.isSuccess() && baseBean.getData() != null)
                {
                    List<AreaNews> data = baseBean.getData();
                    if (data == null)
                    {
                        return;
                    }

                    if ((data.size() == 0) && (page == 1) && !isAdd)
                        no_data3.setVisibility(View.VISIBLE);
                    else
                        no_data3.setVisibility(View.GONE);

                    if (!isAdd)
                        areaNews.clear();

                    // The same list instance is handed to the adapter after each change, so
                    // appended pages build up in areaNews.
                    areaNews.addAll(data);
                    newsAdapter.setData(areaNews);
                }
                else
                {
                    if ((page == 1) && !isAdd)
                        no_data3.setVisibility(View.VISIBLE);
                    else
                        no_data3.setVisibility(View.GONE);
                }
            }

            @Override
            protected void error(AppError error)
            {
                super.error(error);
                if ((page == 1) && !isAdd)
                    no_data3.setVisibility(View.VISIBLE);
                else
                    no_data3.setVisibility(View.GONE);
                Log.e("TestNewsActivity", "getData....error");
            }
        });
    }

    private double prePage = 1;
    private void init()
    {
        swipeRefreshView.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshView.setColorSchemeResources(R.color.mainBackground, R.color.colorPrimary, R.color.colorAccent);
        swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                swipeRefreshView.setRefreshing(true);
                // Resetting the paging state lets scroll-driven loading start again from page 2
                // after the list is reloaded.
                recommendCurrentPage = 1;
                prePage = 1;
                prepage = 0;
                getData(BaseApplication.currentSenoicId, false, 1);
                // The spinner is hidden after a fixed 500 ms, whether or not the request has
                // finished.
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        swipeRefreshView.setRefreshing(false);
                    }
                }, 500);
            }
        });
    }
}
