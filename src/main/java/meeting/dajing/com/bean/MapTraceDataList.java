package meeting.dajing.com.bean;

/**
 * 轨迹数据
 */
public class MapTraceDataList {
}
