/* Stand-in for the HelloDaemon keep-alive library (com.xdandroid.hellodaemon, not served by Maven
 * Central). A plain stand-in: initialize() starts the given work
 * service once through context.startService.
 * The wake-up interval is not used: no watchdog jobs or alarms restart it. */
package com.xdandroid.hellodaemon;

import android.content.Context;
import android.content.Intent;

public final class DaemonEnv {

    private DaemonEnv() {
    }

    public static void initialize(Context app, Class<? extends AbsWorkService> serviceClass, Integer wakeUpInterval) {
        app.startService(new Intent(app, serviceClass));
    }
}
