/*
 * Read-only beacon record with two string identifiers, an int signal value, three numeric readings
 * and a scan count.
 */
package meeting.dajing.com.bean;

/**
 * 扫描到的一个蓝牙信标
 */
public class BluDevBean {

    private String major;
    private String minor;
    /**
     * rssi is an int while RSFI and distance are doubles, so mixing them needs conversion.
     */
    private int rssi;
    private double RSFI;
    private double distance;
    private int scanCount;

    public String getMajor() {
        return major;
    }

    public String getMinor() {
        return minor;
    }

    public int getRssi() {
        return rssi;
    }

    public double getRSFI() {
        return RSFI;
    }

    public double getDistance() {
        return distance;
    }

    public int getScanCount() {
        return scanCount;
    }
}
