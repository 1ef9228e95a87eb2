package meeting.dajing.com.bean;

/**
 * 推荐景点的dialog消失
 */
public class RecommendSpotDismissEvent {
}
