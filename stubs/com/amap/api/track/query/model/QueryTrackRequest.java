/* Stand-in for the AMap track SDK (not served by Maven Central): asks for one page of a terminal's track
 * points in a time range, with the filter settings the server applies. */
package com.amap.api.track.query.model;

public class QueryTrackRequest {
    private final long serviceId;
    private final long terminalId;
    private final long trackId;
    private final long startTime;
    private final long endTime;
    private final int pageIndex;
    private final int pageSize;

    /**
     * denoise, mapMatch, threshold, drivingMode, recoup, gap and order are dropped here, so
     * queries get the raw points in the order gathered, while AMap's server applies them.
     */
    public QueryTrackRequest(long serviceId, long terminalId, long trackId, long startTime, long endTime,
                             int denoise, int mapMatch, int threshold, int drivingMode, int recoup, int gap,
                             int order, int pageIndex, int pageSize) {
        this.serviceId = serviceId;
        this.terminalId = terminalId;
        this.trackId = trackId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public long getServiceId() { return serviceId; }
    public long getTerminalId() { return terminalId; }
    public long getTrackId() { return trackId; }
    public long getStartTime() { return startTime; }
    public long getEndTime() { return endTime; }
    public int getPageIndex() { return pageIndex; }
    public int getPageSize() { return pageSize; }
}
