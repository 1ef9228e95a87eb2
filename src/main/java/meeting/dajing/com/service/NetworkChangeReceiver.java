/*
 * Reacts to connectivity broadcasts by checking the active network. When one exists and is
 * available, it logs this and posts NetworkNotificationEvent(true) on EventBus; otherwise it logs
 * and shows a short toast. No event is posted when the network is lost, so subscribers only hear
 * about regained connectivity.
 */
package meeting.dajing.com.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.itgoyo.logtofilelibrary.LogToFileUtils;

import meeting.dajing.com.bean.NetworkNotificationEvent;

import org.greenrobot.eventbus.EventBus;

public class NetworkChangeReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager connectivityManager =
				(ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo != null&&networkInfo.isAvailable()) {
			// 当前网络可用
			LogToFileUtils.write("当前网络可用......");
			NetworkNotificationEvent networkNotificationEvent= new NetworkNotificationEvent(true);
			EventBus.getDefault().post(networkNotificationEvent);
		} else {
			// 当前网络不可用
			LogToFileUtils.write("当前网络不可用");
			Toast.makeText(context, "当前网络不可用", Toast.LENGTH_SHORT).show();
		}
	}
}
