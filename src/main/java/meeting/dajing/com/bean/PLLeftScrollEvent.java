package meeting.dajing.com.bean;

/**
 * 此类为左滑事件类
 */
public class PLLeftScrollEvent {
}
