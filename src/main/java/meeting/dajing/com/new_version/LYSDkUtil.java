/*
 * Runs a work-hours tracking session. It loads the user's work-hours config from the server. A
 * Timer and a minute-tick broadcast receiver then watch each other, and during the morning or
 * afternoon window the current location is uploaded every 10 seconds and AMap track recording is
 * started. Starting a track is a chain: startUploadRecordLine builds the AMapTrackClient,
 * startTrack adds a track and starts the service, and the lifecycle listener then calls
 * switchTrack to begin gathering. LocationRefre adds up mileage in kilometres from filtered fixes
 * and reports it with a route mark through SetWorkRoute. Most state is shared through static
 * fields of BaseApplication, and start must run first because it supplies mContext, which several
 * callbacks cast to Activity.
 */
package meeting.dajing.com.new_version;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.OnTrackLifecycleListener;
import com.amap.api.track.TrackParam;
import com.amap.api.track.query.model.AddTrackRequest;
import com.amap.api.track.query.model.AddTrackResponse;
import com.itgoyo.logtofilelibrary.LogToFileUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.bean.InquireBean;
import meeting.dajing.com.bean.UserQueryWorkingTimeBean;
import meeting.dajing.com.bean.WorkTimeEvent;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.SimpleOnTrackLifecycleListener;
import meeting.dajing.com.util.SimpleOnTrackListener;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * Used as one shared instance, so all fields below belong to that instance for the life of the
 * process.
 */
public class LYSDkUtil {
    private static LYSDkUtil lysDkUtil;
    /**
     * True while the current time lies in the morning or afternoon window; set by checkWorkTime
     * and read when WorkTimeEvent is posted.
     */
    public static boolean isWorkTime = false;
    private Timer timer;
    /**
     * Context given to start; it is null until start runs, and several callbacks cast it to
     * Activity, so it must be one.
     */
    private Context mContext;
    private IntentFilter intentFilter;
    private TimeChangeReceiver timeChangeReceiver;
    /**
     * True while timeChangeReceiver is registered; it keeps the fetch callbacks from setting up
     * the timer twice and tells onStop to unregister.
     */
    private boolean isLoad = false;
    private String TAG = "LYSDkUtil";
    /**
     * Track service id from the server config, kept as text and parsed with Long.parseLong each
     * time a track request is built.
     */
    public static String service_id;
    /**
     * Id of the current AMap track, set in the addTrack callback; values below 10 make both
     * route-upload methods return early, so the initial 0 skips them.
     */
    private long trackId;
    private boolean isGatherRunning;
    /**
     * True from a new track's creation until its first successful route report; while true,
     * updataTrack rebuilds mark_route from the current mark.
     */
    private boolean startNewTrack = true;
    private static final String CHANNEL_ID_SERVICE_RUNNING = "CHANNEL_ID_SERVICE_RUNNING";
    private LYSDKListener lysdkListener;
    /**
     * Set on every setUploadTimer call, even when the config status keeps the timer from being
     * created.
     */
    public boolean isSetUploadTimer = false;
    /**
     * Time of the last minute tick; the timer registers a new receiver when this is more than 3
     * minutes old.
     */
    long lastReceiveTime = 0;

    /**
     * Time of the last timer run; the receiver recreates the timer when this is more than 30 s
     * old.
     */
    long lastUploadTime = 0;
    /**
     * Mode counters for LocationRefre: driving grows with fast fixes and walking with slow ones,
     * and each one resets the other.
     */
    double driving = 0, walking = 0;
    /**
     * Travel mode, "1" or "2"; LocationRefre sets "2" after sustained fast fixes and "1" after
     * sustained slow ones.
     */
    private String mark = "1";
    /**
     * Route mark sent with SetWorkRoute; updataTrack sets it to "1" followed by mark, so a driving
     * track is reported as "12".
     */
    private String mark_route = "1";
    List<LatLng> latLngs = new ArrayList<>();
    /**
     * Distance in kilometres gathered since the last route report; the SetWorkRoute success
     * callbacks reset it to 0.
     */
    private double mileage = 0.0;
    /**
     * (0, 0) means no fix yet: LocationRefre seeds lastLatLng from the first accepted fix while
     * its latitude is 0.
     */
    LatLng nowLatLng = new LatLng(0, 0);
    LatLng lastLatLng = new LatLng(0, 0);
    /**
     * False until LocationRefre has chosen a start point for the current track; switchTrack clears
     * it.
     */
    private boolean flag = false;
    /**
     * Mode detection in LocationRefre runs only while this is true; it starts false.
     */
    boolean switchDrivingEnable = false;

    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static LYSDkUtil init() {
        if (lysDkUtil == null) {
            lysDkUtil = new LYSDkUtil();
        }
        return lysDkUtil;
    }


    /**
     * Must run before the other methods: it stores the context later used to register the receiver
     * and check GPS, then fetches the config, which sets up the timer and may start tracking.
     */
    public void start(Context context) {
        this.mContext = context;


        getUserWorkingTimeSet();
    }

    /**
     * Does nothing beyond setting the flag unless a config with status "1" is loaded; an earlier
     * timer is cancelled first, so this method leaves at most one running.
     */
    public void setUploadTimer() {
        isSetUploadTimer = true;
        if (BaseApplication.userQueryWorkingTimeBean != null && "1".equals(BaseApplication.userQueryWorkingTimeBean.getStatus())) {
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            // 10 s, used both as the first delay and as the period.
            int r = 1000 * 10;
            // The task runs on the Timer's own background thread, not the main thread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    long time1 = System.currentTimeMillis();
                    // If no minute tick has come for 3 minutes, the receiver is taken as lost and
                    // a new one is registered.
                    if (time1 - lastReceiveTime > 1000 * 60 * 3) {
                        timeReciverSet();
                    }

                    lastUploadTime = time1;
                    // The stamps are in seconds; multiplying by 1000L gives milliseconds in long
                    // arithmetic. Both ends are inclusive, and outside both windows nothing is
                    // uploaded.
                    if (time1 >= BaseApplication.userQueryWorkingTimeBean.getMorning_start_stamp() * 1000L
                            && time1 <= BaseApplication.userQueryWorkingTimeBean.getMorning_end_stamp() * 1000L) {
                        uploadLocation();
                    } else if (time1 >= BaseApplication.userQueryWorkingTimeBean.getAfternoon_start_stamp() * 1000L
                            && time1 <= BaseApplication.userQueryWorkingTimeBean.getAfternoon_end_stamp() * 1000L) {
                        uploadLocation();
                    }
                }
            }, r, r);

            // Registers the minute-tick receiver only when none is registered; later calls rely on
            // the existing one.
            if (!isLoad == true) {
                timeReciverSet();
            }
        }
    }

    /**
     * Reads BaseApplication.userQueryWorkingTimeBean without a null check, so a config must
     * already be loaded.
     */
    public void checkWorkTime() {
        long time = System.currentTimeMillis();
        if (time >= BaseApplication.userQueryWorkingTimeBean.getMorning_start_stamp() * 1000L
                && time <= BaseApplication.userQueryWorkingTimeBean.getMorning_end_stamp() * 1000L) {
            isWorkTime = true;
            // Tracking starts only if no session is running, auto upload is on in the config and
            // the role is not "2".
            if (!BaseApplication.isServiceRunning && BaseApplication.isSelectedAutoUploadQuertData && !"2".equals(BaseApplication.userQueryWorkingTimeBean.getRole())) {
                startUploadRecordLine();
            }
        } else if (time >= BaseApplication.userQueryWorkingTimeBean.getAfternoon_start_stamp() * 1000L
                && time <= BaseApplication.userQueryWorkingTimeBean.getAfternoon_end_stamp() * 1000L) {
            isWorkTime = true;
            if (!BaseApplication.isServiceRunning && BaseApplication.isSelectedAutoUploadQuertData && !"2".equals(BaseApplication.userQueryWorkingTimeBean.getRole())) {
                startUploadRecordLine();
            }
        } else {
            // Outside both windows, a running session is ended through EndPatrol, whose success
            // then stops gathering and the track.
            isWorkTime = false;
            if (BaseApplication.isServiceRunning) {
                stopCheckNoticivationService();
            }
        }
    }


    /**
     * Loads the user's config and copies it into BaseApplication statics. Both outcomes call
     * setUploadTimer while no receiver is registered; after an error this has an effect only if a
     * config was loaded earlier.
     */
    public void getUserWorkingTimeSet() {
        Call<BaseBean<UserQueryWorkingTimeBean>> call = Service.getApiManager().GetUserWorkQx(BaseApplication.getLoginBean().getUid());

        call.enqueue(new CBImpl<BaseBean<UserQueryWorkingTimeBean>>() {
            @Override
            protected void success(BaseBean<UserQueryWorkingTimeBean> response) {
                if (response.isSuccess()) {
                    BaseApplication.userQueryWorkingTimeBean = response.getData();
                    BaseApplication.pid = BaseApplication.userQueryWorkingTimeBean.getPid();
                    mark = "1";
                    service_id = BaseApplication.userQueryWorkingTimeBean.getService_id();
                    // pid may be replaced later by checkPid's own request, after this callback
                    // returns.
                    checkPid();

                    // Long.parseLong throws NumberFormatException if the terminal id is not
                    // numeric.
                    BaseApplication.terminalId = Long.parseLong(BaseApplication.userQueryWorkingTimeBean.getTerminal_id());
                    // Auto upload is off only for the exact value "0"; any other value turns it
                    // on.
                    if ("0".equals(BaseApplication.userQueryWorkingTimeBean.getIs_auto())) {
                        BaseApplication.isSelectedAutoUploadQuertData = false;
                    } else {
                        BaseApplication.isSelectedAutoUploadQuertData = true;
                    }

                    if (!isLoad) {
                        setUploadTimer();
                    }
                    // Status "1" means the schedule applies; otherwise work time is off and
                    // subscribers get WorkTimeEvent(false).
                    if ("1".equals(BaseApplication.userQueryWorkingTimeBean.getStatus())) {
                        checkWorkTime();
                    } else {
                        isWorkTime = false;
                        EventBus.getDefault().post(new WorkTimeEvent(false));
                    }
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                if (!isLoad) {
                    setUploadTimer();
                }
            }
        });
    }

    /**
     * When the config's pid is "0", asks the server for one through SetWorkByID and stores it on
     * success; otherwise pid stays "0".
     */
    private void checkPid() {
        if ("0".equals(BaseApplication.pid)) {
            Call<InquireBean> call = Service.getApiManager().SetWorkByID(BaseApplication.getLoginBean().getUid());
            call.enqueue(new CBImpl<InquireBean>() {
                @Override
                protected void success(InquireBean inquireBean) {
                    if (inquireBean != null && inquireBean.getData() != null) {
                        InquireBean.DataBean data = inquireBean.getData();
                        BaseApplication.pid = data.getPid();
                    }
                }
            });
        }
    }

    /**
     * Stamps lastReceiveTime so the timer waits another 3 minutes before registering again, then
     * registers a new receiver for time tick, time zone and time changes.
     */
    private void timeReciverSet() {
        lastReceiveTime = System.currentTimeMillis();
        isLoad = true;
        intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);

        timeChangeReceiver = new TimeChangeReceiver();
        mContext.registerReceiver(timeChangeReceiver, intentFilter);
    }

    public void setListener(LYSDKListener lysdkListener) {
        this.lysdkListener = lysdkListener;
    }

    /**
     * Returns at once while a session is running. Otherwise it creates a new AMapTrackClient in
     * the field that every later track call uses, then starts the add-track chain.
     */
    public void startUploadRecordLine() {
        if (BaseApplication.isServiceRunning) {
            return;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        sdf.format(new Date());
        LogToFileUtils.write("开始 startUploadRecordLine = " + sdf.format(new Date()));
        aMapTrackClient = new AMapTrackClient(BaseApplication.app);
        // Gather and pack intervals of 3 and 30 seconds.
        aMapTrackClient.setInterval(3, 30);
        aMapTrackClient.setCacheSize(50);
        TrackParam mTrackParam = new TrackParam(Long.parseLong(service_id), BaseApplication.terminalId);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            mTrackParam.setNotification(createNotification());
        }
        startTrack();
    }

    /**
     * Reports the session's mileage to EndPatrol first; the AMap gather and track are stopped only
     * after the server accepts it. It does nothing when no user with a uid is logged in.
     */
    public void stopCheckNoticivationService() {
        if (BaseApplication.getLoginBean() == null || BaseApplication.getLoginBean().getUid() == null) {
            return;
        }
        Call<BaseBean<String>> call = Service.getApiManager().EndPatrol(BaseApplication.getLoginBean().getUid(),
                BaseApplication.pid, mileage);
        call.enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> response) {
                if (response.isSuccess()) {
                    // Gathering is stopped only if its start was confirmed; the track is stopped
                    // whenever the session is running.
                    if (BaseApplication.isServiceRunning && isGatherRunning) {
                        aMapTrackClient.stopGather(onTrackListener);
                    }
                    if (BaseApplication.isServiceRunning) {
                        TrackParam mTrackParam = new TrackParam(Long.parseLong(service_id), BaseApplication.terminalId);
                        aMapTrackClient.stopTrack(mTrackParam, onTrackListener);
                    }
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                // A failed request is retried 10 s later, with no limit.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopCheckNoticivationService();
                    }
                }, 1000 * 10);
            }
        });
    }

    /**
     * Periodic mileage report, called from LocationRefre every 101 fixes; skipped while no session
     * runs or no track exists yet.
     */
    public void updataMileage() {
        if (!BaseApplication.isServiceRunning) {
            return;
        }
        if (trackId < 10) {
            return;
        }
        // Sends mark_route unchanged and the mileage as text; service_id is parsed as a long and
        // then narrowed to int.
        Call<BaseBean<String>> call = Service.getApiManager().SetWorkRoute(
                BaseApplication.getLoginBean().getUid(),
                BaseApplication.pid,
                trackId,
                (int) Long.parseLong(LYSDkUtil.service_id),
                BaseApplication.terminalId,
                mark_route,
                String.valueOf(mileage));
        call.enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> response) {
                // Mileage resets whenever a response arrives, even one reporting failure, so each
                // report covers only the distance since the last one.
                mileage = 0;
                if (response.isSuccess()) {
                    Log.e("switchTrack", "切换轨迹 trackId:" + trackId);
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);

            }
        });

    }

    private int mileageCnt = 0;

    /**
     * Takes each new location fix; does nothing while no session runs.
     */
    public void LocationRefre(AMapLocation amapLocation) {
        if (!BaseApplication.isServiceRunning) {
            return;
        }
        // The counter counts every fix, including ones the filter below drops: the 101st call
        // resets it and sends the mileage.
        if (++mileageCnt > 100) {
            mileageCnt = 0;
            updataMileage();
        }

        // Fixes with accuracy worse than 25 m or speed below 0.4 m/s are ignored for distance and
        // mode.
        if (amapLocation.getAccuracy() > 25
                || (amapLocation.getSpeed() < 0.4)) {
            return;
        }
        LatLng latLngTemp = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
        nowLatLng = latLngTemp;

        // The first accepted fix only seeds lastLatLng; distance is counted from the second.
        if (lastLatLng.latitude == 0) {
            lastLatLng = nowLatLng;
            return;
        }

        // calculateLineDistance returns metres, and dividing by 1000 adds kilometres; 250 m
        // between fixes adds 0.25 to mileage.
        float distance = AMapUtils.calculateLineDistance(lastLatLng, nowLatLng);

        mileage += distance / 1000;
        lastLatLng = nowLatLng;
        // Once the track's start point is set, the route is reported the first time a fix lies
        // more than 80 m from it; clearing isNeedUpdataTrack makes this happen once per track.
        if (isNeedUpdataTrack && startPoint != null) {
            distance = AMapUtils.calculateLineDistance(startPoint, nowLatLng);
            Log.e("switchTrack", "离开起点的距离: " + distance);
            if (distance > 80) {
                isNeedUpdataTrack = false;
                startPoint = null;
                updataTrack();
            }

        }
        // The first accepted fix after switchTrack becomes the start point.
        if (!flag && nowLatLng.latitude != 0) {
            startPoint = nowLatLng;
            flag = true;
        }

        if (switchDrivingEnable) {
            Log.e("switchTrack", "记录起点 startPoint: ");
            // With isFirst set, this fix overwrites the start point once per track.
            if (isNeedUpdataTrack && isFirst) {
                isFirst = false;
                startPoint = nowLatLng;
            }

            // Speed is in m/s, and times 3.6 gives km/h. Above 15 km/h a fix adds 5 to driving,
            // from 8 to 15 km/h it adds 1, and slower non-zero fixes add 1 to walking. At 20 km/h
            // driving goes 5, 10, 15, so the third fix switches mark to "2"; at 10 km/h it takes
            // 11 fixes.
            if (amapLocation.getSpeed() * 3.6 > 8) {
                if (amapLocation.getSpeed() * 3.6 > 15) {
                    driving += 5;
                    walking = 0;
                } else {
                    driving++;
                    walking = 0;
                }
            } else if (amapLocation.getSpeed() * 3.6 > 0) {
                walking++;
                driving = 0;
            } else {
                driving = 0;
            }

            // A change of mode starts a new AMap track, so each track holds a single mode.
            String tmpMark = mark;
            if (driving > 10) {
                mark = "2";
            } else if (walking > 10) {
                mark = "1";
            }

            if (!tmpMark.equals(mark)) {
                if (BaseApplication.isServiceRunning) {
                    startTrack();
                } else {
                    // Toasts only while the Activity is alive; the cast requires mContext to be an
                    // Activity.
                    if (mContext != null && !((Activity) mContext).isFinishing() && !((Activity) mContext).isDestroyed()) {
                        MyToast.show("服务已关闭");
                    }
                }
            }
        }
    }

    boolean isFirst = true;

    /**
     * Set by switchTrack and cleared after the 80 m report; while it is set, LocationRefre
     * measures the distance from startPoint.
     */
    boolean isNeedUpdataTrack = false;
    LatLng startPoint = null;

    /**
     * Binds the client to the new trackId and starts gathering, then resets the start-point state
     * so the next accepted fix begins the 80 m check.
     */
    void switchTrack() {
        Log.e("terminalId", "" + BaseApplication.terminalId);
        Log.e("trackId", "" + trackId);
        Log.e("switchTrack", "轨迹记录开始，准备上传服务器switchTrack: ");
        aMapTrackClient.setTrackId(trackId);
        aMapTrackClient.startGather(onTrackListener);
        isNeedUpdataTrack = true;
        isFirst = true;
        startPoint = null;
        flag = false;
    }

    /**
     * First route report for a track. While startNewTrack is set, mark_route becomes "1" plus
     * mark, so mark "2" gives "12". The fix counter is reset so the periodic report counts from
     * here.
     */
    void updataTrack() {
        if (trackId < 10) {
            return;
        }
        if (startNewTrack) {
            mark_route = "1" + mark;
        }
        mileageCnt = 0;
        Call<BaseBean<String>> call = Service.getApiManager().SetWorkRoute(
                BaseApplication.getLoginBean().getUid(),
                BaseApplication.pid,
                trackId,
                (int) Long.parseLong(LYSDkUtil.service_id),
                BaseApplication.terminalId,
                mark_route,
                String.valueOf(mileage));
        call.enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> response) {
                mileage = 0;
                if (response.isSuccess()) {
                    Log.e("switchTrack", "切换轨迹 trackId:" + trackId);
                    startNewTrack = false;
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);

            }
        });
    }

    /**
     * Needs GPS on; without it, it only toasts and no track starts. With GPS on, it creates a
     * track on the server and on success starts the AMap service for it, and onStartTrackCallback
     * carries the chain on.
     */
    private void startTrack() {
        Log.e("terminalId", "" + BaseApplication.terminalId);
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (mContext != null && !((Activity) mContext).isFinishing() && !((Activity) mContext).isDestroyed()) {
                MyToast.show("请打开GPS");
            }
        } else {
            aMapTrackClient.addTrack(
                    new AddTrackRequest(Long.parseLong(service_id), BaseApplication.terminalId),
                    new SimpleOnTrackListener() {
                        @Override
                        public void onAddTrackCallback(AddTrackResponse addTrackResponse) {
                            if (addTrackResponse.isSuccess()) {
                                trackId = addTrackResponse.getTrid();
                                // Marks a new track, so the next updataTrack rebuilds mark_route.
                                startNewTrack = true;
                                TrackParam mTrackParam = new TrackParam(Long.parseLong(service_id), BaseApplication.terminalId);
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                    mTrackParam.setNotification(createNotification());
                                }
                                aMapTrackClient.startTrack(mTrackParam, onTrackListener);
                            } else {
                                // For codes 3002 and 3003 the request is repeated at once, with no
                                // limit; other codes only toast.
                                if (addTrackResponse.getErrorCode() == 3002 || addTrackResponse.getErrorCode() == 3003) {
                                    startTrack();
                                    if (mContext != null && !((Activity) mContext).isFinishing() && !((Activity) mContext).isDestroyed()) {
                                        MyToast.show("网络请求中，" + addTrackResponse.getErrorCode());
                                    }

                                } else {
                                    if (mContext != null && !((Activity) mContext).isFinishing() && !((Activity) mContext).isDestroyed()) {
                                        MyToast.show("连接失败，请重新开启APP，" + addTrackResponse.getErrorCode() + addTrackResponse.getErrorMsg());
                                    }
                                }
                            }
                        }
                    });
        }
    }


    private AMapTrackClient aMapTrackClient;

    /**
     * Shared by the start and stop track and gather calls; it updates the session flags and moves
     * the chain forward.
     */
    private OnTrackLifecycleListener onTrackListener = new SimpleOnTrackLifecycleListener() {
        @Override
        public void onBindServiceCallback(int status, String msg) {
            Log.w(TAG, "onBindServiceCallback, status: " + status + ", msg: " + msg);
        }

        @Override
        public void onStartTrackCallback(int status, String msg) {
            // 2005 and 2006 mark the session running, start gathering and notify the listener;
            // 2007 only starts gathering. Any other status starts a new add-track attempt.
            if (status == 2005 || status == 2006) {
                Log.e("map_error", "InspectionActivity+onStartTrackCallback");
                BaseApplication.isServiceRunning = true;
                switchTrack();
                LogToFileUtils.write("SDK启动服务成功 ");
                if (lysdkListener != null) {
                    lysdkListener.startSucess();
                }
            } else if (status == 2007) {
                Log.e("map_error", "InspectionActivity+onStartTrackCallback");
                switchTrack();
            } else {
                startTrack();
                Log.w(TAG, "error onStartTrackCallback, status: " + status + ", msg: " + msg);
            }
        }

        @Override
        public void onStopTrackCallback(int status, String msg) {
            Log.e("map_error", "InspectionActivity+onStopTrackCallback");
            LogToFileUtils.write("停止工作轨迹记录服务成功 ");
            // Only 2014 clears the running and gathering flags; after any other status the session
            // still counts as running.
            if (status == 2014) {
                Log.e(TAG, "停止工作轨迹记录服务成功  trackId: " + trackId);

                if (mContext != null && !((Activity) mContext).isFinishing() && !((Activity) mContext).isDestroyed()) {
                    MyToast.show("工作轨迹记录停止成功", 0);
                }

                BaseApplication.isServiceRunning = false;
                isGatherRunning = false;
                if (lysdkListener != null) {
                    lysdkListener.stopSucess();
                }
            } else {
                Log.e(TAG, "停止工作轨迹记录服务成功" + "error " + status + ", msg: " + msg);
                if (lysdkListener != null) {
                    lysdkListener.stopError();
                }
                if (mContext != null && !((Activity) mContext).isFinishing() && !((Activity) mContext).isDestroyed()) {
                    MyToast.show("error onStopTrackCallback, status: " + status + ", msg: " + msg, 1);
                }
            }
        }

        @Override
        public void onStartGatherCallback(int status, String msg) {
            // All handling here, including the flag change and the event, happens only while
            // mContext is a live Activity.
            if (mContext != null && !((Activity) mContext).isFinishing() && !((Activity) mContext).isDestroyed()) {
                Log.e("map_error", "InspectionActivity+onStartGatherCallback");
                // 2010 and 2009 both count as started; subscribers receive the current work-time
                // state.
                if (status == 2010) {
                    if (mContext != null && !((Activity) mContext).isFinishing() && !((Activity) mContext).isDestroyed()) {
                        MyToast.show("工作轨迹记录启动成功", 0);
                    }
                    isGatherRunning = true;
                    EventBus.getDefault().post(new WorkTimeEvent(isWorkTime));
                } else if (status == 2009) {
                    if (mContext != null && !((Activity) mContext).isFinishing() && !((Activity) mContext).isDestroyed()) {
                        MyToast.show("工作轨迹记录启动成功", 0);
                    }
                    isGatherRunning = true;
                    EventBus.getDefault().post(new WorkTimeEvent(isWorkTime));
                } else {
                    // Any other status retries gathering at once.
                    aMapTrackClient.startGather(onTrackListener);
                    Log.w(TAG, "error onStartGatherCallback, status: " + status + ", msg: " + msg);
                    if (mContext != null && !((Activity) mContext).isFinishing() && !((Activity) mContext).isDestroyed()) {
                        MyToast.show("error onStartGatherCallback, status: " + status + ", msg: " + msg, 1);
                    }
                }
            }
        }

        @Override
        public void onStopGatherCallback(int status, String msg) {
            if (mContext != null && !((Activity) mContext).isFinishing() && !((Activity) mContext).isDestroyed()) {
                Log.e("map_error", "InspectionActivity+onStopGatherCallback");
                {
                    // 2013 clears the gathering flag and notifies subscribers; other statuses are
                    // only logged.
                    if (status == 2013) {
                        isGatherRunning = false;
                        EventBus.getDefault().post(new WorkTimeEvent(isWorkTime));
                    } else {
                        Log.w(TAG, "error onStopGatherCallback, status: " + status + ", msg: " + msg);
                    }
                }
            }
        }
    };

    /**
     * Foreground notification for the track service; tapping it opens
     * NewVersionWorkRecordActivity.
     */
    @TargetApi(16)
    private Notification createNotification() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationManager nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            final NotificationChannel channel = new NotificationChannel(CHANNEL_ID_SERVICE_RUNNING, "app service", NotificationManager.IMPORTANCE_LOW);
            // Calling this again with the same channel id keeps a single channel rather than
            // adding another.
            nm.createNotificationChannel(channel);
            builder = new Notification.Builder(BaseApplication.app, CHANNEL_ID_SERVICE_RUNNING);
        } else {
            builder = new Notification.Builder(BaseApplication.app);
        }
        Intent nfIntent = new Intent(mContext, NewVersionWorkRecordActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing instance of the activity forward instead of
        // stacking a new one.
        nfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        builder.setContentIntent(PendingIntent.getActivity(mContext, 0, nfIntent, 0))
                .setSmallIcon(R.mipmap.app_icon)
                .setContentTitle("正在进行工作定位")
                .setContentText("定位中");

        builder.setDefaults(Notification.DEFAULT_VIBRATE);
        Notification notification = builder.build();

        return notification;
    }


    /**
     * Sends the last location stored in BaseApplication.bdLocation; skipped with no login or no
     * location. The response is ignored, so a failed upload is not retried.
     */
    private void uploadLocation() {
        if (BaseApplication.getLoginBean() == null || BaseApplication.bdLocation == null) {
            return;
        }
        Call<ResponseBody> bodyCall = Service.getApiManager().AutoUpdateLocation(BaseApplication.getLoginBean().getUid(),
                BaseApplication.bdLocation.getLongitude(),
                BaseApplication.bdLocation.getLatitude(),
                BaseApplication.bdLocation.getAddress());
        bodyCall.enqueue(new CBImpl<ResponseBody>() {
            @Override
            protected void success(ResponseBody responseBody) {
            }
        });
    }

    /**
     * Unregisters the receiver, ends the patrol (which stops AMap tracking once the server accepts
     * it) and cancels the timer. Only a "Receiver not registered" error is swallowed; any other is
     * rethrown.
     */
    public void onStop() {
        if (isLoad) {
            try {
                mContext.unregisterReceiver(timeChangeReceiver);
            } catch (IllegalArgumentException e) {
                if (e.getMessage().contains("Receiver not registered")) {
                } else {
                    throw e;
                }
            }
            // Clearing isLoad lets a later setUploadTimer register the receiver again.
            isLoad = false;
        }

        stopCheckNoticivationService();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Works with the timer as a pair of watchdogs: each tick stamps lastReceiveTime for the timer,
     * and it recreates the timer when lastUploadTime goes stale.
     */
    class TimeChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                // ACTION_TIME_TICK comes once a minute; time zone and time change broadcasts reach
                // the switch but have no case.
                case Intent.ACTION_TIME_TICK:
                    if (BaseApplication.userQueryWorkingTimeBean != null && "1".equals(BaseApplication.userQueryWorkingTimeBean.getStatus())) {
                        long time = System.currentTimeMillis();
                        // No timer run for 30 s means the 10 s timer has stopped, so it is
                        // recreated.
                        if (time - lastUploadTime > 1000 * 30) {
                            setUploadTimer();
                        }
                        lastReceiveTime = time;
                        checkWorkTime();
                    } else {
                        // With no active config, the fetch is retried on each tick.
                        getUserWorkingTimeSet();
                    }
                    break;
            }
        }
    }

}
