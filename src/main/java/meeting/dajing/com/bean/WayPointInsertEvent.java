/*
 * Pairs a RecommendSpotBean.Viewpoint with an insert index; the constructor takes them in the
 * reverse of their field order.
 */
package meeting.dajing.com.bean;

public class WayPointInsertEvent {
    public int insertIndex;
    public RecommendSpotBean.Viewpoint viewpoint;
    public WayPointInsertEvent(RecommendSpotBean.Viewpoint viewpoint,int insertIndex) {
        this.insertIndex=insertIndex;
        this.viewpoint = viewpoint;
    }
}
