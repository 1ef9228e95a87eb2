package meeting.dajing.com.bean;

/**
 * 游览设置 (SharedPreferences "SP_Visit_Setting" 里的json)
 */
public class VisitSetting {
}
