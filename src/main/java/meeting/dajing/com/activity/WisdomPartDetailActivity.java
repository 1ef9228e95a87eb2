package meeting.dajing.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.FrameLayout;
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
import com.github.chrisbanes.photoview.PhotoView;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.MapRecordBean;
import meeting.dajing.com.bean.WisdomPartDetailBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.views.WcProgressBar;

import retrofit2.Call;

/**
 * 智慧停车场详情（WisdomPointMapActivity 打开，"id"）：getWisdomPartDetailInfo 的名称、图片、管理员、地址、
 * 类型、收费规则和空闲车位（空闲数/总数）。点击图片在 car_info_rl 中放大显示，small_btn 关闭。
 * show_map_tv 切换地图，start_navi_ll 直接导航（StartNaviActivity），computer_line_ll 到 NaviInputPointActivity 算路。
 */
public class WisdomPartDetailActivity extends BaseInitActivity {
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.part_image)
    ImageView partImage;
    @BindView(R.id.part_image_rl)
    RelativeLayout partImageRl;
    @BindView(R.id.part_title)
    TextView partTitle;
    @BindView(R.id.part_name)
    TextView partName;
    @BindView(R.id.part_people)
    TextView partPeople;
    @BindView(R.id.part_address)
    TextView partAddress;
    @BindView(R.id.part_contact)
    SuperButton partContact;
    @BindView(R.id.part_type)
    SuperButton partType;
    @BindView(R.id.tmp)
    TextView tmp;
    @BindView(R.id.tmp_2)
    SuperButton tmp2;
    @BindView(R.id.charging_rules_tv)
    TextView chargingRulesTv;
    @BindView(R.id.part_man_leisure_seekbar)
    WcProgressBar partManLeisureSeekbar;
    @BindView(R.id.part_man_leisure_num)
    TextView partManLeisureNum;
    @BindView(R.id.car_info_iv)
    PhotoView carInfoIv;
    @BindView(R.id.fra_bottom_sheet)
    RelativeLayout fraBottomSheet;
    @BindView(R.id.relativeLayout2)
    RelativeLayout relativeLayout2;
    @BindView(R.id.bottom_sheet_coordinatorLayout)
    CoordinatorLayout bottomSheetCoordinatorLayout;
    @BindView(R.id.part_all_num)
    TextView partAllNum;
    @BindView(R.id.car_info_rl)
    FrameLayout carInfoRl;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.show_map_tv)
    TextView showMapTv;
    @BindView(R.id.start_navi_ll)
    LinearLayout startNaviLl;
    @BindView(R.id.computer_line_ll)
    LinearLayout computerLineLl;
    @BindView(R.id.small_btn)
    TextView smallBtn;

    private WisdomPartDetailBean detailBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wisdom_part_detail);
        ButterKnife.bind(this);
        mapView.onCreate(savedInstanceState);
        mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(15));
        mapView.setVisibility(View.GONE);
        carInfoRl.setVisibility(View.GONE);
        partImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailBean != null) {
                    GlideApp.with(WisdomPartDetailActivity.this).load(detailBean.getLogo()).into(carInfoIv);
                    carInfoRl.setVisibility(View.VISIBLE);
                }
            }
        });
        initData(getIntent().getStringExtra("id"));
    }

    private void initData(String id) {
        Call<BaseBean<WisdomPartDetailBean>> call = Service.getApiManager().getWisdomPartDetailInfo(id, BaseApplication.getLoginBean().getUid());
        call.enqueue(new CBImpl<BaseBean<WisdomPartDetailBean>>() {
            @Override
            protected void success(BaseBean<WisdomPartDetailBean> response) {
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
        GlideApp.with(this).load(detailBean.getLogo()).placeholder(R.drawable.img_default).into(partImage);
        partTitle.setText(detailBean.getTitle());
        partName.setText(detailBean.getName());
        partPeople.setText("管理员：" + detailBean.getPeople());
        partAddress.setText(detailBean.getAddress());
        partContact.setText(detailBean.getTel());
        partType.setText(detailBean.getType());
        chargingRulesTv.setText(detailBean.getCharging_rules());
        setLeisure(partManLeisureSeekbar, partManLeisureNum, detailBean.getFree(), detailBean.getTotal());
        partAllNum.setText("总车位：" + detailBean.getTotal());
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
                partImageRl.setVisibility(showMap ? View.GONE : View.VISIBLE);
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

    @OnClick(R.id.small_btn)
    public void onViewClicked() {
        carInfoRl.setVisibility(View.GONE);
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
