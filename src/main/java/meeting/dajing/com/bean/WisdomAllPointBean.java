package meeting.dajing.com.bean;

/**
 * 智慧项目的所有点
 */
public class WisdomAllPointBean {
}
