/*
 * gx_status is an int here, 0 when unset; url is read-only text.
 */
package meeting.dajing.com.bean;

/**
 * 直播流状态 (getStreamStatus): gx_status 2 = 暂无内容, url 为播放地址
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
