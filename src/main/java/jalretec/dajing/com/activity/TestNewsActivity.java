/*
 * Lists news for the current scenic area, with pull-to-refresh and load-more paging. onCreate
 * shows a loading dialog and asks the server for the area matching the stored location, or sends
 * blank coordinates when none is stored; once an area id is known, getData loads page 1. getData
 * fills the shared areaNews list, clearing it first unless isAdd is set, and hands it to the
 * adapter. Reaching the list end computes the next page in onScroll and fetches it once scrolling
 * goes idle; a refresh or a SeniorRefershEvent reloads page 1.
 */
package jalretec.dajing.com.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperTextView;
import com.amap.api.location.AMapLocation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import jalretec.dajing.com.BaseApplication;
import jalretec.dajing.com.R;
import jalretec.dajing.com.adapter.AreaNewsAdapter;
import jalretec.dajing.com.base.BaseInitActivity;
import jalretec.dajing.com.bean.AreaNews;
import jalretec.dajing.com.bean.LocationAreaBean;
import jalretec.dajing.com.bean.SeniorRefershEvent;
import jalretec.dajing.com.fragment.Home_Fragment;
import jalretec.dajing.com.http.AppError;
import jalretec.dajing.com.http.BaseBean;
import jalretec.dajing.com.http.CBImpl;
import jalretec.dajing.com.http.Service;
import jalretec.dajing.com.views.LoadingDialog;

public class TestNewsActivity extends BaseInitActivity{
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.back)
    SuperTextView back;
    @BindView(R.id.swipeRefreshView)
    SwipeRefreshLayout swipeRefreshView;

    private AreaNewsAdapter newsAdapter;
    private LoadingDialog loadingDialog;
    //是不是最后一个item
    private boolean recommendLastItem = false;
    //当前页
    private double recommendCurrentPage = 1;

    /**
     * A double, so (i + i1) / pageItemCount in onScroll divides in floating point and Math.ceil
     * can round a partial page up.
     */
    private double pageItemCount = 15;
    /**
     * One list reused across all pages; the adapter gets this same instance after each load.
     */
    private List<AreaNews> areaNews=new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_testnews);
        ButterKnife.bind(this);
        // Created and shown before the location request, so both request callbacks can dismiss it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        initRequestCurrentScensic();
        initViewSet();
        initSet();
        init();
    }
    private void initRequestCurrentScensic() {
        // Empty uid when not logged in, whereas getData sends "0" for the same case.
        String uId = "";
        if (BaseApplication.getLoginBean() != null&&BaseApplication.getLoginBean().getUid()!=null) {
            uId = BaseApplication.getLoginBean().getUid();
        }
        if (BaseApplication.bdLocation != null) {
            // Longitude is passed before latitude, both as decimal strings.
            Call<BaseBean<LocationAreaBean>> call = Service.getApiManager().getLocationArea("" + BaseApplication.bdLocation.getLongitude(), "" + BaseApplication.bdLocation.getLatitude(), uId);
            call.enqueue(new CBImpl<BaseBean<LocationAreaBean>>() {
                @Override
                protected void success(BaseBean<LocationAreaBean> baseBean) {
                    loadingDialog.dismiss();
                    if (baseBean.isSuccess() && baseBean.getData() != null) {
                        Home_Fragment.locationAreaBean = baseBean.getData();
                        // Lnglat is a non-static inner class, so it is created through the
                        // existing LocationAreaBean; it records the device position that was sent.
                        LocationAreaBean.Lnglat lnglat=Home_Fragment.locationAreaBean.new Lnglat();
                        lnglat.setLat(String.valueOf(BaseApplication.bdLocation.getLatitude()));
                        lnglat.setLng(String.valueOf(BaseApplication.bdLocation.getLongitude()));
                        Home_Fragment.locationAreaBean.setLnglat(lnglat);
                        BaseApplication.currentSenicName = Home_Fragment.locationAreaBean.getName();
                        BaseApplication.currentSenoicId = Home_Fragment.locationAreaBean.getId();
                        // Loads page 1 of the new area, replacing the list contents because isAdd
                        // is false.
                        getData(Home_Fragment.locationAreaBean.getId(),false, 1);
                    }
                }

                @Override
                protected void error(AppError error) {
                    super.error(error);
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            });
        } else {

            // bdLocation为null（定位失败）时传空值查询相近景区；
            // 返回的lnglat或其中的lat为null时，说明没有找到景区，只发送刷新事件

            Call<BaseBean<LocationAreaBean>> call = Service.getApiManager().getLocationArea("", "", uId);
            call.enqueue(new CBImpl<BaseBean<LocationAreaBean>>() {
                @Override
                protected void success(BaseBean<LocationAreaBean> baseBean) {
                    loadingDialog.dismiss();
                    if (baseBean.isSuccess() && baseBean.getData() != null) {
                        Home_Fragment.locationAreaBean = baseBean.getData();

                        LocationAreaBean.Lnglat lnglat = Home_Fragment.locationAreaBean.getLnglat();
                        // bdLocation is non-null from here on even when no area is found, so a
                        // later call takes the coordinate branch.
                        BaseApplication.bdLocation = new AMapLocation("");

                        if (lnglat == null || lnglat.lat == null) {
                            // currentSenoicId is not updated here, so subscribers reload with
                            // whatever id it already holds.
                            EventBus.getDefault().post(new SeniorRefershEvent());
                        } else {
                            // The server's coordinates become the app's stored location.
                            BaseApplication.bdLocation.setLatitude(Double.parseDouble(lnglat.getLat()));
                            BaseApplication.bdLocation.setLongitude(Double.parseDouble(lnglat.getLng()));
                            BaseApplication.currentSenicName = Home_Fragment.locationAreaBean.getName();
                            BaseApplication.currentSenoicId = Home_Fragment.locationAreaBean.getId();
                            Home_Fragment.locationAreaBean.getLnglat();
                           getData(Home_Fragment.locationAreaBean.getId(),false, 1);
                        }
                    }
                }

                @Override
                protected void error(AppError error) {
                    super.error(error);
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            });
        }
    }

    private void initViewSet() {
        newsAdapter=new AreaNewsAdapter(this);
        listView.setAdapter(newsAdapter);
        back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView i) {
                finish();
            }
        });
    }

    private void initSet() {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                //如果当前显示的最后一条数据与适配器所持有的数据总量相等
                //且处于空闲状，则向服务器请求更多数据
                if (recommendLastItem && i==ListView.OnScrollListener.SCROLL_STATE_IDLE ) {
                    // Cleared first, so further idle events fetch nothing until onScroll reaches
                    // the end again.
                    recommendLastItem = false;
                    Log.e("SctollTest", "recommendCurrentPage = " + recommendCurrentPage+"");
                    // Appends (isAdd true) the page computed in onScroll for the global current
                    // area id.
                    getData(BaseApplication.currentSenoicId,true, (int) recommendCurrentPage);
                }

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                //该控件显示的最后一条数据的值等于所有可显示的数据的数量值时
                //即判断其已经滑到最后一条
                if (i+i1 == i2 && i2 > 0) {
                    // First visible index i plus visible count i1 equals total i2 only when the
                    // last row is on screen; i2 > 0 skips an empty list.
                    recommendLastItem = true;
                    // Next page is rows loaded divided by page size, rounded up, plus one: 15 rows
                    // give ceil(1.0)+1 = 2, and 20 rows give ceil(1.33)+1 = 3.
                    recommendCurrentPage = Math.ceil((i + i1) / pageItemCount) + 1;

                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SeniorRefershEvent event) {
        getData(BaseApplication.currentSenoicId,false,1);
    }

    /**
     * Fetches one page of news for area jqId; isAdd false replaces the list (first load, refresh)
     * and true appends (scrolling). Errors go only to super.error and leave the list unchanged.
     */
    public void getData(String jqId,boolean isAdd,int page) {
        String uId="0";
        if(BaseApplication.getLoginBean()!=null&&BaseApplication.getLoginBean().getUid()!=null){
            uId=BaseApplication.getLoginBean().getUid();
        }
    Call<BaseBean<List<AreaNews>>> call = Service.getApiManager().getAreaNews(uId,jqId,page);
        call.enqueue(new CBImpl<BaseBean<List<AreaNews>>>() {
        @Override
        protected void success(BaseBean<List<AreaNews>> baseBean) {
            if (baseBean.isSuccess() && baseBean.getData() != null) {
                List<AreaNews> area= baseBean.getData();
                if(area==null){
                    return;
                }
                if(!isAdd){
                    areaNews.clear();
                }
                areaNews.addAll(area);
                newsAdapter.setData(areaNews);
            }
        }

        @Override
        protected void error(AppError error) {
            super.error(error);
        }
    });
}




    private double prePage = 1;
    private void init() {
        swipeRefreshView.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshView.setColorSchemeResources(R.color.mainBackground, R.color.colorPrimary, R.color.colorAccent);
        swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshView.setRefreshing(true);
                // Paging restarts at 1, so the next load-more counts from the fresh list.
                recommendCurrentPage = 1;
                prePage = 1;
                getData(BaseApplication.currentSenoicId,false,1);
                // The spinner is hidden after a fixed 500 ms, whenever the request actually
                // completes.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        swipeRefreshView.setRefreshing(false);
                    }
                }, 500);

            }
        });


    }

}
