/*
 * Single-method callback that receives a data String and a time String.
 */
package meeting.dajing.com.bean;

public interface ApprovalCheckDialogListener {
    void approvalCheckDialogListener(String data, String time);
}
