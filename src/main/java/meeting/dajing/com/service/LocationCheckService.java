package meeting.dajing.com.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.util.Log;

import com.itgoyo.logtofilelibrary.LogToFileUtils;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.new_version.NewMainActivity;
import meeting.dajing.com.util.WakeUtil;

/**
 * 定位唤醒service
 * 定时去检查是否开启了定位，没有开启则开启
 */
public class LocationCheckService extends Service {
	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	/**
	 * Each start wakes the screen, restarts location if it stopped, then schedules this service
	 * again, which forms a loop. Request code 2000 with FLAG_CANCEL_CURRENT replaces the previous
	 * pending intent. Below API 19 the alarm repeats every 2 s. On 19–22 it fires 2 s later. On 23+
	 * it fires 2 s later, even in idle mode. START_STICKY lets the system restart the service
	 * after it is killed.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		LogToFileUtils.write("onStartCommand ");
		WakeUtil.getInstance().wakeScreenLock();

		// 定时去检查是否开启了定位，没有开启则开启
		Log.e("LocationCheckService"," LocationCheckService................");
		// NewMainActivity.locationService must already exist when this service starts.
		NewMainActivity.locationService.startLocation(BaseApplication.app);
		Intent service = new Intent(BaseApplication.appContext, LocationCheckService.class);
		PendingIntent pengdingIntent = PendingIntent.getService(BaseApplication.app, 2000, service, PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager alarmManager = (AlarmManager) BaseApplication.appContext.getSystemService(Context.ALARM_SERVICE);
		// 定时器，执行间隔为2秒
		if (Build.VERSION.SDK_INT < 19) {
			alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
					SystemClock.elapsedRealtime(), 2000, pengdingIntent);
		} else {
			if (Build.VERSION.SDK_INT < 23) {
				alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 2000, pengdingIntent);
			} else {
				alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,
						SystemClock.elapsedRealtime() + 2000, pengdingIntent);

			}
		}
		return Service.START_STICKY;
	}
}
