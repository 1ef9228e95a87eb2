/*
 * Event carrying the same data and time String pair that ApprovalCheckDialogListener receives.
 */
package meeting.dajing.com.bean;

public class ApprovalCheckDialogEvent {
    public String data;
    public String time;

    public ApprovalCheckDialogEvent(String data, String time) {
        this.data = data;
        this.time = time;
    }
}
