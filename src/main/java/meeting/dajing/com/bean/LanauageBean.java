package meeting.dajing.com.bean;

/**
 * 可选的讲解语言
 */
public class LanauageBean {
}
