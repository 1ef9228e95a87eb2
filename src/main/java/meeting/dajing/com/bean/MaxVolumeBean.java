package meeting.dajing.com.bean;

/**
 * 最大音量
 */
public class MaxVolumeBean {
}
