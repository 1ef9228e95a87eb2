/*
 * Shows subordinates' positions as markers on an AMap map. onCreate sets up the map, reads the
 * "UID" extra and asks the server for locations. A successful reply replaces all markers and fits
 * the camera around the ones placed. Tapping a marker opens a dialog with that marker's title
 * text. The MapView's own lifecycle methods are forwarded from the activity's callbacks.
 */
package meeting.dajing.com.new_version;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.CheckLocationBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.views.CheckLocationDialog;

import retrofit2.Call;

/**
 * 在地图上查看下属位置。"UID" extra 为 0（int，查看全部，来自 CheckLocationAc）或某个下属的 uid
 * （String，来自 CheckLocationAdapter），作为 GetSubordinate 的 sid 发送。点击标记弹出 CheckLocationDialog。
 */
public class CheckLocation_MapActivity extends BaseInitActivity {

    /**
     * The MapView needs each activity lifecycle call forwarded to it; aMap comes from it and is
     * used by every later step.
     */
    private MapView mapView;
    private AMap aMap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_location_map);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mapView = findViewById(R.id.map_view);
        // mapView.onCreate must run before getMap, and it receives the saved state so the map can
        // restore itself.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        // Zoom level 14 is the starting view; a successful load with at least one valid coordinate
        // replaces it with a fitted view.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
        // Returning true consumes the tap, so the dialog replaces the map's own info-window
        // behaviour.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                CheckLocationDialog checkLocationDialog = new CheckLocationDialog(CheckLocation_MapActivity.this, R.style.dialog);
                checkLocationDialog.show();
                // The dialog is filled after show(), with the marker title built in showMarkers:
                // name, then a newline, then the address.
                checkLocationDialog.setData(marker.getTitle());
                return true;
            }
        });
        // The extra may be an Integer or a String, so it is read as Object and turned into text.
        // For example, 0 becomes "0" and "25" stays "25"; a missing extra or no extras at all also
        // gives "0".
        Object uid = getIntent().getExtras() == null ? null : getIntent().getExtras().get("UID");
        initData(uid == null ? "0" : String.valueOf(uid));
    }

    private void initData(String sid) {
        // The logged-in user's uid goes with sid; the reply arrives later through CBImpl's success
        // or error.
        Call<BaseBean<List<CheckLocationBean>>> call = Service.getApiManager().GetSubordinate(BaseApplication.getLoginBean().getUid(), sid);
        call.enqueue(new CBImpl<BaseBean<List<CheckLocationBean>>>() {
            @Override
            protected void success(BaseBean<List<CheckLocationBean>> listBaseBean) {
                // A reply with a false status or no data leaves the map as it is, with no message
                // to the user.
                if (listBaseBean.isSuccess() && listBaseBean.getData() != null) {
                    showMarkers(listBaseBean.getData());
                }
            }

            @Override
            protected void error(AppError error) {
                // The base error handling runs first, then a fixed network hint is shown whatever
                // the failure was.
                super.error(error);
                MyToast.show("请检查网络");
            }
        });
    }

    private void showMarkers(List<CheckLocationBean> list) {
        // All markers from an earlier load are removed first, so each reply fully replaces what is
        // shown.
        aMap.clear();
        LatLngBounds.Builder builder = LatLngBounds.builder();
        int count = 0;
        for (CheckLocationBean bean : list) {
            try {
                // String.valueOf lets the fields be numbers or text. For example, "31.2" parses to
                // 31.2, while a null field becomes "null" and throws NumberFormatException, so
                // that entry is skipped.
                LatLng latLng = new LatLng(Double.parseDouble(String.valueOf(bean.getLat())), Double.parseDouble(String.valueOf(bean.getLng())));
                aMap.addMarker(new MarkerOptions().position(latLng).title(bean.getName() + "\n" + bean.getAddress()));
                // Only parsed points go into the bounds, and count tracks how many were added.
                builder.include(latLng);
                count++;
            } catch (NumberFormatException e) {
                // 没有坐标的人员不显示标记
            }
        }
        // The bounds are built only after at least one point is in. When every entry was skipped,
        // the camera keeps zoom level 14.
        if (count > 0) {
            // Fits all markers with 100 pixels of padding on each side of the map view.
            aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), 100, 100, 100, 100));
        }
    }

    /**
     * The forwarding below keeps the map in step with the activity: rendering pauses and resumes
     * with it, and the map state is saved with it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * mapView.onDestroy releases the map's resources; nothing may touch aMap after this.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
