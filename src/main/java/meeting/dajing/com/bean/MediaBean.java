package meeting.dajing.com.bean;

/**
 * 预览里的一个媒体文件
 */
public class MediaBean {
}
