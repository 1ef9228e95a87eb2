/*
 * Shows an AMap map on which one searched point is marked and can be navigated to. Each matching
 * UserInputPointEvent replaces any earlier marker and fits the camera around the point and the
 * current location. It also reveals the panel holding the point's name. The MapView gets the
 * activity's create, resume, pause and destroy calls, which it needs in order to draw and release
 * the map.
 */
package meeting.dajing.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.base.NoLoginBaseFragmentAC;
import meeting.dajing.com.bean.MapRecordBean;
import meeting.dajing.com.bean.UserInputPointEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 地图找点：搜索框打开 UserInputPointActivity（"InputID" -3），选中的地点以 UserInputPointEvent 发回并标在地图上，
 * “到这去”打开 NaviInputPointActivity（"aroundPoint"）。UserInputPointActivity 用 startActivityAndFinsh 回到本页，
 * 所以本页需以 singleTask 启动。
 */
public class MapActivity extends NoLoginBaseFragmentAC implements View.OnClickListener {

    private MapView mapView;
    private AMap aMap;
    private View pointLl;
    private TextView pointNameTv;
    /**
     * Null until the first matching event arrives, and go_here_tv does nothing while it is null.
     */
    private MapRecordBean selectedPoint;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        mapView = findViewById(R.id.map_view);
        // The MapView must receive onCreate with the saved state before getMap() is used. The
        // other lifecycle calls are forwarded below.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        // Starts at zoom level 14. The camera moves again only when a point arrives.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
        aMap.setMyLocationEnabled(true);
        pointLl = findViewById(R.id.point_ll);
        pointNameTv = findViewById(R.id.point_name_tv);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.search_tv).setOnClickListener(this);
        findViewById(R.id.go_here_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search_tv:
                Intent intent = new Intent(this, UserInputPointActivity.class);
                intent.putExtra("InputID", -3);
                intent.putExtra("PointName", "搜索地点");
                startActivity(intent);
                break;
            case R.id.go_here_tv:
                if (selectedPoint != null) {
                    Intent naviIntent = new Intent(this, NaviInputPointActivity.class);
                    naviIntent.putExtra("aroundPoint", selectedPoint);
                    startActivity(naviIntent);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(UserInputPointEvent event) {
        // Events with any inputIndex other than -3 are ignored, as are events that carry no point.
        if (event.inputIndex != -3 || event.mapRecordBean == null) {
            return;
        }
        selectedPoint = event.mapRecordBean;
        LatLng latLng = new LatLng(selectedPoint.getLat(), selectedPoint.getLng());
        // clear() removes every overlay, so the map shows at most one searched marker.
        aMap.clear();
        aMap.addMarker(new MarkerOptions().position(latLng).title(selectedPoint.getName()));
        AMapLocation location = BaseApplication.bdLocation;
        // The bounds include the point and, when known, the current location, so both fit on
        // screen with 100-pixel padding on each side. Without a location fix, the bounds hold one
        // point and the camera centers on it.
        LatLngBounds.Builder builder = LatLngBounds.builder().include(latLng);
        if (location != null) {
            builder.include(new LatLng(location.getLatitude(), location.getLongitude()));
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), 100, 100, 100, 100));
        pointNameTv.setText(selectedPoint.getName());
        pointLl.setVisibility(View.VISIBLE);
    }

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
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
