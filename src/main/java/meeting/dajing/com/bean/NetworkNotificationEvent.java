/*
 * Carries one nullable Boolean flag, isColl, as an event object.
 */
package meeting.dajing.com.bean;

public class NetworkNotificationEvent {

    public Boolean isColl;//是否需要刷新收藏为空的布局

    public NetworkNotificationEvent(Boolean isColl) {
        this.isColl = isColl;
    }
}
