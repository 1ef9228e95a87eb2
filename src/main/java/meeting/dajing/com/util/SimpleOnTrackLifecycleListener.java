/*
 * Implements the AMap track lifecycle listener with empty callbacks, so a subclass can override
 * only the ones it needs.
 */
package meeting.dajing.com.util;

import com.amap.api.track.OnTrackLifecycleListener;

public class SimpleOnTrackLifecycleListener implements OnTrackLifecycleListener {
    /**
     * Each callback ignores its status and message and does nothing until overridden.
     */
    @Override
    public void onBindServiceCallback(int status, String msg) {

    }

    @Override
    public void onStartGatherCallback(int status, String msg) {

    }

    @Override
    public void onStartTrackCallback(int status, String msg) {

    }

    @Override
    public void onStopGatherCallback(int status, String msg) {

    }

    @Override
    public void onStopTrackCallback(int status, String msg) {

    }
}
