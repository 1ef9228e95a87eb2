/*
 * Event whose single public boolean is fixed when it is built and can be read by any receiver.
 */
package meeting.dajing.com.bean;

/**
 * Description： 蓝牙通讯是否成功
 */
public class BluetoothRequestIsSucessEvent {
    public boolean isRequestIsSucess;
    public BluetoothRequestIsSucessEvent(boolean isRequestIsSucess) {
        this.isRequestIsSucess = isRequestIsSucess;
    }
}
