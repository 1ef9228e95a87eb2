/*
 * Wraps one AMap location client that asks for high-accuracy fixes every 2 s and keeps locating in
 * the background behind a notification. Each callback saves a LocationHelpBean row through
 * LitePal. The previous row decides whether fixes kept arriving within 4 s while the app was in
 * the background, and the result is stored as the locationSet preference. Successful fixes go to
 * BaseApplication.bdLocation and out as a GpsLocationRefershEvent on EventBus. startLocation
 * begins locating, stopLocation pauses it and saves a stop marker, and destroyLocation releases
 * the client, after which start and stop both do nothing.
 */
package meeting.dajing.com.service;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.itgoyo.logtofilelibrary.LogToFileUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.bean.GpsLocationRefershEvent;
import meeting.dajing.com.bean.LocationHelpBean;
import meeting.dajing.com.common.PrefUtils;
import meeting.dajing.com.new_version.NewMainActivity;
import meeting.dajing.com.util.NotificationUtils;
import meeting.dajing.com.views.CommomDialog;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

/**
 * 定位服务类
 * 提供持续定位及后台定位通知
 */
public class LocationService {
	private AMapLocationClient locationClient = null;
	private AMapLocationClientOption locationOption = null;
	private Object objLock = new Object();
	private Notification notification;
	private NotificationUtils mNotificationUtils;

	public LocationService(Context context) {
		// The field is still null here, so this block runs on every construction; the client uses
		// the application context, not the argument.
		if (locationClient == null) {
			locationClient = new AMapLocationClient(BaseApplication.appContext);
			locationOption = getDefaultOption();
			// 设置定位监听
			locationClient.setLocationListener(locationListener);
			locationClient.setLocationOption(locationOption);
		}
	}

	/**
	 * Looks for processes named after this app's package: foreground or visible importance gives
	 * false, and anything else gives true. When several processes match, the last one decides;
	 * with no match the result stays true.
	 */
	public static boolean isBackground(Context context) {
		ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
		boolean isBackground = true;
		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			if (appProcess.processName.equals(context.getPackageName())) {
				String processName = appProcess.processName;
				if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND){//后台运行
					isBackground = true;
				} else if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {//前台运行
					isBackground = false;
				} else {
					isBackground = true;
				}
			}
		}
		return isBackground;
	}

	// 定位监听
	AMapLocationListener locationListener = new AMapLocationListener() {
		@Override
		public void onLocationChanged(AMapLocation location) {
			if (null != location) {
				// 取上次记录的定位时间，用于进行间隔时间判断
				LocationHelpBean locationHelpBean=DataSupport.findLast(LocationHelpBean.class);
				if (locationHelpBean!=null) {
					// The gap check runs only when the previous row came from a running client
					// ("1") while the app was in the background ("2", as written below). For
					// example, with the previous fix at t and this one at t + 3000 ms, 3000 is not
					// over 4000, so locationSet is true; at t + 5000 ms it is false.
					if ("1".equals(locationHelpBean.getLocaionIsStart())&&"2".equals(locationHelpBean.getAppIsShow())) {
						LogToFileUtils.write(location.getErrorCode()+"= "+ location.toString());
						if (System.currentTimeMillis() - locationHelpBean.getLocationTime() > 4 * 1000) {
							PrefUtils.putBoolean(BaseApplication.app, "locationSet", false);
						}else {
							PrefUtils.putBoolean(BaseApplication.app, "locationSet", true);
						}
					}
				}
				// 记录当前定位时间
				LocationHelpBean locationHelpBean1=new LocationHelpBean();
				locationHelpBean1.setLocaionIsStart("1");
				locationHelpBean1.setLocationTime(System.currentTimeMillis());
				locationHelpBean1.setAppIsShow(isBackground(BaseApplication.app) ? "2" : "1");
				locationHelpBean1.save();
				// Only error code 0 is published; failed fixes still leave a row above but are not
				// shared.
				if (location.getErrorCode() == 0) {
					//定位信息解析类赋值
					BaseApplication.bdLocation = location;
					EventBus.getDefault().post(new GpsLocationRefershEvent(location));
				}
			}
		}
	};

	/**
	 * Asks for continuous fixes every 2000 ms, GPS first in high-accuracy mode. It also sets a
	 * 10000 ms network timeout, addresses, sensors, Wi-Fi scans, caching and Chinese geocoding.
	 */
	private AMapLocationClientOption getDefaultOption() {
		AMapLocationClientOption mOption = new AMapLocationClientOption();
		/**
		 * 设置定位场景为运动
		 */
		mOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Sport);
		/**
		 * 设置定位模式为高精度模式
		 */
		mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		/**
		 * 设置是否gps优先，只在高精度模式下有效。
		 */
		mOption.setGpsFirst(true);
		/**
		 * 设置网络请求超时时间
		 */
		mOption.setHttpTimeOut(10000);
		/**
		 * 设置定位间隔
		 */
		mOption.setInterval(2000);
		/**
		 * 设置是否返回地址信息
		 */
		mOption.setNeedAddress(true);
		/**
		 * 设置是否只定位一次
		 */
		mOption.setOnceLocation(false);
		/**
		 * 设置是否等待设备wifi刷新
		 */
		mOption.setOnceLocationLatest(false);
		/**
		 * 设置定位协议为HTTP
		 */
		AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
		/**
		 * 设置是否使用传感器
		 */
		mOption.setSensorEnable(true);
		/**
		 * 设置是否主动刷新WIFI
		 */
		mOption.setWifiScan(true);
		/**
		 * 设置是否开启定位缓存机制
		 */
		mOption.setLocationCacheEnable(true);
		/**
		 * 设置发起外网请求时语言类型
		 */
		mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.ZH);
		return mOption;
	}

	public void startLocation(Context context) {
		// Does nothing while already started or after destroyLocation, so repeated calls, such as
		// LocationCheckService's 2 s loop, do not rebuild the notification.
		if (null != locationClient && !locationClient.isStarted()) {
			locationClient.setLocationOption(locationOption);
			locationClient.startLocation();
			setLocationNotifition(context);
		}
	}

	private void setLocationNotifition(final Context context) {
		// The background notification is attached before the permission check, whether or not the
		// dialog below is shown or accepted.
		setBackgroundLocation(context);
		// The dialog needs an Activity context, so a service or application context skips it even
		// when notifications are off.
		if (!NotificationUtils.isNotificationEnabled(context) && context instanceof Activity){
			CommomDialog dialog = new CommomDialog(context, R.style.dialog, "", new CommomDialog.OnCloseListener() {
				@Override
				public void onClick(Dialog dialog, boolean confirm) {
					if (confirm) {
						NotificationUtils.toNotificationSetting(context);
						// After the settings screen opens, the notification is rebuilt once 30 s
						// later, and the timer cancels itself after that single run.
						final Timer timer = new Timer();
						timer.schedule(new TimerTask() {
							@Override
							public void run() {
								setBackgroundLocation(context);
								timer.cancel();
							}
						},30*1000);
					}
				}
			});
			dialog.show();
			dialog.setStr("应用需要通知权限,是否打开?", "取消", "打开");
		}
	}

	private void setBackgroundLocation(Context context) {
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent nfIntent = new Intent(context, NewMainActivity.class);
		Notification.Builder builder = new Notification.Builder(context)
				.setContentIntent(PendingIntent.getActivity(context, 0, nfIntent, 0)) // 设置PendingIntent
				.setContentTitle("人人联全民会议平台") // 设置下拉列表里的标题
				.setContentText("点击参与会议") // 设置上下文内容
				.setSmallIcon(R.mipmap.app_icon) // 设置小图标
				.setWhen(System.currentTimeMillis()) // 设置该通知发生的时间
				.setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)
				.setVibrate(new long[]{0L})
				.setSound(null);

		/*以下是对Android 8.0的适配*/
		//普通notification适配
		if (Build.VERSION.SDK_INT >= 26) {
			//无声
			String CHANNEL_ONE_ID = "to-do";
			String CHANNEL_ONE_NAME = "人人联全民会议平台";
			// Importance is high, but lights, vibration and sound are switched off below, which
			// keeps the notification silent.
			NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
					CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
			notificationChannel.enableLights(false);
			notificationChannel.enableVibration(false);
			notificationChannel.setVibrationPattern(new long[]{0L});
			notificationChannel.setSound(null, null);
			notificationManager.createNotificationChannel(notificationChannel);
			builder.setChannelId(CHANNEL_ONE_ID);
		}
		notification = builder.build(); // 获取构建好的Notification
		// Replaces the defaults set on the builder, leaving only default lights.
		notification.defaults = Notification.DEFAULT_LIGHTS;
		locationClient.enableBackgroundLocation(1, notification);
	}

	public boolean isStart() {
		return locationClient.isStarted();
	}

	public void stopLocation() {
		synchronized (objLock) {
			// The stop marker "2" saved here makes the next fix after a restart skip the 4 s gap
			// check.
			if (locationClient != null && locationClient.isStarted()) {
				LocationHelpBean locationHelpBean1=new LocationHelpBean();
				locationHelpBean1.setLocaionIsStart("2");
				locationHelpBean1.setLocationTime(System.currentTimeMillis());
				locationHelpBean1.setAppIsShow(isBackground(BaseApplication.app) ? "2" : "1");
				locationHelpBean1.save();
				locationClient.stopLocation();
				locationClient.disableBackgroundLocation(true);
			}
		}
	}

	public void destroyLocation() {
		if (null != locationClient) {
			/**
			 * 如果AMapLocationClient是在当前Activity实例化的，
			 * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
			 */
			locationClient.onDestroy();
			// With the client null, startLocation and stopLocation fall through their null checks.
			locationClient = null;
			locationOption = null;
		}
	}
}
