/*
 * Carries no fields; its type alone is the signal, and the constructor does nothing.
 */
package meeting.dajing.com.bean;

public class OutLogingEvent {
    /**
     *  退出登录时，总有一些界面要刷新。
     */


    public OutLogingEvent() {
    }
}
