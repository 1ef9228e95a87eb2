/*
 * Shows the logged-in inspector's profile and patrol records, lets the user pick a project from a
 * popup on the right to start a patrol, and drives the AMap track client that records the route.
 * onCreate binds the views, sets up the map and the track client, then getDate loads the profile
 * into the header and the list. The project popup (initPopupWindow with getpop) sets project_id,
 * and its confirm call returns terminalId and pid, then opens InspectionActivity with them. The
 * scoring popup (initPopupWindow1 with getpop1) only lists and highlights people. onTrackListener
 * chains service start, addTrack, route saving and gathering through the shared fields terminalId,
 * pid and trackId, and onDestroy stops the service while isServiceRunning is set.
 */
package meeting.dajing.com.activity;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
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

import retrofit2.Call;

/**
 * The activity is also the click listener of the main list, registered through
 * adapter.setItemClickListener(this) in getDate.
 */
public class PatrolInformationActivity extends FragmentActivity implements MallRecyclerViewClickListener {

    /**
     * Tag for the track lifecycle warnings logged by onTrackListener.
     */
    private static final String TAG = "TrackServiceActivity";
    // 猎鹰轨迹服务 id
    private static final int SERVICE_ID = 83137;
    private TextureMapView textureMapView;
    private AMap aMap;

    /**
     * ButterKnife.bind has to run before mapView, recyclerView or any header view is touched,
     * because the injected fields are null until then.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_information);
        ButterKnife.bind(this);
        // Glide options shared by later loads; the avatar is drawn with GlideRoundTransform, built
        // with argument 5.
        myOptions = new RequestOptions()
                .transform(new GlideRoundTransform(this, 5));
        // The client is built on the application context, so it holds no reference to this
        // activity through its context.
        aMapTrackClient = new AMapTrackClient(getApplicationContext());
        aMapTrackClient.setInterval(5, 30);
        mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(14));
        // Passes the saved state to the map view; onResume, onPause, onSaveInstanceState and
        // onDestroy pass on the rest of the lifecycle.
        mapView.onCreate(savedInstanceState);
        mapView.getMap().setMyLocationEnabled(true);
        // Turns on the device location dot, refreshed at the 2000 ms interval given here.
        mapView.getMap().setMyLocationStyle(new MyLocationStyle().interval(2000).myLocationType(2));
        // Sets up the list and starts the profile request; the header and records fill in later,
        // when the response arrives.
        getDate();
    }

    /**
     * Records shown in the main list. getDate replaces this list and onItemClick indexes it, so
     * tapped positions map to this list's entries.
     */
    List<GetInspectorListBean.DataBean.ListBeanX> list = new ArrayList<>();
    private MarkerOptions markerOption;

    /**
     * Requests the inspector data for the logged-in uid. When the status is true and data is
     * non-null, it fills the avatar, name, village, mileage, score and ranking, then hands the
     * records to the adapter.
     */
    private void getDate() {
        //巡查员详情
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new PatrolInformaAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this);
        Call<GetInspectorListBean> call = Service.getApiManager().
                getInspectorList(BaseApplication.getLoginBean().getUid());
        // A false status or null data skips every step, so the header stays empty and the adapter
        // keeps no data.
        call.enqueue(new CBImpl<GetInspectorListBean>() {
            @Override
            protected void success(GetInspectorListBean getInspectorListBean) {
                if (getInspectorListBean.isStatus()) {
                    Log.e("bean", getInspectorListBean.toString());
                    if (getInspectorListBean.getData() != null) {
                        bean = getInspectorListBean;
                        infoBean = getInspectorListBean.getData().getInfo();
                        GlideApp.with(PatrolInformationActivity.this)
                                .load(infoBean.getLogo())
                                .apply(myOptions)
                                .into(ivName);
                        tvName.setText(infoBean.getName());
                        tvDizhi.setText(infoBean.getAvillage());
                        // The mileage is shown with the kilometre suffix, so a value of 12.5 is
                        // shown as 12.5公里.
                        tvLic.setText(infoBean.getMileage() + "公里");
                        tvPingf.setText("评分：" + infoBean.getScore());
                        tvPaim.setText("排名  " + infoBean.getRanking());
                        list = getInspectorListBean.getData().getList();
                        // An empty list isn't passed to the adapter, so it keeps what it showed
                        // before, while list itself is still replaced.
                        if (list.size() > 0) {
                            adapter.setData(list);
                        }
                    }
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                // After the base handling, the error message is shown as a toast.
                MyToast.show(error.getMessage());
            }
        });

    }


    /**
     * ll_pingf opens the scoring popup and ll_xunchaid always opens the project popup. ll_xuncha
     * opens the project popup only while chaxun is true; otherwise it reports mileage and ends
     * tracking. ll_sl is bound but has no case, so its clicks fall through.
     */
    @OnClick({R.id.ll_xuncha, R.id.ll_pingf, R.id.ll_sl, R.id.ll_xunchaid})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pingf:
                initPopupWindow1();
                break;
            case R.id.ll_xunchaid:
                initPopupWindow();
                break;
            case R.id.ll_xuncha:
                if (chaxun) {
                    initPopupWindow();
                } else {
                    // Sends the uid, the pid from the last setPatrolByID response and the mileage
                    // field; pid is null if no patrol was started from this activity.
                    Call<BaseBean<String>> call = Service.getApiManager().
                            setMileage(BaseApplication.getLoginBean().getUid(), pid, mileage);
                    call.enqueue(new CBImpl<BaseBean<String>>() {
                        @Override
                        protected void success(BaseBean<String> stringBaseBean) {
                            // Only a successful response resets the label and chaxun and stops
                            // tracking; otherwise the state stays as it was.
                            if (stringBaseBean.isSuccess()) {
                                Toast.makeText(PatrolInformationActivity.this, "巡查结束+" + mileage, Toast.LENGTH_SHORT).show();
                                tvXuncha.setText("巡查");
                                chaxun = true;
                                // Gathering is stopped before the service. Both calls report
                                // through onTrackListener and use terminalId from the patrol
                                // start.
                                aMapTrackClient.stopGather(onTrackListener);//停止采集
                                aMapTrackClient.stopTrack(new TrackParam(
                                        SERVICE_ID,
                                        terminalId), onTrackListener);//停止服务

                            }
                        }
                    });

                }
                break;
        }
    }

    private PatrolInformaAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    GetInspectorListBean bean;
    GetInspectorListBean.DataBean.InfoBean infoBean;
    private RequestOptions myOptions;

    /**
     * Opens the detail screen for the tapped record and passes its pid. Request code 101 is also
     * used when InspectionActivity is launched.
     */
    @Override
    public void onItemClick(View view, int position) {
        Intent it = new Intent(this, PatrolDetailActivity.class);
        it.putExtra("pid", list.get(position).getPid());
        startActivityForResult(it, 101);
    }

    /**
     * The adapter and window of each popup are rebuilt every time that popup opens, and the fields
     * point to the latest ones.
     */
    private PopPatrolAdapter popPatrolAdapter;
    private PopPatrolinAdapter popPatrolINAdapter;
    private PopupWindow popupWindow;

    private PopupWindow popupWindow1;

    /**
     * Builds the scoring popup anew, shows it against the right edge, dims the activity to half
     * alpha and loads people with the current titlein filter.
     */
    protected void initPopupWindow1() {
        View popupWindowView = getLayoutInflater().inflate(R.layout.pop_prtrolin, null);
        // The last argument, true, makes the window focusable, which the EditText inside needs to
        // accept typing.
        popupWindow1 = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //靠右弹出
        popupWindow1.showAtLocation(getWindow().getDecorView(), Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0);
        //窗口的背景
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow1.setBackgroundDrawable(dw);
        popupWindow1.setOutsideTouchable(true);
        popupWindow1.setFocusable(true);
        popupWindow1.setTouchable(true);
        popupWindow1.setContentView(popupWindowView);
        // However the popup closes, the dismiss listener brings the window back to full alpha,
        // undoing the dimming below.
        popupWindow1.setOnDismissListener(new PatrolInformationActivity.popupDismissListener());
        //设置背景色透明度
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
        // titlein is a field, so the filter from the previous search is still applied when the
        // popup reopens.
        getpop1();
        iv_ss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the typed text as the filter and reloads; an empty field sends an empty
                // filter.
                titlein = ed_ss.getText().toString();
                getpop1();
            }
        });
        ll_qued.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm only closes the popup, and nothing is submitted by this handler.
                popupWindow1.dismiss();
                popupWindow1 = null;
            }
        });
        popPatrolINAdapter.setonItemClickListener(new PopPatrolinAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Records the tapped position in the static type1, then rebinds the whole list.
                type1 = position;
                popPatrolINAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Search filters for the project and scoring popups. They start empty and persist between
     * openings.
     */
    private String title = "";//标题搜索
    private String titlein = "";//标题搜索
    /**
     * Project entries from getItemizeList; item taps in the project popup index into this list.
     */
    List<PopPaBean.DataBean> poplist = new ArrayList<>();

    /**
     * Requests the projects that match title. On a true status it replaces poplist, takes the
     * first entry's id as project_id and passes the list to popPatrolAdapter. Because of that
     * preselection, confirming without a tap still sends an id. An empty or null list leaves
     * project_id as it was.
     */
    private void getpop() {
        Call<PopPaBean> call = Service.getApiManager().
                getItemizeList(title);
        call.enqueue(new CBImpl<PopPaBean>() {
            @Override
            protected void success(PopPaBean popPaBean) {
                if (popPaBean.isStatus()) {
                    Log.e("popPaBean", popPaBean.toString());
                    poplist = popPaBean.getData();
                    if (poplist != null && poplist.size() > 0) {
                        project_id = poplist.get(0).getId();
                    }
                    // This call also runs for a null or empty result, so the adapter gets whatever
                    // the server sent.
                    popPatrolAdapter.setData(poplist);

                }
            }
        });
    }

    List<PopPrtroinBean.DataBean> poplistin = new ArrayList<>();

    /**
     * Requests score people for the uid with the titlein filter and four empty arguments. On a
     * true status the result replaces poplistin and the adapter data, with no preselection, unlike
     * getpop.
     */
    private void getpop1() {
        Call<PopPrtroinBean> call = Service.getApiManager().
                getScorePeople(BaseApplication.getLoginBean().getUid(),
                        titlein, "", "", "", "");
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
     * Uses the same window setup and dimming as initPopupWindow1. The header starts as 公益活动 and
     * changes to the title of the tapped entry. Confirm calls setPatrolByID with project_id; on a
     * true status it stores terminalId and pid, closes the popup and opens InspectionActivity with
     * both.
     */
    protected void initPopupWindow() {   //公益活动 库的个数
        View popupWindowView = getLayoutInflater().inflate(R.layout.pop_patrol, null);
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //靠右弹出
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0);
        //窗口的背景
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setContentView(popupWindowView);
        popupWindow.setOnDismissListener(new PatrolInformationActivity.popupDismissListener());
        //设置背景色透明度
        backgroundAlpha(0.5f);
        TextView tv_sl = popupWindowView.findViewById(R.id.tv_sl);
        LinearLayout ll_qued = popupWindowView.findViewById(R.id.ll_qued);
        ImageView iv_ss = popupWindowView.findViewById(R.id.iv_ss);
        EditText ed_ss = popupWindowView.findViewById(R.id.ed_ss);
        RecyclerView recycler_view = popupWindowView.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(linearLayoutManager);
        popPatrolAdapter = new PopPatrolAdapter(this);
        recycler_view.setAdapter(popPatrolAdapter);
        tv_sl.setText("公益活动");
        getpop();
        iv_ss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                title = ed_ss.getText().toString();
                getpop();
            }
        });
        ll_qued.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //开始巡查
                Call<InquireBean> call = Service.getApiManager().
                        setPatrolByID(BaseApplication.getLoginBean().getUid(),
                                project_id
                        );
                // A false status leaves the popup open and stores nothing.
                call.enqueue(new CBImpl<InquireBean>() {
                    @Override
                    protected void success(InquireBean stringBaseBean) {
                        if (stringBaseBean.isStatus()) {
                            Log.e("terminalId", stringBaseBean.getData().getTerminal_id() + "");
                            // These values are kept in fields because the mileage report, the
                            // route save and the start and stop track calls read them later.
                            terminalId = stringBaseBean.getData().getTerminal_id();
                            pid = stringBaseBean.getData().getPid();
                            popupWindow.dismiss();
                            popupWindow = null;
                            Intent it = new Intent(PatrolInformationActivity.this, InspectionActivity.class);
                            it.putExtra("terminalId", terminalId);
                            it.putExtra("pid", pid);
                            startActivityForResult(it, 101);
                        }
                    }
                });


            }
        });

        // Tapping a project shows its title in the header, stores the position in the static type
        // and makes its id the project_id sent on confirm.
        popPatrolAdapter.setonItemClickListener(new PopPatrolAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                tv_sl.setText(poplist.get(position).getTitle());
                type = position;
                project_id = poplist.get(position).getId();
                popPatrolAdapter.notifyDataSetChanged();
            }


        });

    }

    // 设置屏幕透明度
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window: 0.5f dims it behind an open popup and 1f
        // restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Used by both popups to undo the dimming applied when they open.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * Created once in onCreate; every track call in this class goes through it.
     */
    private AMapTrackClient aMapTrackClient;
    /**
     * Project id sent to setPatrolByID. It is null until getpop gets a non-empty list or an item
     * is tapped.
     */
    private String project_id;

    //guijiid
    private long trackId;
    /**
     * Sent by the ll_xuncha end-of-patrol request and shown in its toast; in the code shown, this
     * initializer is its only assignment.
     */
    private double mileage = 0.00;//实时里程
    /**
     * The one lifecycle listener passed to startTrack, startGather, stopGather and the stopTrack
     * in onViewClicked. It keeps isServiceRunning and isGatherRunning in step with the status
     * codes and drives the start chain.
     */
    private OnTrackLifecycleListener onTrackListener = new SimpleOnTrackLifecycleListener() {
        @Override
        public void onBindServiceCallback(int status, String msg) {
            Log.w(TAG, "onBindServiceCallback, status: " + status + ", msg: " + msg);
        }

        @Override
        public void onStartTrackCallback(int status, String msg) {
            // onTrackListener为startTrack接口的参数
            if (status == 2005 || status == 2006) {
                // 启动服务成功
                Toast.makeText(PatrolInformationActivity.this, "启动服务成功", Toast.LENGTH_SHORT).show();
                // The code treats these statuses as success. The flag lets onDestroy stop the
                // service, and startTrack adds a new track and calls startTrack again, whose
                // result comes back to this method.
                isServiceRunning = true;
                startTrack();

            } else if (status == 2007) {
                // 服务已经启动
                Toast.makeText(PatrolInformationActivity.this, "服务已经启动", Toast.LENGTH_SHORT).show();
                // For this status the code saves the route for trackId. Only if the save succeeds
                // does it set that id on the client and start gathering. If no addTrack has
                // succeeded yet, trackId is still the long default 0.
                isServiceRunning = true;
                Log.e("terminalId", terminalId + "");
                Log.e("trackId", trackId + "");
                //保存该条巡查的线路轨迹
                Call<BaseBean<String>> call = Service.getApiManager().
                        setRoute(BaseApplication.getLoginBean().getUid(),
                                pid,
                                trackId,
                                SERVICE_ID,
                                terminalId,
                                "1"
                        );
                call.enqueue(new CBImpl<BaseBean<String>>() {
                    @Override
                    protected void success(BaseBean<String> stringBaseBean) {
                        if (stringBaseBean.isSuccess()) {
                            Toast.makeText(PatrolInformationActivity.this, "保存线路成功", Toast.LENGTH_SHORT).show();
                            aMapTrackClient.setTrackId(trackId);
                            aMapTrackClient.startGather(onTrackListener);//开始采集

                        } else {
                            Toast.makeText(PatrolInformationActivity.this, "保存线路失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });


            } else {
                // Any other status leaves isServiceRunning unchanged and shows the code and
                // message in a long toast.
                Log.w(TAG, "error onStartTrackCallback, status: " + status + ", msg: " + msg);
                Toast.makeText(PatrolInformationActivity.this, "error onStartTrackCallback, status: " + status + ", msg: " + msg, Toast.LENGTH_LONG).show();
            }

        }

        @Override
        public void onStopTrackCallback(int status, String msg) {
            // The code also clears isGatherRunning when the service stops, so gathering counts as
            // ended with it.
            if (status == 2014) {
                // 成功停止服务
                Toast.makeText(PatrolInformationActivity.this, "停止服务成功", Toast.LENGTH_SHORT).show();
                isServiceRunning = false;
                isGatherRunning = false;
            } else {
                Log.w(TAG, "error onStopTrackCallback, status: " + status + ", msg: " + msg);
                Toast.makeText(PatrolInformationActivity.this, "error onStopTrackCallback, status: " + status + ", msg: " + msg, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onStartGatherCallback(int status, String msg) {


            // Both 2010 and 2009 set isGatherRunning; only the toast text tells a fresh start from
            // one that was already running.
            if (status == 2010) {
                Toast.makeText(PatrolInformationActivity.this, "定位采集开启成功", Toast.LENGTH_SHORT).show();
                isGatherRunning = true;
            } else if (status == 2009) {
                Toast.makeText(PatrolInformationActivity.this, "定位采集已经开启", Toast.LENGTH_SHORT).show();
                isGatherRunning = true;
            } else {
                Log.w(TAG, "error onStartGatherCallback, status: " + status + ", msg: " + msg);
                Toast.makeText(PatrolInformationActivity.this, "error onStartGatherCallback, status: " + status + ", msg: " + msg, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onStopGatherCallback(int status, String msg) {
            if (status == 2013) {
                Toast.makeText(PatrolInformationActivity.this, "定位采集停止成功", Toast.LENGTH_SHORT).show();
                isGatherRunning = false;
            } else {
                Log.w(TAG, "error onStopGatherCallback, status: " + status + ", msg: " + msg);
                Toast.makeText(PatrolInformationActivity.this, "error onStopGatherCallback, status: " + status + ", msg: " + msg, Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Resets the static selections, so a new instance starts at position 0. It then releases the
     * map and stops the track service if isServiceRunning says it is running.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        type = 0;
        type1 = 0;
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();
        if (isServiceRunning) {
            // A new SimpleOnTrackLifecycleListener is passed here instead of onTrackListener, so
            // this stop doesn't go through onTrackListener's toasts or flag updates.
            aMapTrackClient.stopTrack(new TrackParam(
                    SERVICE_ID,
                    terminalId
            ), new SimpleOnTrackLifecycleListener());
        }
    }

    private CityPickerView cityPickerView = new CityPickerView();
    /**
     * While true, ll_xuncha opens the project popup; a successful mileage report sets it back to
     * true.
     */
    private boolean chaxun = true;

    /**
     * Views injected by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.iv_name)
    ImageView ivName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.tv_lic)
    TextView tvLic;
    @BindView(R.id.tv_pingf)
    TextView tvPingf;
    @BindView(R.id.iv_pingf)
    ImageView ivPingf;
    @BindView(R.id.tv_pingfeng)
    TextView tvPingfeng;
    @BindView(R.id.tv_paim)
    TextView tvPaim;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_riqi)
    TextView tvRiqi;
    @BindView(R.id.tv_xuncha)
    TextView tvXuncha;
    @BindView(R.id.iv_xuncha)
    ImageView ivXuncha;
    @BindView(R.id.ll_xuncha)
    LinearLayout llXuncha;
    @BindView(R.id.iv_sl)
    ImageView ivSl;
    @BindView(R.id.tv_sl)
    TextView tvSl;
    @BindView(R.id.ll_sl)
    LinearLayout llSl;
    @BindView(R.id.back)
    SuperTextView back;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.map_view)
    TextureMapView mapView;
    @BindView(R.id.tv_riqix)
    TextView tvRiqix;
    @BindView(R.id.ll_pingf)
    LinearLayout llPingf;

    /**
     * Creates a track for terminalId under SERVICE_ID. On success it stores the returned trid in
     * trackId and starts the track service with onTrackListener, attaching a notification on
     * Android O and above. On failure only a toast with the error code appears.
     */
    private void startTrack() {
        Log.e("terminalId", terminalId + "");
        aMapTrackClient.addTrack(new AddTrackRequest(SERVICE_ID, terminalId), new SimpleOnTrackListener() {
            @Override
            public void onAddTrackCallback(AddTrackResponse addTrackResponse) {
                if (addTrackResponse.isSuccess()) {
                    trackId = addTrackResponse.getTrid();
                    TrackParam trackParam = new TrackParam(SERVICE_ID, terminalId);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        trackParam.setNotification(createNotification());
                    }
                    aMapTrackClient.startTrack(trackParam, onTrackListener);
                } else {
                    Toast.makeText(PatrolInformationActivity.this, "网络请求失败，" + addTrackResponse.getErrorCode(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds the notification shown while the track service runs. On O and above it first
     * registers a low-importance channel, because builders there take a channel id. Tapping the
     * notification reopens this activity.
     */
    @TargetApi(16)
    private Notification createNotification() {
        String CHANNEL_ONE_ID = "CHANNEL_ID_SERVICE_RUNNING";
        String CHANNEL_ONE_NAME = "app service";
        Notification notification = null;
        Notification.Builder builder = null;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME,
                    NotificationManager.IMPORTANCE_LOW);

            // Creating a channel whose id already exists is allowed, so every track start can run
            // this again.
            nm.createNotificationChannel(channel);
            builder = new Notification.Builder(getApplicationContext(), CHANNEL_ONE_ID);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }

        Intent nfIntent = new Intent(this, PatrolInformationActivity.class);

        // SINGLE_TOP together with CLEAR_TOP brings an existing instance of this activity forward
        // instead of stacking a new one.
        nfIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        builder.setContentIntent(PendingIntent.getActivity(this, 0, nfIntent, 0))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("猎鹰sdk运行中")
                .setContentText("猎鹰sdk运行中");

        notification = builder.build();
        return notification;
    }


    /**
     * Track state flags; only onTrackListener changes them, and onDestroy reads isServiceRunning.
     */
    private boolean isServiceRunning;
    private boolean isGatherRunning;
    private static final String CHANNEL_ID_SERVICE_RUNNING = "CHANNEL_ID_SERVICE_RUNNING";
    @BindView(R.id.ll_xunchaid)
    LinearLayout llXunchaid;
    /**
     * Patrol id and terminal id from the setPatrolByID response, read later by the mileage report,
     * the route save and the track calls.
     */
    private String pid;
    private long terminalId;

    /**
     * Selected positions in the project and scoring popups. Being static, they are shared by all
     * instances and reset in onDestroy.
     */
    public static int type = 0;
    public static int type1 = 0;

    @Override
    protected void onPause() {
        super.onPause();
//在activity执行onPause时执行mMapView.onPause()，实现地图生命周期管理
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
//在activity执行onResume时执行mMapView.onResume()，实现地图生命周期管理
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
//在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState(outState)，实现地图生命周期管理
        mapView.onSaveInstanceState(outState);
    }

}
