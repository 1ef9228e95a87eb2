/*
 * Wraps AMap's straight-line distance, reordering the longitude-first arguments into LatLng's
 * latitude-first order.
 */
package meeting.dajing.com.util;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

/**
 * 两点间距离，参数按经度、纬度的顺序传，结果单位为米。
 */
public class DistanceUtil {

    public static double getDistance(double lng1, double lat1, double lng2, double lat2) {
        return AMapUtils.calculateLineDistance(new LatLng(lat1, lng1), new LatLng(lat2, lng2));
    }
}
