package meeting.dajing.com.bean;

/**
 * 新闻
 */
public class New {
}
