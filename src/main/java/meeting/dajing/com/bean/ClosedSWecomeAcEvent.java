/*
 * Empty event type with no fields; receivers act on its class alone.
 */
package meeting.dajing.com.bean;

public class ClosedSWecomeAcEvent {
    //关闭WecomeAc
}
