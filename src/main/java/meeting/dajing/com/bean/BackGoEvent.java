/*
 * Event carrying one RecommendSpotBean.Viewpoint, set at construction.
 */
package meeting.dajing.com.bean;

public class BackGoEvent {
    public RecommendSpotBean.Viewpoint viewpoint;

    public BackGoEvent(RecommendSpotBean.Viewpoint viewpoint) {
        this.viewpoint = viewpoint;
    }
}
