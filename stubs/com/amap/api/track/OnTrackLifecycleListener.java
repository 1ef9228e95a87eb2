/* Stand-in for the AMap track SDK (not served by Maven Central): results of starting/stopping the track
 * service and point gathering (status codes: 2005 started, 2007 already started, 2010 gathering started,
 * 2009 already gathering, 2013 gathering stopped, 2014 service stopped). */
package com.amap.api.track;

public interface OnTrackLifecycleListener {
    /**
     * The stub AMapTrackClient never calls this.
     */
    void onBindServiceCallback(int status, String msg);

    void onStartGatherCallback(int status, String msg);

    void onStartTrackCallback(int status, String msg);

    void onStopGatherCallback(int status, String msg);

    void onStopTrackCallback(int status, String msg);
}
