package meeting.dajing.com.bean;

/**
 * 推荐景区 (getTuijianData)
 */
public class JQTuiJian {
}
