/*
 * Hosts the app's main five-tab screen and manages the session around it. onCreate either runs the
 * logged-in setup (GPS check, tabs, chat providers) or hands off to LoginUtils, and a later
 * "CallLogin", "WXIsLogin" or "CallLogin2" string on EventBus runs the same setup. Each start
 * while logged in fetches a chat token and the user profile. A profile without a province or real
 * name opens a popup that walks province, city and district, then street, then village, with each
 * level's codes coming from the server, and then uploads the address. Dismissing that popup
 * unsaved while the stored profile has no village code logs the user out, and onDestroy releases
 * receivers, EventBus and location.
 */
package meeting.dajing.com.new_version;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.track.AMapTrackClient;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.xdandroid.hellodaemon.IntentWrapper;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.activity.BandPhoneActivity;
import meeting.dajing.com.activity.LoginActivity;
import meeting.dajing.com.util.LoginUtils;
import meeting.dajing.com.bean.CardBean;
import meeting.dajing.com.bean.DJUser;
import meeting.dajing.com.bean.FirstPageSelectedEvent;
import meeting.dajing.com.bean.GpsLocationRefershEvent;
import meeting.dajing.com.bean.LocationHelpBean;
import meeting.dajing.com.bean.LogingBackEvent;
import meeting.dajing.com.bean.OutLogingEvent;
import meeting.dajing.com.bean.RYTokenBean;
import meeting.dajing.com.bean.RefreshUserInfoEvent;
import meeting.dajing.com.bean.StarRecordVideoEvent;
import meeting.dajing.com.bean.UserCodeBean;
import meeting.dajing.com.bean.UserHamletBean;
import meeting.dajing.com.bean.UserQueryWorkingTimeBean;
import meeting.dajing.com.bean.WorkGrounpDetailBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.common.PrefUtils;
import meeting.dajing.com.fragment.ChatFragment;
import meeting.dajing.com.fragment.Plus_Fragment;
import meeting.dajing.com.fragment.PublicNotificationFragment;
import meeting.dajing.com.http.ApiManager;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.service.LocationService;
import meeting.dajing.com.service.NetworkChangeReceiver;
import meeting.dajing.com.service.ScreenReceiver;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.PermisionUtils;
import meeting.dajing.com.views.CommomDialogThreeKey;
import meeting.dajing.com.views.MessageFragment_Dialog;
import meeting.dajing.com.views.MyFragmentTabHosts;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

import retrofit2.Call;

/**
 * Most state is held in instance fields shared by the address popup, its network callbacks and the
 * two option pickers. The static fields let other code reach the tab host and the location service
 * without holding this activity.
 */
public class NewMainActivity extends FragmentActivity{

    private static final String CHANNEL_ID_SERVICE_RUNNING = "CHANNEL_ID_SERVICE_RUNNING";
    public static String fragmentIndex;
    public static boolean isWorkTime;

    private LayoutInflater mLayoutInflater;
    /**
     * Tab fragment classes in tab order. mImageArray and mTextArray are parallel to this array, so
     * all three must keep the same length and order, and initView takes the tab count from this
     * one.
     */
    private Class mFragmentArray[] = {
            TestNewsFragment.class,
            MeetingFragment.class,
            NewServiceFragment.class,
            ChatFragment.class,
            PublicNotificationFragment.class
    };
    /**
     * Indicator icon for each tab index. The icon at index 2 goes into the separate add image view
     * instead of the normal one.
     */
    private int[] mImageArray = new int[]{
            R.drawable.tab_news,
            R.drawable.tab_meeting,
            R.drawable.tab_more,
            R.drawable.tab_chat,
            R.drawable.tab_notification
    };
    /**
     * Tab labels, also used as tab tags. The label at index 2 is the tag that
     * Event(FirstPageSelectedEvent) compares against.
     */
    private String mTextArray[] = {"新闻", "会议", "加号", "会话","通知"};
    /**
     * Time in ms of the last back press that showed the exit hint. Starting at 0 means the first
     * press always shows the hint.
     */
    private long firstTime = 0;
    private IntentFilter intentFilter;
    private NetworkChangeReceiver networkChangeReceiver;
    private String TAG = "NewMainActivity";
    /**
     * Static so the instance made in onCreate can be reached elsewhere. Each new onCreate replaces
     * it, and onDestroy stops and destroys whichever one is stored.
     */
    public static LocationService locationService;
    /**
     * Static tab host, assigned in initView. Until a login lets initView run, it stays null or
     * holds the value from an earlier instance.
     */
    public static MyFragmentTabHosts mTabHost;
    /**
     * Created on first need and then reused, so repeated delayed runs never stack a second
     * background-activity prompt.
     */
    private CommomDialogThreeKey commomDialog;
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // The requested value is ignored and portrait is always applied, so no caller can rotate
        // this screen.
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    private LYSDkUtil lysDkUtil;
    double driving = 0;
    double walking = 0;
    List<LatLng> latLngs = new ArrayList<>();


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // Keeps the display on while this screen is visible; onResume sets the same flag again.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setAttributes(attrs);
        // Clearing the no-limits flag keeps the layout inside the system bars.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_main);
        locationService = new LocationService(this);
        locationService.startLocation(this);

        // A stored login lets the full setup run now. The handler is renewed here before
        // updateUrseInfo can post its delayed address check to it.
        if (BaseApplication.getLoginBean() != null) {
            handler = new Handler();
            PermisionUtils.verifyStoragePermissions(NewMainActivity.this);
            initGPS();
            initView();
            rongyunSet();
        } else {
            // Without a login, LoginUtils takes over. initView does not run, so lysDkUtil and the
            // tabs stay unset until a login string event arrives.
            LoginUtils.init(this);
        }
        // The preferences handle is created lazily and kept on BaseApplication, so later reads
        // reuse the same object.
        if (BaseApplication.locationSign == null) {
            BaseApplication.locationSign = getSharedPreferences("locationSign", MODE_PRIVATE);
        }
        // The empty string is returned when nothing has been stored yet. The value is only logged
        // here.
        String locationSign = BaseApplication.locationSign.getString("locationSign", "");

        Log.e("onLocationChanged", "locationSign:----read:" + locationSign);
        intentFilter = new IntentFilter();
        // Connectivity broadcasts go to NetworkChangeReceiver; onDestroy unregisters this
        // receiver.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        networkChangeReceiver = new NetworkChangeReceiver();
        registerReceiver(networkChangeReceiver, intentFilter);
        // The receiver is stored in the field so onDestroy can unregister the same instance.
        registerScreenSaverReceiver(screenReceiver = new ScreenReceiver());
        // Registration comes after setup and lasts until onDestroy. It is what lets the login
        // strings reach Event(String) when the screen opened without a login.
        EventBus.getDefault().register(this);
    }
    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, not only the first. The chat token and profile are therefore
        // fetched again each time the screen returns to the foreground with a login.
        if (BaseApplication.getLoginBean() != null) {
            initRY();
            updateUrseInfo();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(GpsLocationRefershEvent gpsLocationRefershEvent) {
        lysDkUtil.LocationRefre(gpsLocationRefershEvent.bdLocation);
    }
    /**
     * Sends the uid and the longitude, latitude and address from BaseApplication.bdLocation. It
     * returns early without a login, and the server reply is ignored. bdLocation must already be
     * set when a login exists.
     */
    private void uploadLocation() {
        if (BaseApplication.getLoginBean() == null)
            return;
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
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LogingBackEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String event) {
        Log.e("LoginTest", " Event start = ");
        if ("CallLogin".equals(event) || "WXIsLogin".equals(event)) {
            PermisionUtils.verifyStoragePermissions(NewMainActivity.this);
            initGPS();
            initView();
            rongyunSet();
            intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            networkChangeReceiver = new NetworkChangeReceiver();
            registerReceiver(networkChangeReceiver, intentFilter);
            initRY();
            updateUrseInfo();
        } else if ("CallLogin2".equals(event)) {
            PermisionUtils.verifyStoragePermissions(NewMainActivity.this);
            initGPS();
            initView();
            rongyunSet();
            intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            networkChangeReceiver = new NetworkChangeReceiver();
            registerReceiver(networkChangeReceiver, intentFilter);
            initRY();
            updateUrseInfo();
        }

    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * Asks the server for a chat token for the logged-in uid and passes it to
     * BaseApplication.RongIMConnect. An unsuccessful reply or a network error is only logged. Call
     * this only with a login bean, because its uid is read before the request is sent.
     */
    private void initRY() {
        DJUser loginBean = BaseApplication.getLoginBean();
        Log.e("LoginTest", " initRY uid = " + loginBean.getUid());
        Call<BaseBean<RYTokenBean>> call = Service.getApiManager().getToken(loginBean.getUid());
        call.enqueue(new CBImpl<BaseBean<RYTokenBean>>() {
            @Override
            protected void success(BaseBean<RYTokenBean> ryTokenBeanBaseBean) {
                Log.e("LoginTest", " initRY  success = " + loginBean.getUid());
                if (ryTokenBeanBaseBean.isSuccess()) {
                    RYTokenBean data = ryTokenBeanBaseBean.getData();
                    BaseApplication.RongIMConnect(data.getToken());
                } else {
                    Log.e("LoginTest", " initRY  success else= " + loginBean.getUid());
                }
            }

            @Override
            protected void error(AppError error) {
                Log.e("LoginTest", " initRY error = " + loginBean.getUid());
                super.error(error);
            }
        });
    }

    /**
     * Refreshes the stored profile from the server and acts on it: it may send the user to bind a
     * phone, schedules the address check, sets the display name and downloads two images to
     * external storage. Nothing happens unless the reply succeeds and the activity is still alive.
     */
    private void updateUrseInfo() {
        Log.e("LoginTest", " updateUrseInfo start = ");

        // Returns quietly when there is no login or no uid, so no request is sent.
        if (BaseApplication.getLoginBean() == null || BaseApplication.getLoginBean().getUid() == null) {
            return;
        }
        ApiManager apiManager = Service.getApiManager();
        Call<BaseBean<DJUser>> call = apiManager.getUserInfo(BaseApplication.getLoginBean().getUid());
        call.enqueue(new CBImpl<BaseBean<DJUser>>() {
            @Override
            protected void success(BaseBean<DJUser> djUserBaseBean) {
                // A screen closed meanwhile takes nothing from the answer.
                if (djUserBaseBean.isSuccess() && !isDestroyed()) {
                    DJUser data = djUserBaseBean.getData();
                    // The fresh profile replaces the stored login bean. Later reads, such as
                    // getVillage_code in the popup's dismiss listener, see the server values.
                    BaseApplication.setLoginBean(data);
                    // An empty or null mobile number opens BandPhoneActivity with the uid. The
                    // rest of this method still runs.
                    if (TextUtils.isEmpty(data.getMobile())) {
                        startActivity(new Intent(NewMainActivity.this, BandPhoneActivity.class).putExtra("uid", data.getUid()));
                    }

                    // The address check waits one second on the main handler. It uses the data
                    // captured from this reply and does not re-read the stored bean.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //判断是否设置好地址
                            bindAddressSet(data);
                        }
                    }, 1000);

                    // The display name is the real name when it has at least one character,
                    // otherwise the nickname.
                    if (data.getTruename() != null && data.getTruename().length() > 0) {
                        BaseApplication.userName = data.getTruename();
                    } else {
                        BaseApplication.userName = data.getNickname();
                    }

                    // Creates the image folder on external storage so the two bitmaps below can be
                    // written under it.
                    File file = new File(Environment.getExternalStorageDirectory() + "/dajing/image/");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // The image at getOld is downloaded as a bitmap and written as PNG bytes to
                    // the path in bigWaterImage. The getNews image below goes to smellWaterImage
                    // the same way.
                    GlideApp
                            .with(NewMainActivity.this)
                            .asBitmap()
                            .load(data.getOld())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                    // The quality value 100 has no effect here, because PNG is
                                    // lossless.
                                    resource.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                    // copy writes nothing unless external storage is mounted.
                                    copy(BaseApplication.bigWaterImage, baos.toByteArray());
                                    try {
                                        baos.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                    GlideApp
                            .with(NewMainActivity.this)
                            .asBitmap()
                            .load(data.getNews())
                            .into(new SimpleTarget<Bitmap>() {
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
            }
        });
    }

    /**
     * Main-thread handler for delayed work. onCreate assigns a new one on the logged-in path.
     */
    private Handler handler = new Handler();

    private void bindAddressSet(DJUser user) {
        // Null and empty both count as missing, and either field alone is enough. For example, a
        // province of "x" with a real name of "" still opens the popup.
        if (user.getAtprovince() == null || user.getAtprovince().equals("") || user.getTruename() == null || "".equals(user.getTruename())) {
            picker = true;
            initPopupWindow();
        }
    }
    /**
     * Set once the user confirms a complete address. The dismiss listener then skips the forced
     * logout.
     */
    boolean isAddressSaved = false;
    /**
     * True from the moment the popup is built until the forced logout runs.
     */
    private boolean isInitPopupWindow = false;

    /**
     * Builds and shows the address popup, prefilled from the last location, and wires each level.
     * Province, city and district open the city wheel; street and village open server-backed
     * pickers. The confirm button validates every code and the name before saving.
     */
    protected void initPopupWindow() {
        isInitPopupWindow=true;
        picker = true;
        // With no location yet, an empty AMapLocation is used so the getters below can be called.
        AMapLocation bdLocation = BaseApplication.bdLocation;
        if (BaseApplication.bdLocation == null) {
            bdLocation = new AMapLocation("");
        }
        province = bdLocation.getProvince();
        city = bdLocation.getCity();
        district = bdLocation.getDistrict();
        MyToast.show("必须设置正确，以便更新数据\n\n              否则将退出应用",1);
        final View backhomeView = getLayoutInflater().inflate(R.layout.dialog_message_fragment, null);
        // Focusable popup sized to its content. The dimmed background set by backgroundAlpha(0.5f)
        // is undone when it is dismissed.
        popupWindow = new PopupWindow(backhomeView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.dialog_message_fragment, null), Gravity.CENTER_VERTICAL, 0, 0);
        // A background drawable makes outside touches dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setContentView(backhomeView);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Every dismissal restores full window alpha, saved or not.
                backgroundAlpha(1f);
                if (isAddressSaved) return;
                //没有保存地址退出当前用户返回首页重新登录
                if (BaseApplication.getLoginBean().getVillage_code() == null || BaseApplication.getLoginBean().getVillage_code().equals("") || BaseApplication.getLoginBean().getVillage_code().equals("0")) {
                    // The logout reply is ignored. Local state is cleared right after the call,
                    // without waiting for it.
                    Call<BaseBean<String>> outLogin = Service.getApiManager().outLogin(BaseApplication.deveicID, BaseApplication.getLoginBean().getUid());
                    outLogin.enqueue(new CBImpl<BaseBean<String>>() {
                        @Override
                        protected void success(BaseBean<String> stringBaseBean) {
                        }
                    });
                    BaseApplication.setLoginBean(null);
                    BaseApplication.setLoginState(false);
                    // OutLogingEvent tells other subscribers that the login has been cleared.
                    EventBus.getDefault().post(new OutLogingEvent());


                    //跳登录页面
                    Intent intent = new Intent(NewMainActivity.this, LoginActivity.class);
                    MyToast.show("必须设置正确的地址，以便更新数据");
                    // CLEAR_TASK with NEW_TASK removes this activity and every other one in the
                    // task, so back cannot return here.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    isInitPopupWindow=false;
                }
            }
        });
        backgroundAlpha(0.5f);

        scander_infocard = (TextView) backhomeView.findViewById(R.id.scander_infocard);
        scander_infocard.setText("取消");
        closed_iv = (ImageView) backhomeView.findViewById(R.id.closed_iv);
        enter = (TextView) backhomeView.findViewById(R.id.enter);

        tv_province = (TextView) backhomeView.findViewById(R.id.tv_province);
        tv_city = (TextView) backhomeView.findViewById(R.id.tv_city);
        tv_areas = (TextView) backhomeView.findViewById(R.id.tv_areas);
        tv_street = (TextView) backhomeView.findViewById(R.id.tv_street);
        tv_hamlet = (TextView) backhomeView.findViewById(R.id.tv_hamlet);
        ed_name = (EditText) backhomeView.findViewById(R.id.ed_name);
        backhomeView.findViewById(R.id.tv_name);
        backhomeView.findViewById(R.id.tv_namec);
        // Reads the location again. When bdLocation is null, the empty values from above stay.
        if (BaseApplication.bdLocation != null) {
            province = BaseApplication.bdLocation.getProvince();
            city = BaseApplication.bdLocation.getCity();
            district = BaseApplication.bdLocation.getDistrict();
        }
        // Looks up the codes for the prefilled names, so a user who keeps the prefill can still
        // pass the code checks on confirm. An unsuccessful reply leaves the codes as they were.
        Call<BaseBean<UserCodeBean>> codeCall = Service.getApiManager().getUserAddressCode(province, city, district);
        codeCall.enqueue(new CBImpl<BaseBean<UserCodeBean>>() {
            @Override
            protected void success(BaseBean<UserCodeBean> userCodeBeanBaseBean) {
                if (userCodeBeanBaseBean.isSuccess()) {
                    UserCodeBean data = userCodeBeanBaseBean.getData();
                    proviceCode = data.getProvince_code();
                    cityCode = data.getCity_code();
                    areaCode = data.getArea_code();
                }
            }
        });
        tv_province.setText(province);
        tv_city.setText(city);
        tv_areas.setText(district);
        tv_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCityPicker1();
            }
        });
        tv_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCityPicker1();
            }
        });
        tv_areas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCityPicker1();
            }
        });
        // A street list needs a district code first. selectEnable blocks a second request while
        // one is pending, and both callbacks of getStreet set it back.
        tv_street.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (areaCode == null || areaCode.equals(""))
                    MyToast.show("请先选择县/区", 1);
                else {
                    if (selectEnable) {
                        selectEnable = false;
                        getStreet();
                    }
                }
            }
        });
        // The same guard applies to the village list, which needs a street code first.
        tv_hamlet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (streetCode == null || streetCode.equals(""))
                    MyToast.show("请先选择镇/街道", 1);
                else {
                    if (selectEnable) {
                        selectEnable = false;
                        getHamlet();

                    }
                }
            }
        });

        // Closing or cancelling dismisses the popup. This runs the dismiss listener, which may log
        // the user out.
        closed_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        });
        scander_infocard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        });
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks each level from top to bottom and reports only the first missing one. The
                // province code needs at least 2 characters and every lower code at least 3. For
                // example, a cityCode of "12" gets the city prompt even when the later codes are
                // set.
                if (proviceCode == null || proviceCode.length() < 2) {
                    MyToast.show("请选择省", 1);
                } else if (cityCode == null || cityCode.length() < 3) {
                    MyToast.show("请选择市", 1);
                } else if (areaCode == null || areaCode.length() < 3) {
                    MyToast.show("请选择县/区", 1);
                } else if (streetCode == null || streetCode.length() < 3) {
                    MyToast.show("请选择镇/街道", 1);
                } else if (village_code == null || village_code.length() < 3) {
                    MyToast.show("请选择乡村/居委会", 1);
                } else if (ed_name == null || ed_name.getText().length() < 2) {
                    MyToast.show("请输入真实姓名", 1);
                } else {
                    // Marked as saved before the request, so a dismissal while the request runs no
                    // longer logs out.
                    isAddressSaved = true;
                    // The province, city and district codes are fetched again from the current
                    // names, replacing any ids the city wheel set. Only a successful reply goes on
                    // to getAddress. The street and village codes are kept from the pickers.
                    Call<BaseBean<UserCodeBean>> codeCall = Service.getApiManager().getUserAddressCode(province, city, district);
                    codeCall.enqueue(new CBImpl<BaseBean<UserCodeBean>>() {
                        @Override
                        protected void success(BaseBean<UserCodeBean> userCodeBeanBaseBean) {
                            if (userCodeBeanBaseBean.isSuccess()) {

                                UserCodeBean data = userCodeBeanBaseBean.getData();
                                proviceCode = data.getProvince_code();
                                cityCode = data.getCity_code();
                                areaCode = data.getArea_code();
                                getAddress();
                            }
                        }
                    });

                }
            }
        });
    }

    /**
     * Codes for each address level, filled by the code lookup, the city wheel and the two option
     * pickers. A reset to "" marks a level as not chosen.
     */
    private String proviceCode, cityCode, areaCode, streetCode, village_code;
    private EditText ed_name;
    private TextView tv_areas, tv_province, tv_city, tv_street, tv_hamlet;
    private ImageView closed_iv;
    private TextView scander_infocard, enter;
    /**
     * Set to null after each dismissal. getAddress and the close buttons dismiss it without a null
     * check.
     */
    private PopupWindow popupWindow;

    private void getAddress() {
        // Uploads the names and codes of all five levels, a fixed "1", and the trimmed real name.
        Call<BaseBean<String>> call = Service.getApiManager().uploadUserAddress(BaseApplication.getLoginBean().getUid(), province, city,
                district, street, hamlet, proviceCode, cityCode, areaCode, streetCode, village_code, "1",
                ed_name.getText().toString().trim());
        call.enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> stringBaseBean) {
                // On success the popup closes; with isAddressSaved already true, the dismissal
                // skips the logout. RefreshUserInfoEvent then lets subscribers reload the profile.
                code = true;
                popupWindow.dismiss();
                popupWindow = null;
                EventBus.getDefault().post(new RefreshUserInfoEvent());
            }
        });
    }

    /**
     * Names chosen in the pickers, sent together with the codes in getAddress.
     */
    String street;
    String hamlet;
    String province, city, district;
    private OptionsPickerView pvCustomOptions, pvCustomOptions1;
    private boolean picker = true;
    /**
     * One wheel instance is reused. Each opening calls init and gives it a new config.
     */
    private CityPickerView cityPickerView = new CityPickerView();
    /**
     * Options for the street picker (cardItem) and the village picker (cardItem1). Each is cleared
     * and refilled on every fetch.
     */
    private ArrayList<CardBean> cardItem = new ArrayList<>();
    private ArrayList<CardBean> cardItem1 = new ArrayList<>();
    private boolean code = false;

    private void selectCityPicker1() {
        // Opens the province-city-district wheel, starting at the current names.
        cityPickerView.init(this);
        //配置picker参数
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择所在地区")
                .titleTextSize(15)
                .confirTextColor("#333333")
                .confirmTextSize(15)
                .cancelTextColor("#333333")
                .cancelTextSize(15)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)          //显示省市县
                .showBackground(false)
                .drawShadows(true)
                .province(province)
                .city(city)
                .district(district)
                .build();
        cityPickerView.setConfig(cityConfig);
        //监听选择点击事件及返回结果
        cityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province1, CityBean city1, DistrictBean district1) {
                // The new names and the wheel's ids become the three top levels. The ids become
                // strings by concatenation with "".
                province = province1.getName();
                city = city1.getName();
                district = district1.getName();
                tv_province.setText(province);
                tv_city.setText(city);
                tv_areas.setText(district);
                proviceCode = province1.getId() + "";
                cityCode = city1.getId() + "";
                areaCode = district1.getId() + "";
                // Releases the guard so the street list can be fetched for the new district.
                selectEnable = true;
                // Street and village are cleared because they belonged to the previous district.
                // This forces the user to pick them again before confirm passes.
                tv_street.setText("");
                street = "";
                streetCode = "";
                tv_hamlet.setText("");
                hamlet = "";
                village_code = "";
            }

            @Override
            public void onCancel() {
                // Cancel also releases the guard, so street and village taps work again.
                selectEnable = true;
                super.onCancel();
            }
        });
        //显示
        cityPickerView.showCityPicker();
    }

    private boolean selectEnable = true;

    private void getStreet() {
        // Fetches the streets under areaCode.
        Call<BaseBean<List<UserHamletBean>>> cityCall = Service.getApiManager().getUserStreet(areaCode);
        cityCall.enqueue(new CBImpl<BaseBean<List<UserHamletBean>>>() {
            @Override
            protected void success(BaseBean<List<UserHamletBean>> listBaseBean) {
                // The guard is released before the result is checked, so any reply, even an
                // unsuccessful one, lets the user tap again.
                selectEnable = true;
                Log.e("listBaseBean", String.valueOf(listBaseBean.getData()));
                if (listBaseBean.isSuccess()) {
                    // Each entry becomes a CardBean of code and name, in server order; the row
                    // index later selects from this list.
                    cardItem.clear();
                    for (int i = 0; i < listBaseBean.getData().size(); i++) {
                        cardItem.add(new CardBean(listBaseBean.getData().get(i).getCode(), listBaseBean.getData().get(i).getName()));
                    }
                    // The picker is rebuilt on each fetch so it holds the new list. It is shown
                    // only when the list is not empty and it is not already up; an empty list
                    // shows nothing.
                    initCustomOptionPicker();
                    if (listBaseBean.getData().size() > 0) {
                        if (!pvCustomOptions.isShowing()) {
                            pvCustomOptions.show();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    picker=true;
                                }
                            },350);
                        }
                    }
                }
            }

            @Override
            protected void error(AppError error) {
                // A network failure also releases the guard and asks the user to check the
                // connection.
                super.error(error);
                selectEnable = true;
                MyToast.show("请检查网络是否连接", Toast.LENGTH_SHORT);
            }
        });
    }

    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局

        // Builds the street picker as a bottom dialog over cardItem. Choosing a row sets the
        // street name and code and clears the village level below it.
        pvCustomOptions = new OptionsPickerBuilder(NewMainActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the selected row in cardItem. The other wheel indices are unused
                // because only one level is set.
                String tx = cardItem.get(options1).getPickerViewText();
                tv_street.setText(tx);
                street = tx;
                streetCode = cardItem.get(options1).getId();
                Log.e("streetCode", streetCode);
                picker=false;
                tv_hamlet.setText("");
                hamlet = "";
                village_code = "";
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {//可设置自定义布局
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        v.findViewById(R.id.tv_cancel);
                        TextView tv_name = (TextView) v.findViewById(R.id.tv_name);//标题
                        tv_name.setText("选择镇/街道");
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The finish button makes the picker report its current row
                                // through onOptionsSelect and then closes it.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .isDialog(true)//是否显示为对话框样式
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2.5f)
                .setOutSideCancelable(true)
                .build();

        //pickerviw对话框显示的时候弹出动画,可以写单独actionsheet底部弹出
        Dialog mDialog = pvCustomOptions.getDialog();
        Window dialogWindow = mDialog.getWindow();
        // The dialog's window can be null, so the animation, gravity and width are only applied
        // when it exists.
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样
            dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        //条件选择器添加数据
        pvCustomOptions.setPicker(cardItem);
    }

    private void getHamlet() {
        // Same flow as getStreet, but for the villages under streetCode: it fills cardItem1 and
        // rebuilds the village picker.
        Call<BaseBean<List<UserHamletBean>>> cityCall = Service.getApiManager().getUserHamlet(streetCode);
        cityCall.enqueue(new CBImpl<BaseBean<List<UserHamletBean>>>() {
            @Override
            protected void success(BaseBean<List<UserHamletBean>> listBaseBean) {//查询乡/居委会
                selectEnable=true;
                Log.e("listBaseBean", String.valueOf(listBaseBean.getData()));
                if (listBaseBean.isSuccess()) {
                    cardItem1.clear();
                    for (int i = 0; i < listBaseBean.getData().size(); i++) {
                        cardItem1.add(new CardBean(listBaseBean.getData().get(i).getCode(), listBaseBean.getData().get(i).getName()));
                    }
                    initCustomOptionPicker1();
                    if (listBaseBean.getData().size() > 0) {
                        if (!pvCustomOptions1.isShowing()){
                            pvCustomOptions1.show();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    picker=true;
                                }
                            },350);
                        }
                    }
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                selectEnable=true;
                MyToast.show("请检查网络是否连接", Toast.LENGTH_SHORT);
            }
        });
    }

    private void initCustomOptionPicker1() {//条件选择器初始化，自定义布局

        // Village picker. Choosing a row sets hamlet and village_code, the last code the confirm
        // button checks.
        pvCustomOptions1 = new OptionsPickerBuilder(NewMainActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = cardItem1.get(options1).getPickerViewText();
                tv_hamlet.setText(tx);
                hamlet = tx;
                village_code = cardItem1.get(options1).getId();
                picker=true;
                Log.e("village_code", village_code);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {//可设置自定义布局
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        v.findViewById(R.id.tv_cancel);
                        TextView tv_name = (TextView) v.findViewById(R.id.tv_name);//标题
                        tv_name.setText("选择乡村居委会");
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions1.returnData();
                                pvCustomOptions1.dismiss();
                            }
                        });
                    }
                })
                .isDialog(true)//是否显示为对话框样式
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2.5f)
                .setOutSideCancelable(true)
                .build();

        //pickerviw对话框显示的时候弹出动画,可以写单独actionsheet底部弹出
        Dialog mDialog = pvCustomOptions1.getDialog();
        Window dialogWindow = mDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样
            dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        //条件选择器添加数据
        pvCustomOptions1.setPicker(cardItem1);
    }

    private void showAddressSetDialog() {
        // Loads the top-level entries with parent code "0" and shows them in
        // MessageFragment_Dialog. An unsuccessful reply shows nothing.
        Call<BaseBean<List<UserHamletBean>>> proviceCall = Service.getApiManager().getUserProvice("0");
        proviceCall.enqueue(new CBImpl<BaseBean<List<UserHamletBean>>>() {
            @Override
            protected void success(BaseBean<List<UserHamletBean>> listBaseBean) {
                if (listBaseBean.isSuccess()) {
                    List<UserHamletBean> userProviceBeanList = listBaseBean.getData();
                    //设置弹窗
                    MessageFragment_Dialog messageFragment_dialog = new MessageFragment_Dialog(NewMainActivity.this, R.style.dialog);
                    messageFragment_dialog.show();
                    messageFragment_dialog.setData(userProviceBeanList);
                }
            }
        });
    }

    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole window: 0.5 dims it behind the popup and 1 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    /**
     * Writes the bytes to the given path, replacing any file already there. Nothing is written
     * when external storage is not mounted, and IO errors are only printed.
     */
    public static void copy(String filename, byte[] bytes) {
        try {
            //判断是否挂载了SD卡
            String storageState = Environment.getExternalStorageState();
            if (storageState.equals(Environment.MEDIA_MOUNTED)) {
                FileOutputStream output = new FileOutputStream(filename);     //创建输出流
                output.write(bytes);      //写入到SD卡
                output.close();                 //关闭输出流
            }

        } catch (IOException e) {
            e.printStackTrace();

        }
    }

    private void rongyunSet() {
        // Turns on the new-message indicator and turns off the unread indicator in RongIM's chat
        // views.
        RongIM.getInstance().enableNewComingMessageIcon(true);
        RongIM.getInstance().enableUnreadMessageIcon(false);
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {

            @Override
            public UserInfo getUserInfo(String userId) {
                Log.e(TAG, "Rong getUserInfo: " + userId);
                if (userId != null && !"null".equals(userId)) {
                    Call<BaseBean<DJUser>> call = Service.getApiManager().getUserInfo(userId);
                    call.enqueue(new CBImpl<BaseBean<DJUser>>() {
                        @Override
                        protected void success(BaseBean<DJUser> djUserBaseBean) {
                            if (djUserBaseBean.isSuccess()) {
                                DJUser data = djUserBaseBean.getData();
                                if (data.getUid() != null) {
                                    Uri uri = Uri.parse(data.getAvatar());
                                    String name = "";
                                    // Here the real name needs at least two characters; otherwise
                                    // the nickname is used.
                                    if (data.getTruename() != null && data.getTruename().length()>1) {
                                        name = data.getTruename();
                                    } else {
                                        name = data.getNickname();
                                    }
                                    UserInfo userInfo = new UserInfo(data.getUid(), name, uri);
                                    RongIM.getInstance().refreshUserInfoCache(userInfo);//更新融云本地用户
                                    EventBus.getDefault().post(userInfo);//会话页顶部的最近会话随之显示名字
                                }
                            }
                        }
                    });
                }
                return null;
            }
        }, true);
        RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
            @Override
            public Group getGroupInfo(String groupId) {
                Log.e(TAG, "Rong getGroupInfo: " + groupId);
                Call<BaseBean<WorkGrounpDetailBean>> baseBeanCall
                        = Service.getApiManager().GetWorkGroupByID(BaseApplication.getLoginBean().getUid(), groupId);
                baseBeanCall.enqueue(new CBImpl<BaseBean<WorkGrounpDetailBean>>() {
                    @Override
                    protected void success(BaseBean<WorkGrounpDetailBean> workGrounpDetailBeanBaseBean) {

                        if (workGrounpDetailBeanBaseBean.isSuccess()) {
                            WorkGrounpDetailBean data = workGrounpDetailBeanBaseBean.getData();
                            if (data.getName()!=null&&groupId!=null&&data.getLogo()!=null){
                                Group group = new Group(groupId, data.getName(), Uri.parse(data.getLogo()));
                                RongIM.getInstance().refreshGroupInfoCache(group);
                            }

                        }
                    }
                });
                return null;
            }
        }, true);

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void initView() {
        // Starts LYSDkUtil, builds one tab for each entry in mFragmentArray, then handles the
        // background-activity prompt.
        lysDkUtil = LYSDkUtil.init();
        lysDkUtil.start(this);
        mLayoutInflater = LayoutInflater.from(this);
        mTabHost = (MyFragmentTabHosts) findViewById(android.R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        // Clearing first lets a repeat call after a login event rebuild the tabs instead of adding
        // a second set.
        mTabHost.clearAllTabs();

        int count = mFragmentArray.length;
        for (int i = 0; i < count; i++) {
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(mTextArray[i]).setIndicator(getTabItemView(i));
            mTabHost.addTab(tabSpec, mFragmentArray[i], null);
            mTabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.tabhost_bg);
        }
        // Index 1 is MeetingFragment, so the screen opens on the meeting tab.
        mTabHost.setCurrentTab(1);
        boolean locationSet = PrefUtils.getBoolean(BaseApplication.app, "locationSet", false);
        // An is_js of "0" or a stored locationSet flag means no prompt is needed, and every
        // LocationHelpBean row is deleted. Otherwise the prompt is considered after 4 seconds.
        if ("0".equals(BaseApplication.getLoginBean().getIs_js()) || locationSet) {

            DataSupport.deleteAll(LocationHelpBean.class);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // The prompt is skipped once BackRunSwitch is stored as true.
                    boolean BackRunSwitch = PrefUtils.getBoolean(BaseApplication.app, "BackRunSwitch", false);
                    if (!BackRunSwitch) {
                        if (commomDialog == null) {
                            commomDialog = new CommomDialogThreeKey(NewMainActivity.this, R.style.dialog,
                                    "        由于您当前的手机系统可能会终止正常的工作定位记录过程……        \n\n请您开启 【允许后台活动】 权限，以保证正常记录工作",
                                    new CommomDialogThreeKey.OnCloseListener() {
                                        @Override
                                        public void onClick(Dialog dialog, boolean confirm) {
                                            // Only confirm opens LocationHelpActivity; the other
                                            // outcomes just close the dialog.
                                            if (confirm) {
                                                ActivityUtil.startActivity(NewMainActivity.this, LocationHelpActivity.class);
                                            }
                                        }
                                    });
                        }
                        // The delayed run may fire after the screen has closed. The dialog is
                        // therefore shown only while the activity is alive and the dialog is not
                        // already up.
                        if (!(NewMainActivity.this.isFinishing() || isDestroyed())) {
                            if (!commomDialog.isShowing()) {
                                commomDialog.show();
                                commomDialog.setStr("        由于您当前的手机系统可能会终止正常的工作定位记录过程……                \n\n" +
                                                "        请您开启 【允许后台活动】 权限，以保证正常记录工作",
                                        "不记录", "已开启", "立即开启");
                            }
                        }
                    }
                }
            }, 4000);
        }

    }

    /**
     * 给Tab按钮设置图标和文字
     */
    private View getTabItemView(int index) {
        // Index 2 shows only the add icon and hides the image and label. Every other index shows
        // its icon and label from the parallel arrays.
        View view = mLayoutInflater.inflate(R.layout.tab_item_view, null);
        if (index == 2) {
            ImageView iv_add = view.findViewById(R.id.iv_add);
            iv_add.setVisibility(View.VISIBLE);
            iv_add.setImageResource(mImageArray[index]);
            ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
            imageView.setVisibility(View.GONE);
            TextView textView = (TextView) view.findViewById(R.id.textview);
            textView.setVisibility(View.GONE);
        } else {
            ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
            imageView.setImageResource(mImageArray[index]);
            TextView textView = (TextView) view.findViewById(R.id.textview);
            textView.setText(mTextArray[index]);
        }
        return view;
    }


    private void initGPS() {
        final LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // 判断GPS模块是否开启，如果没有则开启
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            MyToast.show("请打开GPS");
            //跳转GPS设置界面
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("请打开GPS连接");
            dialog.setMessage("体验智能旅游，请打开GPS");
            dialog.setPositiveButton("开启", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // 转到手机设置界面，用户设置GPS
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    MyToast.show("打开后直接点击返回键即可，若不打开返回下次将再次出现");
                    // Request code 1 brings control back to onActivityResult, which calls initGPS
                    // again. The dialog returns until GPS is on or the user cancels.
                    startActivityForResult(intent, 1); // 设置完成后返回到原来的界面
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


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the location settings screen started from initGPS.
        if (requestCode == 1) {
            initGPS(); // 设置完成后再次调用
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied permission clears the flag. A toast is shown for each denied entry except the
        // one at index 7. When every permission is granted and Plus_Fragment's flag is set,
        // StarRecordVideoEvent is posted.
        if (requestCode == 1) {
            boolean isSucenss = true;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    isSucenss = false;
                    if (i != 7) {
                        MyToast.show("权限申请失败,请重新授权");
                    }
                }
            }
            if (isSucenss && Plus_Fragment.isApplyVideoAndAudioPremission) {
                EventBus.getDefault().post(new StarRecordVideoEvent());
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The video player gets the back key first; if it consumes the key, nothing else
            // happens.
            if (VideoViewManager.instance().onBackPressed()) return true;
            long secondTime = System.currentTimeMillis();
            // Two presses within 2000 ms exit. For example, with firstTime 0, a press at 10000
            // gives 10000 > 2000, so it shows the hint and stores 10000. A press at 11500 then
            // gives 1500 and exits.
            if (secondTime - firstTime > 2000) {//如果两次按键时间间隔大于2秒，则不退出
                Toast.makeText(NewMainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;//更新firstTime
                return true;
            } else {
                //保存首页选中状态
                PrefUtils.putString(BaseApplication.appContext, "scenic_id", BaseApplication.currentSenoicId);
                PrefUtils.putInt(BaseApplication.appContext, "lanauage_id", BaseApplication.languangeIndex);
                PrefUtils.putInt(BaseApplication.appContext, "yanxue_id", BaseApplication.yanxueIndex);

                // Finishes every activity in BaseApplication's list, then stops and destroys
                // location before finishing this one.
                for (int i = 0; i < BaseApplication.activityList.size(); i++) {
                    BaseApplication.activityList.get(i).finish();
                }
                locationService.stopLocation();
                locationService.destroyLocation();
                finish();
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    private void stopLocation () {
        // Stops updates and then destroys the location client; onDestroy calls this.
        locationService.stopLocation();
        locationService.destroyLocation();

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean isIgnoringBatteryOptimizations() {
        // Stays false when PowerManager is unavailable. Otherwise it reports whether this package
        // is exempt from battery optimization.
        boolean isIgnoring = false;
        PowerManager powerManager = (PowerManager)getSystemService(POWER_SERVICE);
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(getPackageName());
        }
        return isIgnoring;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void requestIgnoreBatteryOptimizations() {
        try {
            // Opens the system prompt for this package. Exceptions, such as no activity handling
            // the intent, are only printed.
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //后台运行activity防止黑屏锁屏
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onResume() {
        super.onResume();
        // Keep-screen-on is set again on every resume.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    ScreenReceiver screenReceiver;

    public void registerScreenSaverReceiver(ScreenReceiver screenReceiver) {
        // The given receiver gets both screen-off and screen-on broadcasts.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(screenReceiver, intentFilter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FirstPageSelectedEvent event) {
        // Any tab other than the add tab makes the tab bar visible again. The add tab leaves
        // visibility unchanged.
        if (!event.tabID.equals("加号")) {
            mTabHost.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // lysDkUtil exists only if initView ran, so it is stopped only in that case.
        if (lysDkUtil != null) {
            lysDkUtil.onStop();
        }
        super.onDestroy();
        // Unregistered before the "finsh" post below, so this activity does not receive its own
        // string.
        EventBus.getDefault().unregister(this);
        stopLocation();
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException.
            // Only a message containing "Receiver not registered" is swallowed; any other cause is
            // rethrown.
            unregisterReceiver(networkChangeReceiver);
        } catch (IllegalArgumentException e) {
            if (e.getMessage().contains("Receiver not registered")) {
                // Ignore this exception. This is exactly what is desired
            } else {
                // unexpected, re-throw
                throw e;
            }
        }

        try {
            unregisterReceiver(screenReceiver);
        } catch (IllegalArgumentException e) {
            if (e.getMessage().contains("Receiver not registered")) {
                // Ignore this exception. This is exactly what is desired
            } else {
                // unexpected, re-throw
                throw e;
            }
        }

        // Cancels the timer and clears the field when one exists.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Tells the other EventBus subscribers that this screen has been destroyed.
        EventBus.getDefault().post("finsh");
    }

    private Timer timer;

    private long trackId;
    private long terminalId;
    private AMapTrackClient aMapTrackClient;
    private Polyline polyline;
    private double mileage = 0;
    private boolean isGatherRunning;
    private String mark;
    private String pid;
    private UserQueryWorkingTimeBean userQueryWorkingTimeBean;

    private boolean isLoad;



    @Override
    public void onBackPressed() {
        // Back is handed to IntentWrapper instead of super, so the default finish is not run from
        // here.
        IntentWrapper.onBackPressed(this);
    }

}
