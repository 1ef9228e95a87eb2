/*
 * Event wrapping one AMapLocation from the AMap location SDK, stored by reference in the public
 * field bdLocation.
 */
package meeting.dajing.com.bean;

import com.amap.api.location.AMapLocation;

public class GpsLocationRefershEvent {

    public AMapLocation bdLocation;

    public GpsLocationRefershEvent(AMapLocation bdLocation) {
        this.bdLocation = bdLocation;
    }
}
