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

import com.allen.library.SuperButton;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.github.mikephil.charting.charts.BarChart;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.MapRecordBean;
import meeting.dajing.com.bean.WisdomWcDetailBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.views.WcCircleProgressBar;
import meeting.dajing.com.views.WcProgressBar;

import retrofit2.Call;

/**
 * 智慧厕所详情（WisdomPointMapActivity 打开，"id"）：getWisdomWcDetailInfo 的名称、图片、管理员、地址、
 * 男女厕空闲坑位（空闲数/总数）和氨气、硫化氢、VOC、温度、湿度。show_map_tv 切换地图，
 * start_navi_ll 直接导航（StartNaviActivity），computer_line_ll 到 NaviInputPointActivity 算路。
 */
public class WisdomWcDetailActivity extends BaseInitActivity {
    @BindView(R.id.chart1)
    BarChart chart;
    @BindView(R.id.wc_image)
    ImageView wcImage;
    @BindView(R.id.wc_name)
    TextView wcName;
    @BindView(R.id.wc_people)
    TextView wcPeople;
    @BindView(R.id.wc_address)
    TextView wcAddress;
    @BindView(R.id.wc_contact)
    SuperButton wcContact;
    @BindView(R.id.wc_man_leisure_seekbar)
    WcProgressBar wcManLeisureSeekbar;
    @BindView(R.id.wc_man_leisure_num)
    TextView wcManLeisureNum;
    @BindView(R.id.wc_woman_leisure_seekbar)
    WcProgressBar wcWomanLeisureSeekbar;
    @BindView(R.id.wc_woman_leisure_num)
    TextView wcWomanLeisureNum;
    @BindView(R.id.nh3_progress)
    WcCircleProgressBar nh3Progress;
    @BindView(R.id.nh3_value)
    TextView nh3Value;
    @BindView(R.id.so2_progress)
    WcCircleProgressBar so2Progress;
    @BindView(R.id.so2_value)
    TextView so2Value;
    @BindView(R.id.voc_progress)
    WcCircleProgressBar vocProgress;
    @BindView(R.id.voc_value)
    TextView vocValue;
    @BindView(R.id.temperature_progress)
    WcCircleProgressBar temperatureProgress;
    @BindView(R.id.temperature_value)
    TextView temperatureValue;
    @BindView(R.id.humidity_progress)
    WcCircleProgressBar humidityProgress;
    @BindView(R.id.humidity_value)
    TextView humidityValue;
    @BindView(R.id.fra_bottom_sheet)
    RelativeLayout fraBottomSheet;
    @BindView(R.id.bottom_sheet_coordinatorLayout)
    CoordinatorLayout bottomSheetCoordinatorLayout;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.relativeLayout2)
    RelativeLayout relativeLayout2;
    @BindView(R.id.wc_image_rl)
    RelativeLayout wcImageRl;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.show_map_tv)
    TextView showMapTv;
    @BindView(R.id.start_navi_ll)
    LinearLayout startNaviLl;
    @BindView(R.id.computer_line_ll)
    LinearLayout computerLineLl;

    private WisdomWcDetailBean detailBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wisdom_wc_detail);
        ButterKnife.bind(this);
        mapView.onCreate(savedInstanceState);
        mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(15));
        mapView.setVisibility(View.GONE);
        initData(getIntent().getStringExtra("id"));
    }

    private void initData(String id) {
        Call<BaseBean<WisdomWcDetailBean>> call = Service.getApiManager().getWisdomWcDetailInfo(id);
        call.enqueue(new CBImpl<BaseBean<WisdomWcDetailBean>>() {
            @Override
            protected void success(BaseBean<WisdomWcDetailBean> response) {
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

    private void showData() {
        GlideApp.with(this).load(detailBean.getLogo()).placeholder(R.drawable.img_default).into(wcImage);
        wcName.setText(detailBean.getName());
        wcPeople.setText("管理员：" + detailBean.getPeople());
        wcAddress.setText(detailBean.getAddress());
        wcContact.setText(detailBean.getTel());
        setLeisure(wcManLeisureSeekbar, wcManLeisureNum, detailBean.getMan_free(), detailBean.getMan_total());
        setLeisure(wcWomanLeisureSeekbar, wcWomanLeisureNum, detailBean.getWoman_free(), detailBean.getWoman_total());
        setValue(nh3Progress, nh3Value, detailBean.getNh3(), 10, "mg/m³");
        setValue(so2Progress, so2Value, detailBean.getSo2(), 10, "mg/m³");
        setValue(vocProgress, vocValue, detailBean.getVoc(), 10, "mg/m³");
        setValue(temperatureProgress, temperatureValue, detailBean.getTemperature(), 50, "℃");
        setValue(humidityProgress, humidityValue, detailBean.getHumidity(), 100, "%");
        LatLng latLng = new LatLng(toDouble(detailBean.getLat()), toDouble(detailBean.getLng()));
        mapView.getMap().addMarker(new MarkerOptions().position(latLng).title(detailBean.getName()));
        mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngBoundsRect(LatLngBounds.builder().include(latLng).build(), 100, 100, 100, 100));
    }

    /**
     * 进度为空闲数占总数的百分比，文字为“空闲数/总数”。
     */
    private void setLeisure(WcProgressBar progressBar, TextView textView, String free, String total) {
        double freeCount = toDouble(free);
        double totalCount = toDouble(total);
        progressBar.setProgress(totalCount > 0 ? (int) (freeCount * 100 / totalCount) : 0);
        textView.setText((int) freeCount + "/" + (int) totalCount);
    }

    private void setValue(WcCircleProgressBar progressBar, TextView textView, String value, int max, String unit) {
        progressBar.setMaxProgress(max);
        progressBar.setProgress((int) toDouble(value));
        textView.setText((value == null ? "0" : value) + unit);
    }

    private double toDouble(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private MapRecordBean endPoint() {
        MapRecordBean bean = new MapRecordBean();
        bean.setName(detailBean.getName());
        bean.setLat(toDouble(detailBean.getLat()));
        bean.setLng(toDouble(detailBean.getLng()));
        return bean;
    }

    @OnClick({R.id.back, R.id.show_map_tv, R.id.start_navi_ll, R.id.computer_line_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.show_map_tv:
                boolean showMap = mapView.getVisibility() != View.VISIBLE;
                mapView.setVisibility(showMap ? View.VISIBLE : View.GONE);
                wcImageRl.setVisibility(showMap ? View.GONE : View.VISIBLE);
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
        super.onDestroy();
        mapView.onDestroy();
    }
}
