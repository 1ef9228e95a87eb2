package meeting.dajing.com.bean;

/**
 * 城市列表里的一项
 */
public class Citys {
}
