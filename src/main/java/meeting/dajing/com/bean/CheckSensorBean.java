/*
 * Holds an id, a group name and three more identifiers, group_id, gid and tid, behind private
 * fields with getters and setters. There are no defaults and no validation, so any value that is
 * never set reads null.
 */
package meeting.dajing.com.bean;

public class CheckSensorBean {
    private String id;
    private String group_name;
    private String group_id;
    /**
     * gid and group_id are separate fields, and setting one does not change the other.
     */
    private String gid;
    private String tid;

    public void setId(String id) {
        this.id = id;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getId() {
        return id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getGid() {
        return gid;
    }

    public String getTid() {
        return tid;
    }
}
