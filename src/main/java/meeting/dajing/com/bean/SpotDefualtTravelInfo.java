/*
 * Wraps a single TravelServiceData, read-only, in a field named list.
 */
package meeting.dajing.com.bean;

/**
 * 景点默认的游记素材
 */
public class SpotDefualtTravelInfo {

    private TravelServiceData list;

    public TravelServiceData getList() {
        return list;
    }
}
