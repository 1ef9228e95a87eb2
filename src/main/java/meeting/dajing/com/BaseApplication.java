/*
 * Initializes the app's SDKs and global state when the process starts, and keeps that state in
 * public static fields that the rest of the program reads and writes. onCreate registers the push
 * agent in every process. Only in the main process does it set the app and appContext singletons,
 * route notification clicks, start the IM SDK with its listeners and interceptor, connect, and
 * fetch the examine setting. Login data is stored in preferences as JSON and parsed again on every
 * getLoginBean call, so the static helpers and message listeners need appContext to be set first.
 * RongIMIsConnect is written by the connect callback and the status listener, and
 * checkRongIMConnect reads it to decide whether to reconnect. Incoming command messages are parsed
 * in cmdMsgProc and sent out as EventBus events.
 */
package meeting.dajing.com;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.navi.model.NaviLatLng;
import com.google.gson.GsonBuilder;
import com.iflytek.cloud.SpeechUtility;
import com.itgoyo.logtofilelibrary.LogToFileUtils;
import com.lzh.easythread.EasyThread;
import com.lzx.starrysky.StarrySky;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.vivo.push.PushClient;
import com.xdandroid.hellodaemon.DaemonEnv;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;
import io.rong.message.TextMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import meeting.dajing.com.activity.ConversationActivity;
import meeting.dajing.com.activity.MessageActivity;
import meeting.dajing.com.activity.MessageDetailActivity;
import meeting.dajing.com.activity.NewMessageNotificationActivity;
import meeting.dajing.com.activity.NotificationMeetingPeopleActivity;
import meeting.dajing.com.base.MyExtensionModule;
import meeting.dajing.com.bean.AttendMeetingEvent;
import meeting.dajing.com.bean.ConversationDataRefershEvent;
import meeting.dajing.com.bean.DJUser;
import meeting.dajing.com.bean.ExamineSetting;
import meeting.dajing.com.bean.GetSpotTreeBean;
import meeting.dajing.com.bean.LiveStreamChangeEvent;
import meeting.dajing.com.bean.LocationBean;
import meeting.dajing.com.bean.MapRecordBean;
import meeting.dajing.com.bean.MeetingStopSpeakEvent;
import meeting.dajing.com.bean.PeopleInfoCardChangeEvent;
import meeting.dajing.com.bean.RYTokenBean;
import meeting.dajing.com.bean.RecommendSpotBean;
import meeting.dajing.com.bean.RequestPeopleSpeakSuccessEvent;
import meeting.dajing.com.bean.RequestPeopleSpeakSuccessUMPushEvent;
import meeting.dajing.com.bean.StandardPeopleRequestSpeakEvent;
import meeting.dajing.com.bean.StandardUserSpeakEvent;
import meeting.dajing.com.bean.TmpConversitionBean;
import meeting.dajing.com.bean.UserQueryWorkingTimeBean;
import meeting.dajing.com.common.ACache;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.common.PrefUtils;
import meeting.dajing.com.common.TestToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.new_version.MeetingDetailAc;
import meeting.dajing.com.service.TraceServiceImpl;
import meeting.dajing.com.util.GetDeviceId;
import meeting.dajing.com.util.MyActivityManager;
import meeting.dajing.com.util.location.UtilsContextOfGaode;
import meeting.dajing.com.views.CopyMessage2;
import meeting.dajing.com.views.CopyMessageItemProvider;
import meeting.dajing.com.views.LiveMessage;
import meeting.dajing.com.views.LiveMessageItemProvider;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import retrofit2.Call;

import xcrash.XCrash;

public class BaseApplication extends Application {
    /**
     * 定位SP
     */
    public static final String SP_INFO = "locationSign";
    /**
     * Log tag shared by this class and all of its anonymous callbacks, including the static
     * connect helpers.
     */
    private static String TAG = "BaseApplication";
    public static SharedPreferences locationSign;
    public static boolean isServiceRunning = false;
    public static ExamineSetting examineSetting;
    public static int is_inspector;
    public static boolean isSelectedAutoUploadQuertData = false;
    /**
     * Set to this application only in the main process. isLogin, getLoginBean and the other static
     * helpers pass it to PrefUtils, so they depend on onCreate having run in that process.
     */
    public static Context appContext;
    public static ACache mCache;
    public static Boolean isFirst = true;
    public static String CODE = "";

    public static boolean DEBUG = false;
    public static int VIEW_MODE = 0;
    public static int isFirstSpotInfo = 0;
    public static BaseApplication app;//申明一个全局的application
    public static LocationBean locationBean;
    /**
     * Built in onCreate for the main process only, so it stays null in any other process.
     */
    public static EasyThread easyThread;
    public static String currentSenicName = "平江起义";//当前景区的名字

    public static AMapLocation bdLocation;
    public static int languangeIndex = 1;
    public static int yanxueIndex = 1;
    /**
     * 搜索
     */
    public static List<String> searchList = new ArrayList<>(8);

/**
 ***********************************地图模块***************************************
 */

    public static Class homeKeyActivity;
    /**
     * 导航模式
     */
    public static String naviMode;
    public static NaviLatLng naviEndPosition;
    public static int NaviIndex = 0;
    public static boolean isStartNavi;
    public static List<Activity> activityList = new ArrayList<>();
    public static List<Activity> travelActivityList = new ArrayList<>();
    public static boolean isShowRecommendSpotDialog = true;
    public static boolean isShowSpotGoodsDialog = true;
    public static List<RecommendSpotBean.Viewpoint> goBackGoList = new ArrayList<>();

    public static List<GetSpotTreeBean> naviLineGetTreeList = new ArrayList<>();
    public static String upLoadFaviorPointIdD = "";
    public static List<MapRecordBean> alreadNaviRecord = new ArrayList<>();
    public static boolean travelSpotListAcIsRun = false;
    public static boolean trafficFITtsIsPlay = false;
    //全局MediaPlayer
    public static MediaPlayer bMediaPlayer;
    public static Timer bTimer;

    /**
     * Read by MySendMessageListener.onSend: while true, each outgoing message is returned
     * unchanged; when false, onSend returns null instead of the message.
     */
    public static boolean isSendTmpMessage = true;
    public static String KEyBROAFCASTHEIGHT = "KEyBROAFCASTHEIGHT";
    public static List<NaviLatLng> naviWayPosition = new ArrayList<>();
    /**
     * Both image paths are built once, at class load, from the external storage root.
     */
    public static String bigWaterImage = Environment.getExternalStorageDirectory() + "/dajing/image/big.png";
    public static String smellWaterImage = Environment.getExternalStorageDirectory() + "/dajing/image/smell.png";
    public static long terminalId = 0;

    /**
     * Set to true as soon as a token request starts, before the result of that request is known.
     */
    public static boolean RongIMClientConnect ;
    /**
     * Becomes true on a successful connect or a CONNECTED status, and false when another client
     * takes over the session. checkRongIMConnect reconnects only while it is false.
     */
    public static boolean RongIMIsConnect = false;

    /**
     * Peer id of the current private conversation. It is written by conversation clicks, portrait
     * clicks and type 8 push clicks. The send listener and tmpConversitionRequest use it as the
     * target.
     */
    public static String userid;
    public static String userName;
    public static String conversationType;

    public static String messageTitle;

    /**
     * Replaced by the response to each sent message's temporary-conversation query, so it holds
     * the result of the latest query only.
     */
    private TmpConversitionBean tmpConversitionBean;
    /**
     * While true, being kicked offline by another client starts a reconnect; otherwise the
     * connection is left closed.
     */
    public static boolean isInMeeting = false;
    public static long locationDelayTime = 0;
    public static final long maxLocationDelayTimeDef = 60000;

    /**
     * -1 means no current meeting. The type 6 push branch uses this to choose between a speak
     * event and an attend event.
     */
    public static int meetingID = -1;   //当前的会议ID

    public static int nowActiveSpeakID = -1;     //当前会议状态时，系统正在发言的ID

    public static String pid;

    public static IWXAPI api;

    public static long trackId;

    /**
     * Null until push registration reports success; set by that callback.
     */
    public static String DeviceToken;

    public static String appStartImage;

    public static String currentSenoicId;

    public static UserQueryWorkingTimeBean userQueryWorkingTimeBean;

    /**
     * Goes up on every activity resume and down on every activity stop, via the lifecycle
     * callbacks registered in onCreate.
     */
    public static int acShowCount;

    /**
     * Taken from the stored "user_device_id" preference when present, otherwise computed by
     * GetDeviceId.
     */
    public static String deveicID;

    /**
     * True only when the running process name equals the package name. onCreate uses it to limit
     * most setup to the main process.
     */
    private boolean isMainProcess;

    public static String playAudioID;

    public static boolean isRecordLoging;

    /**
     * Push registration runs in every process. Everything else is gated on isMainProcess, so
     * secondary processes do not start the IM SDK, thread pool or database again.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // Processes declared with their own process name in the manifest get a name that differs
        // from the package name, so the comparison is false there. If no running process matches
        // the pid, getCurrentProcessName returns an empty string, which also gives false.
        isMainProcess = getApplicationContext().getPackageName().
                equals(getCurrentProcessName());


        /**
         * 初始化commonSdk
         * 参数1:上下文
         * 参数2:【友盟+】 AppKey
         * 参数3:渠道
         * 参数4:设备类型，UMConfigure.DEVICE_TYPE_PHONE为手机
         * 参数5:Push推送业务的secret
         */
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");

        //获取消息推送代理示例
        PushAgent mPushAgent = PushAgent.getInstance(this);
        //注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Log.i(TAG, "注册成功：deviceToken：-------->  " + deviceToken);
                // Stored globally so other code can read the token once registration has
                // completed; it is never cleared here.
                DeviceToken = deviceToken;
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.i(TAG, "注册失败：-------->  " + "s:" + s + ",s1:" + s1);
            }
        });

        // Everything below runs only in the main process, and this is where the static singletons
        // are assigned.
        if (isMainProcess) {
            app = this;
            appContext = this;
            StarrySky.init(this);
            LogToFileUtils.init(this);
            //初始化高德工具类
            UtilsContextOfGaode.init(this);
            // Registers TraceServiceImpl with the daemon helper and clears its stop flag, so the
            // service is not treated as stopped.
            DaemonEnv.initialize(this, TraceServiceImpl.class, Integer.parseInt("1500"));
            TraceServiceImpl.sShouldStopService = false;
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
            /*
              推送  点击自定义行为处理 事件监听
             */
            UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
                // Opens a screen chosen by the push extra "type", with "prod_id" as the target id;
                // unknown types do nothing. For example, type "3" with prod_id "15" opens
                // MessageDetailActivity with messageID "15", mode 1, the notification title and
                // the "stream" extra.
                @Override
                public void dealWithCustomAction(Context context, UMessage uMessage) {
                    Map<String, String> extra;
                    extra = uMessage.extra;
                    String type = extra.get("type");
                    String title = uMessage.title;
                    String prod_id = extra.get("prod_id");
                    if ("1".equals(type)) {
                        //通知公告
                        Intent intent = new Intent(appContext, MessageDetailActivity.class);
                        // NEW_TASK is required because the activity is started from the
                        // application context rather than from an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("messageID", prod_id);
                        startActivity(intent);
                    } else if ("2".equals(type)) {
                        //通知公告组通知
                        Intent intent = new Intent(appContext, MessageActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("mode", "2");
                        startActivity(intent);
                    } else if ("3".equals(type)) {
                        //会议通知
                        Intent intent = new Intent(appContext, MessageDetailActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("messageID", prod_id);
                        //1：为会议通知
                        intent.putExtra("mode", 1);
                        intent.putExtra("title", title);
                        intent.putExtra("stream", extra.get("stream"));
                        startActivity(intent);
                    } else if ("5".equals(type)) {
                        //会议通知
                        Intent intent = new Intent(appContext, NotificationMeetingPeopleActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("meetingID", prod_id);
                        startActivity(intent);
                    } else if ("6".equals(type)) {
                        //6为会议开始通话的通知 打开后进入会议页
                        //判断当前显示的是哪个activity
                        Activity currentActivity = MyActivityManager.getInstance().getCurrentActivity();
                        String localClassName = currentActivity == null ? null : currentActivity.getLocalClassName();
                        // getLocalClassName is relative to the package, hence the "activity."
                        // prefix. When that screen is in front, an EventBus event is posted
                        // instead of opening MeetingDetailAc.
                        if ("activity.MessageActivity".equals(localClassName)) {
                            if (meetingID != -1) {
                                EventBus.getDefault().post(new RequestPeopleSpeakSuccessUMPushEvent(prod_id));
                            } else {
                                // Integer.parseInt throws NumberFormatException if prod_id is not
                                // a plain integer.
                                EventBus.getDefault().post(new AttendMeetingEvent(Integer.parseInt(prod_id)));
                            }
                        } else {
                            Intent intent = new Intent(appContext, MeetingDetailAc.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("meetingID", prod_id);
                            startActivity(intent);
                        }
                    } else if ("8".equals(type)) {
                        //私信通知
                        userid = prod_id;
                        Intent intent = new Intent(appContext, ConversationActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("mode", "1");
                        startActivity(intent);
                    }

                }
            };
            //设置通知点击的处理
            mPushAgent.setNotificationClickHandler(notificationClickHandler);

            //华为通道
            HuaWeiRegister.register(this);
            //小米通道 参数:appid,appkey
            MiPushRegistar.register(this, "YOUR_XIAOMI_APPID", "YOUR_XIAOMI_APPKEY");
            //魅族通道 参数:appid,appkey
            MeizuRegister.register(this, "YOUR_MEIZU_APPID", "YOUR_MEIZU_APPKEY");
            //OPPO通道 参数:Appkey,Appsecret
            OppoRegister.register(this, "YOUR_OPPO_APPKEY", "YOUR_OPPO_APPSECRET");
            //VIVO通道
            VivoRegister.register(this);
            // 获取vivo推送的RegId
            PushClient.getInstance(this).getRegId();


            // 1、初始化 SDK
            // 第一个参数为 ApplicationContext
            //第二个参数为从融云开发者后台获取的 App Key
            RongIM.init(this, "YOUR_RONGCLOUD_APPKEY");

            // Must run after RongIM.init, because it looks for the default module already
            // registered by the extension manager.
            registerExtensionPlugin();


            //设置自定义的会话列表界面相关监听器
            RongIM.setConversationListBehaviorListener(new MyConversationListBehaviorListener());
            //设置消息收发监听器来监听消息的发送与接收
            RongIM.setOnReceiveMessageListener(new MyReceiveMessageListener());
            //发送消息
            RongIM.getInstance().setSendMessageListener(new MySendMessageListener());

            //注册自定义消息
            RongIM.registerMessageType(CopyMessage2.class);
            // Each custom message type is registered alongside its item provider, which renders it
            // in the conversation list.
            RongIM.registerMessageType(LiveMessage.class);
            //注册实现了 IContainerItemProvider.MessageProvider 的消息展示模板
            RongIM.registerMessageTemplate(new CopyMessageItemProvider());
            RongIM.registerMessageTemplate(new LiveMessageItemProvider());

            // Returning true consumes the message. Only a text message whose content is exactly
            // the close-temporary-conversation text is consumed: the list is refreshed and the
            // message is deleted locally by its id. All other messages pass through.
            RongIM.getInstance().setMessageInterceptor(new RongIM.MessageInterceptor() {
                @Override
                public boolean intercept(Message message) {
                    //收到“关闭临时会话”文本时刷新会话列表并删除该消息
                    if (message.getObjectName().equals("RC:TxtMsg")) {
                        if ("关闭临时会话".equals(((TextMessage) message.getContent()).getContent())) {
                            EventBus.getDefault().post(new ConversationDataRefershEvent());
                            int[] messageIds = {message.getMessageId()};
                            RongIM.getInstance().deleteMessages(messageIds, null);
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        //对接收到的消息不做处理。
                        return false;
                    }
                }
            });

            // Fixed pool of six threads named "IO", with priority NORM_PRIORITY + 2, which is 7.
            easyThread = EasyThread.Builder.createFixed(6)
                    .setName("IO")
                    .setPriority(Thread.NORM_PRIORITY + 2)
                    .build();

            // Does nothing when no login is stored, so a first launch connects only later, after
            // the login is set.
            RongIMConnect();
            //点击toast提示
            MyToast.init(getApplicationContext());

            TestToast.init(getApplicationContext());
            // Initialized after app is assigned above; LitePal.initialize would get null if this
            // line ran earlier.
            LitePal.initialize(app);
            //通过WXAPIFactory工厂，获取IWXAPI的实例
            api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APPID", true);
            //将应用的appId注册到微信
            api.registerApp("YOUR_WECHAT_APPID");
            // Seeds locationBean with the current time in milliseconds, zero coordinates and "no
            // location" text, so it is non-null from startup.
            locationBean = new LocationBean(System.currentTimeMillis() + "", "0.00000", "0.00000", "未获取到位置", "未获取到位置", "未获取到位置");

            // A stored id takes priority; a computed id is not written back to preferences here,
            // so it is computed again on each start until something else stores it.
            String tmpID = PrefUtils.getString(this, "user_device_id", null);
            if (tmpID != null) {
                deveicID = tmpID;
            } else {
                deveicID = GetDeviceId.getDeviceId(this);
            }
            //初始化Speech SDK
            SpeechUtility.createUtility(this, "appid=" + "YOUR_IFLYTEK_APPID");
            // Only resume and stop do work. Resume records the front activity for the type 6 push
            // branch, and the counter goes up on resume and down on stop.
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                }

                @Override
                public void onActivityStarted(Activity activity) {

                }

                @Override
                public void onActivityResumed(Activity activity) {
                    MyActivityManager.getInstance().setCurrentActivity(activity);
                    acShowCount++;
                }

                @Override
                public void onActivityPaused(Activity activity) {

                }

                @Override
                public void onActivityStopped(Activity activity) {
                    acShowCount--;
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
            //会议审核开关请求
            GetExamineSetting();
        }


    }


    /**
     * Ends the temporary conversation with userid: the server is told first, and on success the
     * local list is refreshed. A command message whose data is the close text is then sent, so the
     * peer's cmdMsgProc also refreshes its list. Nothing happens without a stored login and a
     * userid.
     */
    private void tmpConversitionRequest() {
        if (!(getLoginBean() == null || userid == null)) {
            Call<BaseBean<String>> call = Service.getApiManager().startTmpConversition(getLoginBean().getUid(), userid);
            call.enqueue(new CBImpl<BaseBean<String>>() {
                @Override
                protected void success(BaseBean<String> stringBaseBean) {
                    EventBus.getDefault().post(new ConversationDataRefershEvent());
                    CommandMessage commandMessage = CommandMessage.obtain("Test", "关闭临时会话");
                    TextMessage.obtain("关闭临时会话");
                    // Sent as a private conversation message to the same userid that was passed to
                    // the server call.
                    Message myMessage = Message.obtain(userid, Conversation.ConversationType.PRIVATE, commandMessage);
                    RongIM.getInstance().sendMessage(myMessage, "关闭临时会话", null, new IRongCallback.ISendMessageCallback() {
                        @Override
                        public void onAttached(Message message) {
                            Log.e(TAG, "onAttached");
                        }

                        @Override
                        public void onSuccess(Message message) {

                            Log.e(TAG, "onSuccess");
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                            Log.e(TAG, "onError");
                            // A failed send may mean the connection has dropped, so a reconnect is
                            // attempted when RongIMIsConnect is false.
                            checkRongIMConnect();
                        }
                    });
                }

                @Override
                protected void error(AppError error) {
                    // Errors are left to CBImpl's default handling; the command message is not
                    // sent.
                    super.error(error);
                }
            });
        }
    }

    /**
     * Fetches the sender's user info first and only parses the command when that request succeeds,
     * so a failed lookup drops the command. Each recognized prefix is turned into one EventBus
     * event carrying the fields parsed from the data string.
     */
    private void cmdMsgProc(Message message) {

        Log.e(TAG, "getSpeakPeopleList: cmdMsgProc start");
        Call<BaseBean<DJUser>> call = Service.getApiManager().getUserInfo(message.getTargetId());
        call.enqueue(new CBImpl<BaseBean<DJUser>>() {
            @Override
            protected void success(BaseBean<DJUser> djUserBaseBean) {
                Log.e(TAG, "getSpeakPeopleList: cmdMsgProc success" + ((CommandMessage) message.getContent()).getData());
                if (djUserBaseBean.isSuccess()) {
                    DJUser djUser = djUserBaseBean.getData();
                    Intent intent = new Intent(appContext, NewMessageNotificationActivity.class);
                    // messageTitle falls back to the nickname only when the true name is null; an
                    // empty true name is still used.
                    if (djUser.getUid() != null) {

                        if (djUser.getTruename() != null) {
                            messageTitle = djUser.getTruename();
                        } else {
                            messageTitle = djUser.getNickname();
                        }

                        intent.putExtra("targetId", message.getTargetId());
                        // Unlike messageTitle, this checks for empty as well as null before
                        // falling back to the nickname.
                        if (djUser.getTruename() == null || djUser.getTruename().isEmpty()) {
                            intent.putExtra("name", djUser.getNickname());
                        } else {
                            intent.putExtra("name", djUser.getTruename());
                        }

                    }
                    //客户端接收的命令消息内容
                    CommandMessage commandMessage = (CommandMessage) message.getContent();
                    String content = commandMessage.getData();
                    // Prefixes are checked in order and the first match wins; data that matches
                    // none of them posts no event.
                    if ("关闭临时会话".equals(content)) {
                        EventBus.getDefault().post(new ConversationDataRefershEvent());
                    } else if (content.startsWith("切换大小流")) {
                        // Expects a colon at index 5, a one-character flag at index 6 and a colon
                        // at index 7. For example, "切换大小流:1:s1" gives isBigStream "1" and
                        // streamUrl "s1". Any later colons in the URL are kept, because only the
                        // first colon from index 7 is used.
                        int i = content.indexOf(":", 7);
                        String streamUrl = content.substring(i + 1, content.length());
                        String isBigStream = content.substring(6, 7);
                        EventBus.getDefault().post(new LiveStreamChangeEvent(streamUrl, isBigStream));
                    } else if (content.startsWith("更改参会角色")) {
                        TestToast.show("收到 更改参会状态 通知");
                        // Comma-separated fields, each value taken after its last colon. For
                        // example, "更改参会角色:12,r:2,m:7" gives uid "12", role "2" and meetingid "7".
                        // Missing fields become empty strings, and a field with no colon is used
                        // whole, since lastIndexOf returns -1.
                        String[] strings = content.split(",");
                        int i = strings[0].lastIndexOf(":");
                        String uid = strings[0].substring(i + 1, strings[0].length());
                        if (strings.length > 2) {
                            int j = strings[1].lastIndexOf(":");
                            String role = strings[1].substring(j + 1, strings[1].length());
                            int g = strings[2].lastIndexOf(":");
                            String meetingid = strings[2].substring(g + 1, strings[2].length());
                            EventBus.getDefault().post(new PeopleInfoCardChangeEvent(uid, role, meetingid));
                        } else if (strings.length > 1) {
                            int j = strings[1].lastIndexOf(":");
                            String role = strings[1].substring(j + 1, strings[1].length());
                            EventBus.getDefault().post(new PeopleInfoCardChangeEvent(uid, role, ""));
                        } else {
                            EventBus.getDefault().post(new PeopleInfoCardChangeEvent(uid, "", ""));
                        }

                    } else if (content.startsWith("邀请发言人")) {
                        TestToast.show("收到 邀请发言 通知");
                        // Parsed the same way as the role-change command, but posts
                        // RequestPeopleSpeakSuccessEvent.
                        String[] strings = content.split(",");
                        int i = strings[0].lastIndexOf(":");
                        String uid = strings[0].substring(i + 1, strings[0].length());
                        if (strings.length > 2) {
                            int j = strings[1].lastIndexOf(":");
                            String role = strings[1].substring(j + 1, strings[1].length());
                            int g = strings[2].lastIndexOf(":");
                            String meetingid = strings[2].substring(g + 1, strings[2].length());
                            EventBus.getDefault().post(new RequestPeopleSpeakSuccessEvent(uid, role, meetingid));
                        } else if (strings.length > 1) {
                            int j = strings[1].lastIndexOf(":");
                            String role = strings[1].substring(j + 1, strings[1].length());
                            EventBus.getDefault().post(new RequestPeopleSpeakSuccessEvent(uid, role, ""));
                        } else {
                            EventBus.getDefault().post(new RequestPeopleSpeakSuccessEvent(uid, "", ""));
                        }

                    } else if (content.startsWith("通知用户会议发言")) {
                        TestToast.show("收到 通知用户会议发言 通知");
                        // The uid is everything after the last colon. For example, "通知用户会议发言:42"
                        // gives "42"; with no colon, the whole content becomes the uid.
                        int i = content.lastIndexOf(":");
                        String uid = content.substring(i + 1, content.length());
                        EventBus.getDefault().post(new StandardUserSpeakEvent(uid));
                    } else if (content.startsWith("申请讲话")) {
                        TestToast.show("收到 申请讲话 通知");
                        int i = content.lastIndexOf(":");
                        String uid = content.substring(i + 1, content.length());
                        EventBus.getDefault().post(new StandardPeopleRequestSpeakEvent(uid));
                    } else if (content.startsWith("会议禁言")) {
                        TestToast.show("收到 会议禁言 通知");
                        int i = content.lastIndexOf(":");
                        String uid = content.substring(i + 1, content.length());
                        EventBus.getDefault().post(new MeetingStopSpeakEvent(uid));
                    }


                }
            }

            @Override
            protected void error(AppError error) {
                Log.e(TAG, "getSpeakPeopleList: cmdMsgProc error");
                super.error(error);
            }
        });
    }

    /**
     * Replaces the SDK's DefaultExtensionModule with MyExtensionModule. If the module list is null
     * or holds no default module, nothing is added, so MyExtensionModule is registered only as a
     * replacement.
     */
    private void registerExtensionPlugin() {
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(new MyExtensionModule());
            }
        }
    }

    /*
     * 消息接收监听器
     * left 为尚未收取的剩余消息数
     */
    class MyReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {


        /**
         * Ignores messages sent by the logged-in user. Known types are mapped to a short summary
         * text, command messages go to cmdMsgProc, and any other object name returns true straight
         * away. All other paths return false.
         */
        @Override
        public boolean onReceived(Message message, int left) {
            Log.e("getSpeakPeopleList", "onReceived message = " + message.toString());
            //是否是本人发送的消息
            Boolean isShowDialog = false;
            // getLoginBean parses the stored JSON on each call, so this line parses it twice.
            if (!(getLoginBean().getUid() == null || (getLoginBean().getUid().equals(message.getSenderUserId())))) {
                String content;
                Intent intent = new Intent(appContext, NewMessageNotificationActivity.class);
                switch (message.getObjectName()) {
                    case "RC:TxtMsg":
                        //文字消息
                        TextMessage textMessage = (TextMessage) message.getContent();
                        content = textMessage.getContent();
                        break;
                    case "RC:ImgMsg":
                        //图片消息
                        content = "[图片]";
                        break;
                    case "RC:LBSMsg":
                        //位置消息
                        content = "[位置]";
                        break;
                    case "RC:VcMsg":
                        //语音消息
                        content = "[语言]";
                        break;
                    case "RC:CmdMsg":
                        //命令消息 -- 处理命令消息 --
                        cmdMsgProc(message);
                        return false;
                    case "App:MeetingNotice":
                        //会议通知消息
                        isShowDialog = false;
                        content = "[会议通知]";
                        break;
                    case "App:SimpleMsg":
                        //转发消息
                        isShowDialog = false;
                        content = "[转发消息]";
                        break;
                    default:
                        return true;
                }
                if (isShowDialog) {
                    if (userid != null) {
                        if (!userid.equals(message.getTargetId())) {
                            intent.putExtra("content", content);
                            startActivity(intent);
                        }

                    } else {
                        if (content.equals("[会议通知]") || content.equals("[转发消息]")) {
                            intent.putExtra("content", content);
                            startActivity(intent);
                        }

                    }

                }

            }
            return false;
        }
    }

    /*
     * 消息发送监听器
     */
    class MySendMessageListener implements RongIM.OnSendMessageListener {

        /**
         * Starts an asynchronous temporary-conversation query for the current userid, then returns
         * at once based on isSendTmpMessage. The query result does not affect this message; it can
         * only end the conversation afterwards.
         */
        @Override
        public Message onSend(Message message) {
            Call<BaseBean<TmpConversitionBean>> call = Service.getApiManager().getTmpConversition(getLoginBean().getUid(), userid);
            call.enqueue(new CBImpl<BaseBean<TmpConversitionBean>>() {
                @Override
                protected void success(BaseBean<TmpConversitionBean> tmpConversitionBeanBaseBean) {
                    if (tmpConversitionBeanBaseBean.isSuccess()) {
                        tmpConversitionBean = tmpConversitionBeanBaseBean.getData();
                        if (tmpConversitionBean != null) {
                            if ("1".equals(tmpConversitionBean.getIs_qx())) {
                                //临时会话已过期时关闭临时会话
                                if ((System.currentTimeMillis() / 1000) > (Long.parseLong(tmpConversitionBean.getEnd()) + 3)) {
                                    tmpConversitionRequest();
                                }
                            }
                        }

                    }

                }
            });

            if (isSendTmpMessage) {
                return message;
            }
            return null;

        }



        @Override
        public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {


            // Always returns false, whether or not the send reported an error.
            return false;
        }
    }

    /**
     * 会话列表界面的监听
     */
    class MyConversationListBehaviorListener implements RongIM.ConversationListBehaviorListener {
        //会话头像点击事件
        @Override
        public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String s) {
            // Records the peer id and returns true, unlike the item click below, which returns
            // false.
            userid = s;
            return true;
        }

        //会话头像长按事件
        @Override
        public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType
                conversationType, String s) {


            return false;
        }

        //会话item 长按事件
        @Override
        public boolean onConversationLongClick(Context context, View view, UIConversation uiConversation) {

            return false;
        }

        //会话item 点击事件
        @Override
        public boolean onConversationClick(Context context, View view, UIConversation uiConversation) {

            // Stores the target, title and type name for the screens opened next. Returning false
            // lets the SDK's own click handling still open the conversation.
            String targetId = uiConversation.getConversationTargetId();
            userid = targetId;

            messageTitle = uiConversation.getUIConversationTitle();
            conversationType = uiConversation.getConversationType().getName();
            return false;
        }

    }

    public static boolean isLogin() {
        // Reads a stored flag, which is false until setLoginState writes it.
        return PrefUtils.getBoolean(appContext, "KEY_ISLOGIN", false);
    }

    public static void setLoginState(boolean isLogin) {
        PrefUtils.putBoolean(appContext, "KEY_ISLOGIN", isLogin);
    }

    /**
     * Parses the stored JSON again on every call, so each call returns a new object. Changes to
     * that object are kept only after setLoginBean is called. Returns null when nothing is stored
     * or the stored string is empty.
     */
    public static DJUser getLoginBean() {
        DJUser loginBean = null;
        String loginStr = PrefUtils.getString(appContext, "LOGIN_USER", "");
        if (!TextUtils.isEmpty(loginStr)) {
            loginBean = new GsonBuilder().setDateFormat("yyyy-MM-dd hh:mm:ss").create().fromJson(loginStr, DJUser.class);
        }
        return loginBean;
    }

    public static void setLoginBean(DJUser loginBean) {
        // Passing null stores the JSON text "null", which getLoginBean parses back to null.
        PrefUtils.putString(appContext, "LOGIN_USER", new GsonBuilder().setDateFormat("yyyy-MM-dd hh:mm:ss").create().toJson(loginBean));
        if (loginBean != null) {
            // The setting is fetched again only when it, or any part of the nested notice-audit
            // status, is missing, so an already loaded setting is not refreshed.
            if (examineSetting == null||examineSetting.getNoticeAuditEnable() == null||examineSetting.getNoticeAuditEnable().getStatus() == null){
                GetExamineSetting();
            }
        }

    }

    /**
     * Depends on RongIMIsConnect being accurate. It starts a full token request plus connect only
     * when the flag is false.
     */
    public static void checkRongIMConnect(){
        if (!RongIMIsConnect){
            RongIMConnect();
        }
    }

    /**
     * Two steps: request a token for the stored uid, then pass it to the overload below. It
     * returns quietly without a stored login or uid, and a response that is not successful
     * connects nothing.
     */
    public static void RongIMConnect() {

        //获取token并连接
        if (getLoginBean() != null) {
            if (getLoginBean().getUid() != null) {
                RongIMClientConnect = true;
                Call<BaseBean<RYTokenBean>> call = Service.getApiManager().getToken(getLoginBean().getUid());
                call.enqueue(new CBImpl<BaseBean<RYTokenBean>>() {
                    @Override
                    protected void success(BaseBean<RYTokenBean> ryTokenBeanBaseBean) {
                        if (ryTokenBeanBaseBean.isSuccess()) {
                            RYTokenBean token = ryTokenBeanBaseBean.getData();
                            RongIMConnect(token.getToken());
                        }
                    }
                });

            }
        }

    }

    /*
     * 用 token 连接融云服务，并监听连接状态
     */
    public static void RongIMConnect(String token) {


        // The connect error branches take no action, so RongIMIsConnect stays false and a later
        // checkRongIMConnect can try again.
        RongIM.connect(token, 5, new RongIMClient.ConnectCallback() {

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {

            }

            @Override
            public void onSuccess(String s) {
                RongIMIsConnect = true;
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                if (errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                } else if (errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONNECT_TIMEOUT)) {
                }
            }
        });
        //App需要主动监听连接状态变化，确保链接状态与融云返回一致
        RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus connectionStatus) {
                // Being kicked offline clears the flag. Reconnecting straight away happens only
                // during a meeting, which can take the session back from the other client.
                if (connectionStatus.equals(ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT)) {
                    RongIMIsConnect = false;
                    Log.e(TAG, "onChanged: setConnectionStatusListener 其他地方登陆");
                    if (isInMeeting) {
                        checkRongIMConnect();
                    }
                } else if (connectionStatus.equals(ConnectionStatus.CONN_USER_BLOCKED)) {
                    //用户被封禁时不处理
                } else if (connectionStatus.equals(ConnectionStatus.NETWORK_UNAVAILABLE)) {
                    Log.e(TAG, "onChanged: setConnectionStatusListener 无网络");
                } else if (connectionStatus.equals(ConnectionStatus.CONNECTED)) {
                    Log.e(TAG, "onChanged: setConnectionStatusListener 已连接");
                    RongIMIsConnect = true;
                } else {
                    Log.e(TAG, "onChanged: setConnectionStatusListener 其他" + connectionStatus);
                }
            }
        });
    }

    /**
     * Needs a stored login with a non-empty uid. examineSetting is replaced only by a successful
     * response, so a failure keeps the previous value, which may be null.
     */
    public static void GetExamineSetting(){
        if (!(getLoginBean() == null || getLoginBean().getUid() == null || getLoginBean().getUid().length() <= 0)) {
            Call<BaseBean<ExamineSetting>> call = Service.getApiManager().GetExamineSetting(getLoginBean().getUid());
            call.enqueue(new CBImpl<BaseBean<ExamineSetting>>() {
                @Override
                protected void success(BaseBean<ExamineSetting> stringBaseBean) {
                    if (stringBaseBean.isSuccess()) {
                        examineSetting = stringBaseBean.getData();
                    }
                }
            });
        }
    }

    /**
     * Scans the running processes for this pid and returns the matching name, or an empty string
     * when there is no match.
     */
    private String getCurrentProcessName() {

        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
            }
        }
        return processName;
    }


    /**
     * MultiDex.install runs before any other setup, so classes in secondary dex files are loadable
     * by the time onCreate starts SDKs. The crash handler is installed here, ahead of onCreate, so
     * it also covers failures during SDK initialization.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        //初始化全局捕获异常
        XCrash.init(this, new XCrash.InitParameters().setLogDir("/sdcard/meeting.dajing.com/App/log/carsh_log"));

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The context argument is ignored. The path is the external storage root followed by
     * "/DaJingCache/", with a trailing slash so callers can append file names directly.
     */
    public static String getFolderPath(Context context) {

        File sdCardDir;
        sdCardDir = Environment.getExternalStorageDirectory();
        return sdCardDir.getPath() + "/DaJingCache/";
    }



}
