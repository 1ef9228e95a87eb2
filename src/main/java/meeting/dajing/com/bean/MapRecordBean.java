/*
 * Stores one place record as a LitePal row through DataSupport, and is Serializable so the whole
 * record can be handed between components. Every field except onlyId has a setter, so onlyId keeps
 * whatever value the object was loaded or created with.
 */
package meeting.dajing.com.bean;

import java.io.Serializable;
import org.litepal.crud.DataSupport;

/**
 * 搜索/收藏过的地点 (本地保存, 也用于 getDotCollect)
 */
public class MapRecordBean extends DataSupport implements Serializable {

    private String idName;
    private String name;
    /**
     * lng and lat are doubles that default to 0.0 when never set, so an unset record is
     * indistinguishable from a point at those coordinates.
     */
    private double lng;
    private double lat;
    private String cityName;
    private String adName;
    private String onlyId;

    public String getIdName() {
        return idName;
    }

    public void setIdName(String idName) {
        this.idName = idName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    /**
     * Read-only: no setter exists, so a record built in code keeps onlyId null.
     */
    public String getOnlyId() {
        return onlyId;
    }
}
