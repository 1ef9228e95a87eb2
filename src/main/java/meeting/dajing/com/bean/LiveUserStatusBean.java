/*
 * Plain holder of seven String fields: id, tui, pd, tid, jies, viewer and hy_status, each with a
 * matching getter and setter. No field is parsed or checked, so status-like values such as
 * hy_status are kept as raw Strings and are null until set.
 */
package meeting.dajing.com.bean;

public class LiveUserStatusBean {

    private String id;
    private String tui;
    private String pd;
    private String tid;
    private String jies;
    private String viewer;
    /**
     * hy_status keeps its underscore, so its accessors are getHy_status and setHy_status;
     * MeetingOutStatusBean uses the same name and accessors.
     */
    private String hy_status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTui() {
        return tui;
    }

    public void setTui(String tui) {
        this.tui = tui;
    }

    public String getPd() {
        return pd;
    }

    public void setPd(String pd) {
        this.pd = pd;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getJies() {
        return jies;
    }

    public void setJies(String jies) {
        this.jies = jies;
    }

    public String getViewer() {
        return viewer;
    }

    public void setViewer(String viewer) {
        this.viewer = viewer;
    }

    public String getHy_status() {
        return hy_status;
    }

    public void setHy_status(String hy_status) {
        this.hy_status = hy_status;
    }
}
