/*
 * A daemon work service whose start and stop hooks start or stop location updates on
 * NewMainActivity's static locationService, logging each call to a file.
 */
package meeting.dajing.com.service;

import com.itgoyo.logtofilelibrary.LogToFileUtils;
import com.xdandroid.hellodaemon.AbsWorkService;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.new_version.NewMainActivity;

/**
 * 保活工作服务
 * DaemonEnv 启动本服务，每次启动时检查持续定位是否开启，没有开启则开启（同 LocationCheckService）。
 * sShouldStopService 为 true 时停止定位并结束服务。
 */
public class TraceServiceImpl extends AbsWorkService {

    /**
     * Static so that any code can set it, and shouldStopService returns it so AbsWorkService can
     * decide to stop.
     */
    public static boolean sShouldStopService;

    @Override
    public boolean shouldStopService() {
        return sShouldStopService;
    }

    /**
     * NewMainActivity creates the location service; until then there is nothing to keep running.
     */
    @Override
    public void startWork() {
        LogToFileUtils.write("TraceServiceImpl startWork");
        if (NewMainActivity.locationService != null) {
            NewMainActivity.locationService.startLocation(BaseApplication.app);
        }
    }

    @Override
    public void stopWork() {
        LogToFileUtils.write("TraceServiceImpl stopWork");
        // The field is null until NewMainActivity has created the service, and stopping does
        // nothing then.
        if (NewMainActivity.locationService != null) {
            NewMainActivity.locationService.stopLocation();
        }
    }
}
