/*
 * Wraps one int, is_qx, which the constructor passes in and a public field keeps with no range
 * check.
 */
package meeting.dajing.com.bean;

public class SuggestReplyGradleEvent {
        public int is_qx;

    public SuggestReplyGradleEvent(int is_qx) {
        this.is_qx = is_qx;
    }
}
