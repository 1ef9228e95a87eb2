/*
 * Empty event type with no fields; receivers act on its class alone.
 */
package meeting.dajing.com.bean;

public class FirstMessageAddressBeanEvent {
    //首页消息中的地址信息
}
