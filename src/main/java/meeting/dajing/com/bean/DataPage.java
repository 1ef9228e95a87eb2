/*
 * Paging counters read from a response; both stay 0 when never set.
 */
package meeting.dajing.com.bean;

/**
 * 分页信息: current 总页数, average 每页条数
 */
public class DataPage {

    private int current;
    private int average;

    public int getCurrent() {
        return current;
    }

    public int getAverage() {
        return average;
    }
}
