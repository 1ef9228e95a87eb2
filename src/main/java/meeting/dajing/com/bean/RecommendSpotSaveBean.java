/*
 * Pairs a string id and an int distance with a Viewpoint; the viewpoint reference is stored, not
 * copied.
 */
package meeting.dajing.com.bean;

public class RecommendSpotSaveBean {
    public String id;
    public int distance;
    public RecommendSpotBean.Viewpoint viewpoint;

    public RecommendSpotSaveBean(String id, int distance, RecommendSpotBean.Viewpoint viewpoint) {
        this.id = id;
        this.distance = distance;
        this.viewpoint = viewpoint;
    }
}
