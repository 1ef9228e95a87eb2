/*
 * Plain holder for one working-time record: an rid, a date mark, a status, four clock-time strings
 * for the morning and afternoon start and end, four matching long stamp fields, an is_auto value,
 * and pid, service_id, terminal_id and role strings. The getters and setters only read and write
 * fields. Nothing here parses the time strings or fills in the stamps, so only whoever sets them
 * keeps the two forms in step.
 */
package meeting.dajing.com.bean;

public class UserQueryWorkingTimeBean {


    /**
     * rid : 1
     * mark : 2018-03-27
     * status : 0
     * morning_start : 08:30:00
     * morning_end : 12:30:00
     * afternoon_start : 17:30:00
     * afternoon_end : 22:30:00
     */
    private String rid;
    private String mark;
    private String status;
    /**
     * The time strings follow the HH:mm:ss shape shown in the sample above, but nothing enforces
     * that format.
     */
    private String morning_start;
    private String morning_end;
    private String afternoon_start;
    private String afternoon_end;
    /**
     * The four stamp fields are primitive longs, so an unset stamp reads 0 rather than null;
     * setting morning_start never changes morning_start_stamp.
     */
    private long   afternoon_end_stamp;
    private long   morning_start_stamp;
    private long   morning_end_stamp;
    private long   afternoon_start_stamp;
    /**
     * is_auto is a String, not a boolean, and is null until set.
     */
    private String is_auto;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public String getTerminal_id() {
        return terminal_id;
    }

    public void setTerminal_id(String terminal_id) {
        this.terminal_id = terminal_id;
    }

    /**
     * pid, service_id, terminal_id and role default to null like the other String fields; their
     * place after the accessors does not change behavior.
     */
    private String pid;
    private String service_id;
    private String terminal_id;
    private String role;

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public long getMorning_start_stamp() {
        return morning_start_stamp;
    }

    public void setMorning_start_stamp(long morning_start_stamp) {
        this.morning_start_stamp = morning_start_stamp;
    }

    public long getMorning_end_stamp() {
        return morning_end_stamp;
    }

    public void setMorning_end_stamp(long morning_end_stamp) {
        this.morning_end_stamp = morning_end_stamp;
    }

    public long getAfternoon_start_stamp() {
        return afternoon_start_stamp;
    }

    public void setAfternoon_start_stamp(long afternoon_start_stamp) {
        this.afternoon_start_stamp = afternoon_start_stamp;
    }

    public long getAfternoon_end_stamp() {
        return afternoon_end_stamp;
    }

    public void setAfternoon_end_stamp(long afternoon_end_stamp) {
        this.afternoon_end_stamp = afternoon_end_stamp;
    }

    public String getIs_auto() {
        return is_auto;
    }

    public void setIs_auto(String is_auto) {
        this.is_auto = is_auto;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMorning_start() {
        return morning_start;
    }

    public void setMorning_start(String morning_start) {
        this.morning_start = morning_start;
    }

    public String getMorning_end() {
        return morning_end;
    }

    public void setMorning_end(String morning_end) {
        this.morning_end = morning_end;
    }

    public String getAfternoon_start() {
        return afternoon_start;
    }

    public void setAfternoon_start(String afternoon_start) {
        this.afternoon_start = afternoon_start;
    }

    public String getAfternoon_end() {
        return afternoon_end;
    }

    public void setAfternoon_end(String afternoon_end) {
        this.afternoon_end = afternoon_end;
    }
}
