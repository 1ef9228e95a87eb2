package meeting.dajing.com.bean;

/**
 * 高级功能页面刷新
 */
public class SeniorRefershEvent {
}
