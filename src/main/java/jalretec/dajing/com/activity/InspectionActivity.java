/*
 * Runs one patrol session. On creation it starts a track-service client for the terminal id passed
 * in the intent, and the onTrackListener callbacks then chain three steps: adding a new track,
 * saving that track as the route of project pid, and starting location gathering. Once gathering
 * reports started, setUpMap plugs mLocationSource into the map. That starts a separate location
 * client, whose readings are drawn as a polyline and summed into mileage in kilometres. Tapping
 * ll_xuncha sends mileage to the server and, only after it is accepted, stops gathering and the
 * service and closes the screen. A score popup lists people loaded for pid and can be filtered by
 * a typed keyword.
 */
package jalretec.dajing.com.activity;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.OnTrackLifecycleListener;
import com.amap.api.track.TrackParam;
import com.amap.api.track.query.model.AddTrackRequest;
import com.amap.api.track.query.model.AddTrackResponse;
import com.bumptech.glide.request.RequestOptions;
import com.lljjcoder.style.citypickerview.CityPickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

import jalretec.dajing.com.BaseApplication;
import jalretec.dajing.com.R;
import jalretec.dajing.com.adapter.PatrolInformaAdapter;
import jalretec.dajing.com.adapter.PopPatrolAdapter;
import jalretec.dajing.com.adapter.PopPatrolinAdapter;
import jalretec.dajing.com.adapter.ScoreAdapter;
import jalretec.dajing.com.bean.GetInspectorListBean;
import jalretec.dajing.com.bean.MallRecyclerViewClickListener;
import jalretec.dajing.com.bean.PopPaBean;
import jalretec.dajing.com.bean.PopPrtroinBean;
import jalretec.dajing.com.bean.ScoreBean;
import jalretec.dajing.com.http.BaseBean;
import jalretec.dajing.com.http.CBImpl;
import jalretec.dajing.com.http.Service;
import jalretec.dajing.com.util.SimpleOnTrackLifecycleListener;
import jalretec.dajing.com.util.SimpleOnTrackListener;
import jalretec.dajing.com.views.GlideRoundTransform;

/**
 * Registered as the item-click listener of the score list in the popup. The map view's lifecycle
 * is forwarded by hand from onCreate, onPause, onResume, onSaveInstanceState and onDestroy.
 */
public class InspectionActivity extends FragmentActivity implements MallRecyclerViewClickListener {
    private static final String TAG = "TrackServiceActivity";
    /**
     * Channel id that createNotification both registers and builds against on API 26+, so the two
     * uses must stay the same string.
     */
    private static final String CHANNEL_ID_SERVICE_RUNNING = "CHANNEL_ID_SERVICE_RUNNING";
    @BindView(R.id.back)
    SuperTextView back;
    @BindView(R.id.iv_name)
    ImageView ivName;
    @BindView(R.id.iv_pingf)
    ImageView ivPingf;
    @BindView(R.id.iv_sl)
    ImageView ivSl;
    @BindView(R.id.iv_xuncha)
    ImageView ivXuncha;
    @BindView(R.id.ll_pingf)
    LinearLayout llPingf;
    @BindView(R.id.ll_sl)
    LinearLayout llSl;
    @BindView(R.id.ll_xuncha)
    LinearLayout llXuncha;
    @BindView(R.id.map_view)
    TextureMapView mapView;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.tv_lic)
    TextView tvLic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_paim)
    TextView tvPaim;
    @BindView(R.id.tv_pingf)
    TextView tvPingf;
    @BindView(R.id.tv_pingfeng)
    TextView tvPingfeng;
    @BindView(R.id.tv_sl)
    TextView tvSl;
    @BindView(R.id.tv_xuncha)
    TextView tvXuncha;
    /**
     * Created once in onCreate and used for every startTrack, addTrack, startGather and stop call
     * of the session.
     */
    private AMapTrackClient aMapTrackClient;
    /**
     * Read from the intent with 0 as the default when the extra is absent; every TrackParam and
     * AddTrackRequest here is built from it.
     */
    private long terminalId;
    /**
     * Set true by start statuses 2005, 2006 and 2007 and set false only by stop status 2014;
     * onDestroy reads it to decide whether to stop the service.
     */
    private boolean isServiceRunning;
    /**
     * Follows the gather callbacks: true on 2009 or 2010, false on 2013 or after a successful
     * service stop.
     */
    private boolean isGatherRunning;
    private TextureMapView textureMapView;
    private AMap aMap;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Static, so its value outlives this instance; onDestroy puts it back to 0.
     */
    public static int type = 0;
    GetInspectorListBean bean;
    private PatrolInformaAdapter adapter;
    List<GetInspectorListBean.DataBean.ListBeanX> list = new ArrayList<>();
    GetInspectorListBean.DataBean.InfoBean infoBean;
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    private RequestOptions myOptions;
    List<PopPaBean.DataBean> poplist = new ArrayList<>();
    List<PopPrtroinBean.DataBean> poplistin = new ArrayList<>();

    private PopupWindow popupWindow;
    private PopupWindow popupWindow1;
    private PopPatrolAdapter popPatrolAdapter;
    private PopPatrolinAdapter popPatrolINAdapter;
    private String title = "";
    /**
     * Search keyword sent with getScorePeople; empty until the user searches, then it keeps the
     * last typed text, even across reopenings of the popup.
     */
    private String titlein = "";
    private CityPickerView cityPickerView = new CityPickerView();
    private boolean chaxun = true;
    /**
     * Patrol distance in kilometres, added to in onLocationChanged and sent with setMileage when
     * the patrol ends.
     */
    private double mileage = 0.0;
    /**
     * Project id from the intent; it is passed to setRoute, setMileage, getScoreList and
     * getScorePeople.
     */
    private String pid;
    /**
     * The line currently on the map; it is removed and replaced on every accepted location.
     */
    private Polyline polyline;
    private MarkerOptions markerOption;
    /**
     * Every accepted location in arrival order; the whole list is redrawn each time, and its last
     * two entries give the newest distance step.
     */
    List<LatLng> latLngs = new ArrayList<LatLng>();
    private boolean uploadToTrack = false;
    private ScoreAdapter adapter1;
    /**
     * Set to "1" or "2" from the speed counters; it keeps its last value when neither threshold is
     * passed and stays null until one is.
     */
    private String mark;
    /**
     * Row chosen in the popup's people list; static, and reset to 0 in onDestroy.
     */
    public static int type1 = 0;
    /**
     * Id from the last successful addTrack; 0 means no track yet, which the 2007 branch checks
     * before saving the route.
     */
    private long trackId;
    private String project_id;
    /**
     * Shared by all track calls of the session except the stop in onDestroy, so every status for
     * this patrol is handled here. The callbacks change only isServiceRunning, isGatherRunning and
     * the map setup; trackId itself is read here and written in startTrack().
     */
    private OnTrackLifecycleListener onTrackListener = new SimpleOnTrackLifecycleListener() {
        @Override
        public void onBindServiceCallback(int status, String msg) {
            // Only logged; the bind status changes no flag.
            Log.w(TAG, "onBindServiceCallback, status: " + status + ", msg: " + msg);
        }

        @Override
        public void onStartTrackCallback(int status, String msg) {
            // The start status decides the next step. 2005 or 2006 first adds a new track through
            // startTrack(), which calls the client's startTrack again and so comes back here. 2007
            // saves the route and starts gathering. Any other status is only reported.
            if (status == 2005
                    || status == 2006) {
                // 成功启动
                Toast.makeText(InspectionActivity.this, "启动服务成功", Toast.LENGTH_SHORT).show();
                isServiceRunning = true;

                startTrack();
            } else if (status == 2007) {
                // 已经启动，保存线路后开始采集
                Toast.makeText(InspectionActivity.this, "服务已经启动", Toast.LENGTH_SHORT).show();
                // 2007 is the only branch that saves the route and starts gathering. trackId is
                // only set by a successful addTrack, so if the service was already running when
                // the screen opened, a new track is added first and this branch runs again.
                isServiceRunning = true;
                if (trackId == 0) {
                    startTrack();
                    return;
                }
                Log.e("terminalId", "" + terminalId);
                Log.e("trackId", "" + trackId);
                // Saves the track as the route of project pid for the logged-in user. Gathering
                // starts only after the server accepts it, and the client is bound to trackId
                // first so that points go to that track; a rejected save only shows a toast and
                // gathering never starts.
                Call<BaseBean<String>> call = Service.getApiManager().setRoute(BaseApplication.getLoginBean().getUid(), pid, trackId, 83137, terminalId, "1");
                call.enqueue(new CBImpl<BaseBean<String>>() {
                    @Override
                    protected void success(BaseBean<String> stringBaseBean) {
                        if (stringBaseBean.isSuccess()) {
                            Toast.makeText(InspectionActivity.this, "保存线路成功", Toast.LENGTH_SHORT).show();
                            aMapTrackClient.setTrackId(trackId);
                            aMapTrackClient.startGather(onTrackListener);
                        } else {
                            Toast.makeText(InspectionActivity.this, "保存线路失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                // Other statuses leave isServiceRunning unchanged, so no track is added and no
                // gathering starts.
                Log.w(TAG, "error onStartTrackCallback, status: " + status + ", msg: " + msg);
                Toast.makeText(InspectionActivity.this, "error onStartTrackCallback, status: " + status + ", msg: " + msg, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onStopTrackCallback(int status, String msg) {
            if (status == 2014) {
                // 成功停止
                Toast.makeText(InspectionActivity.this, "停止服务成功", Toast.LENGTH_SHORT).show();
                isServiceRunning = false;
                isGatherRunning = false;
            } else {
                // A failed stop leaves both flags as they were, so onDestroy will still send
                // stopTrack if the service was marked running.
                Log.w(TAG, "error onStopTrackCallback, status: " + status + ", msg: " + msg);
                Toast.makeText(InspectionActivity.this, "error onStopTrackCallback, status: " + status + ", msg: " + msg, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onStartGatherCallback(int status, String msg) {
            if (status == 2010) {
                Toast.makeText(InspectionActivity.this, "定位采集开启成功", Toast.LENGTH_SHORT).show();
                isGatherRunning = true;
                // The map's location source is set on a fresh gather start (2010) and on 2009, so
                // path drawing and the mileage count run either way.
                setUpMap();
            } else if (status == 2009) {
                Toast.makeText(InspectionActivity.this, "定位采集已经开启", Toast.LENGTH_SHORT).show();
                isGatherRunning = true;
                setUpMap();
            } else {
                // On a failed gather start setUpMap is not called, so no path is drawn and no
                // mileage is counted.
                Log.w(TAG, "error onStartGatherCallback, status: " + status + ", msg: " + msg);
                Toast.makeText(InspectionActivity.this, "error onStartGatherCallback, status: " + status + ", msg: " + msg, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onStopGatherCallback(int status, String msg) {
            if (status == 2013) {
                // Only the flag changes here; the location client started through mLocationSource
                // keeps running.
                Toast.makeText(InspectionActivity.this, "定位采集停止成功", Toast.LENGTH_SHORT).show();
                isGatherRunning = false;
            } else {
                Log.w(TAG, "error onStopGatherCallback, status: " + status + ", msg: " + msg);
                Toast.makeText(InspectionActivity.this, "error onStopGatherCallback, status: " + status + ", msg: " + msg, Toast.LENGTH_LONG).show();
            }
        }

    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection);
        // Must run before mapView or any other bound view is read; the extras are read next
        // because TrackParam needs terminalId.
        ButterKnife.bind(this);
        terminalId = getIntent().getLongExtra("terminalId", 0);

        pid = getIntent().getStringExtra("pid");
        myOptions = new RequestOptions().transform(new GlideRoundTransform(this, 5));
        aMapTrackClient = new AMapTrackClient(getApplicationContext());
        aMapTrackClient.setInterval(5, 30);

        mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(14));

        mapView.onCreate(savedInstanceState);


        //地图
        mapView.getMap().setMyLocationEnabled(true);
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.interval(2000);//设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.myLocationType(2);

        //这里设置定位信息
        mapView.getMap().setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style

        // Keeps the map view's AMap in the field that setUpMap and onLocationChanged later use.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        UiSettings uiSettings = aMap.getUiSettings();//管理地图上的控件
        uiSettings.setZoomControlsEnabled(false);//隐藏AMap中的放大缩小图标
        // Applied after the earlier zoomTo(14), so the camera ends at zoom 16.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16f));
        //采集参数封装
        TrackParam trackParam = new TrackParam(83137L, terminalId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 8.0以上版本需要手机通知栏显示
            trackParam.setNotification(createNotification());
        }
        aMapTrackClient.startTrack(trackParam, onTrackListener);


    }

    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * ll_pingf opens the score popup and ll_xuncha ends the patrol.
     */
    @OnClick({R.id.ll_pingf, R.id.ll_xuncha})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_pingf:

                initPopupWindow1();
                break;
            case R.id.ll_xuncha:

                // Sends the distance for pid. Gathering and the service are stopped and the screen
                // is closed only when the server reports success, so a rejected call leaves the
                // patrol running and the button can be tapped again. After 1.25 km, for example,
                // the toast ends in "+1.25".
                Call<BaseBean<String>> call1 = Service.getApiManager().setMileage(BaseApplication.getLoginBean().getUid(), pid, mileage);
                call1.enqueue(new CBImpl<BaseBean<String>>() {
                    @Override
                    protected void success(BaseBean<String> stringBaseBean) {
                        if (stringBaseBean.isSuccess()) {
                            Toast.makeText(InspectionActivity.this, "巡查结束+" + mileage, Toast.LENGTH_SHORT).show();
                            aMapTrackClient.stopGather(onTrackListener);
                            // Its result reaches onStopTrackCallback, but finish() follows at
                            // once. If 2014 has not arrived by onDestroy, isServiceRunning is
                            // still true there and stopTrack is sent again.
                            aMapTrackClient.stopTrack(new TrackParam(83137L, terminalId),
                                    onTrackListener);
                            finish();
                        }
                    }
                });

                break;
        }
    }

    /**
     * 设置页面透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.5 dims the screen behind the popup and
        // 1 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Adds a new track for the terminal. On success it stores the id in trackId and starts the
     * service again, and the resulting start callback finds trackId set and goes on to save the
     * route. On failure only the error code is shown and trackId keeps its old value.
     */
    private void startTrack() {
        Log.e("terminalId", terminalId + "");

        // 新建一条轨迹，成功后带通知栏重新启动服务
        aMapTrackClient.addTrack(new AddTrackRequest(83137L, terminalId), new SimpleOnTrackListener() {
            @Override
            public void onAddTrackCallback(AddTrackResponse addTrackResponse) {
                if (addTrackResponse.isSuccess()) {
                    trackId = addTrackResponse.getTrid();
                    TrackParam trackParam = new TrackParam(83137L, terminalId);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // 8.0以上版本需要手机通知栏显示
                        trackParam.setNotification(createNotification());
                    }
                    aMapTrackClient.startTrack(trackParam,onTrackListener);
                } else {
                    Toast.makeText(InspectionActivity.this, "网络请求失败，" + addTrackResponse.getErrorCode(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds and shows a new score popup on each call, replacing popupWindow1, popPatrolINAdapter
     * and adapter1. Its people list is filled by getpop1 and can be filtered through the search
     * box.
     */
    protected void initPopupWindow1() {
        //弹窗1----------------------------
        View popupWindowView = getLayoutInflater().inflate(R.layout.pop_prtrolin, null);
        //内容，宽度，高度
        popupWindow1 = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //显示位置
        popupWindow1.showAtLocation(getWindow().getDecorView(), Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0);
        //设置背景透明
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow1.setBackgroundDrawable(dw);
        //设置点击外部可关闭
        popupWindow1.setOutsideTouchable(true);
        //设置可以获取焦点
        popupWindow1.setFocusable(true);
        //设置可以点击
        popupWindow1.setTouchable(true);
        popupWindow1.setContentView(popupWindowView);
        //退出监听
        popupWindow1.setOnDismissListener(new popupDismissListener());
        // Dims the window while the popup is open; popupDismissListener restores it however the
        // popup closes.
        backgroundAlpha(0.5f);
        LinearLayout ll_qued;
        ImageView iv_ss;
        EditText ed_ss;
        popupWindowView.findViewById(R.id.tv_sl);
        ll_qued = (LinearLayout) popupWindowView.findViewById(R.id.ll_qued);
        iv_ss = (ImageView) popupWindowView.findViewById(R.id.iv_ss);
        ed_ss = (EditText) popupWindowView.findViewById(R.id.ed_ss);
        ImageView iv_shangla;
        iv_shangla = (ImageView) popupWindowView.findViewById(R.id.iv_shangla);
        TextView tv_fengs;
        tv_fengs = (TextView) popupWindowView.findViewById(R.id.tv_fengs);
        RecyclerView recycler_view;
        recycler_view = (RecyclerView) popupWindowView.findViewById(R.id.recycler_view);
        RecyclerView rv_pf;
        rv_pf = (RecyclerView) popupWindowView.findViewById(R.id.rv_pf);
        LinearLayout ll_pstk;
        ll_pstk = (LinearLayout) popupWindowView.findViewById(R.id.ll_pstk);
        ImageView iv_xia;
        iv_xia = (ImageView) popupWindowView.findViewById(R.id.iv_xia);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(linearLayoutManager);
        popPatrolINAdapter = new PopPatrolinAdapter(this);
        recycler_view.setAdapter(popPatrolINAdapter);

        //评分

        rv_pf.setLayoutManager(new LinearLayoutManager(this));
        adapter1 = new ScoreAdapter(this);
        rv_pf.setAdapter(adapter1);
        // Clicks on score rows are delivered to this activity's onItemClick.
        adapter1.setItemClickListener(this);
        Call<ScoreBean> call = Service.getApiManager().getScoreList(pid);
        call.enqueue(new CBImpl<ScoreBean>() {
            @Override
            protected void success(ScoreBean scoreBean) {
                scoreBean.isStatus();
            }
        });
        // The first load uses the current titlein: empty on the first opening, otherwise the last
        // search text.
        getpop1();
        iv_ss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the box when the icon is tapped and reloads the list; an empty box sends
                // an empty keyword.
                titlein = ed_ss.getText().toString();
                getpop1();
            }
        });
        ll_qued.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss() runs popupDismissListener, so the window alpha is restored before the
                // field is cleared.
                popupWindow1.dismiss();
                popupWindow1 = null;
            }
        });
        popPatrolINAdapter.setonItemClickListener(new PopPatrolinAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes poplistin, the list last handed to the adapter by getpop1,
                // so the name shown matches the tapped row.
                tv_fengs.setText(poplistin.get(position).getName());
                type1 = position;
                popPatrolINAdapter.notifyDataSetChanged();
            }
        });
        // The two arrows toggle ll_pstk so that only one arrow is visible at a time.
        iv_shangla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_shangla.setVisibility(View.GONE);
                iv_xia.setVisibility(View.VISIBLE);
                ll_pstk.setVisibility(View.VISIBLE);
            }
        });
        iv_xia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_shangla.setVisibility(View.VISIBLE);
                iv_xia.setVisibility(View.GONE);
                ll_pstk.setVisibility(View.GONE);
            }
        });
    }

    private void getpop1() {
        // Asks for the people of pid filtered by titlein. On a true status poplistin is replaced
        // by the response list and handed to the adapter; a false status leaves the previous list
        // on screen.
        Call<PopPrtroinBean> call = Service.getApiManager().getScorePeople(BaseApplication.getLoginBean().getUid(), titlein, "", "", "1", pid);
        call.enqueue(new CBImpl<PopPrtroinBean>() {
            @Override
            protected void success(PopPrtroinBean popPaBean) {
                if (popPaBean.isStatus()) {
                    Log.e("popPaBean", popPaBean.toString());
                    poplistin = popPaBean.getData();
                    popPatrolINAdapter.setData(poplistin);
                }
            }
        });

    }

    /**
     * Called from the gather callbacks. Setting mLocationSource and enabling my-location makes the
     * map call activate(), which starts the location client, so later readings reach
     * onLocationChanged.
     */
    private void setUpMap() {
        // 自定义系统定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();

        myLocationStyle.strokeColor(Color.BLACK);// 设置圆形的边框颜色

        myLocationStyle.radiusFillColor(Color.argb(100, 0, 191, 255));// 设置圆形的填充颜色

        myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setLocationSource(mLocationSource);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        // 可触发定位并显示当前位置
        aMap.setMyLocationEnabled(true);
    }

    /**
     * Makes a new client on each call: high accuracy, transport purpose, a reading every 5000 ms,
     * address wanted and a 20000 ms HTTP timeout. It keeps running until deactivate stops and
     * destroys it.
     */
    private void initAmapLocation() {
        mLocationClient = new AMapLocationClient(this);//初始化定位
        mLocationClient.setLocationListener(mAMapLocationListener);//设置定位监听
        mLocationOption = new AMapLocationClientOption();//初始化定位参数
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置为高精度定位模式
        mLocationOption.setInterval(5000);//设置定位间隔,单位毫秒
        mLocationOption.setNeedAddress(true);
        mLocationOption.setHttpTimeOut(20000);
        if (mLocationClient != null) {
            mLocationClient.setLocationOption(mLocationOption);//设置定位参数
            // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
            // 注意设置合适的定位时间的间隔（最小间隔支持为1000ms），并且在合适时间调用stopLocation()方法来取消定位请求
            // 在定位结束后，在合适的生命周期调用onDestroy()方法
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            mLocationClient.startLocation();
        }
    }

    /**
     * Links the map and the location client. activate keeps the map's listener so readings can
     * move the blue dot, and deactivate drops the listener and releases the client.
     */
    public LocationSource mLocationSource = new LocationSource() {
        // 激活定位
        @Override
        public void activate(OnLocationChangedListener onLocationChangedListener) {

            mListener = onLocationChangedListener;
            initAmapLocation();
        }

        //停止定位
        @Override
        public void deactivate() {
            mListener = null;
            if (mLocationClient != null) {
                mLocationClient.stopLocation();
                //销毁定位
                mLocationClient.onDestroy();
            }
            mLocationClient = null;
        }
    };
    /**
     * Counters of consecutive fast and slow readings; each one is reset when the other grows or
     * when the speed is 0.
     */
    double driving = 0;
    double walking = 0;
    public AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        // 定位成功回调信息，设置相关消息
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Only readings with error code 0 update the dot, counters, path and mileage; failed
            // readings are only logged.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //销毁之前的轨迹
                    if (polyline != null) {
                        // A new line holding every point is added below on each reading, so the
                        // old one is removed first to avoid stacked lines.
                        polyline.remove();
                    }
                    mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                    amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    amapLocation.getLatitude();//获取纬度
                    amapLocation.getLongitude();//获取经度
                    amapLocation.getAccuracy();//获取精度信息
                    amapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                    amapLocation.getCountry();//国家信息
                    amapLocation.getProvince();//省信息
                    amapLocation.getCity();//城市信息
                    amapLocation.getDistrict();//城区信息
                    amapLocation.getStreet();//街道信息
                    amapLocation.getStreetNum();//街道门牌号信息
                    amapLocation.getCityCode();//城市编码
                    amapLocation.getAdCode();//地区编码
                    amapLocation.getAoiName();//获取当前定位点的AOI信息
                    amapLocation.getBuildingId();//获取当前室内定位的建筑物Id
                    amapLocation.getFloor();//获取当前室内定位的楼层
                    amapLocation.getGpsAccuracyStatus();//获取GPS的当前状态
                    amapLocation.getLocationDetail();
                    amapLocation.getBearing();
                    amapLocation.getSpeed();
                    amapLocation.getPoiName();
                    //获取定位时间
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(amapLocation.getTime());
                    df.format(date);
                    Log.e(TAG, "获取当前定位结果来源:::" + amapLocation.getLocationType());
                    Log.e(TAG, "获取纬度:::" + amapLocation.getLatitude());
                    Log.e(TAG, "获取经度:::" + amapLocation.getLongitude());
                    Log.e(TAG, "获取精度信息:::" + amapLocation.getAccuracy());
                    //如果option中设置isNeedAddress为false，则没有此结果
                    Log.e(TAG, "获取地址:::" + amapLocation.getAddress());
                    Log.e(TAG, "获取国家信息:::" + amapLocation.getCountry());
                    Log.e(TAG, "获取省信息:::" + amapLocation.getProvince());
                    Log.e(TAG, "获取城市信息:::" + amapLocation.getCity());
                    Log.e(TAG, "获取城区信息:::" + amapLocation.getDistrict());
                    Log.e(TAG, "获取街道信息:::" + amapLocation.getStreet());
                    Log.e(TAG, "获取街道门牌号信息:::" + amapLocation.getStreetNum());
                    Log.e(TAG, "获取城市编码:::" + amapLocation.getCityCode());
                    Log.e(TAG, "获取地区编码:::" + amapLocation.getAdCode());
                    Log.e(TAG, "获取当前定位点的AOI信息:::" + amapLocation.getAoiName());
                    Log.e(TAG, "获取当前室内定位的建筑物Id:::" + amapLocation.getBuildingId());
                    Log.e(TAG, "获取当前室内定位的楼层:::" + amapLocation.getFloor());
                    Log.e(TAG, "获取GPS的当前状态:::" + amapLocation.getGpsAccuracyStatus());
                    Log.e(TAG, "获取定位信息描述:::" + amapLocation.getLocationDetail());
                    Log.e(TAG, "获取方向角信息:::" + amapLocation.getBearing());
                    Log.e(TAG, "获取速度信息:::" + amapLocation.getSpeed() + "m/s");
                    Log.e(TAG, "获取海拔高度信息:::" + amapLocation.getAltitude());
                    Log.e(TAG, "获取当前位置的POI名称:::" + amapLocation.getPoiName());
                    // 按速度（km/h）累计驾车或步行的计数
                    if (amapLocation.getSpeed() * 3.6 > 8) {
                        if (amapLocation.getSpeed() * 3.6 > 15) {
                            driving = driving + 5;
                            walking = 0;
                        } else {
                            driving = driving + 1;
                            walking = 0;
                        }
                    } else if (amapLocation.getSpeed() * 3.6 > 0) {
                        walking = walking + 1;
                        driving = 0;
                    } else {
                        driving = 0;
                        walking = 0;
                    }
                    //mark  1 汽车    2  步行
                    if(driving>10){
                        mark="1";
                    }else if(walking>30){
                        mark = "2";
                    }
                    // Appended before the distance step, so the last two entries are the previous
                    // and the current position.
                    latLngs.add(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));
                    if (latLngs.size() > 1) {
                        // calculateLineDistance gives metres, and dividing by 1000 adds
                        // kilometres: a 250 m step adds 0.25. The first reading only seeds the
                        // list.
                        float allDistance = AMapUtils.calculateLineDistance(latLngs.get(latLngs.size() - 1), latLngs.get(latLngs.size() - 2));
                        mileage = mileage + allDistance / 1000;
                    }
                        polyline = aMap.addPolyline(new PolylineOptions().
                                addAll(latLngs).width(20).setDottedLine(true).setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.ic_grx)).setUseTexture(true).
                                color(Color.argb(255, 1, 1, 1)));

                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());

                }
            }
        }
    };

    /**
     * popupWindow消失的监听
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {

        /**
         * Restores full window alpha whenever the popup closes, by outside touch or by ll_qued.
         */
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static selections so that a new instance starts at 0. The service is stopped
        // only if it is still marked running, with a listener whose result is not used.
        type=0;
        type1=0;
        mapView.onDestroy();
        if (isServiceRunning) {
            aMapTrackClient.stopTrack(new TrackParam(83137L, terminalId), new SimpleOnTrackLifecycleListener());
        }
    }

    /**
     * Builds the notification that TrackParam carries on Android 8.0+. On API 26+ it first
     * registers the low-importance channel; calling createNotificationChannel again with the same
     * id does not add a second channel.
     */
    @TargetApi(16)
    private Notification createNotification() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            //Android O上对Notification进行了修改，如果设置的targetSDKVersion>=26建议使用此种方式创建通知栏
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID_SERVICE_RUNNING, "app service",
                    NotificationManager.IMPORTANCE_LOW);
            nm.createNotificationChannel(channel);

            builder = new Notification.Builder(getApplicationContext(), CHANNEL_ID_SERVICE_RUNNING);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        Intent nfIntent = new Intent(this, InspectionActivity.class);

        // With these flags, tapping the notification brings the existing instance of this activity
        // back to the top and closes any activities above it, instead of stacking a new copy.
        nfIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        builder.setContentIntent(PendingIntent.getActivity(this, 0, nfIntent, 0))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("猎鹰sdk运行中")
                .setContentText("猎鹰sdk运行中");

        Notification notification = builder.build();
        return notification;
    }

    /**
     * 地图需要同步生命周期
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 地图需要同步生命周期
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 地图需要同步生命周期
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the map view's state in the bundle that onCreate later passes back to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }
}
