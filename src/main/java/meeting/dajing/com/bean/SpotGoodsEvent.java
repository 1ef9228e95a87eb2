/*
 * Carries a Spot reference, not a copy, so receivers see any later changes made to that Spot.
 */
package meeting.dajing.com.bean;

public class SpotGoodsEvent {
    public     SpeakBean.Spot spot;

    public SpotGoodsEvent(SpeakBean.Spot spot) {
        this.spot = spot;
    }
}
