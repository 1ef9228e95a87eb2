/*
 * Wraps one long value passed to the constructor in a field that stays publicly mutable.
 */
package meeting.dajing.com.bean;

public class BluetoothTimeBean {
    public BluetoothTimeBean(long saveTime) {
        this.saveTime = saveTime;
    }

    public long saveTime;
}
