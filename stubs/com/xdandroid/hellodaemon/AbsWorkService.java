/* Stand-in for the HelloDaemon keep-alive library (see DaemonEnv): base of the work service.
 * Each start either stops the work and the service (when the subclass says so) or starts the
 * work; the service asks to be restarted if the system kills it. */
package com.xdandroid.hellodaemon;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class AbsWorkService extends Service {

    public abstract boolean shouldStopService();

    public abstract void startWork();

    public abstract void stopWork();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (shouldStopService()) {
            stopWork();
            stopSelf();
            return START_NOT_STICKY;
        }
        startWork();
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
