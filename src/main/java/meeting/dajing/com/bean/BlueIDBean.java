/*
 * Holds three String values, bluetooth_range, sn_main and max_sn_second, behind private fields
 * with getters and setters that only read or assign them.
 */
package meeting.dajing.com.bean;

public class BlueIDBean {
    /**
     * The range is stored as text, so a caller that needs a number must parse it.
     */
    private String bluetooth_range;

    public void setBluetooth_range(String bluetooth_range) {
        this.bluetooth_range = bluetooth_range;
    }

    public String getBluetooth_range() {
        return bluetooth_range;
    }

    private String sn_main;//主sn
    /**
     * Unset fields stay null, since no defaults are given.
     */
    private String max_sn_second;

    public void setSn_main(String sn_main) {
        this.sn_main = sn_main;
    }

    public void setMax_sn_second(String max_sn_second) {
        this.max_sn_second = max_sn_second;
    }

    public String getSn_main() {
        return sn_main;
    }

    public String getMax_sn_second() {
        return max_sn_second;
    }
}
