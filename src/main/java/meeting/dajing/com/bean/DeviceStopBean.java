/*
 * Read-only record of one stopped device with its id, pid, logo, title, address and device name,
 * plus a selected flag that callers can change.
 */
package meeting.dajing.com.bean;

/**
 * 已停止的设备
 */
public class DeviceStopBean {

    private String id;
    private String pid;
    private String logo;
    private String title;
    private String address;
    private String device;
    /**
     * selected starts false and has the only setter, so marking an item never alters its other
     * fields.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getPid() {
        return pid;
    }

    public String getLogo() {
        return logo;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getDevice() {
        return device;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
