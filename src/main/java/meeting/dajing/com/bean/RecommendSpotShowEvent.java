/*
 * Wraps a single Viewpoint reference, so receivers see any later changes to that object.
 */
package meeting.dajing.com.bean;

public class RecommendSpotShowEvent {
    public RecommendSpotBean.Viewpoint viewpoint;

    public RecommendSpotShowEvent(RecommendSpotBean.Viewpoint viewpoint) {
        this.viewpoint = viewpoint;
    }
}
