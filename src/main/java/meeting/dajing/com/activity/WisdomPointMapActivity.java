package meeting.dajing.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.WCAroundSearchAdapter;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.RecyclerViewItemClickListener;
import meeting.dajing.com.bean.WCItemBean;
import meeting.dajing.com.bean.WisdomPartBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.views.MyMapView;

import retrofit2.Call;

/**
 * 智慧厕所与停车场地图：当前位置 searchDis 公里内的厕所（getAroundWC）和停车场（getWisdomPart），
 * 标在地图上并列在 WCAroundSearchAdapter 中（可直接到 NaviInputPointActivity 算路）。点击列表项打开
 * WisdomWcDetailActivity 或 WisdomPartDetailActivity（"id"）。multi_dis/add_dis 每次减少/增加 1 公里，
 * map_set_iv 切换地图与列表。
 */
public class WisdomPointMapActivity extends BaseInitActivity {
    @BindView(R.id.map_view)
    MyMapView mMapView;
    @BindView(R.id.around_show_rc)
    RecyclerView aroundShowRc;
    @BindView(R.id.show_search_dis)
    TextView showSearchDis;
    @BindView(R.id.map_set_iv)
    TextView mapSetIv;
    @BindView(R.id.multi_dis)
    TextView multiDis;
    @BindView(R.id.add_dis)
    TextView addDis;

    private AMap aMap;
    private WCAroundSearchAdapter adapter;
    private List<WCItemBean> wcList = new ArrayList<>();
    private List<WisdomPartBean> partList = new ArrayList<>();
    /**
     * 列表项：前面是厕所，后面是停车场。
     */
    private ArrayList<PoiItem> pois = new ArrayList<>();
    private int searchDis = 5;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_around_search);
        ButterKnife.bind(this);
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
        aMap.setMyLocationEnabled(true);
        aroundShowRc.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WCAroundSearchAdapter(this);
        aroundShowRc.setAdapter(adapter);
        adapter.setItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void onItemCLick(View view, int position) {
                Intent intent;
                if (position < wcList.size()) {
                    intent = new Intent(WisdomPointMapActivity.this, WisdomWcDetailActivity.class);
                } else {
                    intent = new Intent(WisdomPointMapActivity.this, WisdomPartDetailActivity.class);
                }
                intent.putExtra("id", pois.get(position).getPoiId());
                startActivity(intent);
            }
        });
        mapSetIv.setText("地图");
        initData();
    }

    private void initData() {
        showSearchDis.setText(searchDis + "km");
        final AMapLocation location = BaseApplication.bdLocation;
        if (location == null) {
            MyToast.show("正在定位，请稍后再试");
            return;
        }
        Call<BaseBean<List<WCItemBean>>> wcCall = Service.getApiManager().getAroundWC(location.getLongitude(), location.getLatitude(), searchDis);
        wcCall.enqueue(new CBImpl<BaseBean<List<WCItemBean>>>() {
            @Override
            protected void success(BaseBean<List<WCItemBean>> listBaseBean) {
                if (listBaseBean.isSuccess() && listBaseBean.getData() != null) {
                    wcList = listBaseBean.getData();
                    showPoints(location);
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                MyToast.show("请检查网络连接");
            }
        });
        Call<BaseBean<List<WisdomPartBean>>> partCall = Service.getApiManager().getWisdomPart(location.getLongitude(), location.getLatitude(), searchDis);
        partCall.enqueue(new CBImpl<BaseBean<List<WisdomPartBean>>>() {
            @Override
            protected void success(BaseBean<List<WisdomPartBean>> listBaseBean) {
                if (listBaseBean.isSuccess() && listBaseBean.getData() != null) {
                    partList = listBaseBean.getData();
                    showPoints(location);
                }
            }
        });
    }

    private void showPoints(AMapLocation location) {
        LatLng me = new LatLng(location.getLatitude(), location.getLongitude());
        pois = new ArrayList<>();
        aMap.clear();
        for (WCItemBean bean : wcList) {
            pois.add(toPoiItem(me, bean.getId(), bean.getLat(), bean.getLng(), bean.getName(), bean.getAddress()));
        }
        for (WisdomPartBean bean : partList) {
            pois.add(toPoiItem(me, bean.getId(), bean.getLat(), bean.getLng(), bean.getName(), bean.getAddress()));
        }
        adapter.setData(pois, 9);
    }

    private PoiItem toPoiItem(LatLng me, String id, double lat, double lng, String name, String address) {
        LatLng latLng = new LatLng(lat, lng);
        PoiItem poiItem = new PoiItem(id, new LatLonPoint(lat, lng), name, address);
        poiItem.setDistance((int) AMapUtils.calculateLineDistance(me, latLng));
        poiItem.setPhotos(new ArrayList<com.amap.api.services.poisearch.Photo>());
        aMap.addMarker(new MarkerOptions().position(latLng).title(name));
        return poiItem;
    }

    @OnClick({R.id.map_set_iv, R.id.multi_dis, R.id.add_dis})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.map_set_iv:
                boolean showMap = mMapView.getVisibility() != View.VISIBLE;
                mMapView.setVisibility(showMap ? View.VISIBLE : View.GONE);
                mapSetIv.setText(showMap ? "地图" : "列表");
                break;
            case R.id.multi_dis:
                if (searchDis > 1) {
                    searchDis--;
                    initData();
                }
                break;
            case R.id.add_dis:
                if (searchDis < 50) {
                    searchDis++;
                    initData();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
}
