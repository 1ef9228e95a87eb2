/* Stand-in for the AMap track SDK (not served by Maven Central). The real client binds a service that
 * uploads gathered points to AMap's track server, which can't be had here. This one keeps the service
 * and gathering state for the application (one state per app, as the real bound service) and answers
 * every call on the main thread like the service does: startTrack 2005 (2007 when already running),
 * startGather 2010 (2009 when already gathering), stopGather 2013, stopTrack 2014 (also stops gathering).
 * addTrack makes a new track of the terminal. While gathering, every fix of Android's LocationManager
 * (GPS and network providers) becomes a point of the track last set with setTrackId; queryTerminalTrack
 * answers the points of the asked track and terminal in the asked time range, page by page. */
package com.amap.api.track;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.track.query.entity.Point;
import com.amap.api.track.query.entity.Track;
import com.amap.api.track.query.model.AddTrackRequest;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.QueryTrackRequest;
import com.amap.api.track.query.model.QueryTrackResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AMapTrackClient {
    private static Context owner;
    private static boolean serviceRunning;
    private static boolean gathering;
    private static long lastTrackId = 100;
    /** The tracks made by addTrack, by track id: {service id, terminal id} and their points. */
    private static final Map<Long, long[]> trackKeys = new HashMap<>();
    private static final Map<Long, List<Point>> trackPoints = new HashMap<>();
    private static long gatherTrackId;
    private static LocationManager gatherManager;
    private static final LocationListener GATHERER = new LocationListener() {
        @Override
        public void onLocationChanged(Location l) {
            synchronized (AMapTrackClient.class) {
                List<Point> points = trackPoints.get(gatherTrackId);
                if (gathering && points != null) {
                    points.add(new Point(l.getLatitude(), l.getLongitude(), l.getTime(), l.getSpeed()));
                }
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long trackId;

    public AMapTrackClient(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (AMapTrackClient.class) {
            if (owner != app) {
                stopGathering();
                owner = app;
                serviceRunning = false;
                trackKeys.clear();
                trackPoints.clear();
            }
        }
    }

    /**
     * Ignored in this stub, since a point is taken from every location fix; the AMap client
     * gathers at the first interval and uploads packs at the second.
     */
    public void setInterval(int gatherIntervalSeconds, int packIntervalSeconds) {
    }

    /**
     * Ignored in this stub, since points are kept in memory with no cap, while the AMap client
     * limits its local point cache to this size.
     */
    public void setCacheSize(int megabytes) {
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }

    public long getTrackId() {
        return trackId;
    }

    /**
     * The param is ignored here: no foreground notification is shown and points are not tied to
     * its service or terminal, unlike the AMap track service.
     */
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
            stopGathering();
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
            gatherTrackId = trackId;
            if (!gathering) {
                gathering = true;
                gatherManager = (LocationManager) owner.getSystemService(Context.LOCATION_SERVICE);
                try {
                    for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                        if (gatherManager.getAllProviders().contains(provider)) {
                            gatherManager.requestLocationUpdates(provider, 0, 0f, GATHERER, Looper.getMainLooper());
                        }
                    }
                } catch (SecurityException e) {
                    // no location permission: the service runs, no points are gathered
                }
            }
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
            stopGathering();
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
            trackKeys.put(trid, new long[]{request.getServiceId(), request.getTerminalId()});
            trackPoints.put(trid, new ArrayList<Point>());
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onAddTrackCallback(new AddTrackResponse(0, "", trid));
            }
        });
    }

    public void queryTerminalTrack(QueryTrackRequest request, final OnTrackListener listener) {
        final List<Track> tracks = new ArrayList<>();
        synchronized (AMapTrackClient.class) {
            long[] key = trackKeys.get(request.getTrackId());
            if (key != null && key[0] == request.getServiceId() && key[1] == request.getTerminalId()) {
                List<Point> in = new ArrayList<>();
                for (Point p : trackPoints.get(request.getTrackId())) {
                    if (p.getTime() >= request.getStartTime() && p.getTime() <= request.getEndTime()) {
                        in.add(p);
                    }
                }
                int from = Math.min(in.size(), Math.max(0, request.getPageIndex() - 1) * request.getPageSize());
                int to = Math.min(in.size(), from + request.getPageSize());
                tracks.add(new Track(request.getTrackId(), in.size(), in.subList(from, to)));
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryTrackCallback(new QueryTrackResponse(0, "", tracks));
            }
        });
    }

    private static void stopGathering() {
        gathering = false;
        if (gatherManager != null) {
            gatherManager.removeUpdates(GATHERER);
            gatherManager = null;
        }
    }

    private void post(Runnable r) {
        handler.post(r);
    }
}
