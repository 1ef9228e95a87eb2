/*
 * Shared detail screen for a single place. onCreate reads the "id" extra and fetches the detail
 * through the subclass's detailCall, then stores it in detailBean and lets the subclass render it
 * with showData. showData ends by calling showPoint, which places a marker and remembers the
 * destination. The map starts hidden and swaps visibility with the subclass's image area. The two
 * navigation buttons do nothing until the detail has arrived; after that they pass the remembered
 * point either to guidance from the current location or to a route-input screen.
 */
package meeting.dajing.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.MapRecordBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.views.WcProgressBar;

import retrofit2.Call;

/**
 * 智慧厕所与停车场详情页（WisdomWcDetailActivity、WisdomPartDetailActivity）的共用部分：地图与图片切换、
 * 按 "id" 读取详情、地点标记、直接导航（StartNaviActivity）与算路（NaviInputPointActivity）、空闲数进度。
 */
abstract class BaseWisdomDetailActivity<T> extends BaseInitActivity {
    @BindView(R.id.fra_bottom_sheet)
    RelativeLayout fraBottomSheet;
    @BindView(R.id.bottom_sheet_coordinatorLayout)
    CoordinatorLayout bottomSheetCoordinatorLayout;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.relativeLayout2)
    RelativeLayout relativeLayout2;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.show_map_tv)
    TextView showMapTv;
    @BindView(R.id.start_navi_ll)
    LinearLayout startNaviLl;
    @BindView(R.id.computer_line_ll)
    LinearLayout computerLineLl;

    /**
     * "id" 的详情，返回前为 null。
     */
    protected T detailBean;
    /**
     * 详情的地点名称与 {纬度, 经度}，由 showPoint 记下。
     */
    private String pointName;
    private double[] point;

    protected abstract int layoutId();

    /**
     * 与地图互相切换显示的图片区域。
     */
    protected abstract View imageLayout();

    protected abstract Call<BaseBean<T>> detailCall(String id);

    /**
     * 显示 detailBean，最后调用 showPoint。
     */
    protected abstract void showData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        ButterKnife.bind(this);
        mapView.onCreate(savedInstanceState);
        mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(15));
        // The map stays hidden until show_map_tv is pressed, so the image area is what shows
        // first.
        mapView.setVisibility(View.GONE);
        initData(getIntent().getStringExtra("id"));
    }

    private void initData(String id) {
        detailCall(id).enqueue(new CBImpl<BaseBean<T>>() {
            @Override
            protected void success(BaseBean<T> response) {
                // A failed status or missing data leaves detailBean null and the page unrendered,
                // which also keeps both navigation buttons inactive.
                if (response.isSuccess() && response.getData() != null) {
                    detailBean = response.getData();
                    showData();
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                MyToast.show("请检查网络连接");
            }
        });
    }

    /**
     * 在地图上标出详情的地点，并记下它作为导航终点。
     */
    protected void showPoint(String name, String lat, String lng) {
        pointName = name;
        point = new double[]{toDouble(lat), toDouble(lng)};
        LatLng latLng = new LatLng(point[0], point[1]);
        mapView.getMap().addMarker(new MarkerOptions().position(latLng).title(name));
        // Bounds made of one point with 100-pixel padding on every side centre the camera on the
        // marker.
        mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngBoundsRect(LatLngBounds.builder().include(latLng).build(), 100, 100, 100, 100));
    }

    /**
     * 进度为空闲数占总数的百分比，文字为“空闲数/总数”。
     */
    protected void setLeisure(WcProgressBar progressBar, TextView textView, String free, String total) {
        double freeCount = toDouble(free);
        double totalCount = toDouble(total);
        // Example: free "3" and total "12" give 3 * 100 / 12 = 25; a total of 0 or an unparsable
        // total gives 0 instead of dividing by zero.
        progressBar.setProgress(totalCount > 0 ? (int) (freeCount * 100 / totalCount) : 0);
        // The casts truncate, so a free count of "2.9" is shown as 2.
        textView.setText((int) freeCount + "/" + (int) totalCount);
    }

    protected static double toDouble(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * Built fresh on each press from the name and coordinates that showPoint recorded.
     */
    private MapRecordBean endPoint() {
        MapRecordBean bean = new MapRecordBean();
        bean.setName(pointName);
        bean.setLat(point[0]);
        bean.setLng(point[1]);
        return bean;
    }

    @OnClick({R.id.back, R.id.show_map_tv, R.id.start_navi_ll, R.id.computer_line_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.show_map_tv:
                // After each press the map and the image area have opposite visibility.
                boolean showMap = mapView.getVisibility() != View.VISIBLE;
                mapView.setVisibility(showMap ? View.VISIBLE : View.GONE);
                imageLayout().setVisibility(showMap ? View.GONE : View.VISIBLE);
                break;
            case R.id.start_navi_ll:
                if (detailBean == null) {
                    return;
                }
                AMapLocation location = BaseApplication.bdLocation;
                if (location == null) {
                    MyToast.show("正在定位，请稍后再试");
                    return;
                }
                MapRecordBean startPoint = new MapRecordBean();
                startPoint.setName("我的位置");
                startPoint.setLat(location.getLatitude());
                startPoint.setLng(location.getLongitude());
                // The shared way-point list is emptied so that StartNaviActivity starts without
                // way points left over in it.
                BaseApplication.naviWayPosition.clear();
                Intent naviIntent = new Intent(this, StartNaviActivity.class);
                naviIntent.putExtra("startPoint", startPoint);
                naviIntent.putExtra("endPoint", endPoint());
                startActivity(naviIntent);
                break;
            case R.id.computer_line_ll:
                if (detailBean == null) {
                    return;
                }
                Intent intent = new Intent(this, NaviInputPointActivity.class);
                // Route planning gets only the destination, under "aroundPoint"; no location check
                // is made on this path.
                intent.putExtra("aroundPoint", endPoint());
                startActivity(intent);
                break;
        }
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
        // The map view's destroy call follows the activity's own.
        super.onDestroy();
        mapView.onDestroy();
    }
}
