package meeting.dajing.com.bean;

/**
 * 是否被禁言
 */
public class IsStopSpeakBean {
}
