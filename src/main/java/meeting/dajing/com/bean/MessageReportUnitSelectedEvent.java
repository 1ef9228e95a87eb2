/*
 * Wraps one chosen ReportUnitBean so it can travel as a single event.
 */
package meeting.dajing.com.bean;

public class MessageReportUnitSelectedEvent {

    public ReportUnitBean reportUnitBean;

    public MessageReportUnitSelectedEvent(ReportUnitBean reportUnitBean) {
        this.reportUnitBean = reportUnitBean;
    }
}
