/*
 * Clusterable map point that pairs a position with a title and, optionally, a MarkerObject
 * payload. The first constructor takes a title directly and leaves the payload null. The second
 * constructor builds the title from the payload's type and id.
 */
package meeting.dajing.com.cluster;

import com.amap.api.maps.model.LatLng;

public class RegionItem implements ClusterItem {
    private LatLng mLatLng;
    private String mTitle;
    private MarkerObject mMarkerObj;

    /**
     * The payload is left out of this text, so two items with equal position and title print the
     * same.
     */
    @Override
    public String toString() {
        return "RegionItem{" +
                "mLatLng=" + mLatLng +
                ", mTitle='" + mTitle + '\'' +
                '}';
    }

    public RegionItem(LatLng latLng, String title) {
        this.mLatLng = latLng;
        this.mTitle = title;
    }

    public RegionItem(LatLng latLng, MarkerObject mMarkerObj) {
        this.mLatLng = latLng;
        this.mMarkerObj = mMarkerObj;
        // For example, type 1 and id 42 give the title "1类_42"; the payload must be non-null here
        // or this line throws.
        this.mTitle = mMarkerObj.type + "类_" + mMarkerObj.id;
    }

    public MarkerObject getmMarkerObj() {
        return mMarkerObj;
    }

    public void setmMarkerObj(MarkerObject mMarkerObj) {
        this.mMarkerObj = mMarkerObj;
    }

    @Override
    public LatLng getPosition() {
        return mLatLng;
    }

    public String getTitle() {
        return mTitle;
    }
}
