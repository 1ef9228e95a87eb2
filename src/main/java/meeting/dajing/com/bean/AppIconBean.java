package meeting.dajing.com.bean;

/**
 * app配置信息 (test)
 */
public class AppIconBean {
}
