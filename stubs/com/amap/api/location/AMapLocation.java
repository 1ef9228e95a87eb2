/* Stand-in for the AMap location SDK (not served by Maven Central): a fix as an android.location.Location
 * plus AMap's error code and address fields. The stand-in client fills it from Android's LocationManager;
 * address fields are "" unless the Location's extras carry them (keys "province", "city", "district",
 * "address", "street", "cityCode", "adCode", ...), there being no reverse-geocoding service here. */
package com.amap.api.location;

import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    public static final int LOCATION_TYPE_GPS = 1;
    public static final int LOCATION_TYPE_CELL = 6;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    private int locationType;
    private String country = "";
    private String province = "";
    private String city = "";
    private String district = "";
    private String street = "";
    private String streetNum = "";
    private String address = "";
    private String cityCode = "";
    private String adCode = "";
    private String aoiName = "";
    private String poiName = "";
    /**
     * Never set, not even from the extras, so getBuildingId() and getFloor() always give an empty
     * string here, while the SDK can fill them for indoor fixes.
     */
    private String buildingId = "";
    private String floor = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    /** Copies an Android fix; address fields come from its extras when present. */
    public AMapLocation(Location location) {
        super(location);
        // Every provider other than GPS counts as a cell fix here, while the SDK also reports
        // Wi-Fi, cached and other location types.
        locationType = LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? LOCATION_TYPE_GPS : LOCATION_TYPE_CELL;
        Bundle extras = location.getExtras();
        if (extras != null) {
            country = extras.getString("country", "");
            province = extras.getString("province", "");
            city = extras.getString("city", "");
            district = extras.getString("district", "");
            street = extras.getString("street", "");
            streetNum = extras.getString("streetNum", "");
            address = extras.getString("address", "");
            cityCode = extras.getString("cityCode", "");
            adCode = extras.getString("adCode", "");
            aoiName = extras.getString("aoiName", "");
            poiName = extras.getString("poiName", "");
        }
    }

    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public String getErrorInfo() { return errorInfo; }
    public void setErrorInfo(String errorInfo) { this.errorInfo = errorInfo; }
    public int getLocationType() { return locationType; }
    public String getCountry() { return country; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getStreet() { return street; }
    public String getStreetNum() { return streetNum; }
    public String getAddress() { return address; }
    public String getCityCode() { return cityCode; }
    public String getAdCode() { return adCode; }
    public String getAoiName() { return aoiName; }
    public String getPoiName() { return poiName; }
    public String getBuildingId() { return buildingId; }
    public String getFloor() { return floor; }

    /** No satellite status is known here: -1 (unknown). */
    public int getGpsAccuracyStatus() { return -1; }

    /**
     * Returns the error text here, while the SDK keeps the location detail apart from
     * getErrorInfo().
     */
    public String getLocationDetail() { return errorInfo; }

    @Override
    public String toString() {
        return "AMapLocation{lat=" + getLatitude() + ", lng=" + getLongitude() + ", errorCode=" + errorCode
                + ", errorInfo=" + errorInfo + ", address=" + address + ", time=" + getTime() + "}";
    }
}
