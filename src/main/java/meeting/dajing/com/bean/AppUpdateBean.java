package meeting.dajing.com.bean;

/**
 * 版本信息 (getVersion, getVIPVersion, GetAppByID)
 */
public class AppUpdateBean {
}
