/*
 * Fetches toilets and parking lots around a location and merges them into the base class's pois
 * list and map markers. Toilets are added first and parking lots after, so a list position maps
 * back to its kind by comparing it with wcList.size(). Each request's success callback rebuilds
 * the whole list from both stored lists, so whichever response arrives last shows both.
 */
package meeting.dajing.com.activity;

import android.content.Intent;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.bean.WCItemBean;
import meeting.dajing.com.bean.WisdomPartBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;

import retrofit2.Call;

/**
 * 智慧厕所与停车场地图：当前位置 searchDis 公里内的厕所（getAroundWC）和停车场（getWisdomPart），
 * 标在地图上并列在 WCAroundSearchAdapter 中（可直接到 NaviInputPointActivity 算路）。点击列表项打开
 * WisdomWcDetailActivity 或 WisdomPartDetailActivity（"id"）。multi_dis/add_dis 每次减少/增加 1 公里，
 * map_set_iv 切换地图与列表。共用部分见 BaseAroundMapActivity；列表项前面是厕所，后面是停车场。
 */
public class WisdomPointMapActivity extends BaseAroundMapActivity {
    /**
     * Each list holds the latest successful response for its kind. Both start empty, so a rebuild
     * can run when only one kind has arrived.
     */
    private List<WCItemBean> wcList = new ArrayList<>();
    private List<WisdomPartBean> partList = new ArrayList<>();

    public WisdomPointMapActivity() {
        super(5, 50);
    }

    @Override
    protected void onPoiClick(int position) {
        Intent intent;
        // Relies on the toilets-first order. For example, with 3 toilets and 2 parking lots,
        // positions 0 to 2 open the toilet detail and positions 3 and 4 open the parking detail.
        if (position < wcList.size()) {
            intent = new Intent(this, WisdomWcDetailActivity.class);
        } else {
            intent = new Intent(this, WisdomPartDetailActivity.class);
        }
        // The poi id is the bean id set in toPoiItem.
        intent.putExtra("id", pois.get(position).getPoiId());
        startActivity(intent);
    }

    @Override
    protected void load(final AMapLocation location) {
        Call<BaseBean<List<WCItemBean>>> wcCall = Service.getApiManager().getAroundWC(location.getLongitude(), location.getLatitude(), searchDis);
        wcCall.enqueue(new CBImpl<BaseBean<List<WCItemBean>>>() {
            @Override
            protected void success(BaseBean<List<WCItemBean>> listBaseBean) {
                // A response that fails or has null data keeps the previous list and does not
                // redraw.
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
        // Sent right after the first request, with the same location and radius. Failures here get
        // only CBImpl's default handling.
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
        // clearPoints returns the position used as the origin for every distance below.
        LatLng me = clearPoints(location);
        for (WCItemBean bean : wcList) {
            pois.add(toPoiItem(me, bean.getId(), bean.getLat(), bean.getLng(), bean.getName(), bean.getAddress()));
        }
        for (WisdomPartBean bean : partList) {
            pois.add(toPoiItem(me, bean.getId(), bean.getLat(), bean.getLng(), bean.getName(), bean.getAddress()));
        }
        // Hands the rebuilt list to the adapter.
        adapter.setData(pois, 9);
    }

    private PoiItem toPoiItem(LatLng me, String id, double lat, double lng, String name, String address) {
        LatLng latLng = new LatLng(lat, lng);
        PoiItem poiItem = new PoiItem(id, new LatLonPoint(lat, lng), name, address);
        // Straight-line distance from the user's position to the point, truncated to an int.
        poiItem.setDistance((int) AMapUtils.calculateLineDistance(me, latLng));
        // Every item gets a non-null, empty photo list.
        poiItem.setPhotos(new ArrayList<com.amap.api.services.poisearch.Photo>());
        // A marker is added for each point as its item is built, titled with its name.
        aMap.addMarker(new MarkerOptions().position(latLng).title(name));
        return poiItem;
    }
}
