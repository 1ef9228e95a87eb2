/*
 * Lazily builds one shared partial wake lock and offers acquire and release through a singleton.
 * getInstance must be called before the other methods, since it creates the lock from the
 * application context. Each acquire needs a matching release.
 */
package meeting.dajing.com.util;

import android.content.Context;
import android.os.PowerManager;

import com.itgoyo.logtofilelibrary.LogToFileUtils;

import meeting.dajing.com.BaseApplication;

public class WakeUtil {

    private static WakeUtil wakeUtil;
    private static PowerManager.WakeLock mWakeLock;


    public static WakeUtil getInstance() {
        if (wakeUtil == null) {
            //获取电源管理器对象
            PowerManager pm = (PowerManager) BaseApplication.app.getSystemService(Context.POWER_SERVICE);
            //获取PowerManager.WakeLock对象,后面的参数|表示同时传入两个值,最后的是LogCat里用的Tag
            mWakeLock = pm.newWakeLock(PowerManager.ON_AFTER_RELEASE | PowerManager.PARTIAL_WAKE_LOCK, "WakeUtil");
            wakeUtil = new WakeUtil();
        }
        return wakeUtil;
    }

    /**
     * 电源库唤醒
     */
    public void wakeScreenLock(){
        // With no timeout, the lock is held until releaseScreenLock runs.
        mWakeLock.acquire();
    }

    /**
     * 释放电源库
     */
    public void releaseScreenLock(){
        LogToFileUtils.write("mWakeLock.release()");
        // Wake locks are reference counted by default, so releasing more times than acquired
        // throws a RuntimeException.
        mWakeLock.release();
    }


}
