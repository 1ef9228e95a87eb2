/*
 * Carries a refresh type code, whose meanings are listed on the field, and the waypoint position
 * it applies to.
 */
package meeting.dajing.com.bean;

public class NaviWayPointRefershEvent {

    /**
     * 0 文本 给终点使用（刷新文本）
     * 1 序列 给服务器使用（刷新序列）
     * 2 文本 给终点使用（刷新文本并移动）
     */
    public int type;
    public int position;

    public NaviWayPointRefershEvent(int type, int position) {
        this.type = type;
        this.position = position;
    }
}
