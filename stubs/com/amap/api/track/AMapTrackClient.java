/* Stand-in for the AMap track SDK (not served by Maven Central). The real client binds a service that
 * uploads gathered points to AMap's track server, which can't be had here. This one keeps the service
 * and gathering state for the application (one state per app, as the real bound service) and answers
 * every call on the main thread like the service does: startTrack 2005 (2007 when already running),
 * startGather 2010 (2009 when already gathering), stopGather 2013, stopTrack 2014 (also stops gathering).
 * addTrack succeeds with a new track id. Nothing is uploaded, so queryTerminalTrack answers success with
 * no tracks. */
package com.amap.api.track;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.track.query.entity.Track;
import com.amap.api.track.query.model.AddTrackRequest;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.QueryTrackRequest;
import com.amap.api.track.query.model.QueryTrackResponse;

import java.util.ArrayList;

public class AMapTrackClient {
    private static Context owner;
    private static boolean serviceRunning;
    private static boolean gathering;
    private static long lastTrackId = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long trackId;

    public AMapTrackClient(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (AMapTrackClient.class) {
            if (owner != app) {
                owner = app;
                serviceRunning = false;
                gathering = false;
            }
        }
    }

    public void setInterval(int gatherIntervalSeconds, int packIntervalSeconds) {
    }

    public void setCacheSize(int megabytes) {
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }

    public long getTrackId() {
        return trackId;
    }

    public void startTrack(TrackParam param, final OnTrackLifecycleListener listener) {
        final int status;
        synchronized (AMapTrackClient.class) {
            status = serviceRunning ? 2007 : 2005;
            serviceRunning = true;
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStartTrackCallback(status, status == 2005 ? "启动服务成功" : "服务已经启动");
            }
        });
    }

    public void stopTrack(TrackParam param, final OnTrackLifecycleListener listener) {
        synchronized (AMapTrackClient.class) {
            serviceRunning = false;
            gathering = false;
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStopTrackCallback(2014, "停止服务成功");
            }
        });
    }

    public void startGather(final OnTrackLifecycleListener listener) {
        final int status;
        synchronized (AMapTrackClient.class) {
            status = gathering ? 2009 : 2010;
            gathering = true;
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStartGatherCallback(status, status == 2010 ? "定位采集开启成功" : "定位采集已经开启");
            }
        });
    }

    public void stopGather(final OnTrackLifecycleListener listener) {
        synchronized (AMapTrackClient.class) {
            gathering = false;
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStopGatherCallback(2013, "定位采集停止成功");
            }
        });
    }

    public void addTrack(AddTrackRequest request, final OnTrackListener listener) {
        final long trid;
        synchronized (AMapTrackClient.class) {
            trid = ++lastTrackId;
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onAddTrackCallback(new AddTrackResponse(0, "", trid));
            }
        });
    }

    public void queryTerminalTrack(QueryTrackRequest request, final OnTrackListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryTrackCallback(new QueryTrackResponse(0, "", new ArrayList<Track>()));
            }
        });
    }

    private void post(Runnable r) {
        handler.post(r);
    }
}
