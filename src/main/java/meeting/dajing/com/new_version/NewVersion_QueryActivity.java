/*
 * Shows an inspector's profile, ranking and patrol list beside a map, and lets the user pick a
 * project to patrol or browse scored people in two popups. The profile and list come from one
 * server call at creation, and each popup fetches its own list and keeps the chosen row in the
 * static type or type1. Confirming a project asks the server for a terminal id and a patrol id,
 * then opens the inspection screen with them. A lifecycle listener drives the AMap track client: a
 * started service either adds a new track and starts tracking with it, or saves the route to the
 * server before gathering begins. Ending a patrol stops gathering first, then the service.
 */
package meeting.dajing.com.new_version;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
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
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.OnTrackLifecycleListener;
import com.amap.api.track.TrackParam;
import com.amap.api.track.query.model.AddTrackRequest;
import com.amap.api.track.query.model.AddTrackResponse;
import com.bumptech.glide.request.RequestOptions;
import com.lljjcoder.style.citypickerview.CityPickerView;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.activity.InspectionActivity;
import meeting.dajing.com.activity.PatrolDetailActivity;
import meeting.dajing.com.adapter.PatrolInformaAdapter;
import meeting.dajing.com.adapter.PopPatrolAdapter;
import meeting.dajing.com.adapter.PopPatrolinAdapter;
import meeting.dajing.com.bean.GetInspectorListBean;
import meeting.dajing.com.bean.InquireBean;
import meeting.dajing.com.bean.MallRecyclerViewClickListener;
import meeting.dajing.com.bean.PopPaBean;
import meeting.dajing.com.bean.PopPrtroinBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.SimpleOnTrackLifecycleListener;
import meeting.dajing.com.util.SimpleOnTrackListener;
import meeting.dajing.com.views.GlideRoundTransform;
import meeting.dajing.com.views.QuerySetPopupWindow;

import retrofit2.Call;

/**
 * Also serves as the click listener for the main patrol list adapter, which reports the tapped row
 * to onItemClick.
 */
public class NewVersion_QueryActivity extends FragmentActivity implements MallRecyclerViewClickListener {
    @BindView(R.id.map_view)
    TextureMapView mapView;
    @BindView(R.id.back)
    SuperTextView back;
    @BindView(R.id.ll_xunchaid)
    LinearLayout llXunchaid;
    /**
     * Built once in onCreate. Every track, gather and stop call in this screen goes through this
     * one client, so its track id and listener state are shared by all of them.
     */
    private AMapTrackClient aMapTrackClient;
    private LinearLayoutManager linearLayoutManager;
    private TextureMapView textureMapView;
    @BindView(R.id.tv_paim)
    TextView tvPaim;
    private AMap aMap;
    private MarkerOptions markerOption;

    private RequestOptions myOptions;
    @BindView(R.id.iv_name)
    ImageView ivName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.tv_lic)
    TextView tvLic;
    @BindView(R.id.tv_sl)
    TextView tvSl;
    @BindView(R.id.iv_sl)
    ImageView ivSl;
    @BindView(R.id.ll_sl)
    LinearLayout llSl;
    @BindView(R.id.tv_xuncha)
    TextView tvXuncha;
    @BindView(R.id.iv_xuncha)
    ImageView ivXuncha;
    @BindView(R.id.ll_xuncha)
    LinearLayout llXuncha;
    @BindView(R.id.tv_pingf)
    TextView tvPingf;
    @BindView(R.id.iv_pingf)
    ImageView ivPingf;
    @BindView(R.id.ll_pingf)
    LinearLayout llPingf;
    @BindView(R.id.tv_riqi)
    TextView tvRiqi;
    @BindView(R.id.tv_riqix)
    TextView tvRiqix;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private PatrolInformaAdapter adapter;
    @BindView(R.id.tv_pingfeng)
    TextView tvPingfeng;
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Holds the whole inspector response and its info block once loading succeeds. Both stay null
     * until then.
     */
    GetInspectorListBean bean;
    GetInspectorListBean.DataBean.InfoBean infoBean;
    /**
     * Rows of the main patrol list. onItemClick indexes into this list by adapter position, so it
     * must hold the same rows the adapter shows. It is replaced whole on each successful load.
     */
    List<GetInspectorListBean.DataBean.ListBeanX> list = new ArrayList<>();
    private PopupWindow popupWindow;
    private PopupWindow popupWindow1;
    private PopPatrolAdapter popPatrolAdapter;
    private PopPatrolinAdapter popPatrolINAdapter;
    /**
     * Rows of the project popup. The default project_id and every item tap index into this list.
     */
    List<PopPaBean.DataBean> poplist = new ArrayList<>();
    List<PopPrtroinBean.DataBean> poplistin = new ArrayList<>();
    /**
     * Static, so the selected row index in each popup outlives a single instance. onDestroy resets
     * both to 0 so a later instance does not inherit an old selection.
     */
    public static int type = 0;
    public static int type1 = 0;
    /**
     * Search text sent to the two popup list requests. Each starts empty, is overwritten from the
     * search box on each search tap, and keeps its value if the popup is reopened in the same
     * instance.
     */
    private String title = "";
    private String titlein = "";
    private PopupWindow setpopupWindow;
    private CityPickerView cityPickerView = new CityPickerView();
    /**
     * Project chosen in the project popup and sent to setPatrolByID. It is set to the first row's
     * id on each list load, so confirming without tapping a row uses the first project.
     */
    private String project_id;
    /**
     * True means tapping ll_xuncha opens the project popup. False means the tap ends the current
     * patrol and reports mileage.
     */
    private boolean chaxun = true;
    /**
     * trackId is set from the addTrack reply. terminalId is set from the setPatrolByID reply. Both
     * are used in every TrackParam and in the setRoute call.
     */
    private long trackId;
    private long terminalId;
    private static final String TAG = "TrackServiceActivity";
    private String pid;
    private boolean isGatherRunning;
    /**
     * isServiceRunning is set by the start callbacks and cleared on a successful stop. onDestroy
     * reads it to decide whether the service still needs stopping.
     */
    private boolean isServiceRunning;
    private static final String CHANNEL_ID_SERVICE_RUNNING = "CHANNEL_ID_SERVICE_RUNNING";
    /**
     * Sent as the patrol distance when a patrol ends and echoed in the toast. It starts at 0.
     */
    private double mileage = 0;
    private boolean uploadToTrack = false;
    /**
     * One listener instance is passed to startTrack, startGather, stopGather and stopTrack, so all
     * service and gather state changes land here.
     */
    private OnTrackLifecycleListener onTrackListener = new SimpleOnTrackLifecycleListener() {
        @Override
        public void onBindServiceCallback(int status, String msg) {
            Log.w(TAG, "onBindServiceCallback, status: " + status + ", msg: " + msg);
        }

        @Override
        public void onStartTrackCallback(int status, String msg) {
            // The toasts mark 2005 and 2006 as a fresh start and 2007 as already running. Any
            // other status is shown in full as an error.
            if (status == 2005 || status == 2006) {
                // 成功启动
                Toast.makeText(NewVersion_QueryActivity.this, "启动服务成功", Toast.LENGTH_SHORT).show();
                isServiceRunning = true;
                // A fresh start goes through startTrack, which adds a new track before starting
                // tracking with it.
                startTrack();

            } else if (status == 2007) {
                //已经启动
                Toast.makeText(NewVersion_QueryActivity.this, "服务已经启动", Toast.LENGTH_SHORT).show();
                isServiceRunning = true;
                Log.e("terminalId", terminalId + "");
                Log.e("trackId", trackId + "");
                // For an already running service, the route is saved to the server first, using
                // the current pid, trackId and terminalId. Gathering starts only after that
                // request succeeds.
                Call<BaseBean<String>> call = Service.getApiManager().setRoute(BaseApplication.getLoginBean().getUid(), pid, trackId, 83137, terminalId, "1");
                call.enqueue(new CBImpl<BaseBean<String>>() {
                    @Override
                    protected void success(BaseBean<String> stringBaseBean) {
                        if (stringBaseBean.isSuccess()) {
                            Toast.makeText(NewVersion_QueryActivity.this, "保存线路成功", Toast.LENGTH_SHORT).show();
                              // The track id is set on the client before startGather, so gathered
                              // points are attached to this track.
                              aMapTrackClient.setTrackId(trackId);
                            aMapTrackClient.startGather(onTrackListener);
                        } else {
                            Toast.makeText(NewVersion_QueryActivity.this, "保存线路失败", Toast.LENGTH_SHORT).show();

                        }
                    }
                });

            } else {
                Log.w(TAG, "error onStartTrackCallback, status: " + status + ", msg: " + msg);
                Toast.makeText(NewVersion_QueryActivity.this, "error onStartTrackCallback, status: " + status + ", msg: " + msg, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onStopTrackCallback(int status, String msg) {
            // Only 2014 counts as a successful stop. It clears both flags, because a stopped
            // service also ends gathering.
            if (status == 2014) {
                Toast.makeText(NewVersion_QueryActivity.this, "停止服务成功", Toast.LENGTH_SHORT).show();
                isServiceRunning = false;
                isGatherRunning = false;
            } else {
                Log.w(TAG, "error onStopTrackCallback, status: " + status + ", msg: " + msg);
                Toast.makeText(NewVersion_QueryActivity.this, "error onStopTrackCallback, status: " + status + ", msg: " + msg, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onStartGatherCallback(int status, String msg) {
            // Both 2010 (started) and 2009 (already started) leave gathering marked as running.
            if (status == 2010) {
                Toast.makeText(NewVersion_QueryActivity.this, "定位采集开启成功", Toast.LENGTH_SHORT).show();
                isGatherRunning = true;
            } else if (status == 2009) {
                Toast.makeText(NewVersion_QueryActivity.this, "定位采集已经开启", Toast.LENGTH_SHORT).show();
                isGatherRunning = true;
            } else {
                Log.w(TAG, "error onStartGatherCallback, status: " + status + ", msg: " + msg);
                Toast.makeText(NewVersion_QueryActivity.this, "error onStartGatherCallback, status: " + status + ", msg: " + msg, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onStopGatherCallback(int status, String msg) {
            // Only 2013 counts as a successful gather stop. On any other status the gather flag
            // stays as it was.
            if (status == 2013) {
                Toast.makeText(NewVersion_QueryActivity.this, "定位采集停止成功", Toast.LENGTH_SHORT).show();
                isGatherRunning = false;
            } else {
                Log.w(TAG, "error onStopGatherCallback, status: " + status + ", msg: " + msg);
                Toast.makeText(NewVersion_QueryActivity.this, "error onStopGatherCallback, status: " + status + ", msg: " + msg, Toast.LENGTH_LONG).show();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_version_query);
        ButterKnife.bind(this);
        // Glide options that round the logo's corners with a radius of 5, applied when the profile
        // image loads.
        myOptions = new RequestOptions()
                .transform(new GlideRoundTransform(this, 5));
        // Takes the application context rather than the activity. The intervals are set here,
        // before any track is started, so later start calls use them.
        aMapTrackClient = new AMapTrackClient(getApplicationContext());
        aMapTrackClient.setInterval(5, 30);

        mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(14));
        // TextureMapView needs the activity lifecycle forwarded to it. onCreate here is matched by
        // onResume, onPause, onSaveInstanceState and onDestroy below.
        mapView.onCreate(savedInstanceState);
        //开启蓝点
        mapView.getMap().setMyLocationEnabled(true);
        //显示模式
        mapView.getMap().setMyLocationStyle(new MyLocationStyle().interval(2000)
                // 连续定位、且将视角移动到地图中心点，定位点跟随设备移动。
                .myLocationType(2));
        // Runs after ButterKnife.bind, because it uses the bound recyclerView and the profile
        // views.
        getDate();
        back.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                finish();
            }


        });
        back.setRightImageViewClickListener(new SuperTextView.OnRightImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                // The right icon opens the settings popup, dropped down under the title bar.
                initSetQueryPopupWindow();
            }
        });
    }

    /**
     * Sets up the patrol list and its adapter first, so the list is ready when the reply arrives.
     * It then loads the current user's inspector data and fills the profile views. If status is
     * false or data is null, nothing changes. Errors only show a toast.
     */
    private void getDate() {
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new PatrolInformaAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this);
        Call<GetInspectorListBean> call = Service.getApiManager().GetWorkUserList(BaseApplication.getLoginBean().getUid());
        call.enqueue(new CBImpl<GetInspectorListBean>() {
            @Override
            protected void success(GetInspectorListBean getInspectorListBean) {
                if (getInspectorListBean.isStatus()) {
                    Log.e("bean", getInspectorListBean.toString());
                    if (getInspectorListBean.getData() != null) {
                        bean = getInspectorListBean;
                        infoBean = getInspectorListBean.getData().getInfo();
                        GlideApp.with(NewVersion_QueryActivity.this).load(infoBean.getLogo()).apply(myOptions).into(ivName);
                        tvName.setText(infoBean.getName());
                        tvDizhi.setText(infoBean.getAvillage());
                        // Mileage is shown with a kilometre unit, and score and ranking with their
                        // labels. For example, a mileage of 12 shows as "12公里".
                        tvLic.setText(infoBean.getMileage() + "公里");
                        tvPingf.setText("评分：" + infoBean.getScore());
                        tvPaim.setText("排名  " + infoBean.getRanking());
                        list = getInspectorListBean.getData().getList();
                        // The adapter is only given data when the list is not empty, but the list
                        // field is replaced in either case.
                        if (list.size() > 0) {

                            adapter.setData(list);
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

    /**
     * ll_xunchaid opens the project popup directly. ll_xuncha first checks chaxun, and ll_pingf
     * opens the scored-people popup.
     */
    @OnClick({R.id.ll_xuncha, R.id.ll_sl, R.id.ll_pingf, R.id.ll_xunchaid})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pingf:
                initPopupWindow1();
                break;
            case R.id.ll_xuncha:
                // When a patrol is active, this reports the mileage to the server. Only after the
                // server accepts it does the code reset the label, flip chaxun back, and stop the
                // tracking.
                if (chaxun) {
                    initPopupWindow();
                } else {
                    //结束巡查
                    Call<BaseBean<String>> call = Service.getApiManager().setMileage(BaseApplication.getLoginBean().getUid(), pid, mileage);
                    call.enqueue(new CBImpl<BaseBean<String>>() {
                        @Override
                        protected void success(BaseBean<String> stringBaseBean) {
                            if (stringBaseBean.isSuccess()) {
                                Toast.makeText(NewVersion_QueryActivity.this, "巡查结束+" + mileage, Toast.LENGTH_SHORT).show();
                                tvXuncha.setText("巡查");
                                chaxun = true;
                                // Gathering is stopped before the service itself, and both use the
                                // shared listener so the flags are updated.
                                aMapTrackClient.stopGather(onTrackListener);
                                aMapTrackClient.stopTrack(new TrackParam(83137, terminalId), onTrackListener);
                            }
                        }
                    });


                }
                break;
            case R.id.ll_xunchaid:
                initPopupWindow();
                break;
        }
    }


    /**
     * 跳转巡查详情
     */
    @Override
    public void onItemClick(View view, int position) {
        // Opens the detail screen for the tapped row's pid, with request code 101.
        Intent it = new Intent(this, PatrolDetailActivity.class);
        it.putExtra("pid", list.get(position).getPid());
        startActivityForResult(it, 101);
    }

    /**
     * Builds and shows the scored-people popup on the right, centred vertically. It dims the
     * screen, wires the search and confirm buttons, and loads the list with the current titlein.
     * Each call creates a new popup and adapter and replaces the previous references.
     */
    protected void initPopupWindow1() {
        View popupWindowView = getLayoutInflater().inflate(R.layout.pop_prtrolin, null);
        //内容，宽度，高度
        popupWindow1 = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //显示位置
        popupWindow1.showAtLocation(this.getLayoutInflater().inflate(R.layout.pop_prtrolin, null),
                Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0);
        //设置背景透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // Together with outside-touchable, this transparent background lets a tap outside the
        // popup close it.
        popupWindow1.setBackgroundDrawable(dw);
        //设置点击窗口外边窗口消失
        popupWindow1.setOutsideTouchable(true);
        //设置此参数获得焦点，否则无法点击
        popupWindow1.setFocusable(true);
        //设置菜单可以点击获取焦点（true可以获取，false不能获取焦点）
        popupWindow1.setTouchable(true);
        popupWindow1.setContentView(popupWindowView);
        // The dismiss listener restores full window alpha, undoing the 0.5 dim set just below,
        // whichever way the popup closes.
        popupWindow1.setOnDismissListener(new popupDismissListener());
        backgroundAlpha(0.5f);
        TextView tv_sl = popupWindowView.findViewById(R.id.tv_sl);
        LinearLayout ll_qued = popupWindowView.findViewById(R.id.ll_qued);
        ImageView iv_ss = popupWindowView.findViewById(R.id.iv_ss);
        EditText ed_ss = popupWindowView.findViewById(R.id.ed_ss);
        RecyclerView recycler_view = popupWindowView.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(linearLayoutManager);
        popPatrolINAdapter = new PopPatrolinAdapter(this);
        recycler_view.setAdapter(popPatrolINAdapter);
        // Loads the list right after the adapter is attached, so the reply has an adapter to fill.
        getpop1();
        iv_ss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Searching re-fetches the list with the typed text. An empty box sends an empty
                // string.
                titlein = ed_ss.getText().toString();
                getpop1();
            }
        });
        ll_qued.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm only closes the popup. Picking a row here changes only type1 and sends
                // nothing to the server.
                popupWindow1.dismiss();
                popupWindow1 = null;

            }
        });
        popPatrolINAdapter.setonItemClickListener(new PopPatrolinAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Stores the tapped index in the static type1 and redraws all rows.
                type1 = position;
                popPatrolINAdapter.notifyDataSetChanged();

            }
        });

    }

    /**
     * Fetches the project list filtered by title. On success it replaces poplist, picks the first
     * row's id as the default project_id, and hands the rows to the project adapter.
     * popPatrolAdapter must already be created, which initPopupWindow does before calling this.
     */
    private void getpop() {
        Call<PopPaBean> call = Service.getApiManager().getItemizeList(title);
        call.enqueue(new CBImpl<PopPaBean>() {
            @Override
            protected void success(PopPaBean popPaBean) {
                if (popPaBean.isStatus()) {
                    Log.e("popPaBean", popPaBean.toString());
                    poplist = popPaBean.getData();
                    project_id = poplist.get(0).getId();
                    popPatrolAdapter.setData(poplist);
                }
            }
        });
    }

    /**
     * Fetches the scored-people list for the current user, filtered by titlein. The other four
     * arguments are sent as empty strings. On success it fills the popup adapter.
     */
    private void getpop1() {
        Call<PopPrtroinBean> call = Service.getApiManager().getScorePeople(BaseApplication.getLoginBean().getUid(), titlein, "", "", "", "");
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

    //选择项目巡查
    protected void initPopupWindow() {
        // Builds and shows the project popup the same way as the scored-people popup. It also
        // tracks the selected project's title in tv_sl and, on confirm, starts a patrol for
        // project_id.
        View popupWindowView = getLayoutInflater().inflate(R.layout.pop_patrol, null);
        //内容，宽度，高度
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //显示位置
        popupWindow.showAtLocation(this.getLayoutInflater().inflate(R.layout.pop_patrol, null),
                Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0);
        //设置背景透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        //设置点击窗口外边窗口消失
        popupWindow.setOutsideTouchable(true);
        //设置此参数获得焦点，否则无法点击
        popupWindow.setFocusable(true);
        //设置菜单可以点击获取焦点（true可以获取，false不能获取焦点）
        popupWindow.setTouchable(true);
        popupWindow.setContentView(popupWindowView);
        popupWindow.setOnDismissListener(new popupDismissListener());
        backgroundAlpha(0.5f);
        final TextView tv_sl = popupWindowView.findViewById(R.id.tv_sl);
        LinearLayout ll_qued = popupWindowView.findViewById(R.id.ll_qued);
        ImageView iv_ss = popupWindowView.findViewById(R.id.iv_ss);
        EditText ed_ss = popupWindowView.findViewById(R.id.ed_ss);
        RecyclerView recycler_view = popupWindowView.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(linearLayoutManager);
        popPatrolAdapter = new PopPatrolAdapter(this);
        recycler_view.setAdapter(popPatrolAdapter);
        // Placeholder header text until a row is tapped.
        tv_sl.setText("公益活动");
        getpop();
        iv_ss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                title = ed_ss.getText().toString();
                getpop();
            }
        });
        ll_qued.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the server to open a patrol for this user and the current project_id. The
                // reply supplies the terminalId and pid that the tracking and detail screens use.
                Call<InquireBean> call = Service.getApiManager().setPatrolByID(BaseApplication.getLoginBean().getUid(), project_id);
                call.enqueue(new CBImpl<InquireBean>() {
                    @Override
                    protected void success(InquireBean stringBaseBean) {
                        if (stringBaseBean.isStatus()) {
                            Log.e("terminalId", stringBaseBean.getData().getTerminal_id() + "");
                            // The ids are stored before the null check, so a late reply still
                            // updates them even when it does not open the screen.
                            terminalId = stringBaseBean.getData().getTerminal_id();
                            pid = stringBaseBean.getData().getPid();

                            // A second tap's reply finds the popup already closed and its screen open.
                            if (popupWindow == null) {
                                return;
                            }
                            popupWindow.dismiss();
                            popupWindow = null;
                            // Passes the new terminal and patrol ids to the inspection screen,
                            // with request code 101.
                            Intent it = new Intent(NewVersion_QueryActivity.this, InspectionActivity.class);
                            it.putExtra("terminalId", terminalId);
                            it.putExtra("pid", pid);
                            startActivityForResult(it, 101);
                        }
                    }
                });

            }
        });
        popPatrolAdapter.setonItemClickListener(new PopPatrolAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap updates the header, the static selection index and project_id together, so
                // confirm uses the tapped project.
                tv_sl.setText(poplist.get(position).getTitle());
                type = position;
                project_id = poplist.get(position).getId();
                popPatrolAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Shows a fresh settings popup anchored below the title bar on each tap.
     */
    protected void initSetQueryPopupWindow() {
        QuerySetPopupWindow query = new QuerySetPopupWindow(this);
        query.showAsDropDown(back);
    }

    /**
     * Shared by both popups to undo the background dim when either one closes.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }

    /**
     * Changes the alpha of the whole activity window. The popups use 0.5 while they are open and 1
     * on dismiss.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Adds a track for the fixed 83137 and the current terminalId. On success it stores the
     * returned track id and starts the tracking service with a TrackParam for the same pair. On
     * failure it shows the error code.
     */
    private void startTrack() {
        Log.e("terminalId", terminalId + "");
        aMapTrackClient.addTrack(new AddTrackRequest(83137, terminalId), new SimpleOnTrackListener() {
            @Override
            public void onAddTrackCallback(AddTrackResponse rsp) {
                if (rsp.isSuccess()) {

                    trackId = rsp.getTrid();
                    TrackParam mTrackParam = new TrackParam(83137, terminalId);
                    // The foreground notification is attached only on Android O and later.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        mTrackParam.setNotification(createNotification());
                    }
                    aMapTrackClient.startTrack(mTrackParam, onTrackListener);
                } else {
                    Toast.makeText(NewVersion_QueryActivity.this, "网络请求失败，" + rsp.getErrorCode(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the static selections, then tears down the map. A running service is stopped with
        // an empty listener, because this activity will no longer handle the callbacks.
        type = 0;
        type1 = 0;
        mapView.onDestroy();
        if (isServiceRunning) {
            aMapTrackClient.stopTrack(new TrackParam(83137, terminalId), new SimpleOnTrackLifecycleListener());
        }
    }

    /**
     * 创建轨迹服务运行时显示的通知。
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private Notification createNotification() {
        Notification.Builder builder = null;
        // From Android O a notification needs a channel. The low-importance channel is created, or
        // reused if it already exists, before the builder is made with its id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID_SERVICE_RUNNING, "app service", NotificationManager.IMPORTANCE_LOW);
            mNotificationManager.createNotificationChannel(channel);
            builder = new Notification.Builder(getApplicationContext(), CHANNEL_ID_SERVICE_RUNNING);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        // CLEAR_TOP with SINGLE_TOP brings an existing instance of this screen to the front when
        // the notification is tapped, instead of stacking a new one.
        Intent nfIntent = new Intent(this, NewVersion_QueryActivity.class);
        nfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        builder.setContentIntent(PendingIntent.getActivity(this, 0, nfIntent, 0)) // 设置PendingIntent
                .setSmallIcon(R.mipmap.ic_launcher) // 设置状态栏内的小图标
                .setContentTitle("猎鹰sdk运行中") // 设置标题
                .setContentText("猎鹰sdk运行中");
        Notification notification = builder.build(); // 获取构建好的Notification
        return notification;
    }
    /**
     * onPause, onResume and onSaveInstanceState forward each lifecycle step to the map view, as
     * its onCreate and onDestroy calls do.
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
        mapView.onSaveInstanceState(outState);
    }
}
