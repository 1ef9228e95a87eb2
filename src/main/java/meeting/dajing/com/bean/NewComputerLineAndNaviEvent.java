/*
 * Wraps one RecommendSpotBean.Viewpoint so it can be delivered as a single event.
 */
package meeting.dajing.com.bean;

public class NewComputerLineAndNaviEvent {

    public RecommendSpotBean.Viewpoint viewpoint;


    public NewComputerLineAndNaviEvent(RecommendSpotBean.Viewpoint viewpoint) {
        this.viewpoint = viewpoint;
    }
}
