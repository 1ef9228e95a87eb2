/* Stand-in for the AMap track SDK (not served by Maven Central): answers to track-service requests. */
package com.amap.api.track;

import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.QueryTrackResponse;

public interface OnTrackListener {
    void onAddTrackCallback(AddTrackResponse response);

    void onQueryTrackCallback(QueryTrackResponse response);
}
