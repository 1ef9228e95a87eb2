/* Stand-in for the AMap track SDK (not served by Maven Central): answer to AddTrackRequest; error code 0
 * is success. */
package com.amap.api.track.query.model;

public class AddTrackResponse {
    private final int errorCode;
    private final String errorMsg;
    private final long trid;

    public AddTrackResponse(int errorCode, String errorMsg, long trid) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.trid = trid;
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

    public long getTrid() {
        return trid;
    }
}
