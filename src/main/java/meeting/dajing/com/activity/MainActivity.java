/*
 * Hosts the app's five-tab main screen and runs the background work tied to it: location updates,
 * text-to-speech setup, a connectivity receiver, chat user-info lookup and download of the user's
 * watermark images. Two timers drive the traffic-risk feature. timer fetches nearby traffic
 * projects every two minutes, and after its first successful fetch timer2 starts a once-a-second
 * pass. That pass picks the nearest project in range, loads its direction lines, matches the user
 * to one line by distance and bearing, then reports progress to the server and speaks and shows
 * any risk that comes back. EventBus events switch tabs and trigger travel-note and scenery
 * uploads, and unfinished travel-note uploads are kept in the local database and offered again on
 * the next start.
 */
package meeting.dajing.com.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.google.gson.Gson;
import com.iflytek.cloud.SpeechSynthesizer;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.bean.DJUser;
import meeting.dajing.com.bean.FirstPageSelectedEvent;
import meeting.dajing.com.bean.FragmentChangeEvent;
import meeting.dajing.com.bean.FragmentToHome;
import meeting.dajing.com.bean.TravelGoHomeEvent;
import meeting.dajing.com.bean.FragmentToPlus;
import meeting.dajing.com.bean.GpsLocationRefershEvent;
import meeting.dajing.com.bean.MessageEvent;
import meeting.dajing.com.bean.SaveTravelShareDataBean;
import meeting.dajing.com.bean.SaveUploadTravelDataBean;
import meeting.dajing.com.bean.StarRecordVideoEvent;
import meeting.dajing.com.bean.TravelShareDataBean;
import meeting.dajing.com.bean.UploadLookSceneryEvent;
import meeting.dajing.com.bean.UploadTravelDataEvent;
import meeting.dajing.com.bean.VisitSetting;
import meeting.dajing.com.bean.WisdomTrafficComputerBean;
import meeting.dajing.com.bean.WisdomTransportBean;
import meeting.dajing.com.bean.WisdomTransportProjectBean;
import meeting.dajing.com.bean.WisdomtransportDirectionBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.common.PrefUtils;
import meeting.dajing.com.fragment.Home_Fragment;
import meeting.dajing.com.fragment.Market_Fragment;
import meeting.dajing.com.fragment.Plus_Fragment;
import meeting.dajing.com.fragment.Service_Fragment;
import meeting.dajing.com.fragment.TestFrag;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.ServerSetting;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.OkHttpUtil;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.service.LocationService;
import meeting.dajing.com.service.NetworkChangeReceiver;
import meeting.dajing.com.util.DistanceUtil;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.MyActivityManager;
import meeting.dajing.com.util.PermisionUtils;
import meeting.dajing.com.util.TTSUtils.IFlyTTS;
import meeting.dajing.com.util.TTSUtils.TTSController;
import meeting.dajing.com.util.UploadUtil;
import meeting.dajing.com.views.CommomDialog;
import meeting.dajing.com.views.MyFragmentTabHosts;
import meeting.dajing.com.views.TestDialog;
import meeting.dajing.com.views.WisdomTrafficRiskDialog;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

import retrofit2.Call;

public class MainActivity extends FragmentActivity {

    private TTSController mTtsManager;
    private SpeechSynthesizer mTts;
    /**
     * Replaced as a whole on each successful project fetch, from timer's callback or from the
     * first GPS events. trafficDialogTimer reads it every second and filters it by each project's
     * radius.
     */
    private List<WisdomTransportProjectBean> wisdomTransportProjectBeanList;//智慧交通top
    /**
     * Holds the direction lines of the project matched last, assigned when
     * getWisdomTranspotDetailInfo succeeds. isEnterIntoLinePoint is only reached after this list
     * has been assigned, because wisdomProjectID is set in the same success callback.
     */
    private List<WisdomtransportDirectionBean> wisdomtransportDirectionBeanList;//交通线路top
    /**
     * Taken from mTtsManager.iflyTTS in onCreate; every traffic announcement and risk warning is
     * spoken through it, and onDestroy destroys it.
     */
    private IFlyTTS iFlyTTS;
    private IntentFilter intentFilter;
    /**
     * Registered for connectivity broadcasts in onCreate and unregistered at the end of onDestroy.
     */
    private NetworkChangeReceiver networkChangeReceiver;
    /**
     * 智慧交通定时器
     */
    Timer timer;
    /**
     * timer polls the project list, first after 5 s and then every 2 minutes. timer2 runs the line
     * matching every 1000 ms and is scheduled only once. Both are cancelled in onDestroy, and
     * java.util.Timer throws IllegalStateException if anything is scheduled on it after cancel.
     */
    Timer timer2;
    /**
     * A single risk dialog is reused for every warning. It is dismissed when the user is near no
     * project or comes within 10 of the matched line's start point.
     */
    private WisdomTrafficRiskDialog wisdomTrafficRiskDialog;
    /**
     * Position from the latest GpsLocationRefershEvent. The line-matching distances and speed use
     * it, while bearing and uploaded coordinates are read separately from
     * BaseApplication.bdLocation.
     */
    AMapLocation trafficLoc;
    private boolean isLoadTrafficProject;//是否从服务器加载了路线数据
    private boolean isPlayLinePoint;//是否显示了线路
    /**
     * Set to true before trafficDialogTimer is called, so the repeat fetches every two minutes
     * never schedule timer2 a second time.
     */
    private boolean isTrafficTimerStarted;//是否已启动线路匹配定时器

    /**
     * Static, so it can be reached without an instance. It points at the tab host of the most
     * recently created MainActivity and is assigned in initView.
     */
    public static MyFragmentTabHosts mTabHost;
    private LayoutInflater mLayoutInflater;

    /**
     * mFragmentArray, mImageArray and mTextArray are parallel arrays: position i gives the
     * fragment class, icon and tag/label of tab i, so they must keep the same length and order.
     * The tab-switch events below rely on indices 0, 1, 2 and 4.
     */
    private Class[] mFragmentArray = {Home_Fragment.class, Market_Fragment.class, Plus_Fragment
            .class, TestFrag.class, Service_Fragment.class};

    private int[] mImageArray = {R.drawable.tab_home, R.drawable.tab_makert,
            R.drawable.icon_travel, R.drawable.tab_my, R.drawable.tab_service};

    /**
     * Used both as the tab tags passed to newTabSpec and as the label text. Event(MessageEvent)
     * compares fragmentIndex against these same strings.
     */
    private String[] mTextArray = {"首页", "集市", "加号", "消息", "服务"};

    /**
     * Created and shown the first time isApplyLine has two comparison points, then updated with
     * each computed perpendicular distance.
     */
    TestDialog testDialog;
    private int popup;//是否播报线路公告

    /**
     * Id of the project whose direction lines are loaded. Each tick compares it with the nearest
     * project so the lines are fetched again only when that project changes. It is set only in the
     * success callback, so each tick issues another request while a fetch is still in flight.
     */
    private String wisdomProjectID;

    /**
     * Started in onCreate; stopLocation stops and destroys it both on the double-back exit and in
     * onDestroy.
     */
    private LocationService locationService;

    /**
     * Id of the nearest in-range project from the latest timer2 tick, sent with every
     * upLoadTrafficData call.
     */
    private String projectID;

    /**
     * Rebuilt on each timer2 tick from JSON stored in the SP_Visit_Setting preferences.
     */
    private VisitSetting visitSetting;


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * setContentView must precede initView, which looks up the tab host by id. TTS is set up
     * before any traffic announcement can play. The first project poll is posted four seconds out,
     * and timer adds its own 5 s delay, so the earliest request goes out about 9 s after creation.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locationService = new LocationService(this);
        locationService.startLocation(this);

        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= (WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // FLAG_KEEP_SCREEN_ON is applied again in onResume.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_main);
        // Asks for storage permission, which updateUrseInfo needs later to write the watermark
        // images to external storage.
        PermisionUtils.verifyStoragePermissions(this);
        //注册eventbus
        EventBus.getDefault().register(this);
        initGPS();
        initView();

        // TTSController is a singleton built on the application context. Its iflyTTS field is read
        // only after init and setTTSType(IFLYTTS) have run.
        mTtsManager = TTSController.getInstance(getApplicationContext());
        mTtsManager.init();
        mTtsManager.setTTSType(TTSController.TTSType.IFLYTTS);

        iFlyTTS = mTtsManager.iflyTTS;
        // Created before the first poll can finish. trafficDialogTimer calls size() on this list,
        // so it must not be null when timer2 runs.
        wisdomTransportProjectBeanList = new ArrayList<>();
        //注册网络广播接收器
        intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkChangeReceiver = new NetworkChangeReceiver();
        registerReceiver(networkChangeReceiver, intentFilter);
        //智慧交通定时器
        timer = new Timer();
        timer2 = new Timer();
        // Created once here. It is shown from the upload callback and dismissed from timer2's
        // thread, from isHaveDangrous or from onDestroy.
        wisdomTrafficRiskDialog = new WisdomTrafficRiskDialog(this);
        //延迟4秒后获取智慧交通数据
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getWisdomTrafficProjectList();
            }
        }, 4000);
        //融云配置
        rongyunSet();

        //获取用户信息
        updateUrseInfo();
    }

    /**
     * Every resource lookup first resets the configuration to defaults, which sets fontScale to 1,
     * so the system font-size setting does not scale text. This runs on each getResources call,
     * including the one in getTabItemView for every tab.
     */
    @Override
    public Resources getResources() {
        //限制改变系统字体的大小
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * Refreshes the logged-in user's profile and returns silently when there is no login bean or
     * uid. On success it replaces the stored login bean, picks the watermark name, and downloads
     * the old and new watermark images with Glide into the paths held in
     * BaseApplication.bigWaterImage and BaseApplication.smellWaterImage.
     */
    private void updateUrseInfo() {
        if (BaseApplication.getLoginBean() == null || BaseApplication.getLoginBean().getUid() == null) {
            return;
        }
        Call<BaseBean<DJUser>> call = Service.getApiManager().getUserInfo(
                BaseApplication.getLoginBean().getUid());
        call.enqueue(new CBImpl<BaseBean<DJUser>>() {
            @Override
            protected void success(BaseBean<DJUser> djUserBaseBean) {
                // A failed response leaves the previous login bean, name and watermark files
                // unchanged.
                if (!djUserBaseBean.isSuccess())
                    return;
                DJUser data = djUserBaseBean.getData();
                BaseApplication.setLoginBean(data);
                //获取水印名字
                if (data.getTruename() != null && data.getTruename().length() > 0) {
                    BaseApplication.userName = data.getTruename();
                } else {
                    BaseApplication.userName = data.getNickname();
                }
                // The directory is created before the downloads complete. The result of mkdirs is
                // not checked.
                File file = new File(Environment.getExternalStorageDirectory() + "/dajing/image/");
                if (!file.exists()) {
                    file.mkdirs();
                }
                //保存旧水印
                GlideApp.with(MainActivity.this).asBitmap().load(data.getOld()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        resource.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        copy(BaseApplication.bigWaterImage, baos.toByteArray());
                        try {
                            baos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

                //保存新水印
                GlideApp.with(MainActivity.this).asBitmap().load(data.getNews()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        resource.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        copy(BaseApplication.smellWaterImage, baos.toByteArray());
                        try {
                            baos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Writes the bytes to filename, replacing any existing file, but only when external storage is
     * mounted; otherwise it returns without writing. An IOException is printed and swallowed, so
     * callers cannot tell whether the file was written.
     */
    public static void copy(String filename, byte[] bytes) {
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                FileOutputStream output = new FileOutputStream(filename);
                output.write(bytes);
                output.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the new-message indicator on and the unread count off, then registers a user-info
     * provider with RongIM caching enabled (the second argument is true).
     */
    private void rongyunSet() {
        //获取融云后台消息
        RongIM.getInstance().enableNewComingMessageIcon(true);//显示新消息提醒
        RongIM.getInstance().enableUnreadMessageIcon(false);//不显示未读消息数目
        /**
         * 设置用户信息的提供者，供 RongIM 调用获取用户名称和头像信息。
         *
         * @param userInfoProvider 用户信息提供者。
         * @param isCacheUserInfo      设置是否由 IMKit 来缓存用户信息。<br>
         *                             如果 App 提供的 UserInfoProvider，
         *                             每次都需要通过网络请求用户数据，而不是将用户数据缓存到本地内存，会影响用户信息的加载速度；
         *                             此时最好将本参数设置为 true，由 IMKit 实现用户信息的缓存，由 SDK 在需要时
         *                             通过 {@link UserInfoProvider#getUserInfo(String)} 获取。 <p/>
         *                             如果设置为 true，App 更新用户信息之后，需要调用 {@link #refreshUserInfoCache(UserInfo)}
         *                             才能将最新的用户信息展示在界面上。更新头像地址，不能只改变图片的 Url 地址，需要更换 Uri。<p/>
         *                             重要：如果不是频繁变更用户信息的 App，建议设置为 true。
         */
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            // Always returns null, so RongIM gets nothing back synchronously. Instead it starts an
            // async profile request and, on success, pushes the result into RongIM's cache with
            // refreshUserInfoCache and posts it on EventBus. A null id and the literal string
            // "null" are skipped.
            @Override
            public UserInfo getUserInfo(String s) {
                if (s != null && !"null".equals(s)) {
                    Call<BaseBean<DJUser>> call = Service.getApiManager().getUserInfo(s);
                    call.enqueue(new CBImpl<BaseBean<DJUser>>() {
                        @Override
                        protected void success(BaseBean<DJUser> djUserBaseBean) {
                            if (!djUserBaseBean.isSuccess())
                                return;
                            DJUser data = djUserBaseBean.getData();
                            // A profile without a uid is ignored, and the cache is left as it was.
                            if (data.getUid() != null) {
                                Uri uri = Uri.parse(data.getAvatar());
                                String name = "";
                                // Here the true name needs at least two characters. A
                                // one-character or empty true name falls back to the nickname.
                                if (data.getTruename() != null && data.getTruename().length() > 1) {
                                    name = data.getTruename();
                                } else {
                                    name = data.getNickname();
                                }
                                UserInfo userInfo = new UserInfo(data.getUid(), name, uri);
                                RongIM.getInstance().refreshUserInfoCache(userInfo);
                                EventBus.getDefault().post(userInfo);//会话页顶部的最近会话随之显示名字
                            }
                        }
                    });
                }
                return null;
            }
        }, true);
    }

    /**
     * Schedules a repeating task on timer: first after 5000 ms, then every 1000*60*2 = 120000 ms.
     * A run makes no request while BaseApplication.bdLocation is null. On success it replaces the
     * project list and starts timer2's matching loop once.
     */
    private void getWisdomTrafficProjectList() {

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (BaseApplication.bdLocation != null) {
                    Call<BaseBean<List<WisdomTransportProjectBean>>> call = Service.getApiManager().getWisdomTransportProjectList(BaseApplication.bdLocation
                            .getLongitude(), BaseApplication.bdLocation.
                            getLatitude());
                    call.enqueue(new CBImpl<BaseBean<List<WisdomTransportProjectBean>>>() {
                        @Override
                        protected void success(BaseBean<List<WisdomTransportProjectBean>> listBaseBean) {
                            // Only a successful response marks the projects as loaded. Errors keep
                            // whatever list was there before.
                            if (listBaseBean.isSuccess()) {
                                isLoadTrafficProject = true;
                                wisdomTransportProjectBeanList.clear();
                                wisdomTransportProjectBeanList = listBaseBean.getData();
                                if (!isTrafficTimerStarted) {
                                    isTrafficTimerStarted = true;
                                    trafficDialogTimer();
                                }

                            }

                        }

                        @Override
                        protected void error(AppError error) {
                            super.error(error);
                        }
                    });
                }
            }
        }, 5000, 1000 * 60 * 2);


    }

    /**
     * 获取定时器线路数据
     */
    private void trafficDialogTimer() {


        // Runs on timer2's own thread, immediately and then every 1000 ms. Each tick keeps the
        // projects whose distance from the current fix is within their radius, sorts them nearest
        // first and stores the nearest id in projectID. If that id differs from wisdomProjectID,
        // its direction lines are fetched; otherwise matching runs on the main thread.
        timer2.schedule(new TimerTask() {
            @Override
            public void run() {
                AMapLocation loc = BaseApplication.bdLocation;
                // When there is no fix or no project, the else branch dismisses the risk dialog
                // and resets the start-distance baseline to -1.
                if (loc != null && wisdomTransportProjectBeanList.size() > 0) {
                    String name = Thread.currentThread().getName();
                    List<WisdomTransportProjectBean> saveWisdomTransportProjectBeanList = new ArrayList<>();
                    if (wisdomTransportProjectBeanList.size() > 0) {
                        for (int i = 0; i < wisdomTransportProjectBeanList.size(); i++) {
                            WisdomTransportProjectBean wisdomTransportProjectBean
                                    = wisdomTransportProjectBeanList.get(i);
                            double distance = DistanceUtil.getDistance(wisdomTransportProjectBean.getLng(),
                                    wisdomTransportProjectBean.getLat(),
                                    BaseApplication.bdLocation.getLongitude(),
                                    BaseApplication.bdLocation.getLatitude());
                            // For example, with radius 500 a computed distance of 320 keeps the
                            // project and 620 drops it.
                            if (distance <= wisdomTransportProjectBean.getRadius()) {
                                // setDistance writes onto the shared project bean so the sort
                                // below can read the value.
                                wisdomTransportProjectBean.setDistance(distance);
                                saveWisdomTransportProjectBeanList.add(wisdomTransportProjectBean);
                            }
                        }
                        // If no project is in range, projectID keeps the value from an earlier
                        // tick and no matching runs on this tick.
                        if (saveWisdomTransportProjectBeanList.size() > 0) {
                            Collections.sort(saveWisdomTransportProjectBeanList, new Comparator<WisdomTransportProjectBean>() {
                                @Override
                                public int compare(WisdomTransportProjectBean o1, WisdomTransportProjectBean o2) {
                                    return (int) (o1.getDistance() - o2.getDistance());
                                }
                            });
                            WisdomTransportProjectBean wisdomTransportProjectBean = saveWisdomTransportProjectBeanList.get(0);
                            projectID = wisdomTransportProjectBean.getId();
                            //如果等于null意味着刚进来,或者更改线路数据了,
                            if (wisdomProjectID == null || !wisdomProjectID.equals(wisdomTransportProjectBean.getId())) {
                                Call<BaseBean<List<WisdomtransportDirectionBean>>> infoCall =
                                        Service.getApiManager().getWisdomTranspotDetailInfo(wisdomTransportProjectBean.getId());
                                infoCall.enqueue(new CBImpl<BaseBean<List<WisdomtransportDirectionBean>>>() {
                                    @Override
                                    protected void success(BaseBean<List<WisdomtransportDirectionBean>> listBaseBean) {
                                        if (listBaseBean.isSuccess()) {
                                            // The id is stored only on success, so a failed fetch
                                            // is tried again on the next tick.
                                            wisdomProjectID = wisdomTransportProjectBean.getId();
                                            isPlayLinePoint = true;
                                            wisdomtransportDirectionBeanList = listBaseBean.getData();
                                            // An empty line list still marks the project as
                                            // loaded. Later ticks then reach isEnterIntoLinePoint,
                                            // which returns at once on an empty list.
                                            if (wisdomtransportDirectionBeanList.size() == 0) {
                                                return;
                                            }
                                            //线路公告
                                            popup = wisdomtransportDirectionBeanList.get(0).getPopup();//1为解说，0为不做处理
                                            // The announcement plays only here, when a project's
                                            // lines are first loaded or reloaded, and not on later
                                            // ticks for the same project.
                                            if (popup == 1) {
                                                showDialog1();
                                            }
                                            isEnterIntoLinePoint();

                                        }
                                    }

                                    @Override
                                    protected void error(AppError error) {
                                        super.error(error);
                                    }
                                });
                            } else {
                                // Posted from timer2's thread to the main thread, where the
                                // network callbacks also change the shared lists.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        isEnterIntoLinePoint();//已加载过该项目的线路，直接匹配
                                    }
                                });
                            }
                        }
                    }
                    visitSetting = new VisitSetting();
                    String json = getSharedPreferences("SP_Visit_Setting", 0).getString("KEY_Setting_DATA", "");
                    if (json != "") {
                        Gson gson = new Gson();
                        visitSetting = gson.fromJson(json, VisitSetting.class);
                    }
                    MyActivityManager.getInstance().getCurrentActivity();
                } else {
                    //关闭弹窗
                    if (wisdomTrafficRiskDialog.isShowing()) {
                        wisdomTrafficRiskDialog.dismiss();
                    }
                    saveStartPoints.clear();
                    firstApaetStaPDistance = -1;
                }
            }
        }, 0, 1000);
    }

    /**
     * Stops any current speech, raises the volume, sets trafficFITtsIsPlay and speaks the
     * information text of the first direction line. It then requests traffic data for the current
     * fix from BaseApplication.bdLocation.
     */
    private void showDialog1() {
        wisdomtransportDirectionBeanList.get(0).getImg();
        mTtsManager.stopSpeaking();
        iFlyTTS.setVolumeMax();
        iFlyTTS.setTafficIndex();
        BaseApplication.trafficFITtsIsPlay = true;
        iFlyTTS.playText(wisdomtransportDirectionBeanList.get(0).getInformation());
        Call<BaseBean<List<WisdomTransportBean>>> traffic = Service.getApiManager().getTraffic("", BaseApplication.bdLocation.getLongitude(), BaseApplication.bdLocation.getLatitude());
        traffic.enqueue(new CBImpl<BaseBean<List<WisdomTransportBean>>>() {
            @Override
            protected void success(BaseBean<List<WisdomTransportBean>> listBaseBean) {
                if (listBaseBean.isSuccess()) {
                    List<WisdomTransportBean> list = listBaseBean.getData();
                    wisdomTrafficRiskDialog.isShowing();
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Public static tab tag, read by Event(MessageEvent) and compared with the labels in
     * mTextArray.
     */
    public static String fragmentIndex;

    /**
     * Maps the tag in fragmentIndex to a tab index. For example, the market label gives 1 and the
     * service label gives 4. A null or unrecognised tag, including the fourth label, falls through
     * to tab 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        int index = 0;
        if (fragmentIndex != null) {
            switch (fragmentIndex) {
                case "首页":
                    index = 0;
                    break;
                case "集市":
                    index = 1;
                    break;
                case "加号":
                    index = 2;
                    break;
                case "服务":
                    index = 4;
                    break;
            }
        }
        mTabHost.setCurrentTab(index);
    }

    /**
     * Cleared at the start of each matching pass.
     */
    List<WisdomtransportDirectionBean.LinePoint> saveEnterLinePoints = new ArrayList<>();

    /**
     * Every location event updates trafficLoc. Until a project list has loaded, each event also
     * requests the list for its own position, so several requests can be in flight at once. This
     * path never starts timer2; matching still waits for timer's first successful fetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(GpsLocationRefershEvent event) {

        trafficLoc = event.bdLocation;
        if (!isLoadTrafficProject) {
            Call<BaseBean<List<WisdomTransportProjectBean>>> call = Service.getApiManager()
                    .getWisdomTransportProjectList(trafficLoc.getLongitude(), trafficLoc.getLatitude());
            call.enqueue(new CBImpl<BaseBean<List<WisdomTransportProjectBean>>>() {
                @Override
                protected void success(BaseBean<List<WisdomTransportProjectBean>> listBaseBean) {
                    if (listBaseBean.isSuccess()) {
                        isLoadTrafficProject = true;
                        wisdomTransportProjectBeanList = listBaseBean.getData();
                    }
                }

                @Override
                protected void error(AppError error) {
                    super.error(error);
                }
            });

        }
    }

    //存放start点的集合
    List<WisdomtransportDirectionBean.LinePoint> saveStartPoints = new ArrayList<>();
    /**
     * Created while the activity is constructed on the main thread, so it posts to the main
     * looper. It carries the delayed poll start and the prompt about unfinished uploads.
     */
    private Handler handler = new Handler();
    /**
     * Distance to the matched line's start point, recorded when that line became current. -1 means
     * no baseline. isHaveDangrous compares it with lastApaetStaPDistance to tell which way the
     * user is moving.
     */
    private double firstApaetStaPDistance = -1;
    private double lastApaetStaPDistance;
    /**
     * 0 when the user is no farther from the start than at the baseline, 1 when farther. The value
     * is sent to the server with each report.
     */
    private int inputDirection;

    private boolean isFirstApplyDierction;//记录当前是否是第一次匹配线路

    private WisdomtransportDirectionBean nowApplyDirectionBean;//当前正在匹配的线路方向
    /**
     * Best candidate line of the current pass. It becomes nowApplyDirectionBean at once on a first
     * match, and otherwise only after three passes disagree with lastDirectionID.
     */
    private WisdomtransportDirectionBean prepareChangeDirectionBean;
    /**
     * Id of the line that isHaveDangrous last treated as current. Each pass compares its best
     * candidate with it.
     */
    private String lastDirectionID;
    /**
     * Candidate lines of a single pass, filled by isApplyLine: the lines where the user is within
     * half the line width of the segment through their two nearest points.
     */
    private List<WisdomtransportDirectionBean> tmpSaveApplyLineDirList = new ArrayList<>();

    //根据当前位置匹配用户所在的线路方向
    private void isEnterIntoLinePoint() {
        String name = Thread.currentThread().getName();
        Log.e("Thread", " name = " + name);
        // Each pass rebuilds its candidates from scratch; only the fields about the current line
        // and differentDirectionIDList carry over between passes.
        saveEnterLinePoints.clear();
        if (wisdomtransportDirectionBeanList.size() == 0) {
            return;
        }

        List<WisdomtransportDirectionBean.LinePoint> directionPointCompareList = new ArrayList<>();
        tmpSaveApplyLineDirList.clear();
        for (int i = 0; i < wisdomtransportDirectionBeanList.size(); i++) {
            WisdomtransportDirectionBean wisdomtransportDirectionBean = wisdomtransportDirectionBeanList.get(i);
            List<WisdomtransportDirectionBean.LinePoint> linePoints = wisdomtransportDirectionBean.getList();
            // One scratch list is reused and cleared for each direction. This works because
            // isApplyLine finishes with it synchronously before the next iteration.
            directionPointCompareList.clear();
            for (int k = 0; k < linePoints.size(); k++) {
                WisdomtransportDirectionBean.LinePoint linePoint = linePoints.get(k);
                // Points of type 1 and type 3 are left out of position matching; all other types
                // take part.
                if (linePoint.getType() == 1 || linePoint.getType() == 3) {
                    continue;
                }
                // The distance to trafficLoc is stored on the point itself, and the sort below
                // reads it from there.
                double distance = DistanceUtil.getDistance(linePoint.getLng(),
                        linePoint.getLat()
                        , trafficLoc.getLongitude()
                        , trafficLoc.getLatitude());
                linePoint.setDistance(distance);
                directionPointCompareList.add(linePoint);
            }
            //按与用户的距离排序，取最近的点做比较
            if (directionPointCompareList.size() > 0) {
                Collections.sort(directionPointCompareList, new Comparator<WisdomtransportDirectionBean.LinePoint>() {
                    @Override
                    public int compare(WisdomtransportDirectionBean.LinePoint o1, WisdomtransportDirectionBean.LinePoint o2) {
                        return (int) (o1.getDistance() - o2.getDistance());

                    }
                });
                directionPointCompareList.get(0);
                isApplyLine(directionPointCompareList, wisdomtransportDirectionBean);
            }
        }
        //得到了可能适用的线路，多条时用角度去判断
        if (tmpSaveApplyLineDirList.size() > 0) {
            // When there are several candidates, the device bearing decides between them; a single
            // candidate is taken directly.
            if (tmpSaveApplyLineDirList.size() > 1) {
                float bearing = BaseApplication.bdLocation.getBearing();
                for (int i = 0; i < tmpSaveApplyLineDirList.size(); i++) {
                    WisdomtransportDirectionBean directionBean = tmpSaveApplyLineDirList.get(i);
                    double v = Double.parseDouble(directionBean.getDegree());
                    // Angular difference between the direction's degree and the device bearing,
                    // taken the short way round the circle; e.g. degree "90" and bearing 80 give
                    // 10. getDegree must hold a
                    // number, or parseDouble throws NumberFormatException.
                    double diff = Math.abs(v - bearing) % 360;
                    // Folding keeps the value between 0 and 180. For example, degree 350 and
                    // bearing 10 give 340 % 360 = 340, then min(340, 20) = 20.
                    directionBean.setCompareBearing(Math.min(diff, 360 - diff));
                }
                // Sorted by smallest angular difference first, so get(0) is the line that best
                // matches the current heading.
                Collections.sort(tmpSaveApplyLineDirList, new Comparator<WisdomtransportDirectionBean>() {
                    @Override
                    public int compare(WisdomtransportDirectionBean o1, WisdomtransportDirectionBean o2) {
                        return (int) (o1.getCompareBearing() - o2.getCompareBearing());
                    }
                });
                //线路的角度匹配好后 如果上次定时器匹配的线路更改了 则要取新的正在匹配角度的线路 3次机会
                if (lastDirectionID != null) {
                    prepareChangeDirectionBean = tmpSaveApplyLineDirList.get(0);
                    String nowDirID = prepareChangeDirectionBean.getId();
                    // A candidate that agrees with the current line empties the disagreement list,
                    // and each disagreeing pass appends its id. So three disagreeing passes with
                    // no agreeing pass between them trigger a switch, even if the three ids
                    // differ.
                    if (nowDirID.equals(lastDirectionID)) {
                        differentDirectionIDList.clear();
                    } else {
                        differentDirectionIDList.add(nowDirID);
                    }
                } else {
                    // No line has been current yet, so the top candidate becomes current at once
                    // on this pass.
                    prepareChangeDirectionBean = tmpSaveApplyLineDirList.get(0);
                    isFirstApplyDierction = true;
                }
            } else {
                // The same switching rule as above, for the single-candidate case.
                if (lastDirectionID != null) {
                    prepareChangeDirectionBean = tmpSaveApplyLineDirList.get(0);
                    String nowDirID = prepareChangeDirectionBean.getId();
                    if (nowDirID.equals(lastDirectionID)) {
                        differentDirectionIDList.clear();
                    } else {
                        differentDirectionIDList.add(nowDirID);
                    }
                } else {
                    prepareChangeDirectionBean = tmpSaveApplyLineDirList.get(0);
                    isFirstApplyDierction = true;
                }
            }
            // For example, with current line A, passes that choose B, B, then C fill the list with
            // three ids, and C, the candidate of the third pass, becomes current. After a switch,
            // the list is cleared only when a later candidate equals lastDirectionID.
            if (differentDirectionIDList.size() >= 3) {
                nowApplyDirectionBean = prepareChangeDirectionBean;
            } else {
                if (isFirstApplyDierction) {
                    nowApplyDirectionBean = prepareChangeDirectionBean;
                }
            }
        }
        //匹配到的线路上有无危险
        isHaveDangrous();
    }

    /**
     * Ids of the candidates that disagreed with lastDirectionID since the last agreeing pass.
     * Three or more trigger a line switch.
     */
    private List<String> differentDirectionIDList = new ArrayList<>();

    /**
     * Treats the two nearest points of the sorted list as a segment and computes the user's
     * perpendicular distance to the line through them from the three pairwise distances. If that
     * distance is under half of p1's width, the direction becomes a candidate. Lists with fewer
     * than two points are ignored.
     */
    private void isApplyLine(List<WisdomtransportDirectionBean.LinePoint> directionPointCompareList
            , WisdomtransportDirectionBean wisdomtransportDirectionBean) {

        if (directionPointCompareList.size() >= 2) {
            WisdomtransportDirectionBean.LinePoint p1 = directionPointCompareList.get(0);
            WisdomtransportDirectionBean.LinePoint p2 = directionPointCompareList.get(1);
            //d1是用户距离p1的长度  d2是用户距离p2的长度  alength是p1到p2的长度
            double d1 = DistanceUtil.getDistance(p1.getLng(), p1.getLat()
                    , trafficLoc.getLongitude()
                    , trafficLoc.getLatitude());
            double d2 = DistanceUtil.getDistance(p2.getLng(), p2.getLat()
                    , trafficLoc.getLongitude()
                    , trafficLoc.getLatitude());
            double alength = DistanceUtil.getDistance(p1.getLng(), p1.getLat()
                    , p2.getLng(), p2.getLat());

            //海伦公式求三角形面积，得出用户到p1p2连线的距离
            double poalpht = (d1 + d2 + alength) / 2;
            // The area is sqrt(s(s-a)(s-b)(s-c)) and the height is 2*area/a. For example, d1 = 30,
            // d2 = 40 and alength = 50 give s = 60, area = sqrt(60*10*20*30) = 600 and dapp =
            // 1200/50 = 24. Math.abs keeps sqrt from receiving a negative product. If p1 and p2
            // coincide, alength is 0, dapp becomes NaN or infinite and the check below is false.
            double dapp = Math.sqrt(Math.abs((poalpht - alength) *
                    poalpht *
                    (poalpht - d2) *
                    (poalpht - d1))) * 2 / alength;

            if (testDialog == null) {
                testDialog = new TestDialog(this);
                testDialog.show();
            }
            final String substring = String.valueOf(dapp);
            // setData is posted to the UI thread with runOnUiThread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    testDialog.setData("Dapp = " + substring + "  direction = " + p1.getGid(),trafficLoc);
                }
            });
            // Only the nearest point's width counts. For example, width 20 gives a threshold of
            // 10, so dapp 24 from the example above rejects the direction.
            if (dapp < (p1.getWidth() / 2.0)) {
                //在线路宽度范围内，加入待匹配线路
                tmpSaveApplyLineDirList.add(wisdomtransportDirectionBean);

            }
        }
    }

    /**
     * Clears the first-match flag, then takes the current line's start point (its last type-0
     * point) and updates the user's distance to it. It turns the user's position into a distance
     * along the line from the start and posts that with speed, bearing and direction to the
     * server; a returned risk is spoken and shown. Within 10 of the start point the line is
     * dropped instead.
     */
    private void isHaveDangrous() {
        // Cleared on every pass, even when no line is current, so the immediate first-match switch
        // applies only to the pass that set the flag.
        isFirstApplyDierction = false;
        if (nowApplyDirectionBean == null) {
            return;
        }
        //用户当前速度
        float speed = trafficLoc.getSpeed();
        WisdomtransportDirectionBean.LinePoint startP = null;
        // The loop keeps the last type-0 point it finds; the distance calls below need the line to
        // have at least one.
        for (WisdomtransportDirectionBean.LinePoint point : nowApplyDirectionBean.getList()) {
            if (point.getType() == 0) {
                startP = point;
            }
        }
        // The baseline start distance is recorded only when the current line changes.
        // lastDirectionID is also updated here, and that is the value the disagreement check in
        // isEnterIntoLinePoint compares against.
        if (!nowApplyDirectionBean.getId().equals(lastDirectionID)) {
            lastDirectionID = nowApplyDirectionBean.getId();
            firstApaetStaPDistance = DistanceUtil.getDistance(startP.getLng(), startP.getLat(), trafficLoc.getLongitude(), trafficLoc.getLatitude());
        }

        //获得当前距离Start点距离
        lastApaetStaPDistance = DistanceUtil.getDistance(startP.getLng(), startP.getLat(), trafficLoc.getLongitude(), trafficLoc.getLatitude());
        //用户所执行的交通点的集合
        List<WisdomtransportDirectionBean.LinePoint> linePoints = nowApplyDirectionBean.getList();
        for (int i = 0; i < linePoints.size(); i++) {
            WisdomtransportDirectionBean.LinePoint point = linePoints.get(i);
            double pointAndUserDis = DistanceUtil.getDistance(point.getLng(), point.getLat(), trafficLoc.getLongitude(), trafficLoc.getLatitude());
            point.setDistance(pointAndUserDis);
        }
        //将每个点与用户距离重新的到的距离 重新做排序
        Collections.sort(linePoints, new Comparator<WisdomtransportDirectionBean.LinePoint>() {
            @Override
            public int compare(WisdomtransportDirectionBean.LinePoint o1, WisdomtransportDirectionBean.LinePoint o2) {
                return (int) (o1.getDistance() - o2.getDistance());
            }
        });
        double pAndStartDis;

        double apart_start_distance = linePoints.get(0).getApart_start_distance();//离得最近的点距离起点距离
        double distance = linePoints.get(0).getDistance();

        // Example: baseline 300 and now 250 give 50 >= 0, so direction is 0 and the user's
        // distance to the nearest point is subtracted from that point's start distance; baseline
        // 300 and now 320 give direction 1 and the distance is added. With the nearest point 200
        // from the start and 15 from the user, the result is 185 or 215.
        if (firstApaetStaPDistance - lastApaetStaPDistance >= 0) {
            inputDirection = 0;
            //当前位置距离start点越来越小
            pAndStartDis = apart_start_distance - distance;

        } else {
            inputDirection = 1;
            //当前位置距离start点越来越大
            pAndStartDis = apart_start_distance + distance;
        }
        // Returning here skips the report. nowApplyDirectionBean becomes null, so later passes
        // only report again once a candidate is picked and made current.
        if (lastApaetStaPDistance < 10) {//距离线路起点10米内
            //关闭弹窗  清理线路数据
            if (wisdomTrafficRiskDialog.isShowing()) {
                wisdomTrafficRiskDialog.dismiss();
            }
            saveStartPoints.clear();
            firstApaetStaPDistance = -1;
            nowApplyDirectionBean = null;
            return;
        }

        // Bearing and coordinates for the upload come from BaseApplication.bdLocation, while speed
        // and the distances come from trafficLoc.
        float bearing = BaseApplication.bdLocation.getBearing();
        Call<BaseBean<WisdomTrafficComputerBean>> call = Service.getApiManager().upLoadTrafficData(pAndStartDis
                , nowApplyDirectionBean.getId()
                , speed
                , bearing
                , inputDirection
                , BaseApplication.bdLocation.getLongitude()
                , BaseApplication.bdLocation.getLatitude()
                , BaseApplication.deveicID
                , projectID);
        // A null data payload means there is no risk to report. Otherwise the word text is spoken,
        // cutting off any current speech. The dialog opens only when it is hidden and the risk id
        // differs from proDangrousID, so the same risk does not reopen it; a dialog that is
        // already visible gets fresh data on every response.
        call.enqueue(new CBImpl<BaseBean<WisdomTrafficComputerBean>>() {
            @Override
            protected void success(BaseBean<WisdomTrafficComputerBean> wisdomTrafficComputerBeanBaseBean) {
                if (wisdomTrafficComputerBeanBaseBean.isSuccess()) {
                    WisdomTrafficComputerBean wisdomTrafficComputerBeanBaseBeanData = wisdomTrafficComputerBeanBaseBean.getData();
                    if (wisdomTrafficComputerBeanBaseBeanData == null) {
                        return;
                    } else {
                        mTtsManager.stopSpeaking();
                        iFlyTTS.setVolumeMax();
                        iFlyTTS.setTafficIndex();
                        BaseApplication.trafficFITtsIsPlay = true;
                        iFlyTTS.playText(wisdomTrafficComputerBeanBaseBeanData.getWord());
                        String wid = wisdomTrafficComputerBeanBaseBeanData.getWid();
                        if (!wisdomTrafficRiskDialog.isShowing() && !wid.equals(proDangrousID)) {
                            wisdomTrafficRiskDialog.show();
                            proDangrousID = wid;
                        }
                        //isShowing() 返回true：dialog处于显示状态；返回false：dialog处于不显示状态
                        if (wisdomTrafficRiskDialog.isShowing()) {
                            List<WisdomTransportBean> data = wisdomTrafficComputerBeanBaseBeanData.getList();
                            wisdomTrafficRiskDialog.setData(data);
                            wisdomTrafficRiskDialog.setImage(wisdomTrafficComputerBeanBaseBeanData.getImages(), wisdomTrafficComputerBeanBaseBeanData.getPosition());
                        }
                    }


                }
            }
        });

    }

    /**
     * Id of the last risk that opened the dialog. It is never reset, so a risk reopens the dialog
     * only after a different risk has opened it in between.
     */
    private String proDangrousID;

    /**
     * 初始化组件
     */
    private void initView() {
        // 1.实例化布局对象
        mLayoutInflater = LayoutInflater.from(this);

        // 2.实例化TabHost对象，得到TabHost
        mTabHost = (MyFragmentTabHosts) findViewById(android.R.id.tabhost);
        // setup must run before addTab. R.id.realtabcontent is the container that the tab
        // fragments are placed in.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        int count = mFragmentArray.length;
        // Adds one tab per fragment class. The background is set on the i-th child of the tab
        // widget, which matches the order in which the tabs were added.
        for (int i = 0; i < count; i++) {
            // 给每个Tab按钮设置图标、文字和内容
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(mTextArray[i]).setIndicator(getTabItemView(i));
            // 将Tab按钮添加进Tab选项卡中
            mTabHost.addTab(tabSpec, mFragmentArray[i], null);
            mTabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.tabhost_bg);
        }
        // Two seconds after start, checks the local table for an unfinished travel-note upload,
        // and any row brings up a prompt. Confirm resumes the first row on a new thread, off the
        // main thread; cancel deletes all rows.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The true argument asks LitePal to load associations eagerly, which getData() in
                // continueUploadTravelData relies on.
                List<SaveUploadTravelDataBean> saveUploadTravelDataBeanList = DataSupport.findAll(SaveUploadTravelDataBean.class, true);
                if (saveUploadTravelDataBeanList.size() > 0) {
                    CommomDialog commomDialog = new CommomDialog(MainActivity.this, R.style.dialog, "", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                //继续上传游记
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only the first saved record is resumed, even when
                                        // several exist.
                                        continueUploadTravelData(saveUploadTravelDataBeanList.get(0));
                                    }
                                }).start();
                            } else {
                                //删除
                                DataSupport.deleteAll(SaveUploadTravelDataBean.class);
                            }
                            dialog.dismiss();
                        }
                    });
                    commomDialog.show();
                    commomDialog.setStr("您有游记未上传成功，是否继续上传？", "取消", "上传");
                }
            }
        }, 2000);
    }

    /**
     * Rebuilds a TravelShareDataBean from the saved row by parsing the three JSON-encoded maps
     * back with fastjson, then passes them and the stored path lists to uploadData. The
     * UploadTravelDataEvent only carries values here; it is never posted, so
     * Event(UploadTravelDataEvent) does not save a second copy.
     */
    private void continueUploadTravelData(SaveUploadTravelDataBean saveUploadTravelDataBean) {
        SaveTravelShareDataBean saveUploadTravelDataBeanData = saveUploadTravelDataBean.getData();
        TravelShareDataBean travelShareDataBean = new TravelShareDataBean();
        Map<String, String> audio_Map = jsonStr2Map(saveUploadTravelDataBeanData.getAudio_array());
        Map<String, String> image_map = jsonStr2Map(saveUploadTravelDataBeanData.getImg_array());
        Map<String, String> vedioMap = jsonStr2Map(saveUploadTravelDataBeanData.getVideo_array());
        travelShareDataBean.setVideo_array(vedioMap);
        travelShareDataBean.setImg_array(image_map);
        travelShareDataBean.setAudio_array(audio_Map);
        travelShareDataBean.setContent(saveUploadTravelDataBeanData.getContent());
        travelShareDataBean.setId(saveUploadTravelDataBeanData.getId());
        travelShareDataBean.setImages(saveUploadTravelDataBeanData.getImages());
        travelShareDataBean.setShareurl(saveUploadTravelDataBeanData.getShareurl());
        travelShareDataBean.setTitle(saveUploadTravelDataBeanData.getTitle());
        UploadTravelDataEvent uploadTravelDataEvent = new UploadTravelDataEvent(travelShareDataBean
                , saveUploadTravelDataBean.getImagePath()
                , saveUploadTravelDataBean.getVedioPath(), saveUploadTravelDataBean.getAudioPath());
        uploadData(uploadTravelDataEvent.data, uploadTravelDataEvent.imagePath
                , uploadTravelDataEvent.vedioPath
                , uploadTravelDataEvent.audioPath);
    }

    /**
     * 字符串转换成Map集合
     *
     * @param str
     * @return
     */
    private Map<String, String> jsonStr2Map(String str) {
        // fastjson's JSONObject implements Map and is returned as a raw Map, so its values are not
        // converted to String.
        Map map = JSONObject.parseObject(str);
        return map;
    }

    /**
     * 给Tab按钮设置图标和文字
     */
    private View getTabItemView(int index) {

        View view = mLayoutInflater.inflate(R.layout.tab_item_view, null);
        // Index 2 shows only the add image and hides the icon and label. Every other tab takes its
        // icon from mImageArray and its label from mTextArray.
        if (index == 2) {
            ImageView iv_add = (ImageView) view.findViewById(R.id.iv_add);
            iv_add.setVisibility(View.VISIBLE);
            ImageView iv_icon = (ImageView) view.findViewById(R.id.imageview);
            iv_icon.setVisibility(View.GONE);
            TextView tv = (TextView) view.findViewById(R.id.textview);
            tv.setVisibility(View.GONE);
        } else {
            ImageView iv_icon = (ImageView) view.findViewById(R.id.imageview);
            iv_icon.setImageResource(mImageArray[index]);
            TextView tv = (TextView) view.findViewById(R.id.textview);
            tv.setText(mTextArray[index]);
            // tab_tv_color is a color state list, so the label color follows the tab's selected
            // state.
            tv.setTextColor(getResources().getColorStateList(R.drawable.tab_tv_color));
        }
        return view;
    }

    // 集市
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FragmentChangeEvent event) {
        // Tab indices follow the order of mFragmentArray; 1 is the market tab.
        mTabHost.setCurrentTab(1);
    }

    // 加号
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FragmentToPlus event) {
        // Index 2 is the plus tab.
        mTabHost.setCurrentTab(2);
    }

    // 首页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FragmentToHome event) {
        // Index 0 is the home tab; TravelGoHomeEvent below selects the same tab.
        mTabHost.setCurrentTab(0);
    }

    // 我的游记“返回首页”
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(TravelGoHomeEvent event) {
        mTabHost.setCurrentTab(0);
    }

    /**
     * 打开GPS
     */
    private void initGPS() {
        //获取locationManger
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Only the GPS provider is checked, so network location being on does not stop the prompt.
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gps) {
            MyToast.show("请打开GPS");
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("请打开GPS连接");
            dialog.setMessage("体验智能旅游，请打开GPS");
            dialog.setPositiveButton("开启", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    // 转到手机设置界面，用户设置GPS
                    Intent intent = new Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    MyToast.show("打开后直接点击返回键即可，若不打开返回下次将再次出现");
                    // Request code 1 sends the user back through onActivityResult, which calls
                    // initGPS again. The dialog keeps coming back until GPS is on or the user
                    // cancels.
                    startActivityForResult(intent, 1);
                }
            });
            dialog.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    arg0.dismiss();

                }
            });
            dialog.show();
        }
    }

    /**
     * Request code 1 here belongs to the GPS settings screen; all other codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                initGPS();
                break;

        }
    }

    /**
     * Request code 1 here belongs to a permission request. Each denied permission shows its own
     * toast. StarRecordVideoEvent is posted only when all permissions were granted and
     * Plus_Fragment.isApplyVideoAndAudioPremission is set, and an empty result counts as all
     * granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                boolean isSucenss = true;
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        isSucenss = false;
                        MyToast.show("权限申请失败,请重新授权");
                    }
                }
                if (isSucenss) {
                    if (Plus_Fragment.isApplyVideoAndAudioPremission) {
                        //录音权限
                        EventBus.getDefault().post(new StarRecordVideoEvent());
                    }
                }
                break;
        }
    }

    /**
     * Time of the back press that last showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long firstTime;

    /**
     * 重写onKeyUp事件，将后退事件区分出来
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back goes to the video player first. If the player does not consume it, a second back
        // within 2000 ms exits. For example, presses at t and t+1500 ms exit; presses at t and
        // t+2500 ms only show the hint again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (VideoViewManager.instance().onBackPressed()) {
                return true;
            }
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
                return true;
            } else {
                // Before exiting, the three BaseApplication indices are saved to preferences,
                // every activity in BaseApplication.activityList is finished and location updates
                // are stopped.
                PrefUtils.putString(BaseApplication.appContext, "scenic_id", BaseApplication.currentSenoicId);
                PrefUtils.putInt(BaseApplication.appContext, "lanauage_id", BaseApplication.languangeIndex);
                PrefUtils.putInt(BaseApplication.appContext, "yanxue_id", BaseApplication.yanxueIndex);
                for (int i = 0; i < BaseApplication.activityList.size(); i++) {
                    BaseApplication.activityList.get(i).finish();
                }
                stopLocation();
                finish();
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Called on the back-exit path and again from onDestroy, so the LocationService is stopped and
     * destroyed twice when the user exits with back.
     */
    private void stopLocation() {
        locationService.stopLocation();
        locationService.destroyLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies keep-screen-on every time the activity comes back to the foreground.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FirstPageSelectedEvent event) {
        // Any tab id other than the plus tag makes the tab bar visible; the plus tag leaves its
        // visibility as it is.
        if (!event.tabID.equals("加号")) {
            mTabHost.setVisibility(View.VISIBLE);
        }

    }

    // 游记及时分享--->>>请求到的视频，音频，图片上传信息
    UploadTravelDataEvent event;

    /**
     * Persists the note first, then uploads it. On a new thread it saves a SaveTravelShareDataBean
     * with the three maps as JSON strings, then a SaveUploadTravelDataBean that links to it with
     * the path lists, and then calls uploadData. If uploading fails or stops partway, the rows
     * stay, so the initView prompt offers them again on the next start.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(final UploadTravelDataEvent event) {

        this.event = event;
        /**
         * 存文件<br/>
         * 存文件路径集合<br/>
         * 判断是否数据全部上传成功，成功后就删除表信息<br/>
         * 重新进入MainActivity判断数据库是否有值<br/>
         * 有值就重新上传<br/>
         */
        new Thread(new Runnable() {
            @Override
            public void run() {

                isHaveUploadData = true;
                if (isHaveUploadData) {
                    //保存到本地数据库

                    TravelShareDataBean travelShareDataBean = event.getData();
                    SaveTravelShareDataBean saveTravelShareDataBean = new SaveTravelShareDataBean();
                    saveTravelShareDataBean.setId(travelShareDataBean.getId());
                    saveTravelShareDataBean.setContent(travelShareDataBean.getContent());
                    saveTravelShareDataBean.setShareurl(travelShareDataBean.getShareurl());
                    saveTravelShareDataBean.setImages(travelShareDataBean.getImages());
                    saveTravelShareDataBean.setTitle(travelShareDataBean.getTitle());
                    String audio_Map2Json = JSON.toJSONString(travelShareDataBean.getAudio_array());
                    String vedio_Map2Json = JSON.toJSONString(travelShareDataBean.getVideo_array());
                    String image_Map2Json = JSON.toJSONString(travelShareDataBean.getImg_array());
                    saveTravelShareDataBean.setAudio_array(audio_Map2Json);
                    saveTravelShareDataBean.setVideo_array(vedio_Map2Json);
                    saveTravelShareDataBean.setImg_array(image_Map2Json);
                    //save1
                    saveTravelShareDataBean.save();
                    SaveUploadTravelDataBean saveUploadTravelDataBean = new SaveUploadTravelDataBean();
                    saveUploadTravelDataBean.setImagePath(event.getImagePath());
                    saveUploadTravelDataBean.setAudioPath(event.getAudioPath());
                    saveUploadTravelDataBean.setVedioPath(event.getVedioPath());
                    saveUploadTravelDataBean.setData(saveTravelShareDataBean);
                    //save2
                    saveUploadTravelDataBean.save();

                    uploadData(event.data, event.imagePath, event.vedioPath, event.audioPath);
                }
            }
        }).start();

    }

    /**
     * Uploads images, then audio, then video, one file per map key, and stops at the first
     * failure; later groups are skipped once any upload fails. Keys are paired with path lists by
     * position, so each list needs at least as many entries as its map has keys. Empty maps upload
     * nothing and count as success.
     */
    private void uploadData(TravelShareDataBean data, List<String> imagePath, List<String> vedioPath, List<String> audioPath) {
        // Starts each call at true, so groups with no keys count as uploaded.
        isUploadSceness = true;
        Map<String, String> audio_array = data.getAudio_array();
        Map<String, String> img_array = data.getImg_array();
        Map<String, String> video_array = data.getVideo_array();
        String TRAVLE_URL = ServerSetting.url("http://api.travel.example/v1/UploadsTravels");
        int i = 0;
        // A reversed copy of the caller's list is used; the i-th key of img_array is then paired
        // with the i-th path.
        List<String> reversedImagePath = new ArrayList<>(imagePath);
        Collections.reverse(reversedImagePath);
        for (String key : img_array.keySet()) {
            isUploadSceness = UploadUtil.upTravelImageList(TRAVLE_URL, reversedImagePath.get(i), "images_" + key, "image/*");
            if (!isUploadSceness) {
                break;
            }
            i++;
        }
        i = 0;
        if (isUploadSceness) {
            for (String key : audio_array.keySet()) {
                isUploadSceness = UploadUtil.upTravelImageList(TRAVLE_URL, audioPath.get(i), "audio_" + key, "audio/mp3");
                if (!isUploadSceness) {
                    break;
                }
                i++;
            }
        }
        i = 0;
        if (isUploadSceness) {
            for (String key : video_array.keySet()) {
                isUploadSceness = UploadUtil.upTravelImageList(TRAVLE_URL, vedioPath.get(i), "video_" + key, "video/*");
                if (!isUploadSceness) {
                    break;
                }
                i++;
            }
        }
        if (!isUploadSceness) {
            // On failure the pending record stays, so the next start offers to resume it.
        } else {
            //全部上传成功后   清除数据库数据
            isHaveUploadData = false;
            // Every pending upload row is deleted only after all three groups have succeeded.
            DataSupport.deleteAll(SaveUploadTravelDataBean.class);
        }
    }

    boolean isUploadSceness = true;
    /**
     * Set to true before a new note is saved, and back to false after a fully successful upload.
     */
    boolean isHaveUploadData = false;

    Handler handler2 = new Handler();

    /**
     * 拍摄风景上传
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(final UploadLookSceneryEvent event) {
        // On a new thread, builds a multipart form with the image at event.path plus the user's
        // uid and current longitude and latitude, then posts it synchronously with the shared
        // OkHttp client. Any exception from the call is printed and swallowed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient mOkHttpClient = OkHttpUtil.getInstance();
                String url = ServerSetting.url("http://api.travel.example/v1/AddFootprint");
                MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
                File file = new File(event.path);
                requestBody.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                // Needs a logged-in user and a location fix; both are read when the worker thread
                // runs.
                requestBody.addFormDataPart("uid", BaseApplication.getLoginBean().getUid()).addFormDataPart("lng", BaseApplication.bdLocation.getLongitude() + "")
                        .addFormDataPart("lat", BaseApplication.bdLocation.getLatitude() + "");
                RequestBody body = requestBody.build();
                Request request = new Request.Builder().url(url).post(body).build();
                try {
                    Response execute = mOkHttpClient.newCall(request).execute();
                    execute.isSuccessful();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 释放弹窗、定位、语音等资源
     */
    @Override
    public void onDestroy() {

        if (testDialog != null) {
            testDialog.dismiss();
        }
        if (wisdomTrafficRiskDialog != null) wisdomTrafficRiskDialog.dismiss();
        // Removes the delayed poll start and the upload prompt if they have not run yet. The
        // timers are cancelled next, so no further tick is scheduled, though a tick already
        // running finishes.
        handler.removeCallbacksAndMessages(null);
        timer.cancel();
        timer2.cancel();
        // Matches the register call in onCreate, so events stop reaching this instance.
        EventBus.getDefault().unregister(this);
        stopLocation();
        // Releases the speech engine that was taken from TTSController in onCreate.
        iFlyTTS.destroy();
        super.onDestroy();

        //注销网络广播接收器
        unregisterReceiver(networkChangeReceiver);


    }
}
