/*
 * Holds no state; its no-argument constructor yields a bare signal object.
 */
package meeting.dajing.com.bean;

/**
 * 刷新个人信息界面
 */
public class RefreshUserInfoEvent {
    public RefreshUserInfoEvent() {
    }
}
