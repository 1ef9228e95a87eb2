/*
 * Draws a route on an AMap view. onCreate reads the start and end MapRecordBean extras and builds
 * a point list of the start, each BaseApplication.naviWayPosition entry, and the end. It uses that
 * list for two markers, a polyline, the camera bounds and a distance summed over straight
 * segments. BaseApplication.isStartNavi is set to true once a route is drawn and back to false
 * when end_navi_tv is pressed. The MapView lifecycle calls are forwarded from the activity's own
 * callbacks.
 */
package meeting.dajing.com.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.base.NoLoginBaseFragmentAC;
import meeting.dajing.com.bean.MapRecordBean;

/**
 * 导航中（NaviInputPointActivity 的 start_navi_tv 打开，extras "startPoint"、"endPoint" 为 MapRecordBean，
 * 途经点与出行方式在 BaseApplication.naviWayPosition / naviMode）。在地图上画出起点经途经点到终点的连线并
 * 显示直线距离；结束导航时终点记入 BaseApplication.alreadNaviRecord。登录页以 "startName" "StartNavi" 打开时返回这里。
 */
public class StartNaviActivity extends NoLoginBaseFragmentAC {

    private MapView mapView;
    private MapRecordBean endPoint;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_navi);
        mapView = findViewById(R.id.map_view);
        // MapView needs the activity lifecycle forwarded, starting with this onCreate, before
        // getMap is used below.
        mapView.onCreate(savedInstanceState);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.end_navi_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Duplicates are checked with contains, that is with MapRecordBean.equals, so
                // pressing end twice adds the endpoint only once.
                if (endPoint != null && !BaseApplication.alreadNaviRecord.contains(endPoint)) {
                    BaseApplication.alreadNaviRecord.add(endPoint);
                }
                // Reset even when no route was drawn, in which case this screen never set it to
                // true.
                BaseApplication.isStartNavi = false;
                finish();
            }
        });
        MapRecordBean startPoint = (MapRecordBean) getIntent().getSerializableExtra("startPoint");
        endPoint = (MapRecordBean) getIntent().getSerializableExtra("endPoint");
        TextView naviInfoTv = findViewById(R.id.navi_info_tv);
        // If either point is missing, only a message is shown: the map stays empty and isStartNavi
        // keeps whatever value it had.
        if (startPoint == null || endPoint == null) {
            naviInfoTv.setText("没有正在进行的导航");
            return;
        }
        BaseApplication.isStartNavi = true;
        List<LatLng> line = new ArrayList<>();
        line.add(new LatLng(startPoint.getLat(), startPoint.getLng()));
        // Waypoints come from shared application state, not from the intent, so they must be set
        // before this screen opens.
        for (NaviLatLng naviLatLng : BaseApplication.naviWayPosition) {
            line.add(new LatLng(naviLatLng.getLatitude(), naviLatLng.getLongitude()));
        }
        line.add(new LatLng(endPoint.getLat(), endPoint.getLng()));
        float distance = 0;
        LatLngBounds.Builder builder = LatLngBounds.builder();
        // A single pass fills the bounds and sums the segment lengths. For start, one waypoint and
        // end, the distance is d(start, wp) + d(wp, end), each in metres from
        // calculateLineDistance.
        for (int i = 0; i < line.size(); i++) {
            builder.include(line.get(i));
            if (i > 0) {
                distance += AMapUtils.calculateLineDistance(line.get(i - 1), line.get(i));
            }
        }
        AMap aMap = mapView.getMap();
        aMap.addMarker(new MarkerOptions().position(line.get(0)).title(startPoint.getName()));
        aMap.addMarker(new MarkerOptions().position(line.get(line.size() - 1)).title(endPoint.getName()));
        aMap.addPolyline(new PolylineOptions().addAll(line).width(10));
        // 100 px of padding on every side keeps the end markers away from the screen edge. line
        // always holds at least two points here.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), 100, 100, 100, 100));
        // distance is in metres, so 12345 m is shown as 12.3 公里. String.format uses the default
        // locale.
        naviInfoTv.setText(startPoint.getName() + " → " + endPoint.getName() + "\n全程约 " + String.format("%.1f", distance / 1000) + " 公里");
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
        // mapView is assigned before the early return in onCreate, so the lifecycle calls never
        // see a null view.
        mapView.onDestroy();
    }
}
