/* Stand-in for the AMap track SDK (not served by Maven Central): answer to QueryTrackRequest; error code
 * 0 is success. */
package com.amap.api.track.query.model;

import com.amap.api.track.query.entity.Track;

import java.util.List;

public class QueryTrackResponse {
    private final int errorCode;
    private final String errorMsg;
    private final List<Track> tracks;

    public QueryTrackResponse(int errorCode, String errorMsg, List<Track> tracks) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.tracks = tracks;
    }

    public boolean isSuccess() {
        return errorCode == 0;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<Track> getTracks() {
        return tracks;
    }
}
