package meeting.dajing.com.bean;

/**
 * 添加频道的结果
 */
public class UserAddChaneelSucessBean {
}
