/*
 * A marker type with no members, so its arrival alone is the signal.
 */
package meeting.dajing.com.bean;

public class MyAddressClosedEvent {
    //我的导航中途点地址选择框关闭了
}
