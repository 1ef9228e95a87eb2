package meeting.dajing.com.bean;

/**
 * 订单界面刷新
 */
public class OrderRefershEvent {
}
