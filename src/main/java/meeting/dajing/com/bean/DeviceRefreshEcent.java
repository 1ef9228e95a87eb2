/*
 * Empty event type with no fields; receivers react to its class alone.
 */
package meeting.dajing.com.bean;

public class DeviceRefreshEcent {
    //设备状态刷新
}
