/*
 * Runs a patrol screen that records a route with the AMap track service, draws it on a map and
 * adds up the distance covered. Start-up is a chain of callbacks. onCreate starts the track
 * service, and onTrackListener adds a track when needed. It then saves the route to the server
 * with the returned track id and starts gathering, whose success hooks the map to mLocationSource.
 * Each accepted location fix extends latLngs, redraws the polyline and adds to mileage, which the
 * finish button uploads before stopping gathering and the service. A popup lists people to score,
 * loaded from the server using a search text and the last accepted fix.
 */
package meeting.dajing.com.activity;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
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

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.PatrolInformaAdapter;
import meeting.dajing.com.adapter.PopPatrolAdapter;
import meeting.dajing.com.adapter.PopPatrolinAdapter;
import meeting.dajing.com.adapter.ScoreAdapter;
import meeting.dajing.com.bean.GetInspectorListBean;
import meeting.dajing.com.bean.MallRecyclerViewClickListener;
import meeting.dajing.com.bean.PopPaBean;
import meeting.dajing.com.bean.PopPrtroinBean;
import meeting.dajing.com.bean.ScoreBean;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.SimpleOnTrackLifecycleListener;
import meeting.dajing.com.util.SimpleOnTrackListener;
import meeting.dajing.com.views.GlideRoundTransform;

import retrofit2.Call;

/**
 * Implements MallRecyclerViewClickListener so the activity itself can be handed to the score list
 * adapter as its item listener.
 */
public class InspectionActivity extends FragmentActivity implements MallRecyclerViewClickListener {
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
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.ll_pingf)
    LinearLayout llPingf;
    @BindView(R.id.ll_sl)
    LinearLayout llSl;
    @BindView(R.id.ll_xuncha)
    LinearLayout llXuncha;
    @BindView(R.id.tv_lic)
    TextView tvLic;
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
    GetInspectorListBean.DataBean.InfoBean infoBean;
    private RequestOptions myOptions;
    private PopupWindow popupWindow, popupWindow1;  //弹窗声明
    private ScoreAdapter adapter1;
    private PatrolInformaAdapter adapter;
    private PopPatrolinAdapter popPatrolINAdapter;
    private LinearLayoutManager linearLayoutManager;
    List<GetInspectorListBean.DataBean.ListBeanX> list = new ArrayList<>();
    List<PopPaBean.DataBean> poplist = new ArrayList<>();
    List<PopPrtroinBean.DataBean> poplistin = new ArrayList<>();
    GetInspectorListBean bean;
    private String title = "", titlein = "";
    private String project_id;
    private CityPickerView cityPickerView = new CityPickerView();
    /**
     * type and type1 are static, so they outlive any one instance of this screen and are shared by
     * all of them; onDestroy sets both back to 0.
     */
    public static int type = 0;
    public static int type1 = 0;
    private PopPatrolAdapter popPatrolAdapter;
    @BindView(R.id.map_view)
    TextureMapView mapView;
    private TextureMapView textureMapView;
    private AMap aMap;
    private boolean chaxun = true;
    private MarkerOptions markerOption;
    /**
     * Running distance in kilometres, summed from consecutive accepted fixes and sent to the
     * server when the patrol ends.
     */
    private double mileage = 0;
    /**
     * Read from the launching intent in onCreate, defaulting to 0 when absent; every track request
     * and the route request in this class pass it.
     */
    private long terminalId;
    /**
     * Accepted fix positions in arrival order; the whole list is redrawn as one polyline on each
     * accepted fix.
     */
    List<LatLng> latLngs = new ArrayList<>();
    private static final String CHANNEL_ID_SERVICE_RUNNING = "CHANNEL_ID_SERVICE_RUNNING";
    private static final String TAG = "TrackServiceActivity";
    private boolean uploadToTrack = false;
    /**
     * Stays 0 until addTrack succeeds; the 2007 branch below uses 0 to decide whether a track
     * still has to be added.
     */
    private long trackId;
    /**
     * Set by the start and stop callbacks below; onDestroy stops the service only when this is
     * true.
     */
    private boolean isServiceRunning;
    private boolean isGatherRunning;
    /**
     * Hold the last accepted fix as text and stay null until one arrives; getpop1 sends them with
     * the people query.
     */
    private String lat;
    private String lng;
    /**
     * mark becomes "1" or "2" from the speed counters in the location listener and otherwise keeps
     * its value; pid comes from the launching intent and is passed to every server request made
     * here.
     */
    private String mark, pid;
    /**
     * One listener receives all service and gathering callbacks; it is passed to startTrack,
     * startGather and the finish-time stops, so its handlers also drive the next step of start-up.
     */
    private OnTrackLifecycleListener onTrackListener = new SimpleOnTrackLifecycleListener() {
        @Override
        public void onBindServiceCallback(int status, String msg) {
            Log.w(TAG, "onBindServiceCallback, status: " + status + ", msg: " + msg);
        }

        @Override
        public void onStartTrackCallback(int status, String msg) {
            // Codes 2005 and 2006 are treated as a fresh start: the service is marked running and
            // startTrack adds a track, whose callback starts the service a second time and lands
            // in the 2007 branch.
            if (status == 2005 || status == 2006) {
                // 成功启动
                Toast.makeText(InspectionActivity.this, "启动服务成功", Toast.LENGTH_SHORT).show();
                isServiceRunning = true;
                startTrack();

            } else if (status == 2007) {
                Toast.makeText(InspectionActivity.this, "服务已经启动", Toast.LENGTH_SHORT).show();
                isServiceRunning = true;
                Log.e("terminalId", terminalId + "");
                Log.e("trackId", trackId + "");
                // This branch is reached again after startTrack() has added a track, because the
                // second startTrack call reports the service as already running. If the service
                // was already running when the screen opened, trackId is still 0: a track is added
                // first, so the route is saved on the server with it before any gathering starts.
                if (trackId == 0) {
                    startTrack();
                    return;
                }
                // Gathering starts only after the server accepts the route with the track id; when
                // the save fails, only the toast is shown and no points are gathered.
                Call<BaseBean<String >> call =Service.getApiManager().setRoute(BaseApplication.getLoginBean().getUid(),pid,trackId,83137,terminalId,"1");
                call.enqueue(new CBImpl<BaseBean<String>>() {
                    @Override
                    protected void success(BaseBean<String> stringBaseBean) {
                        if (stringBaseBean.isSuccess()){
                            Toast.makeText(InspectionActivity.this,"保存线路成功",Toast.LENGTH_SHORT).show();
                            // The track id is set before startGather so the gathered points go to
                            // the track just added.
                            aMapTrackClient.setTrackId(trackId);
                            aMapTrackClient.startGather(onTrackListener);
                        }else {
                            Toast.makeText(InspectionActivity.this,"保存线路失败",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                // Any other code only logs and shows a toast; trackId and the running flags stay
                // as they were.
                Log.w(TAG, "error onStartTrackCallback, status: " + status + ", msg: " + msg);
                Toast.makeText(InspectionActivity.this, "error onStartTrackCallback, status: " + status + ", msg: " + msg, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onStopTrackCallback(int status, String msg) {
            // Only 2014 clears both running flags, so after a failed stop onDestroy still sees
            // isServiceRunning as true and asks again.
            if (status == 2014) {
                Toast.makeText(InspectionActivity.this, "停止服务成功", Toast.LENGTH_SHORT).show();
                isServiceRunning = false;
                isGatherRunning = false;
            } else {
                Log.w(TAG, "error onStopTrackCallback, status: " + status + ", msg: " + msg);
                Toast.makeText(InspectionActivity.this, "error onStopTrackCallback, status: " + status + ", msg: " + msg, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onStartGatherCallback(int status, String msg) {
            if (status == 2010) {
                Toast.makeText(InspectionActivity.this, "定位采集开启成功", Toast.LENGTH_SHORT).show();
                isGatherRunning = true;
                // This branch and the 2009 branch call setUpMap. That is what starts the location
                // client feeding mAMapLocationListener, so route drawing and `mileage` depend on
                // it.
                setUpMap();

            } else if (status == 2009) {
                Toast.makeText(InspectionActivity.this, "定位采集已经开启", Toast.LENGTH_SHORT).show();
                isGatherRunning = true;
                setUpMap();
            } else {
                Log.w(TAG, "error onStartGatherCallback, status: " + status + ", msg: " + msg);
                Toast.makeText(InspectionActivity.this, "error onStartGatherCallback, status: " + status + ", msg: " + msg, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onStopGatherCallback(int status, String msg) {
            // Only 2013 clears isGatherRunning; isServiceRunning is left to the service stop
            // callback.
            if (status == 2013) {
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
        ButterKnife.bind(this);
        // getIntExtra-style defaults apply: terminalId falls back to 0 and pid to null when the
        // launching intent lacks them.
        terminalId = getIntent().getLongExtra("terminalId", 0);
        pid = getIntent().getStringExtra("pid");
        myOptions = new RequestOptions()
                .transform(new GlideRoundTransform(this, 5));
        // The track client must exist before the start request at the end of this method; its
        // results reach the activity only through onTrackListener.
        aMapTrackClient = new AMapTrackClient(getApplicationContext());
        // 设置定位采集间隔和打包周期

        aMapTrackClient.setInterval(5, 30);
        // The map view is used directly before aMap is assigned; the later zoom to 16 replaces
        // this 14.
        mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(14));
        mapView.onCreate(savedInstanceState);// 必须要写
        mapView.getMap().setMyLocationEnabled(true);// 可触发定位并显示定位层
        //设置定位的类型为定位模式 ，可以由定位、跟随或地图根据面向方向旋转几种
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000)
                .myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW);
        mapView.getMap().setMyLocationStyle(myLocationStyle);// 设置定位点样式
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //改变view图像缩放等级
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        // The same fixed first argument is repeated in every TrackParam, the AddTrackRequest and
        // the route request in this class.
        TrackParam trackParam = new TrackParam(83137L, terminalId);
        // On API 26 and above the service gets the notification from createNotification, which
        // also creates its channel.
        if (Build.VERSION.SDK_INT >= 26) {
            trackParam.setNotification(createNotification());
        }
        // This only requests the start; the result arrives in onStartTrackCallback, which carries
        // on the start-up chain.
        aMapTrackClient.startTrack(trackParam, onTrackListener);


    }
    /**
     * ll_pingf opens the scoring popup; ll_xuncha ends the patrol.
     */
    @OnClick({R.id.ll_pingf, R.id.ll_xuncha})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.ll_pingf:
                initPopupWindow1();
                break;
            case R.id.ll_xuncha:
                // Sends the current kilometre total; gathering and the service are stopped and the
                // screen closed only when the server reports success, so a failed request leaves
                // the patrol running.
                Call<BaseBean<String>> call =Service.getApiManager().setMileage(BaseApplication.getLoginBean().getUid(),pid,mileage);
                call.enqueue(new CBImpl<BaseBean<String>>() {
                    @Override
                    protected void success(BaseBean<String> stringBaseBean) {
                        if (stringBaseBean.isSuccess()){
                            Toast.makeText(InspectionActivity.this,"巡查结束+"+mileage,Toast.LENGTH_SHORT).show();
                            aMapTrackClient.stopGather(onTrackListener);
                            aMapTrackClient.stopTrack(new TrackParam(83137L, terminalId), onTrackListener);
                            finish();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Changes the alpha of the whole activity window, dimming it to 0.5 while a popup is shown and
     * restoring 1.0 when it closes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Restores full window opacity however the popup closes, whether by an outside tap or by the
     * confirm button.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1.0f);
        }
    }

    /**
     * Item taps from the score list adapter arrive here and are ignored.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

    private AMapTrackClient aMapTrackClient;

    /**
     * Adds a track for the terminal and, once the track id is known, asks the service to start
     * again. That second start is handled by the 2007 branch, which saves the route and begins
     * gathering.
     */
    private void startTrack() {

        Log.e("terminalId", terminalId + "");
        // 开启服务之后，开始执行后面的操作
        //添加Track
        aMapTrackClient.addTrack(new AddTrackRequest(83137L, terminalId), new SimpleOnTrackListener() {
            @Override
            public void onAddTrackCallback(AddTrackResponse addTrackResponse) {
                // 得到track id
                if (addTrackResponse.isSuccess()) {
                    // trackId is stored before the second start so that the 2007 branch sees a
                    // non-zero id.
                    trackId = addTrackResponse.getTrid();
                    // 设置采集轨迹信息
                    TrackParam trackParam = new TrackParam(83137L, terminalId);
                    if (Build.VERSION.SDK_INT >= 26) {
                        trackParam.setNotification(createNotification());
                    }
                    aMapTrackClient.startTrack(trackParam, onTrackListener);
                } else {
                    // 未成功添加轨迹
                    Toast.makeText(InspectionActivity.this, "网络请求失败，" + addTrackResponse.getErrorCode(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds and shows a new scoring popup on each call, dims the window and wires the search,
     * confirm, group and expand controls. It then requests the people list through getpop1.
     */
    protected void initPopupWindow1() {
        View popupWindowView = getLayoutInflater()
                .inflate(R.layout.pop_prtrolin, null);
        // 创建PopupWindow实例,宽高自适应
        popupWindow1 = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 显示在右侧垂直居中
        popupWindow1.showAtLocation(
                getWindow().getDecorView(),
                Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0);
        // 点击外面消失
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow1.setBackgroundDrawable(dw);
        popupWindow1.setOutsideTouchable(true);
        popupWindow1.setFocusable(true);
        popupWindow1.setTouchable(true);
        popupWindow1.setContentView(popupWindowView);
        // 关闭事件
        popupWindow1.setOnDismissListener(new popupDismissListener());
        // Dimming is applied after the dismiss listener is attached, and that listener restores
        // the alpha to 1.0.
        this.backgroundAlpha(0.5f);//透明度
        popupWindowView.findViewById(R.id.tv_sl);
        LinearLayout ll_qued = popupWindowView.findViewById(R.id.ll_qued);
        ImageView iv_ss = popupWindowView.findViewById(R.id.iv_ss);
        EditText ed_ss = popupWindowView.findViewById(R.id.ed_ss);
        ImageView iv_shangla = popupWindowView.findViewById(R.id.iv_shangla);
        TextView tv_fengs = popupWindowView.findViewById(R.id.tv_fengs);
        RecyclerView recycler_view = popupWindowView.findViewById(R.id.recycler_view);
        RecyclerView rv_pf = popupWindowView.findViewById(R.id.rv_pf);
        LinearLayout ll_pstk = popupWindowView.findViewById(R.id.ll_pstk);
        ImageView iv_xia = popupWindowView.findViewById(R.id.iv_xia);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(linearLayoutManager);
        // A new adapter is created on every opening and only getpop1 fills it, so the list stays
        // empty until the request returns.
        popPatrolINAdapter = new PopPatrolinAdapter(this);
        recycler_view.setAdapter(popPatrolINAdapter);
        rv_pf.setLayoutManager(linearLayoutManager1);
        adapter1 = new ScoreAdapter(this);
        rv_pf.setAdapter(adapter1);
        // Score items report taps to this activity's onItemClick.
        adapter1.setItemClickListener(this);
        Call<ScoreBean> call = Service.getApiManager().getScoreList(pid);
        call.enqueue(new CBImpl<ScoreBean>() {
            @Override
            protected void success(ScoreBean scoreBean) {
                scoreBean.isStatus();
            }
        });
        // The first load uses the current titlein, which still holds the text of the last search
        // from an earlier opening.
        getpop1();
        iv_ss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The box text is stored in titlein before getpop1 reads it; an empty box sends an
                // empty string.
                titlein = ed_ss.getText().toString();
                getpop1();
            }
        });
        ll_qued.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow1.dismiss();
                // The field is cleared after dismissing; the next tap on ll_pingf builds a new
                // popup.
                popupWindow1 = null;
            }
        });
        //分组点击事件
        popPatrolINAdapter.setonItemClickListener(new PopPatrolinAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes poplistin, which getpop1 replaces with each response, so the
                // tap reads the most recently loaded list.
                tv_fengs.setText(poplistin.get(position).getName());
                // The selected position is kept in the static type1, which onDestroy resets to 0.
                type1 = position;
                popPatrolINAdapter.notifyDataSetChanged();
            }
        });
        // iv_shangla and iv_xia take turns being visible and show or hide ll_pstk with them.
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

    /**
     * Requests the people to score for the logged-in user, the search text titlein, the last
     * accepted coordinates and pid.
     */
    private void getpop1() {
        Call<PopPrtroinBean> call = Service.getApiManager().getScorePeople(BaseApplication.getLoginBean().getUid(), titlein, lng, lat, "1", pid);
        call.enqueue(new CBImpl<PopPrtroinBean>() {
            @Override
            protected void success(PopPrtroinBean popPaBean) {
                // A response whose status is false leaves the previous list and adapter contents
                // in place.
                if (popPaBean.isStatus()) {
                    Log.e("popPaBean", popPaBean.toString());
                    poplistin = popPaBean.getData();
                    // getpop1 is only called after initPopupWindow1 has created
                    // popPatrolINAdapter, which this line needs.
                    popPatrolINAdapter.setData(poplistin);
                }
            }
        });
    }

    /**
     * The location client exists only between activate and deactivate of mLocationSource.
     */
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    private LocationSource.OnLocationChangedListener mListener;

    /**
     * Called from the gather-start callback. Setting mLocationSource and enabling the location
     * layer makes the map call activate, which creates and starts the location client.
     */
    private void setUpMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 设置定位蓝点精度圈的样式
        myLocationStyle.strokeColor(Color.BLACK);
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 191, 255));
        myLocationStyle.strokeWidth(1.0f);
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        // 设置定位源
        aMap.setLocationSource(mLocationSource);
        // 设置默认定位按钮是否显示
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false。
        aMap.setMyLocationEnabled(true);
    }

    /**
     * 定位源
     */
    public LocationSource mLocationSource = new LocationSource() {

        @Override
        public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
            // The map's listener is kept so that every successful fix also moves the location dot.
            mListener = onLocationChangedListener;
            initAmapLocation();
        }

        @Override
        public void deactivate() {
            // Stops and destroys the client and clears both references, so a later activate starts
            // a new client.
            mListener = null;
            if (mLocationClient != null) {
                mLocationClient.stopLocation();
                mLocationClient.onDestroy();
            }
            mLocationClient = null;
        }

    };

    /**
     * Speed counters: driving grows on fast fixes and walking on slow ones, and each resets the
     * other to 0.
     */
    double driving = 0, walking = 0;
    //声明AmapLocationListener接口对象
    public AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    // The previous polyline is removed on every successful fix before the filter
                    // below decides whether to draw a new one, so at most one route line is on the
                    // map.
                    if (polyline != null) {
                        polyline.remove();
                    }
                    // The dot moves for every successful fix, including those the filter below
                    // drops.
                    mListener.onLocationChanged(amapLocation);
                    // Fixes with an accuracy value above 10 or with zero speed are dropped. They
                    // add no point and no distance, and no line is redrawn.
                    if (amapLocation.getAccuracy() > 10 || amapLocation.getSpeed() == 0) {
                        //终止方法运行
                    } else {
                        //定位类型
                        int locationType = amapLocation.getLocationType();
                        //获取纬度
                        double latitude = amapLocation.getLatitude();
                        //获取经度
                        double longitude = amapLocation.getLongitude();
                        //获取精度信息
                        float accuracy = amapLocation.getAccuracy();
                        //地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息
                        String address = amapLocation.getAddress();
                        //国家信息
                        String country = amapLocation.getCountry();
                        //获取省信息
                        String province = amapLocation.getProvince();
                        //城市信息
                        String city = amapLocation.getCity();
                        //城区信息
                        String district = amapLocation.getDistrict();
                        //街道信息
                        String street = amapLocation.getStreet();
                        //街道门牌号信息
                        String streetNum = amapLocation.getStreetNum();
                        //城市编码
                        String cityCode = amapLocation.getCityCode();
                        //地区编码
                        String adCode = amapLocation.getAdCode();
                        //获取当前定位点的AOI信息
                        String aoiName = amapLocation.getAoiName();
                        //获取当前室内定位的建筑物Id
                        String buildingId = amapLocation.getBuildingId();
                        //获取当前室内定位的楼层
                        String floor = amapLocation.getFloor();
                        //获取GPS的当前状态
                        int gpsStatus = amapLocation.getGpsAccuracyStatus();
                        //定位信息描述
                        String sb = amapLocation.getLocationDetail();
                        //获取方向角信息
                        float bearing = amapLocation.getBearing();
                        //获取速度信息
                        float speed = amapLocation.getSpeed();
                        //获取当前位置的POI名称
                        String poiName = amapLocation.getPoiName();
                        //配置格式化格式
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String date = sdf.format(new Date(amapLocation.getTime()));
                        // These are the only writes to lng and lat, which getpop1 sends to the
                        // server.
                        lng = String.valueOf(longitude);
                        lat = String.valueOf(latitude);
                        Log.e(TAG, "获取当前定位结果来源:::" + locationType);//获取当前定位结果来源，如网络定位结果，详见定位类型表
                        Log.e(TAG, "获取纬度:::" + latitude);
                        Log.e(TAG, "获取经度:::" + longitude);
                        Log.e(TAG, "获取精度信息:::" + accuracy);
                        Log.e(TAG, "获取地址:::" + address);
                        Log.e(TAG, "获取国家信息:::" + country);
                        Log.e(TAG, "获取省信息:::" + province);
                        Log.e(TAG, "获取城市信息:::" + city);
                        Log.e(TAG, "获取城区信息:::" + district);
                        Log.e(TAG, "获取街道信息:::" + street);
                        Log.e(TAG, "获取街道门牌号信息:::" + streetNum);
                        Log.e(TAG, "获取城市编码:::" + cityCode);
                        Log.e(TAG, "获取地区编码:::" + adCode);
                        Log.e(TAG, "获取当前定位点的AOI信息:::" + aoiName);
                        Log.e(TAG, "获取当前室内定位的建筑物Id:::" + buildingId);
                        Log.e(TAG, "获取当前室内定位的楼层:::" + floor);
                        Log.e(TAG, "获取GPS的当前状态:::" + gpsStatus);
                        Log.e(TAG, "获取定位信息描述:::" + sb);
                        Log.e(TAG, "获取方向角信息:::" + bearing);
                        Log.e(TAG, "获取速度信息:::" + speed + "m/s");
                        Log.e(TAG, "获取海拔高度信息:::" + amapLocation.getAltitude());
                        Log.e(TAG, "获取当前位置的POI名称:::" + amapLocation.getPoiName());
                        // Speed is in metres per second and times 3.6 gives km/h. 3 m/s is 10.8
                        // km/h and adds 1 to driving, 5 m/s is 18 km/h and adds 5, and 1 m/s is
                        // 3.6 km/h and adds 1 to walking.
                        if (amapLocation.getSpeed() * 3.6d > 8 && amapLocation.getSpeed() * 3.6d <= 15) {
                            driving++;
                            walking = 0;
                        } else if (amapLocation.getSpeed() * 3.6d > 15) {
                            driving += 5;
                            walking = 0;
                        } else if (amapLocation.getSpeed() * 3.6d > 0) {
                            walking++;
                            driving = 0;
                        } else {
                            driving = 0;
                            walking = 0;
                        }
                        // driving above 10 sets mark to "1", for example after three fixes faster
                        // than 15 km/h, which give 15. Walking on more than 30 slow fixes in a row
                        // sets "2"; otherwise mark keeps its previous value.
                        if (driving > 10) {
                            mark = "1";
                        } else if (walking > 30) {
                            mark = "2";
                        }
                        // 在地图上描绘出当前的运动线路
                        latLngs.add(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));
                        // The distance between the two newest points is in metres and is added in
                        // kilometres: two fixes 250 m apart add 0.25 to mileage.
                        if (latLngs.size()>1){
                            float distance=AMapUtils.calculateLineDistance(latLngs.get(latLngs.size()-1),latLngs.get(latLngs.size()-2));
                            mileage +=distance/1000f;
                        }
                        // The whole list is drawn again as a new textured dotted line, and the
                        // reference is kept so the next fix can remove it.
                        polyline = aMap.addPolyline(new PolylineOptions().
                                addAll(latLngs).
// 添加一些关于线条的属性
                                        width(20).setDottedLine(true).
                                setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.ic_grx)).setUseTexture(true)
                                .color(Color.argb(255, 1, 1, 1)));
                    }

                } else {
                    // Error fixes are only logged; the dot, the route and mileage stay unchanged.
                    Log.e("AmapError", "location Error, ErrCode:"

                            + amapLocation.getErrorCode() + ", errInfo:"

                            + amapLocation.getErrorInfo());

                }
            }
        }
    };

    /**
     * 初始化定位
     */
    private void initAmapLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(this);
        //设置定位监听
        mLocationClient.setLocationListener(mAMapLocationListener);
        // With a 5000 ms interval, the route and mileage grow at most once every five seconds.
        mLocationOption = new AMapLocationClientOption();
        // 设置定位场景，目前支持三种场景（签到、出行、运动，默认无场景）
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位间隔,单位毫秒
        mLocationOption.setInterval(5000);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置超时时间
        mLocationOption.setHttpTimeOut(20000);

        if (mLocationClient != null) {
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //开启定位
            mLocationClient.startLocation();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the static selections so the next instance starts from 0.
        type = 0;
        type1 = 0;

        // The map view gets onDestroy here, as it gets the other lifecycle calls below.
        mapView.onDestroy();
        // Only a running service is stopped. A fresh listener is passed instead of
        // onTrackListener, so none of the handlers above run for this stop.
        if (isServiceRunning) {
            aMapTrackClient.stopTrack(new TrackParam(83137L, terminalId), new SimpleOnTrackLifecycleListener());
        }
    }
    private Polyline polyline;
    /**
     * Builds the notification shown while the track service runs. On API 26 and above it first
     * creates the low-importance channel; Android leaves an existing channel with the same id
     * unchanged.
     */
    @TargetApi(16)
    private Notification createNotification() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            //只在Android O之上需要渠道
            NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID_SERVICE_RUNNING, "app service",
                    NotificationManager.IMPORTANCE_LOW);

            nm.createNotificationChannel(notificationChannel);

            builder = new Notification.Builder(getApplicationContext(), CHANNEL_ID_SERVICE_RUNNING);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }

        //点击通知栏时启动本页面
        Intent nfIntent = new Intent(this, InspectionActivity.class);

        // With these flags, a tap on the notification brings back an instance already in the task
        // at the top instead of stacking a new one.
        nfIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        builder.setContentIntent(PendingIntent.getActivity(this, 0, nfIntent, 0))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("猎鹰sdk运行中")
                .setContentText("猎鹰sdk运行中");

        Notification notification = builder.build();

        return notification;
    }

    /**
     * Map view lifecycle calls are forwarded here and in onResume and onSaveInstanceState, as the
     * map view requires.
     */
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
        mapView.onSaveInstanceState(outState);//保存地图当前的状态
    }


}
