package meeting.dajing.com.bean;

/**
 * 巡查地图上一个点的说明
 */
public class CommentBean {
}
