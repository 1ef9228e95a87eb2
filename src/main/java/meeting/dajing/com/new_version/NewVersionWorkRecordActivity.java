/*
 * Shows the logged-in user's patrol record screen: an AMap map, a header card with the user's own
 * summary, and a list of records. The header and list are loaded from GetWorkUserList when the
 * screen is created and again every minute by a Timer. Taps on the header, the map or a list row
 * open PatrolDetailActivity with a uid from the last successful response. A button starts or stops
 * work-track recording through LYSDkUtil after a confirmation dialog and sends status "1" or "2"
 * to the server. EventBus events update that button, switch between auto and manual recording, and
 * draw GPS segments on the map as fixes arrive.
 */
package meeting.dajing.com.new_version;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.track.AMapTrackClient;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.activity.PatrolDetailActivity;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.DialogCancelClick;
import meeting.dajing.com.bean.DialogEnterClick;
import meeting.dajing.com.bean.GetInspectorListBean;
import meeting.dajing.com.bean.GpsLocationRefershEvent;
import meeting.dajing.com.bean.IsAutoUploadRrecordLineEvent;
import meeting.dajing.com.bean.MallRecyclerViewClickListener;
import meeting.dajing.com.bean.WorkTimeEvent;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.views.CheckLineDialog;
import meeting.dajing.com.views.GlideRoundTransform;
import meeting.dajing.com.views.LoadingDialog;
import meeting.dajing.com.views.QuerySetPopupWindow;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 巡查记录列表
 */
public class NewVersionWorkRecordActivity extends BaseInitActivity implements MallRecyclerViewClickListener {
    @BindView(R.id.map_view)
    TextureMapView mapView;
    private AMap aMap;
    private AMapTrackClient aMapTrackClient;
    @BindView(R.id.back)
    SuperTextView back;
    @BindView(R.id.location_set)
    ImageView locationSet;
    private LoadingDialog loadingDialog;
    @BindView(R.id.iv_name)
    ImageView ivName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.tv_lic)
    TextView tvLic;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.tv_paim)
    SuperButton tvPaim;
    @BindView(R.id.tv_pingf)
    TextView tvPingf;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.tv_riqix)
    TextView tvRiqix;
    @BindView(R.id.tv_riqi)
    TextView tvRiqi;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.no_data_image)
    LinearLayout no_data_image;
    /**
     * Rows from the last successful response. onItemClick indexes into this list, so it must stay
     * the same list that was handed to the adapter.
     */
    List<GetInspectorListBean.DataBean.ListBeanX> list = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    Call<GetInspectorListBean> call;
    private WorkRecordListAdapter adapter;
    /**
     * Last successful response and its info block. infoBean stays null until the first load
     * succeeds, and the click handlers check for that.
     */
    GetInspectorListBean bean;
    GetInspectorListBean.DataBean.InfoBean infoBean;
    LYSDkUtil lysDkUtil;
    private RequestOptions myOptions;
    /**
     * Static flags shared by every instance of this class. Both are reset to 0 in onDestroy.
     */
    public static int type = 0;
    public static int type1 = 0;
    @BindView(R.id.ll_xunchaid)
    SuperTextView llXunchaid;
    /**
     * Set by WorkTimeEvent. The record button's click handler reads LYSDkUtil.isWorkTime instead.
     */
    private boolean isWorkTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_record);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        // Rounded-corner transform with radius 5, applied to the avatar when data loads.
        myOptions = new RequestOptions()
                .transform(new GlideRoundTransform(this, 5));

        aMapTrackClient = new AMapTrackClient(getApplicationContext());
        aMapTrackClient.setInterval(5, 30);
        mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(14));
        // Passes the saved state so the map view can restore itself. onResume, onPause,
        // onSaveInstanceState and onDestroy pass on the rest of the lifecycle.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        mapView.getMap().setMyLocationEnabled(true);// 可触发定位并显示当前位置
        //开启定位信息
        mapView.getMap().setMyLocationStyle(new MyLocationStyle().interval(2000)
                .myLocationType(1));// 定位间隔
        // aMap is still null on a fresh create, so it is always assigned here.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.showBuildings(false);
        }
        //隐藏缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // A tap anywhere on the map opens the current user's details, but only after a load has
        // returned a non-empty uid.
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (infoBean != null) {
                    if (infoBean.getUid() != null) {
                        if (infoBean.getUid().length() > 0) {
                            Intent intent = new Intent(NewVersionWorkRecordActivity.this, PatrolDetailActivity.class);
                            intent.putExtra("uid", infoBean.getUid());
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        aMap.showBuildings(false);
        // Overrides the zoom of 14 set above; the last camera move wins.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        // Sets up the list and sends the first request.
        getDate();
        back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                finish();
            }
        });
        back.setRightTvClickListener(new SuperTextView.OnRightTvClickListener() {
            @Override
            public void onClickListener() {
                initSetQueryPopupWindow();
            }
        });
        // The initial button state comes from static flags. Later changes arrive through
        // WorkTimeEvent and the LYSDkUtil listener below.
        if (LYSDkUtil.isWorkTime) {
            llXunchaid.setShapeSolidColor(getResources().getColor(R.color.white))
                    .useShape();

            if (BaseApplication.isServiceRunning) {
                llXunchaid.setCenterString("正在进行工作定位，点击停止");
            } else {
                llXunchaid.setCenterString("开始记录工作轨迹");
            }
        } else {
            llXunchaid.setShapeSolidColor(getResources().getColor(R.color.litttle_background))
                    .useShape();
            llXunchaid.setCenterString("未到工作时间");
            llXunchaid.setCenterTextColor(getResources().getColor(R.color.text_default_backcolor));
        }
        lysDkUtil = LYSDkUtil.init();
        // LYSDkUtil reports the outcome of start and stop attempts here, and the button is
        // relabelled to match. stopError leaves the button unchanged.
        lysDkUtil.setListener(new LYSDKListener() {
            @Override
            public void startSucess() {
                llXunchaid.setCenterString("正在进行工作定位，点击停止");

            }

            @Override
            public void startError() {
                llXunchaid.setCenterString("开始记录工作轨迹");


            }

            @Override
            public void stopSucess() {
                llXunchaid.setShapeSolidColor(getResources().getColor(R.color.litttle_background))
                        .useShape();
                llXunchaid.setCenterString("开始记录工作轨迹");

            }

            @Override
            public void stopError() {

            }
        });
        // The title's right text shows the current auto-upload setting.
        // IsAutoUploadRrecordLineEvent changes it later.
        if (BaseApplication.isSelectedAutoUploadQuertData) {
            back.setRightString("自动记录");
        } else {
            back.setRightString("手动记录");
        }
        // The first refresh comes 60 s after create and then every 60 s. The task runs on the
        // Timer's own thread and is cancelled in onDestroy.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                initData();
            }
        }, 60 * 1000, 60 * 1000);

    }

    /**
     * Time of the last automatic start. Auto events within 3000 ms of it do not start recording
     * again.
     */
    private long clickTime;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(WorkTimeEvent event) {
        isWorkTime = event.isWorkTime;
        if (event.isWorkTime) {
            llXunchaid.setShapeSolidColor(getResources().getColor(R.color.litttle_background))
                    .useShape();

            if (BaseApplication.isServiceRunning) {
                llXunchaid.setCenterString("正在进行工作定位，点击停止");
            } else {
                llXunchaid.setCenterString("开始记录工作轨迹");
            }
        } else {
            llXunchaid.setShapeSolidColor(getResources().getColor(R.color.white))
                    .useShape();
            llXunchaid.setCenterString("未到工作时间");

        }

    }

    /**
     * Builds the list and its adapter once, then loads data.
     */
    private void getDate() {
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new WorkRecordListAdapter(NewVersionWorkRecordActivity.this);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this);
        initData();
    }

    /**
     * Each call replaces the call field, so onDestroy cancels only the most recent request. A
     * response with status false or with null data leaves the screen as it was; an error shows a
     * toast.
     */
    private void initData() {
        call = Service.getApiManager().GetWorkUserList(BaseApplication.getLoginBean().getUid());
        call.enqueue(new CBImpl<GetInspectorListBean>() {
            @Override
            protected void success(GetInspectorListBean bean) {
                if (bean.isStatus()) {
                    Log.e("bean", "" + bean.toString());
                    if (bean.getData() != null) {
                        NewVersionWorkRecordActivity.this.bean = bean;
                        infoBean = bean.getData().getInfo();
                        GlideApp.with(NewVersionWorkRecordActivity.this).load(infoBean.getLogo()).apply(myOptions).into(ivName);
                        tvName.setText(infoBean.getName());
                        tvDizhi.setText(infoBean.getAvillage());
                        tvLic.setText(infoBean.getMileage() + "  " + "公里");
                        tvPaim.setText("排名  " + infoBean.getRanking());
                        tvPingf.setText("评分：" + infoBean.getScore());
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 ");
                        // The server time is in seconds and is multiplied by 1000 for Date; for
                        // example, "60" becomes 60000 ms. A non-numeric value makes Long.parseLong
                        // throw NumberFormatException.
                        String date = dateFormat.format(new Date(Long.parseLong(infoBean.getTime()) * 1000));
                        tvRiqi.setText(date + infoBean.getAvillage() + infoBean.getName() + "工作轨迹");
                        tvRiqix.setText(date);
                        tvNum.setText(infoBean.getPeople() + "");
                        list = bean.getData().getList();
                        // An empty list shows the placeholder and clears the adapter's previous
                        // rows, which onItemClick would look up in it.
                        if (list.size() > 0) {
                            adapter.setData(list);
                            no_data_image.setVisibility(View.GONE);
                        } else {
                            adapter.setData(list);
                            no_data_image.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                MyToast.show(error.getMessage());
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, PatrolDetailActivity.class);
        // The position indexes the list held here, which is the one last given to the adapter.
        intent.putExtra("uid", list.get(position).getUid());
        ActivityUtil.startActivity(this, intent);
    }

    /**
     * The four header views share one destination. ll_xunchaid toggles track recording.
     */
    @OnClick({R.id.iv_name, R.id.tv_name, R.id.tv_dizhi, R.id.view3, R.id.ll_xunchaid, R.id.work_record_header})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_name:
            case R.id.tv_name:
            case R.id.tv_dizhi:
            case R.id.view3:
                // 数据尚未加载时不跳转
                if (infoBean == null) {
                    break;
                }
                Intent intent = new Intent(this, PatrolDetailActivity.class);
                intent.putExtra("uid", infoBean.getUid());
                ActivityUtil.startActivity(this, intent);
                break;
            case R.id.ll_xunchaid:
                // Outside work time the button does nothing.
                if (!LYSDkUtil.isWorkTime) {
                    return;
                }
                // Which dialog appears depends on whether the location service is already running.
                if (!BaseApplication.isServiceRunning) {
                    CheckLineDialog checkLineDialog = new CheckLineDialog(this, R.style.dialog);
                    checkLineDialog.show();
                    checkLineDialog.setClickName("确定", "取消");
                    checkLineDialog.setData("温馨提示", "请注意", "点击确认将开始记录本次的工作轨迹记录");
                    checkLineDialog.setClickLisstener(new DialogEnterClick() {
                        @Override
                        public void enterClick() {
                            // On confirm, recording starts, the map's location layer is styled and
                            // enabled, and then status "1" is reported.
                            lysDkUtil.startUploadRecordLine();
                            setUpMap();
                            //记录巡检状态上传给服务器
                            checkLineSet("1");
                        }
                    }, new DialogCancelClick() {
                        @Override
                        public void cancelClick() {
                        }
                    });
                } else {
                    CheckLineDialog checkLineDialog = new CheckLineDialog(this, R.style.dialog);
                    checkLineDialog.show();
                    checkLineDialog.setClickName("确定", "取消");
                    checkLineDialog.setData("温馨提示", "请注意", "点击确认将结束您本次的工作轨迹记录");
                    checkLineDialog.setClickLisstener(new DialogEnterClick() {
                        @Override
                        public void enterClick() {
                            // Stops the service, then reports status "2".
                            lysDkUtil.stopCheckNoticivationService();
                            checkLineSet("2");

                        }
                    }, new DialogCancelClick() {
                        @Override
                        public void cancelClick() {
                        }
                    });
                }
                break;
        }
    }

    /**
     * Stores the role locally before sending the request, and neither callback reverts it. "1"
     * marks a manual start and "2" a manual stop, which the auto/manual event handler later
     * checks.
     */
    private void checkLineSet(String type) {
        BaseApplication.userQueryWorkingTimeBean.setRole(type);
        Call<BaseBean<String>> call = Service.getApiManager().SetPatrolStatus(BaseApplication.getLoginBean().getUid(), type);
        call.enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> stringBaseBean) {
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });
    }

    @OnClick(R.id.location_set)
    public void onViewClicked() {
        ActivityUtil.startActivity(this, LocationHelpActivity.class);
    }

    /**
     * The popup opens as a drop-down under the title bar.
     */
    protected void initSetQueryPopupWindow() {
        //实例化标题栏弹窗
        QuerySetPopupWindow popupWindow = new QuerySetPopupWindow(this);
        popupWindow.showAsDropDown(back);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(IsAutoUploadRrecordLineEvent isAutoUploadRrecordLineEvent) {
        if (isAutoUploadRrecordLineEvent.isAuto) {
            back.setRightString("自动记录");
            // Auto mode starts recording only in work time, when the service is not running, and
            // when more than 3000 ms have passed since the last auto start. For example, after a
            // start at t=0, an event at t=2000 falls into the else branch.
            if (LYSDkUtil.isWorkTime && !BaseApplication.isServiceRunning && System.currentTimeMillis() - clickTime > 3000) {
                lysDkUtil.startUploadRecordLine();
                setUpMap();
                clickTime = System.currentTimeMillis();
            } else {
                // In that case, working-time settings are fetched again when the stored status is
                // "1".
                if (BaseApplication.userQueryWorkingTimeBean != null) {
                    if ("1".equals(BaseApplication.userQueryWorkingTimeBean.getStatus())) {
                        lysDkUtil.getUserWorkingTimeSet();
                    }
                }
            }
        } else {
            back.setRightString("手动记录");
            // Manual mode stops the service only if the role is neither "1" nor "2". A track the
            // user started or stopped with the button is left alone.
            if (!"1".equals(BaseApplication.userQueryWorkingTimeBean.getRole())) {
                if (!"2".equals(BaseApplication.userQueryWorkingTimeBean.getRole())) {
                    lysDkUtil.stopCheckNoticivationService();
                }
            }

        }
    }

    /**
     * Holds only the newest segment drawn; each GPS event adds its own polyline to the map.
     */
    private Polyline polyline;
    /**
     * Distance covered in kilometres, summed from the accepted GPS segments.
     */
    private double mileage = 0;
    /**
     * A latitude of 0 marks that no accepted fix exists yet.
     */
    LatLng lastLatLng = new LatLng(0, 0);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(GpsLocationRefershEvent gpsLocationRefershEvent) {
        Log.e("GPS", "GpsLocationRefershEvent:    locationChanged");

        AMapLocation location = gpsLocationRefershEvent.bdLocation;
        LatLng nowLatLng = new LatLng(location.getLatitude(), location.getLongitude());//实时位置经纬度
        // Skips fixes with accuracy above 25 or speed below 0.4, so noisy or near-stationary fixes
        // neither move lastLatLng nor add distance.
        if (location.getAccuracy() > 25 || location.getSpeed() < 0.4) {
            return;
        }
        // The first accepted fix only sets the starting point; no segment is drawn.
        if (lastLatLng.latitude == 0) {

            lastLatLng = nowLatLng;
            return;
        }
        // 返回距离，单位: 米 根据经纬度获取两点的距离
        float distance = AMapUtils.calculateLineDistance(lastLatLng, nowLatLng);
        // Metres are converted to kilometres; a 250 m step adds 0.25.
        mileage += distance / 1000.0f;
        // Draws a two-point dotted, textured segment from the previous fix to this one.
        polyline = aMap.addPolyline(new PolylineOptions().lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                .lineCapType(PolylineOptions.LineCapType.LineCapRound)
                .add(lastLatLng, nowLatLng)
                .width(35).setDottedLine(true)
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.ic_grx_180))
                .setUseTexture(true)
                .color(Color.argb(255, 1, 1, 1)));
        lastLatLng = nowLatLng;
    }

    /**
     * Applies the location marker style, then shows the my-location button and layer. Called after
     * recording starts.
     */
    private void setUpMap() {
        //初始化定位蓝点样式类
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(Color.BLACK);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 191, 255));// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
        aMap.setMyLocationStyle(myLocationStyle);

        aMap.getUiSettings().setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared static flags so the next instance starts from 0.
        type = 0;
        type1 = 0;
        mapView.onDestroy();
        if(timer!=null) {
            timer.cancel();
            timer = null;
        }
        // Cancels the most recent list request so its callback does not reach a destroyed screen.
        call.cancel();
    }

    private Timer timer;

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
}
