/*
 * Shows places around the user's current position on a map and in a list, and lets the user change
 * the search radius in 1 km steps between 1 and a cap fixed per subclass. The first display in
 * onCreate, and every radius change, runs search. search reads the shared location from
 * BaseApplication and hands it to the subclass's load. load is expected to call clearPoints and
 * then fill pois, the adapter and the map markers. Item taps reach onPoiClick with the list
 * position, and the map view's lifecycle calls are forwarded from the activity's own.
 */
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
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.WCAroundSearchAdapter;
import meeting.dajing.com.base.NoLoginBaseFragmentAC;
import meeting.dajing.com.bean.RecyclerViewItemClickListener;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.views.MyMapView;

/**
 * 周边地点页（AroundSearchActivity、WisdomPointMapActivity）的共用部分：布局 activity_around_search，
 * 地图与 WCAroundSearchAdapter 列表，map_set_iv 切换地图与列表，multi_dis/add_dis 每次减少/增加 1 公里后按当前位置重新搜索。
 */
abstract class BaseAroundMapActivity extends NoLoginBaseFragmentAC {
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

    protected AMap aMap;
    protected WCAroundSearchAdapter adapter;
    protected ArrayList<PoiItem> pois = new ArrayList<>();
    /**
     * 搜索半径（公里），1 到 maxDis。
     */
    protected int searchDis;
    private final int maxDis;

    /**
     * Subclasses fix the starting radius and the upper bound here; the bound stays final, while
     * searchDis changes with each button press.
     */
    BaseAroundMapActivity(int searchDis, int maxDis) {
        this.searchDis = searchDis;
        this.maxDis = maxDis;
    }

    /**
     * 按当前位置与 searchDis 搜索。
     */
    protected abstract void load(AMapLocation location);

    protected abstract void onPoiClick(int position);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_around_search);
        ButterKnife.bind(this);
        // The map view gets the saved state before getMap is used, since the AMap MapView needs
        // its onCreate forwarded before the map is taken from it.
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
                onPoiClick(position);
            }
        });
        mapSetIv.setText("地图");
        search();
    }

    private void search() {
        // The label is updated before the location check, so it shows the new radius even when no
        // search runs.
        showSearchDis.setText(searchDis + "km");
        AMapLocation location = BaseApplication.bdLocation;
        // With no location yet, the changed radius is kept but nothing is loaded; the next button
        // press tries again with the same or adjusted radius.
        if (location == null) {
            MyToast.show("正在定位，请稍后再试");
            return;
        }
        load(location);
    }

    /**
     * 清空列表与地图上的标记，返回当前位置。
     */
    protected LatLng clearPoints(AMapLocation location) {
        // A new list replaces pois rather than clearing the old one, so any holder of the old list
        // reference keeps its items.
        pois = new ArrayList<>();
        aMap.clear();
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    @OnClick({R.id.map_set_iv, R.id.multi_dis, R.id.add_dis})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.map_set_iv:
                // Visibility flips on each press: a visible map becomes GONE and the label
                // switches, and a hidden map becomes visible again.
                boolean showMap = mMapView.getVisibility() != View.VISIBLE;
                mMapView.setVisibility(showMap ? View.VISIBLE : View.GONE);
                mapSetIv.setText(showMap ? "地图" : "列表");
                break;
            case R.id.multi_dis:
                // Example with searchDis 2: a press lowers it to 1 and searches; at 1, further
                // presses change nothing and make no request.
                if (searchDis > 1) {
                    searchDis--;
                    search();
                }
                break;
            case R.id.add_dis:
                // Example with maxDis 5: from 4 a press raises it to 5 and searches; from 5 no
                // search is made.
                if (searchDis < maxDis) {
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
