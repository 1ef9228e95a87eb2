/*
 * Holds one time slot of a push plan as server strings: start and end time, count and
 * cycler_count. All values stay text, so callers parse any numbers themselves. id has no setter
 * and is filled only from the server reply.
 */
package meeting.dajing.com.new_version;

/**
 * 推送计划里的一个时间段 (getPlan): 开始/结束时间, 持续天数, 每天次数
 */
public class AddPlantBean {

    private String id;
    private String time;
    private String end_time;
    private String count;
    private String cycler_count;

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCycler_count() {
        return cycler_count;
    }

    public void setCycler_count(String cycler_count) {
        this.cycler_count = cycler_count;
    }
}
