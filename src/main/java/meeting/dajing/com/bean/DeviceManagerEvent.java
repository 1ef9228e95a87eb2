/*
 * Empty event type; it carries no data, and its class alone is the message.
 */
package meeting.dajing.com.bean;

public class DeviceManagerEvent {
    //设备数据刷新
}
