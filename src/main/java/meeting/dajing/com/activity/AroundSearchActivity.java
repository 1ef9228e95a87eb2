/*
 * Searches for POIs matching a keyword around the current location, then lists and marks the ones
 * inside the chosen radius. The base activity supplies a location and calls load, which starts an
 * asynchronous PoiSearch. onPoiSearched then filters the results by straight-line distance, adds
 * map markers and hands the list to the adapter. Intent extras set the keyword and the list style
 * before the base onCreate runs.
 */
package meeting.dajing.com.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.common.MyToast;

/**
 * 周边搜索（全域旅游弹窗 AllAreaTourimeAdapter 打开）：extras "searchName"（服务站、停车场…厕所）、"openMode" "1"、
 * "searchPoint"（该项的下标，决定列表样式）。在当前城市以当前位置为中心按关键字搜索 searchDis 公里以内的 POI（由近到远），
 * multi_dis/add_dis 每次减少/增加 1 公里，map_set_iv 切换地图与列表。点击列表项在地图上定位。共用部分见 BaseAroundMapActivity。
 */
public class AroundSearchActivity extends BaseAroundMapActivity implements PoiSearch.OnPoiSearchListener {
    /**
     * Holds the latest query; onPoiSearched drops results from any earlier query by reference
     * comparison.
     */
    private PoiSearch.Query query;
    private String searchName = "";
    private int searchPoint;

    public AroundSearchActivity() {
        super(3, 10);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The extras are read before super.onCreate so both fields are set before any base setup
        // runs.
        if (getIntent().getStringExtra("searchName") != null) {
            searchName = getIntent().getStringExtra("searchName");
        }
        searchPoint = getIntent().getIntExtra("searchPoint", 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPoiClick(int position) {
        // Moves the camera onto the tapped POI with 100 px padding on each side and makes the map
        // visible, so a list tap switches to the map.
        PoiItem poiItem = pois.get(position);
        LatLng latLng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
        aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(LatLngBounds.builder().include(latLng).build(), 100, 100, 100, 100));
        mMapView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void load(AMapLocation location) {
        // Searches by keyword in the location's city with an empty type filter, and asks only for
        // the first page of 30 results.
        query = new PoiSearch.Query(searchName, "", location.getCityCode());
        query.setPageSize(30);
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // searchDis is in kilometres and the bound is in metres, so a searchDis of 5 gives a 5000
        // m circle.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(location.getLatitude(), location.getLongitude()), searchDis * 1000));
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        AMapLocation location = BaseApplication.bdLocation;
        // Skips failed searches, replies to an older query, and the case where no location is
        // known at this moment.
        if (i != AMapException.CODE_AMAP_SUCCESS || poiResult == null || poiResult.getQuery() != query || location == null) {
            return;
        }
        // The position returned by clearPoints is the origin for every distance below.
        LatLng me = clearPoints(location);
        for (PoiItem poiItem : poiResult.getPois()) {
            LatLng latLng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
            // The radius is checked again using straight-line distance truncated to whole metres.
            // With searchDis 2, a POI at 2000.9 m becomes 2000 and is kept, while one at 2001.2 m
            // is dropped.
            int distance = (int) AMapUtils.calculateLineDistance(me, latLng);
            if (distance <= searchDis * 1000) {
                poiItem.setDistance(distance);
                pois.add(poiItem);
                aMap.addMarker(new MarkerOptions().position(latLng).title(poiItem.getTitle()));
            }
        }
        // The adapter is refreshed even when nothing passed the filter, and the toast follows.
        adapter.setData(pois, searchPoint);
        if (pois.size() == 0) {
            MyToast.show("附近没有找到" + searchName);
        }
    }

    /**
     * Only searchPOIAsyn is started here, so this single-item callback has nothing to do.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }
}
