package meeting.dajing.com.activity;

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
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.WCAroundSearchAdapter;
import meeting.dajing.com.base.NoLoginBaseFragmentAC;
import meeting.dajing.com.bean.RecyclerViewItemClickListener;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.views.MyMapView;

/**
 * 周边搜索（全域旅游弹窗 AllAreaTourimeAdapter 打开）：extras "searchName"（服务站、停车场…厕所）、"openMode" "1"、
 * "searchPoint"（该项的下标，决定列表样式）。在当前城市按关键字搜索 POI，只保留当前位置 searchDis 公里以内的，
 * multi_dis/add_dis 每次减少/增加 1 公里，map_set_iv 切换地图与列表。点击列表项在地图上定位。
 */
public class AroundSearchActivity extends NoLoginBaseFragmentAC implements PoiSearch.OnPoiSearchListener {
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
    private WCAroundSearchAdapter aroundSearchAdapter;
    private PoiSearch.Query query;
    private ArrayList<PoiItem> pois = new ArrayList<>();
    private String searchName = "";
    private int searchPoint;
    /**
     * 搜索半径（公里），1 到 10。
     */
    private int searchDis = 3;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_around_search);
        ButterKnife.bind(this);
        if (getIntent().getStringExtra("searchName") != null) {
            searchName = getIntent().getStringExtra("searchName");
        }
        searchPoint = getIntent().getIntExtra("searchPoint", 0);
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
        aMap.setMyLocationEnabled(true);
        aroundShowRc.setLayoutManager(new LinearLayoutManager(this));
        aroundSearchAdapter = new WCAroundSearchAdapter(this);
        aroundShowRc.setAdapter(aroundSearchAdapter);
        aroundSearchAdapter.setItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void onItemCLick(View view, int position) {
                PoiItem poiItem = pois.get(position);
                LatLng latLng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
                aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(LatLngBounds.builder().include(latLng).build(), 100, 100, 100, 100));
                mMapView.setVisibility(View.VISIBLE);
            }
        });
        mapSetIv.setText("地图");
        search();
    }

    private void search() {
        showSearchDis.setText(searchDis + "km");
        AMapLocation location = BaseApplication.bdLocation;
        if (location == null) {
            MyToast.show("正在定位，请稍后再试");
            return;
        }
        query = new PoiSearch.Query(searchName, "", location.getCityCode());
        query.setPageSize(30);
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        AMapLocation location = BaseApplication.bdLocation;
        if (i != AMapException.CODE_AMAP_SUCCESS || poiResult == null || poiResult.getQuery() != query || location == null) {
            return;
        }
        LatLng me = new LatLng(location.getLatitude(), location.getLongitude());
        pois = new ArrayList<>();
        aMap.clear();
        for (PoiItem poiItem : poiResult.getPois()) {
            LatLng latLng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
            int distance = (int) AMapUtils.calculateLineDistance(me, latLng);
            if (distance <= searchDis * 1000) {
                poiItem.setDistance(distance);
                pois.add(poiItem);
                aMap.addMarker(new MarkerOptions().position(latLng).title(poiItem.getTitle()));
            }
        }
        aroundSearchAdapter.setData(pois, searchPoint);
        if (pois.size() == 0) {
            MyToast.show("附近没有找到" + searchName);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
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
                    search();
                }
                break;
            case R.id.add_dis:
                if (searchDis < 10) {
                    searchDis++;
                    search();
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
