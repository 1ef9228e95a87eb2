/*
 * Read-only id and name of one unit that can receive a report.
 */
package meeting.dajing.com.bean;

/**
 * 可以上报的单位
 */
public class ReportUnitBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
