package meeting.dajing.com.bean;

/**
 * 直播流状态, gx_status 2 = 正在直播
 */
public class StreamLiveBean {

    private int gx_status;
    private String url;

    public int getGx_status() {
        return gx_status;
    }

    public String getUrl() {
        return url;
    }
}
